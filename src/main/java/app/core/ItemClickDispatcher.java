package app.core;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final View anchor;
    public final int kind;
    /**
     * Kind 0 treats the anchor as a SearchView. Any other kind treats it as a DropdownTextView.
     */
    public ItemClickDispatcher(View view, int i4) {
        this.kind = i4;
        this.anchor = view;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                ((SearchView) this.anchor).p(position);
                return;
            default:
                DropdownTextView textView = (DropdownTextView) this.anchor;
                View selectedView = null;
                Object item;

                // A negative position takes the popup's selected item while the popup is showing,
                // and null otherwise.
                if (position < 0) {
                    DropdownPopup selectionPopup = textView.popup;
                    if (selectionPopup.window.isShowing()) {
                        item = selectionPopup.listView.getSelectedItem();
                    } else {
                        item = null;
                    }
                } else {
                    item = textView.getAdapter().getItem(position);
                }

                // The text is updated before the listener runs, so the listener sees the new text.
                DropdownTextView.updateText(textView, item);
                AdapterView.OnItemClickListener listener = textView.getOnItemClickListener();
                DropdownPopup popup = textView.popup;
                if (listener != null) {
                    // When the view or position is missing, they are taken from the popup's
                    // selection. A hidden popup gives position -1 and id Long.MIN_VALUE, the
                    // AdapterView invalid position and row id.
                    if (view == null || position < 0) {
                        view = popup.window.isShowing() ? popup.listView.getSelectedView() : selectedView;

                        if (!popup.window.isShowing()) {
                            position = -1;
                        } else {
                            position = popup.listView.getSelectedItemPosition();
                        }

                        if (!popup.window.isShowing()) {
                            id = Long.MIN_VALUE;
                        } else {
                            id = popup.listView.getSelectedItemId();
                        }
                    }

                    listener.onItemClick(popup.listView, view, position, id);
                }

                // The popup is always dismissed, whether or not a listener is set.
                popup.dismiss();
        }
    }
}
