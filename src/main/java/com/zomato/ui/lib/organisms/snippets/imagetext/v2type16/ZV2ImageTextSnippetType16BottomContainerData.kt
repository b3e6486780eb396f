package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import java.io.Serializable

/**
 * A strip of the v2 type 16 card (its top or bottom container) as the view binds it. The view
 * hides the strip when there is no title, and the separator when there is none.
 */
data class ZV2ImageTextSnippetType16BottomContainerData(
    val titleData: TextData? = null,
    val iconData: IconData? = null,
    val bgColor: ColorData? = null,
    val separator: SnippetConfigSeparatorType? = null
) : Serializable {

    companion object {
        /**
         * Null when the server sent no container.
         */
        fun create(data: V2ImageTextSnippetType16BottomContainerData?): ZV2ImageTextSnippetType16BottomContainerData? =
            data?.let {
                ZV2ImageTextSnippetType16BottomContainerData(
                    titleData = it.titleData,
                    iconData = it.iconData,
                    bgColor = it.bgColor,
                    separator = it.separator
                )
            }
    }
}
