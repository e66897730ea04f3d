/*
 * Bridges androidx content-receiving types to the platform View API. It registers listeners
 * wrapped in ContentListenerAdapter, reads the accepted MIME types and runs performReceiveContent,
 * converting between ContentInfoCompat and ContentInfo.
 */
package app.core;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import java.util.Objects;

public abstract class ContentReceiverCompat {
    public static void setReceiveListener(View view, String[] mimeTypes, OnReceiveContentListener listener) {
        // A null listener stays null, which clears the view's listener rather than wrapping
        // nothing.
        if (listener == null) {
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            view.setOnReceiveContentListener(mimeTypes, new ContentListenerAdapter(listener));
        }
    }

    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat data) {
        ContentInfo contentInfo = data.toContentInfo();
        Objects.requireNonNull(contentInfo);
        ContentInfo remaining = view.performReceiveContent(contentInfo);
        // Null means nothing is left over. If the platform hands back the same object, the
        // caller's wrapper is returned instead of wrapping it again.
        if (remaining == null) {
            return null;
        }
        return remaining == contentInfo ? data : ContentInfoCompat.toContentInfoCompat(remaining);
    }
}
