/*
 * List item showing an order instruction message with an optional header, dish name, images, icons
 * and action text, drawn on a rounded background. After the first trackImpression, shouldTrack
 * returns false, and each trackImpression call runs the supplied callback.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The default bgConfigData reads a theme color through AppContextHolder.mContext, so that context
 * must be set before an instance is built without an explicit background.
 */
data class OrderExtraMessage(
    val headerTextData: TextData? = null,
    val message: CharSequence?,
    val isImportant: Boolean,
    val dishName: CharSequence? = null,
    val instructionImages: List<ImageData>? = null,
    val endIconData: IconData? = null,
    val actionTextData: TextData? = null,
    override var bgConfigData: BgConfigData = BgConfigData(
        bckColor = AppContextHolder.mContext.resources.getColor(
            R.color.order_instruction_bg_color,
            AppContextHolder.mContext.theme
        ),
        cornerRadius = R.dimen.sushi_spacing_micro
    ),
    val impressionEventToSend: () -> Any = {},
) : ListItem, BackgroundConfigurable by BgConfigHolder(), TrackableItem {

    // The key falls back to the header text when message is null; when both are null, it becomes
    // the string "null".
    override fun getStableKey(): String = message?.toString() ?: headerTextData?.text.toString()

    // Because this is declared outside the constructor, equals, hashCode and copy ignore it, so a
    // copied item starts untracked.
    private var isTracked: Boolean = false

    override fun shouldTrack(): Boolean = isTracked.not()

    override fun trackImpression(position: Int) {
        isTracked = true
        impressionEventToSend.invoke()
    }
}
