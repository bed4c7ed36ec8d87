/*
 * Routes ApacheHttpClient worker messages to its current callback on the handler's thread. For
 * what 0 it passes headers, cookies and the body from obj; for what 2, progress from arg1 and
 * arg2; for what 3, a result code.
 */
package com.dalbeto.download;

import android.os.Handler;
import android.os.Message;

class ResponseHandler extends Handler
{
	final ApacheHttpClient client;
	
	ResponseHandler(ApacheHttpClient client)
	{
		this.client=client;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
		{
			Object[]content=(Object[]) msg.obj;
			client.callback.onSuccess(client.response.getAllHeaders(),(String) content[1],client.response.getHeaders("set-cookie"),(byte[]) content[0]);
			break;
		}
		case 2:
		{
			client.callback.onProgress(msg.arg1, msg.arg2);
			break;
		}
		case 3:
		{
			int result=msg.arg1;

			client.callback.onResult(result);
			break;
		}
		}
	}
}
