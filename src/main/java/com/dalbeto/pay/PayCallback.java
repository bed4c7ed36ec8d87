/*
 * Runs one payment through the Alipay SDK's PayTask and turns the returned string into a numeric
 * code and message for a JobCallback. onStart makes the pay call and leaves its result in the
 * owning PayManager's payResult field. onFinish reads that field back, so it depends on onStart
 * having run first for the same manager.
 */
package com.dalbeto.pay;

import com.alipay.sdk.app.PayTask;
import com.dalbeto.algorithm.JKAnalysis;
import com.dalbeto.config.JKSystem;
import com.dalbeto.job.callback.JobCallback;
import com.dalbeto.pay.order.OrderRequest;
import com.dalbeto.task.TaskCallback;

class PayCallback
    implements TaskCallback
{

    PayCallback(PayManager p, OrderRequest orderRequest, JobCallback job_callback)
    {
        owner = p;
        request = orderRequest;
        listener = job_callback;
    }

    @Override
    public void onStart()
    {
        PayTask paytask = new PayTask(JKSystem.GetCurrentActivity());
        // The result is kept on the manager, not in this callback, so every PayCallback built for
        // the same PayManager writes and reads that one field.
        owner.payResult = paytask.pay(request.getOrderInfo());
    }

    @Override
    public void onFinish()
    {
        // A null result gives code 1 with a fixed message; with no listener, nothing is reported.
        if(owner.payResult == null)
        {
            if(listener != null)
            {
                listener.onResult(1, "\u652F\u4ED8\u5B9D\u542F\u52A8\u5931\u8D25,\u8BF7\u91CD\u8BD5", null);
                return;
            }
        } else
        {
            // s is whatever GetMiddleString returns for the markers resultStatus={ and }, and it
            // is compared whole, so only an exact status string matches below.
            String s = JKAnalysis.GetMiddleString(owner.payResult, "resultStatus={", "}");
            // 9000 gives code 0 and 6001 gives code 2. 8000, 4000, 4001, 6002 and any other status
            // give code 1, each with its own message; for example, s = "6001" yields onResult(2,
            // ..., null). 4001 reuses PayManager's missing-order message, but with code 1 instead
            // of 3.
            if(listener != null)
                if(s.equals("9000"))
                    listener.onResult(0, "\u652F\u4ED8\u6210\u529F", null);
                else
                if(s.equals("8000"))
                    listener.onResult(1, "\u6B63\u5728\u5904\u7406\u4E2D", null);
                else
                if(s.equals("4000"))
                    listener.onResult(1, "\u7F3A\u5C11\u5546\u5BB6\u4FE1\u606F", null);
                else
                if(s.equals("4001"))
                    listener.onResult(1, "\u7F3A\u5C11\u8BA2\u5355\u4FE1\u606F", null);
                else
                if(s.equals("6001"))
                    listener.onResult(2, "\u652F\u4ED8\u53D6\u6D88", null);
                else
                if(s.equals("6002"))
                    listener.onResult(1, "\u7F51\u7EDC\u8FDE\u63A5\u51FA\u9519", null);
                else
                    listener.onResult(1, "\u652F\u4ED8\u5931\u8D25", null);
        }
    }

    /**
     * Set once in the constructor; listener may be null, in which case onFinish reports nothing.
     */
    final PayManager owner;
    final OrderRequest request;
    final JobCallback listener;
}
