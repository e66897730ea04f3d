/*
 * Value holder that pairs a URL string with a target File, and derives equality, hashing and its
 * text form from both fields.
 */
package app.core;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask {

    public final String url;

    public final File file;

    public DownloadTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        // Intrinsics.areEqual makes equals tolerate null fields.
        if (this == obj) {
            return true;
        }
        if (obj instanceof DownloadTask) {
            DownloadTask other = (DownloadTask) obj;
            return Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.file, other.file);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences both fields, so a null url or file throws
        // NullPointerException here. The value is url hash times 31 plus file hash.
        return this.file.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label printed is RemoteAsset, not the class name.
        sb.append("RemoteAsset(url=");
        sb.append(this.url);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(')');
        return sb.toString();
    }
}
