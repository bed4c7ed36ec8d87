/*
 * Prepares a GET HttpURLConnection for a URL, then downloads it to a file on a new thread.
 * Progress and results come back through a DownloadHandler bound to the constructing thread.
 * connect must succeed before download, because DownloadTask reads the connection field that
 * connect sets.
 */
package com.dalbeto.download;

import android.os.Handler;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.core.Logger;
import com.dalbeto.listener.DownloadListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * HTTP下载器
 */
public class HttpDownloader
{
	HttpURLConnection connection;
	DownloadListener listener;
	/**
	 * These match the what values that DownloadTask sends and DownloadHandler handles.
	 */
	private final int progressWhat=0;
	private final int completeWhat=1;
	Handler handler=new DownloadHandler(this);

	/**
	 * 连接远程http地址
	 * @param url 远程http地址
	 * @return 0连接成功,1URL异常错误,2网络异常错误
	 * 
	 */
	public int connect(String url)
	{
		try
		{
			// openConnection does not contact the server; the network is only touched when
			// DownloadTask reads the length or the stream.
			connection=(HttpURLConnection) (new URL(url).openConnection());
			connection.setDoOutput(false);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.setReadTimeout(30000);
			connection.setConnectTimeout(10000);

		} catch (MalformedURLException e)
		{
			Logger.error("设置http类型时URL不正确."+"原因为"+e.getMessage());
			e.printStackTrace();
			return 1;
		} catch (IOException e)
		{
			Logger.error("设置http类型时出现网络错误."+"原因为"+e.getMessage());
			e.printStackTrace();
			return 2;
		}
		if (connection==null)
		{
			return 1;
		}
		else
		{
			return 0;
		}

	}

	/**
	 * 下载文件
	 * @param listener 下载监听器
	 * @param savePath 保存地址
	 * @param canResume 是否可以续传
	 * 
	 */
	public void download(DownloadListener listener,String savePath,boolean canResume)
	{
		this.listener=listener;
		JKFile.CreateDir(savePath);
		new Thread(new DownloadTask(this,canResume,savePath)).start();
	}

}
