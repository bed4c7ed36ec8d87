/*
 * Delivers DownloadTask messages to the DownloadListener on the handler's thread. For what 0 it
 * passes arg1 and arg2 as downloaded and total bytes, and for what 1 it passes arg1 as a result
 * code.
 */
package com.dalbeto.download;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler
{
	final HttpDownloader downloader;

	DownloadHandler(HttpDownloader pDownloader)
	{
		downloader=pDownloader;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 0:
		{
			if (downloader.listener!=null)
			{
				downloader.listener.onProgress(msg.arg1,msg.arg2);
			}
			break;
		}
		case 1:
		{
			int response=msg.arg1;
			if (downloader.listener!=null)
			{
				downloader.listener.onResult(response);
			}
			break;
		}
		}

	}
}
