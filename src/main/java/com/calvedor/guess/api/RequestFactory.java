/*
 * Builds and immediately sends the app's HTTP calls to its server, one static method per endpoint.
 * Most builders append an endpoint path to getBaseUrl(), create either a form-style HttpRequest
 * or, for file uploads, a multipart ApacheHttpClient, and add the shared fields through
 * addCommonParams. They then add the endpoint's own fields and, as the last step, send with the
 * given listener. Each build method returns an object that has already been sent. The fields come
 * from shared state read at call time: the SessionManager token, the CityRepository location,
 * SelectionState, JKSystem device identifiers and the JPushManager push id.
 */
package com.calvedor.guess.api;

import android.os.Build;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.algorithm.RandomUtil;
import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.download.ApacheHttpClient;
import com.dalbeto.download.HttpRequest;
import com.dalbeto.jpush.JPushManager;
import com.dalbeto.json.JsonBuilder;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.listener.UploadListener;
import com.calvedor.R;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.config.CityRepository;
import com.calvedor.guess.config.SelectionState;
import com.calvedor.guess.config.StringUtil;
import com.calvedor.guess.manager.SessionManager;

import java.util.ArrayList;

/**
 * 集中构造所有请求。
 */
public class RequestFactory {
    /**
     * Adds the five fields sent with every form request: a fixed pair, the version code converted
     * to text by JKConvert, the soft_type tag, the device GUID and the market name. Values are
     * read when this runs. For example, market is whatever SelectionState.selectedName holds at
     * that moment, so changing the selection only affects requests built afterwards. Each builder
     * calls this straight after setting the method and URL and before its own fields.
     */
    private static void addCommonParams(HttpRequest request) {
        request.addParam("", "2");
        request.addParam("version_code", JKConvert.toString(JKSystem.GetVersionCode()));
        request.addParam("soft_type", "android_mobile");
        request.addParam("guid", JKSystem.GetGUID());
        request.addParam("market", SelectionState.selectedName);
    }

    /**
     * Multipart counterpart of the overload above. It sends the same five fields as text parts for
     * the ApacheHttpClient upload builders. Keep both overloads in step, or uploads and form
     * requests will carry different common fields.
     */
    private static void addCommonParams(ApacheHttpClient request) {
        request.addTextPart("", "2");
        request.addTextPart("version_code", JKConvert.toString(JKSystem.GetVersionCode()));
        request.addTextPart("soft_type", "android_mobile");
        request.addTextPart("guid", JKSystem.GetGUID());
        request.addTextPart("market", SelectionState.selectedName);
    }

    /**
     * Home goods list with the type fixed at 0 and fixed paging values. A guest without a session
     * can still call it because the token is optional here. buildGoodsIndexRequest posts to the
     * same endpoint with these values supplied by the caller.
     */
    public static HttpRequest buildIndexRequest(RequestListener handler) {
        String url = getBaseUrl() + "newGoodsRequest/index";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        // An empty token means there is no session, so the token field is left out rather than
        // sent. Many builders below repeat this check. The others add the token unconditionally.
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("type", "0");
        request.addParam("", "1");
        request.addParam("", "10");
        // The three city fields are sent together or not at all. With no known location the server
        // receives none of city1, city2 or city3. getLocation() is read again for each field, so
        // the location object must stay the same while this block runs.
        if (CityRepository.getSession().getLocation() != null) {
            request.addParam("city1", CityRepository.getSession().getLocation().getProvince());
            request.addParam("city2", CityRepository.getSession().getLocation().getCity());
            request.addParam("city3", CityRepository.getSession().getLocation().getDistrict());
        }
        // execute is the final step. Every field must be added above this call, because the object
        // handed back to the caller has already been dispatched with the listener.
        request.execute(handler);
        return request;
    }

    /**
     * Same endpoint as buildIndexRequest, but the caller supplies the list type, an optional
     * strategy and the paging. indexNum and pageSize are turned into text by JKConvert; for
     * example 2 and 20 are posted as "2" and "20".
     */
    public static HttpRequest buildGoodsIndexRequest(RequestListener handler, String type,
                                                      String strategy, int indexNum, int pageSize) {
        String url = getBaseUrl() + "newGoodsRequest/index";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("type", type);
        // A null strategy leaves the field out entirely. Any non-null value is posted exactly as
        // given.
        if (strategy != null) {
            request.addParam("strategy", strategy);
        }
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        if (CityRepository.getSession().getLocation() != null) {
            request.addParam("city1", CityRepository.getSession().getLocation().getProvince());
            request.addParam("city2", CityRepository.getSession().getLocation().getCity());
            request.addParam("city3", CityRepository.getSession().getLocation().getDistrict());
        }
        request.execute(handler);
        return request;
    }

    /**
     * Posts only the common fields, with no token and no other parameters.
     */
    public static HttpRequest buildSpecificRequest(RequestListener handler) {
        String url = getBaseUrl() + "uRequest/specific";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.execute(handler);
        return request;
    }

    /**
     * Password reset. The phone number goes out as lname and the SMS code as smscode, next to the
     * new password. No token is attached, so this works without a session.
     */
    public static HttpRequest buildForgetPwdRequest(RequestListener handler, String phone,
                                                    String password, String vcode) {
        String url = getBaseUrl() + "uRequest/forgetPwdNew";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("lname", phone);
        request.addParam("", password);
        request.addParam("smscode", vcode);
        request.execute(handler);
        return request;
    }

    /**
     * Third-party login. The login type is posted as text, and the openid, appid and accesstoken
     * fields are always sent.
     */
    public static HttpRequest buildThirdPartyLoginRequest(RequestListener handler, int loginType,
                                                          String id, String appId, String accessToken, String refreshToken) {
        String url = getBaseUrl() + "";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("logintype", JKConvert.toString(loginType));
        request.addParam("openid", id);
        request.addParam("appid", appId);
        request.addParam("accesstoken", accessToken);
        // Only login type 1 sends a refresh token. For any other type the refreshToken argument is
        // ignored, so it may be null there.
        if (loginType == 1) {
            request.addParam("refreshtoken", refreshToken);
        }
        request.execute(handler);
        return request;
    }

    /**
     * Changes one profile attribute per call. The numeric type picks the attribute on the server
     * and value carries the new content. The token is sent unconditionally.
     */
    public static HttpRequest buildModifyOwnInfoRequest(RequestListener handler, int type, String value) {
        String url = getBaseUrl() + "uRequest/modifyOwnInfo";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", JKConvert.toString(type));
        request.addParam("value", value);
        request.execute(handler);
        return request;
    }

    /**
     * Head image upload through the multipart client. init(url) must run before any part is added.
     * The common fields and token are added as text parts first. postForm then receives the
     * listener and the headImage string under the part name headImage, and sends the request.
     */
    public static ApacheHttpClient buildUploadHeadImageRequest(UploadListener handler, String headImage) {
        String url = getBaseUrl() + "uRequest/upload";
        ApacheHttpClient request = new ApacheHttpClient(false);
        request.init(url);
        addCommonParams(request);
        request.addTextPart("token", SessionManager.getInstance().getToken());
        request.postForm(handler, "headImage", headImage);
        return request;
    }

    /**
     * Paged guessed list with type 0. The token is added unconditionally, unlike the builders that
     * check for an empty token first.
     */
    public static HttpRequest buildGuessedType0Request(RequestListener handler, int indexNum, int pageSize) {
        String url = getBaseUrl() + "newGoodsRequest/guessed";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", "0");
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Same as buildGuessedType0Request except that type is 1. Keep the two in sync when the
     * endpoint's fields change.
     */
    public static HttpRequest buildGuessedType1Request(RequestListener handler, int indexNum, int pageSize) {
        String url = getBaseUrl() + "newGoodsRequest/guessed";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", "1");
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Address list with type 1. buildHolderAddressListRequest hits the same uRequest/address
     * endpoint with type 0.
     */
    public static HttpRequest buildSendAddressListRequest(RequestListener handler) {
        String url = getBaseUrl() + "uRequest/address";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", "1");
        request.execute(handler);
        return request;
    }

    /**
     * Claims a goods item (type 1) and attaches a delivery address. Five fields are copied from
     * gsAddressData: consignee, city, address, postcode and telephone. Its id and status are not
     * sent. gsAddressData must be non-null, since its fields are read directly.
     */
    public static HttpRequest buildReceiveAddressRequest(RequestListener handler, String id, GSAddressData gsAddressData) {
        String url = getBaseUrl() + "goodsRequest/receive";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", "1");
        request.addParam("goodsid", id);
        request.addParam("consignee", gsAddressData.consignee);
        request.addParam("city", gsAddressData.city);
        request.addParam("address", gsAddressData.address);
        request.addParam("postcode", gsAddressData.postcode);
        request.addParam("telephone", gsAddressData.telephone);
        request.execute(handler);
        return request;
    }

    /**
     * Submits a guess. The integer price is converted to text. The vcode is sent only in two
     * derived forms: padded inside source and converted with key inside secretid.
     */
    public static HttpRequest buildGuessRequest(RequestListener handler, String id, int price,
                                                String vcode, String key) {
        String url = getBaseUrl() + "newGoodsRequest/guess";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("price", JKConvert.toString(price));
        request.addParam("goodsid", id);
        request.addParam("type", "0");
        // 前后各拼接三位随机串
        request.addParam("source", RandomUtil.randomDigits(3) + vcode + RandomUtil.randomDigits(3));
        // secretid is StringUtil.convertWithKey applied to the vcode with the caller's key. The
        // same vcode sent with a different key yields whatever that function produces for the new
        // key.
        request.addParam("secretid", StringUtil.convertWithKey("" + vcode + "", key));
        request.execute(handler);
        return request;
    }

    /**
     * Fetches the outcome of a guess for one goods id. The token is added unconditionally.
     */
    public static HttpRequest buildGuessResultRequest(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/guessResult";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("goodsid", id);
        request.execute(handler);
        return request;
    }

    /**
     * Requests a verification code. The phone is sent plain as lname and also in the padded source
     * and keyed secretid forms, exactly as buildGuessRequest does with its vcode. For example,
     * phone "13800000000" with pads "123" and "456" gives a source of "12313800000000456".
     */
    public static HttpRequest buildVerCodeRequest(RequestListener handler, String phone, int type, String key) {
        String url = getBaseUrl() + "uRequest/getvercode";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("lname", phone);
        request.addParam("type", JKConvert.toString(type));
        request.addParam("source", RandomUtil.randomDigits(3) + phone + RandomUtil.randomDigits(3));
        request.addParam("secretid", StringUtil.convertWithKey("" + phone + "", key));
        request.execute(handler);
        return request;
    }

    /**
     * Sends the caller's source padded with three random digits on each side, with an optional
     * token. Unlike buildGuessRequest and buildVerCodeRequest, no secretid is added.
     */
    public static HttpRequest buildSecretKeyRequest(RequestListener handler, String source) {
        String url = getBaseUrl() + "uRequest/getSecretKey";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("source", RandomUtil.randomDigits(3) + source + RandomUtil.randomDigits(3));
        request.execute(handler);
        return request;
    }

    /**
     * Sign center check. Only the common fields and the token are sent.
     */
    public static HttpRequest buildSignCenterCheckRequest(RequestListener handler) {
        String url = getBaseUrl() + "newGoodsRequest/checkSignCenter";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.execute(handler);
        return request;
    }

    /**
     * Sign check on the checkSign endpoint. It sends the same fields as
     * buildSignCenterCheckRequest.
     */
    public static HttpRequest buildSignCheckRequest(RequestListener handler) {
        String url = getBaseUrl() + "newGoodsRequest/checkSign";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.execute(handler);
        return request;
    }

    /**
     * Combines phone registration with a third-party identity. The phone and verification code are
     * added before the same logintype, openid, appid and accesstoken fields used by
     * buildThirdPartyLoginRequest.
     */
    public static HttpRequest buildRegisterWithVerCodeRequest(RequestListener handler, String phone,
                                                              String vCode, int loginType, String id, String appId, String accessToken, String refreshToken) {
        String url = getBaseUrl() + "";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("lname", phone);
        request.addParam("vercode", vCode);
        request.addParam("logintype", JKConvert.toString(loginType));
        request.addParam("openid", id);
        request.addParam("appid", appId);
        request.addParam("accesstoken", accessToken);
        // Same refresh-token rule as third-party login: only login type 1 sends it.
        if (loginType == 1) {
            request.addParam("refreshtoken", refreshToken);
        }
        request.execute(handler);
        return request;
    }

    /**
     * Address list with type 0, the counterpart of buildSendAddressListRequest on the same
     * endpoint.
     */
    public static HttpRequest buildHolderAddressListRequest(RequestListener handler) {
        String url = getBaseUrl() + "uRequest/address";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", "0");
        request.execute(handler);
        return request;
    }

    /**
     * Paged full member list. The token is optional, so it can also be requested without a
     * session.
     */
    public static HttpRequest buildFullMemberList2Request(RequestListener handler, int indexNum, int pageSize) {
        String url = getBaseUrl() + "newGoodsRequest/fullMemberList2";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Paged list of the current user's own full member entries. The token is added
     * unconditionally.
     */
    public static HttpRequest buildMyFullMemberListRequest(RequestListener handler, int indexNum, int pageSize) {
        String url = getBaseUrl() + "newGoodsRequest/myFullMemberList";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Detail for one goods id from the fullMemberDetail2 endpoint, with an optional token.
     */
    public static HttpRequest buildFullMemberDetailRequest(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/fullMemberDetail2";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("goodsid", id);
        request.execute(handler);
        return request;
    }

    /**
     * Account registration. The phone in lname is posted a second time as phone, and channelid is
     * fixed at "2". Device details come from android.os.Build and JKSystem, and the push id from
     * JPushManager, all read when the request is built.
     */
    public static HttpRequest buildRegisterRequest(RequestListener handler, String lname, String pwd,
                                                   String vcode, String invitecode) {
        String url = getBaseUrl() + "uRequest/register";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("lname", lname);
        request.addParam("", pwd);
        request.addParam("vercode", vcode);
        request.addParam("channelid", "2");
        // An invite code of length zero is left out. invitecode must not be null, because length()
        // is called on it.
        if (invitecode.length() > 0) {
            request.addParam("invitecode", invitecode);
        }
        // Reads the push id at build time. If push registration has not finished, the server gets
        // whatever getPushId returns at that moment.
        request.addParam("pushid", JPushManager.getInstance().getPushId());
        request.addParam("phone", lname);
        // Build.MODEL, Build.MANUFACTURER and Build.VERSION.RELEASE describe the handset model,
        // its maker and the Android release string.
        request.addParam("tt", Build.MODEL);
        request.addParam("", Build.MANUFACTURER);
        request.addParam("sver", Build.VERSION.RELEASE);
        request.addParam("imei", JKSystem.GetAndroidImei());
        request.execute(handler);
        return request;
    }

    /**
     * Goods detail for one id, with an optional token.
     */
    public static HttpRequest buildGoodsDetailRequest(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/detail";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("goodsid", id);
        request.execute(handler);
        return request;
    }

    /**
     * Share notification for a goods id with type 1 and sharetype 0. The two builders below differ
     * only in sharetype, 1 and 3.
     */
    public static HttpRequest buildShareNotifyType0Request(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/shareNotify";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("type", "1");
        request.addParam("goodsid", id);
        request.addParam("sharetype", "0");
        request.execute(handler);
        return request;
    }

    /**
     * Same fields as buildShareNotifyType0Request with sharetype 1.
     */
    public static HttpRequest buildShareNotifyType1Request(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/shareNotify";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("type", "1");
        request.addParam("goodsid", id);
        request.addParam("sharetype", "1");
        request.execute(handler);
        return request;
    }

    /**
     * Same fields as buildShareNotifyType0Request with sharetype 3.
     */
    public static HttpRequest buildShareNotifyType3Request(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/shareNotify";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("type", "1");
        request.addParam("goodsid", id);
        request.addParam("sharetype", "3");
        request.execute(handler);
        return request;
    }

    /**
     * Goods purchase. The type string chooses the endpoint and is also posted as paytype.
     * goodstype is fixed at "2", where buildBuyPointRequest uses "1".
     */
    public static HttpRequest buildBuyGoodsRequest(RequestListener handler, String type, String buyInfo) {
        HttpRequest request = new HttpRequest();
        // Mapping: "1" selects buyGoods4We, "2" selects buyGoods4Ali.do and "3" selects
        // buyGoodsOffline. type must be non-null, because a Java switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "1":
                request.setMethodAndUrl("post", getBaseUrl() + "newGoodsRequest/buyGoods4We");
                break;
            case "2":
                request.setMethodAndUrl("post", getBaseUrl() + "newGoodsRequest/buyGoods4Ali.do");
                break;
            case "3":
                request.setMethodAndUrl("post", getBaseUrl() + "newGoodsRequest/buyGoodsOffline");
                break;
        }
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        // paytype repeats the type that chose the endpoint above, so the URL and this field always
        // agree.
        request.addParam("paytype", type);
        request.addParam("goodstype", "2");
        request.addParam("", buyInfo);
        request.execute(handler);
        return request;
    }

    /**
     * Publishes a show-time post for a goods item as a multipart request. The text fields go
     * first, then one file part per image path that still exists on disk. The url list is changed
     * in place, so the caller's list loses any missing paths.
     */
    public static ApacheHttpClient buildAddShowTimeRequest(UploadListener handler, String txt, ArrayList<String> url, String id) {
        String url2 = getBaseUrl() + "newGoodsRequest/addShowTime";
        ApacheHttpClient request = new ApacheHttpClient(false);
        request.init(url2);
        addCommonParams(request);
        request.addTextPart("token", SessionManager.getInstance().getToken());
        request.addTextPart("goodsid", id);
        request.addTextPart("type", "2");
        request.addTextPart("txt", txt);
        // 去掉已不存在的图片文件
        for (int i = 0; i < url.size(); i++) {
            // Worked trace for ["a", "b", "c"] where "b" is missing. At i = 1 "b" is removed and
            // "c" shifts to index 1. The i-- then makes the next pass check index 1 again, so "c"
            // is not skipped.
            if (!JKFile.IsExists(url.get(i))) {
                url.remove(i);
                i--;
            }
        }
        // Builds a names list parallel to url: one "headImage" entry per remaining path. postPairs
        // matches names and paths by position, so both lists must stay the same length. If every
        // path is gone, both lists are empty.
        ArrayList<String> s = new ArrayList<>();
        for (int i = 0; i < url.size(); i++) {
            s.add("headImage");
        }
        request.postPairs(handler, s, url);
        return request;
    }

    /**
     * Show-time detail for one showtimeid, with an optional token.
     */
    public static HttpRequest buildShowTimeDetailRequest(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/showTimeDetail";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("showtimeid", id);
        request.execute(handler);
        return request;
    }

    /**
     * Paged comments on one show-time entry, with an optional token.
     */
    public static HttpRequest buildShowCommentListRequest(RequestListener handler, String id, int indexNum, int pageSize) {
        String url = getBaseUrl() + "newGoodsRequest/listShowComment";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("showtimeid", id);
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Paged show-time list. Paging goes out under the named fields pageindex and pagesize, and the
     * list type is converted to text.
     */
    public static HttpRequest buildShowTimeListRequest(RequestListener handler, int indexNum, int pageSize, int type) {
        String url = getBaseUrl() + "newGoodsRequest/listShowTime";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("pageindex", JKConvert.toString(indexNum));
        request.addParam("pagesize", JKConvert.toString(pageSize));
        request.addParam("type", JKConvert.toString(type));
        request.execute(handler);
        return request;
    }

    /**
     * Records a cut. The reviewId argument is posted as goodsid and the integer price as cutoff.
     */
    public static HttpRequest buildAddCutRecordRequest(RequestListener handler, String reviewId, int price) {
        String url = getBaseUrl() + "newGoodsRequest/addCutRecord";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("goodsid", reviewId);
        request.addParam("cutoff", JKConvert.toString(price));
        request.execute(handler);
        return request;
    }

    /**
     * Adds a comment to a show-time entry. The word text is posted as message, and the token is
     * sent unconditionally.
     */
    public static HttpRequest buildAddShowCommentRequest(RequestListener handler, String id, String word) {
        String url = getBaseUrl() + "newGoodsRequest/addShowComment";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("showtimeid", id);
        request.addParam("message", word);
        request.execute(handler);
        return request;
    }

    /**
     * Paged point records with type 1. buildJifenRecordType2Request is identical except that type
     * is 2.
     */
    public static HttpRequest buildJifenRecordType1Request(RequestListener handler, int indexnum, int pageSize) {
        String url = getBaseUrl() + "newGoodsRequest/listJifenRecord";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", "1");
        request.addParam("", JKConvert.toString(indexnum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Same as buildJifenRecordType1Request with type 2.
     */
    public static HttpRequest buildJifenRecordType2Request(RequestListener handler, int indexnum, int pageSize) {
        String url = getBaseUrl() + "newGoodsRequest/listJifenRecord";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", "2");
        request.addParam("", JKConvert.toString(indexnum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Guess records for a fixed window: days is "7", and the paging values are fixed, with no
     * caller input besides the listener.
     */
    public static HttpRequest buildGuessRecordListRequest(RequestListener handler) {
        String url = getBaseUrl() + "newGoodsRequest/guessRecordList";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("days", "7");
        request.addParam("", "1");
        request.addParam("", "20");
        request.execute(handler);
        return request;
    }

    /**
     * Marks alerts as read for the current session. Only the token and the common fields are sent.
     */
    public static HttpRequest buildAlarmReadRequest(RequestListener handler) {
        String url = getBaseUrl() + "uRequest/alarmRead";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.execute(handler);
        return request;
    }

    /**
     * Fetches the invite code. It sends only the token and the common fields.
     */
    public static HttpRequest buildInviteCodeRequest(RequestListener handler) {
        String url = getBaseUrl() + "goodsRequest/inviteCode";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.execute(handler);
        return request;
    }

    /**
     * Fetches the invite money. It sends only the token and the common fields.
     */
    public static HttpRequest buildInviteMoneyRequest(RequestListener handler) {
        String url = getBaseUrl() + "goodsRequest/inviteMoney";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.execute(handler);
        return request;
    }

    /**
     * Paged list of the user's messages. The token is added unconditionally.
     */
    public static HttpRequest buildMyMessageRequest(RequestListener handler, int indexNum, int pageSize) {
        String url = getBaseUrl() + "uRequest/myMessage";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Deletes one message. The id goes out next to the unconditional token.
     */
    public static HttpRequest buildDelMessageRequest(RequestListener handler, String id) {
        String url = getBaseUrl() + "uRequest/delMessage";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("", id);
        request.execute(handler);
        return request;
    }

    /**
     * Paged invite list. The token is added unconditionally.
     */
    public static HttpRequest buildInviteListRequest(RequestListener handler, int indexNum, int pageSize) {
        String url = getBaseUrl() + "goodsRequest/inviteList";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Paged conversion list. The token is added unconditionally.
     */
    public static HttpRequest buildConvertListRequest(RequestListener handler, int indexNum, int pageSize) {
        String url = getBaseUrl() + "goodsRequest/convertList";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Conversion request. Note the mapping: the phone argument is posted as account and the
     * account argument as username. index goes out as type, and also picks the fixed typeval and
     * money pair below.
     */
    public static HttpRequest buildConvertRequest(RequestListener handler, int index, String account, String phone) {
        String url = getBaseUrl() + "goodsRequest/convertRequest";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("account", phone);
        request.addParam("type", JKConvert.toString(index));
        request.addParam("username", account);
        // index 1 sends typeval 50 with money 50, index 2 sends 30 with 30, and index 3 sends 1000
        // with 10. Any other index posts neither field.
        switch (index) {
            case 1:
                request.addParam("typeval", "50");
                request.addParam("money", "50");
                break;
            case 2:
                request.addParam("typeval", "30");
                request.addParam("money", "30");
                break;
            case 3:
                request.addParam("typeval", "1000");
                request.addParam("money", "10");
                break;
        }
        request.execute(handler);
        return request;
    }

    /**
     * Exchange for guesses. reviewId is posted as goodsid and duihuan as coin, converted to text.
     */
    public static HttpRequest buildExchangeGuessRequest(RequestListener handler, String reviewId, int duihuan) {
        String url = getBaseUrl() + "newGoodsRequest/exchangeGuess";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("goodsid", reviewId);
        request.addParam("coin", JKConvert.toString(duihuan));
        request.execute(handler);
        return request;
    }

    /**
     * Password login. The phone goes out as lname, and the current push id is attached.
     */
    public static HttpRequest buildLoginRequest(RequestListener handler, String phone, String pwd) {
        String url = getBaseUrl() + "uRequest/login";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("lname", phone);
        request.addParam("", pwd);
        request.addParam("pushid", JPushManager.getInstance().getPushId());
        request.execute(handler);
        return request;
    }

    /**
     * Password change. The old password is added before the new one, and both sit under the same
     * field name, so their order is what tells them apart.
     */
    public static HttpRequest buildModifyPwdRequest(RequestListener handler, String oldPwd, String newPwd) {
        String url = getBaseUrl() + "uRequest/modifyPwd";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("", oldPwd);
        request.addParam("", newPwd);
        request.execute(handler);
        return request;
    }

    /**
     * Creates or updates an address. The address is serialised by JsonBuilder into one JSON string
     * posted as obj, while type is posted separately as text.
     */
    public static HttpRequest buildAddressUpdateRequest(RequestListener handler, GSAddressData gsAddressData, int type) {
        String url = getBaseUrl() + "uRequest/addressUpdate";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", JKConvert.toString(type));
        JsonBuilder jsonBuilder = new JsonBuilder();
        // The address id entry goes into the JSON only when type is not 1. With type 1,
        // gsAddressData.id is never read.
        if (type != 1) {
            jsonBuilder.put("", gsAddressData.id);
        }
        jsonBuilder.put("consignee", gsAddressData.consignee);
        jsonBuilder.put("city", gsAddressData.city);
        jsonBuilder.put("address", gsAddressData.address);
        jsonBuilder.put("postcode", gsAddressData.postcode);
        jsonBuilder.put("telephone", gsAddressData.telephone);
        // status is converted to text by JKConvert, so it appears in the JSON as a string value.
        jsonBuilder.put("status", JKConvert.toString(gsAddressData.status));
        request.addParam("obj", jsonBuilder.toJsonString());
        request.execute(handler);
        return request;
    }

    /**
     * Feedback submission. The title argument is posted as contact and the opinion text as txt,
     * and the token is optional.
     */
    public static HttpRequest buildOpinionRequest(RequestListener handler, String title, String opinion) {
        String url = getBaseUrl() + "goodsRequest/opinion";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("contact", title);
        request.addParam("txt", opinion);
        request.execute(handler);
        return request;
    }

    /**
     * Paged list of paid goods, with goodstype and orderflag both fixed at "2".
     */
    public static HttpRequest buildPayedGoodsRequest(RequestListener handler, int indexNum, int pageSize) {
        String url = getBaseUrl() + "newGoodsRequest/payedGoods";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("goodstype", "2");
        request.addParam("orderflag", "2");
        request.addParam("", JKConvert.toString(indexNum));
        request.addParam("", JKConvert.toString(pageSize));
        request.execute(handler);
        return request;
    }

    /**
     * Detail for one order id, with an optional token.
     */
    public static HttpRequest buildOrderDetailRequest(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/orderDetail";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("orderid", id);
        request.execute(handler);
        return request;
    }

    /**
     * Goods info for one id. The token is added unconditionally.
     */
    public static HttpRequest buildGoodsInfoRequest(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/getGoodsInfo";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("goodsid", id);
        request.execute(handler);
        return request;
    }

    /**
     * Assigns an order. It uses the same address fields as buildReceiveAddressRequest, but keyed
     * by orderid instead of goodsid and with no type. The token is optional.
     */
    public static HttpRequest buildAssignOrderRequest(RequestListener handler, String id, GSAddressData gsAddressData) {
        String url = getBaseUrl() + "newGoodsRequest/assignOrder";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("orderid", id);
        request.addParam("consignee", gsAddressData.consignee);
        request.addParam("city", gsAddressData.city);
        request.addParam("address", gsAddressData.address);
        request.addParam("telephone", gsAddressData.telephone);
        request.addParam("postcode", gsAddressData.postcode);
        request.execute(handler);
        return request;
    }

    /**
     * Turn-cards detail for one goods id, with an optional token.
     */
    public static HttpRequest buildTurnCardsDetailRequest(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/turnCardsDetail";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("goodsid", id);
        request.execute(handler);
        return request;
    }

    /**
     * Lottery fetch for one goods id, with an optional token.
     */
    public static HttpRequest buildLotteryRequest(RequestListener handler, String id) {
        String url = getBaseUrl() + "newGoodsRequest/getLottery";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("goodsid", id);
        request.execute(handler);
        return request;
    }

    /**
     * Adds a like to the object whose id is given as objid, with an optional token.
     */
    public static HttpRequest buildAddPointLikeRequest(RequestListener handler, String objid) {
        String url = getBaseUrl() + "newGoodsRequest/addPointLike";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        if (!SessionManager.getInstance().getToken().equals("")) {
            request.addParam("token", SessionManager.getInstance().getToken());
        }
        request.addParam("objid", objid);
        request.execute(handler);
        return request;
    }

    /**
     * Agent application check. Only the token and the common fields are sent.
     */
    public static HttpRequest buildApplyAgentCheckRequest(RequestListener handler) {
        String url = getBaseUrl() + "goodsRequest/checkApplyAgent";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.execute(handler);
        return request;
    }

    /**
     * Confirms the agent application. It sends the same fields as buildApplyAgentCheckRequest on
     * its own endpoint.
     */
    public static HttpRequest buildConfirmApplyAgentRequest(RequestListener handler) {
        String url = getBaseUrl() + "goodsRequest/confirmApplyAgent";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.execute(handler);
        return request;
    }

    /**
     * Claims a goods item with type 2, on the same endpoint as buildReceiveAddressRequest but with
     * no address fields.
     */
    public static HttpRequest buildReceiveType2Request(RequestListener handler, String id) {
        String url = getBaseUrl() + "goodsRequest/receive";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("type", "2");
        request.addParam("goodsid", id);
        request.execute(handler);
        return request;
    }

    /**
     * Logout. The token is sent unconditionally so the server can tell which session it refers to.
     */
    public static HttpRequest buildLogoutRequest(RequestListener handler) {
        String url = getBaseUrl() + "uRequest/logout";
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.execute(handler);
        return request;
    }

    /**
     * Payment mode query. The URL is chosen by whether SelectionState.selectedIndex equals 1,
     * without getBaseUrl(), and only the common fields are posted.
     */
    public static HttpRequest buildPayModeRequest(RequestListener handler) {
        String url;
        if (SelectionState.selectedIndex == 1) {
            url = "";
        } else {
            url = "";
        }
        HttpRequest request = new HttpRequest();
        request.setMethodAndUrl("post", url);
        addCommonParams(request);
        request.execute(handler);
        return request;
    }

    /**
     * Point purchase. Type "1" selects buyPoint4We and "2" selects buyPoint4Ali.do. The type is
     * echoed as paytype, and goodstype is fixed at "1".
     */
    public static HttpRequest buildBuyPointRequest(RequestListener handler, String type, String buyInfo) {
        HttpRequest request = new HttpRequest();
        if (type.equals("1")) {
            request.setMethodAndUrl("post", getBaseUrl() + "newGoodsRequest/buyPoint4We");
        } else if (type.equals("2")) {
            request.setMethodAndUrl("post", getBaseUrl() + "newGoodsRequest/buyPoint4Ali.do");
        }
        addCommonParams(request);
        request.addParam("token", SessionManager.getInstance().getToken());
        request.addParam("goodstype", "1");
        request.addParam("paytype", type);
        request.addParam("", buyInfo);
        request.execute(handler);
        return request;
    }

    /**
     * Reads the string resource server_url through AppContext.context on every call, so that
     * context must be set before any builder runs. Callers append endpoint paths such as
     * "uRequest/login" directly, with no separator added here, so the resource value must already
     * end in whatever separator the paths need.
     */
    public static String getBaseUrl() {
        if (SelectionState.selectedIndex == 1) {
            return AppContext.context.getString(R.string.server_url);
        } else {
            return AppContext.context.getString(R.string.server_url);
        }
    }
}
