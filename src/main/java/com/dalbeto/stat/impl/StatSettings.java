/*
 * Implements AnalyticsSettings by passing each setting straight to StatService. The debug-mode
 * call also passes AppContext's context.
 */
package com.dalbeto.stat.impl;

import com.baidu.mobstat.StatService;
import com.dalbeto.app.AppContext;
import com.dalbeto.tracker.settings.AnalyticsSettings;

public class StatSettings implements AnalyticsSettings {
    @Override
    public void setSessionInterval(int seconds) {
        StatService.a(seconds);
    }

    @Override
    public void setDebugMode(boolean enabled) {
        StatService.a(AppContext.context, enabled);
    }

    @Override
    public void setCrashReport(boolean enabled) {
        StatService.a(enabled);
    }
}
