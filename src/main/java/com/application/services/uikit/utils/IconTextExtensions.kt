package com.application.services.uikit.utils

import android.content.Context
import android.text.SpannableString

/**
 * [text] led by the icon-font glyph [iconText] in [iconColor], at ColorUtils.buildIconText's
 * default icon size and alignment.
 */
fun buildIconTextWithDefaults(
    context: Context?,
    text: CharSequence?,
    iconText: String?,
    iconColor: Int?
): SpannableString = ColorUtils.buildIconText(context, text, leftIcon = iconText, leftIconColor = iconColor)
