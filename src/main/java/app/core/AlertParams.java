package app.core;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What an AlertBuilder's dialog shows, written straight into its params by the callers (AppCompat
 * keeps its own AlertParams private); AlertBuilder.create hands them to the real builder.
 */
public final class AlertParams {
    public Context context;
    public CharSequence title;
    public CharSequence message;
    /**
     * The list's entries; onClickListener receives the index of the clicked one.
     */
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
    /**
     * -1 means no item is checked; this is read only when isSingleChoice is set.
     */
    public int checkedItem = -1;
    public boolean isSingleChoice;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
}
