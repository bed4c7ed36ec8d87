/*
 * Opens the system SMS composer with a number and message taken from its intent. It then turns the
 * composer's result into a SmsShareHandler report and closes itself. The share type comes from the
 * "Type" extra and is kept in a static field so onActivityResult can tag the report.
 */
package com.dalbeto.smsshare;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalbeto.activity.JKBaseActivity;
import com.dalbeto.config.JKSystem;

public class SMSShareActivity extends JKBaseActivity {
    /**
     * Because the field is static, a launch without a "Type" extra keeps the value from an earlier
     * launch; it is -1 until the first.
     */
    private static int currentType = -1;

    private final int requestCode = 1;

    /**
     * Only request code 1 is handled. RESULT_OK reports 0 and RESULT_CANCELED reports 2; other
     * result codes report nothing and leave the activity open.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                // 消息发送成功
                SmsShareHandler.getInstance().report(0, "分享成功", currentType);
                this.finish();
            } else if (resultCode == RESULT_CANCELED) {
                // 消息发送取消
                SmsShareHandler.getInstance().report(2, "分享取消", currentType);
                this.finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String number = getIntent().getStringExtra("Number");
        String message = getIntent().getStringExtra("Message");
        int type = getIntent().getIntExtra("Type", -1);
        if (type != -1) {
            currentType = type;
        }
        // Types 0, 2 and 3 open the composer. Any other type, including a missing extra (-1),
        // opens nothing.
        switch (type) {
            case 2:
            case 0:
            case 3: {
                // "smsto:" plus the number, for example smsto:12345, addresses ACTION_SENDTO, and
                // the text goes in the "sms_body" extra.
                Uri uri = Uri.parse("smsto:" + number);
                Intent mIntent = new Intent(Intent.ACTION_SENDTO,uri);
                mIntent.putExtra("sms_body", message);
                // The request is started from JKSystem's current activity, so its result reaches
                // onActivityResult here only when that activity is this one.
                JKSystem.GetCurrentActivity().startActivityForResult(mIntent, requestCode);
                break;
            }
        }
    }
}
