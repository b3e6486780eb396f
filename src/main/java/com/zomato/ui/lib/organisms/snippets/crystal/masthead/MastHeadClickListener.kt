/*
 * Debounced tap handler for a masthead view that picks between the toggle button and the bottom
 * button, based on the view's current data. When a toggle button is present, it fires tap
 * tracking, plays haptic feedback and runs the handler for the toggle type, then returns, so the
 * bottom button is never touched. Otherwise it fires tap tracking for the bottom button and hands
 * that button's click action to the view's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.view.HapticFeedbackConstants
import android.view.View
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class MastHeadClickListener(val view: MastHeadBaseView<MastHeadBaseData>) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        //check if toggle button is present, if yes, then it should not do the old behaviour
        (view.getCurrentData()?.toggleButton)?.let { button ->
            SharedAppState.uiInitProvider?.let { provider ->
                provider.onDestroy()
                view.getCurrentData()?.toggleButton?.trackingDataList?.let {
                    // Tracking is sent on a background dispatcher in GlobalScope, so it is not
                    // cancelled along with the view.
                    GlobalScope.launch(Dispatchers.Default) {
                        it.sendAll("tap", null)
                    }
                }
            }
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // Toggle types other than these three strings match no branch, yet the return below
            // still skips the bottom-button path.
            when (button.toggleType) {
                "collection",
                "bookmark" -> {
                    ToggleButtonHelper.handleToggleClick(
                        toggleButtonData = button,
                        interaction = view.baseInteraction as? SnippetInteraction,
                        sourceId = button.sourceId
                    )
                }

                "notify_me" -> {
                    view.baseInteraction?.handleMastHeadClickAction(view.getCurrentData()?.toggleButton?.clickAction)
                    view.getCurrentData()?.toggleButton?.apply {
                        // Flips the selection, treating null as true: true or null becomes false,
                        // and false becomes true.
                        isSelected = !(view.getCurrentData()?.toggleButton?.isSelected ?: true)
                    }

                    view.updateToggleButton()
                }
            }
            return
        }
        // Tap tracking for the bottom button only runs when SharedAppState.uiInitProvider is non-null, but the click
        // action below always runs.
        SharedAppState.uiInitProvider?.let { provider ->
            provider.onDestroy()
            view.getCurrentData()?.bottomButton?.trackingDataList?.let {
                GlobalScope.launch(Dispatchers.Default) {
                    it.sendAll("tap", null)
                }
            }
        }
        view.baseInteraction?.handleMastHeadClickAction(view.getCurrentData()?.bottomButton?.clickAction)
    }
}
