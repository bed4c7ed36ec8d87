/*
 * Keeps the whole file in memory as Properties: the constructor loads it once if it exists, get
 * reads memory only, and each set rewrites the full file in UTF-8. A failed load leaves the values
 * empty and a failed write keeps the change in memory only.
 */
package com.dalbeto.config;

import com.dalbeto.algorithm.JKFile;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * A key=value file; each set is written through at once, and a key never set reads as "".
 */
public class ConfigFile {
    private final String path;
    private final Properties values = new Properties();

    public ConfigFile(String path) {
        this.path = path;
        if (JKFile.IsExists(path)) {
            try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                values.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String get(String key) {
        return values.getProperty(key, "");
    }

    public void set(String key, String value) {
        values.setProperty(key, value);
        JKFile.CreateDir(path);
        // Truncates and rewrites the entire file, so two ConfigFile objects on one path overwrite
        // each other's keys.
        try (OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
            values.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
