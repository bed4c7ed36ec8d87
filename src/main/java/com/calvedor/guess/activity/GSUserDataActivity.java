/*
 * Shows and edits the session user's profile. Credentials and a recycle flag are saved in the
 * instance state bundle and restored before super.onCreate, so the session is back before the base
 * class sets up the screen. initData fills fields from SessionManager, and refreshStatus then
 * fetches server data behind the status switcher. uploadAvatar turns a picture into a round PNG in
 * the cache, shows it and uploads it. onResume resumes that upload after recreation when
 * recycleFlag is true.
 */
package com.calvedor.guess.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.algorithm.JKPicture;
import com.dalbeto.algorithm.RandomUtil;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.StringUtil;
import com.calvedor.guess.manager.SessionManager;

/*用户信息界面*/
public class GSUserDataActivity extends GSBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session is restored before super.onCreate runs. Any setup the base class triggers
        // from there then reads the saved user, password and token.
        if (savedInstanceState != null)
        {
            // Restoring recycleFlag lets onResume pick up a pending avatar upload after the
            // activity is recreated.
            recycleFlag=savedInstanceState.getBoolean("Recycle");
            SessionManager.getInstance().saveLogin(savedInstanceState.getString("User"),
                    savedInstanceState.getString("Password"),savedInstanceState.getString("Token"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read in onCreate: User, Recycle, Password and Token.
        savedInstanceState.putString("User",SessionManager.getInstance().getUsername());
        savedInstanceState.putBoolean("Recycle",recycleFlag);
        savedInstanceState.putString("Password",SessionManager.getInstance().getPassword());
        savedInstanceState.putString("Token",SessionManager.getInstance().getToken());
    }

    /**
     * When this is true at resume, onResume clears it and uploads the last file choice, if there
     * is one.
     */
    boolean recycleFlag=false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // avatarView is null if initViews never ran, so the check avoids a NullPointerException
        // when the activity is destroyed early.
        if (avatarView!=null)
        {
            avatarView.clearImage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The nickname is read again on each resume. Unlike the user center, an empty description
        // stays empty here.
        nickNameText.setText(SessionManager.getInstance().getDescription());
        if (recycleFlag)
        {
            // The flag is cleared before the upload, so a later resume does not upload the same
            // file again.
            recycleFlag=false;
            // A null last choice means no file was picked, and nothing is uploaded.
            if (JKFile.GetLastChoice()!=null)
            {
                uploadAvatar(JKFile.GetLastChoice());
            }
        }
    }

    void uploadAvatar(String path){

        // Only the image bounds are read here. Half the width is passed for rounding, so a width
        // of 400 gives 200.
        Point size= JKPicture.GetBitmapSizeOnly(path);

        //裁成圆形头像
        Bitmap bitmap= JKPicture.LoadBitmap(path);
        bitmap=JKPicture.SetRoundBitmap(bitmap,size.x/2);
        // The path parameter is reused for the output file: a 32-digit random name under the
        // public cache's User folder. Each upload writes a new file and does not replace the last
        // one.
        path=JKFile.GetPublicCachePath()+"/User/"+RandomUtil.randomDigits(32)+".png";

        // The round bitmap is shown before the upload, so the view changes even if the upload
        // later fails.
        avatarView.setImageBitmap(bitmap);

        // The file must be written before the request is built, because the request gets only the
        // path.
        JKFile.WriteFile(path, JKConvert.toByteArray(bitmap, -1));

        loadingDialog.setMessage("正在上传头像...");
        loadingDialog.show();

        // UserDataUploadCallback handles the upload reply.
        RequestFactory.buildUploadHeadImageRequest(new UserDataUploadCallback(this),path);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_userdataactivity);
        backButton=(JKImageView)findViewById(R.id.jkivBack);
        errorStatusLayout=(LinearLayout)findViewById(R.id.vlErrorStatus);
        phoneText=(TextView)findViewById(R.id.tvPhonenumber);
        sexText=(TextView)findViewById(R.id.tvSexy);
        sexLayout=(LinearLayout)findViewById(R.id.vlSexy);
        urlLayout=(LinearLayout)findViewById(R.id.vlUrl);
        avatarView=(JKImageView)findViewById(R.id.jkivUrl);
        nickNameText=(TextView)findViewById(R.id.tvNickName);
        statusSwitcher=(JKViewSwitcher)findViewById(R.id.jkvsStatus);
        salaryLayout=(LinearLayout)findViewById(R.id.vlSalary);
        salaryText=(TextView)findViewById(R.id.tvSalary);
        ageText=(TextView)findViewById(R.id.tvAge);
        ageLayout=(LinearLayout)findViewById(R.id.vlAge);
        replacePasswordLayout=(LinearLayout)findViewById(R.id.vlReplacePassword);
        nickNameLayout=(LinearLayout)findViewById(R.id.vlNickName);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        phoneText.setText(StringUtil.formatMobile(SessionManager.getInstance().getUsername()));
        // Level 1 sets the male text and level 2 the female text. Any other value leaves sexText
        // as the layout set it.
        if (SessionManager.getInstance().getLevel()==1)
        {
            sexText.setText("男");
        }
        else if (SessionManager.getInstance().getLevel()==2)
        {
            sexText.setText("女");
        }
        // These values come from the local session, and refreshStatus then asks the server for
        // current data.
        avatarView.setImageHttp(SessionManager.getInstance().getBasePath());
        ageText.setText(SessionManager.getInstance().getTitle());
        salaryText.setText(SessionManager.getInstance().getSummary());
        refreshStatus();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new UserDataCloseListener(this));
        errorStatusLayout.setOnClickListener(new UserDataRefreshListener(this));
        sexLayout.setOnClickListener(new GenderPickerClickListener(this));
        salaryLayout.setOnClickListener(new SalaryPickerClickListener(this));
        ageLayout.setOnClickListener(new AgePickerClickListener(this));
        urlLayout.setOnClickListener(new AvatarPickerClickListener(this));
        replacePasswordLayout.setOnClickListener(new OpenReplacePasswordListener(this));
        nickNameLayout.setOnClickListener(new OpenReplaceNicknameListener(this));
    }

    /**
     * Shows switcher child 3 while the request runs, and UserDataUpdateCallback handles the reply.
     * initData calls this, and it can be called again later.
     */
    final void refreshStatus(){
        statusSwitcher.showChild(3);
        RequestFactory.buildSpecificRequest(new UserDataUpdateCallback(this));
    }

    private TextView phoneText;
    /**
     * sexText, salaryText, ageText and statusSwitcher are package-private, unlike the other views,
     * so other classes in this package can reach them.
     */
    TextView sexText;
    TextView salaryText;
    TextView ageText;
    private LinearLayout sexLayout;
    private LinearLayout salaryLayout;
    private LinearLayout ageLayout;
    private JKImageView backButton;
    private LinearLayout replacePasswordLayout;
    private LinearLayout nickNameLayout;
    private LinearLayout urlLayout;
    private JKImageView avatarView;
    private TextView nickNameText;
    JKViewSwitcher statusSwitcher;
    private LinearLayout errorStatusLayout;


    @Override
    public void finish() {
        // Any call to finish on this activity goes to the base class's slide-right exit.
        super.finishSlideRight();
    }

}
