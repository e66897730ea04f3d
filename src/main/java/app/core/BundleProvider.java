/*
 * Declares a single method that supplies an Android Bundle to callers.
 */
package app.core;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
