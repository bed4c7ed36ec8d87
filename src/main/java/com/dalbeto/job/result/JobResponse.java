/*
 * Empty class with no fields or methods, paired with JobRequest.
 */
package com.dalbeto.job.result;

public class JobResponse {
}
