package com.drarilio.paysdk.network.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.drarilio.paysdk.util.StoragePaths;
import com.selvatia.game.leyo.ProjectRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(ProjectRunner.class)
public class FileCacheTest {

    private static InputStream data(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    @Test
    public void savesAndReadsBackWhileFreshThenExpiresAndRemoves() throws Exception {
        File folder = Files.createTempDirectory("cache").toFile();
        // Enabled, 60000 ms maximum age, key "k".
        FileCache cache = new FileCache(true, 60000, "k");
        cache.setDirectory(folder.getAbsolutePath());
        // Having no file yet counts as expired.
        assertTrue(cache.isExpired());
        cache.save(data("old"));
        // The second save replaces the first; only "reply" reads back.
        cache.save(data("reply"));
        assertFalse(cache.isExpired());
        InputStream in = cache.openStream();
        assertEquals("reply", new String(in.readAllBytes()));
        in.close();

        File file = cache.getCacheFile();
        assertEquals(folder, file.getParentFile());
        // 120000 ms old is past the 60000 ms maximum age.
        file.setLastModified(System.currentTimeMillis() - 120000);
        // Finding it stale also deletes the file.
        assertTrue(cache.isExpired());
        assertFalse(file.exists());

        cache.save(data("again"));
        // a timestamp ahead by more than maxAge expires too
        file.setLastModified(System.currentTimeMillis() + 120000);
        assertTrue(cache.isExpired());

        cache.save(data("again"));
        cache.removeFile();
        assertFalse(file.exists());
        assertTrue(cache.isExpired());
    }

    @Test
    public void disabledOrKeylessNeverCaches() throws Exception {
        // No directory is set, so the default one is used. Creating it leaves being disabled as
        // the only reason for no file.
        new File(StoragePaths.CACHE_DIR).mkdirs();
        FileCache disabled = new FileCache(false, "d");
        disabled.save(data("x"));
        assertFalse(disabled.getCacheFile().exists());
        assertTrue(disabled.isExpired());

        FileCache keyless = new FileCache(true);
        keyless.save(data("x"));
        // With no key there is no cache file at all.
        assertNull(keyless.getCacheFile());
        assertTrue(keyless.isExpired());
        // With a key set, saving works. The file shares its directory and key with the disabled
        // cache.
        keyless.setKey("d");
        keyless.save(data("x"));
        assertFalse(keyless.isExpired());
        // the same key, disabled, does not read the file saved under it
        assertTrue(disabled.isExpired());
        // Deletes the file from the shared default directory, so later tests start empty.
        keyless.removeFile();
    }

    @Test
    public void aReadErrorMidSaveFailsTheSaveAndKeepsNoFile() throws Exception {
        FileCache cache = new FileCache(true, 60000, "broken");
        cache.setDirectory(Files.createTempDirectory("cache").toFile().getAbsolutePath());
        // Gives three bytes, then fails as if the connection dropped.
        InputStream dropping = new InputStream() {
            private int left = 3;

            @Override
            public int read() throws IOException {
                if (left-- <= 0) throw new IOException("connection reset");
                return 'x';
            }
        };
        // The read error reaches the caller, and the half-written file is not kept.
        assertThrows(IOException.class, () -> cache.save(dropping));
        assertFalse(cache.getCacheFile().exists());
        assertTrue(cache.isExpired());
    }
}
