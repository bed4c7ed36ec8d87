/*
 * Calls onStart on the background thread, then posts message 0 so the runner's handler calls
 * onFinish on its own thread.
 */
package com.dalbeto.task;

import android.os.Message;

class CallbackRunnable implements Runnable
{
    final CallbackTaskRunner owner;
    CallbackRunnable(CallbackTaskRunner owner)
    {
        this.owner = owner;
    }
    @Override
    public void run()
    {
        if(owner.listener!=null)
        {
            owner.listener.onStart();
        }
        Message message = owner.handler.obtainMessage(0);
        owner.handler.sendMessage(message);
    }
}
