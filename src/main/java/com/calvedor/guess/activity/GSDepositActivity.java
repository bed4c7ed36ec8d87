/*
 * Form screen for submitting exchange details, where the Intent's "Type" extra decides which input
 * rows show. onCreate stores the type before super.onCreate, so initData can read it. Type 2 sets
 * the name text and hides the account row, type 3 sets it and hides the phone row, and any other
 * value leaves both rows and the name text unchanged. Back and submit are handled by listener
 * objects that receive this activity.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKEditText;
import com.dalbeto.control.JKImageView;
import com.calvedor.R;

/**
 * 兑换信息提交界面。
 */
public class GSDepositActivity extends GSBaseActivity {
    /**
     * 返回键
     */
    private JKImageView backButton;
    /**
     * 兑换名称文字
     */
    private TextView nameText;
    /**
     * 手机号码布局
     */
    private LinearLayout phoneLayout;
    /**
     * 账号布局
     */
    private LinearLayout accountLayout;
    /**
     * 真实姓名输入框
     */
    EditText nameEdit;
    /**
     * 账号输入框
     */
    EditText accountEdit;
    /**
     * 手机号码输入框
     */
    JKEditText phoneEdit;
    /**
     * 提交按钮
     */
    private Button submitButton;
    /**
     * 兑换类型
     */
    int depositType = 0;

    /**
     * 初始化界面
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.guess_depositactivity);

        backButton = (JKImageView)this.findViewById(R.id.jkivBack);
        nameText = (TextView)this.findViewById(R.id.tvName);
        phoneLayout = (LinearLayout)this.findViewById(R.id.vlPhone);
        accountLayout = (LinearLayout)this.findViewById(R.id.vlAccount);
        nameEdit = (EditText)this.findViewById(R.id.etName);
        accountEdit = (EditText)this.findViewById(R.id.etAccount);
        phoneEdit = (JKEditText)this.findViewById(R.id.jketPhone);
        submitButton = (Button)this.findViewById(R.id.cbSubmit);
    }

    /**
     * 初始化数据
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if(AppContext.isReady(this)) {
            // For example, type 2 sets the 30-yuan phone-credit text and hides the account row.
            switch (depositType) {
                case 2:
                    nameText.setText("30元话费");
                    accountLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    nameText.setText("50元现金");
                    phoneLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        // Both listeners get this activity and rely on the views set in initViews.
        backButton.setOnClickListener(new DepositFinishClickListener(this));
        submitButton.setOnClickListener(new DepositSubmitClickListener(this));
    }

    /**
     * 初始化Activity，读取兑换类型后调用父类初始化。
     * @param savedInstanceState 前一次过程状态数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The type defaults to 0 when the extra is missing, which leaves both input rows visible.
        depositType = this.getIntent().getIntExtra("Type", 0);

        super.onCreate(savedInstanceState);
    }
}
