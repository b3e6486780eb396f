package com.zomato.chatsdk.chatuikit.data

import android.view.Gravity
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * Which side of the conversation a bubble belongs to: the user (SENDER), the other party
 * (RECEIVER) or the bot (ZIA_SENDER).
 *
 * [gravity] is the side the bubble is pulled to: the user's own bubbles sit at the end, the
 * others at the start. The layout configs give the bubble's padding: [defaultLayoutConfig] for the
 * regular layout, [alternateLayoutConfig] for the compact one (provider's alternate layout) and
 * [expandedLayoutConfig] for expanded, full-width messages. Their paddingStart/paddingEnd are also
 * the spacing taken off the bubble's available width.
 */
enum class ChatSide(val gravity: Int) {
    SENDER(Gravity.END),
    RECEIVER(Gravity.START),
    ZIA_SENDER(Gravity.START);

    val defaultLayoutConfig: LayoutConfigData
        get() = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_mini,
            paddingBottom = R.dimen.sushi_spacing_mini,
            paddingStart = R.dimen.sushi_spacing_macro,
            paddingEnd = R.dimen.sushi_spacing_macro,
            layoutGravity = gravity,
            gravity = gravity
        )

    val alternateLayoutConfig: LayoutConfigData
        get() = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_mini,
            paddingBottom = R.dimen.sushi_spacing_mini,
            paddingStart = R.dimen.sushi_spacing_mini,
            paddingEnd = R.dimen.sushi_spacing_mini,
            layoutGravity = gravity,
            gravity = gravity
        )

    val expandedLayoutConfig: LayoutConfigData
        get() = LayoutConfigData(
            paddingTop = R.dimen.sushi_spacing_macro,
            paddingBottom = R.dimen.sushi_spacing_macro,
            paddingStart = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base,
            layoutGravity = Gravity.CENTER,
            gravity = Gravity.START
        )
}
