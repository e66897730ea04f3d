/*
 * Seeds the saved-text table with three sample entries from string resources, and only while the
 * table has no rows. All three share one creation timestamp, take slots 1, 2 and 3, and are
 * inserted in order with id 0 through the activity's DAO.
 */
package app.core

import ir.zalleria.keyboard.R
import ir.zalleria.keyboard.ui.SavedTextsActivity

class InsertSampleTextsCoroutine(
    private val activity: SavedTextsActivity,
) {
    suspend fun run() {
        val count = activity.savedTextDao.count()
        // Any existing row, sample or user text, skips seeding, so repeated runs add nothing.
        if (count > 0) return
        val timestamp = System.currentTimeMillis()

        val samples = arrayOf(
            Triple(
                activity.getString(R.string.saved_sample1_title),
                activity.getString(R.string.saved_sample1_content),
                1
            ),
            Triple(
                activity.getString(R.string.saved_sample2_title),
                activity.getString(R.string.saved_sample2_content),
                2
            ),
            Triple(
                activity.getString(R.string.saved_sample3_title),
                activity.getString(R.string.saved_sample3_content),
                3
            )
        )
        val iterator = samples.asList().iterator()
        while (iterator.hasNext()) {
            val (title, content, type) = iterator.next()
            val entry = SavedText(slot = type, id = 0L, createdAt = timestamp, title = title, content = content)
            activity.savedTextDao.insert(entry)
        }
    }
}
