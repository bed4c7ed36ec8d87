/*
 * Subclasses the framework's base entry activity without adding or overriding anything.
 */
package com.calvedor.guess.beta.wxapi;

import com.dalbeto.wechatshare.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity
{
}
