package com.dalbeto.tracker.event;

/**
 * An event handed to AnalyticsBase.track; subclasses set its id.
 */
public class AnalyticsEvent {
    protected String id = "";

    public String getId() {
        return id;
    }
}
