/*
 * Holds one aerobar's server data as a Gson-mapped model and gives it value-style equality,
 * hashing and a readable string. Gson fills the private fields from the JSON keys named in each
 * @SerializedName, and the same keys are used when writing back out. The three nested types
 * describe the right-hand container, the rating flow and a button animation, and they nest inside
 * the item's fields. equals, hashCode and toString each walk the same 31 fields in the same order,
 * so a new field has to be added to all three together to keep them consistent.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.aerobar.AeroBarApiDataV2.CTAFlagData
import com.zomato.android.zcommons.aerobar.AeroBarApiDataV2.Parameters
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import java.io.Serializable

class AerobarItem(
    @SerializedName("icon") @Expose
    private val imageUrl: String? = null,
    @SerializedName("title") @Expose private val title: String? = null,
    @SerializedName("description") @Expose private val subtext: String? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,
    @SerializedName("booking_consider_time") @Expose private val bookingConsiderTime: String? = null,
    @SerializedName("aerobar_id") @Expose private val aerobarId: String? = null,
    @SerializedName("aerobar_status") @Expose private val status: Int? = 0,
    @SerializedName("type") @Expose private val persistantState: Int? = 0,
    @SerializedName("second_is_action_icon") @Expose private val showLeftIconAction: Int? = 0,
    @SerializedName("second_action_text") @Expose private val leftIconActionText: String? = null,
    @SerializedName("second_deeplink") @Expose private val leftIconActionDeeplink: String? = null,
    @SerializedName("first_is_action_icon") @Expose private val showRightIconAction: Int? = 0,
    @SerializedName("first_action_text") @Expose private val rightIconActionText: String? = null,
    @SerializedName("first_deeplink") @Expose private val rightIconActionDeeplink: String? = null,
    @SerializedName("tap_deeplink") @Expose private val aerobarClickDeeplink: String? = null,
    @SerializedName("lottie_url") @Expose private val lottieUrl: String? = null,
    @SerializedName("left_image") @Expose private val leftImage: ImageData? = null,
    @SerializedName("left_animation") @Expose private val leftAnimation: AnimationData? = null,
    @SerializedName("aerobar_type") @Expose private val aerobarType: String? = null,
    @SerializedName("cooldown_period") @Expose private val cooldownPeriod: Parameters? = null,
    @SerializedName("max_show_count") @Expose private val maxShowCount: Parameters? = null,
    @SerializedName("cta1") @Expose private val cta1: CTAFlagData? = null,
    @SerializedName("cta2") @Expose private val cta2: CTAFlagData? = null,
    @SerializedName("body") @Expose private val body: CTAFlagData? = null,
    @SerializedName("is_rating_snippet_visible") @Expose private val isRatingSnippetVisible: Boolean? = null,
    @SerializedName("right_container") @Expose private val rightContainer: RightContainer? = null,
    @SerializedName("rating_config") @Expose private val ratingConfig: RatingConfig? = null,
    @SerializedName("tap_click_action") @Expose private val aeroBarTapClickAction: ActionItemData? = null,
    @SerializedName("is_complete_aerobar_tappable")
    @Expose
    private val isCompleteAeroBarTappable: Boolean? = null,
    @SerializedName("accessibility_info") @Expose override val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("icon_bottom_right_image") @Expose private val iconBottomRightImageUrl: String? = null
) : BaseTrackingData(), Serializable, HasContentDescription {

    // Builds an item from title, description, right container and id alone. The description lands
    // in subtext, the four Int flags stay at 0 and every other field stays null, so an item built
    // this way equals another only if those four values and the container match.
    constructor(title: String, desc: String, rightContainer: RightContainer?, id: String) :
        this(title = title, subtext = desc, aerobarId = id, rightContainer = rightContainer)

    // Declares no equals or hashCode of its own, so an AerobarItem comparison treats two
    // containers as equal only when both are null or both are the same instance.
    class RightContainer(
        @SerializedName("title") @Expose private val title: TextData? = null,
        @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,
        @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
        @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null
    ) : Serializable

    // Groups the actions, lottie, subtitle and button animation settings for the rating snippet.
    // It takes whatever equality BaseTrackingData provides, because this class defines none of its
    // own.
    class RatingConfig(
        @SerializedName("rating_change_click_action")
        @Expose
        private val ratingChangeClickAction: ActionItemData? = null,
        @SerializedName("rating_change_secondary_click_action")
        @Expose
        private val ratingChangeSecondaryClickAction: List<ActionItemData>? = null,
        @SerializedName("max_rating_lottie") @Expose private val maxRatingLottie: AnimationData? = null,
        @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,
        @SerializedName("right_button_animation_config")
        @Expose
        private val rightButtonAnimationConfig: RightButtonAnimationConfig? = null
    ) : BaseTrackingData(), Serializable

    // Like RightContainer, this keeps identity equality, and toString prints the class name and
    // hash rather than its fields.
    class RightButtonAnimationConfig(
            @SerializedName("outline_color") @Expose private val outlineColor: ColorData? = null,
            @SerializedName("duration") @Expose private val duration: Int? = null
    ) : Serializable

    // Compares field by field and stops at the first mismatch. It never calls super.equals, so any
    // state held in BaseTrackingData plays no part in equality.
    override fun equals(other: Any?): Boolean {
        // Returns early for the same reference, which skips all 31 field comparisons.
        if (this === other) return true
        // Any other type, and null as well, is unequal. A subclass instance passes this check,
        // because `is` accepts subclasses.
        if (other !is AerobarItem) return false

        // Each != on a nullable value is Kotlin's null-safe equals: two nulls count as equal, and
        // a null against a non-null value counts as unequal.
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (subtext != other.subtext) return false
        if (subtitle != other.subtitle) return false
        if (bookingConsiderTime != other.bookingConsiderTime) return false
        if (aerobarId != other.aerobarId) return false
        if (status != other.status) return false
        if (persistantState != other.persistantState) return false
        if (showLeftIconAction != other.showLeftIconAction) return false
        if (leftIconActionText != other.leftIconActionText) return false
        if (leftIconActionDeeplink != other.leftIconActionDeeplink) return false
        if (showRightIconAction != other.showRightIconAction) return false
        if (rightIconActionText != other.rightIconActionText) return false
        if (rightIconActionDeeplink != other.rightIconActionDeeplink) return false
        if (aerobarClickDeeplink != other.aerobarClickDeeplink) return false
        if (lottieUrl != other.lottieUrl) return false
        if (leftImage != other.leftImage) return false
        if (leftAnimation != other.leftAnimation) return false
        if (aerobarType != other.aerobarType) return false
        if (cooldownPeriod != other.cooldownPeriod) return false
        if (maxShowCount != other.maxShowCount) return false
        if (cta1 != other.cta1) return false
        if (cta2 != other.cta2) return false
        if (body != other.body) return false
        if (isRatingSnippetVisible != other.isRatingSnippetVisible) return false
        if (rightContainer != other.rightContainer) return false
        if (ratingConfig != other.ratingConfig) return false
        if (aeroBarTapClickAction != other.aeroBarTapClickAction) return false
        if (isCompleteAeroBarTappable != other.isCompleteAeroBarTappable) return false
        if (contentDescription != other.contentDescription) return false
        if (iconBottomRightImageUrl != other.iconBottomRightImageUrl) return false

        // Reaching this line means all 31 fields matched.
        return true
    }

    // Combines the same fields that equals checks, so items that are equal get the same hash,
    // provided the nested field types hash in line with their own equals.
    override fun hashCode(): Int {
        // Starts at 0 rather than seeding from the first field, so a leading null field adds
        // nothing.
        var result = 0
        // Each step multiplies the running value by 31 and adds the field's hash, and a null field
        // adds 0. For example, with imageUrl null and title "A", the value is 0 after this line
        // and 31*0+65 = 65 after the next. The 29 later steps each multiply again, and the value
        // wraps silently on Int overflow.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtext?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (bookingConsiderTime?.hashCode() ?: 0)
        result = 31 * result + (aerobarId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (persistantState?.hashCode() ?: 0)
        result = 31 * result + (showLeftIconAction?.hashCode() ?: 0)
        result = 31 * result + (leftIconActionText?.hashCode() ?: 0)
        result = 31 * result + (leftIconActionDeeplink?.hashCode() ?: 0)
        result = 31 * result + (showRightIconAction?.hashCode() ?: 0)
        result = 31 * result + (rightIconActionText?.hashCode() ?: 0)
        result = 31 * result + (rightIconActionDeeplink?.hashCode() ?: 0)
        result = 31 * result + (aerobarClickDeeplink?.hashCode() ?: 0)
        result = 31 * result + (lottieUrl?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (leftAnimation?.hashCode() ?: 0)
        result = 31 * result + (aerobarType?.hashCode() ?: 0)
        result = 31 * result + (cooldownPeriod?.hashCode() ?: 0)
        result = 31 * result + (maxShowCount?.hashCode() ?: 0)
        result = 31 * result + (cta1?.hashCode() ?: 0)
        result = 31 * result + (cta2?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (isRatingSnippetVisible?.hashCode() ?: 0)
        result = 31 * result + (rightContainer?.hashCode() ?: 0)
        result = 31 * result + (ratingConfig?.hashCode() ?: 0)
        result = 31 * result + (aeroBarTapClickAction?.hashCode() ?: 0)
        result = 31 * result + (isCompleteAeroBarTappable?.hashCode() ?: 0)
        result = 31 * result + (contentDescription?.hashCode() ?: 0)
        result = 31 * result + (iconBottomRightImageUrl?.hashCode() ?: 0)
        // The result depends on field order, so reordering these lines changes every hash. Hashes
        // already stored in hash-based collections would then no longer match.
        return result
    }

    // Lists every field by its Kotlin name, not its JSON key. Nested values print through their
    // own toString, so RightContainer and RightButtonAnimationConfig appear as a class name with a
    // hash.
    override fun toString(): String {
        // The full contentDescription and all deeplinks are printed here, so anything that logs
        // this string logs those values as well.
        return "AerobarItem(imageUrl=$imageUrl, title=$title, subtext=$subtext, subtitle=$subtitle, bookingConsiderTime=$bookingConsiderTime, aerobarId=$aerobarId, status=$status, persistantState=$persistantState, showLeftIconAction=$showLeftIconAction, leftIconActionText=$leftIconActionText, leftIconActionDeeplink=$leftIconActionDeeplink, showRightIconAction=$showRightIconAction, rightIconActionText=$rightIconActionText, rightIconActionDeeplink=$rightIconActionDeeplink, aerobarClickDeeplink=$aerobarClickDeeplink, lottieUrl=$lottieUrl, leftImage=$leftImage, leftAnimation=$leftAnimation, aerobarType=$aerobarType, cooldownPeriod=$cooldownPeriod, maxShowCount=$maxShowCount, cta1=$cta1, cta2=$cta2, body=$body, isRatingSnippetVisible=$isRatingSnippetVisible, rightContainer=$rightContainer, ratingConfig=$ratingConfig, aeroBarTapClickAction=$aeroBarTapClickAction, isCompleteAeroBarTappable=$isCompleteAeroBarTappable, contentDescription=$contentDescription, iconBottomRightImageUrl=$iconBottomRightImageUrl)"
    }
}
