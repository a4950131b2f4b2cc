package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GlideRegistryFactory {
    /**
     * Builds the Glide registry: header parsers, encoders, decoders, model loaders, rewinders and
     * transcoders. Each module in list is then given its turn. Entries for the same source and
     * target are tried in the order they were added, so the order here sets priority.
     */
    public static Registry createRegistry(final com.bumptech.glide.a glide, final List list) {
        final BitmapPool bitmapPool = glide.a;
        final ArrayPool arrayPool = glide.d;
        final Context applicationContext = glide.c.getApplicationContext();
        final GlideExperiments experiments = glide.c.h;
        final Registry registry = new Registry();
        final Class byteArrayClass = byte[].class;
        final DefaultImageHeaderParser defaultParser = new DefaultImageHeaderParser();
        final ImageHeaderParserRegistry defaultParserRegistry = registry.imageHeaderParserRegistry;
        // The default header parser is added first, so it is asked before the EXIF parser.
        synchronized (defaultParserRegistry) {
            defaultParserRegistry.parsers.add(defaultParser);
        }
        final int sdkInt = Build.VERSION.SDK_INT;
        // The EXIF-based parser is added only on API 27 and above.
        if (sdkInt >= 27) {
            final ExifInterfaceImageHeaderParser exifParser = new ExifInterfaceImageHeaderParser();
            final ImageHeaderParserRegistry exifParserRegistry = registry.imageHeaderParserRegistry;
            synchronized (exifParserRegistry) {
                exifParserRegistry.parsers.add(exifParser);
            }
        }
        final Resources resources = applicationContext.getResources();
        final ArrayList imageHeaderParsers = registry.getImageHeaderParsers();
        final ByteBufferGifDecoder byteBufferGifDecoder = new ByteBufferGifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool);
        final VideoDecoder parcelFileDescriptorVideoDecoder = new VideoDecoder<>(bitmapPool, new VideoDecoder.ParcelFileDescriptorInitializer());
        final Downsampler downsampler = new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder byteBufferBitmapDecoder;
        ResourceDecoder streamBitmapDecoder;
        // ImageDecoder-based bitmap decoders are used only on API 28+ with the flag present.
        // Otherwise Downsampler-based ones are used. Either pair is reused below for the
        // BitmapDrawable decoders.
        if (sdkInt >= 28 && experiments.values.containsKey(ImageDecoderFlag.class)) {
            streamBitmapDecoder = new StreamImageDecoderBitmapDecoder();
            byteBufferBitmapDecoder = new ByteBufferImageDecoderBitmapDecoder();
        }
        else {
            byteBufferBitmapDecoder = new ByteBufferBitmapDecoder(downsampler);
            streamBitmapDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
        }
        // Animated decoding is added on API 28+, ahead of the GIF decoders added to the same
        // bucket later.
        if (sdkInt >= 28) {
            registry.appendDecoder(new AnimatedImageDecoder.StreamDecoder(new AnimatedImageDecoder(imageHeaderParsers, arrayPool)), InputStream.class, Drawable.class, "Animation");
            registry.appendDecoder(new AnimatedImageDecoder.ByteBufferDecoder(new AnimatedImageDecoder(imageHeaderParsers, arrayPool)), ByteBuffer.class, Drawable.class, "Animation");
        }
        final ResourceDrawableDecoder resourceDrawableDecoder = new ResourceDrawableDecoder(applicationContext);
        final ResourceLoader.StreamFactory proxyNormal = new ResourceLoader.StreamFactory(resources);
        final ResourceLoader.UriFactory proxy = new ResourceLoader.UriFactory(resources);
        final ResourceLoader.FileDescriptorFactory proxyFileDescriptor = new ResourceLoader.FileDescriptorFactory(resources);
        final ResourceLoader.AssetFileDescriptorFactory proxyAsset = new ResourceLoader.AssetFileDescriptorFactory(resources);
        final BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        final BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        final GifDrawableBytesTranscoder gifDrawableBytesTranscoder = new GifDrawableBytesTranscoder();
        final ContentResolver contentResolver = applicationContext.getContentResolver();
        final ByteBufferEncoder byteBufferEncoder = new ByteBufferEncoder();
        final EncoderRegistry byteBufferEncoderRegistry = registry.encoderRegistry;
        // Encoders for raw ByteBuffer and stream data, one per source type.
        synchronized (byteBufferEncoderRegistry) {
            byteBufferEncoderRegistry.encoders.add(new EncoderRegistry.Entry(ByteBuffer.class, byteBufferEncoder));
        }
        final StreamEncoder streamEncoder = new StreamEncoder(arrayPool);
        final EncoderRegistry streamEncoderRegistry = registry.encoderRegistry;
        synchronized (streamEncoderRegistry) {
            streamEncoderRegistry.encoders.add(new EncoderRegistry.Entry(InputStream.class, streamEncoder));
        }
        registry.appendDecoder(byteBufferBitmapDecoder, ByteBuffer.class, Bitmap.class, "Bitmap");
        registry.appendDecoder(streamBitmapDecoder, InputStream.class, Bitmap.class, "Bitmap");
        final String fingerprint = Build.FINGERPRINT;
        // Under Robolectric, the ParcelFileDescriptor bitmap decoder and its rewinder are left
        // out.
        if (!"robolectric".equals(fingerprint)) {
            registry.appendDecoder(new ParcelFileDescriptorBitmapDecoder(downsampler), ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
        }
        // Added after the Downsampler-based decoder for the same types, so video frame decoding is
        // tried after it when both exist.
        registry.appendDecoder(parcelFileDescriptorVideoDecoder, ParcelFileDescriptor.class, Bitmap.class, "Bitmap");
        registry.appendDecoder(new VideoDecoder<>(bitmapPool, new VideoDecoder.AssetFileDescriptorInitializer()), AssetFileDescriptor.class, Bitmap.class, "Bitmap");
        // Unit loaders pass the model through unchanged, so already-decoded objects go through the
        // same pipeline.
        final UnitModelLoader.Factory unitFactory = UnitModelLoader.Factory.INSTANCE;
        registry.appendModelLoader(Bitmap.class, Bitmap.class, unitFactory);
        registry.appendDecoder(new UnitBitmapDecoder(), Bitmap.class, Bitmap.class, "Bitmap");
        registry.appendResourceEncoder(Bitmap.class, bitmapEncoder);
        // BitmapDrawable decoders wrap the bitmap decoders chosen above, so the two stay in step.
        registry.appendDecoder(new BitmapDrawableDecoder<>(resources, byteBufferBitmapDecoder), ByteBuffer.class, BitmapDrawable.class, "BitmapDrawable");
        registry.appendDecoder(new BitmapDrawableDecoder<>(resources, streamBitmapDecoder), InputStream.class, BitmapDrawable.class, "BitmapDrawable");
        registry.appendDecoder(new BitmapDrawableDecoder<>(resources, parcelFileDescriptorVideoDecoder), ParcelFileDescriptor.class, BitmapDrawable.class, "BitmapDrawable");
        registry.appendResourceEncoder(BitmapDrawable.class, new BitmapDrawableEncoder(0, bitmapPool, bitmapEncoder));
        registry.appendDecoder(new StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool), InputStream.class, GifDrawable.class, "Animation");
        registry.appendDecoder(byteBufferGifDecoder, ByteBuffer.class, GifDrawable.class, "Animation");
        registry.appendResourceEncoder(GifDrawable.class, new GifDrawableEncoder());
        registry.appendModelLoader(GifDecoder.class, GifDecoder.class, unitFactory);
        registry.appendDecoder(new GifFrameResourceDecoder(bitmapPool), GifDecoder.class, Bitmap.class, "Bitmap");
        // Entries in "legacy_append" are kept apart from the Bitmap and Drawable buckets.
        registry.appendDecoder(resourceDrawableDecoder, Uri.class, Drawable.class, "legacy_append");
        registry.appendDecoder(new ResourceBitmapDecoder(resourceDrawableDecoder, bitmapPool), Uri.class, Bitmap.class, "legacy_append");
        registry.registerRewinder(new ByteBufferRewinder.Factory());
        registry.appendModelLoader(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
        registry.appendModelLoader(File.class, InputStream.class, new FileLoader.StreamFactory());
        registry.appendDecoder(new FileDecoder(), File.class, File.class, "legacy_append");
        registry.appendModelLoader(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory());
        registry.appendModelLoader(File.class, File.class, unitFactory);
        registry.registerRewinder(new com.bumptech.glide.load.data.c.a(arrayPool));
        if (!"robolectric".equals(fingerprint)) {
            registry.registerRewinder(new ParcelFileDescriptorRewinder.a());
        }
        // Resource ids are registered for both int.class and Integer.class, so primitive and boxed
        // models both match.
        final Class<Integer> intClass = int.class;
        registry.appendModelLoader(intClass, InputStream.class, proxyNormal);
        registry.appendModelLoader(intClass, ParcelFileDescriptor.class, proxyFileDescriptor);
        registry.appendModelLoader(Integer.class, InputStream.class, proxyNormal);
        registry.appendModelLoader(Integer.class, ParcelFileDescriptor.class, proxyFileDescriptor);
        registry.appendModelLoader(Integer.class, Uri.class, proxy);
        registry.appendModelLoader(intClass, AssetFileDescriptor.class, proxyAsset);
        registry.appendModelLoader(Integer.class, AssetFileDescriptor.class, proxyAsset);
        registry.appendModelLoader(intClass, Uri.class, proxy);
        // Data URL loaders come before StringLoader and the Uri loaders, so "data:" models are
        // tried there first.
        registry.appendModelLoader(String.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        registry.appendModelLoader(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory<>());
        registry.appendModelLoader(String.class, InputStream.class, new StringLoader.StreamFactory());
        registry.appendModelLoader(String.class, ParcelFileDescriptor.class, new StringLoader.FileDescriptorFactory());
        registry.appendModelLoader(String.class, AssetFileDescriptor.class, new StringLoader.AssetFileDescriptorFactory());
        registry.appendModelLoader(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(applicationContext.getAssets()));
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory(applicationContext.getAssets()));
        registry.appendModelLoader(Uri.class, InputStream.class, new MediaStoreImageThumbLoader.Factory(applicationContext));
        registry.appendModelLoader(Uri.class, InputStream.class, new MediaStoreVideoThumbLoader.Factory(applicationContext));
        // The API 29+ media store loaders come before the general content resolver loaders for
        // Uri.
        if (sdkInt >= 29) {
            registry.appendModelLoader(Uri.class, InputStream.class, new QMediaStoreUriLoader.InputStreamFactory(applicationContext));
            registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class, new QMediaStoreUriLoader.FileDescriptorFactory(applicationContext));
        }
        // The general content resolver loaders come after the asset, thumbnail and media store
        // loaders.
        registry.appendModelLoader(Uri.class, InputStream.class, new UriLoader.StreamFactory(contentResolver));
        registry.appendModelLoader(Uri.class, ParcelFileDescriptor.class, new UriLoader.FileDescriptorFactory(contentResolver));
        registry.appendModelLoader(Uri.class, AssetFileDescriptor.class, new UriLoader.AssetFileDescriptorFactory(contentResolver));
        registry.appendModelLoader(Uri.class, InputStream.class, new UrlUriLoader.StreamFactory());
        registry.appendModelLoader(URL.class, InputStream.class, new UrlLoader.StreamFactory());
        registry.appendModelLoader(Uri.class, File.class, new MediaStoreFileLoader.Factory(applicationContext));
        registry.appendModelLoader(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        registry.appendModelLoader(byteArrayClass, ByteBuffer.class, new ByteArrayLoader.ByteBufferFactory());
        registry.appendModelLoader(byteArrayClass, InputStream.class, new ByteArrayLoader.StreamFactory());
        registry.appendModelLoader(Uri.class, Uri.class, unitFactory);
        registry.appendModelLoader(Drawable.class, Drawable.class, unitFactory);
        registry.appendDecoder(new UnitDrawableDecoder(), Drawable.class, Drawable.class, "legacy_append");
        // Transcoders turn decoded resources into the requested output type, such as bytes or
        // BitmapDrawable.
        registry.registerTranscoder(Bitmap.class, BitmapDrawable.class, new BitmapDrawableTranscoder(resources));
        registry.registerTranscoder(Bitmap.class, byteArrayClass, bitmapBytesTranscoder);
        registry.registerTranscoder(Drawable.class, byteArrayClass, new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder));
        registry.registerTranscoder(GifDrawable.class, byteArrayClass, gifDrawableBytesTranscoder);
        // ByteBuffer video decoding is added only on API 23+ and is appended last.
        if (sdkInt >= 23) {
            final VideoDecoder byteBufferVideoDecoder = new VideoDecoder<>(bitmapPool, new VideoDecoder.ByteBufferInitializer());
            registry.appendDecoder(byteBufferVideoDecoder, ByteBuffer.class, Bitmap.class, "legacy_append");
            registry.appendDecoder(new BitmapDrawableDecoder<>(resources, byteBufferVideoDecoder), ByteBuffer.class, BitmapDrawable.class, "legacy_append");
        }
        // Modules run after every default, so anything they append is tried after the built-ins.
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final RegistersComponents module = (GlideModule) iterator.next();
            try {
                module.registerComponents();
            }
            catch (AbstractMethodError abstractMethodError) {
                throw new IllegalStateException("Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: " + module.getClass().getName(), abstractMethodError);
            }
        }
        return registry;
    }
}
