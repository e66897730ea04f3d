package app.core

import android.content.DialogInterface
import android.widget.EditText
import ir.zalleria.keyboard.data.db.AppDatabase
import ir.zalleria.keyboard.ui.ClipEditActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Save button of the clip edit dialog: stores the edited text in the clip's row (an emptied clip is
 * deleted), then the activity finishes.
 */
class SaveClickListener(val input: EditText, val activity: ClipEditActivity, val clipId: Long) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The text is read before the launch, while the dialog's view is still there.
        val text = input.text.toString()
        val repository = AppDatabase.provider.getDatabase(activity).clipDao()
        // This runs on Main, and the job itself finishes the activity afterwards.
        CoroutineScope(Dispatchers.Main).launch {
            SaveAndFinishJob(activity, text, repository, clipId).run()
        }
    }
}
