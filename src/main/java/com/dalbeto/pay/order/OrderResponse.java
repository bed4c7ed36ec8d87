/*
 * JobResponse subtype that adds no fields or behavior of its own.
 */
package com.dalbeto.pay.order;

import com.dalbeto.job.result.JobResponse;

public class OrderResponse extends JobResponse
{

    public OrderResponse()
    {
    }
}
