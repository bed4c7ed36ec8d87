/*
 * Checks that ConfigFile values persist under a path on public storage, and that VersionStore
 * compares its saved version with JKSystem's version code. setUp gives AppContext the Robolectric
 * application before each test.
 */
package com.dalbeto.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalbeto.algorithm.JKFile;
import com.dalbeto.app.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What one screen stores, another reads back; what was never stored reads as "".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreTest {

    @Before
    public void setUp() {
        AppContext.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void configValueSetIsReadBackThroughAnotherObject() {
        String path = JKFile.GetPublicPath() + "/JKCache/APK/Config";
        // The value is written through one instance and read through a fresh one, so it must come
        // from the file, not memory. A key never set reads as "".
        new ConfigFile(path).set("GUESS_GUIDE", "1");
        ConfigFile config = new ConfigFile(path);
        assertEquals("1", config.get("GUESS_GUIDE"));
        assertEquals("", config.get("GUESS_LIFE"));
    }

    @Test
    public void versionCountsAsChangedUntilSaved() {
        // Nothing saved yet counts as changed. After saveVersion, the saved value equals the
        // current version code and isChanged turns false.
        assertTrue(VersionStore.isChanged());
        VersionStore.saveVersion();
        assertFalse(VersionStore.isChanged());
        assertEquals(JKSystem.GetVersionCode(), VersionStore.getSavedVersion());
    }
}
