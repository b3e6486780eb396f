package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * UI-agnostic data holder for an image with a radio selection.
 *
 * @param topImage The image shown on top.
 * @param title The primary text.
 * @param subtitle The secondary text.
 * @param isSelected Whether the radio button/item is selected.
 */
data class ImageWithRadioData(
    private val id: String?,
    val topImage: ImageData?,
    val title: TextData?,
    val subtitle: TextData?,
    val isSelected: Boolean = false,
    override var bgConfigData: BgConfigData = BgConfigData(),
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val rootLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    val width:Int = -1,
    override var payload: Any? = null,
    val extraData: Any? = null
) : LayoutConfigurable, BackgroundConfigurable, ListItem, HasPairs {

    // Return the provided ID, or a fallback based on hashCode if ID is null.
    fun getId(): String = id ?: this.hashCode().toString()

    /**
     * The argument is ignored; any call clears the stored payload, so a later getPayload() returns
     * null until it is set again.
     */
    override fun clearPayload(payload: Any?) {
        this.payload = null
    }

    /**
     * Returns whatever payload the item currently holds, or null when none was given or it has
     * been cleared.
     */
}
