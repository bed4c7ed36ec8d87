/*
 * Uploads one file as a multipart POST and reports its stages to the client's handler. The file is
 * added under formName to the client's multipartBuilder, and the body is wrapped so
 * SingleUploadProgressListener posts progress as message 2. The request runs on the calling
 * thread. Message 3 reports status in arg1: 0 before sending, -5 on response, the HTTP code when
 * it is not 200, or -1, -3 or -4 on errors. Message 0 carries the body bytes and the decoded
 * string.
 */
package com.dalbeto.download;

import android.os.Message;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.core.Logger;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.EntityUtils;

class SingleUploadTask  implements Runnable
{
	
	final ApacheHttpClient task;
	final String filePath;
	final String formName;
	SingleUploadTask(ApacheHttpClient task,String filePath,String formName)
	{
		this.task = task;
		this.filePath = filePath;
		this.formName = formName;
	}

    @Override
    public void run()  
    {
		//添加上传文件
		File file = new File(filePath);
		task.multipartBuilder.addPart(formName,new FileBody(file));
		//添加监听进度
		ProgressHttpEntity entity = new ProgressHttpEntity(task.multipartBuilder.build(),new SingleUploadProgressListener(this));
		// startTime is set to the total body length before sending, because progress messages read
		// it into arg2.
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
			// Only 200 counts as success; any other code, e.g. 404, is sent as arg1 of message 3.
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
        	// The response and the client are closed whether the request succeeded or threw.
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
