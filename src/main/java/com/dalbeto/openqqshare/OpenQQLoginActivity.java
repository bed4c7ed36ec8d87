/*
 * Runs an SDK login. The app id and scope list come from the launching intent, stored auth data
 * from LoginStore is applied first, and loginListener receives the outcome, including results
 * routed back through onActivityResult. After the first resume, each later resume schedules a
 * LoginTimeoutHandler message one second out. Pausing or pressing back removes that message, and
 * back also reports result code 2 to OpenQQAuthManager.
 */
package com.dalbeto.openqqshare;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.config.JKSystem;
import com.dalbeto.app.AppContext;
import com.dalbeto.openqqshare.store.LoginStore;
import com.dalbeto.openqqshare.bean.AuthData;

import java.util.ArrayList;

public class OpenQQLoginActivity extends JKBaseActivity
{
    String appId;
    ArrayList scopes;
    private Handler handler=new Handler();
    private boolean resumed = false;
    com.tencent.tauth.b loginListener = new OpenQQLoginListener(this);
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only request 10100 with result 10101 is handed to the SDK with the login listener; the
        // super call runs for every result.
        if (requestCode == 10100 && resultCode == 10101) {
            com.tencent.tauth.c.a(data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("AppID");
        // A recreated activity restores its id and finishes instead of starting a second login.
        if(savedInstanceState!=null)
        {
            appId = savedInstanceState.getString("AppID");
            finish();
            return;
        }
        AuthData authData = LoginStore.load();
        scopes = getIntent().getStringArrayListExtra("Scope");

        // Scopes are joined with commas, e.g. [a, b] gives "a,b".
        StringBuffer buffer = new StringBuffer();
        for(int loop=0;loop<scopes.size();loop++)
        {
            if(loop!=0)
            {
                buffer.append(",");
            }
            buffer.append((String)scopes.get(loop));
        }
        com.tencent.tauth.c mtencent = com.tencent.tauth.c.a(appId, AppContext.context);
        //设置认证信息
        if(authData!=null)
        {
            mtencent.a(authData.getOpenId());
            mtencent.a(authData.getAccessToken(),authData.getExpires());
        }
        mtencent.a(JKSystem.GetCurrentActivity(),buffer.toString(),loginListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeMessages(0);
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // The first resume comes straight after onCreate and only sets the flag; later ones arm
        // the one-second message.
        if (resumed) {
            handler = new LoginTimeoutHandler(this);
            handler.sendEmptyMessageDelayed(0,1000);
        } else {
            resumed = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("AppID",appId);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        handler.removeMessages(0);
        OpenQQAuthManager.getInstance().deliverResult(2,"登录取消",null);
    }


}
