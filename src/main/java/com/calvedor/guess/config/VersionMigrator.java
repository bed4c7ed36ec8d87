/*
 * Runs one-off data migrations when the app has been upgraded past a threshold version. Each step
 * runs only if saved < threshold <= current, so an upgrade from 20600000 to 20606002 runs all
 * three steps in order, while one from 20605001 runs only the location cleanup.
 */
package com.calvedor.guess.config;

import com.dalbeto.algorithm.HashUtil;
import com.dalbeto.algorithm.JKFile;
import com.dalbeto.app.AppContext;
import com.dalbeto.config.ConfigFile;
import com.dalbeto.config.JKSystem;
import com.dalbeto.config.PreferenceStore;
import com.dalbeto.config.VersionStore;
import com.calvedor.guess.manager.SessionManager;

/**
 * 版本迁移器
 */
public class VersionMigrator {

	public static void migrate() {
		int nowVersion_i = VersionStore.getSavedVersion();
		// A saved version of 0 skips every migration.
		if (nowVersion_i == 0) {
			return;
		}
		int newVersion_i = JKSystem.GetVersionCode();
		if (nowVersion_i < 20601001 && newVersion_i >= 20601001) {
			migratePassword();
		}
		if (nowVersion_i < 20605001 && newVersion_i >= 20605001) {
			migrateGuide();
		}
		if (nowVersion_i < 20606002 && newVersion_i >= 20606002) {
			clearLocationCache();
		}
	}

	private static void migratePassword() {
		SessionManager sessionHelper = SessionManager.getInstance();
		if (sessionHelper.loadLogin()) {
			ConfigFile configInstance = new ConfigFile(AppContext.context.getFilesDir().getPath() + "/JKCache/APK/Config");
			// Written only when a login loads, and the password is hashed before it is stored
			// under GUESS_PASSWORD.
			configInstance.set("GUESS_PASSWORD", HashUtil.hash(sessionHelper.getPassword()));
		}
	}

	private static void migrateGuide() {
		ConfigFile configInstance = new ConfigFile(JKFile.GetPublicPath() + "/JKCache/APK/Config");
		configInstance.set("GUESS_GUIDE", "0");
	}

	private static void clearLocationCache() {
		// Removes the five cached location and city entries.
		PreferenceStore.remove("BAIDULOCATION_LOCATION_LNGLATTYPE");
		PreferenceStore.remove("BAIDULOCATION_LOCATION_LATITUDE");
		PreferenceStore.remove("BAIDULOCATION_LOCATION_LONGITUDE");
		PreferenceStore.remove("BAIDULOCATION_LOCATION_SUCCESS");
		PreferenceStore.remove("BAIDULOCATION_CITY_CITY");
	}

}
