/*
 * Counts the bytes passed through to the wrapped stream and reports the running total after each
 * write. For example, two 4096-byte writes report 4096 and then 8192.
 */
package com.dalbeto.download;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProgressOutputStream extends FilterOutputStream
{
	private final ProgressListener listener;
	private long bytesWritten;
	
	ProgressOutputStream(OutputStream output, ProgressListener pListener)
	{
		super(output);
		listener=pListener;
		bytesWritten=0;
	}
	
	@Override
	public void write(int oneByte) throws IOException
	{
		out.write(oneByte);
		bytesWritten++;
		listener.onProgress(bytesWritten);
	}

	@Override
	public void write(byte[] buffer, int offset, int length) throws IOException
	{
		// Forwards the block in one call instead of using FilterOutputStream's byte-by-byte
		// default.
		out.write(buffer, offset, length);
		bytesWritten += length;
		listener.onProgress(bytesWritten);
	}
}
