/*
 * Holds a statistics tracker from StatManager, created on first use, and in setup records one
 * event named by the given string, then turns debug mode and crash reporting off and sets a
 * session interval of 30.
 */
package com.calvedor.guess.config;

import com.dalbeto.stat.StatManager;
import com.dalbeto.stat.event.StatEvent;
import com.dalbeto.tracker.AnalyticsBase;

/**
 * 统计辅助类
 */
public class NetworkHelper {

	private static AnalyticsBase instance = null;// 首次使用时创建
	
	public static AnalyticsBase getInstance() {
		if(instance == null) {
			instance = StatManager.getInstance();
		}
		return instance;
	}
	
	public static void setup(String TouchLock){
		getInstance().track(StatEvent.create(TouchLock));
		getInstance().getSettings().setDebugMode(false);
		getInstance().getSettings().setSessionInterval(30);
		getInstance().getSettings().setCrashReport(false);
	}
}
