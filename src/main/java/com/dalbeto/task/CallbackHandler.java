/*
 * Receives message 0 posted by CallbackRunnable and calls the runner's onFinish on this handler's
 * thread, skipping it when no listener is set.
 */
package com.dalbeto.task;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler
{
    final CallbackTaskRunner owner;
    CallbackHandler(CallbackTaskRunner owner)
    {
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 0:
            {
                if(owner.listener!=null)
                {
                    owner.listener.onFinish();
                }
            }break;
        }

    }
}
