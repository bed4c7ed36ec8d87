/*
 * Carries one order string for a payment job. create sets it, it defaults to empty, and
 * PayCallback passes it unchanged to the pay call.
 */
package com.dalbeto.pay.order;

import com.dalbeto.job.result.JobRequest;

public class OrderRequest extends JobRequest
{

    public OrderRequest()
    {
        orderInfo = "";
    }

    public static OrderRequest create(String orderStr)
    {
        OrderRequest orderrequest = new OrderRequest();
        orderrequest.orderInfo = orderStr;
        return orderrequest;
    }

    public String getOrderInfo()
    {
        return orderInfo;
    }

    private String orderInfo;
}
