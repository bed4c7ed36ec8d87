/*
 * Runs one HTTP download on a worker thread. It streams the body of the connection prepared by
 * HttpDownloader.connect into a local file and posts progress and a final code through the
 * downloader's handler. With resume set, it asks the server for the bytes after the existing file
 * and appends them; otherwise it starts from an empty file. Result codes sent as what 1 are: 0
 * when the stream opens, 1 when the file size equals the expected total, 2 when it does not, and
 * -3, -4 or -2 on I/O failure.
 */
package com.dalbeto.download;

import android.os.Message;

import com.dalbeto.algorithm.JKAnalysis;
import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.core.Logger;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

class DownloadTask implements Runnable
{
	final HttpDownloader downloader;
	final boolean resume;
	final String savePath;
	
	DownloadTask(HttpDownloader downloader,boolean resume,String savePath)
	{
		this.downloader=downloader;
		this.resume=resume;
		this.savePath=savePath;

	}
	
	@Override
	public void run()
	{
		BufferedOutputStream bos=null;
		InputStream is=null;
		try
		{
			if (resume)
			{
				//支持断点续传
				long offset=JKFile.GetFileSize(savePath);
				// Must be set before getContentLength or getInputStream, because those open the
				// connection. A 1000-byte partial file yields bytes=1000-.
				downloader.connection.setRequestProperty("Range", "bytes="+offset+"-");// 设置获取实体数据的范围
			}
			else
			{
				JKFile.DeleteFile(savePath);
			}
			bos=new BufferedOutputStream(new FileOutputStream(savePath, true));
			int total=0;
			int downloaded=0;
			total=downloader.connection.getContentLength();
			is=downloader.connection.getInputStream();

			if (downloader.listener!=null)
			{
				Message message=downloader.handler.obtainMessage(1);
				message.arg1=0;
				downloader.handler.sendMessage(message);
			}
			
			if (resume)
			{
				Map<String, List<String>> headerFields = downloader.connection.getHeaderFields();
				List<String> values = headerFields.get("Accept-Ranges");
				List<String> values2 = headerFields.get("Content-Range");
				// 判断服务器是否支持断点续传
				boolean ranged = values != null && values.size() > 0 && values2!=null && values2.size()>0 && values.get(0).equals("bytes");
				if (ranged)
				{
					// For a Content-Range of bytes 1000-4999/5000, downloaded starts at 1000 and
					// total becomes 5000, so progress counts the whole file.
					downloaded=JKConvert.toInt(JKAnalysis.GetMiddleString(values2.get(0), " ", "-"));
					total=JKConvert.toInt(values2.get(0).substring(values2.get(0).indexOf("/") + 1));
				}
				// Without Content-Range the server sent the whole body, so the file is reopened in
				// overwrite mode instead of appending to the old part.
				if (values2==null || values2.size()==0)
				{
					bos.close();
					bos=new BufferedOutputStream(new FileOutputStream(savePath, false));
				}
			}

			byte[] buffer=new byte[16384];
			int read=0;
			while ((read=is.read(buffer, 0, buffer.length))!=-1)
			{
				bos.write(buffer, 0, read);
				downloaded+=read;
				if (downloader.listener!=null)
				{
					Message message=downloader.handler.obtainMessage(0);
					message.arg1=downloaded;
					message.arg2=total;
					downloader.handler.sendMessage(message);
				}
			}
			bos.close();
			if (downloader.listener!=null)
			{
				Message message=downloader.handler.obtainMessage(1);
				// getContentLength returns -1 for an unknown length, so such downloads report 2.
				if (total==JKFile.GetFileSize(savePath))
				{
					message.arg1=1;
					downloader.handler.sendMessage(message);
				}
				else
				{
					message.arg1=2;
					downloader.handler.sendMessage(message);
				}
			}
		} catch (IOException e)
		{
			Message message=downloader.handler.obtainMessage(1);
			if (e instanceof SocketTimeoutException)
			{
				message.arg1=-3;
			}
			else if (e instanceof SocketException && e.getMessage().equals("Socket closed"))
			{
				message.arg1=-4;
			}
			else
			{
				Logger.error("发送http协议失败.原因为" +e.getMessage());
				message.arg1=-2;
			}
			downloader.handler.sendMessage(message);
		}
		finally
		{
			closeQuietly(bos);
			closeQuietly(is);
		}

	}

	private static void closeQuietly(Closeable c)
	{
		if (c==null)
		{
			return;
		}
		try
		{
			c.close();
		} catch (IOException ignored)
		{
		}
	}
}
