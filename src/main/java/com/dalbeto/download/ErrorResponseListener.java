/*
 * Volley error listener that reports a failed HttpRequest to the RequestListener as a single
 * negative code. The type checks run in order, so an AuthFailureError or NoConnectionError yields
 * -1 before TimeoutError is tested. Nothing is reported when the listener is null.
 */
package com.dalbeto.download;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dalbeto.listener.RequestListener;

class ErrorResponseListener implements Response.ErrorListener
{
	final HttpRequest request;
	final RequestListener listener;
	ErrorResponseListener(HttpRequest request,RequestListener listener)
	{
		this.request=request;
		this.listener=listener;
	}

	@Override
	public void onErrorResponse(VolleyError abe)
	{
		 // Maps error types to -1 and -3; network, server and any other errors are reported as -2.
		 if (abe instanceof AuthFailureError || abe instanceof NoConnectionError)
		 {
			 if (listener!=null)
			 {
				 listener.onError(-1);
			 }
		 } 
		 else if (abe instanceof TimeoutError) 
		 {
			if (listener!=null)
			{
				listener.onError(-3);
			}
		 }
		 else
		 {
			if (listener!=null)
			{
				listener.onError(-2);
			}
		 }
	}
	
}
