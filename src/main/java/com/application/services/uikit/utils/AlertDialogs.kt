package com.application.services.uikit.utils

import android.os.Handler
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.application.services.uikit.customviews.MaterialDialog

/**
 * Shows the kit's alert dialog for [fragment] on [handler]'s thread (or at once without one), once
 * the fragment is still attached: [title] and [message] (and [subtitle2]) over an [iconName] icon
 * drawn in [iconColor] on [iconBgColor] at [iconBgSize] px; the positive button [positiveText]
 * with [positiveListener], and a negative button [negativeText] with [negativeListener] when
 * [hasNegativeButton]; a remote [imageUrl]; [onDismiss] when the dialog goes away. Each button
 * closes the dialog.
 */
fun showAlertDialog(
    fragment: Fragment,
    title: CharSequence?,
    isCancelable: Boolean,
    handler: Handler?,
    message: CharSequence?,
    subtitle2: CharSequence?,
    iconName: String?,
    @ColorInt iconColor: Int?,
    @ColorInt iconBgColor: Int?,
    hasNegativeButton: Boolean,
    negativeText: CharSequence?,
    positiveText: CharSequence?,
    iconBgSize: Int?,
    positiveListener: MaterialDialog.OnButtonClickListener?,
    negativeListener: MaterialDialog.OnButtonClickListener?,
    imageUrl: String?,
    onDismiss: (() -> Unit)?,
) {
    val show = Runnable {
        val context = fragment.context ?: return@Runnable
        if (!fragment.isAdded) return@Runnable
        val dialog = MaterialDialog(context, title, message, subtitle2)
        dialog.setCancelable(isCancelable)
        dialog.setIcon(iconName, iconColor, iconBgSize)
        dialog.setBackgroundColor(iconBgColor)
        dialog.imageUrl = imageUrl
        dialog.setPositiveButton(positiveText, positiveListener)
        if (hasNegativeButton) dialog.setNegativeButton(negativeText, negativeListener)
        onDismiss?.let { action -> dialog.setOnDismissListener { action() } }
        dialog.show()
    }
    if (handler != null) handler.post(show) else show.run()
}
