/*
 * Converts the network form of a snippet's bottom strip into the form the view uses. The text
 * fields become ZTextData with fixed text types, and the subtitle gets a grey colour. The button
 * and background colour are passed through as they are. As a data class it gets equals, hashCode
 * and toString over its four constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

/**
 * The data class derives equality and hashing from these four properties. bgColor is a var, so
 * changing it changes the hash.
 */
data class ZTextSnippetType6BottomContainer(
    val titleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val rightButtonData: ButtonData? = null,
    override var bgColor: ColorData? = null
) : Serializable,
    BackgroundColorProvider {
    /**
     * The button and colour are handed over as the same references taken from the network object,
     * so both objects share them.
     */
    companion object {
        /**
         * The bottom container as the view shows it, with the text types and grey subtitle of the
         * snippet's own title and subtitle1 (see ZTextSnippetType6Data.fromNetworkData).
         */
        fun fromNetworkData(networkData: TextSnippetType6BottomContainer): ZTextSnippetType6BottomContainer =
            ZTextSnippetType6BottomContainer(
                titleData = ZTextData.fromTextModel(type = 26, textModel = networkData.titleData),
                subtitle1Data = ZTextData.fromTextModel(
                    type = 12,
                    textModel = networkData.subtitle1Data,
                    colorResId = R.color.sushi_grey_600
                ),
                rightButtonData = networkData.rightButtonData,
                bgColor = networkData.bgColor
            )
    }
}
