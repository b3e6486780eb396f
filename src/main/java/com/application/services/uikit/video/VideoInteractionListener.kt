/*
 * Item action listener that is also told when the video's mute state changes.
 */
package com.application.services.uikit.video

import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface VideoInteractionListener : ItemActionListener {
    fun onMuteChanged(muted: Boolean)
}
