/*
 * Holds a tag's label, size, type, border and background as parsed by Gson, and turns them into
 * what the UI kit draws: a badge-styled SpannedString, a BgConfigData, an MxTagData, or label
 * TextData carrying a background. The suspend builders need a MarkdownParser to render the label's
 * rich text. Background data comes from the background field when present, and otherwise from
 * getBgColor, getBgGradient and getCornerRadius. Instances travel through a hand-written Parcel
 * layout whose write order and read order must stay identical.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.MxTagData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.spans.BadgeSpan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Config of a tag: label, size, type, border and background.
 * */
class ZMTagConfig(
  @SerializedName(value = "label", alternate = ["title"]) @Expose val label: ZMTextConfig? = null,
  @SerializedName("size") @Expose private val tagSize: String? = null,
  @SerializedName("tag_type") @Expose private val tagType: String? = null,
  @SerializedName("border") @Expose private val border: ZMBgConfig? = null,
  @SerializedName("background") @Expose val background: ZMBgConfig? = null
) : BaseSnippetConfig(), Parcelable {

  /**
   * Wraps the whole label in one BadgeSpan, whose fill, stroke and corner radius come from the
   * background and whose text color comes from the label or else the theme's primary text color.
   * With no label, the span covers an empty range.
   */
  fun buildSpannedText(): SpannedString {
    val spannableStringBuilder = SpannableStringBuilder()
    // A missing background color falls back to 0, which as an Android color int is fully
    // transparent.
    val badgeBg: Int = background?.bgColor?.resolveColor() ?: 0
    val textColor: Int = label?.getTextColor()?.resolveColor()
      ?: AppContextHolder.mContext.resources.getColor(
        R.color.textColorPrimary,
        AppContextHolder.mContext.theme
      )
    // The corner radius is a spacing name mapped to a dimension resource and then read in pixels;
    // it stays null when the background sets none.
    val cornerRadius: Float? = background?.cornerRadius?.let { value ->
      AppContextHolder.mContext.resources.getDimension(
        SpacingConfig.getDimenForName(value)
      )
    }
    val strokeColor: Int? = background?.strokeColor?.resolveColor()
    val paddingH = AppContextHolder.mContext.resources.run {
      getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    }
    val badgeSpan = BadgeSpan(
      badgeBg,
      textColor,
      paddingH,
      cornerRadius,
      strokeColor
    )
    // The builder is new, so this is 0, but taking the length keeps the span exactly over the
    // appended label.
    val spanStart = spannableStringBuilder.length
    spannableStringBuilder.append(label?.getSpannedText() ?: "")
    // INCLUSIVE_EXCLUSIVE would stretch the span over text inserted at its start but not at its
    // end; the result is frozen as an immutable SpannedString.
    spannableStringBuilder.setSpan(
      badgeSpan,
      spanStart,
      spannableStringBuilder.length,
      Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return SpannedString(spannableStringBuilder)
  }

  /**
   * Uses the background field whole when it is set and ignores the gradient list in that case.
   * Otherwise it builds a BgConfigData with getBgColor's color, or with no color when that is
   * null. Both fallbacks take the corner radius by index, defaulting to micro spacing, and orient
   * any gradient left to right unless it says otherwise.
   */
  fun buildBackgroundData(): BgConfigData {
    // With no gradient the list is empty, which turns isGradient off in both fallbacks.
    val colorArray = getBgGradient()?.run {
      resolveColors(null)
    } ?: listOf()
    return background?.run {
      this.toBgConfigData()
    } ?: getBgColor()?.let { safeBgColor ->
      BgConfigData(
        bckColor = safeBgColor.resolveColor(),
        cornerRadius = getCornerRadius()?.let { SpacingConfig.getDimenForIndex(it) }
          ?: R.dimen.sushi_spacing_micro,
        isGradient = colorArray.isNotEmpty(),
        gradientOrientation = getBgGradient()?.orientation
          ?: GradientDrawable.Orientation.LEFT_RIGHT,
        gradientColors = colorArray
      )
    } ?: BgConfigData(
      cornerRadius = getCornerRadius()?.let { SpacingConfig.getDimenForIndex(it) }
        ?: R.dimen.sushi_spacing_micro,
      isGradient = colorArray.isNotEmpty(),
      gradientOrientation = getBgGradient()?.orientation
        ?: GradientDrawable.Orientation.LEFT_RIGHT,
      gradientColors = colorArray
    )
  }

  /**
   * Maps unknown or null tag types to 0 and unknown or null sizes to 2; for example, "capsule"
   * gives 1 and a null size gives the same 2 as an unlisted string.
   */
  suspend fun getTagData(parser: MarkdownParser): MxTagData {
    val colorArray = getBgGradient()?.run {
      // Null entries and colors that fail to resolve are dropped, so a gradient whose colors all
      // fail leaves isGradient false.
      colors?.mapNotNull {
        it?.resolveColor()
      }
    } ?: listOf()
    // Starts from buildBgConfig(null) and replaces only the gradient fields; margin and padding
    // are merged into one layout config.
    return MxTagData(
      text = label?.getRichTextData(parser),
      tagType = when (tagType) {
        "rounded_outline" -> 2
        "capsule_outline" -> 3
        "rounded_dashed" -> 4
        "capsule_dashed" -> 5
        "capsule" -> 1
        else -> 0
      },
      tagSize = when (tagSize) {
        "nano" -> 4
        "tiny" -> 3
        "large" -> 0
        "medium" -> 1
        else -> 2
      },
      bgConfigData = buildBgConfig(null).copy(
        isGradient = colorArray.isNotEmpty(),
        gradientOrientation = getBgGradient()?.orientation
          ?: GradientDrawable.Orientation.LEFT_RIGHT,
        gradientColors = colorArray
      ),
      layoutConfigData = ZMInsetConfig.combineLayoutConfigs(
        getMargin(),
        getPadding()
      )
    )
  }

  /** The tag as the kit's tag data (getTagData). */
  suspend fun toTagData(parser: MarkdownParser): MxTagData = getTagData(parser)

  /**
   * Returns null when there is no label. hasBackground is true if any of the three background
   * sources is present.
   */
  suspend fun getLabelData(parser: MarkdownParser): TextData? {
    return label?.toTextData(parser)?.run {
      copy(
        hasBackground = background != null || getBgColor() != null || getBgGradient() != null,
        bgConfigData = buildBackgroundData()
      )
    }
  }

  /**
   * Same as getLabelData, but starts from the label's rich text data rather than its TextData.
   */
  suspend fun getLabelText(parser: MarkdownParser): TextData? {
    return label?.getRichTextData(parser)?.run {
      copy(
        hasBackground = background != null || getBgColor() != null || getBgGradient() != null,
        bgConfigData = buildBackgroundData()
      )
    }
  }

  /**
   * Gives read access to the private border.
   */
  fun getBorder() = border

  /**
   * 0 signals no special objects such as file descriptors in the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Compares all five fields by value, so two configs parsed from the same JSON are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ZMTagConfig) return false

    if (label != other.label) return false
    if (tagSize != other.tagSize) return false
    if (tagType != other.tagType) return false
    if (border != other.border) return false
    if (background != other.background) return false

    return true
  }

  /**
   * Mixes the same five fields in the same order as equals with a factor of 31, counting null as
   * 0, so equal configs hash alike.
   */
  override fun hashCode(): Int {
    var result = label?.hashCode() ?: 0
    result = 31 * result + (tagSize?.hashCode() ?: 0)
    result = 31 * result + (tagType?.hashCode() ?: 0)
    result = 31 * result + (border?.hashCode() ?: 0)
    result = 31 * result + (background?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ZMTagConfig(label=$label, tagSize=$tagSize, tagType=$tagType, border=$border, background=$background)"
  }

  /** The label's text config, under the name the menu's tag rows read. */
  val textConfig: ZMTextConfig?
    get() = label

  /** The background config, under the name the menu's tag rows read. */
  val bgConfig: ZMBgConfig?
    get() = background

  /**
   * Each nested config is preceded by 0 when absent or 1 when present, followed by its own data.
   * The strings go in directly since writeString accepts null. The order must match
   * createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (label == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      label.writeToParcel(parcel, flags)
    }
    parcel.writeString(tagSize)
    parcel.writeString(tagType)
    if (border == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      border.writeToParcel(parcel, flags)
    }
    if (background == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      background.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<ZMTagConfig> {
    /**
     * Kotlin evaluates arguments in the order written, so the reads run in exactly the order
     * writeToParcel wrote them.
     */
    override fun createFromParcel(parcel: Parcel): ZMTagConfig {
      return ZMTagConfig(
        label = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        tagSize = parcel.readString(),
        tagType = parcel.readString(),
        border = if (parcel.readInt() == 0) null else parcelableCreator<ZMBgConfig>().createFromParcel(parcel),
        background = if (parcel.readInt() == 0) null else parcelableCreator<ZMBgConfig>().createFromParcel(parcel)
      )
    }

    /**
     * Gives an array of nulls of the requested size for the Parcelable framework to fill.
     */
    override fun newArray(size: Int): Array<ZMTagConfig?> {
      return arrayOfNulls(size)
    }
  }

}
