/*
 * A one-way gate: threads calling await block on the shared lock until release sets signaled and
 * wakes them all, and once it is released, await returns at once.
 */
package com.dalbeto.task;

public class BooleanLatch {
    private final Object lock = new Object();
    private volatile boolean signaled = false;

    public BooleanLatch(boolean isReleased){
        signaled = isReleased;
    }

    // 阻塞，等待 Latch 被释放。
    public boolean await() throws InterruptedException {
        synchronized (lock) {
            if (signaled == false) {
                lock.wait();
            }
            return signaled;
        }
    }

    // 释放该 Latch。
    public void release() {
        synchronized (lock) {
            signaled = true;
            lock.notifyAll();
        }
    }
}
