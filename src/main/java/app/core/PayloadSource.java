/*
 * Supplies a CreationExtras bundle, the extras used when a ViewModel is created.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface PayloadSource {
    CreationExtras getPayload();
}
