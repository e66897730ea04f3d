package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import ir.zalleria.keyboard.view.SmartBarView;

import java.io.InputStream;

/**
 * Kind 9: loads a small thumbnail of the smart bar's clip image off the main thread and puts it in
 * the preview's icon. An image that cannot be read leaves the icon empty.
 */
public final class ImageTask implements Runnable {
    public final SmartBarView bar;
    public final int kind;
    public final Uri uri;

    public ImageTask(SmartBarView bar, int kind, Uri uri) {
        this.bar = bar;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public void run() {
        Bitmap thumbnail = null;
        // Try-with-resources closes the stream on every path. openInputStream may return null,
        // which leaves no thumbnail.
        try (InputStream in = bar.getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A 4x smaller image is plenty for the 30dp preview.
            options.inSampleSize = 4;
            // inSampleSize applies per side, so a 1080x2400 image decodes at about 270x600, which
            // is 1/16 of the pixels.
            thumbnail = in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (Exception ignored) {
        }
        Bitmap image = thumbnail;
        // Views may only be touched on the main thread, so the result is posted.
        bar.post(() -> {
            // The bar may show another image by now, so a stale thumbnail is dropped.
            if (image != null && uri.equals(bar.imageUri)) {
                bar.iconView.setImageBitmap(image);
            }
        });
    }
}
