/*
 * Saves one WechatUserInfo as eight preference entries under fixed keys and rebuilds it from them.
 * save writes every field. load reads them back in create's argument order. The stored app id
 * decides whether a login counts as kept.
 */
package com.dalbeto.wechatshare.storage;

import com.dalbeto.config.PreferenceStore;
import com.dalbeto.wechatshare.bean.WechatUserInfo;

public class WechatTokenStore {
    /**
     * Returns null when no app id is stored, as openqqshare's LoginStore does.
     */
    public static WechatUserInfo load() {
        // An empty app id stands for no saved login, so an info saved with an empty app id also
        // loads as null.
        if (PreferenceStore.getString("WECHAT_LOGIN_APPID").equals("")) {
            return null;
        }
        // The key names here must match those in save one for one; a key renamed in only one place
        // would stop finding the saved value.
        return WechatUserInfo.create(PreferenceStore.getString("WECHAT_LOGIN_APPID"),
                PreferenceStore.getString("WECHAT_LOGIN_ACCESSTOKEN"),
                PreferenceStore.getString("WECHAT_LOGIN_REFRESHTOKEN"),
                PreferenceStore.getString("WECHAT_LOGIN_OPENID"),
                PreferenceStore.getString("WECHAT_LOGIN_EXPIRES"),
                PreferenceStore.getLong("WECHAT_LOGIN_EXPIRETIME"),
                PreferenceStore.getLong("WECHAT_LOGIN_REFRESHEXPIRETIME"),
                PreferenceStore.getList("WECHAT_LOGIN_SCOPE"));
    }

    /**
     * Writes all eight keys, so saving replaces the earlier login field by field.
     */
    public static void save(WechatUserInfo data) {
        PreferenceStore.setString("WECHAT_LOGIN_APPID", data.getAppId());
        PreferenceStore.setString("WECHAT_LOGIN_ACCESSTOKEN", data.getAccessToken());
        PreferenceStore.setString("WECHAT_LOGIN_REFRESHTOKEN", data.getRefreshToken());
        PreferenceStore.setString("WECHAT_LOGIN_OPENID", data.getOpenId());
        PreferenceStore.setString("WECHAT_LOGIN_EXPIRES", data.getExpiresIn());
        PreferenceStore.setLong("WECHAT_LOGIN_EXPIRETIME", data.getExpireTime());
        PreferenceStore.setLong("WECHAT_LOGIN_REFRESHEXPIRETIME", data.getRefreshExpireTime());
        PreferenceStore.setList("WECHAT_LOGIN_SCOPE", data.getScope());
    }
}
