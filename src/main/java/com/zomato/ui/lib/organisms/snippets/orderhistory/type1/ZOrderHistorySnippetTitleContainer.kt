/*
 * Holds a title container after conversion, with its text as TextData3 and its tag as
 * TextLayoutData. The companion's convert builds one field by field from a Gson-parsed
 * OrderHistorySnippetTitleContainer.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import java.io.Serializable

data class ZOrderHistorySnippetTitleContainer(
    val titleData: TextData3? = null,
    val subtitleData: TextData3? = null,
    val imageData: ImageData2? = null,
    val bgImageData: ImageData2? = null,
    val borderData: Border? = null,
    val tagData: TextLayoutData? = null,
    val clickAction: ActionItemData? = null
) : Serializable {

    companion object {
        fun convert(container: OrderHistorySnippetTitleContainer?): ZOrderHistorySnippetTitleContainer? {
            // A null source gives null, not an empty container, so callers must handle a missing
            // result.
            if (container == null) {
                return null
            }
            // Title and subtitle pass different numeric first arguments to fromTextModel, and the
            // tag is limited to one line. Images, border and click action carry over unchanged.
            return ZOrderHistorySnippetTitleContainer(
                titleData = TextData3.factory.fromTextModel(13, textData = container.titleData),
                subtitleData = TextData3.factory.fromTextModel(34, textData = container.subtitleData),
                imageData = container.imageData,
                bgImageData = container.bgImageData,
                borderData = container.borderData,
                tagData = TextLayoutData.create(tagSnippetData = container.tagData, maxLines = 1),
                clickAction = container.clickAction
            )
        }
    }
}
