/*
 * Models a text input snippet read from JSON by Gson, holding labels, placeholder, current value,
 * length bounds, colours and a container flag. It acts as a form field keyed by its mutable id,
 * and as a spacing wrapper that returns spacingConfiguration. Equality, hashing and toString are
 * written by hand over the same fifteen constructor values, so instances with equal content
 * compare and hash alike. shouldResetValue is kept outside that set.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * That leaves shouldUseContainer true when its key is absent. The JSON key "value" maps to text.
 */
class TextFieldType2Data(
  @Expose @SerializedName("title") val title: TextData2? = null,
  @Expose @SerializedName("subtitle") val subtitle: TextData2? = null,
  @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
  @Expose @SerializedName("is_optional") val isOptional: Boolean? = null,
  @Expose @SerializedName("placeholder") val placeholder: TextData2? = null,
  @Expose @SerializedName("value") var text: TextData2? = null,
  @Expose @SerializedName("min_text_length") val minTextLength: Int? = null,
  @Expose @SerializedName("max_text_length") val maxTextLength: Int? = null,
  @Expose @SerializedName("id") override var id: String? = null,
  @Expose @SerializedName("format") private val format: String? = null,
  @Expose @SerializedName("error_text") private val errorText: TextData2? = null,
  @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
  @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
  @Expose @SerializedName("should_use_container") val shouldUseContainer: Boolean? = true,
  val spacingConfiguration: Spacing? = null
) : BaseSnippetData(), SnippetItem, FormField, SpacingWrapper {

  /**
   * Returns the spacing given to the constructor, or null when none was passed.
   */
  override fun getSpacingData(): Spacing? = spacingConfiguration

  /**
   * Defaults to false. The private setter stops callers outside the class from changing it, but
   * Gson writes the field directly when the key is present. It takes no part in equals, hashCode
   * or toString.
   */
  @Expose @SerializedName("should_reset_value") var shouldResetValue = false
    private set

  /**
   * Compares all fifteen constructor values with ==, which defers to each field type's own equals.
   * super.equals is never called.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is TextFieldType2Data) return false

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (isInactive != other.isInactive) return false
    if (isOptional != other.isOptional) return false
    if (placeholder != other.placeholder) return false
    if (text != other.text) return false
    if (minTextLength != other.minTextLength) return false
    if (maxTextLength != other.maxTextLength) return false
    if (id != other.id) return false
    if (format != other.format) return false
    if (errorText != other.errorText) return false
    if (bgColor != other.bgColor) return false
    if (borderColor != other.borderColor) return false
    if (shouldUseContainer != other.shouldUseContainer) return false
    if (spacingConfiguration != other.spacingConfiguration) return false

    return true
  }

  /**
   * Uses the same fields as equals with the usual 31 multiplier, so equal instances hash equally.
   * Kotlin's hashCode on a nullable receiver gives 0 for null. For example, with every field null
   * the result stays 0.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + (isInactive?.hashCode() ?: 0)
    result = 31 * result + (isOptional?.hashCode() ?: 0)
    result = 31 * result + placeholder.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + (minTextLength?.hashCode() ?: 0)
    result = 31 * result + (maxTextLength?.hashCode() ?: 0)
    result = 31 * result + id.hashCode()
    result = 31 * result + format.hashCode()
    result = 31 * result + errorText.hashCode()
    result = 31 * result + bgColor.hashCode()
    result = 31 * result + borderColor.hashCode()
    result = 31 * result + shouldUseContainer.hashCode()
    result = 31 * result + spacingConfiguration.hashCode()
    return result
  }

  /**
   * Prints the fifteen compared values in declaration order and leaves out shouldResetValue.
   */
  override fun toString(): String {
    return "TextFieldType2Data(title=$title, subtitle=$subtitle, isInactive=$isInactive," +
      " isOptional=$isOptional, placeholder=$placeholder, text=$text, minTextLength=$minTextLength," +
      " maxTextLength=$maxTextLength, id=$id, format=$format, errorText=$errorText, bgColor=$bgColor," +
      " borderColor=$borderColor, shouldUseContainer=$shouldUseContainer, spacingConfiguration=$spacingConfiguration)"
  }
}
