package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.control.JKImageView;
import com.dalbeto.util.AppContext;
import com.calvedor.res.Id;
import com.calvedor.res.Layout;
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
        nickNameText.setText(SessionManager.getInstance().getDescription().equals("")?
                SessionManager.getInstance().getUsername():SessionManager.getInstance().getDescription());
        moneyButton.setText("积分："+SessionManager.getInstance().getTotal());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(Layout.guess_usercenteractivity);
        backButton=(JKImageView)findViewById(Id.jkivBack);
        avatarView=(JKImageView)findViewById(Id.jkivUrl);
        nickNameText=(TextView)findViewById(Id.tvNickName);
        moneyButton=(Button)findViewById(Id.cbMoney);
        userDataLayout=(LinearLayout)findViewById(Id.vlUserData);
        messageButton=(JKImageView)findViewById(Id.jkivMessage);
        addressLayout=(LinearLayout)findViewById(Id.vlAddress);
        integralLayout=(LinearLayout)findViewById(Id.vlIntegral);
        myGuessLayout=(LinearLayout)findViewById(Id.vlMyGuess);
        myBuyLayout=(LinearLayout)findViewById(Id.vlMyBuy);
        myCollectLayout=(LinearLayout)findViewById(Id.vlMyCollect);
        signLayout=(LinearLayout)findViewById(Id.vlSign);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        if (AppContext.isNetworkAvailable(this))
        {
            avatarView.setImageHttp(SessionManager.getInstance().getBasePath());
        }
    }

    @Override
    protected void bindListeners() {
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
        super.closeActivity();
    }
}
