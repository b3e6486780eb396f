package com.application.services.uikit.customviews

import android.app.Activity
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * A yes/no dialog: an icon-font glyph, a title, a description and two buttons.
 */
class ConfirmationDialog(
    private val activity: Activity,
    private val title: String?,
    private val description: String?
) {

    interface OnClickListener {
        fun onClick(which: Int)
    }

    interface OnButtonClickListener : OnClickListener

    private var icon: String? = null
    private var positiveText: String? = null
    private var positiveListener: OnClickListener? = null
    private var negativeText: String? = null
    private var negativeListener: OnClickListener? = null
    private var dialog: AlertDialog? = null

    fun setIcon(icon: String?) {
        this.icon = icon
    }

    fun setPositiveButton(text: String?, listener: OnClickListener?) {
        positiveText = text
        positiveListener = listener
    }

    fun setNegativeButton(text: String?, listener: OnClickListener?) {
        negativeText = text
        negativeListener = listener
    }

    fun show() {
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, 0)
            icon?.let { addView(IconFont(activity).apply { text = it; textSize = 32f }) }
            addView(TextView(activity).apply { text = title; textSize = 18f })
            addView(TextView(activity).apply { text = description })
        }
        dialog = AlertDialog.Builder(activity)
            .setView(content)
            .setPositiveButton(positiveText) { _, which -> positiveListener?.onClick(which) }
            .setNegativeButton(negativeText) { _, which -> negativeListener?.onClick(which) }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
