package com.telvatro.checkcar.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small disk cache of strings (JSON) kept under the app's cache dir, one file per key, so cached
 * lists and user data survive restarts and serve as an offline fallback.
 */
public class ACache {

    /**
     * One instance per directory, so every caller shares the same lock for put and getAsString.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (INSTANCES) {
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * Stores value under key, replacing any earlier value; a null value removes the entry.
     */
    public synchronized void put(String key, String value) {
        File file = file(key);
        // Null deletes the entry; a missing file reads back as null, the same as never stored.
        if (value == null) {
            file.delete();
            return;
        }
        // If the directory cannot be created, the value is dropped without notice.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Written to a temporary file first, so a reader never sees half a value.
        File tmp = new File(dir, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        // If the rename fails, the temporary file is removed and any earlier value stays.
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }

    /**
     * Returns the stored value, or null when nothing is stored under key.
     */
    public synchronized String getAsString(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Sized from the file length; the loop stops early at end of stream, and only the
            // bytes read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error returns null, the same as a missing key.
            return null;
        }
    }

    private File file(String key) {
        try {
            // Keys are URL-encoded so any key becomes a single file name, e.g. a/b becomes a%2Fb.
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }
}
