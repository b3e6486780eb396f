package com.application.services.uikit.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.application.services.partner.R
import com.google.android.material.snackbar.Snackbar

/**
 * Static view helpers of the UI kit, called as ViewUtils.x(view, ...); most forward to the extensions
 * in UIExtensionsKt.
 */
object ViewUtils {

    fun setClickListener(view: View, onClick: () -> Unit) = view.setDebouncedClick(onClick)

    fun setDebouncedClick(view: View, onClick: (View, View) -> Unit) = view.setDebouncedClick(onClick)

    fun setPaddingDimens(
        view: View?,
        @DimenRes start: Int?,
        @DimenRes top: Int?,
        @DimenRes end: Int?,
        @DimenRes bottom: Int?
    ) = view.setPaddingFromDimens(start, top, end, bottom)

    fun setTextOrHide(textView: TextView, text: CharSequence?) = textView.setTextOrHide(text)

    /** Shows [html] parsed as HTML; null clears the text. */
    fun setHtmlText(textView: TextView, html: String?) {
        textView.text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    fun showToast(context: Context?, message: CharSequence?) = context?.showShortToast(message)

    fun showToast(@ColorRes toastColor: Int, context: Context?, message: CharSequence?) =
        context?.showToast(toastColor, message)

    fun showToastMessage(context: Context?, message: CharSequence?) = context?.showShortToast(message)

    fun showErrorToast(context: Context?, message: CharSequence?) = context?.showToast(R.color.sushi_red_500, message)

    fun showSuccessToast(context: Context?, message: CharSequence?) =
        context?.showToast(R.color.sushi_green_500, message)

    /**
     * Shows [message] in a snackbar of [bgColor] over the activity's content; a context that is not an
     * activity gets a toast.
     */
    fun showSnackbar(@ColorRes bgColor: Int, context: Context?, message: CharSequence?) {
        if (message.isNullOrBlank()) return
        val root = (context as? Activity)?.findViewById<View>(android.R.id.content)
        if (root == null) {
            context?.showToast(bgColor, message)
            return
        }
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
            .setBackgroundTint(ContextCompat.getColor(root.context, bgColor))
            .show()
    }
}
