/*
 * Works as a callback that writes each remaining-time string it receives into the subtitle text
 * view inside the given snippet's video controls.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView

class RemainingTimeSubtitleUpdater(val view: VideoTextSnippetView) : Function1<String, Unit> {
    override fun invoke(remainingTime: String) {
        view.videoControls.findViewById<ZTextView>(R.id.videoSubtitle).text = remainingTime
    }
}
