/*
 * Shows a dialog whose multi-line field holds a clip's text, for the clip id passed in the intent.
 * Save, cancel and dismissal are handled by listener objects that receive this activity, and for
 * save also the field and the id.
 */
package ir.zalleria.keyboard.ui;

import app.core.CancelListener;
import app.core.DialogClickListener;
import app.core.SaveClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import ir.zalleria.keyboard.R;

public final class ClipEditActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final long clipId = getIntent().getLongExtra("clip_id", -1);
        String initial = getIntent().getStringExtra("clip_text");
        // A missing text extra becomes an empty string so setText and length below work.
        final String initialText = initial != null ? initial : "";
        // The default of -1 marks a missing id. Any negative id closes the activity at once,
        // without a dialog.
        if (clipId < 0L) {
            finish();
            return;
        }
        // 20 dp in pixels. For example, a density of 2.0 gives 40 px on the sides and 20 px at the
        // top.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        final EditText input = new EditText(this);
        input.setText(initialText);
        // Puts the cursor after the existing text.
        input.setSelection(initialText.length());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setGravity(Gravity.START | Gravity.TOP);
        input.setMinLines(3);
        LinearLayout wrap = new LinearLayout(this);
        wrap.setOrientation(LinearLayout.VERTICAL);
        wrap.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrap.setPadding(pad, pad / 2, pad, 0);
        wrap.addView(input);
        new AlertDialog.Builder(this)
                .setTitle(R.string.clip_edit_title)
                .setView(wrap)
                .setPositiveButton(R.string.save, new SaveClickListener(input, this, clipId))
                .setNegativeButton(R.string.cancel, new DialogClickListener(0, this))
                .setOnCancelListener(new CancelListener(this))
                .show();
    }
}
