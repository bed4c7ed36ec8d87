/*
 * Empty abstract base for the parameters that LoginTask passes to its login methods.
 */
package com.dalbeto.login.model;

public abstract class LoginParams {
}
