// Stand-in for the Alipay SDK's PayTask (no Alipay here): every payment answers 'not paid'
// (status 6001, cancelled) unless a test calls setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payments are answered as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public String pay(String orderInfo) {
        return "resultStatus={" + (paid ? "9000" : "6001") + "};memo={};result={}";
    }
}
