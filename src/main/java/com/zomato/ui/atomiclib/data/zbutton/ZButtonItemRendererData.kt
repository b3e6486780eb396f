/*
 * Holds what is needed to draw one button item: the button's own data plus background color,
 * tracking list, loader flag, top and bottom radii, border, spacing config and id. Equality,
 * hashing and the string form are written by hand over all nine constructor properties. Spacing
 * can be replaced after construction through setSpacingConfig, which changes this same instance.
 * Because spacing and several other fields are var, the values of equals and hashCode can change
 * over the object's life.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigListener
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable

class ZButtonItemRendererData(
        val zButtonItemData: ZButtonItemData,
        override var bgColor: ColorData? = null,
        override var trackingDataList: List<TrackingData>? = null,
        val shouldShowLoader: Boolean = false,
        override var bottomRadius: Float? = null,
        override var topRadius: Float? = null,
        override var border: Border? = null,
        var spacingConfigData: SpacingConfigData? = null,
        override val id: String? = null
) : BaseSnippetData(), SnippetItem, BackgroundColorProvider, Highlightable, SpacingConfigListener, Identifiable {
    /**
     * Compares the fields one by one in constructor order and returns false at the first mismatch.
     * Any state inherited from BaseSnippetData is not compared, because super.equals is never
     * called.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZButtonItemRendererData) return false

        if (zButtonItemData != other.zButtonItemData) return false
        if (bgColor != other.bgColor) return false
        if (trackingDataList != other.trackingDataList) return false
        if (shouldShowLoader != other.shouldShowLoader) return false
        if (bottomRadius != other.bottomRadius) return false
        if (topRadius != other.topRadius) return false
        if (border != other.border) return false
        if (spacingConfigData != other.spacingConfigData) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Uses exactly the fields that equals compares, folded with the multiplier 31 and with 0 for
     * each null, so equal objects get equal hashes. Changing a var field after the object is
     * stored in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = zButtonItemData.hashCode()
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (trackingDataList?.hashCode() ?: 0)
        result = 31 * result + shouldShowLoader.hashCode()
        result = 31 * result + (bottomRadius?.hashCode() ?: 0)
        result = 31 * result + (topRadius?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * Stores whatever is passed, null included, over the previous config. Since spacingConfigData
     * takes part in equals and hashCode, this call changes both.
     */
    override fun setSpacingConfig(spacingConfigData: SpacingConfigData?) {
        this.spacingConfigData = spacingConfigData
    }

    /**
     * Lists every constructor property in declaration order, and each nested value prints through
     * its own toString.
     */
    override fun toString(): String {
        return "ZButtonItemRendererData(" +
                "zButtonItemData=$zButtonItemData, " +
                "bgColor=$bgColor, " +
                "trackingDataList=$trackingDataList, " +
                "shouldShowLoader=$shouldShowLoader, " +
                "bottomRadius=$bottomRadius, " +
                "topRadius=$topRadius, " +
                "border=$border, " +
                "spacingConfigData=$spacingConfigData, " +
                "id=$id)"
    }
}
