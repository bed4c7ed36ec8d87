/*
 * Callback that receives the running total of bytes written so far.
 */
package com.dalbeto.download;

/**
 * 写入进度回调接口
 */

public interface ProgressListener{
	public void onProgress(long progress);
}
