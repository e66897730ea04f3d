package app.core;

import androidx.emoji2.text.EmojiCompat;

/**
 * Stand-in for androidx.emoji2.text.EmojiCompatInitializer.LoadEmojiCompatRunnable (package-private
 * in emoji2): starts loading the emoji font once EmojiCompat is configured.
 */
public final class EmojiLoadTask implements Runnable {
    /**
     * Runs the load only when EmojiCompat has been set up.
     */
    @Override
    public void run() {
        // EmojiCompat.get() throws IllegalStateException before initialisation, hence the check.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().load();
        }
    }
}
