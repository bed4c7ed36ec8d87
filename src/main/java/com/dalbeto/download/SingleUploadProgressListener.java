/*
 * Posts each progress update as message 2 on the client's handler: arg1 is the reported progress,
 * arg2 the total length held in startTime.
 */
package com.dalbeto.download;

import android.os.Message;

class SingleUploadProgressListener implements ProgressListener 
{
	
	final SingleUploadTask task;
	SingleUploadProgressListener(SingleUploadTask task)
	{
		this.task = task;
	}
	@Override
	public void onProgress(long progress) 
	{
		Message message = task.task.handler.obtainMessage(2);
		message.arg1 = (int) progress;
		message.arg2 = (int) task.task.startTime;
		task.task.handler.sendMessage(message);
	}
}
