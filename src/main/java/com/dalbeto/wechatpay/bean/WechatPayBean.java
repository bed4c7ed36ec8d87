/*
 * Job response subclass that has no members of its own.
 */
package com.dalbeto.wechatpay.bean;

import com.dalbeto.job.result.JobResponse;

public class WechatPayBean extends JobResponse {
}
