/*
 * Stores the callback and starts a new thread running CallbackRunnable; the handler binds to the
 * creating thread's looper.
 */
package com.dalbeto.task;

import android.os.Handler;

//用于执行耗时操作的辅助类
public class CallbackTaskRunner
{
    TaskCallback listener = null;
    Handler handler = new CallbackHandler(this);
    public void start2(TaskCallback listener)
    {
        this.listener = listener;
        new Thread(new CallbackRunnable(this)).start();
    }
}
