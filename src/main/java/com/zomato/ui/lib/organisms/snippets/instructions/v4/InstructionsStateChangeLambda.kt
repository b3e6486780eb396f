/*
 * Lambda that reconfigures the whole pill whenever its integer state changes. The background is
 * applied first, then click, long-click and touch listeners are chosen by state and by whether the
 * audio data is editable. Finally the left icon, title, lottie, subtitle and delete button are
 * updated, in that order, all from the same state.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.view.View
import com.application.services.partner.utils.TouchDispatcher
import com.elsavo.app.hpuikit.molecule.PlusLongClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerClickListener

class InstructionsStateChangeLambda(val layout: AudioInstructionPillView) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // The state must be non-null: the !! throws on null before anything else runs.
        AudioInstructionPillView.applyBackground(layout, state!!)
        // State 2 puts click handlers on the left and right icons; every other state puts them on
        // the pill itself.
        if (state == 2) {
            layout.leftIconView?.setOnClickListener(
                    ImageTimerClickListener(
                            layout,
                            4
                    )
            )
            layout.rightIconView?.setOnClickListener(
                    SnippetClickListener(
                            layout,
                            23
                    )
            )

            if (layout.rightIconView != null) {
                // The right icon is hidden only when audio data exists and isEditable is exactly
                // false; null audio data or a null isEditable leaves it visible.
                layout.rightIconView?.visibility =
                        if (layout.audioData != null && layout.audioData?.isEditable == false) View.GONE else View.VISIBLE
            }
        } else {
            layout.setOnClickListener(
                    ImageTextClickListener(
                            layout,
                            20
                    )
            )
            // Both branches set the same touch dispatcher; only editable, or absent, audio data
            // also gets the long-click listener.
            if (layout.audioData != null && layout.audioData?.isEditable == false) {
                layout.setOnTouchListener(TouchDispatcher(layout, 6))
            } else {
                layout.setOnLongClickListener(
                        PlusLongClickListener(
                                layout,
                                3
                        )
                )
                layout.setOnTouchListener(TouchDispatcher(layout, 6))
            }
        }
        AudioInstructionPillView.applyLeftIconState(layout, state)
        AudioInstructionPillView.applyTitleState(layout, state)
        AudioInstructionPillView.applyLottieState(layout, state)
        AudioInstructionPillView.applySubTitleState(layout, state)
        AudioInstructionPillView.applyAudioDeleteButtonState(layout, state)
    }
}
