/*
 * Performs one QQ share per launch. onCreate applies any stored login token to the SDK object and
 * checks the OpenQQSharePostData extra. It then builds a Bundle whose keys and SDK call depend on
 * the values a and b, while c decides how g becomes an image path or URL. Local images that are
 * not absolute paths are first written under the public cache path in JKCache/JKShare/cache. A
 * remote image in one case is downloaded there, and PicturePrepareListener continues the share.
 * Results reach shareListener through onActivityResult, while onBackPressed reports a cancel
 * through QQShareHandler and later resumes post a delayed message to ShareCancelHandler.
 */
package com.dalbeto.openqqshare;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.download.HttpDownloader;
import com.dalbeto.openqqshare.bean.AuthData;
import com.dalbeto.openqqshare.bean.OpenQQSharePostData;
import com.dalbeto.openqqshare.store.LoginStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class OpenQQShareActivity extends JKBaseActivity {

    /**
     * Static, so it keeps the a value of the latest accepted share across instances. It is -1
     * until a share is accepted, and onBackPressed reports it.
     */
    static int shareType =  -1;
    /**
     * Read from the launch intent and replaced by the saved copy when the screen is recreated.
     */
    private String appId ="";
    /**
     * A plain Handler until a later onResume swaps in a ShareCancelHandler. onPause and
     * onBackPressed remove message 0 from whichever handler is current.
     */
    private Handler handler = new android.os.Handler();
    /**
     * Stays false until the first onResume, which follows onCreate, so only later resumes schedule
     * the cancel message.
     */
    private boolean resumed;
    /**
     * Passed to every share call and to the result hand-off in onActivityResult.
     */
    com.tencent.tauth.b shareListener = new ShareUiListener(this);

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        // hand the result of the QQ share screen to the share listener
        if(requestCode == 10100 && resultCode == 10101) {
            com.tencent.tauth.c.a(data, shareListener);
        }
        // super runs for every request, whether or not the result was handed on.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Removing the pending message 0 keeps a message queued by onResume from being handled
        // after this cancel report.
        handler.removeMessages(0);
        // Reports code 2 with the static shareType, which is the a value of the latest accepted
        // share or -1 if there was none.
        QQShareHandler.getInstance().report(2, "分享取消", shareType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        resumed = false;
        appId = getIntent().getStringExtra("AppID");
        // On recreation, the saved AppID replaces the intent extra. onSaveInstanceState keeps that
        // saved copy.
        if(savedInstanceState != null){
            appId = savedInstanceState.getString("AppID");
        }

        AuthData data = LoginStore.load();
        OpenQQSharePostData postData = getIntent().getParcelableExtra("OpenQQParameter");

        // The SDK object is built for appId even without a stored login. The stored openid and
        // token are applied only when present.
        com.tencent.tauth.c mTencent = com.tencent.tauth.c.a(appId, AppContext.context);

        if(data != null)
        {
            mTencent.a(data.getOpenId());
            mTencent.a(data.getAccessToken(), data.getExpires());
        }

        // A missing extra, or a g that fails isInsideShareCache, ends the screen without any share
        // call.
        if(postData != null && isInsideShareCache(postData))
        {
            shareType = postData.a;
            // Within each a, the value of b picks the Bundle keys and the SDK method. For a == 3,
            // b 0 sends one image under imageLocalUrl or imageUrl through a(), and b 1 sends a
            // list under imageUrl through b().
            switch(postData.a)
            {
                case 3:
                    if (postData.b == 0)
                    {
                        Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", postData.e);
                        params.putString("summary", postData.f);
                        params.putString("targetUrl", postData.h);
                        // c picks the image source. With 0, g is used as is when it starts with a
                        // slash and otherwise the asset named g is copied. With 1, g is passed on
                        // as a remote URL. With 2, g is read as a resource id, decoded to a bitmap
                        // and written out as bytes. For example, c 0 with g "icons/share.png"
                        // copies that asset to the public cache path plus
                        // /JKCache/JKShare/cache/icons/share.png.
                        if (postData.c == 0)
                        {
                            if(postData.g.startsWith("/"))
                            {
                                params.putString("imageLocalUrl", postData.g);
                            }else{
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                // The copy is written before its path goes into the Bundle, so the
                                // share call finds an existing file.
                                JKFile.WriteFile(filePath, JKFile.ReadAssets(postData.g));

                                params.putString("imageLocalUrl", filePath);
                            }
                        }else if(postData.c == 1){
                            params.putString("imageUrl", postData.g);
                        }else if(postData.c == 2){
                            String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                            // g serves both as the int resource id and as the cache file name, so
                            // c 2 with g "42" decodes resource 42 and writes a cache file named
                            // 42.
                            JKFile.WriteFile(filePath, JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), JKConvert.toInt(postData.g))));

                            params.putString("imageLocalUrl", filePath);
                        }

                        mTencent.a(this, params, shareListener);
                    } else if (postData.b == 1)
                    {
                        Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", postData.e);
                        params.putString("summary", postData.f);
                        params.putString("targetUrl", postData.h);

                        // The list form holds a single entry and is put under imageUrl as a string
                        // list instead of a single string.
                        ArrayList<String> files = new ArrayList<String>();
                        if (postData.c == 0)
                        {
                            if(postData.g.startsWith("/"))
                            {
                                files.add(postData.g);
                                params.putStringArrayList("imageUrl", files);
                            }else{
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                JKFile.WriteFile(filePath, JKFile.ReadAssets(postData.g));

                                files.add(filePath);
                                params.putStringArrayList("imageUrl", files);
                            }
                        }else if(postData.c == 1){
                            files.add(postData.g);
                            params.putStringArrayList("imageUrl", files);
                        }else if(postData.c == 2){
                            String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                            JKFile.WriteFile(filePath, JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), JKConvert.toInt(postData.g))));

                            files.add(filePath);
                            params.putStringArrayList("imageUrl", files);
                        }

                        mTencent.b(this, params, shareListener);
                    }
                    break;
                case 2:
                    // For a == 2, b 2 sends title, description and a file_data list through d(). b
                    // 0 and b 1 send one image with req_type 5 through a(), adding cflag 1 for b
                    // 1. b 3 adds app_name and sends a file_data list through c().
                    if (postData.b == 2)
                    {
                        Bundle params = new Bundle();
                        params.putString("title", postData.e);
                        params.putString("description", postData.f);

                        ArrayList<String> files = new ArrayList<String>();
                        if (postData.c == 0)
                        {
                            if(postData.g.startsWith("/"))
                            {
                                files.add(postData.g);
                                params.putStringArrayList("file_data", files);
                            }else{
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                JKFile.WriteFile(filePath, JKFile.ReadAssets(postData.g));

                                files.add(filePath);
                                params.putStringArrayList("file_data", files);
                            }
                        } else {
                            if (postData.c == 1){
                                // Only this branch waits for a download. The other c 1 branches
                                // hand the URL straight to the SDK.
                                showMessage("正在获取分享图片...");

                                // The cache name is the URL's last path segment, so a g ending in
                                // /img/pic.jpg is saved as pic.jpg. isInsideShareCache checks that
                                // same segment.
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g.substring(postData.g.lastIndexOf("/") + 1);

                                // the remote picture is downloaded first; the listener takes over the share
                                HttpDownloader downloader = new HttpDownloader();
                                downloader.connect(postData.g);
                                // The listener receives the list, the target path, the Bundle and
                                // the SDK object so it can carry on with the share after the
                                // download.
                                PicturePrepareListener downloadResult = new PicturePrepareListener(this, files, filePath, params, mTencent);
                                downloader.download(downloadResult, filePath, false);
                                // This break leaves the whole switch, so d() below is skipped on
                                // this path and the download listener takes over.
                                break;
                            }else if(postData.c == 2){
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                JKFile.WriteFile(filePath, JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), JKConvert.toInt(postData.g))));

                                files.add(filePath);
                                params.putStringArrayList("file_data", files);
                            }
                        }

                        // Reached for c 0 and c 2 once file_data holds the single absolute or
                        // cached path.
                        mTencent.d(this, params, shareListener);
                        break;
                    }else if (postData.b == 0){
                        Bundle params = new Bundle();
                        params.putInt( "req_type", 5);

                        if (postData.c == 0)
                        {
                            if(postData.g.startsWith("/"))
                            {
                                params.putString("imageLocalUrl", postData.g);
                            }else{
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                JKFile.WriteFile(filePath, JKFile.ReadAssets(postData.g));

                                params.putString("imageLocalUrl", filePath);
                            }
                        }else if(postData.c == 1){
                            params.putString("imageUrl", postData.g);
                        }else if(postData.c == 2){
                            String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                            JKFile.WriteFile(filePath, JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), JKConvert.toInt(postData.g))));

                            params.putString("imageLocalUrl", filePath);
                        }

                        mTencent.a(this, params , shareListener);
                    } else if (postData.b == 1){
                        Bundle params = new Bundle();
                        params.putInt( "req_type", 5);
                        // The same single-image request as b 0, plus cflag 1.
                        params.putInt( "cflag",  1);

                        if (postData.c == 0)
                        {
                            if(postData.g.startsWith("/"))
                            {
                                params.putString("imageLocalUrl", postData.g);
                            }else{
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                JKFile.WriteFile(filePath, JKFile.ReadAssets(postData.g));

                                params.putString("imageLocalUrl", filePath);
                            }
                        }else if(postData.c == 1){
                            params.putString("imageUrl", postData.g);
                        }else if(postData.c == 2){
                            String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                            JKFile.WriteFile(filePath, JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), JKConvert.toInt(postData.g))));

                            params.putString("imageLocalUrl", filePath);
                        }

                        mTencent.a(this, params , shareListener);
                    }else if (postData.b == 3){
                        // app_name is the running application's name. In this list form, c 1 puts
                        // the URL itself into file_data instead of downloading it.
                        Bundle params = new Bundle();
                        params.putString("app_name", JKSystem.GetApplicationName());
                        params.putString("title", postData.e);
                        params.putInt( "req_type", 5);
                        params.putString("description", postData.f);

                        ArrayList<String> files = new ArrayList<String>();
                        if (postData.c == 0)
                        {
                            if(postData.g.startsWith("/"))
                            {
                                files.add(postData.g);
                                params.putStringArrayList("file_data", files);
                            }else{
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                JKFile.WriteFile(filePath, JKFile.ReadAssets(postData.g));

                                files.add(filePath);
                                params.putStringArrayList("file_data", files);
                            }
                        }else if(postData.c == 1){
                            files.add(postData.g);
                            params.putStringArrayList("file_data", files);
                        }else if(postData.c == 2){
                            String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                            JKFile.WriteFile(filePath, JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), JKConvert.toInt(postData.g))));

                            files.add(filePath);
                            params.putStringArrayList("file_data", files);
                        }

                        mTencent.c(this, params, shareListener);
                    }
                    break;
                case 1:
                    // For a == 1, the branches repeat those of a == 2 for b 0, 1 and 3, except
                    // that b 3 sends no title or description and b 2 has no branch.
                    if (postData.b == 0)
                    {
                        Bundle params = new Bundle();
                        params.putInt( "req_type", 5);

                        if (postData.c == 0)
                        {
                            if(postData.g.startsWith("/"))
                            {
                                params.putString("imageLocalUrl", postData.g);
                            }else{
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                JKFile.WriteFile(filePath, JKFile.ReadAssets(postData.g));

                                params.putString("imageLocalUrl", filePath);
                            }
                        }else if(postData.c == 1){
                            params.putString("imageUrl", postData.g);
                        }else if(postData.c == 2){
                            String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                            JKFile.WriteFile(filePath, JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), JKConvert.toInt(postData.g))));

                            params.putString("imageLocalUrl", filePath);
                        }

                        mTencent.a(this, params , shareListener);
                    } else if (postData.b == 1){
                        Bundle params = new Bundle();
                        params.putInt( "req_type", 5);
                        params.putInt( "cflag",  1);

                        if (postData.c == 0)
                        {
                            if(postData.g.startsWith("/"))
                            {
                                params.putString("imageLocalUrl", postData.g);
                            }else{
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                JKFile.WriteFile(filePath, JKFile.ReadAssets(postData.g));

                                params.putString("imageLocalUrl", filePath);
                            }
                        }else if(postData.c == 1){
                            params.putString("imageUrl", postData.g);
                        }else if(postData.c == 2){
                            String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                            JKFile.WriteFile(filePath, JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), JKConvert.toInt(postData.g))));

                            params.putString("imageLocalUrl", filePath);
                        }

                        mTencent.a(this, params , shareListener);
                    }else if (postData.b == 3){
                        Bundle params = new Bundle();
                        params.putString("app_name", JKSystem.GetApplicationName());
                        params.putInt( "req_type", 5);

                        ArrayList<String> files = new ArrayList<String>();
                        if (postData.c == 0)
                        {
                            if(postData.g.startsWith("/"))
                            {
                                files.add(postData.g);
                                params.putStringArrayList("file_data", files);
                            }else{
                                String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                                JKFile.WriteFile(filePath, JKFile.ReadAssets(postData.g));

                                files.add(filePath);
                                params.putStringArrayList("file_data", files);
                            }
                        }else if(postData.c == 1){
                            files.add(postData.g);
                            params.putStringArrayList("file_data", files);
                        }else if(postData.c == 2){
                            String filePath = JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/" + postData.g;

                            JKFile.WriteFile(filePath, JKConvert.toByteArray(BitmapFactory.decodeResource(AppContext.context.getResources(), JKConvert.toInt(postData.g))));

                            files.add(filePath);
                            params.putStringArrayList("file_data", files);
                        }

                        mTencent.c(this, params, shareListener);
                    }
                    break;
                case 0:
                    // For a == 0 no image is used, which is why isInsideShareCache accepts it at
                    // once. b 2 sends title and description through d(), and b 3 sends them with
                    // app_name and req_type 6 through c().
                    if (postData.b == 2)
                    {
                        Bundle params = new Bundle();
                        params.putString("title", postData.e);
                        params.putString("description", postData.f);

                        mTencent.d(this, params, shareListener);
                    }else if (postData.b == 3){
                        Bundle params = new Bundle();
                        params.putString("app_name", JKSystem.GetApplicationName());
                        params.putString("title", postData.e);
                        params.putInt( "req_type", 6);
                        params.putString("description", postData.f);

                        mTencent.c(this, params, shareListener);
                    }
                    break;
            }
        }else{
            this.finish();
        }

    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Drops a cancel message still pending from onResume if the screen is paused again within
        // the one-second delay.
        handler.removeMessages(0);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // coming back to this screen later means the share screen was left
        if (resumed)
        {
            // Each later resume makes a new handler and posts message 0 one second ahead. Because
            // onActivityResult is delivered before onResume, any share result has already reached
            // shareListener by the time this is posted.
            handler = new ShareCancelHandler(this);
            handler.sendEmptyMessageDelayed(0, 1000L);
        } else {
            // The first resume comes right after onCreate has started the share, so it only
            // records that it happened.
            resumed = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Kept so that onCreate can restore the same app id after the screen is recreated.
        outState.putString("AppID", appId);
    }

    /**
     * Returns false only when the cache file name derived from g would resolve outside the cache
     * folder, or cannot be resolved at all. Cases that never name a cache file pass.
     */
    private static boolean isInsideShareCache(OpenQQSharePostData postData)
    {
        String name = postData.g;
        // With no g, or with a == 0 where g is never used, no cache file is involved.
        if (name == null || postData.a == 0)
        {
            return true;
        }
        // With c 1, a cache file is named only in the download case a == 2, b == 2. Its name is
        // the URL's last path segment, derived the same way as in onCreate.
        if (postData.c == 1)
        {
            if (postData.a != 2 || postData.b != 2)
            {
                return true;
            }
            name = name.substring(name.lastIndexOf("/") + 1);
        } else if (postData.c == 0) {
            // An absolute path is shared in place and never copied.
            if (name.startsWith("/"))
            {
                return true;
            }
        } else if (postData.c != 2) {
            // c values other than 0, 1 and 2 write no file.
            return true;
        }

        File base = new File(JKFile.GetPublicCachePath() + "/JKCache/JKShare/cache/");
        try {
            // The canonical path must start with the canonical folder plus a separator. So
            // "pics/a.png" passes, while "../a.png" resolves one level up and fails, and the
            // screen finishes without a share.
            return new File(base, name).getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so onCreate finishes the screen.
            return false;
        }
    }
}
