/*
 * Shows a generic toast on the host's context, or returns with no toast when there is none.
 * GenericToastAction data is converted with the handler's markdown parser; other data shows a
 * toast with null data.
 */
package com.application.services.partner.utils

import com.application.services.partner.ui.snippet.model.clickaction.GenericToastAction
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.GenericToastActionData
import com.application.services.uikit.utils.showGenericToast

class ToastActionCoroutine(
    private val handler: ClickActionHandler,
    private val action: ClickAction
) {
    suspend fun run() {
        val ctx = handler.host?.getHostContext() ?: return
        (action.getData() as? GenericToastAction)?.let { toast ->
            ctx.showGenericToast(toast.toToastActionData(handler.markdownParserLazy))
        } ?: ctx.showGenericToast(null)
    }
}
