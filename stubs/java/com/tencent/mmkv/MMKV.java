// Stand-in for Tencent MMKV (its native library does not load on the JVM): a key-value store per id, kept
// in a properties file under the app's files dir (files/mmkv/<id>), written through on every change.
package com.tencent.mmkv;

import android.annotation.SuppressLint;
import android.app.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    /** By file path: a new app (e.g. the next Robolectric test) has its own files dir. */
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV cannot read " + file, e);
            }
        }
    }

    /**
     * This stub needs no MMKV.initialize call and finds the app through the running
     * ActivityThread, whereas MMKV throws IllegalStateException when mmkvWithID comes before
     * initialize.
     */
    public static synchronized MMKV mmkvWithID(String mmapID) {
        File file = new File(new File(currentApplication().getFilesDir(), "mmkv"), mmapID);
        MMKV kv = instances.get(file.getPath());
        if (kv == null) {
            kv = new MMKV(file);
            instances.put(file.getPath(), kv);
        }
        return kv;
    }

    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MMKV: no running application", e);
        }
    }

    public synchronized boolean encode(String key, boolean value) {
        values.setProperty(key, String.valueOf(value));
        return save();
    }

    /** A null value removes the key. */
    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public synchronized String[] allKeys() {
        return values.stringPropertyNames().toArray(new String[0]);
    }

    public synchronized void remove(String key) {
        values.remove(key);
        save();
    }

    /**
     * Each change rewrites the whole file as text properties, unlike MMKV's memory-mapped binary
     * file.
     */
    private boolean save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
