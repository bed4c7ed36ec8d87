/*
 * Shows the discount passed in the intent as a large number followed by a smaller "折", in a
 * dialog-like screen with a buy button, an underlined "again" text and a background that each have
 * their own click listener. The discount is read before super.onCreate, and the window is
 * stretched to screen width after it.
 */
package com.calvedor.guess.activity;

import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKFrameLayout;
import com.dalbeto.app.AppContext;
import com.calvedor.R;

import java.util.ArrayList;

public class GSDiscountDialog extends GSBaseActivity {
	private JKFrameLayout frameLayout;
	private Button buyButton;
	private TextView discountText;
	private TextView againText;
	private String discount = "";
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_discountdialog);
		
		buyButton = (Button)findViewById(R.id.cbBuy);
		discountText = (TextView)findViewById(R.id.tvDiscount);
		againText = (TextView)findViewById(R.id.tvAgain);
		frameLayout = (JKFrameLayout)findViewById(R.id.jkvfBg);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (AppContext.isReady(this) == true){
			againText.getPaint().setUnderlineText(true);
			ArrayList<String> list = new ArrayList<String>();
			ArrayList<AbsoluteSizeSpan> listSpan = new ArrayList<AbsoluteSizeSpan>();
			// The two lists are paired by position: the discount text gets 55 sp and "折" gets 20
			// sp, so for "8" the number shows large and "折" small beside it.
			list.add(discount);
			list.add("折");
			listSpan.add(new AbsoluteSizeSpan(JKConvert.SpToPx(55)));
			listSpan.add(new AbsoluteSizeSpan(JKConvert.SpToPx(20)));
			discountText.setText(JKConvert.MakeSpannableString(list, listSpan));
		}
	}

	@Override
	protected void initListeners() {
		againText.setOnClickListener(new CloseDialogClickListener(this));
		buyButton.setOnClickListener(new ConfirmDialogClickListener(this));
		frameLayout.setOnClickListener(new CancelDialogClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		this.discount = getIntent().getStringExtra("Discount");
		
		super.onCreate(savedInstanceState);
		
		WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is set once the base onCreate has run, and setFinishOnTouchOutside closes the
        // screen on a touch outside its window.
        lp.width = JKSystem.GetScreenOrientation(1).x;
        getWindow().setAttributes(lp);
        this.setFinishOnTouchOutside(true);
	}
	
	public void finish() {
       // Closes with the given enter and exit animations instead of the default transition.
       super.finishWithTransition(R.anim.null_enter_200, R.anim.scalesmall_exiy_200);
    }

}
