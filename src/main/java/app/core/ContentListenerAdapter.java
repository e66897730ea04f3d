package app.core;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import androidx.core.view.ContentInfoCompat;

/**
 * Stand-in for androidx.core.view.ViewCompat.OnReceiveContentListenerAdapter (private in
 * androidx.core): lets a compat OnReceiveContentListener receive platform content.
 */
public final class ContentListenerAdapter implements OnReceiveContentListener {
    private final androidx.core.view.OnReceiveContentListener listener;

    public ContentListenerAdapter(androidx.core.view.OnReceiveContentListener listener) {
        // Every platform call to this adapter goes to this compat listener.
        this.listener = listener;
    }

    @Override
    public ContentInfo onReceiveContent(View view, ContentInfo payload) {
        ContentInfoCompat compatPayload = ContentInfoCompat.toContentInfoCompat(payload);
        ContentInfoCompat result = listener.onReceiveContent(view, compatPayload);
        // A null result means the listener consumed all the content, so the platform gets null
        // too.
        if (result == null) {
            return null;
        }
        // Content handed back unchanged keeps the caller's own platform object.
        return result == compatPayload ? payload : result.toContentInfo();
    }
}
