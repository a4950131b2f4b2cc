/*
 * Unit tests that feed inputs straight to library-level pieces rather than going through screens.
 * One group checks the results of Glide's class a for a parser list whose first parser reads ahead
 * and reports nothing. The others check the user version read from an SQLite file header, the size
 * string AdConfigMapper builds from supported ad sizes, and the delivery of replies queued in
 * RequestWorker.pendingReplies.
 */
package com.elnedex.watchtv;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import androidx.core.util.Consumer;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.a;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdConfigMapper;
import unnamed.AdContext;
import unnamed.AdRequest;
import unnamed.AdSettings;
import unnamed.AdSizeSpec;
import unnamed.PendingCallbackDispatcher;
import unnamed.RequestWorker;
import unnamed.SqliteHeaderReader;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * JUnit creates the folder before each test and deletes it afterwards, so each database file
     * is fresh.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // PNG signature + IHDR of a 1x1 8-bit RGB image (colour type 2 at byte 25).
    private static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2);
    // JPEG start + APP1 Exif segment (big-endian TIFF) with one tag: orientation = 6.
    private static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9);

    // A parser that reads ahead and knows nothing: the next parser must still start at byte 0.
    private static final ImageHeaderParser GREEDY = new ImageHeaderParser() {
        public ImageType getType(InputStream is) throws IOException { is.read(new byte[8]); return ImageType.UNKNOWN; }
        public ImageType getType(ByteBuffer b) { b.get(new byte[8]); return ImageType.UNKNOWN; }
        public int getOrientation(InputStream is, ArrayPool p) throws IOException { is.read(new byte[8]); return -1; }
        public int getOrientation(ByteBuffer b, ArrayPool p) { return -1; }
    };
    /**
     * Order matters: GREEDY comes first, so a known type or orientation can only come from
     * DefaultImageHeaderParser after GREEDY has already read ahead.
     */
    private final List<ImageHeaderParser> parsers = Arrays.asList(GREEDY, new DefaultImageHeaderParser());

    /**
     * Takes ints so values above the signed byte range, such as 0x89 and 0xFF, can be written as
     * literals; the cast keeps the low 8 bits, turning 0xFF into -1.
     */
    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    // A stream without mark/reset, so a.java has to wrap it in Glide's RecyclableBufferedInputStream.
    private static InputStream unmarkable(byte[] b) {
        return new FilterInputStream(new ByteArrayInputStream(b)) {
            @Override public boolean markSupported() { return false; }
        };
    }

    @Test
    public void imageTypeIsFoundByTheParserAfterOneThatKnowsNothing() throws IOException {
        // The same PNG result is expected from both the stream form here and the ByteBuffer form
        // on the next line.
        assertEquals(ImageType.PNG, a.b(new LruArrayPool(), unmarkable(PNG), parsers));
        assertEquals(ImageType.PNG, a.c(parsers, ByteBuffer.wrap(PNG)));
    }

    @Test
    public void orientationComesFromJpegExif() throws IOException {
        assertEquals(6, a.a(new LruArrayPool(), unmarkable(JPEG), parsers));
    }

    @Test
    public void sqliteUserVersionIsReadFromTheHeader() throws IOException {
        File file = new File(tmp.getRoot(), "v.db");
        // Robolectric runs real SQLite here; setVersion stores the user version in the file
        // header, and close finishes writing before the file is read back directly.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.setVersion(7);
        db.close();
        assertEquals(7, SqliteHeaderReader.readUserVersion(file));
    }

    /**
     * The test passes only if reading a 10-byte file throws IOException.
     */
    @Test(expected = IOException.class)
    public void sqliteHeaderShorterThan64BytesFails() throws IOException {
        File file = tmp.newFile("short.db");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        SqliteHeaderReader.readUserVersion(file);
    }

    private static AdSizeSpec size(int width, int height, boolean fluid) {
        AdSizeSpec s = new AdSizeSpec();
        s.width = width;
        s.height = height;
        s.isFluid = fluid;
        return s;
    }

    /**
     * xhdpi sets the density to 2, which the dp conversion in this test relies on.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void fluidSizeLeadsAsOne320x50AndFullWidthIsMeasuredInDp() {
        AdSizeSpec fullWidth = size(-1, 50, false);
        // 721 px at density 2 is 360.5 dp, and the expected string shows it as 360, not 361.
        fullWidth.widthPixels = 721;
        AdContext parent = new AdContext();
        parent.params = new AdContext.Params();
        parent.params.adSize = new AdSizeSpec();
        // Listed as 300x250, a fluid size, then the full-width size. The expected string puts the
        // fluid one first as 320x50, keeps the others in order and joins them with |.
        parent.params.adSize.supportedSizes = new AdSizeSpec[] {size(300, 250, false), size(0, 0, true), fullWidth};
        parent.context = RuntimeEnvironment.getApplication();
        parent.settingsProvider = AdSettings::new;
        AdConfig config = (AdConfig) new AdConfigMapper(parent).apply(new AdRequest());
        assertEquals("320x50|300x250|360x50", config.sizes);
    }

    /**
     * Two waiters are registered under one key and accept is called twice. Only two results
     * arrive, one per waiter, so a repeated accept delivers nothing more.
     */
    @Test
    public void pendingRepliesAreDeliveredOnceToEveryWaiter() {
        List<RequestWorker.Result> got = new ArrayList<>();
        ArrayList<Consumer<RequestWorker.Result>> waiters = new ArrayList<>();
        waiters.add(got::add);
        waiters.add(got::add);
        // Put straight into the static map, under the same key the dispatcher is built with.
        RequestWorker.pendingReplies.put("font", waiters);
        RequestWorker.Result result = new RequestWorker.Result();
        PendingCallbackDispatcher dispatcher = new PendingCallbackDispatcher("font");
        dispatcher.accept(result);
        dispatcher.accept(result);
        assertEquals(Arrays.asList(result, result), got);
    }
}
