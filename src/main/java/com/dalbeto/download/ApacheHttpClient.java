/*
 * Sends multipart uploads with Apache HttpClient off the calling thread and reports back through a
 * Handler. The constructor can prepare a TLS socket factory, init builds the client, a UTF-8
 * multipart builder and the POST for one URL, addTextPart adds fields to that builder, and
 * postForm or postPairs then start a worker thread. The callback, response and client fields are
 * shared with the upload tasks and with ResponseHandler, which reads callback and response when a
 * message arrives. For these reasons init must run before any other method.
 */
package com.dalbeto.download;

import android.os.Handler;

import com.dalbeto.core.Logger;
import com.dalbeto.listener.UploadListener;

import java.nio.charset.Charset;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;

import org.apache.http.Consts;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.ConnectionConfig;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public class ApacheHttpClient {
	/**
	 * Replaced on every postForm or postPairs call, and ResponseHandler invokes whichever callback
	 * was stored last.
	 */
	UploadListener callback;
	CloseableHttpClient client=null;
	CloseableHttpResponse response=null;
	MultipartEntityBuilder multipartBuilder=null;
	/**
	 * Message codes 0, 2 and 3 match the cases in ResponseHandler.handleMessage: success, progress
	 * and result.
	 */
	private final int MSG_SUCCESS=0;
	private final int MSG_PROGRESS=2;
	private final int MSG_RESULT=3;
	/**
	 * Stays null when isHttps is false or when the TLS setup throws.
	 */
	private SSLConnectionSocketFactory sslSocketFactory=null;
	Handler handler=new ResponseHandler(this);
    HttpPost post=null;
    long startTime=0;
	
	public ApacheHttpClient(boolean isHttps)
	{
		if (isHttps)
		{
			try {
				SSLContext sslContext = SSLContext.getInstance("TLS");
				// 使用系统默认的证书校验
			    sslContext.init(null, null, null);
			    sslSocketFactory =new SSLConnectionSocketFactory(sslContext,SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			} catch (Exception e) {
				Logger.error("初始化https失败."+"原因为"+e.getMessage());
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 初始化HTTP连接
	 * @param url http地址
	 * @return 返回0
	 * 
	 */
	public int init(String url)
	{
		// Timeouts are in milliseconds: 30 s to wait for data, 10 s to connect and 10 s to obtain
		// a pooled connection.
		RequestConfig requestConfiguration=RequestConfig.custom().setSocketTimeout(1000*30).setConnectTimeout(1000*10)
				.setConnectionRequestTimeout(1000*10).setStaleConnectionCheckEnabled(true).build();

        ConnectionConfig socketConfig=ConnectionConfig.custom()
                .setCharset(Consts.UTF_8).build();

		client=HttpClientBuilder.create()
				.setDefaultConnectionConfig(socketConfig)
    			.setDefaultRequestConfig(requestConfiguration)
    			.setSSLSocketFactory(sslSocketFactory)
    			.build();
		multipartBuilder=MultipartEntityBuilder.create()
  				 .setCharset(Charset.forName("UTF-8"));
		post=new HttpPost(url);
		return 0;
	}
	
	/**
	 * 上传文件到服务器
	 * @param path 文件路径
	 * @param callback 发送请求后的回调接口
	 * 
	 */
	public void postForm(UploadListener callback,String formName,String path)
	{
		this.callback=callback;
		// Each call starts a new thread and results return through handler. The client must
		// therefore be built on a thread that has a Looper.
		new Thread(new SingleUploadTask(this, path, formName)).start();
	}
	
	/**
	 * 发送参数对到服务器
	 * @param formName 上传文件的表单名(自定义)
	 * @param paths 上传的文件地址
	 * @param callback 发送请求后的回调接口
	 * 
	 */
	public void postPairs(UploadListener callback,ArrayList formName,ArrayList paths)
	{
		this.callback=callback;
		new Thread(new MultiUploadTask(this, formName, paths)).start();
	}
	
	public void addTextPart(String name,String content)
	{
		ContentType contentType=ContentType.create("text/plain", "UTF-8");
		// Needs init to have run first, because multipartBuilder is null until then.
		multipartBuilder.addTextBody(name, content, contentType);
	}

}
