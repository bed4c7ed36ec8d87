/*
 * Sends upload progress as message 2 on the client's handler, with the reported progress in arg1
 * and the total body length in arg2.
 */
package com.dalbeto.download;

import android.os.Message;

class MultiUploadProgressListener implements ProgressListener 
{
	
	final MultiUploadTask task;
	MultiUploadProgressListener(MultiUploadTask task)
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
