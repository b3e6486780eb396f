/*
 * A serializable model of one custom alert popup: its texts, images, button, confetti animation,
 * separator colours, priority and tracking map. It also carries hand-written equals, hashCode and
 * toString. All three cover the same 23 constructor properties in the same order. Many properties
 * are var, so changing one after the object is placed in a hash-based collection changes its hash
 * and can stop it from being found.
 */
package com.zomato.android.zcommons.popups

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every constructor parameter is a property, and only the var ones can be reassigned later. Each
 * instance gets its own empty trackingHashMap unless a map is passed in. defaultTitleFontType
 * defaults to 38 rather than null.
 */
class CustomAlertPopupData(
    var title: TextData? = null,
    var subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var imageData: ImageData? = null,
    val imageTopData: ImageData? = null,
    var actionButton: ButtonData? = null,
    var defaultTitleFontType: Int? = 38,
    var autoDismissTime: Int = 0,
    var overlayConfettiAnimation: AnimationData? = null,
    val shouldAddCustomSubtitlePadding: Boolean? = false,
    var showingPopupId: String? = null,
    val offerUnlockPopupType: String? = null,
    val popupPriority: Int? = null,
    var header: TextData? = null,
    val trackingHashMap : HashMap<String,String> = HashMap(),
    var tagData: TagSnippetData? = null,
    var shouldShowCrossButton: Boolean? = null,
    val dimAmount: Float? = null,
    val bgImage: ImageData? = null,
    val bgColor: ColorData? = null,
    val shouldShowSeparator1: Boolean? = false,
    val separator1ColorData: ColorData? = null,
    val separator1GradientColorData: GradientColorData? = null
) : BaseTrackingData(), Serializable{

    /**
     * Starts from title's hash and, for each later property, multiplies the running value by 31
     * and adds that property's hash, with null counting as 0. For example, a title hash of 5 and a
     * null subtitle give 31 * 5 + 0 = 155 after two steps. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (imageTopData?.hashCode() ?: 0)
        result = 31 * result + (actionButton?.hashCode() ?: 0)
        result = 31 * result + (defaultTitleFontType?.hashCode() ?: 0)
        // autoDismissTime is a non-null Int, so its value is added directly with no null fallback.
        result = 31 * result + autoDismissTime
        result = 31 * result + (overlayConfettiAnimation?.hashCode() ?: 0)
        result = 31 * result + (shouldAddCustomSubtitlePadding?.hashCode() ?: 0)
        result = 31 * result + (showingPopupId?.hashCode() ?: 0)
        result = 31 * result + (offerUnlockPopupType?.hashCode() ?: 0)
        result = 31 * result + (popupPriority?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        // The map's hash comes from its entries, so adding tracking entries changes this object's
        // hash.
        result = 31 * result + (trackingHashMap.hashCode())
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (shouldShowCrossButton?.hashCode() ?: 0)
        result = 31 * result + (dimAmount?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (shouldShowSeparator1?.hashCode() ?: 0)
        result = 31 * result + (separator1ColorData?.hashCode() ?: 0)
        result = 31 * result + (separator1GradientColorData?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same properties that hashCode uses and returns false at the first difference. A
     * property added to the class must go into both methods, or equal objects could hash
     * differently.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is always equal to itself without checking any
        // properties.
        if (this === other) return true
        // Rejects null and every object that is not a CustomAlertPopupData; after this, other is
        // smart-cast so its properties can be read.
        if (other !is CustomAlertPopupData) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (imageData != other.imageData) return false
        if (imageTopData != other.imageTopData) return false
        if (actionButton != other.actionButton) return false
        if (defaultTitleFontType != other.defaultTitleFontType) return false
        if (autoDismissTime != other.autoDismissTime) return false
        if (overlayConfettiAnimation != other.overlayConfettiAnimation) return false
        if (shouldAddCustomSubtitlePadding != other.shouldAddCustomSubtitlePadding) return false
        if (showingPopupId != other.showingPopupId) return false
        if (offerUnlockPopupType != other.offerUnlockPopupType) return false
        if (popupPriority != other.popupPriority) return false
        if (header != other.header) return false
        // Map equality is by entries, so two separately built maps with the same key-value pairs
        // count as equal.
        if (trackingHashMap != other.trackingHashMap) return false
        if (tagData != other.tagData) return false
        if (shouldShowCrossButton != other.shouldShowCrossButton) return false
        if (dimAmount != other.dimAmount) return false
        if (bgImage != other.bgImage) return false
        if (bgColor != other.bgColor) return false
        if (shouldShowSeparator1 != other.shouldShowSeparator1) return false
        if (separator1ColorData != other.separator1ColorData) return false
        if (separator1GradientColorData != other.separator1GradientColorData) return false

        return true
    }

    /**
     * Prints every property as name=value in declaration order, and nested objects use their own
     * toString.
     */
    override fun toString(): String {
        return "CustomAlertPopupData(title=$title, subtitle=$subtitle, subtitle2=$subtitle2," +
                " imageData=$imageData, imageTopData=$imageTopData, " +
                "actionButton=$actionButton, defaultTitleFontType=$defaultTitleFontType," +
                " autoDismissTime=$autoDismissTime, overlayConfettiAnimation=$overlayConfettiAnimation," +
                " shouldAddCustomSubtitlePadding=$shouldAddCustomSubtitlePadding, " +
                "showingPopupId=$showingPopupId, offerUnlockPopupType=$offerUnlockPopupType," +
                " popupPriority=$popupPriority, header=$header, trackingHashMap=$trackingHashMap, " +
                "tagData=$tagData, shouldShowCrossButton=$shouldShowCrossButton," +
                " dimAmount=$dimAmount, bgImage=$bgImage, bgColor=$bgColor, " +
                "shouldShowSeparator1=$shouldShowSeparator1, " +
                "separator1ColorData=$separator1ColorData, " +
                "separator1GradientColorData=$separator1GradientColorData)"
    }
}
