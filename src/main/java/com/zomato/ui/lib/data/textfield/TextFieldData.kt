/*
 * Holds the configuration and current value of one input text field, filled by Gson from JSON keys
 * named in each @SerializedName while the remaining parameters are set from code. The field's
 * value lives in the mutable text, and syncTextWithSource overwrites it from source_value. The
 * public id is a view over the private JSON-backed itemId. Spacing and corner radii are exposed
 * through the implemented list interfaces, and getSpacingData and the id and radius members are
 * final so subclasses of this open class cannot redirect them.
 */
package com.zomato.ui.lib.data.textfield

import android.text.SpannableStringBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor; Gson builds through
 * it, and defaults such as isOptional = true, isMandatory = false and shouldExceedCharLimitAllowed
 * = true remain when the JSON omits those keys. The placeholder accepts either "placeholder" or
 * "help_text". decoratedPlaceholderText is transient, which Gson skips by default.
 */
open class TextFieldData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,
    @SerializedName("placeholder", alternate = ["help_text"])
    @Expose
    var placeholder: TextData? = null,
    @SerializedName("help_text_padding")
    @Expose
    val helpTextPadding: ItemSpacing? = null,
    @Transient val decoratedPlaceholderText: CharSequence? = null,
    @SerializedName("min_lines")
    @Expose
    val minLines: Int? = null,
    @SerializedName("max_lines")
    @Expose
    val maxLines: Int? = null,
    @SerializedName("validation_regex")
    @Expose
    val validationRegex: String? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("value")
    @Expose
    var text: TextData? = null,
    @SerializedName("source_value")
    @Expose
    private val sourceValue: TextData? = null,
    @SerializedName("max_text_length")
    @Expose
    var maxTextLength: Int? = null,
    @SerializedName("id")
    @Expose
    private var itemId: String? = null,
    @SerializedName("is_read_only")
    @Expose
    var isReadOnly: Boolean? = false,
    @SerializedName("format")
    @Expose
    private val format: String? = null,
    shouldBeFocusedAtStart: Boolean = false,
    @SerializedName("should_exceed_char_limit_allowed")
    @Expose
    var shouldExceedCharLimitAllowed: Boolean? = true,
    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,
    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = true,
    @SerializedName("is_mandatory")
    @Expose
    val isMandatory: Boolean? = false,
    var reverseCounterStyle: Boolean =
        false,
    val spacingConfiguration: Spacing? = null,
    var isValid: Boolean? = true,
    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null,
    @SerializedName("assistive_text")
    @Expose
    val assistiveText: TextData? = null,
    @SerializedName("prefix_text")
    @Expose
    val prefixText: TextData? = null,
    @SerializedName("should_consume_focus")
    @Expose
    var shouldConsumeFocus: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("click_action_request_focus")
    @Expose
    val clickActionRequestFocus: ActionItemData? = null,
    @SerializedName("force_dirty")
    @Expose
    val shouldForceDirty: Boolean? = null,
    var isValueChanged: Boolean = false,
    val isHidden: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("right_icon")
    @Expose
    var rightIconData: IconData? = null,
    @SerializedName("ime_action")
    @Expose
    val imeAction: String? = null,
    @SerializedName("min_value")
    @Expose
    val minValue: Int? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("max_value")
    @Expose
    val maxValue: Int? = null,
    @SerializedName("text_size")
    @Expose
    val textSize: Float? = null,
    @SerializedName("should_hide_subtitle")
    @Expose
    val shouldHideSubtitle: Boolean? = null,
    @SerializedName("is_editable")
    @Expose
    val isEditable: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("show_error_state_on_regex_fail")
    @Expose
    val showErrorStateOnRegexFail: Boolean? = false,
    val borderColor: ColorData? = null,
    val counterTextColor: ColorData? = null,
    val counterFont: TextSizeData? = null,
    val focusedBoxStrokeColor: ColorData? = null,
    @SerializedName("disable_movement_method")
    @Expose
    var disableMovementMethod: Boolean? = null,
    @SerializedName("text_color")
    @Expose
    var textColorData: ColorData? = null,
    @SerializedName("should_show_shake_animation")
    @Expose
    val shouldShowShakeAnimation: Boolean? = true,
    @SerializedName("should_use_default_error")
    @Expose
    var shouldUseDefaultErrorView: Boolean? = false,
    @SerializedName("cursor_position")
    @Expose
    val cursorPosition: Int? = null,
    @SerializedName("max_value_limit_data")
    @Expose
    private val maxValueLimitData: LimitData? = null,
    @SerializedName("min_value_limit_data")
    @Expose
    private val minValueLimitData: LimitData? = null,
    @SerializedName("initial_error_text")
    @Expose
    val initialErrorText: TextData? = null,
    @SerializedName("should_show_end_icon")
    @Expose
    val shouldShowEndIcon: Boolean? = null,
    @SerializedName("error_placeholder_text")
    @Expose
    private val errorPlaceHolderText: TextData? = null,
    val rightButtonLayoutConfigData: LayoutConfigData? = null
) : BaseTrackingData(),
    SnippetItem,
    FormField,
    SpacingWrapper,
    Measurable {
    /**
     * The edit text's padding in px; a side left null keeps the field's own.
     */
    @SerializedName("edit_text_padding")
    @Expose
    val editTextPadding: ItemSpacing? = null

    // Returns the spacingConfiguration passed to the constructor, which carries no JSON key of its
    // own.
    final override fun getSpacingData(): Spacing?
        = spacingConfiguration

    // Both radii start null and change only when callers assign them.
    final override var topRadius: Float? = null

    final override var bottomRadius: Float? = null

    // Reading or writing id goes through the private itemId, which is filled from the JSON key
    // "id".
    final override var id: String?
        get() = itemId
        set(value) {
            itemId = value
        }

    // Copies the source value's text into the current value when the source is not blank.
    fun syncTextWithSource() {
        // Runs only when the source value's text is neither null nor blank. For example, a null
        // source or a source of "  " leaves text untouched, while a source of "Hi" proceeds.
        if (sourceValue?.text.isNullOrBlank().not()) {
            // Inside apply, the assignment targets the existing TextData's own text, since the
            // receiver's member shadows this class's text property; the object is changed in
            // place, so its other settings stay. apply returns that non-null receiver, so the run
            // branch is reached only when text is null.
            text?.apply { text =
                SpannableStringBuilder(
                    sourceValue?.text ?: ""
                ).toString()
            } ?: run {
                // With no current value, a new TextData is built holding only the copied string,
                // so a field whose text was null gets none of the source's other settings.
                text = TextData(
                    SpannableStringBuilder(
                        sourceValue?.text ?: ""
                    ).toString()
                )
            }
        }
    }

    // Pairs a numeric bound with its error text, read from max_value_limit_data or
    // min_value_limit_data; both members are private and Serializable.
    data class LimitData(
        @SerializedName("amount")
        @Expose
        private val amount: Int? = null,
        @SerializedName("error_text")
        @Expose
        private val errorText: TextData? = null
    ) : Serializable
}
