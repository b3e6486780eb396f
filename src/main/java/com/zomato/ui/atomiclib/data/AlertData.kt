/*
 * Describes an alert as Gson parses it from JSON: colors, texts, images and animations, up to
 * three action buttons, separators, a container of items and dismissal settings. Every field
 * carries @Expose and @SerializedName, so it is read and written under the given key even when
 * Gson skips unannotated fields. The class holds no logic, so a null only records that the key was
 * absent or null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Open and Serializable: subclasses can add fields, and Java serialization of an instance succeeds
 * only if every nested value it holds is Serializable too.
 */
open class AlertData : BaseTrackingData(), Serializable {
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    /**
     * hideSeparatorN and separatorNVisibility below come from separate keys and are stored
     * independently; nothing here keeps them consistent.
     */
    @Expose
    @SerializedName("hide_separator1")
    var hideSeparator1: Boolean? = null

    @Expose
    @SerializedName("hide_separator2")
    var hideSeparator2: Boolean? = null

    @Expose
    @SerializedName("hide_separator3")
    var hideSeparator3: Boolean? = null

    @Expose
    @SerializedName("image")
    var image: ImageData? = null

    @Expose
    @SerializedName("message")
    var message: TextData? = null

    @Expose
    @SerializedName("header")
    var header: TextData? = null

    @Expose
    @SerializedName("subtitle1")
    var subtitle1: TextData? = null

    @Expose
    @SerializedName("subtitle2")
    var subtitle2: TextData? = null

    /**
     * The private setter means only this class, or Gson writing the field by reflection, can
     * assign it; other code can only read it, as with the other privately set fields.
     */
    @Expose
    @SerializedName("subtitle3")
    var subtitle3: TextData? = null
        private set

    @Expose
    @SerializedName("subtitle4")
    var subtitle4: TextData? = null
        private set

    @Expose
    @SerializedName("dismiss_alert_action")
    var dismissAlertAction: ButtonData? = null
        private set

    /**
     * The property name differs from the JSON key id, so only the SerializedName value decides
     * what is parsed.
     */
    @Expose
    @SerializedName("id")
    var alertId: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("dim_amount")
    var dimAmount: Float? = null
        private set

    @Expose
    @SerializedName("is_blocking")
    var isBlocking: Boolean? = null

    @Expose
    @SerializedName("icon")
    var icon: IconData? = null

    @Expose
    @SerializedName("negative_action")
    var negativeAction: ButtonData? = null

    @Expose
    @SerializedName("neutral_action")
    var neutralAction: ButtonData? = null

    @Expose
    @SerializedName("positive_action")
    var positiveAction: ButtonData? = null

    @Expose
    @SerializedName("container_data")
    var containerData: AlertDataContainerData? = null
        private set

    @Expose
    @SerializedName("separator1_color")
    var separator1ColorData: ColorData? = null

    @Expose
    @SerializedName("separator1_gradient_color")
    var separator1GradientColorData: GradientColorData? = null

    @Expose
    @SerializedName("full_image")
    var fullImage: ImageData? = null

    @Expose
    @SerializedName("bottom_container")
    var bottomContainer: AlertBottomContainer? = null

    @Expose
    @SerializedName("tag")
    var tagData: TagSnippetData? = null

    @Expose
    @SerializedName("should_show_overlay_dismiss_button")
    var shouldShowCrossButton: Boolean? = null

    @Expose
    @SerializedName("overlay_animation")
    var overlayAnimation: AnimationData? = null

    @Expose
    @SerializedName("left_message_image")
    var messageLeftImage: ImageData? = null

    @Expose
    @SerializedName("full_bg_image")
    var fullBgImage: ImageData? = null

    @Expose
    @SerializedName("auto_dismiss_data")
    var autoDismissData: AutoDismissData? = null

    @Expose
    @SerializedName("alignment")
    var alignment: String? = null

    /**
     * Defaults to true because Gson builds AlertData through its no-arg constructor, so a missing
     * key keeps true, while an explicit null in the JSON overwrites it with null.
     */
    @Expose
    @SerializedName("separator1_visibility")
    var separator1Visibility: Boolean? = true

    @Expose
    @SerializedName("separator2_visibility")
    var separator2Visibility: Boolean? = true

    @Expose
    @SerializedName("separator3_visibility")
    var separator3Visibility: Boolean? = true

    @Expose
    @SerializedName("bg_image")
    var bgImage: ImageData? = null

    @Expose
    @SerializedName("taps_to_dismiss")
    var tapsToDismiss: Int? = null

    /**
     * Parsed from should_dismiss_on_tap; it stays null when the key is absent, unlike the
     * separator visibility flags, which default to true.
     */
    @Expose
    @SerializedName("should_dismiss_on_tap")
    var cancellableOnOutsideTouch: Boolean? = null
        private set
}
