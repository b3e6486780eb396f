package com.application.services.partner.menu.menuscore.ui

import com.application.services.uikit.databinding.CountTitleBinding
import com.application.services.uikit.utils.TextData
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView

/** The tip card's image (the count-title card's top icon). */
internal val CountTitleBinding.circleImage: SushiCircleImageView
    get() = iconTop

/** The tip binder's text form: [alignment] is a Gravity value. */
internal fun TextData(
    text: CharSequence,
    lineSpacing: Pair<Float, Float> = Pair(0f, 1f),
    alignment: Int,
): TextData = TextData(text = text, gravity = alignment, lineSpacing = lineSpacing)
