/*
 * Presents the outcome of one price guess as a dialog-styled activity whose content is one child
 * of a view switcher, picked in initData from the extras that onCreate copies into fields. The
 * chosen branch also sets the texts of the shared buttons and gives them listeners, so the same
 * two buttons do different things for each outcome. showExchangeDialog and showResult are the
 * follow-up steps: one switches to an exchange page or a buy-points page by comparing the session
 * total with credit, and the other disables the pressed button and requests the result for
 * guessId. finish reports an update back to the caller only after the finish flag is set.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.app.AppContext;
import com.dalbeto.config.ConfigFile;
import com.dalbeto.config.JKSystem;
import com.dalbeto.control.JKGridView;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.sequence.SequencePlayer;
import com.dalbeto.sequence.TaskManager;
import com.dalbeto.sequence.action.MusicTask;
import com.dalbeto.holder.BooleanHolder;
import com.dalbeto.holder.IntHolder;
import com.calvedor.guess.config.NetworkHelper;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.R;

public class GSGuessDialog extends GSBaseActivity {
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_guessdialog);

        viewSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);

        loginButton = (Button) findViewById(R.id.cbLogin0);
        registerButton = (Button) findViewById(R.id.cbRegister0);

        descriptionView = (TextView) findViewById(R.id.tvDescription1);
        tipsView1 = (TextView) findViewById(R.id.tvTips1);

        buttonOne = (Button) findViewById(R.id.cbButtonOne1);
        buttonTwo = (Button) findViewById(R.id.cbButtonTwo1);

        failTypeView = (TextView) findViewById(R.id.tvFailType);
        failTypeImage = (JKImageView) findViewById(R.id.jkivFailType);

        sureLayout = (LinearLayout) findViewById(R.id.vlSure);
        creditView = (TextView) findViewById(R.id.tvCredit);
        showButton3 = (Button) findViewById(R.id.cbShow3);
        buyButton3 = (Button) findViewById(R.id.cbBuy3);

        descriptionView4 = (TextView) findViewById(R.id.tvDescription4);

        exchangeButton = (Button) findViewById(R.id.cbExchange4);
        backButton4 = (Button) findViewById(R.id.cbBack4);

        tipsView = (TextView) findViewById(R.id.tvtips5);

        backButton5 = (Button) findViewById(R.id.cbBack5);
        buyButton5 = (Button) findViewById(R.id.cbBuy5);

        resultView = (TextView) findViewById(R.id.tvResult6);
        backButton6 = (Button) findViewById(R.id.cbBack6);
        recordGridView = (JKGridView) findViewById(R.id.jkgvRecord);
        recordDescriptionView = (TextView) findViewById(R.id.tvDescription3);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When AppContext.isReady returns false nothing below runs, so no page is chosen and none
        // of the per-outcome listeners are attached.
        if (AppContext.isReady(this)) {
            // The branches are tested in order and only the first match runs, so a logged-out user
            // sees child 0 even when Success was passed as true.
            if (SessionManager.getInstance().isLoggedIn() == false) {  //不登陆的状态
                viewSwitcher.showChild(0);
                NetworkHelper.getInstance().onEvent("guess_guess", "游客竞猜");
            } else if (success == true) {  //中奖了
                // The enable flag is false only when the GUESS_SOUND entry of the cached config
                // file equals "0"; the winning clip is queued on a sequence player that is added
                // to a new task manager.
                ConfigFile config = new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
                TaskManager tm = new TaskManager(null);
                SequencePlayer sp = new SequencePlayer();
                IntHolder index = new IntHolder(0);
                BooleanHolder enable = new BooleanHolder(!config.get("GUESS_SOUND").equals("0"));
                sp.addTask(new MusicTask(AppContext.context, "guess_right_all.mp3", index, enable, true, 2));
                tm.addTask(sp);
                NetworkHelper.getInstance().onEvent("guess_guess", "竞猜中奖");
                viewSwitcher.showChild(2);
                sureLayout.setOnClickListener(new ShareResultClickListener(this));
            } else if (freeGuessCount > 0) {  //不中奖，还有免费次数
                // Reached only when the guess failed and freeGuessCount is positive; for example,
                // 2 remaining tries gives a tip ending in 还剩2次机会.
                viewSwitcher.showChild(1);
                //延迟3秒
                Handler hander = new FinishHandler(this);
                hander.sendEmptyMessageDelayed(0, 3000);
                NetworkHelper.getInstance().onEvent("guess_guess", "竞猜没中奖");
                buttonOne.setText("继续玩");
                buttonTwo.setText("猜别的");
                // Only failType 0 reads as too high; any other value, including -1, reads as too
                // low.
                descriptionView.setText("你猜" + (failType == 0 ? "高" : "低") + "了一点哦，继续加油，大奖就是你的啦");
                tipsView1.setText("坚持就是胜利！还剩" + freeGuessCount + "次机会");

                // If the measured tip text is wider than the screen width minus 130 dp, it is
                // left-aligned (Gravity.LEFT is 3) so it wraps from the start; otherwise it is
                // centered (Gravity.CENTER is 17). The next two branches repeat this check after
                // changing the tip.
                if (tipsView1.getPaint().measureText(tipsView1.getText().toString()) > JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(130)) {
                    tipsView1.setGravity(3);
                } else {
                    tipsView1.setGravity(17);
                }

                if (failType == 0) {
                    failTypeView.setText("高了点");
                    failTypeImage.setImageResource(R.drawable.guess_pricehigh_all_0);
                } else {
                    failTypeView.setText("低了点");
                    failTypeImage.setImageResource(R.drawable.guess_pricelow_all_0);
                }

                buttonOne.setOnClickListener(new CancelClickListener(this, hander));
                buttonTwo.setOnClickListener(new BackClickListener2(this, hander));
            } else if (freeGuessCount == 0 && moneyGuess == true) {  //竞猜用完次数了
                if (failType == -1) {  //对于信用不足需要用积分竞猜时.
                    // showExchangeDialog picks between the exchange page and the buy-points page
                    // using the user's total.
                    showExchangeDialog();
                } else {  //竞猜用完次数
                    NetworkHelper.getInstance().onEvent("guess_guess", "竞猜没中奖");
                    viewSwitcher.showChild(1);
                    buttonOne.setText("花积分");
                    buttonTwo.setText("不玩了");
                    descriptionView.setText("你猜" + (failType == 0 ? "高" : "低") + "了一点哦，继续加油，大奖就是你的啦");
                    tipsView1.setText("你今天的免费竞猜次数已用完！");

                    if (tipsView1.getPaint().measureText(tipsView1.getText().toString()) > JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(130)) {
                        tipsView1.setGravity(3);
                    } else {
                        tipsView1.setGravity(17);
                    }

                    if (failType == 0) {
                        failTypeView.setText("高了点");
                        failTypeImage.setImageResource(R.drawable.guess_pricehigh_all_0);
                    } else {
                        failTypeView.setText("低了点");
                        failTypeImage.setImageResource(R.drawable.guess_pricelow_all_0);
                    }
                    buttonOne.setOnClickListener(new RefreshClickListener(this));
                    buttonTwo.setOnClickListener(new ResultSwitchClickListener(this));
                }
            } else {  //竞猜用完次数
                // These listeners are attached before the failType check, so they are in place
                // whichever page follows.
                buttonOne.setOnClickListener(new TypeSwitchClickListener(this));
                buttonTwo.setOnClickListener(new PayClickListener(this));
                if (failType == -1) {  //对于信用不足需要用积分竞猜时.
                    viewSwitcher.showChild(3);
                    recordDescriptionView.setText("你今天的竞猜机会已经用完，明天再来或者去看看其他商品吧");
                } else {  //竞猜用完次数
                    NetworkHelper.getInstance().onEvent("guess_guess", "竞猜没中奖");
                    viewSwitcher.showChild(1);
                    buttonOne.setText("查看结果");
                    buttonTwo.setText("购买商品");
                    descriptionView.setText("你猜" + (failType == 0 ? "高" : "低") + "了一点哦，明天再来或者再看看其他商品哦");
                    tipsView1.setText("你今天的竞猜次数已用完！");

                    if (tipsView1.getPaint().measureText(tipsView1.getText().toString()) > JKSystem.GetScreenOrientation(1).x - JKConvert.DipToPx(130)) {
                        tipsView1.setGravity(3);
                    } else {
                        tipsView1.setGravity(17);
                    }

                    if (failType == 0) {
                        failTypeView.setText("高了点");
                        failTypeImage.setImageResource(R.drawable.guess_pricehigh_all_0);
                    } else {
                        failTypeView.setText("低了点");
                        failTypeImage.setImageResource(R.drawable.guess_pricelow_all_0);
                    }
                }
            }
        }
    }

    private final int stateNone = 0;
    private final int stateActive = 1;

    /**
     * state chooses which button shows the waiting text: 1 disables buttonOne, 3 disables
     * showButton3, and any other value sends the request with no button change. The state is
     * passed to GuessResponseCallback along with this activity.
     */
    void showResult(int state) {
        if (state == 1) {
            buttonOne.setEnabled(false);
            buttonOne.setText("正在获取结果");
        } else if(state==3){
            showButton3.setEnabled(false);
            showButton3.setText("正在获取结果");
        }
        RequestFactory.buildGuessResultRequest(new GuessResponseCallback(this, state), guessId);
    }

    /**
     * When the session total is at least credit, this shows child 4, which offers to spend that
     * many points for one more guess; otherwise it shows child 5 with the cost and a buy button.
     * For example, a total of 50 with credit 50 goes to child 4, and a total of 49 goes to child
     * 5.
     */
    final void showExchangeDialog() {
        if (SessionManager.getInstance().getTotal() >= credit) {
            viewSwitcher.showChild(4);
            creditView.setText(JKConvert.toString(credit));
            descriptionView4.setText("使用" + credit + "积分可兑换1次竞猜次数，你是否愿意兑换！");
            exchangeButton.setOnClickListener(new ExchangeClickListener(this));
            backButton4.setOnClickListener(new PageSwitchClickListener(this));
        } else {
            viewSwitcher.showChild(5);
            tipsView.setText("本次竞猜需要消耗" + credit + "积分");
            buyButton5.setOnClickListener(new BuyIntegralClickListener(this));
            backButton5.setOnClickListener(new GuessDialogOptionListener(this));
        }
    }

    /**
     * These listeners stay the same for the activity's life, unlike the buttonOne and buttonTwo
     * listeners that initData picks per outcome; a click on the view switcher itself goes to
     * CloseClickListener2.
     */
    @Override
    protected void initListeners() {
        loginButton.setOnClickListener(new LoginClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));
        showButton3.setOnClickListener(new GuessDialogActionListener(this));
        buyButton3.setOnClickListener(new PayClickListener2(this));
        viewSwitcher.setOnClickListener(new CloseClickListener2(this));
    }

    /**
     * The caller receives RESULT_OK with Action set to Update only when finish is true; otherwise
     * no result is set here, and the dialog just closes with its scale-down transition.
     */
    @Override
    public void finish() {
        if (finish) {  //关闭竞猜时默认更新个人信息界面
            Intent data = new Intent();
            data.putExtra("Action", "Update");
            setResult(RESULT_OK, data);
        }
        //动画
        super.finishWithTransition(R.anim.null_enter_200, R.anim.scalesmall_exiy_200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 and 1 behave the same: a successful return marks the caller for an
        // update and closes this dialog. Other codes or results are ignored.
        if (resultCode == RESULT_OK && requestCode == 0) {
            finish = true;
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            finish = true;
            finish();
        }
    }

    TextView resultView;
    private TextView recordDescriptionView;
    private JKImageView failTypeImage;
    private String guessName;
    private String guessUnit;
    String guessId;

    JKGridView recordGridView;
    JKViewSwitcher viewSwitcher;
    private LinearLayout sureLayout;
    private Button loginButton;
    private Button registerButton;
    Button buttonOne;
    private Button buttonTwo;
    Button exchangeButton;
    private Button backButton4;
    private Button backButton5;
    private Button buyButton5;
    Button showButton3;
    private Button buyButton3;

    Button backButton6;
    private TextView descriptionView;
    private TextView descriptionView4;
    private TextView tipsView1;
    private TextView failTypeView;
    private TextView creditView;

    private int freeGuessCount = 0;   //免费次数
    /**
     * Besides 0 and 1, the value -1 leads initData to the exchange page or to the no-more-chances
     * page.
     */
    private int failType = 0;       //0高了  1低了
    /**
     * Compared against SessionManager's total in showExchangeDialog and shown in the exchange
     * texts.
     */
    int credit = 0;			//需用这么多积分

    private boolean success = false;  //是否中奖
    private boolean moneyGuess = false;  //是否用积分竞猜
    boolean finish = false;  //是否更新个人信息界面
    private TextView tipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras are copied before super.onCreate is called. Missing ints default to 0 and
        // missing booleans to false, which for a logged-in user leads to the last branch of
        // initData and the "too high" page.
        freeGuessCount = getIntent().getIntExtra("FreeGuess", 0);
        moneyGuess = getIntent().getBooleanExtra("MoneyGuess", false);
        success = getIntent().getBooleanExtra("Success", false);
        failType = getIntent().getIntExtra("FailType", 0);
        guessName = getIntent().getStringExtra("Name");
        guessUnit = getIntent().getStringExtra("Unit");
        credit = getIntent().getIntExtra("Credit", 0);
        guessId = getIntent().getStringExtra("ID");

        super.onCreate(savedInstanceState);

        // After super.onCreate the window is widened to the screen width, and a touch outside it
        // closes the activity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = JKSystem.GetScreenOrientation(1).x;
        getWindow().setAttributes(lp);
        setFinishOnTouchOutside(true);
    }
}
