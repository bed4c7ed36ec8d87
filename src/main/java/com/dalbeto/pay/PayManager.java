/*
 * Accepts payment jobs and passes each OrderRequest, with the caller's JobCallback, to a
 * PayCallback started through a new CallbackTaskRunner. getInstance creates one shared instance on
 * first call. PayCallback writes the SDK result into payResult.
 */
package com.dalbeto.pay;

import com.dalbeto.job.Job;
import com.dalbeto.job.callback.JobCallback;
import com.dalbeto.job.result.JobRequest;
import com.dalbeto.pay.order.OrderRequest;
import com.dalbeto.pay.order.OrderResponse;
import com.dalbeto.task.CallbackTaskRunner;

public class PayManager extends Job
{

    public PayManager()
    {
        response = null;
        payResult = "";
    }

    public static PayManager getInstance()
    {
        if(instance == null)
            instance = new PayManager();
        return instance;
    }

    @Override
    protected void execute(JobCallback job_callback, JobRequest jobRequest)
    {
        // A null request also fails instanceof, so it too gets code 3; with no callback the method
        // just returns.
        if(!(jobRequest instanceof OrderRequest))
        {
            if(job_callback != null)
            {
                job_callback.onResult(3, "\u7F3A\u5C11\u8BA2\u5355\u4FE1\u606F", null);
                return;
            }
        } else
        {
            OrderRequest orderrequest = (OrderRequest)jobRequest;
            (new CallbackTaskRunner()).start2(new PayCallback(this, orderrequest, job_callback));
            return;
        }
    }

    private static PayManager instance = null;
    private OrderResponse response;
    /**
     * Package-private so PayCallback can write and read it; it starts as an empty string.
     */
    String payResult;

}
