/*
 * Routes taps on the video snippet's controls. One action type toggles play and pause, and every
 * other type tracks the snippet's button and fires its action.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class VideoSnippetActionClickListener(val snippet: CrystalVideoSnippetType1View, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            PLAY_PAUSE_ACTION -> {
            CrystalVideoSnippetType1View.onPlayPauseClick(snippet)
           }
            else -> {
                // The tracker is optional: when the provider or the tracker is null, tracking is
                // skipped but the click action is still dispatched.
                val tracker = AtomicLibUtils.provider?.getTracker()
                tracker?.trackView(snippet.snippetData?.buttonData)
                snippet.interaction?.onClickActionTriggered(snippet.snippetData?.buttonData?.clickAction)
            }
        }
    }
    companion object {
        const val PLAY_PAUSE_ACTION = 0
    }
}
