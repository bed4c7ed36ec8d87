/*
 * Subclasses the framework's base pay entry activity without adding or overriding anything.
 */
package com.calvedor.guess.beta.wxapi;

import com.dalbeto.wechatpay.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity
{
}
