package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * A Zia bot message under its own field names: its top-level labels, buttons and interactive
 * options with their layout, and how long it lives. The carousel members read these fields.
 */
interface ZiaBubbleData : CarouselBubbleData, BaseBubbleData {
    val topLevelMessages: List<ZiaLabelText>
    val buttonsData: List<ButtonData>?
    val interactiveChildOptions: ZiaInteractiveChildOptions
    val ttl: Long
    val interactiveOptionsLayoutConfig: LayoutConfigData?

    override val items: List<ZiaLabelText>?
        get() = topLevelMessages

    override val buttons: List<ButtonData>?
        get() = buttonsData

    override val footer2: ZiaInteractiveChildOptions?
        get() = interactiveChildOptions

    override val duration2: Long
        get() = ttl

    override val layoutConfig: LayoutConfigData?
        get() = interactiveOptionsLayoutConfig
}
