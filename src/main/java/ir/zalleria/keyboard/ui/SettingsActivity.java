package ir.zalleria.keyboard.ui;

import app.core.BackStackListener;
import app.core.BaseActivity;
import app.core.BaseFragment;
import app.core.FragmentBackStackRecord;
import app.core.KotlinSupport;
import app.core.NavigationClickListener;
import app.core.SettingsFragment;
import app.core.SmartbarCustomizeFragment;
import app.core.SupportFragmentManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import ir.zalleria.keyboard.R;

import java.util.ArrayList;

/**
 * Hosts the settings fragments in one container, keeping the toolbar title matched to the top
 * back-stack entry.
 */
public final class SettingsActivity extends BaseActivity {

    public MaterialToolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        View findViewById = findViewById(R.id.toolbar);
        toolbar = (MaterialToolbar) findViewById;
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(4, this));
        // Fragments are only added on first creation; after recreation the fragment manager
        // restores them and only the title needs resetting.
        if (savedInstanceState == null) {
            SettingsFragment root = new SettingsFragment();
            String string = getString(R.string.settings_title);
            showFragment(root, string, false);
            Intent intent = getIntent();
            // An "open" extra of "smartbar_customize" pushes that screen on top of the root so
            // back returns to the main settings.
            if (KotlinSupport.areEqual(intent != null ? intent.getStringExtra("open") : null, "smartbar_customize")) {
                SmartbarCustomizeFragment fragment = new SmartbarCustomizeFragment();
                String string2 = getString(R.string.sb_customize);
                showFragment(fragment, string2, true);
            }
        } else {
            updateTitle();
        }
        SupportFragmentManager v = fragmentController.getSupportFragmentManager();
        BackStackListener listener = new BackStackListener(this);
        // The listener list is created on demand because the manager starts with none.
        if (v.backStackListeners == null) {
            v.backStackListeners = new ArrayList<>();
        }
        v.backStackListeners.add(listener);
    }

    /**
     * Replaces the container contents and sets the toolbar title; with addToBackStack the title is
     * also stored as the entry name so updateTitle can restore it.
     */
    public final void showFragment(BaseFragment fragment, String title, boolean addToBackStack) {
        SupportFragmentManager v = fragmentController.getSupportFragmentManager();
        FragmentBackStackRecord transaction = new FragmentBackStackRecord(v);
        transaction.replace(R.id.fragmentContainer, fragment, null, 2);
        if (addToBackStack) {
            // Some transactions forbid the back stack; adding one anyway is an error rather than
            // silently ignored.
            if (!transaction.allowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.addToBackStack = true;
            transaction.name = title;
        }
        transaction.commit(false);
        toolbar.setTitle(title);
    }

    public final void updateTitle() {
        SupportFragmentManager fragmentManager = fragmentController.getSupportFragmentManager();
        ArrayList arrayList = fragmentManager.backStackEntries;
        int size = arrayList != null ? arrayList.size() : 0;
        MaterialToolbar materialToolbar = toolbar;
        // The newest back-stack entry supplies the title; an empty stack or an unnamed entry falls
        // back to the settings title.
        String stringExtra = size != 0 ? ((FragmentBackStackRecord) fragmentManager.backStackEntries.get(size - 1)).name : null;
        if (stringExtra == null) {
            stringExtra = getString(R.string.settings_title);
        }
        materialToolbar.setTitle(stringExtra);
    }
}
