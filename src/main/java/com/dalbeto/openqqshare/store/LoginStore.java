/*
 * Persists AuthData in PreferenceStore under six OPENQQ_LOGIN_ keys. save writes each getter's
 * value, load rebuilds the object from the same keys, and clear removes all six.
 */
package com.dalbeto.openqqshare.store;

import com.dalbeto.config.PreferenceStore;
import com.dalbeto.openqqshare.bean.AuthData;

public class LoginStore {
    public static AuthData load() {
        AuthData mData = null;
        // The app id decides whether a login exists. When it reads as "", the method returns null
        // without reading the other keys, so callers must handle null.
        if (!PreferenceStore.getString("OPENQQ_LOGIN_APPID").equals("")) {
            mData = AuthData.create(PreferenceStore.getString("OPENQQ_LOGIN_APPID"),
                    PreferenceStore.getString("OPENQQ_LOGIN_ACCESSTOKEN"),
                    PreferenceStore.getString("OPENQQ_LOGIN_OPENID"),
                    PreferenceStore.getString("OPENQQ_LOGIN_EXPIRES"),
                    PreferenceStore.getLong("OPENQQ_LOGIN_EXPIRESTIME"),
                    PreferenceStore.getList("OPENQQ_LOGIN_SCOPE"));
        }
        return mData;
    }

    /**
     * data must not be null, since every line calls a getter on it.
     */
    public static void save(AuthData data) {
        PreferenceStore.setString("OPENQQ_LOGIN_APPID", data.getAppId());
        PreferenceStore.setString("OPENQQ_LOGIN_OPENID", data.getOpenId());
        PreferenceStore.setString("OPENQQ_LOGIN_ACCESSTOKEN", data.getAccessToken());
        PreferenceStore.setString("OPENQQ_LOGIN_EXPIRES", data.getExpires());
        PreferenceStore.setLong("OPENQQ_LOGIN_EXPIRESTIME", data.getExpiresTime());
        PreferenceStore.setList("OPENQQ_LOGIN_SCOPE", data.getScope());
    }

    /**
     * Removes exactly the keys that save writes, including the app id that load checks.
     */
    public static void clear() {
        PreferenceStore.remove("OPENQQ_LOGIN_APPID");
        PreferenceStore.remove("OPENQQ_LOGIN_OPENID");
        PreferenceStore.remove("OPENQQ_LOGIN_ACCESSTOKEN");
        PreferenceStore.remove("OPENQQ_LOGIN_EXPIRES");
        PreferenceStore.remove("OPENQQ_LOGIN_EXPIRESTIME");
        PreferenceStore.remove("OPENQQ_LOGIN_SCOPE");
    }
}
