/*
 * Holds a separator's type string, optional color and width as parsed from JSON, and turns them
 * into one of two render models: a SpaceVRModel (color, height, side margin) or a
 * LineSeparatorData (type code, color, insets, background). Both conversions share resolveColor
 * and resolveSpacingResId and read resources through AppContextHolder.mContext, so that context
 * must be set before either is called. The type string alone picks every size and code, and a null
 * or unknown type takes the fallback branch of each mapping. Parcelling writes type, then a
 * flagged color, then a flagged width, and Creator must read them back in that same order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.SearchData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SeparatorConfig(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("color") @Expose val colorConfig: ColorConfig? = null,
    @SerializedName("width") @Expose val separatorWidth: Int? = null
) : BaseSnippetConfig(), Parcelable {
    /**
     * Resolves the separator type to the appropriate dimension resource ID.
     *
     * Mapping:
     * - "line", "line_dashed" → sushi_spacing_base
     * - Other types → sushi_spacing_femto
     *
     */
    fun resolveSpacingResId(): Int {
        // Returns the resource ID, not a pixel size: toSpaceVRModel converts it with
        // getDimensionPixelSize, while the companion's toLineSeparatorData passes the ID on as
        // padding. Note that "thick" and "line_end_to_end" land in the else branch here even
        // though they share the thick height with "line".
        return when (type) {
            "line", "line_dashed" ->
                R.dimen.sushi_spacing_base
            else ->
                R.dimen.sushi_spacing_femto
        }
    }

    fun resolveColor(): Int {
        // colorConfig is a val, so the smart cast lets its own resolveColor be called; otherwise
        // the color comes from the theme of the held context, so the result follows that context's
        // theme.
        return if (colorConfig != null) {
            colorConfig.resolveColor()
        } else {
            AppContextHolder.mContext.resources.getColor(R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme)
        }
    }

    fun toSpaceVRModel(): SpaceVRModel {
        val backgroundColor: Int = resolveColor()
        // "line_dashed" has no branch here, so it gets the nano height while still getting the
        // base side margin; for example, "line_dashed" yields height sushi_spacing_nano and margin
        // sushi_spacing_base.
        val height: Int =
            when (type) {
                "line", "thick", "line_end_to_end" ->
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.separator_thick_height)
                "thin" ->
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.separator_thin_height)
                "thick_v2_16" ->
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                else ->
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            }

        // The same type-driven spacing resource, here resolved to pixels to serve as the margin on
        // both sides.
        val sideMargin = AppContextHolder.mContext.resources.getDimensionPixelSize(resolveSpacingResId())

        return SpaceVRModel(backgroundColor, height, sideMargin)
    }

    /**
     * This separator as line separator data carrying [searchConfig] (the accordion form);
     * [animatePressInteraction] is accepted for the callers' form.
     */
    fun toLineSeparatorData(animatePressInteraction: Boolean = false, searchConfig: SearchData?): LineSeparatorData =
        toLineSeparatorData(searchData = searchConfig)

    /** This separator as line separator data with the default spacing. */
    fun buildSeparatorData(): LineSeparatorData = toLineSeparatorData()

    /** This separator as line separator data (see the companion's toLineSeparatorData). */
    fun toLineSeparatorData(
        withBackground: Boolean? = null,
        withSpacing: Int? = 1,
        searchData: SearchData? = null
    ): LineSeparatorData = Companion.toLineSeparatorData(this, withBackground, withSpacing, searchData)

    /**
     * Holds the creator the platform uses to rebuild instances from a Parcel, plus the static
     * conversion that the instance toLineSeparatorData overloads delegate to.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeparatorConfig> = Creator()

        // Maps the type to a numeric code ("thin" and unknown types both give 0), then builds
        // insets from the inherited margin and padding. Only withSpacing == 0 keeps the combined
        // insets as they are; null and the default 1 both override the horizontal padding. Only
        // withBackground == true builds a background; null or false gives an empty BgConfigData.
        fun toLineSeparatorData(
            data: SeparatorConfig,
            withBackground: Boolean? = null,
            withSpacing: Int? = 1,
            searchData: SearchData? = null
        ): LineSeparatorData {
            // Separator type codes passed on to LineSeparatorData
            val separatorType =
                when (data.type) {
                    "line", "thick", "line_end_to_end" ->
                        1
                    "line_dashed" ->
                        5
                    "thick_v2_16" ->
                        8
                    "thin" ->
                        0
                    else ->
                        0
                }
            val separatorColor: Int = data.resolveColor()
            // margin and padding are not constructor fields, so they are not among the values
            // written to the parcel.
            val margin: ZMInsetConfig? = data.margin
            val padding: ZMInsetConfig? = data.padding
            val layoutConfigData =
                if (withSpacing == 0) {
                    ZMInsetConfig.combineLayoutConfigs(margin, padding)
                } else {
                    // When padding is null, each side takes the type's spacing resource instead;
                    // for example, type "line" with no padding gives paddingStart = paddingEnd =
                    // R.dimen.sushi_spacing_base.
                    ZMInsetConfig.combineLayoutConfigs(margin, padding).copy(
                        paddingStart =
                        padding?.run {
                            SpacingConfig.getDimenForIndex(start)
                        } ?: data.resolveSpacingResId(),
                        paddingEnd =
                        padding?.run {
                            SpacingConfig.getDimenForIndex(end)
                        } ?: data.resolveSpacingResId()
                    )
                }.apply {
                    // Runs on the result of either branch; a null separatorWidth leaves the width
                    // that combineLayoutConfigs produced.
                    data.separatorWidth?.let { this.width = it }
                }
            val bgConfigData = if (withBackground == true) data.buildBgConfig(null) else BgConfigData()
            return LineSeparatorData(
                separatorType = separatorType,
                separatorColor = separatorColor,
                layoutConfigData = layoutConfigData,
                bgConfigData = bgConfigData,
                searchData = searchData
            )
        }

        // The mappings above compare against string literals, not these constants, so renaming a
        // value here does not change any branch.
        const val TYPE_THIN = "thin"
        const val TYPE_LINE = "line"
        const val TYPE_LINE_DASHED = "line_dashed"
        const val TYPE_LINE_END_TO_END = "line_end_to_end"
        const val TYPE_THICK = "thick"
        const val TYPE_THICK_V2_16 = "thick_v2_16"
    }

    override fun describeContents() = 0

    /**
     * Each nullable value is preceded by an int flag, 0 for null and 1 for present, because
     * writeInt cannot carry null; writeString carries a null type by itself.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        writeString(type)
        if (colorConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            colorConfig.writeToParcel(this, flags)
        }
        if (separatorWidth == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(separatorWidth)
        }
    }

    class Creator : Parcelable.Creator<SeparatorConfig> {
        /**
         * Kotlin evaluates the arguments left to right, so each flag is read just before its
         * value, matching the write order; the width branch reads its flag and then the int.
         */
        override fun createFromParcel(parcel: Parcel): SeparatorConfig {
            return SeparatorConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SeparatorConfig?> {
            return arrayOfNulls(size)
        }
    }
}
