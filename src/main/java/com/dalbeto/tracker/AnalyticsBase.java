/*
 * Base for analytics back ends that gates reporting on two flags: enabled, set by setEnabled, and
 * sent, the result of the latest track call. resumePage and pausePage take turns through started,
 * so repeated resumes without a pause call onResume only once.
 */
package com.dalbeto.tracker;

import android.app.Activity;

import com.dalbeto.tracker.event.AnalyticsEvent;
import com.dalbeto.tracker.settings.AnalyticsSettings;

public abstract class AnalyticsBase {
	private boolean sent = false;
	private boolean started = false;
	private boolean enabled = true;
	private boolean logging = false;

	protected abstract boolean sendEvent(AnalyticsEvent e);
	protected abstract void onResume(Activity activity);
	protected abstract void onPause(Activity activity);
	protected abstract void reportEvent(String id, String label);

	public abstract AnalyticsSettings getSettings();

	public final void track(AnalyticsEvent event) {
		// Each call overwrites sent, so one rejected event stops reporting until a later event is
		// accepted.
		sent = sendEvent(event);
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

    public final void onEvent(String id, String label) {
        if (enabled && sent) {
            reportEvent(id, label);
        }
    }

	public final void resumePage(Activity activity) {
		// Disabling or rejecting an event while a page is started leaves started true, so the next
		// resumePage is skipped until pausePage runs under the same conditions.
		if (!started && enabled && sent) {
			started = true;
			onResume(activity);
		}
	}

	public final void pausePage(Activity activity) {
		if (started && enabled && sent) {
			started = false;
			onPause(activity);
		}
	}
}
