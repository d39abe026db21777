/*
 * Supplies the Base64 rules to the codec base class. The atom and line sizes drive the base
 * class's chunking, and encodeAtom turns up to three bytes into four characters.
 */
package cn.com.allalia.netlib.codec.base.binary;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 encoder: 3 bytes an atom, 57 bytes (76 characters) a line, the standard alphabet and '='
 * padding.
 */
public class BaseEncoder extends cn.com.allalia.netlib.codec.base.BaseEncoder {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    protected int getBytesPerAtom() {
        return 3;
    }

    @Override
    protected int getBytesPerLine() {
        return 57;
    }

    @Override
    protected void encodeAtom(OutputStream stream, byte[] data, int offset, int length) throws IOException {
        int b0 = data[offset] & 0xff;
        int b1 = length > 1 ? data[offset + 1] & 0xff : 0;
        int b2 = length > 2 ? data[offset + 2] & 0xff : 0;
        stream.write(ALPHABET[b0 >>> 2]);
        // A short final atom is zero-filled and padded: the single byte 0x4D gives 19 and 16,
        // which is "TQ", followed by "==".
        stream.write(ALPHABET[((b0 << 4) & 0x30) | (b1 >>> 4)]);
        stream.write(length > 1 ? ALPHABET[((b1 << 2) & 0x3c) | (b2 >>> 6)] : '=');
        stream.write(length > 2 ? ALPHABET[b2 & 0x3f] : '=');
    }
}
