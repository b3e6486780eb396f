/*
 * Describes one payment-page row as a Gson model, where each annotated constructor field is filled
 * from the JSON key named in its @SerializedName. The row implements several provider interfaces,
 * so shared snippet code can read its id, image, title, subtitle and tag without knowing this
 * type. The nested classes group settings that come as a default and an expanded pair (corners,
 * spacing), next to the mutable isExpanded flag, plus the radio button and the top header strip.
 * Several properties are var, among them subtitleData, clickAction, isExpanded, the radio button's
 * isSelected and every radius, so an instance can be changed after parsing.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can build the object through it, and keys absent from the JSON keep these defaults. isExpanded
 * starts as false but stays nullable, so an explicit JSON null still leaves it null. The last two
 * padding flags have no annotations, unlike every other constructor field, and are meant to be set
 * from code. The class is open, so other snippet models may extend it.
 */
open class PaymentSnippetType1Data(
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIconData: IconData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @Expose
    @SerializedName("bottom_separator")
    val separatorData: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: PaymentSnippetType1BottomContainerData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("tag")
    override val tagData: TagSnippetData? = null,
    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColorData: ColorData? = null,
    @Expose
    @SerializedName("unselected_bg_color")
    val unSelectedBgColorData: ColorData? = null,
    @Expose
    @SerializedName("selected_border_color")
    val selectedBorderColorData: ColorData? = null,
    @Expose
    @SerializedName("unselected_border_color")
    val unSelectedBorderColorData: ColorData? = null,
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = false,
    @Expose
    @SerializedName("border_width")
    val strokeWidth: Float? = null,
    @Expose
    @SerializedName("subtitle_tag")
    val subtitleTagData: TagSnippetData? = null,
    @Expose
    @SerializedName("subtitle1_tag")
    val subtitle1TagData: TagSnippetData? = null,
    @Expose
    @SerializedName("check_box_container")
    val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null,
    @Expose
    @SerializedName("top_separator")
    val topSeparatorData: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("radio_button")
    val radioButtonData: RadioButtonData? = null,
    @Expose
    @SerializedName("top_container")
    val topContainerData: TopContainerData? = null,
    @Expose
    @SerializedName("alpha")
    val alpha: Float? = null,
    @Expose
    @SerializedName("spacing_config")
    val spacingConfigData: SpacingConfig? = null,
    @Expose
    @SerializedName("corner_config")
    val cornerConfigData: CornerConfig? = null,
    @Expose
    @SerializedName("should_hide_bottom_separator")
    val shouldHideBottomSeparator: Boolean? = null,
    var shouldNotApplyTopPadding: Boolean? = null,
    var shouldNotApplyBottomPadding: Boolean? = null
) : BaseSnippetData(), SnippetItem, Identifiable, AnimatableItem, TagDataProvider, ImageDataProvider, TitleProvider,
    SubtitleProvider {

    /**
     * The margins and padding of the snippet's container, when the page sends them.
     */
    @Expose
    @SerializedName("layout_config")
    var layoutConfigData: LayoutConfigData? = null

    // Holds corner radii for two states, each side nullable, so a page can send only the default
    // state, only the expanded one, or both.
    data class CornerConfig(
        @Expose
        @SerializedName("expanded_state")
        val expandedState: CornerData? = null,
        @Expose
        @SerializedName("default_state")
        val defaultState: CornerData? = null
    ) : Serializable {

        /**
         * Both radii override Measurable members and are var, so code that sees this only as a
         * Measurable can read or overwrite them; null stands for a radius the page did not send.
         */
        data class CornerData(
            @Expose
            @SerializedName("top_radius")
            override var topRadius: Float? = null,
            @Expose
            @SerializedName("bottom_radius")
            override var bottomRadius: Float? = null
        ) : Measurable
    }

    // isSelected is a var so the selection can be flipped in place on the parsed object.
    // isDisabled is a val and keeps whatever the JSON gave. The id is exposed through Identifiable
    // like the row's own id.
    data class RadioButtonData(
        @Expose
        @SerializedName("id")
        override val id: String? = null,
        @Expose
        @SerializedName("is_selected")
        var isSelected: Boolean? = null,
        @Expose
        @SerializedName("is_disabled")
        val isDisabled: Boolean? = null
    ) : Identifiable, Serializable

    // Mirrors CornerConfig, giving padding instead of radii for the default and the expanded
    // state, with either one allowed to be missing.
    data class SpacingConfig(
        @Expose
        @SerializedName("expanded_state")
        val expandedState: SnippetPaddingConfigData? = null,
        @Expose
        @SerializedName("default_state")
        val defaultState: SnippetPaddingConfigData? = null
    ) : Serializable

    // Extends BaseTrackingData, so the header strip carries tracking data beside its title, left
    // image and background colour. Its radii are Measurable vars in the same way as CornerData,
    // and null means none was sent.
    data class TopContainerData(
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("left_image")
        val leftImageData: ImageData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("top_radius")
        override var topRadius: Float? = null,
        @Expose
        @SerializedName("bottom_radius")
        override var bottomRadius: Float? = null,
    ) : BaseTrackingData(), TitleProvider, Measurable
}
