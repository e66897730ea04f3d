/*
 * Abstract settings screen that builds its own view tree in code rather than from a layout file.
 * onCreateView looks up the shared SettingsRepository, builds a padded vertical LinearLayout
 * inside a full-size ScrollView, and keeps that layout in contentLayout. onViewCreated then
 * launches a LoadJob for this fragment in the view lifecycle's coroutine scope. Subclasses
 * implement bindContent to fill a layout from a KeyboardSettings. insertItem passes an update
 * block to the repository, so it works only after onCreateView has set repository.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class RepoFragment extends Fragment {
    public LinearLayout contentLayout;
    /**
     * Placeholder settings object that is used until a real one is assigned.
     */
    public KeyboardSettings state = new KeyboardSettings(null, null, 0L, null, -1);
    public SettingsRepository repository;

    public abstract void bindContent(LinearLayout content, KeyboardSettings settings);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Kotlin-style null check on the view; the view itself is not used after this.
        Intrinsics.checkNotNullParameter(view, "view");
        // The view lifecycle's scope is used, not the fragment's, so the job is cancelled when the
        // view is destroyed, even if the fragment stays alive.
        KotlinHelpers.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), new LoadJob(this));
    }

    /**
     * Forwards the block to the repository unchanged. If onCreateView has not run yet, it throws
     * an uninitialized-property error that names "repo".
     */
    public final void insertItem(Function1 block) {
        SettingsRepository repo = this.repository;
        if (repo != null) {
            repo.update(block);
        } else {
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("repo");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The repository is fetched here, not in onViewCreated, so it is already set when the load
        // job or insertItem first needs it.
        this.repository = SettingsRepository.Companion.getInstance(requireContext());

        Context ctx = requireContext();
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Each dp value is converted to pixels for the current screen density: 12 dp on top and 24
        // dp at the bottom, with no side padding.
        int paddingTop = Dimensions.dpToPx(ctx, 12);
        int paddingSide = 0;
        int paddingBottom = Dimensions.dpToPx(ctx, 24);

        layout.setPadding(paddingSide, paddingTop, paddingSide, paddingBottom);

        ScrollView scrollView = new ScrollView(ctx);
        ScrollView.LayoutParams scrollLp = new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.MATCH_PARENT);

        scrollView.setLayoutParams(scrollLp);
        // Fill-viewport stretches the content to the scroll view's full height when the content is
        // shorter than the screen.
        scrollView.setFillViewport(true);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        scrollView.addView(layout, layoutParams);

        // The inner layout is stored for subclasses and the load job to fill; the ScrollView is
        // what gets returned as the fragment's root view.
        this.contentLayout = layout;
        return scrollView;
    }
}
