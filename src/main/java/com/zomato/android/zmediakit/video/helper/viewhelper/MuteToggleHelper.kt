/*
 * Drives a mute toggle icon for a video player. The view is used only if it is a
 * ZIconFontTextView; otherwise every method does nothing. Clicks go to a ClickActionHandler that
 * wraps this helper, and the show methods swap the icon-font glyph between sound on and sound off.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.view.View
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.bottomsheet.ClickActionHandler
import com.zomato.android.zmediakit.video.viewmodel.VideoPlaybackController
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class MuteToggleHelper(
    view: View,
    val viewModel: VideoPlaybackController
) : VolumeButtonViewHelper {
    private val iconView: ZIconFontTextView? = view as? ZIconFontTextView

    override fun bindClick() {
        iconView?.setOnClickListener(ClickActionHandler(this, 13))
    }

    override fun showSoundOn() {
        iconView?.setText(AtomicLibUtils.getString(R.string.icon_font_sound_on))
    }

    override fun showSoundOff() {
        iconView?.setText(AtomicLibUtils.getString(R.string.icon_font_sound_no))
    }

    override fun styleIcon() {
        iconView?.let {
            val bgColor = ThemeUtils.getColor(it.context, R.color.color_black_alpha_sixty)
            ViewUtils2.setCornerBackground(
                AtomicLibUtils.getDimensionSize(R.dimen.sushi_corner_radius_large), bgColor, it
            )
        }
        // Styling leaves the icon showing sound on, so a muted start needs a later showSoundOff
        // call.
        showSoundOn()
    }

    companion object MuteToggleHelperCompanion {
        const val DEFAULT_INDEX = 0
    }
}
