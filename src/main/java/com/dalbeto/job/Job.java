/*
 * Base for jobs: run clears the busy flag, then hands the callback and request to the subclass's
 * execute.
 */
package com.dalbeto.job;

import com.dalbeto.job.callback.JobCallback;
import com.dalbeto.job.result.JobRequest;

public abstract class Job {
    protected boolean                       busy = false;

    protected abstract void execute(JobCallback callback, JobRequest request);

    public final void run(JobCallback callback, JobRequest request) {
        busy = false;
        execute(callback, request);
    }
}
