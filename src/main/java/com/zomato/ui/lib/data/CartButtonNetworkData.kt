/*
 * Models a cart button configuration that Gson reads from JSON. Each constructor parameter is
 * bound to the snake_case key in its @SerializedName, and @Expose marks it for Gson setups that
 * handle only exposed fields. The right button, tooltip, sticky footer list and separator are
 * public values, while the flags, message, confirmation, params and payment method stay private.
 * The two nested types compare by content, so instances built from equal values are equal and
 * share a hash code.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.NativeActionData
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an absent key leaves it null and each read,
 * including of the stickyFooterItems list, must allow for null. paymentMethodButton is the only
 * var, so it is the only property that can be reassigned after parsing, and only from inside this
 * class.
 */
open class CartButtonNetworkData(
    @Expose @SerializedName("right_button") val rightButton: CartButtonRightButtonData? = null,
    @Expose @SerializedName("message_container") private val messageContainer: CartButtonMessageContainer? = null,
    @Expose @SerializedName("confirmation_data") private val confirmationData: CartButtonConfirmationData? = null,
    @Expose @SerializedName("should_hide_left_view") private val shouldHideLeftView: Boolean? = null,
    @Expose @SerializedName("is_icon_continuous") private val isIconContinuous: Boolean? = null,
    @Expose @SerializedName("should_add_animation") private val shouldAddAnimation: Boolean? = null,
    @Expose @SerializedName("additional_params") private val additionalParams: Map<String, String>? = null,
    @Expose @SerializedName("payment_method_button") private var paymentMethodButton: PaymentMethodButton? = null,
    @Expose @SerializedName("tooltip_container") val tooltipContainer: TooltipContainerData? = null,
    @Expose @SerializedName("sticky_footer_view") val stickyFooterItems: List<StickyFooterDataItem>? = null,
    @Expose @SerializedName("separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("prioritise_checkout_data") private val prioritiseCheckoutData: Boolean? = null) : BaseSnippetData() {


    /**
     * Implements TitleProvider through the overridden titleData. Being Serializable, it can be
     * written with Java serialization only if the TextData2, ColorData and Border values it holds
     * are also Serializable at runtime.
     */
    class TooltipContainerData constructor(
        @Expose @SerializedName(value = "title") override val titleData: TextData2? = null,
        @Expose @SerializedName(value = "bg_color") val bgColorData: ColorData? = null,
        @Expose @SerializedName(value = "border") val borderData: Border? = null) : TitleProvider, Serializable {


        /**
         * Content equality over all three properties; null or an object of another class is never
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TooltipContainerData) return false

            if (titleData != other.titleData) return false
            if (bgColorData != other.bgColorData) return false
            if (borderData != other.borderData) return false

            return true
        }

        /**
         * Combines the three hashes left to right with multiplier 31, using 0 for null, which
         * keeps it consistent with equals: all null gives 0, and only borderData set, hashing to
         * 5, gives 31*0+5 = 5.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (bgColorData?.hashCode() ?: 0)
            result = 31 * result + (borderData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TooltipContainerData(titleData=$titleData, bgColorData=$bgColorData, borderData=$borderData)"
        }
    }

    /**
     * One row of the sticky footer list. It extends BaseTrackingData, yet equals, hashCode and
     * toString use only the nine properties declared here, so inherited state plays no part in
     * comparison.
     */
    class StickyFooterDataItem(
        @Expose @SerializedName("title") val title: TextData2? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData2? = null,
        @Expose @SerializedName("left_image") val leftImage: ImageData2? = null,
        @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
        @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
        @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
        @Expose @SerializedName("native_action") val nativeAction: NativeActionData? = null) : BaseTrackingData() {

        /**
         * Checks the nine properties in declaration order and returns false at the first
         * difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StickyFooterDataItem) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (leftImage != other.leftImage) return false
            if (bottomSeparator != other.bottomSeparator) return false
            if (clickAction != other.clickAction) return false
            if (checkBoxData != other.checkBoxData) return false
            if (rightIcon != other.rightIcon) return false
            if (gradientColorData != other.gradientColorData) return false
            if (nativeAction != other.nativeAction) return false

            return true
        }

        /**
         * Folds the nine hashes as result = 31 * result + hash, with 0 for null. For example,
         * title hashing to 2 and subtitle to 3 gives 2*31+3 = 65, which is then multiplied by 31
         * for each of the seven later null properties, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (leftImage?.hashCode() ?: 0)
            result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            result = 31 * result + (checkBoxData?.hashCode() ?: 0)
            result = 31 * result + (rightIcon?.hashCode() ?: 0)
            result = 31 * result + (gradientColorData?.hashCode() ?: 0)
            result = 31 * result + (nativeAction?.hashCode() ?: 0)
            return result
        }

        /**
         * The nativeAction value appears under the label nativeActionData in this string.
         */
        override fun toString(): String {
            return "StickyFooterDataItem(title=$title, subtitle=$subtitle, leftImage=$leftImage, bottomSeparator=$bottomSeparator, clickAction=$clickAction, checkBoxData=$checkBoxData, rightIcon=$rightIcon, gradientColorData=$gradientColorData, nativeActionData=$nativeAction)"
        }
    }
}
