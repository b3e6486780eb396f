package com.elsavo.app.v2.popup

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elsavo.app.hpuikit.HPNotifyPopup
import com.elsavo.app.hpuikit.HPNotifyT2Popup

/*
 * Shows the notify popups of the notify screens: each text and colour goes into the popup's
 * arguments under its key, the drawables and callbacks onto the popup.
 */

/** Shows a notify popup; [show] shows its dismiss cross. */
fun HPNotifyPopup.Companion.showPopup(
    fragmentManager: FragmentManager,
    title: String?,
    titleFontColor: String?,
    bgColor: String?,
    iconUrl: String?,
    presetDrawable: Drawable?,
    descriptionTitle: String?,
    descriptionSubtitle: String?,
    descriptionFontColor: String?,
    descriptionBgColor: String?,
    ctaText: String?,
    show: Boolean,
    primaryCallback: (() -> Unit)?,
    secondaryCallback: (() -> Unit)?,
    tertiaryCallback: (() -> Unit)?
): HPNotifyPopup {
    val popup = HPNotifyPopup().apply {
        arguments = Bundle().apply {
            putString(KEY_TITLE, title)
            putString(KEY_FONT_COLOR, titleFontColor)
            putString(KEY_BG_COLOR, bgColor)
            putString(KEY_ICON_URL, iconUrl)
            putString(KEY_DESCRIPTION_TITLE, descriptionTitle)
            putString(KEY_DESCRIPTION_SUBTITLE, descriptionSubtitle)
            putString(KEY_DESCRIPTION_FONT_COLOR, descriptionFontColor)
            putString(KEY_DESCRIPTION_BG_COLOR, descriptionBgColor)
            putString(KEY_BOTTOM_CTA_TEXT, ctaText)
            putBoolean(KEY_SHOW_DISMISS_CTA, show)
        }
        presetIconDrawable = presetDrawable
        onPrimaryCallback = primaryCallback
        onSecondaryCallback = secondaryCallback
        onTertiaryCallback = tertiaryCallback
    }
    popup.show(fragmentManager, HPNotifyPopup::class.java.canonicalName)
    return popup
}

/** Shows a notify popup of the second kind (background media, heading image, two titles); [show] shows its dismiss cross. */
fun HPNotifyT2Popup.Companion.showPopup(
    fragmentManager: FragmentManager,
    videoUrl: String?,
    backgroundImageUrl: String?,
    presetBackgroundDrawable: Drawable?,
    headingImageUrl: String?,
    presetHeadingDrawable: Drawable?,
    title: String?,
    title2: String?,
    description: String?,
    ctaText: String?,
    show: Boolean,
    primaryCallback: (() -> Unit)?,
    secondaryCallback: (() -> Unit)?,
    tertiaryCallback: (() -> Unit)?,
    title1FontColor: String?,
    title2FontColor: String?,
    descriptionFontColor: String?,
    ctaFontColor: String?,
    ctaBoundaryColor: String?
): HPNotifyT2Popup {
    val popup = HPNotifyT2Popup().apply {
        arguments = Bundle().apply {
            putString(KEY_BG_ANIMATION_URL, videoUrl)
            putString(KEY_BACKGROUND_URL, backgroundImageUrl)
            putString(KEY_HEADER_IMAGE_URL, headingImageUrl)
            putString(KEY_TITLE_1, title)
            putString(KEY_TITLE_1_TEXT_COLOR, title1FontColor)
            putString(KEY_TITLE_2, title2)
            putString(KEY_TITLE_2_TEXT_COLOR, title2FontColor)
            putString(KEY_DESCRIPTION, description)
            putString(KEY_DESCRIPTION_TEXT_COLOR, descriptionFontColor)
            putString(KEY_BOTTOM_CTA_TEXT, ctaText)
            putString(KEY_CTA_TEXT_COLOR, ctaFontColor)
            putString(KEY_CTA_BOUNDARY_COLOR, ctaBoundaryColor)
            putBoolean(KEY_SHOW_DISMISS_CTA, show)
        }
        this.presetBackgroundDrawable = presetBackgroundDrawable
        presetHeaderDrawable = presetHeadingDrawable
        onPrimaryCallback = primaryCallback
        onSecondaryCallback = secondaryCallback
        onTertiaryCallback = tertiaryCallback
    }
    popup.show(fragmentManager, HPNotifyT2Popup::class.java.canonicalName)
    return popup
}
