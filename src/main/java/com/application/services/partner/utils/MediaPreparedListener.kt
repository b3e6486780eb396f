/*
 * When the player is ready, type 0 starts the stored target as a MediaPlayer, and any other type
 * marks the target view's data as media-prepared. A target that does not match its type fails the
 * cast.
 */
package com.application.services.partner.utils

import android.media.MediaPlayer
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1View

class MediaPreparedListener(
    private val target: Any,
    private val type: Int
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        when(type){
            0 -> (target as MediaPlayer).start()
            else -> (target as InteractiveSnippetType1View).data?.isMediaPrepared = true
        }
    }
}
