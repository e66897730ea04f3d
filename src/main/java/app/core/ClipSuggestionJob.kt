/*
 * Decides what the smart bar shows after a copy: the newest image, or the latest text clip with
 * extracted suggestions. The clip is read on Dispatchers.Default, and so is the latest screenshot
 * when the preference and image permission allow it. The service's copied image replaces the
 * screenshot when it is at least as recent. An image newer than the clip is shown and the method
 * returns; otherwise the clip and its suggestions go to setClipData.
 */
package app.core

import android.net.Uri
import ir.zalleria.keyboard.core.TypaImeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipSuggestionJob(private val service: TypaImeService) {
    suspend fun run() {
        var clip: ClipItem? = try {
            withContext(Dispatchers.Default) {
                ClipboardReader.latestClip(service)
            }
        } catch (t: Throwable) {
            // A read failure counts as no clip rather than aborting the job.
            null
        }
        if (clip != null && service.settings.isConvertDigitsOnCopy()) {
            // Digits are converted before separators are stripped; copy keeps the clip's other
            // fields, including createdAt.
            clip = clip.copy(text = service.stripNumberSeparators(service.toLatinDigits(clip.text)))
        }
        val saveScreenshots = service.applicationContext.getSharedPreferences("typa_ui_prefs", 0)
            .getBoolean("saveRecentScreenshots", false)
        var screenshot: Pair<Uri, Long>? = if (!saveScreenshots || !service.hasImagePermission()) {
            null
        } else {
            try {
                withContext(Dispatchers.Default) {
                    ScreenshotFinder.latest(service)
                }
            } catch (t: Throwable) {
                null
            }
        }
        val imageUri = service.clipImageUri
        val copiedImage = if (imageUri != null) Pair(imageUri, service.clipImageAt) else null
        // Prefer the copied image when it is at least as recent as the screenshot.
        if (screenshot == null || copiedImage != null && copiedImage.second >= screenshot.second) {
            screenshot = copiedImage
        }
        // With no clip the threshold is 0. For example, an image at time 200 beats a clip created
        // at 150, but it loses at 150 because the test is strict.
        if (screenshot != null && screenshot.second > (clip?.createdAt ?: 0L)) {
            val bar = service.smartBar
            val uri = screenshot.first
            // The image is reloaded only when the bar is not already expanded on this same URI,
            // but visibility is refreshed in every case.
            if (!bar.showingClip || !bar.expanded || bar.imageUri != uri) {
                bar.suggestions = emptyList()
                bar.expanded = true
                bar.showingClip = true
                bar.imageUri = uri
                bar.showImage(uri)
            }
            bar.updateVisibility()
            return
        }
        val suggestions = if (service.settings.isClipExtractEntities() && clip != null) {
            try {
                SuggestionExtractor.extract(clip.text)
            } catch (t: Throwable) {
                emptyList()
            }
        } else {
            emptyList()
        }
        val bar = service.smartBar
        bar.setClipData(clip, suggestions)
    }
}
