/*
 * Collects method, URL, headers and form parameters, then sends them as one Volley request through
 * a queue shared by all instances. execute wraps this object in a ConfiguredRequest, which reads
 * headers, params, bodyType and rawBody back from it. The response is routed to
 * BytesResponseListener and failures to ErrorResponseListener.
 */
package com.dalbeto.download;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dalbeto.app.AppContext;
import com.dalbeto.listener.RequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest
{
    /**
     * Created when the class is first used, so AppContext.context must be set before then.
     */
    private static final RequestQueue requestQueue = Volley.newRequestQueue(AppContext.context);
    private int method=0;//属于GET
    /**
     * Stays -1 until addParam sets it to 1, which makes ConfiguredRequest build the body from
     * params instead of rawBody.
     */
    int bodyType = -1;
    byte[] rawBody = null;
    String savePath = "";
    Map<String, String> headers = new HashMap<String, String>();
    Map<String, String> params = new HashMap<String, String>();
    private String url = "";
    private RequestListener listener = null;
    BytesRequest request = null;
	
	public HttpRequest()
	{
		
	}
	
	/**
	 * Produces URL-encoded pairs, each followed by an ampersand. For example, q mapped to "a b"
	 * gives q=a+b&. Pair order follows the HashMap.
	 */
	byte[] encodeParams(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }
	
	/**
	 * 设置请求类型与URL
	 * @param method GET或POST
	 * @param url http地址
	 * @return 正常执行返回0，URL地址错误返回1
	 * 
	 */
	public int setMethodAndUrl(String method,String url)
	{
		if (method.toUpperCase().equals("POST"))
		{
			this.method=1;
		}
		else
		{
			this.method=0;
		}
		this.url=url;
		// Only the prefix is checked, and the URL is stored even when 1 is returned.
		return url.startsWith("http")?0:1;
	}
	
	/**
	 * 执行设定好的HTTP命令
	 * @param listener 执行结果返回的监听器
	 * 
	 */
	public void execute(RequestListener listener)
	{
		this.listener=listener;
		request=new ConfiguredRequest(this, method==0?0:1, url, new BytesResponseListener(this,listener), new ErrorResponseListener(this,listener));
		// Sets a 10 s timeout, no retries and a backoff multiplier of 1.
		request.setRetryPolicy(new DefaultRetryPolicy(1000*10, 0, 1));
        requestQueue.add(request);
	}
	
	 /**
     * 设置保存地址
     * @param savePath 本地保存地址
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

	
	/**
	 * 设置参数
	 * @param name 参数名称
	 * @param value 参数值
	 * 
	 */
	public void addParam(String name,String value)
	{
		bodyType=1;
		params.put(name, value);
	}
}
