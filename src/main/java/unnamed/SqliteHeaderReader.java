/*
 * Reads the SQLite user version field of a database file's header by opening a channel, requesting
 * a shared lock on that range, and reading it as a big-endian int, which is ByteBuffer's default
 * order. The channel is closed in finally even when the read fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class SqliteHeaderReader {

    public static int readUserVersion(File databaseFile) throws IOException {
        int userVersion;
        FileChannel channel = null;
        try {
            // Reads the 4-byte integer at offset 60 of the database header.
            int headerOffset = 60;
            int headerLength = 4;

            ByteBuffer buffer = ByteBuffer.allocate(headerLength);
            channel = new FileInputStream(databaseFile).getChannel();
            channel.tryLock(headerOffset, headerLength, true);
            channel.position(headerOffset);
            int read = channel.read(buffer);
            // A file shorter than 64 bytes yields fewer than four bytes, or -1 at end of file, and
            // is rejected here.
            if (read != 4) {
                throw new IOException(
                        "Bad database header, unable to read 4 bytes at offset " + headerOffset);
            }
            ((Buffer) buffer).rewind();
            userVersion = buffer.getInt();
        } finally {
            if (channel != null) channel.close();
        }
        return userVersion;
    }
}
