/*
 * Shows the available keyboard themes in a two-column grid and lets the user apply one. onCreate
 * sets up the toolbar, the ThemeAdapter and the grid, loads the theme list through refreshThemes
 * and starts a ThemeFetchJob in the lifecycle scope. onResume reloads the list and, while
 * loadStarted is false and loadJob is null, launches a LoadInstalledAction. The adapter is built
 * with this activity, which also offers helpers that build a key-by-key preview of a theme, find a
 * preview image in the theme's asset folder and decode it downsampled with an optional cache.
 * applyTheme stores the chosen theme through the settings repository and rebinds the grid.
 */
package ir.zalleria.keyboard.ui;

import app.core.BackClickListener;
import app.core.KotlinHelpers;
import app.core.KeyKind;
import app.core.ChangeHandler;
import app.core.BillingHelper;
import app.core.KeyboardTheme;
import app.core.LoadInstalledAction;
import app.core.ThemeFetchJob;
import app.core.ObjectPair;
import app.core.SettingsRepository;
import app.core.ThemeAdapter;
import app.core.ThemeLoader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import ir.zalleria.keyboard.R;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

public final class ThemeStoreActivity extends AppCompatActivity {
      /**
       * Mode value handed to ThemeAdapter in onCreate.
       */
      public static final int DEFAULT_MODE = 0;
      /**
       * Assigned in onCreate; applyTheme raises Kotlin's uninitialized-property exception if it is
       * still null.
       */
      public SettingsRepository repository;
      public ThemeAdapter adapter;
      /**
       * Only read in this class: onResume launches LoadInstalledAction only while this is null.
       */
      public Job loadJob;
      /**
       * Replaced as a whole by refreshThemes; starts as an empty list, so it is not null before
       * the first load.
       */
      public List themes;
      /**
       * Order matters: findPreviewFile tries these suffixes first to last and returns the first
       * non-empty match.
       */
      public final List imageExtensions;
      /**
       * Maps an absolute file path to an ObjectPair of (modification time plus length, decoded
       * bitmap), filled by loadScaledBitmap.
       */
      public final HashMap bitmapCache;
      /**
       * Set by onResume before it launches LoadInstalledAction, so later resumes don't launch it
       * again.
       */
      public boolean loadStarted;
      // The purchase client while a theme purchase runs (PurchaseFlowTask), else null.
      public BillingHelper billing;

      /**
       * Corner radius and stroke width are given in dp and scaled by density; for a density of 3,
       * a stroke of 0.7 dp gives 2 px.
       */
      public static final GradientDrawable createKeyDrawable(KeyboardTheme keyboardTheme, float density, int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(keyboardTheme.shape.cornerRadius * density);
            drawable.setColor(color);
            Number shadowColor = keyboardTheme.getShadowColor();
            // Themes without a shadow color get a fill but no stroke.
            if (shadowColor != null) {
                  // The int cast truncates, so at density 1 the 0.7 dp stroke becomes 0 px.
                  drawable.setStroke((int) (density * 0.7f), shadowColor.intValue());
            }
            return drawable;
      }

      public ThemeStoreActivity() {
            this.themes = CollectionsKt.emptyList();
            this.imageExtensions = ArraysKt.asList(new String[]{"png", "jpg", "jpeg", "webp", "gif"});
            this.bitmapCache = new HashMap();
      }

      /**
       * Writes the theme through a ChangeHandler update, confirms with a short toast, then
       * notifies the adapter so the grid is rebound. Needs onCreate to have run first; a null
       * repository or adapter raises Kotlin's uninitialized-property exception.
       */
      public final void applyTheme(KeyboardTheme keyboardTheme) {
            SettingsRepository repo = this.repository;
            if (repo != null) {
                  repo.update(new ChangeHandler(5, keyboardTheme));
                  Toast.makeText(this, R.string.store_applied, Toast.LENGTH_SHORT).show();
                  ThemeAdapter adapter = this.adapter;
                  if (adapter != null) {
                        adapter.notifyChanged();
                        return;
                  } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                  }
            }
            Intrinsics.throwUninitializedPropertyAccessException("repo");
            throw null;
      }

      @Override
      public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_theme_store);
            this.repository = SettingsRepository.Companion.getInstance(this);
            MaterialToolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new BackClickListener(6, this));
            this.adapter = new ThemeAdapter(this, DEFAULT_MODE);
            RecyclerView recyclerView = findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            ThemeAdapter adapter = this.adapter;
            if (adapter != null) {
                  recyclerView.setAdapter(adapter);
                  // refreshThemes notifies the adapter, so it has to come after the adapter is
                  // assigned above.
                  refreshThemes();
                  // Launched in the activity's lifecycle scope; each onCreate, including one after
                  // the activity is recreated, starts a new ThemeFetchJob.
                  KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), (scope, continuation) -> new ThemeFetchJob(this).run(continuation));
            } else {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
            }
      }

      @Override
      public final void onResume() {
            super.onResume();
            // Reloads the list on every resume, including the first one right after onCreate, so
            // at start the list is loaded twice.
            refreshThemes();
            // Both guards must be clear; loadStarted is not reset in this class, so this launch
            // happens at most once per activity instance.
            if (!this.loadStarted && this.loadJob == null) {
                  loadStarted = true;
                  KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(this), (scope, continuation) -> new LoadInstalledAction(this).run(continuation));
            }
      }

      /**
       * Builds a miniature keyboard in code: three letter rows, then a bottom row with a wide
       * space key and an enter key, inside a padded FrameLayout. Every size is a dp value
       * multiplied by density and truncated to int; at density 2.5 a 28 dp key is 70 px tall and a
       * 1.5 dp margin becomes 3 px.
       */
      public final FrameLayout createPreviewView(KeyboardTheme keyboardTheme) {
            float density = getResources().getDisplayMetrics().density;
            LinearLayout keyboard = new LinearLayout(this);
            keyboard.setOrientation(LinearLayout.VERTICAL);
            keyboard.setBackgroundColor(keyboardTheme.getBackgroundColor());
            int padX = (int) (8.0f * density);
            int padY = (int) (10.0f * density);
            keyboard.setPadding(padX, padY, padX, padY);
            // Sample letter rows, one key per space-separated letter
            for (String letters : ArraysKt.asList(new String[]{"\u0636 \u0635 \u062b \u0642 \u0641 \u063a \u0639 \u0647 \u062e \u062d", "ش س ی ب ل ا ت ن م ک", "ظ ط ژ ز ر ذ د پ و چ"})) {
                  LinearLayout row = new LinearLayout(this);
                  row.setOrientation(LinearLayout.HORIZONTAL);
                  row.setGravity(Gravity.CENTER);
                  // Splitting on single spaces with limit 0 keeps every piece, so each of these
                  // ten-letter rows yields ten keys.
                  for (String letter : StringsKt.split(letters, new String[]{" "}, false, 0)) {
                        TextView key = new TextView(this);
                        key.setText(letter);
                        key.setGravity(Gravity.CENTER);
                        key.setTextColor(keyboardTheme.getNormalLabelColor());
                        key.setTextSize(12.0f);
                        key.setBackground(createKeyDrawable(keyboardTheme, density, keyboardTheme.getNormalKeyColor()));

                        // Width 0 with weight 1 shares the row width equally among the letter
                        // keys.
                        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(0, (int) (28.0f * density));
                        keyParams.weight = 1.0f;
                        int marginX = (int) (1.5f * density);
                        int marginY = (int) (2.0f * density);
                        keyParams.setMargins(marginX, marginY, marginX, marginY);
                        row.addView(key, keyParams);
                  }
                  keyboard.addView(row);
            }
            LinearLayout bottomRow = new LinearLayout(this);
            bottomRow.setOrientation(LinearLayout.HORIZONTAL);
            bottomRow.setGravity(Gravity.CENTER);
            TextView spaceKey = new TextView(this);
            spaceKey.setText("فاصله");
            spaceKey.setGravity(Gravity.CENTER);
            // Space and enter take their label color from the SPECIAL style; space also takes its
            // fill from that style, while enter is filled with the theme's accent color.
            KeyKind styleClass = KeyKind.SPECIAL;
            spaceKey.setTextColor(keyboardTheme.styleFor(styleClass).labelColor);
            spaceKey.setTextSize(11.0f);
            spaceKey.setBackground(createKeyDrawable(keyboardTheme, density, keyboardTheme.styleFor(styleClass).fill.color));
            TextView enterKey = new TextView(this);
            enterKey.setText("↵");
            enterKey.setGravity(Gravity.CENTER);
            enterKey.setTextColor(keyboardTheme.styleFor(styleClass).labelColor);
            enterKey.setTextSize(14.0f);
            enterKey.setBackground(createKeyDrawable(keyboardTheme, density, keyboardTheme.accentColor));
            LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, (int) (28.0f * density));
            // Weight 3 against enter's weight 1 gives space three quarters of the row width.
            spaceParams.weight = 3.0f;
            int marginX = (int) (1.5f * density);
            int marginY = (int) (2.0f * density);
            spaceParams.setMargins(marginX, marginY, marginX, marginY);
            bottomRow.addView(spaceKey, spaceParams);
            // Width 0, as for the other weighted keys.
            LinearLayout.LayoutParams enterParams = new LinearLayout.LayoutParams(0, (int) (28.0f * density));
            enterParams.weight = 1.0f;
            enterParams.setMargins(marginX, marginY, marginX, marginY);
            bottomRow.addView(enterKey, enterParams);
            keyboard.addView(bottomRow);

            FrameLayout frame = new FrameLayout(this);
            int framePadX = (int) (14.0f * density);
            // Padding only on the top and sides; the bottom edge stays flush.
            frame.setPadding(framePadX, (int) (6.0f * density), framePadX, 0);
            frame.addView(keyboard);
            return frame;
      }

      /**
       * Decodes file at a sample size chosen against minWidth, optionally through bitmapCache keyed
       * by absolute path. Returns null when bounds are unreadable, decoding yields nothing, or
       * decoding throws.
       */
      public final Bitmap loadScaledBitmap(File file, int minWidth, boolean useCache) {
            String absolutePath = file.getAbsolutePath();
            // Cache entries stay valid while modification time plus file size is unchanged
            long stamp = file.lastModified() + file.length();
            HashMap cache = this.bitmapCache;
            // Lookup and storage both happen only when useCache is true; without it every call
            // decodes afresh.
            if (useCache) {
                  ObjectPair cached = (ObjectPair) cache.get(absolutePath);
                  // A stamp mismatch falls through to a fresh decode, whose result then replaces
                  // the old entry under the same path.
                  if (cached != null && ((Number) cached.first).longValue() == stamp) {
                        return (Bitmap) cached.second;
                  }
            }
            Object result;
            try {
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  // This first pass reads only the dimensions, without allocating pixel memory.
                  options.inJustDecodeBounds = true;
                  BitmapFactory.decodeFile(absolutePath, options);
                  int width = options.outWidth;
                  if (width <= 0 || options.outHeight <= 0) {
                        result = null;
                  } else {
                        // Largest power-of-two sample size that keeps the width at least the requested size
                        int sampleSize = 1;
                        // For a 1000-pixel-wide image and minWidth of 200 the loop stops at 4,
                        // giving width 250; 8 would give 125, below 200.
                        while (width / (sampleSize * 2) >= minWidth) {
                              sampleSize *= 2;
                        }
                        // A fresh Options object leaves inJustDecodeBounds false, so this second
                        // pass decodes pixels.
                        options = new BitmapFactory.Options();
                        options.inSampleSize = sampleSize;
                        result = BitmapFactory.decodeFile(absolutePath, options);
                  }
            } catch (Throwable th) {
                  // Any throwable is wrapped as a Kotlin failure value instead of propagating to
                  // the caller.
                  result = kotlin.ResultKt.createFailure(th);
            }
            // A wrapped failure and a null decode both end as null, and neither is cached, so the
            // next call tries to decode again.
            Bitmap bitmap = (Bitmap) (KotlinHelpers.exceptionOrNull(result) != null ? null : result);
            if (bitmap == null) {
                  return null;
            }
            if (useCache) {
                  Intrinsics.checkNotNull(absolutePath);
                  cache.put(absolutePath, new ObjectPair(stamp, bitmap));
            }
            return bitmap;
      }

      /**
       * Pulls the current theme list from ThemeLoader into themes and notifies the adapter;
       * calling this before onCreate assigns the adapter raises the uninitialized-property
       * exception.
       */
      public final void refreshThemes() {
            this.themes = ThemeLoader.getAvailableThemes(this);
            ThemeAdapter adapter = this.adapter;
            if (adapter != null) {
                  adapter.notifyChanged();
            } else {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
            }
      }

      /**
       * Looks for preview.<extension> in the theme's asset directory in imageExtensions order,
       * skipping missing and zero-length files, and returns null when none qualifies. If both
       * preview.png and preview.jpg exist, the png file is returned.
       */
      public final File findPreviewFile(String themeId) {
            File themeAssetDir = ThemeLoader.getThemeAssetDir(this, themeId);
            Iterator it = imageExtensions.iterator();
            while (it.hasNext()) {
                  File file = new File(themeAssetDir, "preview." + it.next());
                  if (file.exists() && file.length() > 0) {
                        return file;
                  }
            }
            return null;
      }

      public final void showToast(String message) {
            // Long duration, unlike the short confirmation toast in applyTheme.
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
      }

      @Override
      public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Request 5526 is handled here and never reaches super; every other request code goes
            // to super.
            if (requestCode == 5526) {
                  // Any result but RESULT_OK for request 5526 shows the failure toast.
                  if (resultCode != RESULT_OK) {
                        String message = getString(R.string.store_login_failed);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        showToast(message);
                        return;
                  }
                  // RESULT_OK needs no further action in this method.
                  return;
            }
            super.onActivityResult(requestCode, resultCode, data);
      }
}
