/*
 * Context extensions for panel views: a dp-to-pixel conversion, and a rounded background whose
 * fill switches to a pressed colour.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue

/** dp to whole pixels. */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/** A rounded cell in color that turns pressedColor while pressed. */
fun Context.roundedStateBackground(color: Int, pressedColor: Int, radiusDp: Float): Drawable {
    fun rounded(fill: Int) = GradientDrawable().apply {
        setColor(fill)
        cornerRadius = dpToPx(radiusDp).toFloat()
    }
    return StateListDrawable().apply {
        // The pressed state is added first because StateListDrawable picks the first state set
        // that matches, and the empty set matches every state.
        addState(intArrayOf(android.R.attr.state_pressed), rounded(pressedColor))
        addState(intArrayOf(), rounded(color))
    }
}
