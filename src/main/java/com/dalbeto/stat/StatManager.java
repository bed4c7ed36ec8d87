/*
 * Lazily created singleton that sends AnalyticsBase page and event calls to the StatService
 * library and exposes StatSettings through getSettings. sendEvent accepts only StatEvent
 * instances. Because AnalyticsBase reports pages and events only after an accepted track call,
 * tracking any other event type switches reporting off.
 */
package com.dalbeto.stat;

import android.app.Activity;

import com.baidu.mobstat.StatService;
import com.dalbeto.app.AppContext;
import com.dalbeto.stat.event.StatEvent;
import com.dalbeto.stat.impl.StatSettings;
import com.dalbeto.tracker.AnalyticsBase;
import com.dalbeto.tracker.event.AnalyticsEvent;
import com.dalbeto.tracker.settings.AnalyticsSettings;

public class StatManager extends AnalyticsBase {
	private static StatManager		instance = null;
	private static StatSettings		settings = null;

	public static StatManager getInstance() {
		// The first call creates both the instance and its StatSettings, and later calls return
		// that same instance.
		if (instance == null) {
			instance= new StatManager();
			settings = new StatSettings();
		}
		return instance;
	}

	@Override
	protected void onPause(Activity activity) {
		StatService.b(activity);
	}

	@Override
	protected void onResume(Activity activity) {
		StatService.a(activity);
	}

	@Override
	public void reportEvent(String id, String label) {
		StatService.a(AppContext.context, id, label);
	}

	@Override
	protected boolean sendEvent(AnalyticsEvent event) {
		// Returning false makes track clear the sent flag, which blocks onEvent, resumePage and
		// pausePage until a StatEvent is tracked.
		if (event instanceof StatEvent) {
			StatService.a(AppContext.context, event.getId(), true);
			return true;
		}
		return false;
	}

	@Override
	public AnalyticsSettings getSettings() {
		return settings;
	}
}
