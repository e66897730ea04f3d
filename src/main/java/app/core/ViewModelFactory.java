/*
 * Contract for creating an ObservableState from a class, with or without creation extras.
 */
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface ViewModelFactory {
    ObservableState create(Class cls);

    ObservableState createWithExtras(Class cls, CreationExtras extras);
}
