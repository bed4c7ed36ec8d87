/*
 * Exercises the address list, the add and edit screen, and the prize-claim screen against the
 * local guess server. Helpers build state through the app's own requests (addAddress) and open the
 * list through an ActivityController. The controller lets a test pause and resume the list and
 * hand it an add or edit screen's result the way the system does before onResume. Tests cover
 * adding the first address with a picked city, switching the default, deleting with and without
 * confirmation, and saving an edit from the back button's question. They also cover picking an
 * address for a caller and recovering from network failures by tapping the error view.
 */
package com.calvedor.guess.activity;

import static com.calvedor.guess.activity.LoginScreensTest.click;
import static com.calvedor.guess.activity.LoginScreensTest.signUp;
import static com.calvedor.guess.activity.LoginScreensTest.type;
import static com.calvedor.guess.activity.MyListsTest.ask;
import static com.calvedor.guess.activity.MyListsTest.screen;
import static com.calvedor.guess.activity.MyListsTest.winThePhone;
import static com.calvedor.guess.activity.UserScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.calvedor.R;
import com.calvedor.guess.Screens;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.server.GuessServer;
import com.dalbeto.control.JKViewSwitcher;
import com.dalbeto.smsshare.receiver.SmsReceiverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The address list and the screen that adds, edits and deletes an address, and the prize claim
 * that ships to one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    @Before
    public void start() {
        // Stops the server first, then Screens.begin() sets up the test. Tests below rely on
        // Screens.begin() bringing a server back after it has been stopped.
        GuessServer.stop();
        Screens.begin();
    }

    @After
    public void stopListeningForSms() {
        // Unregisters the SMS receiver so it does not carry over into the next test.
        SmsReceiverManager.unregister();
    }

    /** Saves an address for the logged-in user through the app's own request. */
    static void addAddress(String name) {
        // ask blocks until the server replies, so the address exists before any screen loads it.
        // The edit test later expects to read back the phone 13712345678 and the joined city
        // string set here.
        GSAddressData address = new GSAddressData();
        address.consignee = name;
        address.telephone = "13712345678";
        address.city = "广东深圳";
        address.address = "南山区科技园1号";
        address.postcode = "518000";
        ask(l -> RequestFactory.buildAddressUpdateRequest(l, address, 1));
    }

    static ActivityController<GSAddressActivity> addresses(Intent intent) {
        // setup() takes the screen through create, start and resume. The controller is returned so
        // returnTo can pause and resume it around a result.
        ActivityController<GSAddressActivity> list = Robolectric.buildActivity(GSAddressActivity.class, intent).setup();
        Screens.waitFor(() -> shows(list.get().statusSwitcher, 0));
        return list;
    }

    static View row(GSAddressActivity list, int index, int id) {
        // Rows are the container's children in display order, so index 0 is the top row.
        return list.addressContainer.getChildAt(index).findViewById(id);
    }

    static void answer(int button) {
        // Clicks BUTTON_POSITIVE or BUTTON_NEGATIVE on the newest alert dialog, which must already
        // be showing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    /** The list screen gets the add or edit screen's result, as the system hands it back. */
    static void returnTo(ActivityController<GSAddressActivity> list, Intent request, Activity done) {
        // The add or edit screen must have finished before its result is handed back.
        assertTrue(done.isFinishing());
        // Pausing, delivering the result and resuming mirrors the system calling onActivityResult
        // before onResume. Only the result code is passed and the data intent is null, so the list
        // has to act on the code alone.
        list.pause();
        shadowOf(list.get()).receiveResult(request, shadowOf(done).getResultCode(), null);
        list.resume();
        // The list reloads after the result, and this wait lets the caller read the refreshed
        // rows.
        Screens.waitFor(() -> shows(list.get().statusSwitcher, 0));
    }

    @Test
    public void theFirstAddressIsAddedWithACityAndBecomesTheDefault() {
        signUp("13700000011", "secret");
        ActivityController<GSAddressActivity> list = addresses(new Intent());
        // A new account starts with an empty list.
        assertEquals(0, list.get().addressContainer.getChildCount());
        click(list.get(), R.id.tvAdd);
        Intent toAdd = Screens.started(list.get());
        // With no addresses yet, the add screen is told this is the first one.
        assertTrue(toAdd.getBooleanExtra("First", false));
        GSAddAddressActivity add = Screens.open(GSAddAddressActivity.class, toAdd);
        assertEquals("添加地址", text(add, R.id.tvTitle));
        assertEquals(View.GONE, add.findViewById(R.id.cbDelete).getVisibility());
        // The phone field is prefilled with the signed-up number, and the default mark starts on.
        assertEquals("13700000011", text(add, R.id.jketPhone));
        assertTrue(add.findViewById(R.id.jkivSelect).isSelected());
        click(add, R.id.vlCity);
        Intent toCity = Screens.started(add);
        assertEquals(GSSelectCity1Activity.class.getName(), toCity.getComponent().getClassName());
        // The city picker returns the province in Item1 and the city in Item2, and the screen
        // joins them: 广东 and 深圳 show as 广东深圳.
        shadowOf(add).receiveResult(toCity, Activity.RESULT_OK, new Intent().putExtra("Item1", "广东").putExtra("Item2", "深圳"));
        assertEquals("广东深圳", text(add, R.id.tvCity));
        type(add, R.id.etName, "张三");
        type(add, R.id.etAddress, "南山区科技园1号");
        type(add, R.id.etPostCode, "518000");
        // Two taps switch the default mark off and back on, so the address is still saved as the
        // default.
        click(add, R.id.vlSelect);
        assertFalse(add.findViewById(R.id.jkivSelect).isSelected());
        click(add, R.id.vlSelect);
        // An Enter key-up on the address field submits the form; no save button is tapped.
        add.findViewById(R.id.etAddress).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.waitFor(add::isFinishing);
        returnTo(list, toAdd, add);
        // Each row's text lines in order. The phone 13700000011 is shown in groups of 3, 4 and 4
        // digits, with two spaces between groups.
        assertEquals("张三\n137  0000  0011\n广东深圳\n南山区科技园1号\n518000\n编辑\n", Screens.texts(list.get().addressContainer));
        assertTrue(row(list.get(), 0, R.id.jkivSelect).isSelected());
        click(list.get(), R.id.jkivBack);
        // Leaving the list by its back button here gives RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
    }

    /** Shows the status switcher's child. */
    static boolean shows(JKViewSwitcher status, int child) {
        // In these tests child 0 is the loaded content and child 1 the error view. A child counts
        // only when its own visibility is VISIBLE.
        return status.getChildAt(child).getVisibility() == View.VISIBLE;
    }

    @Test
    public void afterANetworkFailureATapOnTheErrorReloads() {
        signUp("13700000017", "secret");
        GuessServer.stop();
        // With the server down, the list's first load fails and it shows child 1.
        GSAddressActivity list = screen(GSAddressActivity.class).get();
        Screens.waitFor(() -> shows(list.statusSwitcher, 1));
        // Screens.begin() brings the server back. The same number is signed up again and an
        // address added before the retry, so the reload has exactly one row.
        Screens.begin();
        signUp("13700000017", "secret");
        addAddress("张三");
        // The same list instance reloads in place when its error view is tapped.
        click(list, R.id.vlErrorStatus);
        Screens.waitFor(() -> shows(list.statusSwitcher, 0));
        assertEquals(1, list.addressContainer.getChildCount());
    }

    @Test
    public void anotherAddressIsMadeTheDefaultAndOneIsDeletedOnceConfirmed() {
        signUp("13700000012", "secret");
        addAddress("张三");
        addAddress("李四");
        GSAddressActivity list = addresses(new Intent()).get();
        // The first address added is the default and sits in row 0.
        assertTrue(row(list, 0, R.id.jkivSelect).isSelected());
        // Tapping another row's select mark saves that address as the new default.
        row(list, 1, R.id.jkivSelect).performClick();
        // the list reloads with the new default first
        Screens.waitFor(() -> list.addressContainer.getChildCount() == 2 && row(list, 0, R.id.jkivSelect).isSelected()
                && "李四".equals(((android.widget.TextView) row(list, 0, R.id.tvName)).getText().toString()));
        assertFalse(row(list, 1, R.id.jkivSelect).isSelected());
        // a long press asks first; cancelling keeps the address
        row(list, 1, R.id.vlListParent).performLongClick();
        assertEquals("是否确认删除?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Cancelling the long-press question leaves both rows in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.addressContainer.getChildCount());
        // The delete icon raises the same question; confirming it removes row 1 and leaves 李四.
        row(list, 1, R.id.jkivDel).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Screens.waitFor(() -> list.addressContainer.getChildCount() == 1);
        assertEquals("李四", ((android.widget.TextView) row(list, 0, R.id.tvName)).getText().toString());
    }

    @Test
    public void aDefaultThatCouldNotBeSavedIsNotKept() {
        signUp("13700000018", "secret");
        addAddress("张三");
        addAddress("李四");
        GSAddressActivity list = addresses(new Intent()).get();
        // The server is stopped only after the list has loaded, so just the default change fails.
        GuessServer.stop();
        row(list, 1, R.id.jkivSelect).performClick();
        Screens.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the tapped row's data still has status 0. addressList holds plain
        // objects, hence the cast.
        assertEquals(0, ((GSAddressData) list.addressList.get(1)).status);
    }

    @Test
    public void anAddressIsEditedAndSavedFromTheBackButtonsQuestion() {
        signUp("13700000013", "secret");
        addAddress("张三");
        ActivityController<GSAddressActivity> list = addresses(new Intent());
        // Tapping the row body opens the edit screen filled with the saved fields.
        row(list.get(), 0, R.id.vlListParent).performClick();
        Intent toEdit = Screens.started(list.get());
        GSAddAddressActivity edit = Screens.open(GSAddAddressActivity.class, toEdit);
        assertEquals("修改地址", text(edit, R.id.tvTitle));
        // These are the values addAddress sent.
        assertEquals("张三 13712345678 广东深圳 518000", text(edit, R.id.etName) + " " + text(edit, R.id.jketPhone) + " "
                + text(edit, R.id.tvCity) + " " + text(edit, R.id.etPostCode));
        type(edit, R.id.etName, "张小三");
        // Backing out with an unsaved change asks whether to save. The positive answer saves the
        // new name and finishes the screen.
        click(edit, R.id.jkivBack);
        assertEquals("你的信息还没保存哦，是否需要保存", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        Screens.waitFor(edit::isFinishing);
        returnTo(list, toEdit, edit);
        assertEquals("张小三", ((android.widget.TextView) row(list.get(), 0, R.id.tvName)).getText().toString());
    }

    @Test
    public void anAddressIsDeletedFromItsEditScreen() {
        signUp("13700000014", "secret");
        addAddress("张三");
        ActivityController<GSAddressActivity> list = addresses(new Intent());
        // The row's right-hand part also opens the edit screen.
        row(list.get(), 0, R.id.vrRight).performClick();
        Intent toEdit = Screens.started(list.get());
        GSAddAddressActivity edit = Screens.open(GSAddAddressActivity.class, toEdit);
        // The edit screen's delete button finishes without a confirmation dialog, and the list
        // reloads empty.
        click(edit, R.id.cbDelete);
        Screens.waitFor(edit::isFinishing);
        returnTo(list, toEdit, edit);
        assertEquals(0, list.get().addressContainer.getChildCount());
    }

    @Test
    public void pickingAnAddressReturnsItFirst() {
        signUp("13700000015", "secret");
        addAddress("张三");
        addAddress("李四");
        // With the Select extra the list acts as a picker: tapping a row's select mark ends the
        // screen with that address.
        GSAddressActivity pick = addresses(new Intent().putExtra("Select", true)).get();
        row(pick, 1, R.id.jkivSelect).performClick();
        Screens.waitFor(pick::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The chosen address comes back as the Address parcelable in the result intent, here the
        // second row's 李四.
        assertEquals("李四", ((GSAddressData) shadowOf(pick).getResultIntent().getParcelableExtra("Address")).consignee);
    }

    @Test
    public void aSharedPrizeIsClaimedToTheChosenAddress() {
        signUp("13700000016", "secret");
        // The server is down while the award screen opens, so its first load shows the error view.
        GuessServer.stop();
        Intent intent = new Intent().putExtra("ID", "101").putExtra("Name", "智能手机").putExtra("Unit", "台")
                .putExtra("Price", 1999d).putExtra("Introduction", "双卡双待").putExtra("Url", "");
        // The intent carries the prize's ID, name, unit, price and introduction. ID 101 is the one
        // the share notice below is sent for.
        ActivityController<GSAwardActivity> award = Robolectric.buildActivity(GSAwardActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), GSAwardActivity.class)).setup();
        Screens.waitFor(() -> shows(award.get().statusSwitcher, 1));
        // After Screens.begin(), the same number wins the phone and the share notice is sent, so
        // the retry loads a prize that can be claimed.
        Screens.begin();
        winThePhone("13700000016");
        ask(l -> RequestFactory.buildShareNotifyType1Request(l, "101"));
        click(award.get(), R.id.vlErrorStatus);
        Screens.waitFor(() -> shows(award.get().statusSwitcher, 0));
        String shown = Screens.texts(award.get().statusSwitcher);
        // The price extra 1999d is shown with two decimals as ￥1999.00, followed by the unit as
        // /台.
        assertTrue(shown, shown.startsWith("智能手机\n￥1999.00\n/台\n收货地址\n双卡双待\n"));
        click(award.get(), R.id.vlAward);
        // Claiming before an address is chosen is refused with a toast.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        click(award.get(), R.id.vlListParent);
        Intent toAddresses = Screens.started(award.get());
        assertEquals(GSAddressActivity.class.getName(), toAddresses.getComponent().getClassName());
        // The address is saved on the server before the list's OK result is delivered, so the
        // award screen's reload can show it.
        addAddress("张三");
        award.pause();
        shadowOf(award.get()).receiveResult(toAddresses, Activity.RESULT_OK, null);
        award.resume();
        Screens.waitForText(award.get(), "张三");
        click(award.get(), R.id.vlAward);
        Screens.waitFor(award.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(award.get()).getResultCode());
        String prize = ask(l -> RequestFactory.buildGuessedType1Request(l, 1, 10));
        // The guessed list is read back through the app's request and must contain a status of 3
        // after the claim.
        assertTrue(prize, prize.contains("\"status\":\"3\""));
    }
}
