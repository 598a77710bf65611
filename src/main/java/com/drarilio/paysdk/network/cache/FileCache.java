package com.drarilio.paysdk.network.cache;

import com.drarilio.paysdk.util.StoragePaths;
import com.drarilio.paysdk.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stores one cached response per key as a file. A disabled or keyless cache skips saving and
 * always reports expired.
 */
public class FileCache {
    private String key = null;
    private String directory = StoragePaths.CACHE_DIR;
    /**
     * 24*60*60*1000 = 86,400,000, which fits in an int before widening to long.
     */
    private long maxAge = 24 * 60 * 60 * 1000; // 1 day, in ms
    /**
     * 'true' if the caching is enabled, 'false' otherwise.
     */
    private boolean enabled = false;

    public FileCache(boolean enabled, long expiration, String key) {
        this.key = key;
        this.enabled = enabled;
        this.maxAge = expiration;
    }

    public FileCache(boolean enabled, String key) {
        this.key = key;
        this.enabled = enabled;
    }

    /**
     * The key stays null, so nothing is saved and isExpired returns true until setKey is called.
     */
    public FileCache(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    /**
     * Saves (if caching is enabled) the given data as the new cache file.
     *
     * @param inputStream the data to cache.
     */
    public void save(InputStream inputStream) throws IOException {
        File cacheFile = this.getCacheFile();
        if (inputStream == null || cacheFile == null || !enabled) {
            return;
        }
        // The old file is deleted first so the new data replaces it whole.
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        OutputStream fileOutputStream = new FileOutputStream(cacheFile);
        try {
            StreamUtil.copyStream(inputStream, fileOutputStream);
        } catch (IOException e) {
            // A partial file would be read back later as a fresh cache.
            cacheFile.delete();
            throw e;
        } finally {
            fileOutputStream.close();
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getMaxAge() {
        return maxAge;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the cache file for the current key.
     *
     * @return the cache file, or null if no key is set
     */
    protected File getCacheFile() {
        // The file name is the key's hashCode, which can be negative (e.g. "-1234"). Keys with
        // equal hashes share one file.
        return key == null ? null : new File(directory + File.separator + key.hashCode());
    }

    public boolean isExpired() {
        File cacheFile = this.getCacheFile();
        boolean isExpired = true;
        if (cacheFile != null && enabled && cacheFile.exists()) {
            // Math.abs makes a timestamp in the future count by its distance too, so that file
            // also expires after maxAge.
            if (Math.abs(System.currentTimeMillis() - cacheFile.lastModified()) > maxAge) {
                // Expiry deletes the stale file, so a later openStream on it fails.
                cacheFile.delete();
            } else {
                isExpired = false;
            }
        }
        return isExpired;
    }

    public InputStream openStream() throws FileNotFoundException {
        File file = this.getCacheFile();
        return new FileInputStream(file);
    }

    public void removeFile() {
        File cacheFile = this.getCacheFile();
        if (cacheFile != null && cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    public String getDirectory() {
        return directory;
    }

}
