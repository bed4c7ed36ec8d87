/*
 * Empty abstract base for the user data carried by LoginCallback results.
 */
package com.dalbeto.login.model;

public abstract class UserInfo {
}
