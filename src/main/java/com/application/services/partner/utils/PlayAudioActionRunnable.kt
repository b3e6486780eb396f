/*
 * Shows the action's low-volume text as a long toast, but only when both that text and a host
 * context are present.
 */
package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.model.PlayAudioAction
import com.application.services.uikit.utils.showLongToast

class PlayAudioActionRunnable(
    private val action: PlayAudioAction,
    private val handler: ClickActionHandler,
) : () -> Unit {
    override fun invoke() {
        action.lowVolumeToast?.let { toastTitle ->
            handler.host?.provideContext()?.let { context ->
                showLongToast(context, toastTitle)
            }
        }
    }
}
