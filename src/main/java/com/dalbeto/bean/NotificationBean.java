/*
 * Plain holder pairing an id with a Notification; both start unset, 0 and null, until the setters
 * run, and nothing here checks them.
 */
package com.dalbeto.bean;

import android.app.Notification;

/**
 * A notification and the id it is shown under.
 */
public class NotificationBean {
    private int id;
    private Notification notification;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
