package ir.zalleria.keyboard.core;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.widget.EditText;
import ir.zalleria.keyboard.data.db.AppDatabase;
import app.core.ClipItem;
import app.core.ClipRepository;
import app.core.ClipPanelView;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.core.Bridge;
import app.core.CursorPanel;
import app.core.DateConverterView;
import app.core.CalculatorView;
import app.core.CompromiseChecker;
import app.core.DeviceIdProvider;
import app.core.DispatchLambda;
import app.core.EditorKind;
import app.core.ClickHandler;
import app.core.CharacterPanelView;
import app.core.EmojiSets;
import app.core.ImeStartupCoroutineKt;
import app.core.KeyAction;
import app.core.KeyActionHandler;
import app.core.KeyCharData;
import app.core.KeyDef;
import app.core.KeyRow;
import app.core.KeyType;
import app.core.KeyboardLayout;
import app.core.KeyboardLayouts;
import app.core.KeyboardPage;
import app.core.KeyboardSettings;
import app.core.KeyboardVendor;
import app.core.KeyboardTheme;
import app.core.KotlinHelpers;
import app.core.SavedTextsPanelView;
import app.core.KpCopyTransform;
import app.core.Language;
import app.core.PanelType;
import app.core.SettingsRepository;
import app.core.ShiftAction;
import app.core.StylePanelView;
import app.core.ClipSuggestionJob;
import app.core.SuggestionEngine;
import app.core.SuggestionFetcher;
import app.core.SuggestionJob;
import app.core.SuggestionOptions;
import app.core.SuggestionHost;
import app.core.ThemeLoader;
import app.core.ThemeRegistry;
import app.core.TranslatePanel;
import app.core.ValueSupplier;
import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SettingsActivity;
import ir.zalleria.keyboard.ui.VoicePermissionActivity;
import ir.zalleria.keyboard.view.KeyboardView;
import ir.zalleria.keyboard.view.SmartBarView;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * The input method service: builds the keyboard for the current language, page and editor, hands
 * each key to KeyActionHandler and edits the editor through its InputConnection. It is the
 * handler's SuggestionHost and the Bridge of the key handler and the panels.
 */
public final class TypaImeService extends InputMethodService implements SuggestionHost, Bridge {
    public KeyboardSettings settings;
    public KeyboardTheme theme;
    public KeyboardView keyboardView;
    public FrameLayout keysView;
    public FrameLayout panelFrame;
    public PanelType currentPanel;
    public LinearLayout oneHandedBar;
    /** The strip above the keys: suggestions, the clip preview and the quick buttons. */
    public SmartBarView smartBar;
    public SuggestionEngine suggestionEngine;
    public Job suggestionJob;
    public KeyActionHandler keyHandler;
    public Language currentLanguage = Language.FA;
    public KeyboardPage currentPage = KeyboardPage.LETTERS;
    /**
     * This value is passed straight to KeyboardView; a new editor resets it to 0.
     */
    public int shiftState;
    public EditorKind editorKind = EditorKind.TEXT;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * onDestroy cancels this scope, which ends every job started here.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    // Set by CompromiseChecker: the licence is not trusted on this device.
    public boolean compromised;

    @Override
    public void onCreate() {
        super.onCreate();
        // currentTheme and the default language below read this.settings, so it must be set first.
        this.settings = SettingsRepository.Companion.getInstance(this).settings();
        // compromised is still false here because CompromiseChecker runs later; every rebuildTheme
        // checks the theme again.
        this.theme = currentTheme();
        this.currentLanguage = this.settings.getDefaultLanguage();
        this.keyHandler = new KeyActionHandler(this);
        this.suggestionEngine = new SuggestionEngine(AppDatabase.provider.getDatabase(this).learnedWordDao());
        // Both jobs run in the service's scope, so onDestroy stops them if they are still running.
        KotlinHelpers.launch(this.scope, (scope, continuation) -> ImeStartupCoroutineKt.imeStartupCoroutine(this, continuation));
        KotlinHelpers.launch(this.scope, (scope, continuation) -> new CompromiseChecker(this).check(continuation));
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(this.clipListener);
    }

    /** Each new primary clip, from any app, goes into the clip history while the keyboard runs. */
    public final ClipboardManager.OnPrimaryClipChangedListener clipListener = this::onPrimaryClipChanged;

    /** A new clip goes into the history; an image is kept for the smart bar's preview; the bar shows the newest. */
    public final void onPrimaryClipChanged() {
        // The text is stored first, so the history gets it even when the clip also carries an
        // image.
        captureSystemClipNow();
        ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Only the first item counts, and it needs both a URI and an image MIME type. clipImageAt
        // records when it came, for the preview.
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getUri() != null && clip.getDescription().hasMimeType("image/*")) {
            this.clipImageUri = clip.getItemAt(0).getUri();
            this.clipImageAt = System.currentTimeMillis();
        }
        // This runs for every clip change, even while the keyboard is hidden. It does nothing when
        // the smart bar is not built or clip suggestions are off.
        refreshClipSuggestion();
    }

    @Override
    public void onDestroy() {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(this.clipListener);
        // Cancelling the scope first keeps results of pending jobs from reaching views that are
        // being torn down.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }

    /** Reads the stored settings (on the IO dispatcher). */
    public final void loadInitialData() {
        this.settings = SettingsRepository.Companion.getInstance(this).settings();
    }

    /** Puts the loaded settings and their theme on the keyboard, on the main thread. */
    public final void finishInitialization() {
        // The settings are taken here and compared later on the main thread. The keyboard is
        // rebuilt only when the view shows other settings, and not at all before the view exists.
        KeyboardSettings loaded = this.settings;
        this.mainHandler.post(() -> {
            KeyboardView view = this.keyboardView;
            if (view != null && !view.settings.equals(loaded)) {
                rebuildTheme();
                rebuildKeyboard();
            }
        });
    }

    public final KeyboardTheme currentTheme() {
        // Built-in and installed themes; an unknown id gives Lavender.
        KeyboardTheme found = ThemeLoader.findTheme(this, this.settings.getThemeId());
        // A premium theme is drawn only while its licence verifies, and not on a compromised device.
        if (found.isPremium && (this.compromised || found.sku == null || !DeviceIdProvider.INSTANCE.isSkuPurchased(this, found.sku))) {
            // A premium theme with no sku never verifies, so it always falls back to Lavender.
            return ThemeRegistry.lavenderTheme;
        }
        return found;
    }

    /** Applies the current settings and their theme to the keyboard view. */
    public final void rebuildTheme() {
        // The theme is checked again on every call, so a purchase or a compromise found since the
        // last call takes effect here.
        this.theme = currentTheme();
        KeyboardView view = this.keyboardView;
        if (view != null) {
            view.setSettings(this.settings);
            view.setTheme(this.theme);
        }
        LinearLayout bar = this.oneHandedBar;
        if (bar != null) {
            // In one-handed mode the buttons take the side the keys leave free.
            bar.setVisibility(this.settings.isOneHanded() ? View.VISIBLE : View.GONE);
            ((FrameLayout.LayoutParams) bar.getLayoutParams()).gravity = this.settings.isOneHandedRight() ? Gravity.START : Gravity.END;
            for (int i = 0; i < bar.getChildCount(); i++) {
                ((TextView) bar.getChildAt(i)).setTextColor(this.theme.getNormalHintColor());
            }
            // The layout params were changed in place, and only a new layout pass applies them.
            bar.requestLayout();
        }
        SmartBarView smartBar = this.smartBar;
        if (smartBar != null) {
            smartBar.settings = this.settings;
            smartBar.theme = this.theme;
            smartBar.setVisibility(this.settings.isSmartBarEnabled() ? View.VISIBLE : View.GONE);
            smartBar.applyColors();
            smartBar.rebuildButtons();
            // Showing the current suggestions again draws them in the new colours.
            smartBar.showSuggestions(smartBar.suggestions);
        }
    }

    /** The one-handed buttons: the keys to the other side, and back to full width. */
    public final LinearLayout createOneHandedBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER);
        bar.addView(oneHandedButton(context, "\u21c4", R.string.one_handed_other_side,
                () -> SettingsRepository.Companion.getInstance(this).update(new KpCopyTransform(1, !this.settings.isOneHandedRight()))));
        bar.addView(oneHandedButton(context, "\u2922", R.string.one_handed_off,
                () -> SettingsRepository.Companion.getInstance(this).update(new KpCopyTransform(0, false))));
        return bar;
    }

    public final TextView oneHandedButton(Context context, String label, int description, ValueSupplier change) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setTextSize(24.0f);
        button.setGravity(Gravity.CENTER);
        // 12 dp in pixels: density 3.0 gives 36 px, and the cast truncates.
        int padding = (int) (12.0f * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setContentDescription(getString(description));
        button.setOnClickListener(new ClickHandler(this, change, 0));
        return button;
    }

    /** A one-handed button's click: its change of the stored settings, then the keyboard laid out with them. */
    public static void onOneHandedButtonClick(TypaImeService service, ValueSupplier change, View view) {
        // The settings are read again after the change returns, so rebuildTheme lays the keyboard
        // out with the new values.
        change.getValue();
        service.settings = SettingsRepository.Companion.getInstance(service).settings();
        service.rebuildTheme();
    }

    @Override
    public View onCreateInputView() {
        // The service's own theme is not a MaterialComponents one; the input view gets the app's.
        Context context = new ContextThemeWrapper(this, R.style.Theme_Typa);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        SmartBarView smartBar = new SmartBarView(context, null);
        smartBar.bridge = this;
        this.smartBar = smartBar;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, here and below.
        root.addView(smartBar, new LinearLayout.LayoutParams(-1, -2));
        KeyboardView view = new KeyboardView(context, null);
        view.setListener(new DispatchLambda(0, this));
        view.setFeedbackListener(key -> {
            // Every key gives the same feedback, whatever key it is.
            playFeedback(view);
            return kotlin.Unit.INSTANCE;
        });
        this.keyboardView = view;
        FrameLayout keys = new FrameLayout(context);
        keys.addView(view, new FrameLayout.LayoutParams(-1, -2));
        this.oneHandedBar = createOneHandedBar(context);
        // The bar lies over the keys in the same frame; rebuildTheme sets which side it takes.
        keys.addView(this.oneHandedBar, new FrameLayout.LayoutParams(-2, -1));
        // rebuildTheme needs the smart bar, the keyboard view and the one-handed bar, so it must
        // run after all three are assigned.
        rebuildTheme();
        root.addView(keys, new LinearLayout.LayoutParams(-1, -2));
        this.keysView = keys;
        this.panelFrame = new FrameLayout(context);
        root.addView(this.panelFrame, new LinearLayout.LayoutParams(-1, -2));
        // rebuildKeyboard returns early while keyboardView is null, so it must come after the view
        // is assigned.
        rebuildKeyboard();
        return root;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // With no EditorInfo, inputType 0 falls to the default and gives the text keyboard.
        int inputType = attribute != null ? attribute.inputType : 0;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        switch (inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
                this.editorKind = EditorKind.NUMBER;
                break;
            case InputType.TYPE_CLASS_PHONE:
                this.editorKind = EditorKind.PHONE;
                break;
            case InputType.TYPE_CLASS_TEXT:
                // Other text variations, passwords included, get the text keyboard.
                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) {
                    this.editorKind = EditorKind.EMAIL;
                } else if (variation == InputType.TYPE_TEXT_VARIATION_URI) {
                    this.editorKind = EditorKind.URL;
                } else {
                    this.editorKind = EditorKind.TEXT;
                }
                break;
            default:
                this.editorKind = EditorKind.TEXT;
                break;
        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The settings are read again on each show, so changes made in the settings screen apply.
        this.settings = SettingsRepository.Companion.getInstance(this).settings();
        // Restarting the same editor keeps the page and the shift; a new editor starts on
        // unshifted letters.
        if (!restarting) {
            this.currentPage = KeyboardPage.LETTERS;
            this.shiftState = 0;
        }
        rebuildTheme();
        rebuildKeyboard();
        // The clipboard may have changed while the keyboard was hidden.
        refreshClipSuggestion();
    }

    /** Each key from the keyboard view goes to the key handler. */
    public final void onKeyEvent(KeyDef key, KeyAction action) {
        this.keyHandler.handleAction(key, action);
    }

    @Override
    public final void rebuildKeyboard() {
        KeyboardView view = this.keyboardView;
        if (view == null) {
            return;
        }
        KeyboardSettings settings = this.settings;
        Language language = this.currentLanguage;
        KeyboardPage page = this.currentPage;
        ArrayList rows = new ArrayList();
        if (page == KeyboardPage.SYMBOLS || page == KeyboardPage.SYMBOLS2) {
            rows.addAll(KeyboardLayouts.symbolRows(settings, page));
        } else if (page == KeyboardPage.NUMBERS) {
            // This gives four rows of three, and only the last row gets a backspace.
            String[][] pad = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {",", "0", "."}};
            for (int i = 0; i < pad.length; i++) {
                ArrayList keys = new ArrayList();
                for (String digit : pad[i]) {
                    keys.add(KeyboardLayouts.padKey(digit, null));
                }
                if (i == pad.length - 1) {
                    keys.add(KeyboardLayouts.backspaceKey(1.0f));
                }
                rows.add(new KeyRow(keys));
            }
        } else if (language == Language.FA && settings.getVendorOrder() == KeyboardVendor.NOKIA_OLD) {
            // The old Nokia pad: the Persian letters on nine multi-tap keys, three to a row.
            for (int i = 0; i < 9; i += 3) {
                ArrayList keys = new ArrayList();
                for (int id = i; id < i + 3; id++) {
                    // t9CharGroups must hold at least nine groups, one for each id from 0 to 8.
                    keys.add(KeyboardLayouts.t9Key(id, (List) KeyboardLayouts.t9CharGroups.get(id)));
                }
                // i takes the values 0, 3 and 6, so the backspace joins the third row.
                if (i == 6) {
                    keys.add(KeyboardLayouts.backspaceKey(1.0f));
                }
                rows.add(new KeyRow(keys));
            }
        } else {
            // Any language other than FA, KU and AR gets the English rows.
            List letterRows = language == Language.FA ? KeyCharData.farsiLayout.rows
                    : language == Language.KU ? KeyCharData.kurdishRows
                    : language == Language.AR ? KeyCharData.arabicRows : KeyCharData.englishRows;
            for (int i = 0; i < letterRows.size(); i++) {
                List letters = (List) letterRows.get(i);
                ArrayList keys = new ArrayList();
                boolean last = i == letterRows.size() - 1;
                if (last && language == Language.EN) {
                    keys.add(new KeyDef("shift", KeyType.MODIFIER, "\u21e7", null, ShiftAction.INSTANCE, null, null, null, 1.5f, false, null, "ic_shift", null, 7880));
                }
                if (language == Language.EN) {
                    keys.addAll(KeyboardLayouts.buildEnglishKeys(false, settings, letters));
                } else {
                    for (Object item : letters) {
                        String letter = (String) item;
                        keys.add(language == Language.FA ? KeyboardLayouts.farsiKey(settings, KeyCharData.farsiLayout, letter)
                                : language == Language.KU ? KeyboardLayouts.kurdishKey(letter) : KeyboardLayouts.characterKey(letter));
                    }
                }
                if (last) {
                    keys.add(KeyboardLayouts.backspaceKey(1.5f));
                }
                rows.add(new KeyRow(keys));
            }
            // Only the letter layouts get the email and URL keys; the number and multi-tap pads
            // skip them.
            KeyboardLayouts.instance.addEmailUrlKeys(rows, this.editorKind);
        }
        // Every page ends with the bottom row.
        rows.add(KeyboardLayouts.instance.buildKeyboardRow(language, page, settings, this.editorKind));
        view.setLayout(new KeyboardLayout(rows, page, language));
        // The new layout is drawn unshifted unless the state is applied again.
        view.setShiftState(this.shiftState);
    }

    public final InputConnection connection() {
        return getCurrentInputConnection();
    }

    // SuggestionHost

    @Override
    public final Bridge getBridge() {
        return this;
    }

    @Override
    public final String textBeforeCursor(int count) {
        InputConnection ic = connection();
        // Without a connection, or with a null reply, this gives the empty string, never null.
        CharSequence text = ic != null ? ic.getTextBeforeCursor(count, 0) : null;
        return text != null ? text.toString() : "";
    }

    /** The word being typed: the text before the cursor back to the last white space. */
    public final String currentWord() {
        // It looks back at most 48 characters, so a longer word is cut to its last 48.
        String before = textBeforeCursor(48);
        int start = before.length();
        // Only white space ends the word, so punctuation counts as part of it.
        while (start > 0 && !Character.isWhitespace(before.charAt(start - 1))) {
            start--;
        }
        return before.substring(start);
    }

    /** The smart bar's words for the word being typed; none for a blank word or with suggestions off. */
    @Override
    public final void requestSuggestions() {
        SmartBarView bar = this.smartBar;
        String word = currentWord();
        if (bar == null) {
            return;
        }
        // Only the newest word's suggestions reach the bar.
        if (this.suggestionJob != null) {
            // The pending job is cancelled before the checks below, so a blank word also stops an
            // older result from refilling the bar.
            this.suggestionJob.cancel(null);
        }
        if (word.trim().isEmpty() || !this.settings.isSuggestionsEnabled()) {
            bar.setSuggestions(new ArrayList<>());
            return;
        }
        SuggestionJob job = new SuggestionJob(this, word, new SuggestionOptions(this.currentLanguage, 3));
        this.suggestionJob = KotlinHelpers.launch(this.scope, job::run);
    }

    /** A finished word (before its space or mark is committed) is learned, off the main thread. */
    @Override
    public final void onWordBoundary() {
        String word = currentWord();
        if (!word.trim().isEmpty()) {
            SuggestionFetcher fetcher = new SuggestionFetcher(this, word, this.currentLanguage);
            // Learning runs on the IO dispatcher, off the main thread.
            BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> fetcher.fetch(continuation));
        }
    }

    /** Shows the newest clip, copied image or screenshot in the smart bar, when clip suggestions are on. */
    public final void refreshClipSuggestion() {
        if (this.smartBar != null && this.settings.isClipSuggestions()) {
            ClipSuggestionJob job = new ClipSuggestionJob(this);
            KotlinHelpers.launch(this.scope, (s, continuation) -> job.run(continuation));
        }
    }

    public final boolean hasImagePermission() {
        // READ_MEDIA_IMAGES applies from API 33; older systems use READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Persian and Arabic-Indic digits as Latin ones. */
    public final String toLatinDigits(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // U+06F1 becomes '1' and U+0663 becomes '3'; every other character is kept.
            out.append(c >= '\u06f0' && c <= '\u06f9' ? (char) (c - '\u06f0' + '0') : c >= '\u0660' && c <= '\u0669' ? (char) (c - '\u0660' + '0') : c);
        }
        return out.toString();
    }

    /** Drops the thousands separators (, and the Arabic one) between digits: 1,250,000 becomes 1250000. */
    public final String stripNumberSeparators(String text) {
        // A separator is dropped only with a digit on both sides, so in "1, 2" and "a,b" the
        // commas stay.
        return text.replaceAll("(?<=\\d)[,\u066c](?=\\d)", "");
    }

    @Override
    public final Language getCurrentLanguage() {
        return this.currentLanguage;
    }

    @Override
    public final void setCurrentLanguage(Language language) {
        this.currentLanguage = language;
    }

    @Override
    public final KeyboardPage getCurrentPage() {
        return this.currentPage;
    }

    @Override
    public final void setCurrentPage(KeyboardPage page) {
        this.currentPage = page;
    }

    @Override
    public final int getShiftState() {
        return this.shiftState;
    }

    @Override
    public final void setShiftState(int state) {
        this.shiftState = state;
    }

    @Override
    public final void applyShiftToView() {
        KeyboardView view = this.keyboardView;
        if (view != null) {
            view.setShiftState(this.shiftState);
        }
    }

    @Override
    public final boolean getSettingsMixedCaseTyping() {
        return this.settings.isMixedCaseTyping();
    }

    @Override
    public final boolean getSettingsCapitalizeFirst() {
        return this.settings.isCapitalizeFirst();
    }

    @Override
    public final boolean getSettingsAutoReturnFromSymbols() {
        return this.settings.isAutoReturnFromSymbols();
    }

    @Override
    public final int getSettingsDoubleTapShiftWindowMs() {
        return this.settings.getDoubleTapWindowMs();
    }

    @Override
    public final List<Language> getSettingsLanguageCycle() {
        return this.settings.getVisibleLanguages();
    }

    // Bridge

    @Override
    public final void commitText(String text) {
        InputConnection ic = connection();
        if (ic != null) {
            // 1 puts the cursor after the committed text.
            ic.commitText(text, 1);
        }
    }

    /** Deletes the selection if there is one, otherwise count whole characters (code points) before the cursor. */
    @Override
    public final void deleteBackward(int count) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        CharSequence selected = ic.getSelectedText(0);
        if (selected != null && selected.length() > 0) {
            // Committing an empty string over the selection deletes it.
            ic.commitText("", 1);
        } else {
            // Counting code points keeps a surrogate pair, such as an emoji outside the BMP, from
            // being split in half.
            ic.deleteSurroundingTextInCodePoints(count, 0);
        }
    }

    /** Runs the editor's action (search, send, go ...) or, without one, commits a new line. */
    @Override
    public final void performEnter() {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        EditorInfo info = getCurrentInputEditorInfo();
        // With no EditorInfo there is no action, so Enter commits a new line.
        int action = info != null ? info.imeOptions & EditorInfo.IME_MASK_ACTION : EditorInfo.IME_ACTION_NONE;
        boolean noEnterAction = info != null && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
        // NO_ENTER_ACTION asks for a new line even when an action is set.
        if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED && !noEnterAction) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
    }

    @Override
    public final void moveCursor(int offset) {
        InputConnection ic = connection();
        ExtractedText text = ic != null ? ic.getExtractedText(new ExtractedTextRequest(), 0) : null;
        if (text == null || text.text == null) {
            return;
        }
        // The sum is taken in long and clamped to the text, so a large offset neither overflows
        // nor leaves it. Length 10, selectionEnd 8, offset 5 gives 10. Any selection collapses.
        int position = (int) Math.max(0, Math.min(text.text.length(), (long) text.selectionEnd + offset));
        ic.setSelection(position, position);
    }

    @Override
    public final void selectAll() {
        InputConnection ic = connection();
        if (ic != null) {
            ic.performContextMenuAction(android.R.id.selectAll);
        }
    }

    /** Copies the editor's whole text to the clipboard; an empty editor leaves the clipboard as it was. */
    @Override
    public final void copyAll() {
        InputConnection ic = connection();
        ExtractedText text = ic != null ? ic.getExtractedText(new ExtractedTextRequest(), 0) : null;
        if (text == null || text.text == null || text.text.length() == 0) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("typa", text.text));
    }

    /** Cuts the selection; with nothing selected the clipboard stays as it was. */
    @Override
    public final void cut() {
        InputConnection ic = connection();
        CharSequence selected = ic != null ? ic.getSelectedText(0) : null;
        if (selected != null && selected.length() > 0) {
            // The editor's cut itself fills the clipboard.
            ic.performContextMenuAction(android.R.id.cut);
        }
    }

    @Override
    public final void paste() {
        InputConnection ic = connection();
        if (ic != null) {
            ic.performContextMenuAction(android.R.id.paste);
        }
    }

    /**
     * Shows a panel in the keys' place, at the keys' height. A panel whose view is not built yet
     * (createPanel gives null) changes nothing.
     */
    @Override
    public final void showPanel(PanelType panel) {
        // panelFrame stays null until onCreateInputView has run.
        if (this.panelFrame == null) {
            return;
        }
        View view = createPanel(this.panelFrame.getContext(), panel);
        if (view == null) {
            return;
        }
        // The old panel goes before the new one is added, so only one panel is ever shown.
        this.panelFrame.removeAllViews();
        // The height is 0 before the first layout, and then the panel wraps its content.
        int height = this.keysView.getHeight();
        this.panelFrame.addView(view, new FrameLayout.LayoutParams(-1, height > 0 ? height : -2));
        this.keysView.setVisibility(View.GONE);
        this.panelFrame.setVisibility(View.VISIBLE);
        this.currentPanel = panel;
    }

    /** The view of each panel that has joined the keyboard. */
    public final View createPanel(Context context, PanelType panel) {
        switch (panel) {
            case TRANSLATE:
                // These panels get the service's scope, so their jobs end in onDestroy.
                return new TranslatePanel(context, this, this.theme, this.scope);
            case CURSOR_PAD: {
                CursorPanel cursorPanel = new CursorPanel(context, this);
                cursorPanel.setTheme(this.theme);
                return cursorPanel;
            }
            case DATE_CONVERTER: {
                DateConverterView dateConverter = new DateConverterView(context, this);
                dateConverter.setTheme(this.theme);
                return dateConverter;
            }
            case EMOJI: {
                // The symbols panel's tab strip, grid and bottom row, with the emoji tabs and their recents.
                CharacterPanelView emojiPanel = new CharacterPanelView(context, this) {
                    @Override
                    public List getTabs() {
                        return EmojiSets.tabs(readRecentEmojis(getContext()));
                    }

                    @Override
                    public void onSymbolClick(String emoji) {
                        new ClickHandler(this, emoji, 8).onClick(null);
                    }
                };
                emojiPanel.setTheme(this.theme);
                return emojiPanel;
            }
            case SYMBOLS: {
                CharacterPanelView symbolPanel = new CharacterPanelView(context, this);
                symbolPanel.setTheme(this.theme);
                return symbolPanel;
            }
            case CALCULATOR:
                return new CalculatorView(context, this);
            case DECORATOR:
                return new StylePanelView(context, this);
            case SAVED_TEXTS:
                return new SavedTextsPanelView(context, this, this.theme, this.scope);
            case CLIPBOARD:
                return new ClipPanelView(context, this);
            default:
                // Panels without a view give null, and showPanel then keeps the keys.
                return null;
        }
    }

    /** The last image put on the clipboard, and when, for the smart bar's clip preview. */
    public Uri clipImageUri;
    public long clipImageAt;

    /** The text last taken from the system clipboard into the clip history. */
    public String lastCapturedClip;
    /** The clipboard panel's search field while it has focus, else null. */
    public EditText panelSearchField;

    /** Stores the system clipboard's text as a clip, once for each new text. */
    @Override
    public final void captureSystemClipNow() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Clips without text, images among them, are not stored, and only the first item is read.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        String text = clip.getItemAt(0).getText().toString();
        // The same text twice in a row is stored once. lastCapturedClip lives only in memory, so a
        // new service instance may store the current clip again.
        if (text.isEmpty() || text.equals(lastCapturedClip)) {
            return;
        }
        // It is set before the insert starts, so an event that comes meanwhile does not insert the
        // same text twice.
        lastCapturedClip = text;
        ClipRepository clips = AppDatabase.provider.getDatabase(this).clipDao();
        KotlinHelpers.launch(this.scope, (s, continuation) -> clips.insertClip(new ClipItem(null, text, System.currentTimeMillis(), false), (kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public final void setPanelSearchField(EditText field) {
        this.panelSearchField = field;
    }

    @Override
    public final void hidePanel() {
        if (this.panelFrame == null) {
            return;
        }
        this.panelFrame.removeAllViews();
        this.panelFrame.setVisibility(View.GONE);
        // keysView is built in the same onCreateInputView as panelFrame, so it is set whenever
        // panelFrame is.
        this.keysView.setVisibility(View.VISIBLE);
        this.currentPanel = null;
    }

    @Override
    public final String currentInputText() {
        InputConnection ic = connection();
        ExtractedText text = ic != null ? ic.getExtractedText(new ExtractedTextRequest(), 0) : null;
        return text != null && text.text != null ? text.text.toString() : "";
    }

    /** Selects the editor's whole text and commits the new text over it. */
    @Override
    public final void replaceAllText(String text) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        ic.setSelection(0, currentInputText().length());
        // The commit replaces the selection made above.
        ic.commitText(text, 1);
    }

    /**
     * Listens through the device's speech recognizer, in the keyboard's language, and commits the
     * best result. Without the microphone permission, VoicePermissionActivity asks for it first.
     */
    @Override
    public final void startVoiceInput() {
        if (checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            // A service is not an activity, so NEW_TASK is required to start one.
            startActivity(new Intent(this, VoicePermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        recognizer.setRecognitionListener(new VoiceInputListener(this, recognizer));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // EN gives en-US, AR gives ar, KU gives ckb, and any other language gives fa-IR.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, this.currentLanguage == Language.EN ? "en-US"
                : this.currentLanguage == Language.AR ? "ar" : this.currentLanguage == Language.KU ? "ckb" : "fa-IR");
        recognizer.startListening(intent);
    }

    @Override
    public final void insertText(String text) {
        commitText(text);
    }

    @Override
    public final void switchToMain() {
        hidePanel();
    }

    /** A click sound at the set volume and a vibration of the set length, each if the settings have it. */
    @Override
    public final void playFeedback(View view) {
        if (this.settings.isKeySound()) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, this.settings.getKeySoundVolume());
        }
        // A length of zero or less means no vibration.
        if (this.settings.getVibrationMs() > 0) {
            getSystemService(Vibrator.class).vibrate(VibrationEffect.createOneShot(this.settings.getVibrationMs(), VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    @Override
    public final void sendKey(int keyCode) {
        sendDownUpKeyEvents(keyCode);
    }

    /** Commits the image as content where the editor takes its type; else it goes on the clipboard. */
    @Override
    public final boolean commitImage(Uri uri, String mimeType) {
        InputConnection ic = connection();
        EditorInfo info = getCurrentInputEditorInfo();
        if (ic != null && info != null) {
            for (String accepted : EditorInfoCompat.getContentMimeTypes(info)) {
                if (ClipDescription.compareMimeTypes(mimeType, accepted)) {
                    InputContentInfoCompat content = new InputContentInfoCompat(uri, new ClipDescription("image", new String[]{mimeType}), null);
                    // The read grant lets the receiving app open the URI.
                    return InputConnectionCompat.commitContent(ic, info, content, InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null);
                }
            }
        }
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newUri(getContentResolver(), "image", uri));
        // false also covers the clipboard fallback, and the image is then not inserted.
        return false;
    }

    /** The word before the cursor gives way to the suggestion, followed by a space. */
    @Override
    public final void commitSuggestion(String word) {
        InputConnection ic = connection();
        if (ic == null) {
            return;
        }
        // This deletes the word's length in UTF-16 units, the same measure currentWord used to
        // find it.
        ic.deleteSurroundingText(currentWord().length(), 0);
        ic.commitText(word, 1);
        // Learning runs before the space is committed, while currentWord still reads the
        // suggestion.
        onWordBoundary();
        ic.commitText(" ", 1);
        // After the space the current word is blank, so the bar is cleared.
        requestSuggestions();
    }

    @Override
    public final void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public final void googleSearch() {
        String query = currentInputText().trim();
        // The query is encoded first; an empty editor opens an empty search.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(query))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
