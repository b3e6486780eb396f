/*
 * Describes a story page built from parallax image layers, with a bottom button, top image,
 * duration, movement multiplier, an animation-disable flag, index tracking and a bottom container,
 * all read by Gson from the keys in @SerializedName. It extends BaseTrackingData but, unlike the
 * other story types here, does not itself declare Serializable. ZStoryType6DataToken supplies its
 * generic Type to Gson.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * id has no default, so a Kotlin caller must pass it. isAnimationEffectDisabled defaults to false,
 * while every other optional field defaults to null.
 */
class ZStoryType6Data(
    @SerializedName("id") @Expose private val id: String?,
    @SerializedName("parallax_image_layers") @Expose val parallaxImageLayers: List<ParallaxImageData>? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("duration") @Expose val duration: Long? = null,
    @SerializedName("movement_multiplier") @Expose
    private val movementMultiplier: Float? = null,
    @SerializedName("is_animation_effect_disabled") @Expose
    val isAnimationEffectDisabled: Boolean? = false,
    @SerializedName("index_tracking") @Expose val indexTrackingData: ActionItemData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: StoryBottomContainerData? = null
) : BaseTrackingData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoryType6Data) return false

        if (id != other.id) return false
        if (parallaxImageLayers != other.parallaxImageLayers) return false
        if (bottomButton != other.bottomButton) return false
        if (topImage != other.topImage) return false
        if (duration != other.duration) return false
        if (movementMultiplier != other.movementMultiplier) return false
        if (isAnimationEffectDisabled != other.isAnimationEffectDisabled) return false
        if (indexTrackingData != other.indexTrackingData) return false
        if (bottomContainer != other.bottomContainer) return false

        return true
    }

    /**
     * Uses the same 31-based fold as the other data classes here, over all nine fields in the
     * order equals checks them. Each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (parallaxImageLayers?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (movementMultiplier?.hashCode() ?: 0)
        result = 31 * result + (isAnimationEffectDisabled?.hashCode() ?: 0)
        result = 31 * result + (indexTrackingData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels parallaxImage, buttonData and bottomContainerData differ from the property
        // names, so log text cannot be matched to properties by name.
        return "ZStoryType6Data(" +
            "id=$id" +
            ", parallaxImage=$parallaxImageLayers" +
            ", buttonData=$bottomButton" +
            ", topImage=$topImage" +
            ", duration=$duration" +
            ", movementMultiplier=$movementMultiplier" +
            ", isAnimationEffectDisabled=$isAnimationEffectDisabled" +
            ", indexTrackingData=$indexTrackingData" +
            ", bottomContainerData=$bottomContainer" +
            ")"
    }
}
