/*
 * Builds the reset page as a scroll container holding one card with a single row, whose tap goes
 * to SettingsActionLambda kind 4 together with this fragment and its context.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import ir.zalleria.keyboard.R;

/** The reset page: one row that, once confirmed, puts every setting back to its default. */
public final class ResetSettingsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // The pair's second is the LinearLayout that holds the content, and its first is the outer
        // view handed back as the page.
        ObjectPair pair = SettingsHelper.createScrollContainer(context);
        ViewGroup card = SettingsHelper.createCardLayout(context);
        ((LinearLayout) pair.second).addView(card);
        card.addView(SettingsHelper.createSettingRow(context, getString(R.string.reset_all), getString(R.string.reset_all_sub), null, null, false,
                new SettingsActionLambda(context, 4, this), 56));
        // The outer scrolling view, not the inner layout, becomes the fragment's root.
        return (View) pair.first;
    }
}
