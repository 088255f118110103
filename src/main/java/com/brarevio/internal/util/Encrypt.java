/*
 * Turns a string into the lowercase hex SHA-1 digest of its UTF-8 bytes, 40 characters for the
 * 20-byte hash, or returns null when hashing fails.
 */
package com.brarevio.internal.util;

import java.security.MessageDigest;

public class Encrypt {

    public static String sha1Hex(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] bytes = str.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] sha1hash = md.digest();
            return toHex(sha1hash);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            // The unsigned shift and the mask give the high nibble even for negative bytes, so -1
            // (0xFF) yields 15.
            int halfbyte = (b >>> 4) & 0x0F;
            int twoHalves = 0;
            // Runs exactly twice per byte, first for the high nibble and then for the low one, so
            // 0x3A becomes "3a".
            do {
                buf.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte)
                        : (char) ('a' + (halfbyte - 10)));
                halfbyte = b & 0x0F;
            } while (twoHalves++ < 1);
        }
        return buf.toString();
    }
}
