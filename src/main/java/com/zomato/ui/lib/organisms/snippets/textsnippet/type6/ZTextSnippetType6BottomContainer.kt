package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

/**
 * Uses ZTextData instead of the TextData in TextSnippetType6BottomContainer. As a data class, its
 * equals, hashCode and toString are generated from all four constructor properties.
 */
data class ZTextSnippetType6BottomContainer(
    val titleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val rightButtonData: ButtonData? = null,
    override var bgColor: ColorData? = null
) : Serializable,
    BackgroundColorProvider {
    companion object
}
