/*
 * Toggles the fragment's player between volume 0 and 1 on each click and swaps the sound icon text
 * to show the new state.
 */
package com.application.services.partner.utils

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.databinding.PlayerTipBinding
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

internal class MuteToggleClickHandler(
    private val fragment: VideoFragment, private val binding: PlayerTipBinding
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // With no player, the volume is null and so not equal to 0f, which sends the click down
        // the unmuted branch; the volume call is skipped, but the icon still changes.
        val muted = fragment.player?.volume == 0f
        if (!muted) {
            fragment.player?.setVolume(0f)
            (binding.icSound as SushiIconTextView).text =
                AppContextHolder.mContext.resources.getString(R.string.iconfont_mute)
        } else {
            fragment.player?.setVolume(1f)
            (binding.icSound as SushiIconTextView).text =
                AppContextHolder.mContext.resources.getString(R.string.iconfont_unmute)
        }
    }
}
