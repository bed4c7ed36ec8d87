/*
 * Volley success listener that can save the downloaded bytes to HttpRequest.savePath and then
 * hands headers, text and raw bytes to the RequestListener.
 */
package com.dalbeto.download;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.listener.RequestListener;

import java.util.HashMap;

class BytesResponseListener implements Response.Listener
{
	 final HttpRequest request;
	 final RequestListener listener;

	BytesResponseListener(HttpRequest request,RequestListener listener)
	 {
		 this.request=request;
		 this.listener=listener;
	 }
	
	@Override
	public void onResponse(Object response)
	{
		onResponse((byte[]) response);
	}
	
	public void onResponse(byte[] response)
	{
		// An empty savePath, which is the HttpRequest default, skips writing a file.
		if (!request.savePath.equals("")) 
		{
            JKFile.WriteFile(request.savePath, response);
        }
		if (listener!=null)
		{
			try
			{
				// Headers come from the queued request's getHeaders. If that throws
				// AuthFailureError, an empty map is passed instead.
				listener.onSuccess(request.request.getHeaders(), JKConvert.toString(response), response);
			}
			catch (AuthFailureError catchException)
			{
				listener.onSuccess(new HashMap<String, String>(), JKConvert.toString(response), response);
			}
		}
	}
 
}
