/*
 * Dialog-styled activity that shows one child of a view switcher, chosen by the Type extra, with a
 * single button handled by LifeDialogOkListener. onCreate reads Type before calling
 * super.onCreate, then widens the window to the screen width and lets an outside touch close it.
 * Closing uses a scale-down transition.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;

public class GSLifeDialog extends GSBaseActivity {
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_lifedialog);
        viewSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
        shareButton = (Button) findViewById(R.id.cbShare);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (AppContext.isReady(this)) {//显示由索引指定的子视图
            viewSwitcher.showChild(lifeType);
        }
    }

    @Override
    public void finish() {//动画
        super.finishWithTransition(R.anim.null_enter_200, R.anim.scalesmall_exiy_200);
    }

    @Override
    protected void initListeners() {//分享/确定
        shareButton.setOnClickListener(new LifeDialogOkListener(this));

    }

    private JKViewSwitcher viewSwitcher;
    private Button shareButton;
    /**
     * Index passed to showChild in initData.
     */
    private int lifeType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lifeType = getIntent().getIntExtra("Type", 0); //获取值，默认为0，如果数据中取得了值，就用该值
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = getWindow().getAttributes();//宽度铺满屏幕，点击外部时结束activity
        lp.width = JKSystem.GetScreenOrientation(1).x;
        getWindow().setAttributes(lp);
        setFinishOnTouchOutside(true);
    }
}
