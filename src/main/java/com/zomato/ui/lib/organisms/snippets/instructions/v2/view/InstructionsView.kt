/*
 * Display contract for instruction text, the audio pill, the player and its play state, plus
 * reporting pill cancellation.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

interface InstructionsView {
    fun showText(text: String?)
    fun showAudioPill(data: LocationAudioData?)
    fun hideAudioPill()
    fun showPlayer()
    fun hidePlayer()
    fun setPlayState(value: Int?)
    fun stopAudio()
    fun onAudioPillCancelled(actionItemData: ActionItemData?)
}
