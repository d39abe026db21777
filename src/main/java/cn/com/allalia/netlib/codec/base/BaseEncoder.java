/*
 * Template for line-oriented byte-to-text encoders. encode reads the input one line's worth of
 * bytes at a time, splits each line into atoms for the subclass's encodeAtom, and ends each full
 * line with encodeLineSuffix. That suffix writes a newline to the PrintStream that setOutputStream
 * installs. Subclasses give the atom and line sizes and may override the prefix and suffix hooks;
 * encodeToString runs the whole pass over a byte array.
 */
package cn.com.allalia.netlib.codec.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class BaseEncoder {
    protected PrintStream out;

    protected void setOutputStream(OutputStream stream) {
        this.out = new PrintStream(stream);
    }

    protected void encodeBufferSuffix(OutputStream stream) {
    }

    protected void encodeLinePrefix(OutputStream stream, int length) {
    }

    /**
     * Needs out to be set by setOutputStream, which encode does before it writes any line.
     */
    protected void encodeLineSuffix(OutputStream stream) {
        this.out.println();
    }

    protected abstract int getBytesPerAtom();

    protected abstract int getBytesPerLine();

    protected abstract void encodeAtom(OutputStream stream, byte[] data, int offset, int length) throws IOException;

    /**
     * Reads bytes one by one until the buffer is full or the stream ends; returns the count read.
     */
    protected int readFully(InputStream in, byte[] buffer) throws IOException {
        for (int i = 0; i < buffer.length; ++i) {
            int read = in.read();
            if (read == -1) {
                return i;
            }

            buffer[i] = (byte) read;
        }

        return buffer.length;
    }

    public void encode(InputStream input, OutputStream output) throws IOException {
        // The same buffer is reused for every line; after each read only its first count bytes are
        // valid.
        byte[] lineBuffer = new byte[this.getBytesPerLine()];
        this.setOutputStream(output);

        while (true) {
            int count = this.readFully(input, lineBuffer);
            // When the input ends exactly on a line boundary, the last full line has already
            // received its line suffix, and the buffer suffix is written here.
            if (count == 0) {
                this.encodeBufferSuffix(output);
                return;
            }

            this.encodeLinePrefix(output, count);

            // Full atoms use getBytesPerAtom bytes and a short tail uses only the bytes left.
            // Example: with 3-byte atoms and count 7, calls go at offsets 0, 3 and 6 with lengths
            // 3, 3 and 1.
            for (int offset = 0; offset < count; offset += this.getBytesPerAtom()) {
                if (offset + this.getBytesPerAtom() <= count) {
                    this.encodeAtom(output, lineBuffer, offset, this.getBytesPerAtom());
                } else {
                    this.encodeAtom(output, lineBuffer, offset, count - offset);
                }
            }

            // A short line means the input has ended, so it gets the buffer suffix instead of a
            // line suffix and encoding stops.
            if (count < this.getBytesPerLine()) {
                this.encodeBufferSuffix(output);
                return;
            }

            this.encodeLineSuffix(output);
        }
    }

    public String encodeToString(byte[] data) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        try {
            this.encode(input, output);
            // "8859_1" is ISO-8859-1, which maps each byte to one char. Any failure, including an
            // IOException from encodeAtom, is rethrown as an Error.
            return output.toString("8859_1");
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encode internal error");
        }
    }
}
