package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The app's keyboard settings, kept in the preferences DataStore file "settings" and held in memory
 * as one KeyboardSettings snapshot. One instance per app: getInstance.
 */
class SettingsRepository(context: Context, private val scope: CoroutineScope) {
    /**
     * DataStore allows only one active instance per file in a process, so this must be built only
     * through getInstance.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(scope = scope) {
        context.preferencesDataStoreFile("settings")
    }

    // Read from the file once, when the repository is made; every update replaces it.
    @Volatile
    private var current: KeyboardSettings = runBlocking { load() }

    /** The current snapshot, with every update made so far. */
    fun settings(): KeyboardSettings = current

    /** Reads the stored settings from the file. */
    suspend fun load(): KeyboardSettings = LoadValueCoroutine(this).run()

    /**
     * Applies transform to the current snapshot at once and writes the result to the file; the
     * returned job ends when it is written. The write is started before this returns, so writes
     * reach the file in the order of the updates. The transforms are Java lambda classes, typed
     * only as Function1, so the result is cast back to KeyboardSettings.
     */
    fun update(transform: (KeyboardSettings) -> Any?): Job = synchronized(this) {
        // Runs under the lock, so each transform sees the result of the one before. A result that
        // is not a KeyboardSettings throws ClassCastException, and current keeps its old value.
        val next = transform(current) as KeyboardSettings
        // Set before the write is launched, so settings() returns the new values even while the
        // file still holds the old ones.
        current = next
        // UNDISPATCHED starts the coroutine on the calling thread, still inside the lock. A
        // default launch would queue it on Dispatchers.IO, where writes could start out of update
        // order.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Writes next, the snapshot taken under the lock, not whatever current holds when the
            // edit runs. A failed write ends only this job, and current keeps the new value.
            dataStore.edit { writePreferences(next, it) }
        }
    }

    companion object {
        /** The defaults, for every option the file does not hold. */
        val primary = KeyboardSettings(null, null, 0L, null, -1)

        /**
         * Volatile, so a thread on the unlocked fast path never sees a half-built repository.
         */
        @Volatile
        private var instance: SettingsRepository? = null

        /**
         * The second check inside the lock keeps two racing callers from making two repositories,
         * and so two DataStores on one file.
         */
        fun getInstance(context: Context): SettingsRepository = instance ?: synchronized(this) {
            // applicationContext, so the process-long instance holds no Activity. The scope's
            // SupervisorJob is never cancelled, and one failed write does not cancel later ones.
            instance ?: SettingsRepository(context.applicationContext, CoroutineScope(SupervisorJob() + Dispatchers.IO))
                .also { instance = it }
        }

        /** Each option under its field name; one missing from preferences comes from defaults. */
        fun settingsFromPreferences(defaults: KeyboardSettings, preferences: Preferences): KeyboardSettings {
            // Each helper falls back to the default only when the key is absent. Each key must be
            // read with the type it is written with in writePreferences.
            fun text(name: String, default: String) = preferences[stringPreferencesKey(name)] ?: default
            fun flag(name: String, default: Boolean) = preferences[booleanPreferencesKey(name)] ?: default
            fun number(name: String, default: Int) = preferences[intPreferencesKey(name)] ?: default
            fun scale(name: String, default: Float) = preferences[floatPreferencesKey(name)] ?: default
            fun time(name: String, default: Long) = preferences[longPreferencesKey(name)] ?: default
            // Arguments follow KeyboardSettings' constructor order. A new field must be added
            // here, in writePreferences and in every copy call. Enums come back through valueOf,
            // so a stored name no longer in KeyboardVendor or Language throws
            // IllegalArgumentException instead of taking the default. For smartBarButtons, an
            // empty string gives an empty list rather than [""], and "a,b" gives [a, b], so an id
            // must never hold a comma.
            return KeyboardSettings(
                text("themeId", defaults.themeId),
                preferences[intPreferencesKey("customBgColor")] ?: defaults.customBgColor,
                scale("keyHeightScale", defaults.keyHeightScale),
                scale("keyWidthScale", defaults.keyWidthScale),
                scale("keySpacingScale", defaults.keySpacingScale),
                number("keyboardBottomOffsetDp", defaults.keyboardBottomOffsetDp),
                number("keyboardSideMarginDp", defaults.keyboardSideMarginDp),
                scale("fontScale", defaults.fontScale),
                text("fontId", defaults.fontId),
                flag("twoToneKeys", defaults.isTwoToneKeys),
                flag("keyPreviewEnabled", defaults.isKeyPreviewEnabled),
                preferences[stringPreferencesKey("vendorOrder")]?.let { KeyboardVendor.valueOf(it) } ?: defaults.vendorOrder,
                scale("spaceWidthScale", defaults.spaceWidthScale),
                text("customSecondChars", defaults.customSecondChars),
                text("customMainChars", defaults.customMainChars),
                text("customWords", defaults.customWords),
                flag("showKashidaKey", defaults.isShowKashidaKey),
                flag("bottomEmojiEnabled", defaults.isBottomEmojiEnabled),
                flag("bottomDotEnabled", defaults.isBottomDotEnabled),
                text("bottomDotChar", defaults.bottomDotChar),
                text("spaceLongPressChar", defaults.spaceLongPressChar),
                flag("bottomExtraEnabled", defaults.isBottomExtraEnabled),
                text("bottomExtraChar", defaults.bottomExtraChar),
                text("bottomExtraCharEn", defaults.bottomExtraCharEn),
                scale("oneHandedWidthScale", defaults.oneHandedWidthScale),
                preferences[stringSetPreferencesKey("enabledLanguages")]?.map { Language.valueOf(it) }?.toSet() ?: defaults.enabledLanguages,
                flag("langKeyOnRight", defaults.isLangKeyOnRight),
                flag("showNumberRow", defaults.isShowNumberRow),
                flag("latinDigitsInPersian", defaults.isLatinDigitsInPersian),
                flag("emailWebSensitive", defaults.isEmailWebSensitive),
                flag("showSecondaryChars", defaults.isShowSecondaryChars),
                flag("preciseTyping", defaults.isPreciseTyping),
                flag("doubleTapKeys", defaults.isDoubleTapKeys),
                number("doubleTapWindowMs", defaults.doubleTapWindowMs),
                flag("mixedCaseTyping", defaults.isMixedCaseTyping),
                flag("capitalizeFirst", defaults.isCapitalizeFirst),
                flag("autoReturnFromSymbols", defaults.isAutoReturnFromSymbols),
                preferences[stringPreferencesKey("defaultLanguage")]?.let { Language.valueOf(it) } ?: defaults.defaultLanguage,
                text("swipeUpAction", defaults.swipeUpAction),
                text("swipeDownAction", defaults.swipeDownAction),
                text("swipeLeftAction", defaults.swipeLeftAction),
                text("swipeRightAction", defaults.swipeRightAction),
                flag("smartBarEnabled", defaults.isSmartBarEnabled),
                flag("smartBarMatchesTheme", defaults.isSmartBarMatchesTheme),
                flag("smartBarRight", defaults.isSmartBarRight),
                flag("autoComplete", defaults.isAutoComplete),
                flag("suggestionsEnabled", defaults.isSuggestionsEnabled),
                preferences[stringPreferencesKey("smartBarButtons")]?.let { if (it.isEmpty()) emptyList() else it.split(",") } ?: defaults.smartBarButtons,
                flag("clipSuggestions", defaults.isClipSuggestions),
                flag("clipExtractEntities", defaults.isClipExtractEntities),
                flag("convertDigitsOnCopy", defaults.isConvertDigitsOnCopy),
                flag("oneHanded", defaults.isOneHanded),
                flag("oneHandedRight", defaults.isOneHandedRight),
                flag("keySound", defaults.isKeySound),
                scale("keySoundVolume", defaults.keySoundVolume),
                number("vibrationMs", defaults.vibrationMs),
                flag("volumeKeysMoveCursor", defaults.isVolumeKeysMoveCursor),
                flag("multiTouch", defaults.isMultiTouch),
                flag("adjacentKeyDelay", defaults.isAdjacentKeyDelay),
                flag("numberActionsOnLongPress", defaults.isNumberActionsOnLongPress),
                text("entitlementsJson", defaults.entitlementsJson),
                text("entitlementsSig", defaults.entitlementsSig),
                time("lastVerifyAt", defaults.lastVerifyAt),
                text("deviceId", defaults.deviceId)
            )
        }

        /**
         * Writes every field on each update, so the file holds the whole snapshot. A field left
         * out here keeps its old stored value and is read back stale.
         */
        private fun writePreferences(settings: KeyboardSettings, preferences: MutablePreferences) {
            preferences[stringPreferencesKey("themeId")] = settings.themeId
            val customBgColor = settings.customBgColor
            // No custom colour is stored as an absent key.
            if (customBgColor == null) preferences.remove(intPreferencesKey("customBgColor"))
            else preferences[intPreferencesKey("customBgColor")] = customBgColor
            preferences[floatPreferencesKey("keyHeightScale")] = settings.keyHeightScale
            preferences[floatPreferencesKey("keyWidthScale")] = settings.keyWidthScale
            preferences[floatPreferencesKey("keySpacingScale")] = settings.keySpacingScale
            preferences[intPreferencesKey("keyboardBottomOffsetDp")] = settings.keyboardBottomOffsetDp
            preferences[intPreferencesKey("keyboardSideMarginDp")] = settings.keyboardSideMarginDp
            preferences[floatPreferencesKey("fontScale")] = settings.fontScale
            preferences[stringPreferencesKey("fontId")] = settings.fontId
            preferences[booleanPreferencesKey("twoToneKeys")] = settings.isTwoToneKeys
            preferences[booleanPreferencesKey("keyPreviewEnabled")] = settings.isKeyPreviewEnabled
            // Stored by enum name, so renaming a KeyboardVendor constant makes older files fail in
            // valueOf.
            preferences[stringPreferencesKey("vendorOrder")] = settings.vendorOrder.name
            preferences[floatPreferencesKey("spaceWidthScale")] = settings.spaceWidthScale
            preferences[stringPreferencesKey("customSecondChars")] = settings.customSecondChars
            preferences[stringPreferencesKey("customMainChars")] = settings.customMainChars
            preferences[stringPreferencesKey("customWords")] = settings.customWords
            preferences[booleanPreferencesKey("showKashidaKey")] = settings.isShowKashidaKey
            preferences[booleanPreferencesKey("bottomEmojiEnabled")] = settings.isBottomEmojiEnabled
            preferences[booleanPreferencesKey("bottomDotEnabled")] = settings.isBottomDotEnabled
            preferences[stringPreferencesKey("bottomDotChar")] = settings.bottomDotChar
            preferences[stringPreferencesKey("spaceLongPressChar")] = settings.spaceLongPressChar
            preferences[booleanPreferencesKey("bottomExtraEnabled")] = settings.isBottomExtraEnabled
            preferences[stringPreferencesKey("bottomExtraChar")] = settings.bottomExtraChar
            preferences[stringPreferencesKey("bottomExtraCharEn")] = settings.bottomExtraCharEn
            preferences[floatPreferencesKey("oneHandedWidthScale")] = settings.oneHandedWidthScale
            // A string set keeps no order; languages are read back as a set, by name, with
            // Language.valueOf.
            preferences[stringSetPreferencesKey("enabledLanguages")] = settings.enabledLanguages.map { it.name }.toSet()
            preferences[booleanPreferencesKey("langKeyOnRight")] = settings.isLangKeyOnRight
            preferences[booleanPreferencesKey("showNumberRow")] = settings.isShowNumberRow
            preferences[booleanPreferencesKey("latinDigitsInPersian")] = settings.isLatinDigitsInPersian
            preferences[booleanPreferencesKey("emailWebSensitive")] = settings.isEmailWebSensitive
            preferences[booleanPreferencesKey("showSecondaryChars")] = settings.isShowSecondaryChars
            preferences[booleanPreferencesKey("preciseTyping")] = settings.isPreciseTyping
            preferences[booleanPreferencesKey("doubleTapKeys")] = settings.isDoubleTapKeys
            preferences[intPreferencesKey("doubleTapWindowMs")] = settings.doubleTapWindowMs
            preferences[booleanPreferencesKey("mixedCaseTyping")] = settings.isMixedCaseTyping
            preferences[booleanPreferencesKey("capitalizeFirst")] = settings.isCapitalizeFirst
            preferences[booleanPreferencesKey("autoReturnFromSymbols")] = settings.isAutoReturnFromSymbols
            // Stored by name; renaming a Language constant makes older files fail when read.
            preferences[stringPreferencesKey("defaultLanguage")] = settings.defaultLanguage.name
            preferences[stringPreferencesKey("swipeUpAction")] = settings.swipeUpAction
            preferences[stringPreferencesKey("swipeDownAction")] = settings.swipeDownAction
            preferences[stringPreferencesKey("swipeLeftAction")] = settings.swipeLeftAction
            preferences[stringPreferencesKey("swipeRightAction")] = settings.swipeRightAction
            preferences[booleanPreferencesKey("smartBarEnabled")] = settings.isSmartBarEnabled
            preferences[booleanPreferencesKey("smartBarMatchesTheme")] = settings.isSmartBarMatchesTheme
            preferences[booleanPreferencesKey("smartBarRight")] = settings.isSmartBarRight
            preferences[booleanPreferencesKey("autoComplete")] = settings.isAutoComplete
            preferences[booleanPreferencesKey("suggestionsEnabled")] = settings.isSuggestionsEnabled
            // Kept as one comma-separated string, since the order of the buttons matters.
            preferences[stringPreferencesKey("smartBarButtons")] = settings.smartBarButtons.joinToString(",")
            preferences[booleanPreferencesKey("clipSuggestions")] = settings.isClipSuggestions
            preferences[booleanPreferencesKey("clipExtractEntities")] = settings.isClipExtractEntities
            preferences[booleanPreferencesKey("convertDigitsOnCopy")] = settings.isConvertDigitsOnCopy
            preferences[booleanPreferencesKey("oneHanded")] = settings.isOneHanded
            preferences[booleanPreferencesKey("oneHandedRight")] = settings.isOneHandedRight
            preferences[booleanPreferencesKey("keySound")] = settings.isKeySound
            preferences[floatPreferencesKey("keySoundVolume")] = settings.keySoundVolume
            preferences[intPreferencesKey("vibrationMs")] = settings.vibrationMs
            preferences[booleanPreferencesKey("volumeKeysMoveCursor")] = settings.isVolumeKeysMoveCursor
            preferences[booleanPreferencesKey("multiTouch")] = settings.isMultiTouch
            preferences[booleanPreferencesKey("adjacentKeyDelay")] = settings.isAdjacentKeyDelay
            preferences[booleanPreferencesKey("numberActionsOnLongPress")] = settings.isNumberActionsOnLongPress
            preferences[stringPreferencesKey("entitlementsJson")] = settings.entitlementsJson
            preferences[stringPreferencesKey("entitlementsSig")] = settings.entitlementsSig
            // A long key, matching the time() reader; an int key would not be found there.
            preferences[longPreferencesKey("lastVerifyAt")] = settings.lastVerifyAt
            preferences[stringPreferencesKey("deviceId")] = settings.deviceId
        }
    }
}
