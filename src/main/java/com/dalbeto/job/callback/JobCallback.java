/*
 * Reports a job's outcome as an integer code, a message and a data string.
 */
package com.dalbeto.job.callback;

public interface JobCallback {
    void onResult(int ret, String msg, String data);
}
