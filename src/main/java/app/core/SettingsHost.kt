package app.core

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Runs the settings screens' backup, restore and reset jobs on the repository and shows their results. */
class SettingsHost(private val context: Context) {
    /**
     * The shared app-wide repository from getInstance, so every host reads and updates one
     * snapshot.
     */
    val repo: SettingsRepository = SettingsRepository.getInstance(context)

    fun showMessage(@StringRes messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
