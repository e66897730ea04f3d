/*
 * Hosts the settings fragments under a toolbar whose title follows the fragment shown. On first
 * creation it shows the root settings fragment with no back-stack entry. If the intent's open
 * extra equals smartbar_customize, it then pushes the smartbar customise fragment on top. On
 * recreation it only restores the title, and a BackStackListener is registered for later
 * back-stack changes.
 */
package ir.zalleria.keyboard.ui;

import app.core.BackStackListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.core.NavigationClickListener;
import app.core.SettingsFragment;
import app.core.SmartbarCustomizeFragment;
import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.appbar.MaterialToolbar;

import ir.zalleria.keyboard.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends AppCompatActivity {

    public MaterialToolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(4, this));
        // savedInstanceState is null only on first creation. After recreation the FragmentManager
        // restores the fragments itself, so adding them again would stack duplicates.
        if (savedInstanceState == null) {
            SettingsFragment root = new SettingsFragment();
            showFragment(root, getString(R.string.settings_title), false);
            Intent intent = getIntent();
            // areEqual accepts nulls, so a missing intent or extra simply counts as no match.
            if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("open") : null, "smartbar_customize")) {
                SmartbarCustomizeFragment fragment = new SmartbarCustomizeFragment();
                showFragment(fragment, getString(R.string.sb_customize), true);
            }
        } else {
            updateTitle();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackListener listener = new BackStackListener(this);
        fragmentManager.addOnBackStackChangedListener(listener);
    }

    public final void showFragment(Fragment fragment, String title, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        if (addToBackStack) {
            if (!transaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            // The title becomes the entry name, which updateTitle reads back.
            transaction.addToBackStack(title);
        }
        transaction.commit();
        // The toolbar must already be set, as onCreate does before its first call.
        toolbar.setTitle(title);
    }

    public final void updateTitle() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int size = fragmentManager.getBackStackEntryCount();
        // Reads the name of the top entry. For example, after the smartbar fragment is pushed, the
        // count is 1 and entry 0 yields its title. An empty stack or an unnamed entry falls back
        // to the settings title.
        String title = size != 0 ? fragmentManager.getBackStackEntryAt(size - 1).getName() : null;
        if (title == null) {
            title = getString(R.string.settings_title);
        }
        toolbar.setTitle(title);
    }
}
