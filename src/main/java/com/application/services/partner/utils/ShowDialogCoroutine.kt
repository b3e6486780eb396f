package com.application.services.partner.utils

import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.ui.snippet.model.MxAlertData
import com.application.services.partner.utils.markdown.MarkdownParser

class ShowDialogCoroutine constructor(
    private val data: Any?,
    private val activity: AppCompatActivity?,
    private val listener: ClickActionHandler.ValueSelectionListener?
) {

    /**
     * An unchecked cast: a non-null data that is not MxAlertData throws ClassCastException, while
     * a non-DeepLinkHandler activity just passes null.
     */
    suspend fun show() {
        MessageViewHelper.showAlert(
            data as MxAlertData?, activity, activity as? DeepLinkHandler,
            ShowDialogStringCallback(listener),
            ShowDialogDismissCallback(listener),
            MarkdownParser(), 76
        )
    }

    class ShowDialogStringCallback(private val listener: ClickActionHandler.ValueSelectionListener?) :
        Function2<String, String, Unit> {
        /**
         * Forwards only the second argument as the selected value; a null listener makes this a
         * no-op.
         */
        override fun invoke(p1: String, p2: String) {
            listener?.onValueSelected(p2)
        }
    }

    class ShowDialogDismissCallback(private val listener: ClickActionHandler.ValueSelectionListener?) :
        Function2<String, String, Unit> {
        /**
         * Any invocation, whatever its arguments, is reported as a cancel.
         */
        override fun invoke(p1: String, p2: String) {
            listener?.onCancel()
        }
    }

}
