package com.dalbeto.download;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class BytesRequest extends Request
{
    private Map responseHeaders;
    protected final Response.Listener listener;

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param url URL to fetch the bytes at
     * @param listener Listener to receive the byte[] response
     * @param errorListener Error listener, or null to ignore errors
     */
    public BytesRequest(int method, String url,
            Response.Listener listener, Response.ErrorListener errorListener) {
        // errorListener may be null, but listener may not, because deliverBytes calls it without a
        // check.
        super(method, url, errorListener);
        this.listener = listener;
    }

	@Override
	protected Response parseNetworkResponse(NetworkResponse response)
	{
		// Keeps the response headers in a field before the body is passed on.
		responseHeaders = response.headers;
        return Response.success(response.data,
        		HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(Object response)
	{
		// The listener receives the same array that is delivered here.
		deliverBytes((byte[]) response);
	}
	
	 /**
     * Delivers the given response to the listener.
     */
    protected void deliverBytes(byte[] response) {
        listener.onResponse(response);
    }
	
}
