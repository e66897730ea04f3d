/*
 * Value key that pairs a Resources object with an optional theme; two keys are equal when both
 * parts match.
 */
package app.core;

import android.content.res.Resources;

import androidx.core.util.ObjectsCompat;

public final class ResourcesThemeKey {

    public final Resources resources;

    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes; because the class is final, this agrees with instanceof apart
        // from null.
        if (o == null || ResourcesThemeKey.class != o.getClass()) {
            return false;
        }
        ResourcesThemeKey other = (ResourcesThemeKey) o;
        // resources must be non-null, while a null theme equals only another null theme.
        return this.resources.equals(other.resources) && ObjectsCompat.equals(this.theme, other.theme);
    }

    @Override
    public final int hashCode() {
        return ObjectsCompat.hash(this.resources, this.theme);
    }
}
