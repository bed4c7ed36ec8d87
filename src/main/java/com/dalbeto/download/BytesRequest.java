package com.dalbeto.download;

import com.a.a.u;
import com.a.a.v;
import com.a.a.w;

import java.util.Map;

public class BytesRequest extends com.a.a.p
{
    private Map responseHeaders;
    protected final w listener;

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param url URL to fetch the bytes at
     * @param listener Listener to receive the byte[] response
     * @param errorListener Error listener, or null to ignore errors
     */
    public BytesRequest(int method, String url,
            w listener, v errorListener) {
        // errorListener may be null, but listener may not, because deliverBytes calls it without a
        // check.
        super(method, url, errorListener);
        this.listener = listener;
    }

	@Override
	protected u a(com.a.a.n response)
	{
		// Keeps the response headers in a field before the body is passed on.
		responseHeaders = response.c;
        return u.a(response.b,
        		com.a.a.a.j.a(response));
	}

	@Override
	protected void a(Object response)
	{
		// The listener receives the same array that is delivered here.
		deliverBytes((byte[]) response);
	}
	
	 /**
     * Delivers the given response to the listener.
     */
    protected void deliverBytes(byte[] response) {
        listener.a(response);
    }
	
}
