package com.calvedor.guess.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R.Drawable2;
import com.calvedor.R.Id;
import com.calvedor.R.Layout2;
import com.calvedor.guess.adpater.CommentListAdapter;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GuessItem;
import com.calvedor.guess.control.GSGoodListView;

import java.util.ArrayList;

public class GSAddCommentActivity extends GSBaseActivity {
	
	private JKImageView backView;
	JKViewSwitcher statusSwitcher;
	private Button sendButton;
	
	JKImageView headerView;
	
	private LinearLayout errorLayout;
	
	TextView awesomeNumView;
	EditText commentEdit;
	TextView commentNumView;
	TextView contentView;
	TextView timeView;
	
	JKTextView nickNameView;
	
	CommentListAdapter adapter;
	GSGoodListView listView;
	
	LinearLayout awesomeLayout;
	LinearLayout imageList1;
	LinearLayout imageList2;
	
	String itemId = "";
	
	ArrayList shareImages = new ArrayList();
	ArrayList comments = new ArrayList();
	
	GuessItem guessItem = new GuessItem();

	private final int pageSize = 10;
	int page = 1;
	
	boolean showKeyboard = false;
	
	final void refreshComments() {
		
		statusSwitcher.showChild(3);
		page = 1;
		RequestFactory.buildShowTimeDetailRequest(new CommentLoadCallback(this), itemId);
	}
	
	final void loadComments() {

		RequestFactory.buildShowCommentListRequest(new AddCommentCallback(this), itemId, page, pageSize);
	}
	
	@Override
	protected void initView(Bundle bundle) {
		setContentView(Layout2.guess_addcommentactivity);
		
		backView = (JKImageView) findViewById(Id.jkivBack);
		statusSwitcher = (JKViewSwitcher) findViewById(Id.jkvsStatus);
		headerView = (JKImageView) findViewById(Id.jkivHeader);
		nickNameView = (JKTextView) findViewById(Id.jktvNickName);
		timeView = (TextView) findViewById(Id.tvTime);
		contentView = (TextView) findViewById(Id.tvContent);
		awesomeNumView = (TextView) findViewById(Id.tvAwesomeNum);
		commentNumView = (TextView) findViewById(Id.tvCommentNum);
		awesomeLayout = (LinearLayout) findViewById(Id.vlAwesome);
		errorLayout = (LinearLayout) findViewById(Id.vlErrorStatus);
		
		shareImages.add((JKImageView) findViewById(Id.jkivShare1));
		shareImages.add((JKImageView) findViewById(Id.jkivShare2));
		shareImages.add((JKImageView) findViewById(Id.jkivShare3));
		shareImages.add((JKImageView) findViewById(Id.jkivShare4));
		shareImages.add((JKImageView) findViewById(Id.jkivShare5));
		shareImages.add((JKImageView) findViewById(Id.jkivShare6));
		shareImages.add((JKImageView) findViewById(Id.jkivShare7));
		shareImages.add((JKImageView) findViewById(Id.jkivShare8));
		shareImages.add((JKImageView) findViewById(Id.jkivShare9));
		
		imageList1 = (LinearLayout) findViewById(Id.vlImageList1);
		imageList2 = (LinearLayout) findViewById(Id.vlImageList2);
		
		sendButton = (Button) findViewById(Id.cbSend);
		commentEdit = (EditText) findViewById(Id.etComment);
		commentEdit.requestFocus();
		
		listView = (GSGoodListView) findViewById(Id.gsglList);
		adapter = new CommentListAdapter(this, comments);
		listView.setAdapter(adapter);
		
		headerView.configure(Drawable2.guess_guessindex_all_0, Drawable2.guess_guessindex_all_0, 100, 200);
		
		for (int i = 0; i < shareImages.size(); i++) {
			LayoutParams params = (LayoutParams) ((JKImageView)shareImages.get(i)).getLayoutParams();
			params.width = (JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(54)) / 5;
			params.height = (JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(54)) / 5;
			((JKImageView)shareImages.get(i)).setLayoutParams(params);
			((JKImageView)shareImages.get(i)).configure(Drawable2.guess_guessindex_all_0, Drawable2.guess_guessindex_all_0, 100, 200);
		}
		
		LayoutParams params = (LayoutParams) imageList1.getLayoutParams();
		params.height = (JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(54)) / 5;
		imageList1.setLayoutParams(params);
		
		LayoutParams params2 = (LayoutParams) imageList2.getLayoutParams();
		params2.height = (JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(54)) / 5;
		imageList2.setLayoutParams(params2);
	}

	@Override
	protected void initData(Bundle bundle) {
		if (!AppContext.isReady(this))
			return;
		
		refreshComments();
	}

	@Override
	protected void initListener() {
		backView.setOnClickListener(new AddCommentBackClickListener(this));
		
		for (int i = 0; i < 9; i++) {
			((JKImageView)shareImages.get(i)).setOnClickListener(new AddCommentImageClickListener(this, i));
		}
		
		awesomeLayout.setOnClickListener(new AddCommentSubmitClickListener(this));
		errorLayout.setOnClickListener(new CommentRefreshListener(this));
		listView.setRefreshListener(new CommentCallback(this));
		sendButton.setOnClickListener(new CommentSubmitListener(this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		itemId = getIntent().getStringExtra("ID");
		showKeyboard = getIntent().getBooleanExtra("Keyboard", false);
		
		super.onCreate(bundle);
	}
	
	@Override
	public void finish() {
		super.doFinish();
	}
}
