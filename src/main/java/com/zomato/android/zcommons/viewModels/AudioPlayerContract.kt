/*
 * Combines seek-bar callbacks with the instructions view-model contract, and adds a one-shot event
 * that carries a seek position.
 */
package com.zomato.android.zcommons.viewModels

import android.widget.SeekBar
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsViewModel

interface AudioPlayerContract : SeekBar.OnSeekBarChangeListener, InstructionsViewModel {
    val seekEvent: SingleLiveEvent<Int>
}
