/*
 * Builds the keyboard's top strip in code and keeps its middle area switched between word
 * suggestions, a clipboard or image preview, and a sideways-scrolling row of quick-action buttons.
 * The constructor builds a fixed tree of grid column, middle section and right column once.
 * setSuggestions, setClipData, showImage and rebuildButtons then refill the child containers, and
 * updateVisibility picks the middle child from the highlighted, expanded and showingClip flags.
 * Colors come from the active theme only when the settings ask the bar to match it and a theme is
 * set; otherwise they come from app color resources, and ensureContrast lifts too-dark colors on
 * dark themes. Colors are read when views are created, so theme and settings should be assigned
 * before the rebuild and show methods run; applyColors recolors only the bar background and the
 * title and clip text views.
 */
package ir.zalleria.keyboard.view;

import app.core.Bridge;
import app.core.ClickHandler;
import app.core.ClipItem;
import app.core.ImageTask;
import app.core.KeyboardSettings;
import app.core.KeyboardTheme;
import app.core.LongClickHandler;
import app.core.SmartBarClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.zalleria.keyboard.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Smart bar — the strip above the keyboard.
 *
 * Everything here is built programmatically and, when enabled in the settings,
 * colored from the active {@link KeyboardTheme}. The middle section shows up to
 * 3 suggestions, a clipboard/image preview, or a scrollable row of quick buttons,
 * next to an optional tool-grid button.
 */
public final class SmartBarView extends LinearLayout {
    /**
     * Holds the optional tool-grid button, which rebuildButtons empties and refills. As the bar's
     * first child it sits at the start edge, which is the right side under RTL direction.
     */
    public final LinearLayout gridContainer;
    public final LinearLayout suggestionsContainer;
    /**
     * Row of quick-action buttons placed inside buttonsScroll, so that more buttons than fit can
     * be scrolled sideways.
     */
    public final LinearLayout buttonsContainer;
    public final HorizontalScrollView buttonsScroll;
    /**
     * One-line clip or image caption, ellipsized at the end and capped at 180 dp so the entity
     * chips beside it keep room.
     */
    public final TextView clipTextView;
    public final TextView titleView;
    public final LinearLayout clipContainer;
    /**
     * Holds up to four entity chips built by showClipItem; showImage empties it.
     */
    public final LinearLayout entityContainer;
    public final LinearLayout rightContainer;
    /**
     * Wraps clipContainer and entityContainer as the middle child used for clip and image
     * previews; it starts GONE.
     */
    public final LinearLayout clipPanel;

    /**
     * Icon before the clip text. showClipItem gives it the clipboard drawable at 18 dp, and
     * showImage clears it and sets it to 30 dp with center-crop scaling.
     */
    public final android.widget.ImageView iconView;

    public Bridge bridge;
    /**
     * True while a non-blank clip is being previewed; setClipData sets it and setSuggestions
     * clears it.
     */
    public boolean showingClip;
    /**
     * Forces the clip panel visible in updateVisibility; setSuggestions and setClipData both reset
     * it to false.
     */
    public boolean expanded;
    /**
     * When true, updateVisibility shows only the quick buttons and styleButton paints the grid
     * button in the accent color; it takes priority over expanded and showingClip.
     */
    public boolean highlighted;
    public ClipItem clipItem;
    /**
     * Entities passed with the last clip; showClipItem draws at most four of them.
     */
    public List<String> clipEntities = CollectionsKt.emptyList();

    /**
     * Last words given to setSuggestions, kept so that setClipData can redraw them when the clip
     * is empty.
     */
    public List<String> suggestions = CollectionsKt.emptyList();

    public KeyboardTheme theme;
    public Uri imageUri;

    /**
     * Read by hasTheme, applyColors, rebuildButtons and showClipItem. It starts as a settings
     * object built from null, zero and -1 arguments until another one is assigned.
     */
    public KeyboardSettings settings = new KeyboardSettings(null, null, 0L, null, -1);

    public SmartBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The bar starts right-to-left; applyColors later sets the direction from isSmartBarRight.
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Every column gets this height in pixels. For example, at density 2.75 the bar is
        // (int)(44 × 2.75) = 121 px tall.
        int barHeight = dp(44);
        setMinimumHeight(barHeight);

        gridContainer = new LinearLayout(context);
        gridContainer.setOrientation(HORIZONTAL);
        gridContainer.setGravity(Gravity.CENTER_VERTICAL);

        rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(HORIZONTAL);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);

        suggestionsContainer = new LinearLayout(context);
        suggestionsContainer.setOrientation(HORIZONTAL);
        suggestionsContainer.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 lets the suggestions fill the middle section's free width while
        // the other middle children are GONE.
        suggestionsContainer.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        titleView = new TextView(context);

        iconView = new android.widget.ImageView(context);
        // getIdentifier returns 0 for a missing drawable, so the icon is set only when the
        // resource exists.
        int iconRes = getDrawableId("ic_clipboard");
        if (iconRes != 0) iconView.setImageResource(iconRes);
        iconView.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);

        clipTextView = new TextView(context);
        clipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        clipTextView.setMaxLines(1);
        clipTextView.setEllipsize(TextUtils.TruncateAt.END);
        clipTextView.setIncludeFontPadding(false);

        clipTextView.setMaxWidth(dp(180));

        clipContainer = new LinearLayout(context);
        clipContainer.setOrientation(HORIZONTAL);
        clipContainer.setGravity(Gravity.CENTER_VERTICAL);
        // An 18 dp square icon with 6 dp of space before the text. showClipItem and showImage
        // later resize these same params in place.
        LayoutParams iconParams = new LayoutParams(dp(18), dp(18));
        iconParams.setMarginEnd(dp(6));
        clipContainer.addView(iconView, iconParams);
        clipContainer.addView(clipTextView);

        entityContainer = new LinearLayout(context);
        entityContainer.setOrientation(HORIZONTAL);
        entityContainer.setGravity(Gravity.CENTER_VERTICAL);

        clipPanel = new LinearLayout(context);
        clipPanel.setOrientation(HORIZONTAL);
        clipPanel.setGravity(Gravity.CENTER);
        clipPanel.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Stays hidden until updateVisibility decides that a clip or image should show.
        clipPanel.setVisibility(GONE);
        int clipPad = dp(6);
        clipPanel.setPadding(clipPad, 0, clipPad, 0);
        clipPanel.addView(clipContainer, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        LayoutParams entityParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        entityParams.setMarginStart(dp(6));
        clipPanel.addView(entityContainer, entityParams);

        buttonsContainer = new LinearLayout(context);
        buttonsContainer.setOrientation(HORIZONTAL);
        buttonsContainer.setGravity(Gravity.CENTER_VERTICAL);

        buttonsScroll = new HorizontalScrollView(context);
        buttonsScroll.setHorizontalScrollBarEnabled(false);
        // Like suggestionsContainer, it is weighted to take the middle section's width when it is
        // visible.
        buttonsScroll.setLayoutParams(new LayoutParams(0, barHeight, 1f));
        buttonsScroll.setVisibility(GONE);
        // The content width wraps the buttons, so the scroll view can scroll once they exceed its
        // width.
        buttonsScroll.addView(buttonsContainer, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Zero width and weight 1 make this section take all bar width left over after the grid
        // and right columns, which both wrap their content.
        LinearLayout middleSection = new LinearLayout(context);
        middleSection.setOrientation(HORIZONTAL);
        middleSection.setGravity(Gravity.CENTER);
        middleSection.setLayoutParams(new LayoutParams(0, barHeight, 1f));
        middleSection.addView(suggestionsContainer);
        middleSection.addView(clipPanel);
        middleSection.addView(buttonsScroll);

        // Children are added grid, middle, right. Under RTL direction the grid column therefore
        // appears at the right edge.
        addView(gridContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        addView(middleSection);
        addView(rightContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));

    }

    /**
     * Returns to suggestion mode by clearing both clip flags, rebuilding the cells and then
     * updating visibility. The stored clipItem is left as it was.
     */
    public final void setSuggestions(final List<String> words) {
        this.suggestions = words;
        this.showingClip = false;
        this.expanded = false;
        showSuggestions(words);
        updateVisibility();
    }

    /**
     * The clip is previewed only when it is non-null and its text is not blank. Otherwise
     * showingClip is cleared and the stored suggestions are redrawn, so a clip of only spaces
     * shows the suggestions instead.
     */
    public final void setClipData(final ClipItem clipItem, final List<String> entities) {
        this.clipItem = clipItem;
        this.clipEntities = entities;
        this.expanded = false;

        if (clipItem != null && !StringsKt.isBlank(clipItem.getText())) {
            this.showingClip = true;
            showClipItem(clipItem, entities);
        } else {
            this.showingClip = false;
            showSuggestions(this.suggestions);
        }
        updateVisibility();
    }

    /**
     * Sets the layout direction from the settings: isSmartBarRight gives RTL, placing the grid
     * column on the right, and otherwise LTR places it on the left. Suggestion cells, buttons and
     * chips keep the colors they got when built.
     */
    public final void applyColors() {
        KeyboardTheme theme = this.theme;
        setBackgroundColor(hasTheme() && theme != null ? theme.getBackgroundColor() : getThemeColor(R.color.typa_surface));
        this.titleView.setTextColor(getSecondaryTextColor());
        clipTextView.setTextColor(getTextColor());

        setLayoutDirection(this.settings.isSmartBarRight() ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    /**
     * Rebuilds the cells from at most the first three words. For example, five words give three
     * cells, with a divider before the second and the third. An empty list shows a single centered
     * hint instead.
     */
    public final void showSuggestions(final List<String> words) {
        suggestionsContainer.removeAllViews();
        final List<String> shown = CollectionsKt.take(words, 3);
        if (shown.isEmpty()) {
            final TextView hint = new TextView(getContext());
            hint.setText(hint.getContext().getString(R.string.smartbar_suggestions_hint));
            hint.setTextColor(getSecondaryTextColor());
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            hint.setGravity(Gravity.CENTER);
            suggestionsContainer.addView(hint, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            return;
        }
        int suggestionCount = 0;
        for (final String word : shown) {
            // idx counts cells from 0 and drives both the divider and the styling of the first
            // cell.
            final int idx = suggestionCount++;
            if (idx > 0) {
                final View splitter = new View(getContext());
                // The divider is 1 dp wide and half the bar height tall; at density 3 that is
                // (int)(44 × 3) / 2 = 66 px. Alpha 60 makes it about 24% opaque.
                final LayoutParams splitterParams = new LayoutParams(dp(1), dp(44) / 2);
                splitterParams.gravity = Gravity.CENTER_VERTICAL;
                splitter.setLayoutParams(splitterParams);
                splitter.setBackgroundColor(withAlpha(getSecondaryTextColor(), 60));
                suggestionsContainer.addView(splitter);
            }
            final TextView cell = new TextView(getContext());
            cell.setText(word);
            cell.setGravity(Gravity.CENTER);
            cell.setMaxLines(1);
            cell.setEllipsize(TextUtils.TruncateAt.END);

            // The first suggestion is emphasized.
            cell.setTextColor(idx == 0 ? getTextColor() : getSecondaryTextColor());
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, idx == 0 ? 16f : 15f);
            cell.setPadding(dp(10), 0, dp(10), 0);
            // The white rounded mask, with 6 dp corners, keeps the ripple inside the cell's
            // rounded bounds, while the transparent content layer leaves the cell itself
            // uncolored.
            cell.setBackground(new RippleDrawable(
                    ColorStateList.valueOf(getRippleColor()),
                    roundedBackground(Color.TRANSPARENT, dp(6)),
                    roundedBackground(Color.WHITE, dp(6))
            ));
            cell.setClickable(true);
            cell.setFocusable(true);
            // The listener receives this view, the word and code 1. The same listener class is
            // used with code 0 for quick buttons and code 2 for entity chips.
            cell.setOnClickListener(new SmartBarClickListener(this, word, 1));
            // Each cell gets weight 1, so three words split the width into equal thirds beside the
            // dividers.
            suggestionsContainer.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /**
     * Empties the grid, right and button containers, refills the grid and button rows from
     * resources and settings, and then refreshes visibility so the button row shows when
     * highlighted is set.
     */
    public final void rebuildButtons() {
        gridContainer.removeAllViews();
        rightContainer.removeAllViews();
        buttonsContainer.removeAllViews();

        // The grid button is built only when the ic_grid4 drawable exists.
        int gridRes = getDrawableId("ic_grid4");
        if (gridRes != 0) {
            ImageView gridBtn = new ImageView(getContext());
            gridBtn.setImageResource(gridRes);
            gridBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            gridBtn.setContentDescription(gridBtn.getContext().getString(R.string.smartbar_btn_toolbar));
            int gridPad = dp(7);
            gridBtn.setPadding(gridPad, gridPad, gridPad, gridPad);
            gridBtn.setClickable(true);
            gridBtn.setFocusable(true);
            // styleButton reads highlighted at this moment, so a later change to highlighted shows
            // on the grid button only after another rebuild.
            styleButton(gridBtn);
            gridBtn.setOnClickListener(new ClickHandler(this, gridBtn, 2));
            gridBtn.setOnLongClickListener(new LongClickHandler(this, gridBtn, 0));

            // A 40 dp square with 1 dp margins on each side, the same size used for the quick
            // buttons.
            LayoutParams gridParams = new LayoutParams(dp(40), dp(40));
            gridParams.setMarginStart(dp(1));
            gridParams.setMarginEnd(dp(1));
            gridContainer.addView(gridBtn, gridParams);
        }

        // Keeps the configured order while dropping blank ids and the "suggestions" id, which has
        // no icon case below. Duplicate ids are kept and give duplicate buttons.
        List<String> filtered = new ArrayList<>();
        for (String buttonId : settings.getSmartBarButtons()) {
            if (!StringsKt.isBlank(buttonId) && !Intrinsics.areEqual(buttonId, "suggestions")) {
                filtered.add(buttonId);
            }
        }

        for (String id : filtered) {
            String iconName = null;
            // Maps each id to a drawable name. An id with no case leaves iconName null and gets no
            // button.
            switch (id) {
                case "voice":
                    iconName = "ic_mic";
                    break;
                case "copy":
                    iconName = "ic_copy";
                    break;
                case "paste":
                    iconName = "ic_paste";
                    break;
                case "emoji":
                    iconName = "ic_emoji";
                    break;
                case "clipboard":
                    iconName = "ic_clipboard";
                    break;
                case "translate":
                    iconName = "ic_translate";
                    break;
                case "cursor_left":
                    iconName = "ic_cursor_left";
                    break;
                case "cursor_right":
                    iconName = "ic_cursor_right";
                    break;
                case "settings":
                    iconName = "ic_settings";
                    break;
                case "google_search":
                    iconName = "ic_search";
                    break;
                case "tools":
                    iconName = "ic_tools";
                    break;
                case "cut":
                    iconName = "ic_cut";
                    break;
                case "select_all":
                    iconName = "ic_select_all";
                    break;
                case "symbols":
                    iconName = "ic_symbols";
                    break;
                case "calculator":
                    iconName = "ic_calculator";
                    break;
                case "date":
                    iconName = "ic_calendar";
                    break;
                case "saved_texts":
                    iconName = "ic_saved";
                    break;
                case "decor":
                    iconName = "ic_decor";
                    break;
                case "half_space":
                    iconName = "ic_half_space";
                    break;
            }

            if (iconName != null) {
                int resId = getDrawableId(iconName);
                // A known id whose drawable is missing is skipped as well.
                if (resId != 0) {
                    ImageView btn = new ImageView(getContext());
                    btn.setImageResource(resId);

                    KeyboardTheme theme = this.theme;
                    // The icon tint is the theme hint color or the secondary text resource, passed
                    // through ensureContrast, as in the unhighlighted branch of styleButton.
                    btn.setColorFilter(ensureContrast(hasTheme() && theme != null ? theme.getNormalHintColor() : getThemeColor(R.color.typa_text_secondary)));
                    btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    int descriptionRes;
                    switch (id) {
                        case "voice":
                            descriptionRes = R.string.smartbar_btn_voice;
                            break;
                        case "emoji":
                            descriptionRes = R.string.smartbar_btn_emoji;
                            break;
                        case "cursor_left":
                            descriptionRes = R.string.smartbar_btn_cursor_left;
                            break;
                        case "cursor_right":
                            descriptionRes = R.string.smartbar_btn_cursor_right;
                            break;
                        case "translate":
                            descriptionRes = R.string.smartbar_btn_translate;
                            break;
                        case "paste":
                            descriptionRes = R.string.smartbar_btn_paste;
                            break;
                        case "copy":
                            descriptionRes = R.string.smartbar_btn_copy;
                            break;
                        case "google_search":
                            descriptionRes = R.string.smartbar_btn_google_search;
                            break;
                        case "clipboard":
                            descriptionRes = R.string.smartbar_btn_clipboard;
                            break;
                        case "settings":
                            descriptionRes = R.string.smartbar_btn_settings;
                            break;
                        case "tools":
                            descriptionRes = R.string.smartbar_btn_tools;
                            break;
                        case "cut":
                            descriptionRes = R.string.smartbar_btn_cut;
                            break;
                        case "select_all":
                            descriptionRes = R.string.smartbar_btn_select_all;
                            break;
                        case "symbols":
                            descriptionRes = R.string.smartbar_btn_symbols;
                            break;
                        case "calculator":
                            descriptionRes = R.string.smartbar_btn_calculator;
                            break;
                        case "date":
                            descriptionRes = R.string.smartbar_btn_date;
                            break;
                        case "saved_texts":
                            descriptionRes = R.string.smartbar_btn_saved;
                            break;
                        case "decor":
                            descriptionRes = R.string.smartbar_btn_decor;
                            break;
                        case "half_space":
                            descriptionRes = R.string.smartbar_btn_half_space;
                            break;
                        default:
                            descriptionRes = R.string.smartbar_btn_suggestions;
                            break;
                    }
                    btn.setContentDescription(getContext().getString(descriptionRes));
                    int pad = dp(8);
                    btn.setPadding(pad, pad, pad, pad);
                    // A corner radius of half the 40 dp size makes the ripple a circle; for
                    // example, the radius is 40.0 px at density 2.
                    btn.setBackground(new RippleDrawable(
                            ColorStateList.valueOf(getRippleColor()),
                            roundedBackground(Color.TRANSPARENT, dp(40) / 2f),
                            roundedBackground(Color.WHITE, dp(40) / 2f)
                    ));
                    btn.setClickable(true);
                    btn.setFocusable(true);
                    // The listener receives this view, the button id and code 0.
                    btn.setOnClickListener(new SmartBarClickListener(this, id, 0));

                    LayoutParams lp = new LayoutParams(dp(40), dp(40));
                    lp.setMarginStart(dp(1));
                    lp.setMarginEnd(dp(1));
                    buttonsContainer.addView(btn, lp);
                }
            }
        }
        updateVisibility();
    }

    // Shows exactly one middle section: the quick buttons, the clip preview or the suggestions.
    public final void updateVisibility() {
        if (this.highlighted) {
            suggestionsContainer.setVisibility(GONE);
            clipPanel.setVisibility(GONE);
            buttonsScroll.setVisibility(VISIBLE);
            return;
        }
        // Outside highlighted mode the quick buttons are always hidden.
        buttonsScroll.setVisibility(GONE);
        if (this.expanded) {
            clipPanel.setVisibility(VISIBLE);
            suggestionsContainer.setVisibility(GONE);
        } else if (this.showingClip) {
            // Rechecks the clip, so showingClip with a cleared or blank clip still falls back to
            // the suggestions.
            if (clipItem == null || StringsKt.isBlank(clipItem.getText())) {
                clipPanel.setVisibility(GONE);
                suggestionsContainer.setVisibility(VISIBLE);
            } else {
                clipPanel.setVisibility(VISIBLE);
                suggestionsContainer.setVisibility(GONE);
            }
        } else {
            clipPanel.setVisibility(GONE);
            suggestionsContainer.setVisibility(VISIBLE); 
        }
    }

    /**
     * Turns the clip panel into an image preview. It takes the caption from a string resource,
     * clears the icon and enlarges it to 30 dp with center crop, removes the chips, and starts
     * ImageTask with this view and the uri. It changes no mode flag and does not call
     * updateVisibility.
     */
    public final void showImage(final Uri uri) {
        clipTextView.setText(getContext().getString(R.string.smartbar_send_image));
        clipTextView.setTextColor(getTextColor());
        iconView.setColorFilter(null);
        iconView.setImageDrawable(null);
        iconView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        android.view.ViewGroup.LayoutParams lp = iconView.getLayoutParams();
        // The params are LinearLayout params because iconView was added to clipContainer with
        // them; the check skips resizing for any other type.
        if (lp instanceof LayoutParams) {
            ((LayoutParams) lp).width = dp(30);
            ((LayoutParams) lp).height = dp(30);
            iconView.setLayoutParams(lp);
        }
        entityContainer.removeAllViews();
        KeyboardTheme theme = this.theme;
        // Draws a translucent pill with 18 dp corners: white at alpha 28 (about 11%) on dark
        // matched themes, and black at alpha 14 (about 5%) otherwise.
        clipContainer.setBackground(roundedBackground(
                withAlpha(hasTheme() && theme != null && theme.isDark ? Color.WHITE : Color.BLACK, hasTheme() && theme != null && theme.isDark ? 28 : 14), dp(18)));
        clipContainer.setPadding(dp(10), dp(5), dp(12), dp(5));
        // Each call starts a separate new thread for ImageTask.
        new Thread(new ImageTask(this, 9, uri)).start();

        clipContainer.setClickable(true);
        // A click on the preview passes this view, the uri and code 4 to ClickHandler.
        clipContainer.setOnClickListener(new ClickHandler(this, uri, 4));
    }

    /**
     * The text is trimmed and its newlines become spaces, so "  call me\nlater " shows as "call me
     * later". A null item or null text shows an empty caption.
     */
    public final void showClipItem(final ClipItem item, final List<String> entities) {
        String text = item != null ? item.getText() : null;
        if (text != null) {
            text = StringsKt.replace(StringsKt.trim(text).toString(), "\n", " ", false);
        }
        if (text == null) text = "";
        clipTextView.setText(text);
        clipTextView.setTextColor(getTextColor());
        // Resets the icon to 18 dp, center-inside scaling and the clipboard drawable, undoing what
        // showImage changed.
        iconView.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
        android.view.ViewGroup.LayoutParams lp = iconView.getLayoutParams();
        if (lp instanceof LayoutParams) {
            ((LayoutParams) lp).width = dp(18);
            ((LayoutParams) lp).height = dp(18);
            iconView.setLayoutParams(lp);
        }
        int iconRes = getDrawableId("ic_clipboard");
        if (iconRes != 0) iconView.setImageResource(iconRes);
        iconView.setColorFilter(getTextColor());
        KeyboardTheme theme = this.theme;
        clipContainer.setBackground(roundedBackground(
                withAlpha(hasTheme() && theme != null && theme.isDark ? Color.WHITE : Color.BLACK, hasTheme() && theme != null && theme.isDark ? 28 : 14), dp(18)));
        // Uses tighter horizontal but taller vertical padding than the image preview (10/12 by 5
        // dp there), because here the icon is 18 dp rather than 30.
        clipContainer.setPadding(dp(12), dp(7), dp(12), dp(7));
        clipContainer.setClickable(true);
        clipContainer.setOnClickListener(new ClickHandler(this, item, 3));
        entityContainer.removeAllViews();
        // Chips appear only when entity extraction is enabled. At most four are shown, and each
        // click passes this view, the entity and code 2.
        if (settings.isClipExtractEntities()) {
            List<String> visibleEntities = CollectionsKt.take(entities, 4);
            for (String entity : visibleEntities) {
                TextView chip = new TextView(getContext());
                chip.setText(entity);
                chip.setMaxLines(1);
                chip.setEllipsize(TextUtils.TruncateAt.END);
                chip.setTextColor(getAccentColor());
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                chip.setGravity(Gravity.CENTER);
                chip.setPadding(dp(10), dp(4), dp(10), dp(4));
                // The chip fill is the accent color at alpha 30, about 12% opaque, behind
                // accent-colored text.
                chip.setBackground(roundedBackground(withAlpha(getAccentColor(), 30), dp(14)));
                chip.setContentDescription(chip.getContext().getString(R.string.smartbar_entity_copied));
                chip.setClickable(true);
                chip.setFocusable(true);

                LayoutParams chipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                chipParams.setMarginStart(dp(4));
                chipParams.setMarginEnd(dp(4));
                chip.setLayoutParams(chipParams);
                chip.setOnClickListener(new SmartBarClickListener(this, entity, 2));
                entityContainer.addView(chip);
            }
        }
    }

    /**
     * Resolves a color resource id against the view's context with ContextCompat.
     */
    public final int getThemeColor(int attr) {
        return ContextCompat.getColor(getContext(), attr);
    }

    public final int getAccentColor() {
        KeyboardTheme theme = this.theme;
        // Unlike the text colors, the accent is not passed through ensureContrast.
        return hasTheme() && theme != null ? theme.accentColor : getThemeColor(R.color.typa_primary);
    }

    public final int getSecondaryTextColor() {
        KeyboardTheme theme = this.theme;
        return ensureContrast(hasTheme() && theme != null ? theme.getNormalHintColor() : getThemeColor(R.color.typa_text_secondary));
    }

    public final int getTextColor() {
        KeyboardTheme theme = this.theme;
        return ensureContrast(hasTheme() && theme != null ? theme.getNormalLabelColor() : getThemeColor(R.color.typa_text));
    }

    /**
     * Uses white at alpha 50 (about 20%) on dark matched themes and black at alpha 40 (about 16%)
     * otherwise.
     */
    public final int getRippleColor() {
        KeyboardTheme theme = this.theme;
        return withAlpha(hasTheme() && theme != null && theme.isDark ? Color.WHITE : Color.BLACK,
                hasTheme() && theme != null && theme.isDark ? 50 : 40);
    }

    /**
     * True only when the settings enable theme matching and a theme is set. Every color getter
     * falls back to app color resources when it is false.
     */
    public final boolean hasTheme() {
        return settings.isSmartBarMatchesTheme() && theme != null;
    }

    // On dark themes, a too dark color is replaced by the accent color, or by white if that is dark too.
    public final int ensureContrast(int color) {
        KeyboardTheme theme = this.theme;
        // The threshold is 0.45. On a dark theme, pure red 0xFFFF0000 has luminance 0.299 and is
        // replaced, while grey 0x808080 has about 0.50 and is kept.
        if (!hasTheme() || theme == null || !theme.isDark || luminance(color) >= 0.45)
            return color;
        color = theme != null ? theme.accentColor : getThemeColor(R.color.typa_primary);
        return luminance(color) < 0.45 ? Color.WHITE : color;
    }

    // Perceived brightness between 0 and 1.
    public static double luminance(final int color) {
        // The weights 0.299, 0.587 and 0.114 sum to 1, so white gives 1.0 and black gives 0. Alpha
        // is ignored.
        double r = Color.red(color) * 0.299;
        double g = Color.green(color) * 0.587;
        double b = Color.blue(color) * 0.114;
        return (r + g + b) / 255;
    }

    public static int withAlpha(final int color, final int alpha) {
        // Replaces the alpha byte and keeps the RGB bits, with alpha expected from 0 to 255. For
        // example, withAlpha(0xFF112233, 60) gives 0x3C112233.
        return (alpha << 24) | (color & 0xFFFFFF);
    }

    /**
     * When highlighted, the button gets an accent tint over an accent fill at alpha 46 (about 18%)
     * with no ripple. Otherwise it gets the hint tint and a circular ripple.
     */
    public final void styleButton(final ImageView button) {
        float radius = dp(40) / 2f;
        if (this.highlighted) {
            button.setColorFilter(getAccentColor());
            button.setBackground(roundedBackground(withAlpha(getAccentColor(), 46), radius));
        } else {
            KeyboardTheme theme = this.theme;
            button.setColorFilter(ensureContrast(hasTheme() && theme != null ? theme.getNormalHintColor() : getThemeColor(R.color.typa_text_secondary)));
            button.setBackground(new RippleDrawable(
                    ColorStateList.valueOf(getRippleColor()),
                    roundedBackground(Color.TRANSPARENT, radius),
                    roundedBackground(Color.WHITE, radius)
            ));
        }
    }

    /**
     * Each call creates a new drawable, so no two views share one instance.
     */
    public static GradientDrawable roundedBackground(final int color, final float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Looks up a drawable by name in the app's own package. It returns 0 when the drawable is
     * absent, which every caller here checks.
     */
    public final int getDrawableId(String name) {
        return getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }

    public final int dp(final int value) {
        // The cast truncates, so at density 2.75 dp(18) is 49.5 and becomes 49 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
