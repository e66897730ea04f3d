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
import app.core.Strings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import ir.zalleria.keyboard.R;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

public final class ThemeStoreActivity extends AppCompatActivity {
      public static final int DEFAULT_MODE = 0;
      public SettingsRepository repository;
      public ThemeAdapter adapter;
      public Job loadJob;
      public List themes;
      public final List imageExtensions;
      public final HashMap bitmapCache;
      public boolean loadStarted;
      // The purchase client while a theme purchase runs (PurchaseFlowTask), else null.
      public BillingHelper billing;

      /**
       * Corner radius and stroke width are given in dp and scaled by density f; for f of 3, a
       * stroke of 0.7 dp gives 2 px.
       */
      public static final GradientDrawable createKeyDrawable(KeyboardTheme keyboardTheme, float f, int i) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(keyboardTheme.shape.cornerRadius * f);
            drawable.setColor(i);
            Number shadowColor = keyboardTheme.getShadowColor();
            // The outline is drawn only when the theme defines a shadow colour.
            if (shadowColor != null) {
                  drawable.setStroke((int) (f * 0.7f), shadowColor.intValue());
            }
            return drawable;
      }

      public ThemeStoreActivity() {
            this.themes = CollectionsKt.emptyList();
            this.imageExtensions = KotlinHelpers.listOf(new String[]{"png", "jpg", "jpeg", "webp", "gif"});
            this.bitmapCache = new HashMap();
      }

      /**
       * The repository update runs before the adapter refresh, so rows re-bound afterwards can
       * read the newly applied theme.
       */
      public final void applyTheme(KeyboardTheme keyboardTheme) {
            SettingsRepository repo = this.repository;
            if (repo != null) {
                  repo.update(new ChangeHandler(5, keyboardTheme));
                  Toast.makeText(this, R.string.store_applied, Integer.valueOf(DEFAULT_MODE).intValue()).show();
                  ThemeAdapter adapter = this.adapter;
                  if (adapter != null) {
                        adapter.notifyChanged();
                        return;
                  } else {
                        KotlinHelpers.throwUninitialized("adapter");
                        throw null;
                  }
            }
            // Reached only when repository is unset, which happens before onCreate has run.
            KotlinHelpers.throwUninitialized("repo");
            throw null;
      }

      @Override
      public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_theme_store);
            this.repository = SettingsRepository.Companion.getInstance(this);
            MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
            materialToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            materialToolbar.setNavigationOnClickListener(new BackClickListener(6, this));
            // The adapter must exist before refreshThemes, which throws when it is unset.
            this.adapter = new ThemeAdapter(this, DEFAULT_MODE);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            ThemeAdapter adapter = this.adapter;
            if (adapter != null) {
                  recyclerView.setAdapter(adapter);
                  refreshThemes();
                  KotlinHelpers.launch(KotlinHelpers.lifecycleScope(this), (scope, continuation) -> new ThemeFetchJob(this).run(continuation));
            } else {
                  KotlinHelpers.throwUninitialized("adapter");
                  throw null;
            }
      }

      @Override
      public final void onResume() {
            super.onResume();
            refreshThemes();
            // loadStarted is set before the launch, so further resumes do not start a second
            // installed-theme load.
            if (!this.loadStarted && this.loadJob == null) {
                  loadStarted = true;
                  KotlinHelpers.launch(KotlinHelpers.lifecycleScope(this), (scope, continuation) -> new LoadInstalledAction(this).run(continuation));
            }
      }

      /**
       * Builds an off-screen keyboard mock-up from the theme's colours: three letter rows and a
       * bottom row.
       */
      public final FrameLayout createPreviewView(KeyboardTheme keyboardTheme) {
            float f = getResources().getDisplayMetrics().density;
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(1);
            linearLayout.setBackgroundColor(keyboardTheme.getBackgroundColor());
            int i = (int) (8.0f * f);
            int i2 = (int) (10.0f * f);
            linearLayout.setPadding(i, i2, i, i2);
            int i3 = DEFAULT_MODE;
            // Sample letter rows, one key per space-separated letter
            for (String str : (List<String>) KotlinHelpers.listOf(new String[]{"\u0636 \u0635 \u062b \u0642 \u0641 \u063a \u0639 \u0647 \u062e \u062d", "ش س ی ب ل ا ت ن م ک", "ظ ط ژ ز ر ذ د پ و چ"})) {
                  LinearLayout linearLayout2 = new LinearLayout(this);
                  linearLayout2.setOrientation(0);
                  linearLayout2.setGravity(17);
                  for (String str2 : (List<String>) StringsKt.split(str, new String[]{" "}, false, 0)) {
                        TextView textView = new TextView(this);
                        textView.setText(str2);
                        textView.setGravity(17);
                        textView.setTextColor(keyboardTheme.getNormalBorderWidth());
                        textView.setTextSize(12.0f);
                        textView.setBackground(createKeyDrawable(keyboardTheme, f, keyboardTheme.getNormalKeyColor()));

                        // Width 0 with weight 1 shares each row evenly among its keys regardless
                        // of text width.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DEFAULT_MODE, (int) (28.0f * f));
                        layoutParams.weight = 1.0f;
                        int i4 = (int) (1.5f * f);
                        int i5 = (int) (2.0f * f);
                        layoutParams.setMargins(i4, i5, i4, i5);
                        linearLayout2.addView(textView, layoutParams);
                  }
                  linearLayout.addView(linearLayout2);
            }
            LinearLayout linearLayout3 = new LinearLayout(this);
            linearLayout3.setOrientation(0);
            linearLayout3.setGravity(17);
            TextView textView2 = new TextView(this);
            textView2.setText("فاصله");
            textView2.setGravity(17);
            KeyKind styleClass = KeyKind.SPECIAL;
            textView2.setTextColor(keyboardTheme.styleFor(styleClass).labelColor);
            textView2.setTextSize(11.0f);
            textView2.setBackground(createKeyDrawable(keyboardTheme, f, keyboardTheme.styleFor(styleClass).fill.color));
            TextView textView3 = new TextView(this);
            textView3.setText("↵");
            textView3.setGravity(17);
            textView3.setTextColor(keyboardTheme.styleFor(styleClass).labelColor);
            textView3.setTextSize(14.0f);
            textView3.setBackground(createKeyDrawable(keyboardTheme, f, keyboardTheme.accentColor));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DEFAULT_MODE, (int) (28.0f * f));
            // Weight 3 against 1 gives the space key three quarters of the bottom row.
            layoutParams2.weight = 3.0f;
            int i6 = (int) (1.5f * f);
            int i7 = (int) (2.0f * f);
            layoutParams2.setMargins(i6, i7, i6, i7);
            linearLayout3.addView(textView2, layoutParams2);
            // i3 is DEFAULT_MODE, i.e. 0, the same zero width used for the other weighted keys.
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(i3, (int) (28.0f * f));
            layoutParams3.weight = 1.0f;
            layoutParams3.setMargins(i6, i7, i6, i7);
            linearLayout3.addView(textView3, layoutParams3);
            linearLayout.addView(linearLayout3);

            FrameLayout frameLayout = new FrameLayout(this);
            int i8 = (int) (14.0f * f);
            frameLayout.setPadding(i8, (int) (6.0f * f), i8, 0);
            frameLayout.addView(linearLayout);
            return frameLayout;
      }

      /**
       * Decodes file at a sample size chosen against width i, optionally through bitmapCache keyed
       * by absolute path. Returns null when bounds are unreadable, decoding yields nothing, or
       * decoding throws.
       */
      public final Bitmap loadScaledBitmap(File file, int i, boolean z) {
            String absolutePath = file.getAbsolutePath();
            // Cache entries stay valid while modification time plus file size is unchanged
            long lastModified = file.lastModified() + file.length();
            HashMap hashMap = this.bitmapCache;
            // Lookup and storage both happen only when z is true; with z false every call decodes
            // afresh.
            if (z) {
                  ObjectPair objectPair = (ObjectPair) hashMap.get(absolutePath);
                  if (objectPair != null && ((Number) objectPair.first).longValue() == lastModified) {
                        return (Bitmap) objectPair.second;
                  }
            }
            Object decodeFile;
            try {
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  // First pass reads only the dimensions, so no pixel memory is spent before the
                  // sample size is known.
                  options.inJustDecodeBounds = true;
                  BitmapFactory.decodeFile(absolutePath, options);
                  int i2 = options.outWidth;
                  // Non-positive bounds mean the file could not be read as an image; null is
                  // returned without a second decode.
                  if (i2 <= 0 || options.outHeight <= 0) {
                        decodeFile = null;
                  } else {
                        // Largest power-of-two sample size that keeps the width at least the requested size
                        int i3 = 1;
                        // For a 1000-pixel-wide image and i of 200 the loop stops at 4, giving
                        // width 250; 8 would give 125, below 200.
                        while (i2 / (i3 * 2) >= i) {
                              i3 *= 2;
                        }
                        // A fresh Options object clears the inJustDecodeBounds flag set for the
                        // first pass.
                        options = new BitmapFactory.Options();
                        options.inSampleSize = i3;
                        decodeFile = BitmapFactory.decodeFile(absolutePath, options);
                  }
            } catch (Throwable th) {
                  // Any throwable, including out-of-memory, becomes a failure value that the next
                  // check turns into null.
                  decodeFile = KotlinHelpers.createFailure(th);
            }
            Bitmap bitmap = (Bitmap) (KotlinHelpers.exceptionOrNull(decodeFile) != null ? null : decodeFile);
            if (bitmap == null) {
                  return null;
            }
            // Only successful decodes are stored, so a failing file is retried on every call.
            if (z) {
                  KotlinHelpers.checkNotNull(absolutePath);
                  Long valueOf = lastModified;
                  hashMap.put(absolutePath, new ObjectPair(valueOf, bitmap));
            }
            return bitmap;
      }

      public final void refreshThemes() {
            // Re-reads themes from ThemeLoader on every call, so files installed while paused
            // appear after onResume.
            List themes = ThemeLoader.getAvailableThemes(this);
            this.themes = themes;
            ThemeAdapter adapter = this.adapter;
            if (adapter != null) {
                  adapter.notifyChanged();
            } else {
                  KotlinHelpers.throwUninitialized("adapter");
                  throw null;
            }
      }

      /**
       * Extensions are tried in imageExtensions order, so preview.png wins over preview.jpg when
       * both exist.
       */
      public final File findPreviewFile(String str) {
            File themeAssetDir = ThemeLoader.getThemeAssetDir(this, str);
            Iterator it = imageExtensions.iterator();
            while (it.hasNext()) {
                  File file = new File(themeAssetDir, Strings.concat("preview.", (String) it.next()));
                  // Zero-length files are skipped so an empty preview does not hide a later valid
                  // one.
                  if (file.exists() && file.length() > 0) {
                        return file;
                  }
            }
            return null;
      }

      public final void showToast(String str) {
            Toast.makeText(this, str, 1).show();
      }

      @Override
      public final void onActivityResult(int i, int i2, Intent intent) {
            if (i == 5526) {
                  // Any result but RESULT_OK for request 5526 shows the failure toast.
                  if (i2 != RESULT_OK) {
                        String string = getString(R.string.store_login_failed);
                        KotlinHelpers.checkValueNotNull(string, "getString(...)");
                        showToast(string);
                        return;
                  }
                  return;
            }
            super.onActivityResult(i, i2, intent);
      }
}
