/*
 * Fixed-size binary header of version, count, last-modified time and length, read from and written
 * to a file with data streams and compared by value. read and write use the same layout: two ints,
 * then two longs, 24 bytes in all.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int count;
    public final long lastModified;
    public final int version;
    public final long length;

    public FileHeader(int version, int count, long lastModified, long length) {
        this.version = version;
        this.count = count;
        this.lastModified = lastModified;
        this.length = length;
    }

    public static FileHeader read(File file) throws IOException {
        try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
            // Arguments are evaluated left to right, so the stream order is version, count,
            // lastModified, length. A file shorter than 24 bytes ends in EOFException.
            return new FileHeader(input.readInt(), input.readInt(), input.readLong(), input.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // The old file is removed before a new one is written in its place.
        file.delete();
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(file))) {
            output.writeInt(version);
            output.writeInt(count);
            output.writeLong(lastModified);
            output.writeLong(length);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof FileHeader)) return false;
        FileHeader o = (FileHeader) other;
        return count == o.count && lastModified == o.lastModified && version == o.version && length == o.length;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(count, lastModified, version, length);
    }
}
