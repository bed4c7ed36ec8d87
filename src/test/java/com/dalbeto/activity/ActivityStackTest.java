/*
 * Checks ActivityStack's record of live screens and the base activity's guard against repeated
 * starts, using JKExceptionActivity as the screen. The stack is reset before each test so counts
 * start from zero. JKSystem.GetCurrentActivity is expected to name the most recently opened screen
 * that is still alive.
 */
package com.dalbeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalbeto.config.JKSystem;
import com.dalbeto.manager.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The base activity's bookkeeping that every screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackTest {

    @Before
    public void setUp() {
        // ActivityStack is static, so screens left by earlier tests would otherwise be counted.
        ActivityStack.reset();
    }

    private ActivityController<JKExceptionActivity> open() {
        return Robolectric.buildActivity(JKExceptionActivity.class).setup();
    }

    @Test
    public void closingAMiddleScreenLeavesTheLaterOnesInPlace() {
        ActivityController<JKExceptionActivity> a = open(), b = open(), c = open();
        // Destroying b removes only b, and c stays current. Destroying c then leaves a as current.
        b.pause().stop().destroy();
        assertEquals(2, ActivityStack.getActivities().size());
        assertSame(c.get(), JKSystem.GetCurrentActivity());
        c.pause().stop().destroy();
        assertEquals(1, ActivityStack.getActivities().size());
        assertSame(a.get(), JKSystem.GetCurrentActivity());
    }

    @Test
    public void oneStartGetsThroughUntilTheScreenIsResumedAgain() {
        ActivityController<JKExceptionActivity> a = open();
        // Only the first start goes through. The second is dropped until pause and resume re-arm
        // the screen, after which "third" gets through.
        a.get().startActivityIfAllowed(new Intent("first"));
        a.get().startActivityIfAllowed(new Intent("second"));
        assertEquals("first", shadowOf(a.get()).getNextStartedActivity().getAction());
        assertNull(shadowOf(a.get()).getNextStartedActivity());
        a.pause().resume();
        a.get().startActivityIfAllowed(new Intent("third"));
        assertEquals("third", shadowOf(a.get()).getNextStartedActivity().getAction());
    }
}
