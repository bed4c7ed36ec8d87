/*
 * Checks that CallbackTaskRunner.start2 calls onStart off the calling thread and onFinish on the
 * main looper's thread.
 */
package com.dalbeto.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackTaskRunnerTest
{
    @Test
    public void workRunsInTheBackgroundAndTheResultComesBackOnTheMainThread() throws Exception
    {
        final List<Thread> threads = new ArrayList<Thread>();
        final Thread main = Thread.currentThread();
        new CallbackTaskRunner().start2(new TaskCallback()
        {
            public void onStart() { threads.add(Thread.currentThread()); }
            public void onFinish() { threads.add(Thread.currentThread()); }
        });
        // Polls for up to 100 × 20 ms = 2 s. Each pass idles the paused main looper so a posted
        // onFinish can run, and the loop stops as soon as both calls are recorded.
        for (int i = 0; i < 100 && threads.size() < 2; i++)
        {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, threads.size());
        assertNotSame(main, threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
    }
}
