/*
 * Lifecycle observer with no callbacks of its own. It holds an EmojiCompatInitializer and the
 * Lifecycle it observes, which LifecycleObserverAdapter reads when the lifecycle resumes.
 */
package app.core;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

public final class EmojiInitObserver implements DefaultLifecycleObserver {
    public final Lifecycle owner;
    public final EmojiCompatInitializer initializer;

    public EmojiInitObserver(final EmojiCompatInitializer initializer, final Lifecycle owner) {
        this.initializer = initializer;
        this.owner = owner;
    }
}
