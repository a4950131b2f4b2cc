/*
 * Runs a list of image header parsers in order against one input and returns the first answer that
 * is not the "unknown" value. For a stream the answer is an orientation or an image type, and for
 * a byte buffer it is an image type. Every parser starts reading from the same point. The stream
 * methods mark the stream once and reset it after each parser, even when that parser throws, and
 * the buffer method rewinds the buffer instead. A stream that cannot mark is first wrapped in a
 * buffered stream that takes its arrays from the given pool.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

/**
 * Utility methods for {@link com.bumptech.glide.load.ImageHeaderParser} implementations.
 */
public final class a {

    /**
     * Returns the first orientation other than -1, or -1 when the stream is null, the list is
     * empty or no parser finds one. Example: with parsers [P, Q], where P gives -1 and Q gives 6,
     * the stream is reset after P and again after Q, and 6 is returned.
     */
    public static int a(
            ArrayPool byteArrayPool, InputStream is, List parsers)
            throws IOException {
        if (is == null) {
            return -1;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Under the InputStream contract, reset is only guaranteed to work if no more than this
        // many bytes have been read since the mark.
        is.mark(5 * 1024 * 1024 /* 5MB */);

        int result = -1;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                result = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Reset runs in finally, so the next parser, or the exception path, starts again
                // from the mark.
                is.reset();
            }
            if (result != -1) {
                break;
            }
        }

        return result;
    }

    /**
     * Same scan as the orientation method, but the search stops at the first type other than
     * UNKNOWN. A null stream or an empty list gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType b(
            ArrayPool byteArrayPool, InputStream is, List parsers)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        is.mark(5 * 1024 * 1024 /* 5MB */);

        ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            try {
                result = parser.getType(is);
            } finally {
                is.reset();
            }
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                break;
            }
        }

        return result;
    }


    /**
     * Takes the list first and the buffer second, unlike the two stream methods. No mark is
     * needed, because rewinding moves the buffer back to its start after each parser.
     */
    public static ImageHeaderParser.ImageType c(
            List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                result = parser.getType(buffer);
            } finally {
                ByteBufferUtil.rewind(buffer);
            }
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                break;
            }
        }

        return result;
    }
}
