package com.application.services.uikit.utils

import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [message] in a snackbar over this fragment's view, posted on [handler]: green for a
 * success, dark grey otherwise. With [onActionClick] the snackbar carries an action labelled
 * [actionText] (or [buttonText]) that runs it. [icon] is shown before the message when [showIcon]
 * is set ([iconColor] is not applied: a plain snackbar has one text colour). Nothing is shown
 * without a view or a message.
 */
fun Fragment.showSnackbar(
    message: String?,
    isSuccess: Boolean,
    handler: Handler,
    actionText: String? = null,
    icon: String? = null,
    iconColor: Int? = null,
    showIcon: Boolean = false,
    onActionClick: (() -> Unit)? = null,
    buttonText: String? = null
) {
    val root = view ?: return
    if (message.isNullOrBlank()) return
    handler.post {
        val text = if (showIcon && !icon.isNullOrEmpty()) "$icon  $message" else message
        val snackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG)
        val bgColor = if (isSuccess) R.color.sushi_green_500 else R.color.sushi_merchant_grey_800
        snackbar.setBackgroundTint(ContextCompat.getColor(root.context, bgColor))
        val label = actionText ?: buttonText
        if (onActionClick != null && label != null) {
            snackbar.setAction(label) { onActionClick() }
        }
        snackbar.show()
    }
}
