package com.dalbeto.download;

import com.a.a.aa;
import com.a.a.ab;
import com.a.a.v;
import com.a.a.z;
import com.dalbeto.listener.RequestListener;

class ErrorResponseListener implements v
{
	final HttpRequest request;
	final RequestListener listener;
	ErrorResponseListener(HttpRequest request,RequestListener listener)
	{
		this.request=request;
		this.listener=listener;
	}

	@Override
	public void a(ab abe)
	{
		 // Maps error types to -1, -2 and -3. Any other error type reaches no callback.
		 if (abe instanceof com.a.a.a_2 || abe instanceof com.a.a.o)
		 {
			 if (listener!=null)
			 {
				 listener.onError(-1);
			 }
		 } 
		 else if (abe instanceof com.a.a.m || abe instanceof z)
		 {
			if (listener!=null)
			{
				listener.onError(-2);
			}
		 }
		 else if (abe instanceof aa) 
		 {
			if (listener!=null)
			{
				listener.onError(-3);
			}
		 }
	}
	
}
