/*
 * Share screen: the user fills up to nine image slots and a comment, then shares to a platform or
 * submits. Picking a picture spans lifecycle calls. awaitingChoice and selectIndex are
 * package-private beside the per-slot chooser listeners, each built with its slot index. onResume
 * passes JKFile's last choice to addImage, which downscales large pictures and records each slot's
 * file in imagePaths. That list, the two fields, the share id and the session credentials are
 * saved in onSaveInstanceState and read back in onCreate before base setup, so initData can
 * rebuild the slots.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.algorithm.JKPicture;
import com.dalbeto.algorithm.RandomUtil;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKImageView;
import com.dalbeto.holder.IntHolder;
import com.calvedor.guess.config.ShareDispatcher;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.R;

import java.util.ArrayList;

public class GSShareActivity extends GSBaseActivity {
	private JKImageView backButton;
	private JKImageView wechatButton, qzoneButton;
	EditText commentInput;
	private Button submitButton;
	/**
	 * Nine slots in layout order, filled in initViews; slot i here matches entry i of imagePaths.
	 */
	private ArrayList imageViews = new ArrayList();

	/**
	 * One path per filled slot, in slot order; replaced by the saved list when the activity is
	 * recreated.
	 */
	ArrayList imagePaths = new ArrayList();

	String shareId = "";

	int selectIndex = 0;
	IntHolder chooser = new IntHolder(0);
	/**
	 * While true, the next onResume takes the last picked file into slot selectIndex; it is
	 * cleared before reading so the same choice is not added again on a later resume.
	 */
	boolean awaitingChoice = false;

	private final int emptyIndex = 0;
	
	void shareTo(int platform)
	{
		// If Share.png is missing, the launcher drawable is encoded and written there first, so
		// the share call is given that path after a file has been written to it. Both branches
		// pass the same fixed title, the current comment text and the same link.
		if (shareImageExists()) {
			ShareDispatcher
					.share(platform,
							"疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。",
							commentInput.getText().toString(), JKFile.GetPublicCachePath() + "/Share/Share.png", "http://www.guessgame.example/", null);
		} else {
			JKFile.WriteFile(JKFile.GetPublicCachePath() + "/Share/Share.png",
					JKConvert.toByteArray(BitmapFactory.decodeResource(getResources(), R.drawable.guess_launcher_all_0),
							-1));
			ShareDispatcher
					.share(platform,
							"疯狂竞猜，猜中拿走。考验人品，挑战运气，竞猜奖品天天送。",
							commentInput.getText().toString(), JKFile.GetPublicCachePath() + "/Share/Share.png", "http://www.guessgame.example/", null);
			
		}
	}

	public GSShareActivity() {
	}

	void addImage(String path) {
		Point size = JKPicture.GetBitmapSizeOnly(path);
		// images larger than 1280 pixels on a side are scaled down
		float base = 1;
		if (size.x > 1280) {
			base = Math.max(size.x / 1280.0f, 1);
		}
		if (size.y > 1280) {
			base = Math.max(size.y / 1280.0f, base);
		}
		// At base 1 the source file itself is shown and recorded; no copy is written.
		if (base == 1) {
			((JKImageView) imageViews.get(selectIndex)).setImagePath(path);
			if (imagePaths.size() > selectIndex) {
				imagePaths.set(selectIndex, path);
			} else {
				imagePaths.add(path);
			}
		} else {
			// The scaled copy is saved under /User/ in the public cache with a 32-digit random
			// name, and that new file, not the source path, goes into imagePaths.
			Bitmap realBitmap = JKPicture.Scale(
					JKPicture.LoadBitmap(path), size.x / base,
					size.y / base, false);
			String fileName = JKFile.GetPublicCachePath() + "/User/"
					+ RandomUtil.randomDigits(32);
			((JKImageView) imageViews.get(selectIndex))
					.setImageBitmap(realBitmap);
			JKFile.WriteFile(fileName, JKConvert.toByteArray(realBitmap));
			// Replaces the slot's entry when the list already reaches it; otherwise the path is
			// appended to the end of the list.
			if (imagePaths.size() > selectIndex) {
				imagePaths.set(selectIndex, fileName);
			} else {
				imagePaths.add(fileName);
			}
		}
		// Reveals the next slot as the place for another picture; after the last slot (index 8)
		// there is none.
		if (selectIndex + 1 < imageViews.size()) {
			((JKImageView) imageViews.get(selectIndex + 1))
					.setVisibility(View.VISIBLE);
		}
	}

	private boolean shareImageExists() {
		return JKFile.IsExists(JKFile.GetPublicCachePath()
				+ "/Share/Share.png");
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.guess_shareactivity);
		backButton = (JKImageView) findViewById(R.id.jkivBack);
		imageViews.add((JKImageView) findViewById(R.id.jkivUpload1));
		imageViews.add((JKImageView) findViewById(R.id.jkivUpload2));
		imageViews.add((JKImageView) findViewById(R.id.jkivUpload3));
		imageViews.add((JKImageView) findViewById(R.id.jkivUpload4));
		imageViews.add((JKImageView) findViewById(R.id.jkivUpload5));
		imageViews.add((JKImageView) findViewById(R.id.jkivUpload6));
		imageViews.add((JKImageView) findViewById(R.id.jkivUpload7));
		imageViews.add((JKImageView) findViewById(R.id.jkivUpload8));
		imageViews.add((JKImageView) findViewById(R.id.jkivUpload9));
		commentInput = (EditText) findViewById(R.id.etComment);
		wechatButton = (JKImageView) findViewById(R.id.jkivShareWechat);
		qzoneButton = (JKImageView) findViewById(R.id.jkivShareQZone);
		
		submitButton = (Button) findViewById(R.id.cbSubmit);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Lays the slots out on a 24-unit grid. One unit is (x of JKSystem.GetScreenOrientation(1)
		// minus 30dp in pixels) / 24. Each slot is 4x4 units with a 1-unit top margin, and slots 0
		// and 5 start a row with no left margin, so five slots plus four gaps fill 24 units. For
		// 750 px with 30dp = 90 px, one unit is 27.5 px and each square is 110 px.
		for (int i = 0; i < 9; i++) {
			float dip = (JKSystem.GetScreenOrientation(1).x - JKConvert
					.DipToPx(30)) / 24.0f;
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ((JKImageView) imageViews
					.get(i)).getLayoutParams();
			param.width = (int) ((dip * 4));
			param.height = (int) ((dip * 4));
			param.topMargin = (int) dip;
			if (i != 0 && i != 5) {
				param.leftMargin = (int) dip;
			} else {
				param.leftMargin = 0;
			}
			((JKImageView) imageViews.get(i)).setVisibility(View.GONE);
			// Slots holding a path show that image, the slot at index imagePaths.size() is shown
			// empty for the next picture, and the rest stay GONE. With two paths, slots 0 and 1
			// show images, slot 2 is empty and slots 3 to 8 are hidden.
			if (imagePaths.size() > i) {
				((JKImageView) imageViews.get(i)).setVisibility(View.VISIBLE);
				((JKImageView) imageViews.get(i)).setImagePath((String) imagePaths
						.get(i));
			} else if (imagePaths.size() == i) {
				((JKImageView) imageViews.get(i)).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void finish() {
		super.finishSlideRight();
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(new ShareBackClickListener(this));
		wechatButton.setOnClickListener(new ShareImageOneClickListener(this));
		qzoneButton.setOnClickListener(new ShareImageTwoClickListener(this));
		submitButton.setOnClickListener(new ShareSubmitClickListener(this));

		// Each slot's listener is given that slot's own index.
		for (int i = 0; i < imageViews.size(); i++) {
			((JKImageView) imageViews.get(i))
					.setOnClickListener(new SharePictureChooserClickListener(this, i));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A child started with request code 0 that returns RESULT_OK closes this screen too.
		if (resultCode == RESULT_OK && requestCode == 0) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		shareId = getIntent().getStringExtra("ID");
		// Opened from the main screen there is no goods id; the upload sends the empty default.
		if (shareId == null) shareId = "";
		// Restored before super.onCreate so the base setup already sees the saved paths and
		// selection, and the stored credentials are handed back to SessionManager.saveLogin. The
		// keys match those written in onSaveInstanceState.
		if (savedInstanceState != null) {
			SessionManager.getInstance().saveLogin(savedInstanceState.getString("User"),
					savedInstanceState.getString("Password"),
					savedInstanceState.getString("Token"));
			imagePaths = savedInstanceState.getStringArrayList("ChoicePath");
			awaitingChoice = savedInstanceState.getBoolean("Recycle");
			selectIndex = savedInstanceState.getInt("Select");
			shareId = savedInstanceState.getString("ID");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy and clears the image of every slot.
		for (int i = 0; i < imageViews.size(); i++) {
			((JKImageView) imageViews.get(i)).clearImage();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// A pending choice is applied only once; a null last choice leaves the slots unchanged.
		if (awaitingChoice) {
			awaitingChoice = false;
			if (JKFile.GetLastChoice() != null) {
				addImage(JKFile.GetLastChoice());
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("ChoicePath", imagePaths);
		outState.putBoolean("Recycle", awaitingChoice);
		outState.putInt("Select", selectIndex);
		// Credentials are saved alongside the image state so onCreate can give them back to
		// SessionManager when the activity is recreated.
		outState.putString("User", SessionManager.getInstance().getUsername());
		outState.putString("Password", SessionManager.getInstance()
				.getPassword());
		outState.putString("Token", SessionManager.getInstance().getToken());

		outState.putString("ID", shareId);
	}
}
