package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * The audio row's record text: shows the recording instruction of the item bound to [holder] at
 * the time of the tap; an item without one does nothing.
 */
class CrystalSnippetType1ClickHandler(
    private val audioPlayerDelegate: AudioPlayerDelegate,
    private val holder: ViewBindingViewHolder<AudioPlayerRVData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        val instruction = holder.item?.recordAudioInstruction ?: return
        audioPlayerDelegate.audioPlayerListener.showInstruction(instruction)
    }
}
