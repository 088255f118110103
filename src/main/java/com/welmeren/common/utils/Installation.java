/*
 * On the first call, a file in the app's private files directory is created holding a random UUID
 * as UTF-8 text. That call and every later one then return the file's contents, so the id outlives
 * restarts.
 */
package com.welmeren.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * A random id made on the first run and kept in the app's files, so it stays the same for the
 * installation.
 */
public final class Installation {

    private static final String FILE_NAME = "INSTALLATION";

    private Installation() {
    }

    /**
     * The lock is the class itself, so two threads in the process cannot both find the file
     * missing and write two different ids.
     */
    public static synchronized String getInstallationId(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        try {
            // Only the first call writes. Later calls go straight to reading, so every caller sees
            // the id written first.
            if (!file.exists()) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
                }
            }
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                // The file is read whole. A UUID string is 36 bytes, far inside the range of the
                // int cast.
                byte[] bytes = new byte[(int) in.length()];
                in.readFully(bytes);
                return new String(bytes, "UTF-8");
            }
        } catch (IOException e) {
            // Any I/O failure becomes an unchecked exception, so callers need no checked handling
            // and never get a half-read result.
            throw new IllegalStateException("Installation id can't be kept", e);
        }
    }
}
