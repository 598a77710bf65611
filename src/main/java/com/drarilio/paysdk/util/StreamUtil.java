/*
 * Copies one stream into another through a 256 KB buffer until end of stream, leaving both streams
 * open and unflushed.
 */
package com.drarilio.paysdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {

    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        final int bufferSize = 1024 * 256;
        byte[] bytes = new byte[bufferSize];
        while (true) {
            int count = is.read(bytes, 0, bufferSize);
            if (count == -1)
                break;
            os.write(bytes, 0, count);
        }
    }
}
