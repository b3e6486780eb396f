package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Holds the nested BottomContainer model: a strip with an id, title, left image, right icon,
 * gradient background and click action.
 */
class TextTagItemData {
    /**
     * Every field defaults to null, so each part must be null-checked before use; the class
     * extends BaseTrackingData and is Serializable.
     */
    data class BottomContainer(
        val id: String? = null,
        val title: TextData2? = null,
        val leftImage: ImageData2? = null,
        val rightIcon: IconData? = null,
        val bgGradient: GradientColorData? = null,
        val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), Serializable
}
