/*
 * Abstract holder of a login's status, token, nickname, avatar URL and session id. Subclasses set
 * the protected fields, and this class only exposes getters, which return null or 0 until a
 * subclass assigns them.
 */
package com.dalbeto.login.model;

public abstract class LoginResult {
    protected int status;
    protected String token;
    protected String nickname;
    protected String avatarUrl;
    protected String sessionId;

    public String getToken() {
        return token;
    }

    public int getStatus() {
        return status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
