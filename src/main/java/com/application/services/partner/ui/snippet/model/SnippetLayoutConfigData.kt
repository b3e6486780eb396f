/*
 * Holds the layout settings of a snippet, read from JSON through Gson field names, and carries
 * them across Android Parcels. writeToParcel and the CREATOR in the companion must walk the fields
 * in the same order, with a 0/1 flag before the optional nested spacing config. computeCardWidth
 * turns visibleCards into a pixel width for a card, using the screen width taken from
 * AppContextHolder.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SnippetLayoutConfigData(
    @SerializedName("layout_type")
    @Expose
    val layoutType: String? = null,
    @SerializedName("span_count")
    @Expose
    val spanCount: Int = 0,
    @SerializedName("section_count")
    @Expose
    val sectionCount: Int = 0,
    @SerializedName("aspect_ratio")
    @Expose
    val aspectRatio: Float = 0f,
    @SerializedName("snippet_type")
    @Expose
    val snippetType: String? = null,
    @SerializedName("spacing_config")
    @Expose
    val spacingConfigData: SpacingConfigData? = null,
    @SerializedName("visible_cards")
    @Expose
    val visibleCards: Float = 1f,
    @SerializedName("is_expanded")
    @Expose
    val isExpanded: Boolean = false,
    @SerializedName("snippet_id")
    @Expose
    val snippetId:String?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(layoutType)
        parcel.writeInt(spanCount)
        parcel.writeInt(sectionCount)
        parcel.writeFloat(aspectRatio)
        parcel.writeString(snippetType)
        // A leading int flag tells createFromParcel whether a SpacingConfigData payload follows;
        // without it the reader could not tell a missing config from the next field.
        if (spacingConfigData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            spacingConfigData.writeToParcel(parcel, flags)
        }
        parcel.writeFloat(visibleCards)
        // Booleans travel as ints: 1 for true and 0 for false, and any nonzero value reads back as
        // true.
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeString(snippetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SnippetLayoutConfigData> {
            // Arguments are read by position in exactly the write order, so adding or reordering a
            // field means changing both methods together.
            override fun createFromParcel(parcel: Parcel): SnippetLayoutConfigData {
                return SnippetLayoutConfigData(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SpacingConfigData.CREATOR.createFromParcel(parcel),
                    parcel.readFloat(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SnippetLayoutConfigData?> {
                return arrayOfNulls(size)
            }
        }

        // A single visible card fills the parent; otherwise the screen width is shared by the visible cards, less the base spacing.
        @JvmStatic
        fun computeCardWidth(data: SnippetLayoutConfigData): Int {
            val spacing = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            return when {
                // Example: a 1080 px wide screen with visibleCards 2.5 and 16 px spacing gives
                // 1080 / 2.5 - 16 = 416 px. A visibleCards of 0 divides to Infinity, which toInt
                // turns into Int.MAX_VALUE.
                data.visibleCards == 1f -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> ((AppContextHolder.mContext.resources.displayMetrics.widthPixels/data.visibleCards)-spacing).toInt()
            }
        }
    }
}
