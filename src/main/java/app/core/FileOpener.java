/*
 * Passes a content URI, access mode and cancellation signal to the given ContentResolver and
 * returns the file descriptor it opens, letting its FileNotFoundException propagate.
 */
package app.core;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public abstract class FileOpener {
    public static ParcelFileDescriptor openFileDescriptor(ContentResolver contentResolver, Uri downloadUri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
        return contentResolver.openFileDescriptor(downloadUri, mode, cancellationSignal);
    }
}
