/*
 * Empty abstract base for the settings that AuthTask hands to prepare.
 */
package com.dalbeto.login.model;

public abstract class AuthConfig {
}
