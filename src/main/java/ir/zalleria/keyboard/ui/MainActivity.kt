/*
 * Shows whether this app's keyboard is enabled and selected, and links to the system input
 * settings, the input method picker and the app's other screens. onCreate wires the buttons and
 * the app language toggle, then starts a coroutine that may prompt for a keyboard theme. The theme
 * prompt's state lives in the "typa_settings" preferences. The flag "first_theme_prompt_done" and
 * the time "installed_at_ms" decide whether the dialog is forced, shown now, or delayed. Every
 * choice is written to "default_theme" and also passed to SettingsRepository. onResume reads the
 * status again on every return, so changes made in system settings show up.
 */
package ir.zalleria.keyboard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.lifecycleScope
import app.core.ChangeHandler
import app.core.SettingsRepository
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import androidx.core.content.ContextCompat as ColorCompat
import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.ui.SettingsActivity as KeyboardSettingsActivity
import ir.zalleria.keyboard.ui.SupportActivity as SupportHubActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    /**
     * Both views are assigned in onCreate before onResume first reads them, so lateinit is never
     * read uninitialised.
     */
    private lateinit var enabledStatusView: TextView
    private lateinit var selectedStatusView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        enabledStatusView = findViewById(R.id.txtEnabledStatus)
        selectedStatusView = findViewById(R.id.txtSelectedStatus)

        // btnStartCircle and btnEnable open the same system screen, but only this path goes
        // through openInputMethodSettings, which ignores a launch failure.
        findViewById<TextView>(R.id.btnStartCircle).setOnClickListener {
            openInputMethodSettings()
        }
        findViewById<TextView>(R.id.btnSettingsCircle).setOnClickListener {
            startActivity(Intent(this, KeyboardSettingsActivity::class.java))
        }
        findViewById<Button>(R.id.btnEnable).setOnClickListener {
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
        findViewById<Button>(R.id.btnSelect).setOnClickListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showInputMethodPicker()
        }
        findViewById<View>(R.id.entrySettings).setOnClickListener {
            startActivity(Intent(this, KeyboardSettingsActivity::class.java))
        }
        findViewById<View>(R.id.entryThemeStore).setOnClickListener {
            startActivity(Intent(this, ThemeStoreActivity::class.java))
        }
        findViewById<View>(R.id.entrySavedTexts).setOnClickListener {
            startActivity(Intent(this, SavedTextsActivity::class.java))
        }
        findViewById<View>(R.id.entrySupport).setOnClickListener {
            startActivity(Intent(this, SupportHubActivity::class.java))
        }

        // App language button
        val btnAppLang = findViewById<TextView>(R.id.btnAppLang)
        // The first configured locale is used, or "fa" when there is none. A language not in
        // languageCodes (say "de") gives indexOf -1, which is mapped to index 0.
        val current = ConfigurationCompat.getLocales(resources.configuration).get(0)?.language ?: "fa"
        val idx = languageCodes.indexOf(current).let { if (it < 0) 0 else it }
        btnAppLang.text = languageLabels[idx]
        btnAppLang.setOnClickListener {
            // idx is captured when onCreate runs. Changing application locales recreates the
            // activity, so idx is worked out again for the new language. Example: "ar" is index 3,
            // and (3 + 1) % 4 = 0 gives "fa".
            val next = (idx + 1) % languageCodes.size
            val code = languageCodes[next]
            val locales = androidx.core.os.LocaleListCompat.forLanguageTags(code)
            androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(locales)
        }

        // Only the delayed branch below actually suspends; the rest runs straight away on the main
        // thread.
        lifecycleScope.launch {
            // Default theme selection (once)
            val prefs = getSharedPreferences("typa_settings", Context.MODE_PRIVATE)
            // The first choice sets this flag; until then every launch takes this branch.
            val promptDone = prefs.getBoolean("first_theme_prompt_done", false)
            // The first-run dialog cannot be cancelled, so the user must pick a theme. show() does
            // not block, so installed_at_ms is written right away. It is written again on every
            // launch until a choice sets the flag.
            if (!promptDone) {
                val themes = ir.zalleria.keyboard.theme.KeyboardThemes.all
                val opts = themes.map { it.name }.toTypedArray()
                AlertDialog.Builder(this@MainActivity)
                    .setTitle(getString(R.string.theme_select_dialog_title))
                    .setItems(opts) { _, which ->
                        prefs.edit { putString("default_theme", themes[which].id) }
                        prefs.edit { putBoolean("first_theme_prompt_done", true) }
                        // The choice is stored in preferences and also pushed to the repository,
                        // so both stay in step.
                        SettingsRepository.getInstance(this@MainActivity).update(ChangeHandler(5, themes[which]))
                    }
                    .setCancelable(false)
                    .show()
                prefs.edit { putLong("installed_at_ms", System.currentTimeMillis()) }
            } else {
                // Prompt again once a day has passed since install
                val installedAt = prefs.getLong("installed_at_ms", 0L)
                val now = System.currentTimeMillis()
                // 24 × 60 × 60 × 1000 = 86,400,000 ms. Long literals keep the product in Long.
                val dayMs = 24L * 60L * 60L * 1000L
                val nextAt = installedAt + dayMs
                // Once a day has passed, nothing here changes installed_at_ms, so every later
                // launch shows this cancellable dialog.
                if (now >= nextAt) {
                    val themes = ir.zalleria.keyboard.theme.KeyboardThemes.all
                    val opts = themes.map { it.name }.toTypedArray()
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle(getString(R.string.theme_select_dialog_title))
                        .setItems(opts) { _, which ->
                            prefs.edit { putString("default_theme", themes[which].id) }
                            SettingsRepository.getInstance(this@MainActivity).update(ChangeHandler(5, themes[which]))
                        }
                        .setCancelable(true)
                        .show()
                } else {
                    lifecycleScope.launch {
                        // Waits only the time left until install time plus one day. This launch is
                        // tied to lifecycleScope, so it ends when the activity is destroyed and a
                        // new one waits again; the isFinishing check stops a dialog on a finishing
                        // activity.
                        delay(nextAt - now)
                        if (!isFinishing) {
                            AlertDialog.Builder(this@MainActivity)
                                .setTitle(getString(R.string.theme_select_dialog_title))
                                .setItems(ir.zalleria.keyboard.theme.KeyboardThemes.all.map { it.name }.toTypedArray()) { _, which ->
                                    val id = ir.zalleria.keyboard.theme.KeyboardThemes.all[which].id
                                    prefs.edit { putString("default_theme", id) }
                                    SettingsRepository.getInstance(this@MainActivity).update(ChangeHandler(5, ir.zalleria.keyboard.theme.KeyboardThemes.all[which]))
                                }
                                .setCancelable(true)
                                .show()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both values are read fresh on each resume, for example after the user comes back from
        // system settings.
        val enabled = isKeyboardEnabled()
        val selectedId = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        // DEFAULT_INPUT_METHOD holds "package/service". Matching on the package prefix counts any
        // service of this app. A null value (nothing set) gives false.
        val selected = selectedId?.startsWith(packageName + "/") == true

        enabledStatusView.text = getString(if (enabled) R.string.main_status_enabled else R.string.main_status_not_enabled)
        enabledStatusView.setTextColor(ColorCompat.getColor(this, if (enabled) R.color.typa_success else R.color.typa_danger))
        selectedStatusView.text = getString(if (selected) R.string.main_status_selected else R.string.main_status_not_selected)
        selectedStatusView.setTextColor(ColorCompat.getColor(this, if (selected) R.color.typa_success else R.color.typa_text_secondary))
    }

    private fun openInputMethodSettings() {
        // runCatching drops any exception from startActivity, such as when no activity handles the
        // intent, so the tap does nothing instead of crashing.
        runCatching {
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
    }

    private fun isKeyboardEnabled(): Boolean {
        val pkg = packageName
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A match on package name means any input method this package declares counts as enabled.
        return imm.enabledInputMethodList.any { it.packageName == pkg }
    }

    companion object {
        /**
         * languageCodes and languageLabels are matched by index, so both lists must keep the same
         * order and size.
         */
        val languageCodes = listOf("fa", "en", "ckb", "ar")
        val languageLabels = listOf("فارسی", "English", "کوردی", "العربية")
    }
}
