/*
 * Extends the login result with an SMS message text that starts empty and has only a getter.
 */
package com.dalbeto.smsshare.model;

import com.dalbeto.login.model.LoginResult;

public class SmsData extends LoginResult {

    private String message = "";

    public String getMessage() {
        return message;
    }
}
