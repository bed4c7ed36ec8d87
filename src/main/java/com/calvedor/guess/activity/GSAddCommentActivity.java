/*
 * Shows one item's detail with its comments and a box for posting a new comment. onCreate reads
 * the item id and a keyboard flag, and initViews sizes a grid of nine share images. initData
 * triggers refreshComments, which resets paging and asks RequestFactory for the item detail.
 * loadComments fetches one page of comments into the comments list that the adapter displays. The
 * callbacks and listeners are given this activity and work on its package-visible fields.
 */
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
import com.calvedor.R;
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
	
	/**
	 * Item id from the "ID" extra; both the detail request and the comment list request are keyed
	 * by it.
	 */
	String itemId = "";
	
	/**
	 * Holds the nine share images in layout order, so index i here matches the index given to each
	 * click listener.
	 */
	ArrayList shareImages = new ArrayList();
	/**
	 * Shared with the adapter, so this list is what the list view displays.
	 */
	ArrayList comments = new ArrayList();
	
	GuessItem guessItem = new GuessItem();

	private final int pageSize = 10;
	/**
	 * One-based page for the comment list; refreshComments puts it back to 1 before a new load.
	 */
	int page = 1;
	
	/**
	 * From the "Keyboard" extra; false when the extra is absent.
	 */
	boolean showKeyboard = false;
	
	/**
	 * Switches the status view to child 3, resets paging and requests the item detail. The page is
	 * reset first so that a later comment load starts again at page 1.
	 */
	final void refreshComments() {
		
		statusSwitcher.showChild(3);
		page = 1;
		RequestFactory.buildShowTimeDetailRequest(new CommentLoadCallback(this), itemId);
	}
	
	final void loadComments() {

		// Uses the current page and the fixed page size of 10; page itself is not changed here.
		RequestFactory.buildShowCommentListRequest(new AddCommentCallback(this), itemId, page, pageSize);
	}
	
	@Override
	protected void initViews(Bundle bundle) {
		setContentView(R.layout.guess_addcommentactivity);
		
		backView = (JKImageView) findViewById(R.id.jkivBack);
		statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
		headerView = (JKImageView) findViewById(R.id.jkivHeader);
		nickNameView = (JKTextView) findViewById(R.id.jktvNickName);
		timeView = (TextView) findViewById(R.id.tvTime);
		contentView = (TextView) findViewById(R.id.tvContent);
		awesomeNumView = (TextView) findViewById(R.id.tvAwesomeNum);
		commentNumView = (TextView) findViewById(R.id.tvCommentNum);
		awesomeLayout = (LinearLayout) findViewById(R.id.vlAwesome);
		errorLayout = (LinearLayout) findViewById(R.id.vlErrorStatus);
		
		shareImages.add((JKImageView) findViewById(R.id.jkivShare1));
		shareImages.add((JKImageView) findViewById(R.id.jkivShare2));
		shareImages.add((JKImageView) findViewById(R.id.jkivShare3));
		shareImages.add((JKImageView) findViewById(R.id.jkivShare4));
		shareImages.add((JKImageView) findViewById(R.id.jkivShare5));
		shareImages.add((JKImageView) findViewById(R.id.jkivShare6));
		shareImages.add((JKImageView) findViewById(R.id.jkivShare7));
		shareImages.add((JKImageView) findViewById(R.id.jkivShare8));
		shareImages.add((JKImageView) findViewById(R.id.jkivShare9));
		
		imageList1 = (LinearLayout) findViewById(R.id.vlImageList1);
		imageList2 = (LinearLayout) findViewById(R.id.vlImageList2);
		
		sendButton = (Button) findViewById(R.id.cbSend);
		commentEdit = (EditText) findViewById(R.id.etComment);
		// Focus goes to the comment box as soon as the views exist.
		commentEdit.requestFocus();
		
		listView = (GSGoodListView) findViewById(R.id.gsglList);
		adapter = new CommentListAdapter(this, comments);
		listView.setAdapter(adapter);
		
		headerView.configure(R.drawable.guess_guessindex_all_0, R.drawable.guess_guessindex_all_0, 100, 200);
		
		for (int i = 0; i < shareImages.size(); i++) {
			LayoutParams params = (LayoutParams) ((JKImageView)shareImages.get(i)).getLayoutParams();
			// Each share image becomes a square whose side is the x value from
			// GetScreenOrientation(1) minus 54dp, divided by 5 with integer division. With x at
			// 1080 and 54dp at 162px, the side is 918 / 5 = 183px.
			params.width = (JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(54)) / 5;
			params.height = (JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(54)) / 5;
			((JKImageView)shareImages.get(i)).setLayoutParams(params);
			((JKImageView)shareImages.get(i)).configure(R.drawable.guess_guessindex_all_0, R.drawable.guess_guessindex_all_0, 100, 200);
		}
		
		// Both image rows get the same height as one image, so each row is exactly one cell tall.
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
	protected void initListeners() {
		backView.setOnClickListener(new AddCommentBackClickListener(this));
		
		// The bound of 9 matches the nine images added in initViews; changing that count means
		// changing this loop too.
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
		super.finishSlideRight();
	}
}
