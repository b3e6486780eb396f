package com.application.services.partner.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class HeaderSelectionListener(
    private val actions: AudioPlayerDelegate,
    private val holder: ViewBindingViewHolder<AudioPlayerRVData>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Instruction is read from the bound item at click time; with no item or no instruction
        // bound, nothing is shown.
        actions.audioPlayerListener.showInstruction(holder.item?.recordAudioInstruction ?: return)
    }
}
