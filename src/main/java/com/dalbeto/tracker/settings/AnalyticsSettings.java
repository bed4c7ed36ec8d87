package com.dalbeto.tracker.settings;

/**
 * The settings of an analytics service, as AnalyticsBase.getSettings hands them out.
 */
public interface AnalyticsSettings {
    void setSessionInterval(int seconds);

    void setDebugMode(boolean enabled);

    void setCrashReport(boolean enabled);
}
