/*
 * Fills the page's one card with three rows separated by dividers, each starting from the settings
 * passed to bindContent. Each change goes through insertItem as a transform of the current
 * settings: KpCopyTransform for the switch, PropertyUpdater for the volume and a copy$default
 * lambda for the vibration length.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

/**
 * The sound and vibration page: the key sound switch, its volume and the vibration length of a
 * key press.
 */
public final class Resources extends RepoFragment {
    @Override
    public final void bindContent(LinearLayout content, KeyboardSettings settings) {
        // requireContext throws if the fragment is not attached, so this runs only while it is.
        Context context = requireContext();
        ViewGroup card = SettingsHelper.createCardLayout(context);
        content.addView(card);
        // KpCopyTransform index 11 sets keySound.
        card.addView(SettingsHelper.createSwitchRow(context, getString(R.string.sound_key_sound), null, settings.isKeySound(),
                checked -> {
                    // The switch reports its state as an Object, which is cast to Boolean before
                    // it is stored.
                    insertItem(new KpCopyTransform(11, (Boolean) checked));
                    // Each row callback returns Unit because the Kotlin function type it
                    // implements expects it.
                    return kotlin.Unit.INSTANCE;
                }));
        card.addView(SettingsHelper.createDivider(context));
        // PropertyUpdater's selectors other than 0 to 4 set keySoundVolume.
        card.addView(SettingsHelper.createSliderRow(context, getString(R.string.sound_volume), 0.0f, 1.0f, settings.getKeySoundVolume(), 0.05f,
                ValueFormatter.PERCENT, value -> {
                    // The volume slider covers 0 to 1 in steps of 0.05 and is shown as a
                    // percentage.
                    insertItem(new PropertyUpdater(this, (Float) value, 5));
                    return kotlin.Unit.INSTANCE;
                }));
        card.addView(SettingsHelper.createDivider(context));
        // The vibration slider covers 0 to 60 ms in steps of 5 ms.
        card.addView(SettingsHelper.createSliderRow(context, getString(R.string.sound_vibration), 0.0f, 60.0f, settings.getVibrationMs(), 5.0f,
                ValueFormatter.MILLIS, value -> {
                    // The slider gives a float but vibrationMs is an int, so the value is rounded:
                    // 24.6 becomes 25 and 24.4 becomes 24.
                    int vibrationMs = Math.round((Float) value);
                    // Only the vibrationMs bit (23 of the second mask) is clear.
                    insertItem(current -> KeyboardSettings.copy$default((KeyboardSettings) current, null, null, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, null, false, false, null, 0.0f, null, null, null, false, false, null, null, false, null, null, 0.0f, null, false, false, false, false, false, false, false, 0, false, false, false, null, null, null, null, null, false, false, false, false, false, null, false, false, false, false, false, false, 0.0f, vibrationMs, false, false, false, null, null, 0L, null, -1, ~(1 << 23)));
                    return kotlin.Unit.INSTANCE;
                }));
    }
}
