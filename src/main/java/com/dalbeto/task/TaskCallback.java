/*
 * Callback pair for CallbackTaskRunner: onStart runs off-thread, and onFinish runs afterwards.
 */
package com.dalbeto.task;

public interface TaskCallback {
    //在后台线程中执行的事件
    void onStart();
    //任务完成后的事件
    void onFinish();
}
