/*
 * Shows the current and total playback time in a ZTextView by filling the seek_time_format string
 * with two formatDuration results; a view of any other type is ignored.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.view.View
import com.application.services.partner.R
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class TimeTextHelper(view: View) : SeekTimeViewHelper {
    private val textView = view as? ZTextView

    override fun styleBackground() {
        textView?.let {
            val color = ThemeUtils.getColor(it.context, R.color.color_black_alpha_sixty)
            ViewUtils2.setCornerBackground(
                AtomicLibUtils.getDimensionSize(R.dimen.sushi_corner_radius_large),
                color, it
            )
        }
        // Passing -1 for both values renders 00:00 twice, a placeholder until real positions
        // arrive.
        updateTimeText(-1, -1)
    }

    override fun updateTimeText(currentMs: Long, totalMs: Long) {
        textView?.let {
            val format = AtomicLibUtils.getString(R.string.seek_time_format)
            // Both values are in milliseconds, because formatDuration divides by 1000 before
            // splitting.
            val currentPosition = FileUtils.formatDuration(currentMs)
            val totalDuration = FileUtils.formatDuration(totalMs)
            it.text = String.format(format, currentPosition, totalDuration)
        }
    }

    companion object TimeTextHelperCompanion {
    }
}
