/*
 * Sets the fragment's mute icon text to the mute or unmute icon-font glyph, depending on the flag
 * passed in.
 */
package com.application.services.partner.ui.fragments.stories

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

internal class MuteLabelObserver(private val fragment: StoriesFragment) : (Boolean) -> Unit {
    override fun invoke(isMuted: Boolean) {
        val resId = when {
            isMuted -> {
                R.string.iconfont_mute
            }
            else -> {
                R.string.iconfont_unmute
            }
        }
        // If the fragment's binding or mute icon is null, nothing happens.
        fragment.binding?.muteIcon?.text = AppContextHolder.mContext.resources.getString(resId)
    }
}
