/*
 * Order detail screen: it loads one order by the ID intent extra, shows the good, delivery
 * address, prices and contact fields, and lets the user pick another address. onCreate stores the
 * ID before the base onCreate runs. initData calls loadOrder when AppContext.isReady is true,
 * which shows status child 3 and requests the detail through an OrderInfoCallback that receives
 * this activity. Most view fields are package-private, so classes in the same package can reach
 * them. An address picked in another screen comes back through onActivityResult, replaces
 * orderInfo.addressInfo and refreshes the address texts.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbeto.app.AppContext;
import com.dalbeto.control.JKImageView;
import com.dalbeto.control.JKTextView;
import com.dalbeto.control.JKViewSwitcher;
import com.calvedor.R;
import com.calvedor.guess.bean.GSAddressData;
import com.calvedor.guess.bean.OrderInfo2;
import com.calvedor.guess.api.RequestFactory;
import com.calvedor.guess.config.StringUtil;

public class GSOrderActivity extends GSBaseActivity {
    private JKImageView backButton;
    private LinearLayout errorStatusLayout;
    JKViewSwitcher statusSwitcher;
    JKImageView goodImage;
    JKTextView goodNameText;
    TextView nameText;
    TextView phoneText;
    TextView cityText;
    TextView postcodeText;
    TextView addressText;
    TextView discountText;
    TextView priceText;
    TextView orderIdText;
    private LinearLayout listParentLayout;
    JKImageView progressImage;
    LinearLayout submitLayout;
    TextView superNameText;
    TextView superIntroText;
    TextView telephoneText;
    JKTextView webText;
    TextView payTypeText;
    LinearLayout webLayout;
    private LinearLayout telephoneLayout;

    /**
     * Empty until onCreate copies the ID extra; getStringExtra returns null when that extra is
     * absent.
     */
    String orderId = "";
    /**
     * Created up front, so onActivityResult can assign addressInfo on a non-null object.
     */
    OrderInfo2 orderInfo = new OrderInfo2();
    private final int pageSize = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.guess_orderactivity);
        backButton = (JKImageView) findViewById(R.id.jkivBack);
        errorStatusLayout = (LinearLayout) findViewById(R.id.vlErrorStatus);
        statusSwitcher = (JKViewSwitcher) findViewById(R.id.jkvsStatus);
        goodImage = (JKImageView) findViewById(R.id.jkivGood);
        goodNameText = (JKTextView) findViewById(R.id.jktvGoodName);
        nameText = (TextView) findViewById(R.id.tvName);
        phoneText = (TextView) findViewById(R.id.tvPhone);
        cityText = (TextView) findViewById(R.id.tvCity);
        postcodeText = (TextView) findViewById(R.id.tvPostcode);
        addressText = (TextView) findViewById(R.id.tvAddress);
        discountText = (TextView) findViewById(R.id.tvDiscount);
        priceText = (TextView) findViewById(R.id.tvPrice);
        orderIdText = (TextView) findViewById(R.id.tvOrderID);
        listParentLayout = (LinearLayout) findViewById(R.id.vlListParent);
        progressImage = (JKImageView) findViewById(R.id.jkivProgress);
        submitLayout = (LinearLayout) findViewById(R.id.vlSubmit);
        superNameText = (TextView) findViewById(R.id.tvSuperName);
        superIntroText = (TextView) findViewById(R.id.tvSuperIntro);
        telephoneText = (TextView) findViewById(R.id.tvTelephone);
        webText = (JKTextView) findViewById(R.id.jktvWeb);
        payTypeText = (TextView) findViewById(R.id.tvPayType);
        webLayout = (LinearLayout) findViewById(R.id.vlWeb);
        telephoneLayout = (LinearLayout) findViewById(R.id.vlTelephone);
    }

    /**
     * Shows status child 3 and sends the detail request for the current orderId; it is also
     * reachable from other classes in the package.
     */
    final void loadOrder() {
        statusSwitcher.showChild(3);
        RequestFactory.buildOrderDetailRequest(new OrderInfoCallback(this), orderId);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (AppContext.isReady(this)) {
            loadOrder();
        }
    }

    @Override
    public void finish() {
        super.finishSlideRight();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(new OrderBackClickListener(this));
        errorStatusLayout.setOnClickListener(new OrderReloadClickListener(this));
        // Tapping the address block starts the address change, whose result arrives in
        // onActivityResult.
        listParentLayout.setOnClickListener(new OrderAddressClickListener(this));
        telephoneLayout.setOnClickListener(new OrderShareClickListener(this));
        submitLayout.setOnClickListener(new OrderSubmitClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the address pick, and the returned Intent is expected to carry a
        // GSAddressData under the key Address.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                GSAddressData address = data.getParcelableExtra("Address");
                // Stored on orderInfo as well as shown, so later steps read the newly picked
                // address rather than the loaded one.
                orderInfo.addressInfo = address;

                nameText.setText(orderInfo.addressInfo.consignee);
                // Only the phone number is reformatted, through StringUtil.formatMobile; the other
                // fields are shown as stored.
                phoneText.setText(StringUtil.formatMobile(orderInfo.addressInfo.telephone));
                postcodeText.setText(orderInfo.addressInfo.postcode);

                cityText.setText(orderInfo.addressInfo.city);

                postcodeText.setText(orderInfo.addressInfo.postcode);
                addressText.setText(orderInfo.addressInfo.address);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so orderId is already set for any code that call reaches.
        orderId = getIntent().getStringExtra("ID");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle newState) {
        super.onSaveInstanceState(newState);
    }
}
