/*
 * Wraps an HttpEntity so that writing it out reports byte counts to a ProgressListener.
 */
package com.dalbeto.download;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressHttpEntity extends HttpEntityWrapper
{
    private final ProgressListener listener;

    public ProgressHttpEntity(final HttpEntity entity, final ProgressListener listener) {
        super(entity);
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream out) throws IOException {
        // An existing ProgressOutputStream is reused, so nested wrappers do not count the same
        // bytes twice.
        OutputStream progressOutputStream = out instanceof ProgressOutputStream ?
                out : new ProgressOutputStream(out, listener);

        wrappedEntity.writeTo(progressOutputStream);
    }
}
