/*
 * Walks the payment screens: buying a points package through GSMoneypayActivity, paying for goods
 * through GSPayActivity and completing the order, and turning invite income into phone credit.
 * Whether Alipay pays is switched with PayTask.setPaid, and the @After hook sets it back to false
 * after every test, so an unpaid click ends in the cancel toast. rows waits for a list to hold
 * data rows and lays it out before reading its texts, and answer wraps a RequestFactory call for
 * the invite flow, which registers other users directly through requests.
 */
package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.LoginScreensTest.click;
import static com.calvedor.guess.activity.LoginScreensTest.signUp;
import static com.calvedor.guess.activity.LoginScreensTest.type;
import static com.calvedor.guess.activity.LoginScreensTest.waitForToast;
import static com.calvedor.guess.activity.UserScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.api.ResponseParser;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.bean.ScoreInfo;
import com.calvedor.guess.manager.SessionManager;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.listener.RequestListener;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying points, paying for goods, the order page, and turning the invite balance into phone credit. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    @Before
    public void start() {
        Screens.begin();
    }

    @After
    public void unpaid() {
        // Resetting here means a test that failed after setPaid(true) cannot make the next test's
        // payments succeed.
        PayTask.setPaid(false);
        SmsReceiverManager.unregister();
    }

    static boolean shown(Activity screen, int id) {
        // isShown is true only when the view and every ancestor are visible and it is attached to
        // a window.
        return screen.findViewById(id).isShown();
    }

    /** Waits until a list shows rows, and returns its texts. */
    static String rows(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        // getCount includes header and footer views, so only rows beyond them count as data.
        Screens.waitFor(() -> list.isShown() && list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.measure(0, 0);
        // Without measure and a 1000 by 2000 layout the ListView builds no row views, and
        // Screens.texts would find no row texts to read.
        list.layout(0, 0, 1000, 2000);
        return Screens.texts(list);
    }

    @Test
    public void pointsShowWithTheirRecordsAndRules() {
        signUp("13700000001", "secret");
        GSBuyIntegralActivity points = Screens.open(GSBuyIntegralActivity.class, null);
        // The phone 13700000001 is shown split 3-4-4 with two spaces between the groups.
        assertEquals("账号：137  0000  0001", text(points, R.id.tvAccount));
        // A new account starts with 100 points, which the income records list as +100.
        assertEquals("积分：100", text(points, R.id.tvIntegral));
        assertTrue(rows(points, R.id.gsglIncome).contains("+100"));
        click(points, R.id.cbExpend);
        ViewGroup expense = points.findViewById(R.id.jkvsExpand);
        Screens.waitFor(() -> expense.getChildAt(2).isShown());
        // Once the expense records show, cbExpend is disabled.
        assertFalse(points.findViewById(R.id.cbExpend).isEnabled());
        click(points, R.id.cbRule);
        assertEquals("积分规则", Screens.started(points).getStringExtra("Title"));
        points.onBackPressed();
        assertTrue(points.isFinishing());
        // Backing out without a purchase leaves RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(points).getResultCode());
    }

    @Test
    public void pointsAreBoughtOnlyWhenAlipayPaid() {
        signUp("13700000002", "secret");
        // With Buy set to true the purchase buttons such as cbBuy1 are shown.
        GSBuyIntegralActivity points = Screens.open(GSBuyIntegralActivity.class, new Intent().putExtra("Buy", true));
        assertTrue(shown(points, R.id.cbBuy1));
        click(points, R.id.cbBuy1);
        Intent toPay = Screens.started(points);
        GSMoneypayActivity pay = Screens.open(GSMoneypayActivity.class, toPay);
        assertTrue(Screens.texts(pay.getWindow().getDecorView()).contains("100积分"));
        click(pay, R.id.vlWechatpay);
        // Choosing WeChat and then Alipay shows the pay choices exclude each other.
        assertTrue(pay.findViewById(R.id.jkivSelectWechatpay).isSelected());
        click(pay, R.id.vlAlipay);
        assertFalse(pay.findViewById(R.id.jkivSelectWechatpay).isSelected());
        click(pay, R.id.vlPay);
        // Unpaid, the first attempt ends in the cancel toast and the pay screen stays open.
        waitForToast("支付取消");
        assertFalse(pay.isFinishing());
        PayTask.setPaid(true);
        click(pay, R.id.vlPay);
        Screens.waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // 200 is the 100 each new account starts with plus the 100-point package.
        assertEquals(200, SessionManager.getInstance().getTotal());
        shadowOf(points).receiveResult(toPay, Activity.RESULT_OK, null);
        // the server credited the package when Alipay told it of the payment
        assertTrue(rows(points, R.id.gsglIncome).contains("100积分"));
        points.onBackPressed();
        // After a purchase, backing out returns RESULT_OK, unlike the cancelled case in the points
        // test.
        assertEquals(Activity.RESULT_OK, shadowOf(points).getResultCode());
    }

    @Test
    public void goodsArePaidThroughAlipayAndTheOrderGetsAnAddress() {
        signUp("13700000003", "secret");
        GSPayActivity pay = Screens.open(GSPayActivity.class, new Intent().putExtra("ID", "102"));
        Screens.waitForText(pay, "蓝牙耳机");
        // Goods 102 cost 299.00, shown as the amount left to pay.
        assertEquals("299.00", text(pay, R.id.tvRemain));
        click(pay, R.id.vlOffline);
        assertTrue(pay.findViewById(R.id.jkivSelectOffline).isSelected());
        click(pay, R.id.vlAlipay);
        click(pay, R.id.vlPay);
        waitForToast("支付取消");
        assertFalse(pay.isFinishing());
        PayTask.setPaid(true);
        click(pay, R.id.vlPay);
        Screens.waitFor(pay::isFinishing);
        // After paying, the screen starts an intent whose Activity extra names the purchase list.
        assertEquals("GSMyBuyActivity", Screens.started(pay).getStringExtra("Activity"));
        // the purchase list that the main screen opens then holds the goods, and its order page
        GSMyBuyActivity bought = Screens.open(GSMyBuyActivity.class, null);
        rows(bought, R.id.gsglList);
        ViewGroup list = bought.findViewById(R.id.gsglList);
        // Clicks cbShow on each laid-out row that has one, skipping rows without the button.
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.cbShow) != null)
                list.getChildAt(i).findViewById(R.id.cbShow).performClick();
        GSOrderActivity order = Screens.open(GSOrderActivity.class, Screens.started(bought));
        Screens.waitForText(order, "猜中拿走官方店");
        // the goods' first image stands for the order
        assertTrue(order.orderInfo.imageUrl, order.orderInfo.imageUrl.endsWith("a.png"));
        click(order, R.id.vlSubmit);
        // Submitting before an address is chosen only shows a toast.
        waitForToast("请选择收货地址");
        click(order, R.id.vlListParent);
        Intent choose = Screens.started(order);
        // Tapping the address row starts a chooser with Select set; its result, a GSAddressData
        // under Address, is delivered by hand.
        assertTrue(choose.getBooleanExtra("Select", false));
        GSAddressData address = new GSAddressData();
        address.consignee = "张三";
        address.telephone = "13700000003";
        address.city = "北京";
        address.address = "长安街1号";
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("Address", address));
        // The chosen telephone is shown split 3-4-4.
        assertEquals("137  0000  0003", text(order, R.id.tvPhone));
        click(order, R.id.vlSubmit);
        waitForToast("你的订单已经成功提交");
        // Once submitted, the order hides its submit button.
        assertFalse(shown(order, R.id.vlSubmit));
        click(order, R.id.vlTelephone);
        // vlTelephone starts an intent with a tel: URI for the shop's number.
        assertEquals(Uri.parse("tel:400-800-8000"), Screens.started(order).getData());
    }

    /** The answer to a request of the app's RequestFactory. */
    static String answer(Consumer<RequestListener> request) {
        String[] body = {null};
        request.accept(new RequestListener() {
            @Override
            public void onSuccess(Map headers, String text, byte[] bytes) {
                body[0] = text;
            }

            @Override
            public void onError(int code) {
                // An error stores an empty string, so a failed request ends the wait with ""
                // rather than blocking it.
                body[0] = "";
            }
        });
        Screens.waitFor(() -> body[0] != null);
        return body[0];
    }

    /** Other users sign up with the logged-in user's invite code; each brings the inviter 2 yuan. */
    static void invitees(String prefix, int count) {
        ScoreInfo me = new ScoreInfo();
        // The inviter's code is parsed into me.title, which each registration below passes as its
        // last argument.
        ResponseParser.parseAgentInfo(answer(RequestFactory::buildInviteCodeRequest), me);
        // Phones run from prefix plus 10 to prefix plus 9 plus count; with "137100000" and 15 that
        // is 13710000010 to 13710000024, all eleven digits.
        for (int i = 10; i < 10 + count; i++) {
            String phone = prefix + i;
            // Each phone first asks for a code, so GuessServer.smsCode(phone) has one for the
            // register request.
            answer(l -> RequestFactory.buildVerCodeRequest(l, phone, 1, "key"));
            answer(l -> RequestFactory.buildRegisterRequest(l, phone, "pw", GuessServer.smsCode(phone), me.title));
        }
    }

    @Test
    public void theInviteBalanceBuysPhoneCredit() {
        signUp("13700000004", "secret");
        // 15 invitees at 2 yuan each make the 30 yuan of credit the deposit screen offers.
        invitees("137100000", 15);
        GSDepositActivity deposit = Screens.open(GSDepositActivity.class, new Intent().putExtra("Type", 2));
        assertEquals("30元话费", text(deposit, R.id.tvName));
        assertFalse(shown(deposit, R.id.vlAccount));
        // Validation goes name first, then recharge phone, each with its own toast.
        click(deposit, R.id.cbSubmit);
        waitForToast("姓名不能为空");
        type(deposit, R.id.etName, "李四");
        click(deposit, R.id.cbSubmit);
        waitForToast("充值手机号不能为空");
        type(deposit, R.id.jketPhone, "13700000004");
        click(deposit, R.id.cbSubmit);
        Screens.waitFor(deposit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(deposit).getResultCode());
        // The intent the deposit screen started on finishing opens the records, whose row shows
        // the 30 yuan top-up as 处理中.
        GSDepositListActivity records = Screens.open(GSDepositListActivity.class, Screens.started(deposit));
        String row = rows(records, R.id.gsglList);
        assertTrue(row, row.startsWith("话费充值\n") && row.contains("30\n处理中"));
    }
}
