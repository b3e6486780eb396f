package com.application.services.partner.support.ui.fragments

import android.view.View
import android.widget.TextView
import com.application.services.partner.utils.copyToClipboard

/**
 * The outlet screen's res id line: a tap copies the shown text (the res id).
 */
object ToggleItemAdapter : (View, View) -> Unit {
    override fun invoke(workerView: View, targetView: View) {
        val text = (targetView as? TextView)?.text?.toString() ?: return
        copyToClipboard(targetView.context, text)
    }
}
