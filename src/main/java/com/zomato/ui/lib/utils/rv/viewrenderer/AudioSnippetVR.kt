package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsBindingListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsTextListener
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.LocationAudioViewModel
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Interaction
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4View

/**
 * Renders the audio (delivery instructions) snippet: an InstructionsV4View wired to the screen's
 * recorder and player view models, its lifecycle, the listener of the pill's play, pause and
 * delete taps, the screen's interaction (saving the instructions, tracking) and the binder of the
 * player's events.
 */
class AudioSnippetVR(
    private val audioRecordingViewModel: LocationAudioViewModel?,
    private val audioPlayerViewModel: InstructionsViewModel?,
    private val lifecycleOwner: LifecycleOwner?,
    private val audioInteraction: InstructionsTextListener?,
    private val interaction: InstructionsV4Interaction?,
    private val pillBinder: InstructionsBindingListener?,
    viewWidth: Int = 1
) : ViewWidthRenderer<InstructionsV4Data>(InstructionsV4Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InstructionsV4Data> {
        val view = InstructionsV4View(
            context = parent.context,
            audioPlayerViewModel = checkNotNull(audioPlayerViewModel) { "The audio snippet needs the screen's audio player view model" },
            audioRecordingViewModel = checkNotNull(audioRecordingViewModel) { "The audio snippet needs the screen's audio recorder view model" },
            audioInteraction = audioInteraction,
            interaction = interaction,
            owner = lifecycleOwner,
            pillBinder = pillBinder
        )
        return DataViewHolder(view, view)
    }
}
