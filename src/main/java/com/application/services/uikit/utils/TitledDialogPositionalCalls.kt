package com.application.services.uikit.utils

import android.os.Handler
import androidx.fragment.app.Fragment

/**
 * [Fragment.showTitledDialog] called with the fragment first and every argument in place, as the
 * record button's permission rationale does; the dialog closes itself after the default delay only
 * when [autoDismiss] is on.
 */
fun showTitledDialog(
    fragment: Fragment,
    title: CharSequence,
    cancelable: Boolean,
    dialogHandler: Handler,
    subtitle: String?,
    subtitle2: String?,
    icon: String?,
    iconColor: Int,
    backgroundColor: Int,
    autoDismiss: Boolean,
    onDismiss: (() -> Unit)?,
    positiveText: String?,
    iconSize: Int?,
    onPositive: (() -> Unit)?,
    negativeText: String?
) {
    fragment.showTitledDialog(
        title = title,
        cancelable = cancelable,
        dialogHandler = dialogHandler,
        subtitle = subtitle,
        subtitle2 = subtitle2,
        icon = icon,
        iconColor = iconColor,
        backgroundColor = backgroundColor,
        autoDismiss = autoDismiss,
        onDismiss = onDismiss,
        positiveText = positiveText,
        iconSize = iconSize,
        onPositive = onPositive,
        negativeText = negativeText
    )
}

/**
 * The same call up to [positiveText], the form the support web view's screenshot warning uses; the
 * remaining arguments keep their defaults.
 */
fun showTitledDialog(
    fragment: Fragment,
    title: CharSequence,
    cancelable: Boolean,
    dialogHandler: Handler,
    subtitle: String?,
    subtitle2: String?,
    icon: String?,
    iconColor: Int,
    backgroundColor: Int,
    autoDismiss: Boolean,
    onDismiss: (() -> Unit)?,
    positiveText: String?
) {
    fragment.showTitledDialog(
        title = title,
        cancelable = cancelable,
        dialogHandler = dialogHandler,
        subtitle = subtitle,
        subtitle2 = subtitle2,
        icon = icon,
        iconColor = iconColor,
        backgroundColor = backgroundColor,
        autoDismiss = autoDismiss,
        onDismiss = onDismiss,
        positiveText = positiveText
    )
}

/**
 * The same call up to [onPositive], the form the support web view's storage permission dialog uses;
 * the dialog has no negative button.
 */
fun showTitledDialog(
    fragment: Fragment,
    title: CharSequence,
    cancelable: Boolean,
    dialogHandler: Handler,
    subtitle: String?,
    subtitle2: String?,
    icon: String?,
    iconColor: Int,
    backgroundColor: Int,
    autoDismiss: Boolean,
    onDismiss: (() -> Unit)?,
    positiveText: String?,
    iconSize: Int?,
    onPositive: (() -> Unit)?
) {
    fragment.showTitledDialog(
        title = title,
        cancelable = cancelable,
        dialogHandler = dialogHandler,
        subtitle = subtitle,
        subtitle2 = subtitle2,
        icon = icon,
        iconColor = iconColor,
        backgroundColor = backgroundColor,
        autoDismiss = autoDismiss,
        onDismiss = onDismiss,
        positiveText = positiveText,
        iconSize = iconSize,
        onPositive = onPositive
    )
}
