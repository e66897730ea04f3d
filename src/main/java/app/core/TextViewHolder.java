package app.core;

import android.widget.TextView;

/**
 * Row holder whose item view is itself the TextView.
 */
public final class TextViewHolder extends RowHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
