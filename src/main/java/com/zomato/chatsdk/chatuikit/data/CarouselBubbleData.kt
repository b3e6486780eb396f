/*
 * Contract for a serializable carousel bubble whose header text defaults to the first item's text,
 * looked up through ListTextUtils.getFirstItemText; implementers may override headerText.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.getOrNull
import java.io.Serializable

interface CarouselBubbleData : ChatBubbleData2, Serializable {
    val duration2: Long
    val layoutConfig: LayoutConfigData?
    val headerText: TextData2? get() = ListTextUtils.getFirstItemText(this)
    val footer2: ZiaInteractiveChildOptions?
    val items: List<ZiaLabelText>?
    val buttons: List<ButtonData>?

    object ListTextUtils {
        // @JvmStatic lets Java code call ListTextUtils.getFirstItemText directly instead of going
        // through INSTANCE.
        @JvmStatic
        fun getFirstItemText(data: CarouselBubbleData): TextData2? {
            return getOrNull(0, data.items)?.textData
        }
    }
}
