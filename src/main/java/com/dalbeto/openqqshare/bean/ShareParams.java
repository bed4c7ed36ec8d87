/*
 * A share request built on LoginResult that adds a share type and an app id.
 * QQShareHandler.authorize reads these to decide whether to launch the share.
 */
package com.dalbeto.openqqshare.bean;

import com.dalbeto.login.model.LoginResult;

public class ShareParams extends LoginResult {
    private int shareType = 0;
    private String appId = "";

    public static ShareParams create(String session, String nickname, String access, int type,
            String photoUrl, int shareType, String appId) {
        ShareParams mInstance = new ShareParams();
        // The arguments map to inherited fields under other names: session to sessionId, access to
        // token, photoUrl to avatarUrl and type to status.
        mInstance.sessionId = session;
        mInstance.nickname = nickname;
        mInstance.shareType = shareType;
        mInstance.token = access;
        mInstance.avatarUrl = photoUrl;
        mInstance.status =type;
        mInstance.appId = appId;
        return mInstance;
    }

    public int getShareType() {
        return shareType;
    }

    public String getAppId() {
        return appId;
    }
}
