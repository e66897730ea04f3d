/*
 * Bundles several settings-screen actions into one callable object whose behavior is chosen by
 * kind. For kind 0, getValue computes the location of the preferences datastore file; for every
 * other kind it runs runAction and returns Unit. runAction opens an activity (kinds 1, 3, 7),
 * shows a background-color picker (kind 2), shows an OK/Cancel confirmation (kinds 4, 5, 6 and any
 * unlisted kind), or launches a task for a saved text (kind 8). The context and target fields hold
 * whatever each kind casts them to, so a kind paired with the wrong objects fails with
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.ui.SavedTextsActivity;
import ir.zalleria.keyboard.ui.SupportActivity;
import ir.zalleria.keyboard.ui.ThemeStoreActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Arity 0 is passed to the Kotlin Lambda base because getValue takes no arguments.
 */
public final class SettingsActionLambda extends Lambda implements ValueSupplier {

    /**
     * Selects the branch in both getValue and runAction, and is fixed at construction.
     */
    public final int kind;
    /**
     * Depends on kind: a DataStoreDelegate for kind 0, a KeyboardSettings for kind 2, a SavedText
     * for kind 8, and a fragment for the rest.
     */
    public final Object target;
    /**
     * Usually a Context, but kind 2 keeps the AppearanceFragment here and kind 8 a
     * SavedTextsActivity.
     */
    public final Object context;

    /**
     * Stores the fragment as target and the context as context, for kinds whose target is a
     * fragment.
     */
    public SettingsActionLambda(Fragment fragment, Context context, int kind) {
        super(0);
        this.kind = kind;
        target = fragment;
        this.context = context;
    }

    /**
     * Takes its arguments in a different order from the fragment constructor, context first and
     * target last, and accepts any objects the chosen kind casts them to.
     */
    public SettingsActionLambda(Object context, int kind, Object target) {
        super(0);
        this.context = context;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object getValue() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Location of the preferences datastore file.
                Context context = (Context) this.context;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                // For a name of "settings", the result is the files directory followed by
                // datastore/settings.preferences_pb.
                String name = ((DataStoreDelegate) target).name;
                Intrinsics.checkNotNullParameter(name, "name");
                String fileName = name + ".preferences_pb";
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // getApplicationContext is called on the stored context, so the path is always
                // under the application's files directory.
                return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
            }
            // Kinds 1 to 8 and any unlisted kind do their work in runAction, which switches on
            // kind again.
            case 1: runAction(); return unit;
            case 2: runAction(); return unit;
            case 3: runAction(); return unit;
            case 4: runAction(); return unit;
            case 5: runAction(); return unit;
            case 6: runAction(); return unit;
            case 7: runAction(); return unit;
            case 8: runAction(); return unit;
            default: runAction(); return unit;
        }
    }

    /**
     * kind 0 never reaches this method from getValue, and any kind without its own case runs the
     * default branch.
     */
    public final void runAction() {
        switch (kind) {
            case 1: {
                // The intent is built from the stored context but started through the
                // AboutFragment held as target.
                Intent intent = new Intent((Context) this.context, SupportActivity.class);
                ((AboutFragment) target).startActivity(intent);
                break;
            }

            case 2: {
                // In this branch context holds the fragment and target holds the KeyboardSettings,
                // the reverse of the other kinds.
                Fragment fragment = (AppearanceFragment) this.context;
                KeyboardSettings settings = (KeyboardSettings) target;
                Context context = fragment.requireContext();
                float density = fragment.getResources().getDisplayMetrics().density;
                ArrayList<Integer> list = new ArrayList<>();
                // The leading null stands for the no-custom-color choice and becomes the first
                // cell, labelled T, ahead of each entry of backgroundColors.
                list.add(null);
                list.addAll(ArraysKt.asList(AppearanceFragment.backgroundColors));
                Integer currentColor = settings.getCustomBgColor();
                // Sizes are dp scaled by density; at density 2.0 a cell is 92 px square, with 12
                // px margins and 28 px of grid padding.
                int cellOuter = (int) (46 * density);
                int margin = (int) (6 * density);
                GridLayout grid = new GridLayout(context);
                grid.setColumnCount(5);
                int pad = (int) (14 * density);
                grid.setPadding(pad, pad, pad, pad);
                // Shared with every swatch's click action before the dialog exists, and filled
                // only after builder.show().
                Ref.ObjectRef dialogHolder = new Ref.ObjectRef();

                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Integer number = (Integer) iterator.next();
                    // areEqual treats two nulls as equal, so the null cell is marked selected when
                    // no custom color is set.
                    boolean selected = Intrinsics.areEqual(number, currentColor);
                    // The null cell is drawn with color 0, which is fully transparent.
                    int color = (number == null ? Integer.valueOf(0) : number).intValue();
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.OVAL);
                    drawable.setColor(color);
                    drawable.setStroke((int)((selected ? 3 : 1) * density), selected ? 0xFF4C82F0 : 0x33000000);

                    FrameLayout swatch = new FrameLayout(context);
                    swatch.setBackground(drawable);
                    swatch.setClickable(true);

                    if (number == null) {
                        TextView view = new TextView(context);
                        view.setText("T");
                        view.setTextSize(16F);
                        view.setTextColor(0xFF888888);
                        view.setGravity(Gravity.CENTER);
                        swatch.addView(view, new FrameLayout.LayoutParams(-1, -1));
                    }

                    if (selected) {
                        TextView view = new TextView(context);
                        view.setText("✓");
                        view.setTextSize(18F);
                        // White check mark on dark opaque swatches, dark one otherwise.
                        double luminance = (color >> 16 & 0xFF) * 0.299 + (color >> 8 & 0xFF) * 0.587 + (color & 0xFF) * 0.114;
                        // For 0xFF336699 the luminance is 51*0.299 + 102*0.587 + 153*0.114 ≈ 92.6,
                        // which is below 140 with nonzero alpha, so the check is white; the
                        // transparent null cell has alpha 0 and always gets the dark check.
                        int contrastColor = (color >>> 24 != 0 && luminance < 140.0) ? 0xFFFFFFFF : 0xFF222222;
                        view.setTextColor(contrastColor);
                        view.setGravity(Gravity.CENTER);
                        swatch.addView(view, new FrameLayout.LayoutParams(-1, -1));
                    }

                    // Each click action receives the fragment, the shared dialog holder and this
                    // cell's color, null for the no-color cell.
                    swatch.setOnClickListener(new ViewClickAction(fragment, dialogHolder, number, 0));
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width = cellOuter;
                    params.height = cellOuter;
                    params.setMargins(margin, margin, margin, margin);
                    grid.addView(swatch, params);
                }

                AlertBuilder builder = new AlertBuilder(context);
                builder.setTitle(fragment.getString(R.string.appr_bg_color));
                builder.setView(grid);
                builder.addCancelButton();
                // The holder is empty while the grid is built and set here, once the grid has been
                // shown.
                dialogHolder.element = builder.show();
                break;
            }

            case 3: {
                Context context = (Context) this.context;
                // Starts ThemeStoreActivity through the AppearanceFragment held as target.
                Intent intent = new Intent(context, ThemeStoreActivity.class);
                ((AppearanceFragment) target).startActivity(intent);
                break;
            }

            case 4: {
                Context context = (Context) this.context;
                ResetSettingsFragment fragment = (ResetSettingsFragment) target;
                String message = fragment.getString(R.string.reset_all_confirm);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // Nothing in this branch performs the reset; that is left to the action attached
                // to the OK button.
                SettingsFragmentAction action = new SettingsFragmentAction(fragment, 4);
                Intrinsics.checkNotNullParameter(context, "context");
                AlertBuilder builder = new AlertBuilder(context);
                builder.params.message = message;
                builder.setPositiveButton(R.string.ok, new DialogClickListener(2, action));
                builder.addCancelButton();
                builder.show();
                break;
            }

            case 5: {
                Context context = (Context) this.context;
                SuggestionWordsFragment fragment = (SuggestionWordsFragment) target;
                String message = fragment.getString(R.string.sb_delete_words_confirm);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // Kinds 5 and 6 share SwitchToggleAction and pass their own kind number so the two
                // can be told apart.
                SwitchToggleAction action = new SwitchToggleAction(5, fragment);
                Intrinsics.checkNotNullParameter(context, "context");
                AlertBuilder builder = new AlertBuilder(context);
                builder.params.message = message;
                builder.setPositiveButton(R.string.ok, new DialogClickListener(2, action));
                builder.addCancelButton();
                builder.show();
                break;
            }

            case 6: {
                Context context = (Context) this.context;
                KeyLayoutSettingsFragment fragment = (KeyLayoutSettingsFragment) target;
                String message = fragment.getString(R.string.keyed_reset);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                SwitchToggleAction action = new SwitchToggleAction(6, fragment);
                Intrinsics.checkNotNullParameter(context, "context");
                AlertBuilder builder = new AlertBuilder(context);
                builder.params.message = message;
                builder.setPositiveButton(R.string.ok, new DialogClickListener(2, action));
                builder.addCancelButton();
                builder.show();
                break;
            }

            case 7: {
                // Starts SavedTextsActivity through the PerformanceSettingsPage held as target.
                Intent intent = new Intent((Context) this.context, SavedTextsActivity.class);
                ((PerformanceSettingsPage) target).startActivity(intent);
                break;
            }

            case 8: {
                // Here context holds the activity and target the SavedText to act on.
                SavedTextsActivity activity = (SavedTextsActivity) this.context;
                SavedText item = (SavedText) this.target;
                // getClass serves only as a null check and throws NullPointerException if activity
                // is null, before any task is launched.
                activity.getClass();
                // The task receives the activity's lifecycle scope, which ties its lifetime to the
                // activity.
                KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(activity), new SavedTextTask(activity, item, null));
                break;
            }

            default: {
                Context context = (Context) this.context;
                KeyboardSettingsFragment fragment = (KeyboardSettingsFragment) target;
                // Uses the same delete-words confirmation text as kind 5 but attaches a
                // WordListAction for the KeyboardSettingsFragment.
                String message = fragment.getString(R.string.sb_delete_words_confirm);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                WordListAction action = new WordListAction(fragment, 1);
                Intrinsics.checkNotNullParameter(context, "context");
                AlertBuilder builder = new AlertBuilder(context);
                builder.params.message = message;
                builder.setPositiveButton(R.string.ok, new DialogClickListener(2, action));
                builder.addCancelButton();
                builder.show();
            }
        }
    }
}
