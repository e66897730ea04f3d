/*
 * Builds the page in onCreateView: a scroll container whose second part is the linear layout
 * holding one card, and whose first part is the root view returned.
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

/** The suggestion words page: one row that, once confirmed, deletes the words the keyboard has learned. */
public final class SuggestionWordsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ObjectPair pair = SettingsHelper.createScrollContainer(context);
        ViewGroup card = SettingsHelper.createCardLayout(context);
        ((LinearLayout) pair.second).addView(card);
        // Tapping the row runs a SettingsActionLambda of kind 5, given the context and this
        // fragment; the row shows the delete title and its subtitle.
        card.addView(SettingsHelper.createSettingRow(context, getString(R.string.sb_delete_words), getString(R.string.sb_delete_words_sub), null,
                null, false, new SettingsActionLambda(context, 5, this), 56));
        return (View) pair.first;
    }
}
