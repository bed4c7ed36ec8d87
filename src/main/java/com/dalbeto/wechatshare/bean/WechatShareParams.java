package com.dalbeto.wechatshare.bean;

import com.dalbeto.login.model.LoginResult;

/**
 * What to share with WeChat; WechatShareManager.start takes it as its LoginResult.
 */
public class WechatShareParams extends LoginResult {
    private String title = "";
    private String description = "";
    private String imagePath = "";
    private int contentType = 0;
    private String webUrl = "";
    private String activityClassName = "";
    private int scene = 0;
    private String appId = "";

    /**
     * contentType tells where imagePath points: 0 a file or an asset, 1 the network, 2 a drawable
     * resource id. scene 0 is a chat, 1 the moments.
     */
    public static WechatShareParams create(String title, String description, String imagePath, int contentType,
            String webUrl, String activityClassName, int scene, String appId) {
        WechatShareParams mInstance = new WechatShareParams();
        mInstance.title = title;
        mInstance.description = description;
        mInstance.imagePath = imagePath;
        mInstance.contentType = contentType;
        mInstance.webUrl = webUrl;
        mInstance.activityClassName = activityClassName;
        mInstance.scene = scene;
        mInstance.appId = appId;
        return mInstance;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getContentType() {
        return contentType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getActivityClassName() {
        return activityClassName;
    }

    public int getScene() {
        return scene;
    }

    public String getAppId() {
        return appId;
    }
}
