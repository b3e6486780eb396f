package com.application.services.partner.menu.home.ui.fragment

import android.os.Handler
import androidx.fragment.app.Fragment
import com.application.services.uikit.utils.showTitledDialog

/**
 * The photo sheets' confirmation dialog: [title] with the icon [iconText] in [iconColor], a first
 * button [btn1Text] that runs [btn1Callback] and a second one [btn2Text] that only closes it.
 */
fun showTitledDialog(
    fragment: Fragment,
    title: CharSequence,
    cancellable: Boolean,
    dialogHandler: Handler,
    btn1Text: String?,
    btn2Text: String?,
    iconText: String?,
    iconColor: Int,
    btn1Callback: () -> Unit,
) {
    fragment.showTitledDialog(
        title = title,
        cancelable = cancellable,
        dialogHandler = dialogHandler,
        icon = iconText,
        iconColor = iconColor,
        autoDismiss = false,
        positiveText = btn1Text,
        onPositive = btn1Callback,
        negativeText = btn2Text,
    )
}
