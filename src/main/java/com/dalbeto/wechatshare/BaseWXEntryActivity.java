/*
 * Drives both WeChat sharing and WeChat login through the WeChat SDK and receives the SDK's
 * answers. onCreate reads the Type extra: 0 builds a SendMessageToWX request for text, image or
 * webpage content from a WechatSharePostData, and 1 builds a SendAuth request with a random state.
 * Responses reach onResp through handleIntent, called from onCreate and onNewIntent. onResp maps
 * errCode and the static actionType to results for WechatShareManager or WechatAuthManager, and on
 * login success exchanges the code for an access token over HTTP. Static fields keep appId,
 * secret, action and media type across instances, so an instance started without a Type extra
 * still answers with the earlier values.
 */
package com.dalbeto.wechatshare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.algorithm.JKPicture;
import com.dalbeto.algorithm.RandomUtil;
import com.dalbeto.download.HttpRequest;
import com.dalbeto.task.CallbackTaskRunner;
import com.dalbeto.wechatshare.bean.WechatSharePostData;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class BaseWXEntryActivity extends JKBaseActivity implements IWXAPIEventHandler {

    /**
     * Set from wechatParameter.type: 0 text, 1 or 2 image, 3 webpage. It is passed back as the
     * last notifyResult argument and stays -1 until a share starts.
     */
    static int mediaType = -1;//消息类型
    /**
     * 0 for share and 1 for login, set only when the intent carries a Type extra; onBackPressed
     * and onResp report nothing for any other value.
     */
    static int actionType = -1;//动作类型
    /**
     * Read from the Secret extra and saved in instance state, so the token request in onResp can
     * still build its URL after the activity is recreated.
     */
    private static String appSecret = "";
    static String appId = "";
    /**
     * onResp accepts a login response only when its state equals this value, then sets it back to
     * null so a repeated response with the same state is rejected.
     */
    private static String authState = null;

    IWXAPI api = null;
    /**
     * onStart replaces this with a CancelHandler; every removeMessages call acts on whichever
     * handler the field holds at that moment.
     */
    private Handler handler = new Handler();
    Bitmap thumbnail = null;
    /**
     * Default image object for image shares. The file-path branch fills it in place; the asset and
     * resource branches replace it and must reassign msg.mediaObject.
     */
    WXImageObject imageObject = new WXImageObject();
    /**
     * false until the first onStart after onCreate; onResp sets it back to false.
     */
    private boolean started = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The queued delayed message is dropped before the cancel is reported to the manager that
        // matches actionType.
        handler.removeMessages(0);
        switch (actionType) {
            case 0:
                WechatShareManager.getInstance().notifyResult(2, "分享取消", mediaType);
                break;
            case 1:
                WechatAuthManager.getInstance().notifyResult(2, "登录取消", null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        started = false;
        WechatSharePostData wechatParameter = getIntent().getParcelableExtra("WechatParameter");

        // -1 means no Type extra. appId and actionType then keep their static values, and the
        // switch below falls to default and finishes, after handleIntent has run.
        int type = getIntent().getIntExtra("Type", -1);
        if (type != -1) {
            appId = getIntent().getStringExtra("AppID");
            actionType = type;
        }

        // A restored state replaces appId and appSecret; static values do not survive a process
        // restart.
        if (savedInstanceState != null) {
            appId = savedInstanceState.getString("AppID");
            appSecret = savedInstanceState.getString("AppSecret");
        }

        api = WXAPIFactory.createWXAPI(this, appId);
        if (api != null) {
            // Passes any SDK response carried by this intent to onResp or onReq before a new
            // request is built.
            api.handleIntent(getIntent(), this);

            switch (type) {
                case 0:

                    if (wechatParameter != null) {

                        mediaType = wechatParameter.type;
                        Bitmap bitmap = null;

                        // 0 sends plain text, 1 and 2 share the image path, and 3 sends a webpage;
                        // any other type sends nothing and the activity stays open.
                        switch (wechatParameter.type) {
                            case 0: {
                                WXTextObject textObj = new WXTextObject();
                                textObj.text = wechatParameter.description;

                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = textObj;
                                msg.description = wechatParameter.description;

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // Ten random digits followed by the millisecond clock value as
                                // decimal text.
                                req.transaction = RandomUtil.randomDigits(10) + System.currentTimeMillis();
                                req.message = msg;
                                // Scene defaults to the timeline; only scene 0 selects a chat
                                // session, so any other value posts to the timeline.
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                if (wechatParameter.scene == 0) {
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                }
                                // false means the request could not be handed to WeChat; the share
                                // then fails with status 3 and the activity closes.
                                boolean result = api.sendReq(req);
                                if (!result) {
                                    WechatShareManager.getInstance().notifyResult(3, "未能打开微信", 0);
                                    finish();
                                }
                            }
                            break;

                            case 1:
                            case 2: {
                                WXMediaMessage msg = new WXMediaMessage();
                                // Points at the field's current object; branches below that build
                                // a new image object reassign mediaObject.
                                msg.mediaObject = imageObject;
                                msg.description = wechatParameter.description;

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = RandomUtil.randomDigits(10) + System.currentTimeMillis();
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                if (wechatParameter.scene == 0) {
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                }

                                // 0: file or assets, 1: network, 2: drawable resource
                                if (wechatParameter.imageSource == 0) {
                                    // An image string that starts with "/" is an absolute file
                                    // path; anything else is an asset name. For example
                                    // "/data/a.png" is decoded from disk and "share/a.png" from
                                    // assets.
                                    if (wechatParameter.image.indexOf("/") == 0) {
                                        bitmap = BitmapFactory.decodeFile(wechatParameter.image);
                                        if (bitmap == null) {
                                            WechatShareManager.getInstance().notifyResult(1, "获取分享图片失败", wechatParameter.type);
                                            finish();
                                            // This break leaves the switch on
                                            // wechatParameter.type, so the sendReq below is
                                            // skipped after the failure has been reported.
                                            break;
                                        } else {
                                            // The thumbnail is scaled to exactly 120 by 120
                                            // whatever the aspect ratio; the decoded original is
                                            // recycled once the copy exists, and only the copy is
                                            // attached.
                                            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                                            bitmap.recycle();
                                            msg.setThumbImage(bmp);
                                            // For a file, the image object carries only the path,
                                            // not the image bytes.
                                            imageObject.setImagePath(wechatParameter.image);
                                        }
                                    } else {
                                        bitmap = JKPicture.LoadAssetsBitmap(wechatParameter.image);
                                        if (bitmap == null) {
                                            WechatShareManager.getInstance().notifyResult(1, "获取分享图片失败", wechatParameter.type);
                                            finish();
                                            break;
                                        } else {
                                            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                                            bitmap.recycle();
                                            msg.setThumbImage(bmp);
                                            // Asset images are embedded as raw bytes read from
                                            // assets a second time, separately from the decoded
                                            // thumbnail.
                                            imageObject = new WXImageObject(JKConvert.toByteArray(JKFile.ReadAssets(wechatParameter.image)));
                                            msg.mediaObject = imageObject;
                                        }
                                    }
                                } else if (wechatParameter.imageSource == 1) {
                                    showMessage("正在获取分享图片...");
                                    // The network image is left to ImageShareTask together with
                                    // msg and req; the break skips the sendReq below.
                                    new CallbackTaskRunner().start2(new ImageShareTask(this, wechatParameter, msg, req));
                                    break;
                                } else if (wechatParameter.imageSource == 2) {
                                    // The image string holds a resource id parsed with
                                    // JKConvert.toInt; the resource is decoded twice, once for the
                                    // thumbnail and once for the full image object.
                                    bitmap = BitmapFactory.decodeResource(getResources(), JKConvert.toInt(wechatParameter.image));
                                    if (bitmap == null) {
                                        WechatShareManager.getInstance().notifyResult(1, "获取分享图片失败", wechatParameter.type);
                                        finish();
                                        break;
                                    } else {
                                        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                                        bitmap.recycle();
                                        msg.setThumbImage(bmp);
                                        imageObject = new WXImageObject(BitmapFactory.decodeResource(getResources(), JKConvert.toInt(wechatParameter.image)));
                                        msg.mediaObject = imageObject;
                                    }
                                }
                                // Reached after success for sources 0 and 2, and also for any
                                // other imageSource, in which case the request goes out without a
                                // thumbnail and with the unfilled default image object.
                                boolean result = api.sendReq(req);
                                if (!result) {
                                    WechatShareManager.getInstance().notifyResult(3, "未能打开微信", wechatParameter.type);
                                    finish();
                                }
                            }
                            break;
                            case 3:
                                // Webpage share: the URL, title and description make up the
                                // message, and the image sources below supply only the thumbnail.
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = wechatParameter.webpageUrl;
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = wechatParameter.title;
                                msg.description = wechatParameter.description;

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // "url" followed by the millisecond clock value.
                                req.transaction = "url" + System.currentTimeMillis();
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                if (wechatParameter.scene == 0) {
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                }

                                if (wechatParameter.imageSource == 0) {
                                    if (wechatParameter.image.indexOf("/") == 0) {
                                        bitmap = BitmapFactory.decodeFile(wechatParameter.image);
                                        if (bitmap == null) {
                                            // Failures here report media type 3 directly, the same
                                            // value mediaType already holds.
                                            WechatShareManager.getInstance().notifyResult(1, "获取分享图片失败", 3);
                                            finish();
                                            break;
                                        } else {
                                            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                                            bitmap.recycle();
                                            msg.setThumbImage(bmp);
                                        }
                                    } else {
                                        bitmap = JKPicture.LoadAssetsBitmap(wechatParameter.image);
                                        if (bitmap == null) {
                                            WechatShareManager.getInstance().notifyResult(1, "获取分享图片失败", 3);
                                            finish();
                                            break;
                                        } else {
                                            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                                            bitmap.recycle();
                                            msg.setThumbImage(bmp);
                                        }
                                    }
                                } else if (wechatParameter.imageSource == 1) {
                                    showMessage("正在获取分享图片...");
                                    // The network thumbnail is left to ThumbShareTask with msg and
                                    // req; the break skips the sendReq below.
                                    new CallbackTaskRunner().start2(new ThumbShareTask(this, wechatParameter, msg, req));
                                    break;
                                } else if (wechatParameter.imageSource == 2) {
                                    bitmap = BitmapFactory.decodeResource(getResources(), JKConvert.toInt(wechatParameter.image));
                                    if (bitmap == null) {
                                        WechatShareManager.getInstance().notifyResult(1, "获取分享图片失败", 3);
                                        finish();
                                        break;
                                    } else {
                                        Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                                        bitmap.recycle();
                                        msg.setThumbImage(bmp);
                                    }
                                }
                                boolean result = api.sendReq(req);
                                if (!result) {
                                    WechatShareManager.getInstance().notifyResult(3, "未能打开微信", 3);
                                    finish();
                                }
                                break;
                        }
                    } else {
                        // With no share payload the activity closes and reports nothing.
                        finish();
                    }
                    break;
                case 1:
                    // The auth request is sent only when registerApp succeeds; otherwise the auth
                    // manager gets status 3.
                    boolean result = api.registerApp(appId);
                    if (result) {

                        ArrayList<String> scopeList = getIntent().getStringArrayListExtra("Scope");
                        // Scopes are joined with commas, so ["a", "b"] becomes "a,b", and an empty
                        // list gives an empty scope.
                        StringBuffer scopeBuffer = new StringBuffer();
                        for (int i = 0; i < scopeList.size(); i++) {
                            if (i != 0) {
                                scopeBuffer.append(",");
                            }
                            scopeBuffer.append(scopeList.get(i));
                        }


                        // Kept statically for the token request that onResp builds after WeChat
                        // answers.
                        appSecret = getIntent().getStringExtra("Secret");
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = scopeBuffer.toString();
                        // A fresh ten-digit state is kept statically and sent with the request, so
                        // onResp can match the answer.
                        authState = RandomUtil.randomDigits(10);
                        req.state = authState;
                        api.sendReq(req);
                    } else {
                        WechatAuthManager.getInstance().notifyResult(3, "未能打开微信", null);
                        finish();
                    }
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            // Reports to the share manager even for a login request, using the static mediaType.
            WechatShareManager.getInstance().notifyResult(3, "未能打开微信", mediaType);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so handleIntent sees the response delivered to this
        // running instance.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Every request type falls to the empty default and is ignored.
        switch (req.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Clearing started and the queued message keeps the next onStart or a pending delayed
        // message from acting after a real response.
        started = false;
        handler.removeMessages(0);

        // errCode picks the status and actionType picks the manager: ERR_OK gives 0, user cancel
        // gives 2, and auth denied or any other code gives 1.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (actionType) {
                    case 0:
                        WechatShareManager.getInstance().notifyResult(0, "分享成功", mediaType);
                        break;
                    case 1:

                        // With actionType 1 the response is cast to a SendAuth response; a state
                        // that differs from authState, or a null authState, fails the login with
                        // status 1.
                        SendAuth.Resp spr = (SendAuth.Resp) resp;
                        if (authState == null || !authState.equals(spr.state)) {
                            WechatAuthManager.getInstance().notifyResult(1, "登录失败", null);
                            break;
                        }
                        authState = null;

                        showMessage("正在获取用户信息");

                        HttpRequest httpRequest = new HttpRequest();
                        // Exchanges the one-time code for an access token: appId, appSecret and
                        // the response code go into the token endpoint's query string, and
                        // AccessTokenCallback receives the reply.
                        httpRequest.setMethodAndUrl("Get", "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appId + "&secret=" + appSecret + "&code=" + spr.code + "&grant_type=authorization_code");
                        httpRequest.execute(new AccessTokenCallback(this));
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (actionType) {
                    case 0:
                        WechatShareManager.getInstance().notifyResult(2, "分享取消", mediaType);
                        break;
                    case 1:
                        WechatAuthManager.getInstance().notifyResult(2, "登录取消", null);
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                switch (actionType) {
                    case 0:
                        WechatShareManager.getInstance().notifyResult(1, "分享授权不合法", mediaType);
                        break;
                    case 1:
                        WechatAuthManager.getInstance().notifyResult(1, "登录拒绝", null);
                        break;
                }
                break;
            default:
                switch (actionType) {
                    case 0:
                        WechatShareManager.getInstance().notifyResult(1, "分享失败", mediaType);
                        break;
                    case 1:
                        WechatAuthManager.getInstance().notifyResult(1, "登录失败", null);
                        break;
                }
                break;
        }
        // Runs for every errCode, including the login success path, whose HTTP request has already
        // been started by this point.
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only appId and appSecret are saved; onCreate reads them back from a non-null saved
        // state.
        outState.putString("AppID", appId);
        outState.putString("AppSecret", appSecret);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart after onCreate only sets started. A later one means the activity came
        // back to the foreground before onResp cleared the flag, so a CancelHandler message is
        // queued for 1000 ms.
        if (started) {
            handler = new CancelHandler(this);
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            started = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the foreground drops the queued message, so the delay only completes while the
        // activity stays visible.
        handler.removeMessages(0);
    }
}
