/*
 * AnalyticsEvent subclass whose create factory sets only the id. StatManager sends only this event
 * type.
 */
package com.dalbeto.stat.event;

import com.dalbeto.tracker.event.AnalyticsEvent;

public class StatEvent extends AnalyticsEvent {
    public static StatEvent create(String id) {
        StatEvent event = new StatEvent();
        event.id = id;
        return event;
    }
}
