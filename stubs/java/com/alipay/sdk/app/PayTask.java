// Stand-in for the Alipay SDK's PayTask (no Alipay here): every payment answers 'not paid'
// (status 6001, cancelled) unless a test calls setPaid(true). A paid order is then reported to the
// merchant as Alipay's server does: its out_trade_no is posted to the order string's notify_url.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    private static boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payments are answered as paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public String pay(String orderInfo) {
        if (paid) {
            notifyMerchant(orderInfo);
        }
        return "resultStatus={" + (paid ? "9000" : "6001") + "};memo={};result={}";
    }

    private static void notifyMerchant(String orderInfo) {
        String url = field(orderInfo, "notify_url"), tradeNo = field(orderInfo, "out_trade_no");
        if (url == null || tradeNo == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8")).getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // the payment stands; the merchant learns of it later, as with a lost notify
        }
    }

    /** A value of the order string, written key="value". */
    private static String field(String orderInfo, String key) {
        Matcher m = Pattern.compile("(?:^|&)" + key + "=\"([^\"]*)\"").matcher(orderInfo == null ? "" : orderInfo);
        return m.find() ? m.group(1) : null;
    }
}
