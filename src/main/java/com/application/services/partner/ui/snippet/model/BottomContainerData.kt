/*
 * Holds a snippet's bottom container (title, subtitle, buttons, left text, icons, image, click
 * action and description), read by Gson and written to and read from a Parcel by hand.
 * writeToParcel and the CREATOR must keep the same field order, because each nullable part is a
 * presence flag followed by its own data. toTitleData turns the container into the UI kit's
 * TitleData, taking spacing and a fallback color from the app-wide context and margin, padding and
 * background color from BaseSnippetConfig. Equality, hashing and toString are written out by hand
 * over the nine constructor values.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.google.android.play.core.splitinstall.l0
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BottomContainerData(
  @Expose
  @SerializedName("title")
  val title: ZMTextConfig? = null,

  @Expose
  @SerializedName("subtitle")
  val subtitle: ZMTextConfig? = null,

  @Expose
  @SerializedName("right_button")
  val rightButton: ZMTextConfig? = null,

  @Expose
  @SerializedName("left_button")
  val leftButton: ZMTextConfig? = null,

  @Expose
  @SerializedName("left_text")
  val leftText: ZMTextConfig? = null,

  @Expose
  @SerializedName("suffix_icon")
  val suffixIcon: IconConfig? = null,

  @Expose
  @SerializedName("prefix_icon")
  val prefixIcon: IconConfig? = null,

  @Expose
  @SerializedName("clickAction", alternate = ["click_action"])
  val clickAction: ClickActionData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImage: ZMImageConfig?=null,
) : BaseSnippetConfig(), Parcelable {

  /** The parts under the names the reviews sticky header binds them by. */
  val titleConfig: ZMTextConfig?
    get() = title
  val subtitleConfig: ZMTextConfig?
    get() = subtitle
  val actionButtonConfig: ZMTextConfig?
    get() = rightButton
  val startIconConfig: IconConfig?
    get() = prefixIcon

  /** The line under the title and subtitle (the analytics header's description). */
  @Expose
  @SerializedName("description")
  var description: ZMTextConfig? = null
    /**
     * The setter is private, so outside Gson's reflective fill only the CREATOR assigns this
     * value, which it can reach from the companion object.
     */
    private set

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each part is written as 0 when null, or as 1 followed by that part's own parcel data.
   * Description goes last because createFromParcel reads it only after the constructor has run, so
   * a new field needs the same position in both methods.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      title.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }

      subtitle.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }

      rightButton.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }

      leftButton.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }

      leftText.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }

      suffixIcon.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }

      prefixIcon.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }

      clickAction.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }

        leftImage.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }

      description.let {
        if (it == null) writeInt(0)
        else writeInt(1).let { _ -> it.writeToParcel(parcel, flags) }
      }
    }
  }

  /**
   * Runs the title through the markdown parser, restyles it, and wraps it with the prefix icon,
   * click action, background and layout settings. With no title, the title data is null but the
   * rest is still filled in.
   */
  suspend fun toTitleData(markdownParser: MarkdownParser): TitleData {
    val containerSpacing =
      AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
    val stackSpacing =
      AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
    val titleTextData = title?.toTextData(markdownParser)?.run {
      // A non-blank suffix icon code is appended after one space, so the title "Reviews" with code
      // "X" shows as "Reviews X". Gravity falls back to centered, the title's own click action
      // wins over the container's, and alpha touch is on whenever either action exists.
      val rightDetailText = this@BottomContainerData.suffixIcon?.buildSpannableCode()
      copy(text = l0.spannableOf(text).apply { if (rightDetailText.isNullOrBlank().not()) append(" ").append( rightDetailText!!) }, gravity = gravity ?: Gravity.CENTER, isAlphaTouch = (title.clickAction ?: this@BottomContainerData.clickAction) != null, clickAction = title.clickAction ?: this@BottomContainerData.clickAction)
    }
    // extraData and clickAction both receive the same resolved action.
    return TitleData(
      title = titleTextData,
      extraData = title?.clickAction ?: clickAction,
      startIconFontData = prefixIcon?.toIconData(),
      clickAction = title?.clickAction ?: clickAction
    ).apply {
      // The background color falls back to colorPrimary from the current theme when bgColor is
      // null or resolves to null. The first four radii take the femto spacing and the last four
      // take the macro spacing.
      bgConfigData = BgConfigData(
        bckColor = this@BottomContainerData.bgColor?.resolveColor()
          ?: AppContextHolder.mContext.resources.getColor(
            R.color.colorPrimary,
            AppContextHolder.mContext.theme
          ),
        cornerRadii = listOf(
          stackSpacing,
          stackSpacing,
          stackSpacing,
          stackSpacing,
          containerSpacing,
          containerSpacing,
          containerSpacing,
          containerSpacing
        )
      )
      // The base padding preset is used only when both margin and padding are null. If either one
      // is set, the two are combined, and one of them may still be null.
      layoutConfigData = ((if (this@BottomContainerData.margin == null && this@BottomContainerData.padding == null) LayoutConfigData.Presets.createBasePaddings()
      else ZMInsetConfig.combineLayoutConfigs(this@BottomContainerData.margin, this@BottomContainerData.padding)))
    }
  }

  /**
   * Compares the nine constructor values in turn. Description and the inherited base settings take
   * no part.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BottomContainerData) return false

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (rightButton != other.rightButton) return false
    if (leftButton != other.leftButton) return false
    if (leftText != other.leftText) return false
    if (suffixIcon != other.suffixIcon) return false
    if (prefixIcon != other.prefixIcon) return false
    if (clickAction != other.clickAction) return false
    if (leftImage != other.leftImage) return false

    return true
  }

  /**
   * Folds the same nine values as equals with the multiplier 31, counting a null as 0, so equal
   * objects get equal hashes.
   */
  override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + (rightButton?.hashCode() ?: 0)
    result = 31 * result + (leftButton?.hashCode() ?: 0)
    result = 31 * result + (leftText?.hashCode() ?: 0)
    result = 31 * result + (suffixIcon?.hashCode() ?: 0)
    result = 31 * result + (prefixIcon?.hashCode() ?: 0)
    result = 31 * result + (clickAction?.hashCode() ?: 0)
    result = 31 * result + (leftImage?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "BottomContainerData(title=$title, subtitle=$subtitle, rightButton=$rightButton, leftButton=$leftButton, leftText=$leftText, suffixIcon=$suffixIcon, prefixIcon=$prefixIcon, clickAction=$clickAction, leftImage=$leftImage)"
  }

  /**
   * Naming the companion CREATOR makes it compile to the static CREATOR field that Parcel lookups
   * require.
   */
  companion object CREATOR : Parcelable.Creator<BottomContainerData> {
    override fun createFromParcel(parcel: Parcel): BottomContainerData {
      // Reads follow the write order: five text configs, suffix icon, prefix icon, click action,
      // image, then description.
      return BottomContainerData(
        if (parcel.readInt() == 0) null
        else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),

        if (parcel.readInt() == 0) null
        else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),

        if (parcel.readInt() == 0) null
        else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),

        if (parcel.readInt() == 0) null
        else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),

        if (parcel.readInt() == 0) null
        else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),

        if (parcel.readInt() == 0) null
        else parcelableCreator<IconConfig>().createFromParcel(parcel),

        if (parcel.readInt() == 0) null
        else parcelableCreator<IconConfig>().createFromParcel(parcel),

        if (parcel.readInt() == 0) null
        else ClickActionData.CREATOR.createFromParcel(parcel),

              if (parcel.readInt() == 0) null
      else parcelableCreator<ZMImageConfig>().createFromParcel(parcel)
      ).apply {
        // Description is read here because it is not a constructor parameter and was written last.
        description = if (parcel.readInt() == 0) null
        else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
      }
    }

    override fun newArray(size: Int): Array<BottomContainerData?> {
      return arrayOfNulls(size)
    }
  }



}
