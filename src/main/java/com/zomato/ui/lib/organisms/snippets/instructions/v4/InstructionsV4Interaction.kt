package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

/**
 * The screen's side of the delivery instructions snippet (type 4): it saves the instructions
 * (their post params) and tracks the audio recording.
 */
interface InstructionsV4Interaction {
    /** True stops the screen from refreshing while an audio instruction is being recorded. */
    fun blockRefresh(value: Boolean)

    /** The instructions' post params changed. */
    fun onInstructionParamsUpdated(updatedParams: String?)

    /**
     * The recorded audio instruction changed ([isMuted] when it was removed); [model] follows the
     * save request.
     */
    fun onAudioInstructionUpdated(isMuted: Boolean, data: InstructionsV4Data?, voiceoverLang: String?, moduleName: String?, model: ActionContext?)

    /** A checkbox instruction was tapped; [model] follows the save request. */
    fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, checkboxData: ImageTextCheckBox3Data?, moduleName: String?, model: ActionContext?)

    /** The audio pill was tapped to record. */
    fun onAudioPillClick(data: LocationAudioData?)

    /** Recording from the audio pill was cancelled. */
    fun onAudioPillCancelled(data: ActionItemData?)

    fun trackAudioDeleted(voiceAssociateData: TrackingData?)

    /** A recording that took [timeTaken] seconds was saved. */
    fun trackAudioSaved(voiceAssociateData: TrackingData?, timeTaken: Double?)
}
