package com.dalbeto.download;

import android.os.Handler;

import com.dalbeto.core.Logger;
import com.dalbeto.listener.UploadListener;

import java.nio.charset.Charset;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;

import org.apache.http.client.methods.HttpPost;

/**
 * init must run before addTextPart, because it creates the multipart builder that addTextPart
 * uses.
 */
public class ApacheHttpClient {
	UploadListener callback;
	org.apache.b.h.b.e client=null;
	org.apache.b.b.c.d response=null;
	org.apache.b.g.a.j multipartBuilder=null;
	private final int MSG_SUCCESS=0;
	private final int MSG_PROGRESS=2;
	private final int MSG_RESULT=3;
	private org.apache.b.e.b.f sslSocketFactory=null;
	Handler mHandler=new ResponseHandler(this);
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
			    sslSocketFactory =new org.apache.b.e.b.f(sslContext,org.apache.b.e.b.f.a);
			} catch (Exception e) {
				// If setup fails, sslSocketFactory stays null, and that null is what init passes
				// to the client builder.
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
		org.apache.b.b.a.a_2 requestConfiguration=org.apache.b.b.a.a_2.q().d(1000*30).c(1000*10)
				.b(1000*10).b(true).a();

        org.apache.b.d.a_2 socketConfig=org.apache.b.d.a_2.h()
                .a(org.apache.b.a_2.a).a();

		client=org.apache.b.h.b.k.a()
				.a(socketConfig)
    			.a(requestConfiguration)
    			.a(sslSocketFactory)
    			.b();
		multipartBuilder=org.apache.b.g.a.j.a()
  				 .a(Charset.forName("UTF-8"));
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
		// Each call starts a new thread and results return through mHandler. The client must
		// therefore be built on a thread that has a Looper.
		new Thread(new MyThread(this, path, formName)).start();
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
		new Thread(new MyThread2(this, formName, paths)).start();
	}
	
	public void addTextPart(String name,String content)
	{
		// Every text part is sent as text/plain in UTF-8.
		org.apache.b.g.d contentType=org.apache.b.g.d.a("text/plain", "UTF-8");
		multipartBuilder.a(name, content, contentType);
	}

}
