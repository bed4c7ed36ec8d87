package com.dalbeto.download;

import com.android.volley.Response;

import java.util.Map;

/**
 * Reads headers, params and body from the owning HttpRequest each time they are asked for, so
 * later changes to the owner still take effect.
 */
class ConfiguredRequest extends BytesRequest
{
	final HttpRequest owner;
	 ConfiguredRequest(HttpRequest owner,int method,String url,Response.Listener listener,Response.ErrorListener errorListener)
	 {
		super(method, url, listener,errorListener);
		 this.owner=owner;
	 }
	 
	 /**
	  * This method is a override method of the realized method of the
	  * super-class.It is the head.
	  * @return HTTPHEAD
	  */
	 @Override
	 public Map<String, String> getHeaders()
	 {
		 return owner.headers;
	 }
	 
	 /**
	  * This method is a override method of the realized method of the
	  * super-class.It is the parameters.
	  * @return PARAMETERS
	  */
	 @Override
	 protected Map<String,String> getParams()
	 {
		 return owner.params;
	 }
	 
	 /**
	  * This method is a override method of the realized method of the
	  * super-class.The last parameters of the request.
	  * @return ACTUAL PARAMETERS IN THE BODY
	  */
	 @Override
	public byte[] getBody()
	{
		 byte[] response;
		 // bodyType 1, set by addParam, sends the encoded params, or no body when the map is
		 // empty. Any other bodyType sends rawBody as it is.
		 if (owner.bodyType == 1)
		 {
			 Map<String, String> params = getParams();
			 if (params != null && params.size() > 0)
			 {
				 response = owner.encodeParams(params, getParamsEncoding());
			 } 
			 else
			 {
				 response = null;
			 }
		 } 
		 else
		 {
			 response = owner.rawBody;
		 }
		 return response;
	}
}
