package com.j256.ormlite.g;

/**
 * Each thread reads its own value through the ThreadLocal, so one thread never sees another
 * thread's connection.
 */
public abstract class a_2 implements d
{
    private ThreadLocal a = new ThreadLocal();

    // Returns the holder's connection for the current thread, or null when none is set.
    protected e e()
    {
        b b1;
        b1 = (b)a.get();
        if (b1 == null)
            return null;
        return b1.a;
    }

}
