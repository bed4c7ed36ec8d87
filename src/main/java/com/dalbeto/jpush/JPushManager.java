package com.dalbeto.jpush;

import android.app.Activity;

import com.dalbeto.config.JKSystem;
import com.dalbeto.log.LogWriter;

/**
 * The app's push entry. No push service runs here: the push id is this installation's id, and the
 * message handler is kept for messages that only a push service would bring.
 */
public class JPushManager {
    private static JPushManager instance = null;

    private LogWriter listener = null;

    public static JPushManager getInstance() {
        if (instance == null) {
            instance = new JPushManager();
        }
        return instance;
    }

    /**
     * The handler of push messages; null restores the default, none.
     */
    public void setListener(LogWriter listener) {
        this.listener = listener;
    }

    /**
     * Hands a custom message (JSON text) to the handler, as the push service does when one arrives;
     * with no push service here, only a test calls this.
     */
    public void receive(String message) {
        if (listener != null) {
            listener.info("", "", message);
        }
    }

    public String getPushId() {
        return JKSystem.GetGUID();
    }

    public void pause(Activity activity) {
    }

    public void resume(Activity activity) {
    }
}
