package com.elsavo.app.v2.popup

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elsavo.app.hpuikit.HPBasePopup

/**
 * Shows the base popup of the popup screen: the animation, background, icons, texts and CTA go
 * into its arguments under their keys, the callbacks onto the popup in the order they are given
 * (dismiss, close, confirm, cancel, secondary).
 */
fun HPBasePopup.Companion.show(
    animationUrl: String?,
    backgroundUrl: String?,
    backgroundColor: String?,
    dismissIconUrl: String?,
    headerIconUrl: String?,
    headerText1: String?,
    headerText2: String?,
    title: String?,
    description: String?,
    ctaText: String?,
    ctaColor: String?,
    onDismiss: (() -> Unit)?,
    onClose: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    onSecondary: (() -> Unit)?,
    fragmentManager: FragmentManager
): HPBasePopup {
    val popup = HPBasePopup().apply {
        arguments = Bundle().apply {
            putString(TYPE_BACKGROUND_ANIMATION_URL, animationUrl)
            putString(TYPE_POPUP_BACKGROUND_URL, backgroundUrl)
            putString(TYPE_POPUP_BACKGROUND_COLOR, backgroundColor)
            putString(TYPE_DISMISS_ICON_URL, dismissIconUrl)
            putString(TYPE_HEADER_ICON_URL, headerIconUrl)
            putString(TYPE_HEADER_TEXT_1, headerText1)
            putString(TYPE_HEADER_TEXT_2, headerText2)
            putString(TYPE_TITLE, title)
            putString(TYPE_DESCRIPTION, description)
            putString(TYPE_CTA_TEXT, ctaText)
            putString(TYPE_CTA_COLOR, ctaColor)
        }
        onDismissCallback = onDismiss
        onCloseClick = onClose
        onConfirmClick = onConfirm
        onCancelClick = onCancel
        onSecondaryClick = onSecondary
    }
    popup.show(fragmentManager, HPBasePopup::class.java.canonicalName)
    return popup
}
