/*
 * Hides the fragment's mute icon; throws if binding is null.
 */
package com.zomato.android.zcommons.zStories

import android.view.View

internal fun ZStoryFragmentType4.hideVolumeIcon() {
    binding!!.muteIcon.visibility = View.GONE
}
