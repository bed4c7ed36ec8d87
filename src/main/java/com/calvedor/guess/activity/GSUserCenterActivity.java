/*
 * Shows the user center from SessionManager data. The avatar is loaded once in initData. The
 * display name and points are rewritten on every onResume, so they follow the session each time
 * the screen returns. Each row or button gets a listener that holds this activity. The view fields
 * are assigned only in initViews, so it must run before initData, initListeners and onResume,
 * which all read them.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.app.AppContext;
import com.calvedor.R;
import com.calvedor.guess.manager.SessionManager;

/*用户中心界面*/
public class GSUserCenterActivity extends GSBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty description falls back to the username. For example, with description "" and
        // username user01, user01 is shown. Because equals is called on the result, getDescription
        // must not return null.
        nickNameText.setText(SessionManager.getInstance().getDescription().equals("")?
                SessionManager.getInstance().getUsername():SessionManager.getInstance().getDescription());
        // The points label is rebuilt from getTotal on each resume, so a total changed elsewhere
        // in the session shows when the user comes back.
        moneyButton.setText("积分："+SessionManager.getInstance().getTotal());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_usercenteractivity);
        backButton=(JKImageView)findViewById(R.id.jkivBack);
        avatarView=(JKImageView)findViewById(R.id.jkivUrl);
        nickNameText=(TextView)findViewById(R.id.tvNickName);
        moneyButton=(Button)findViewById(R.id.cbMoney);
        userDataLayout=(LinearLayout)findViewById(R.id.vlUserData);
        messageButton=(JKImageView)findViewById(R.id.jkivMessage);
        addressLayout=(LinearLayout)findViewById(R.id.vlAddress);
        integralLayout=(LinearLayout)findViewById(R.id.vlIntegral);
        myGuessLayout=(LinearLayout)findViewById(R.id.vlMyGuess);
        myBuyLayout=(LinearLayout)findViewById(R.id.vlMyBuy);
        myCollectLayout=(LinearLayout)findViewById(R.id.vlMyCollect);
        signLayout=(LinearLayout)findViewById(R.id.vlSign);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The avatar is requested only when AppContext.isReady returns true for this activity.
        // Otherwise it is not set here.
        if (AppContext.isReady(this))
        {
            avatarView.setImageHttp(SessionManager.getInstance().getBasePath());
        }
    }

    @Override
    protected void initListeners() {
        // These listeners need every field from initViews. A view missing from the layout would
        // leave its field null and throw a NullPointerException here.
        backButton.setOnClickListener(new UserCenterCloseListener(this));
        userDataLayout.setOnClickListener(new OpenUserDataListener(this));
        messageButton.setOnClickListener(new OpenMessageListener(this));
        addressLayout.setOnClickListener(new OpenAddressListener(this));
        integralLayout.setOnClickListener(new OpenBuyIntegralListener(this));
        myGuessLayout.setOnClickListener(new OpenMyGuessListener(this));
        myBuyLayout.setOnClickListener(new OpenMyBuyListener(this));
        myCollectLayout.setOnClickListener(new OpenMyCollectListener(this));
        signLayout.setOnClickListener(new OpenSignListener(this));
    }

    /**
     * View references that stay null until initViews assigns them.
     */
    private JKImageView backButton;
    private JKImageView avatarView;
    private TextView nickNameText;
    private Button moneyButton;
    private LinearLayout userDataLayout;
    private JKImageView messageButton;
    private LinearLayout addressLayout;
    private LinearLayout integralLayout;
    private LinearLayout myGuessLayout;
    private LinearLayout myBuyLayout;
    private LinearLayout myCollectLayout;
    private LinearLayout signLayout;

    @Override
    public void finish() {
        // Any call to finish on this activity goes to the base class's slide-right exit instead.
        super.finishSlideRight();
    }
}
