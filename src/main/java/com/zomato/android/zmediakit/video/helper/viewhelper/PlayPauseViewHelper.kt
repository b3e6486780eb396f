/*
 * Drives the play/pause button of a video player when the view is a ZCircleIconView; any other
 * view makes every method a no-op. Clicks go through a ClickDispatchListener that wraps this
 * helper, and the show methods swap the icon-font glyph between play and pause.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.view.View
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.android.zmediakit.video.viewmodel.VideoPlaybackController
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class PlayPauseViewHelper(
    view: View,
    val viewModel: VideoPlaybackController
) : PlayButtonViewHelper {
    private val iconView: ZCircleIconView? = view as? ZCircleIconView

    override fun bindClick() {
        iconView?.setOnClickListener(ClickDispatchListener(this, 1))
    }

    override fun showPauseIcon() {
        iconView?.setText(AtomicLibUtils.getString(R.string.icon_font_pause_circle_outline))
    }

    override fun showPlayIcon() {
        iconView?.setText(AtomicLibUtils.getString(R.string.icon_font_play_outline))
    }

    override fun styleIcon() {
        iconView?.let {
            val bgColor = ThemeUtils.getColor(it.context, R.color.color_black_alpha_sixty)
            val iconColor = ThemeUtils.getColor(it.context, R.color.color_black_alpha_sixty)
            it.setFillAndStroke(
                bgColor, iconColor,
                it.resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
            )
        }
        // Styling resets the glyph to play, so the button shows play until showPauseIcon is
        // called.
        showPlayIcon()
    }
}
