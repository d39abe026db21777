/*
 * MD5 helpers built on each other. md5Digest computes raw bytes, md5Hex renders them as uppercase
 * hex, md5OfString hashes a string's bytes, md5Lower lowercases that hex and md5Mid16 cuts out its
 * middle. Null or empty input gives no digest, and toHex then returns null. The three cipher
 * transformation strings are public fields.
 */
package cn.com.allalia.netlib.prefs;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 数字摘要工具
 */
public final class DigestUtil {
    public static String md5Lower(String data) {
        return md5OfString(data).toLowerCase();
    }

    public static String md5Mid16(String data) {
        // Keeps hex characters 8 through 23 of the 32-character digest, which are its middle 16.
        return md5Lower(data).substring(8, 24);
    }


    public static String md5OfString(String data) {
        // Uses the platform default charset, so text outside ASCII hashes differently under a
        // different default.
        return md5Hex(data.getBytes());
    }

    public static String md5Hex(byte[] data) {
        return toHex(md5Digest(data));
    }

    public static byte[] md5Digest(byte[] data) {
        return digest(data, "MD5");
    }



    private static byte[] digest(byte[] data, String algorithm) {
        byte[] digestData = null;
        // Null or zero-length data skips hashing and returns null. An unavailable algorithm also
        // returns null, after printing the stack trace.
        if (data != null && data.length > 0) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                messageDigest.update(data);
                digestData = messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return digestData;
    }

    public static String desTransformation = "DES/ECB/NoPadding";
    public static String desedeTransformation = "DESede/ECB/NoPadding";
    public static String aesTransformation = "AES/ECB/NoPadding";
    private static final char[] HEX_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static String toHex(byte[] data) {
        if (data == null) {
            return null;
        } else {
            int len = data.length;
            if (len <= 0) {
                return null;
            } else {
                // Two hex characters per byte, so a 16-byte MD5 gives 32 characters.
                char[] out = new char[len << 1];
                int i = 0;

                for (int j = 0; i < len; ++i) {
                    // High nibble first: byte 0x3C gives '3' then 'C'. Masking with 240 also drops
                    // the sign bits that a negative byte gains when it is widened to int.
                    out[j++] = HEX_CHARS[(240 & data[i]) >>> 4];
                    out[j++] = HEX_CHARS[15 & data[i]];
                }

                return new String(out);
            }
        }
    }

}
