/*
 * Empty request type that Job.run passes through to execute.
 */
package com.dalbeto.job.result;

public class JobRequest {
}
