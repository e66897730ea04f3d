package app.core;

import androidx.emoji2.text.EmojiCompatInitializer;

/**
 * Holds the initializer together with the lifecycle it is registered on, so the adapter can
 * unregister it after the first resume.
 */
public final class EmojiInitObserver implements FullObserver {
    public final ObservedLifecycle owner;
    public final EmojiCompatInitializer initializer;

    public EmojiInitObserver(final EmojiCompatInitializer emojiCompatInitializer, final ObservedLifecycle owner) {
        this.initializer = emojiCompatInitializer;
        this.owner = owner;
    }
}
