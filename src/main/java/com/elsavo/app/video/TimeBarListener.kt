/*
 * Forwards the end of every time-bar scrub, cancelled or not, to the owner's listener as
 * onSeekFinished; start and move do nothing.
 */
package com.elsavo.app.video

import androidx.media3.ui.TimeBar

class TimeBarListener(private val owner: PlayerEvents) : TimeBar.OnScrubListener {

    override fun onScrubStart(timeBar: TimeBar, position: Long) {

    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {

    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        owner.listener?.onSeekFinished()
    }
}
