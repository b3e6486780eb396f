/*
 * Handles taps on the snippet: the header action forwards the snippet's click action, and anything
 * else toggles mute.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.View

class VideoSnippetClickListener(val snippet: CrystalVideoSnippetType1View, val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            HEADER_ACTION -> {
                snippet.interaction?.onCrystalVideoSnippetType1Clicked(snippet.snippetData?.clickAction)
            }
        else -> {
            CrystalVideoSnippetType1View.onMuteClick(snippet)
            }
        }
    }
    companion object {
        const val HEADER_ACTION = 0
    }
}
