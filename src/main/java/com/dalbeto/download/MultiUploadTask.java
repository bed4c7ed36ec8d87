/*
 * Uploads several files in one multipart POST and reports each stage to the client's handler.
 * Files go into the client's multipartBuilder, and the built body is wrapped so its listener posts
 * progress as message 2. The request then runs on the calling thread. Message 3 carries a status
 * in arg1: 0 before sending, -5 once a response arrives, the HTTP code when it is not 200, or a
 * negative error. Message 0 carries the body bytes and their string.
 */
package com.dalbeto.download;

import android.os.Message;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.core.Logger;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.ArrayList;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.EntityUtils;

class MultiUploadTask implements Runnable
{
	
	final ApacheHttpClient task;
	final ArrayList filePaths;
	final ArrayList formNames;
	
	MultiUploadTask(ApacheHttpClient task,ArrayList formNames,ArrayList filePaths)
	{
		this.task = task;
		this.filePaths = filePaths;
		this.formNames = formNames;
	}

    @Override
    public void run()  
    {
		//添加上传文件
		int length = Math.min(formNames.size(),filePaths.size());
		// Names and paths pair by index and the shorter list sets the count, so 3 names with 2
		// paths upload 2 files.
		for(int loop=0;loop<length;loop++)
		{
			File file = new File((String)filePaths.get(loop));
			task.multipartBuilder.addPart((String)formNames.get(loop),new FileBody(file));
		}
		ProgressHttpEntity entity = new ProgressHttpEntity(task.multipartBuilder.build(),new MultiUploadProgressListener(this));
		// The field startTime holds the total body length here, and listeners send it as arg2
		// alongside the progress.
		task.startTime = entity.getContentLength();
		task.post.setEntity(entity);
		try {
			Message message = task.handler.obtainMessage(3);
			message.arg1 = 0;
			task.handler.sendMessage(message);
			task.response = task.client.execute(task.post);
			message = task.handler.obtainMessage(3);
			message.arg1 = -5;
			task.handler.sendMessage(message);
			if(task.response.getStatusLine().getStatusCode()==HttpStatus.SC_OK)
			{
				byte[] bytes = EntityUtils.toByteArray(task.response.getEntity());  
				String result = JKConvert.toString(bytes);
				message = task.handler.obtainMessage(0);
				message.obj = new Object[]{bytes,result};
	    		task.handler.sendMessage(message);
			}
			else
			{
				message = task.handler.obtainMessage(3);
				message.arg1 = task.response.getStatusLine().getStatusCode();
				task.handler.sendMessage(message);
			}
		} catch (ClientProtocolException | IllegalStateException e) {
			e.printStackTrace();
			Message message = task.handler.obtainMessage(3);
			Logger.error("发送http协议失败.原因为"+e.getMessage());
			message.arg1 = -1;
			task.handler.sendMessage(message);
		} catch (IOException e) {
			Message message = task.handler.obtainMessage(3);
			// Timeouts give -3 and a closed socket gives -4, kept apart from the generic -1.
			if(e instanceof ConnectTimeoutException)
			message.arg1 = -3;
			else if(e instanceof SocketException&&e.getMessage().equals("Socket closed"))
			message.arg1 = -4;
			else
			{
				Logger.error("发送http协议失败.原因为"+e.getMessage());
				message.arg1 = -1;
			}
			e.printStackTrace();
			task.handler.sendMessage(message);
        } finally {
        	// The client is closed after every attempt, success or failure, so each client
        	// instance serves a single upload.
        	try {
				if (task.response != null) {
					task.response.close();
				}
				task.client.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
    }
}
