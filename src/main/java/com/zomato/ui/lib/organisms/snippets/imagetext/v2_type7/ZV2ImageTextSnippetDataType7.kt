/*
 * Holds the resolved form of the type 7 image-text snippet, which the companion's fromNetworkData
 * builds from the Gson-parsed V2ImageTextSnippetDataType7. Text, image, icon and tag are converted
 * into their resolved types, while badge, click action, span config and bgCircle are carried over
 * as they are. Tracking data is copied onto the result before it is returned. The class reports
 * its own spacing through SpacingWrapper, and its hand-written equals, hashCode and toString must
 * be kept in step with its thirteen constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ResolvedImageData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextLayoutData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * bgColor, bgRounded, alpha and spacingConfiguration have no counterpart in the network class, so
 * objects made by fromNetworkData keep their defaults: null, true, null and null. subtitleData and
 * bgCircle come last here, so positional callers must follow this order rather than the network
 * class's order.
 */
class ZV2ImageTextSnippetDataType7(
    val titleData: TextData3? = null,
    val imageData: ResolvedImageData? = null,
    val iconData: IconTextData? = null,
    val tagData: TextLayoutData? = null,
    val badge: BadgeData? = null,
    val bgColor: ColorResolver? = null,
    val bgRounded: Boolean = true,
    val alpha: Float? = null,
    val actionItemData: ActionItemData? = null,
    val spacingConfiguration: Spacing? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val subtitleData: TextData3? = null,
    val bgCircle : Boolean = false
): BaseTrackingData(), SnippetItem , SpacingWrapper, SpanConfigAware {
    /**
     * Returns spacingConfiguration directly. It is null whenever it was never set, which is always
     * the case for objects made by fromNetworkData.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration


    /**
     * Compares all thirteen properties, including the spacing and background fields the network
     * class lacks. Tracking data from BaseTrackingData is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZV2ImageTextSnippetDataType7) return false

        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (iconData != other.iconData) return false
        if (tagData != other.tagData) return false
        if (badge != other.badge) return false
        if (bgColor != other.bgColor) return false
        if (bgRounded != other.bgRounded) return false
        if (alpha != other.alpha) return false
        if (actionItemData != other.actionItemData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (subtitleData != other.subtitleData) return false
        if (bgCircle != other.bgCircle) return false

        return true
    }

    /**
     * Uses the multiply-by-31 fold over the same properties that equals checks, so equal objects
     * hash equal. With all defaults the running value stays 0 until bgRounded adds 1231. It then
     * grows to 38161, 1182991, 36672721 and 1136854351 by the step after spanLayoutConfig, and the
     * next multiplication overflows and wraps around as Int arithmetic does.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // 1231 and 1237 are java.lang.Boolean.hashCode's values for true and false, and bgCircle
        // on the last line uses the same pair.
        result = 31 * result + (if (bgRounded) 1231 else 1237)
        result = 31 * result + (alpha?.hashCode() ?: 0)
        result = 31 * result + (actionItemData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        return 31 * result + (if (bgCircle) 1231 else 1237)
    }

    override fun toString(): String {
        return "ZV2ImageTextSnippetDataType7(" +
                "titleData=$titleData, " +
                "imageData=$imageData, " +
                "iconData=$iconData, " +
                "tagData=$tagData, " +
                "badge=$badge, " +
                "bgColor=$bgColor, " +
                "bgRounded=$bgRounded, " +
                "alpha=$alpha, " +
                "actionItemData=$actionItemData, " +
                "spacingConfiguration=$spacingConfiguration, " +
                "spanLayoutConfig=$spanLayoutConfig, " +
                "subtitleData=$subtitleData, " +
                "bgCircle=$bgCircle)"
    }

    companion object {
        /**
         * Named arguments make the constructor order irrelevant here. Title and subtitle go
         * through TextData3.fromTextModel with different fixed first arguments, 35 and 23. Image,
         * icon and tag use the create factory of their resolved type, and the nullable network
         * values are passed straight in.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType7) : ZV2ImageTextSnippetDataType7 {
            return ZV2ImageTextSnippetDataType7 (
                titleData = TextData3.fromTextModel(35, networkData.titleData),
                imageData = ResolvedImageData.create(networkData.imageData),
                iconData = IconTextData.create(networkData.iconData),
                tagData = TextLayoutData.create(networkData.tagData),
                badge = networkData.badge,
                actionItemData = networkData.actionItemData,
                spanLayoutConfig = networkData.spanLayoutConfig,
                subtitleData = TextData3.fromTextModel(23, networkData.subtitleData),
                bgCircle = networkData.bgCircle
            ).apply {
                // Runs inside apply, so the tracking data is read from networkData and stored on
                // the new instance before fromNetworkData returns it.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
