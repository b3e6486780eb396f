/*
 * Describes one step item in a snippet. Its fields are filled from JSON through Gson annotations,
 * and it travels between Android components as a Parcelable. getStepItemData turns the nested
 * configs into the UI kit's StepItemData, using the call's arguments and isDisabled to decide the
 * image, padding and clickability. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep, with the same field order and the same presence-flag scheme. Adding a field therefore
 * means changing both methods and the constructor call.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.StepItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StepItemConfig(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("is_disabled")
    @Expose
    private val isDisabled: Boolean? = null,
    @SerializedName("title")
    @Expose
    private val title: ZMTextConfig? = null,
    @SerializedName("top_icon")
    @Expose
    private val topIcon: IconConfig? = null,
    @SerializedName("right_separator")
    @Expose
    private val rightSeparator: SeparatorConfig? = null,
    @SerializedName("left_separator")
    @Expose
    private val leftSeparator: SeparatorConfig? = null,
    @SerializedName("items")
    @Expose
    val items: List<ImageTextSnippetType2ItemConfig?>? = null,
    @SerializedName("header")
    @Expose
    val header: GenericSnippetHeader? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ClickActionData? = null
) : BaseSnippetConfig(), Parcelable {

    /**
     * Builds StepItemData by converting each nested config to its UI form, with the title passed
     * through the optional markdown parser. The single horizontalPadding flag drives two outputs:
     * backgroundImage becomes bottomImage only when it is true, and the same flag is passed on as
     * verticalPadding. A missing isDisabled counts as enabled, so clickable is false only for an
     * explicit true. The config itself is handed along as baseSnippetConfig, and size comes from
     * SpacingConfig for the given index.
     */
    suspend fun getStepItemData(
        horizontalPadding: Boolean,
        parser: MarkdownParser?,
        backgroundImage: ZMImageConfig?,
        index: Int?
    ): StepItemData {
        return StepItemData(
            id = id,
            title = title?.toTextData(parser),
            topIcon = topIcon?.toIconData(),
            bottomImage = if (horizontalPadding) backgroundImage?.toImageData() else null,
            leftSeparator = leftSeparator?.toLineSeparatorData(),
            rightSeparator = rightSeparator?.toLineSeparatorData(),
            size = SpacingConfig.getDimenForIndex(index),
            baseSnippetConfig = this,
            verticalPadding = horizontalPadding,
            clickable = isDisabled != true,
            clickAction = clickAction
        )
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // For example, isDisabled = false writes 1 then 0, while null writes only 0, so the reader
        // must take the flag before the value.
        if (isDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDisabled) 1 else 0)
        }
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (topIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            topIcon.writeToParcel(out, flags)
        }
        if (rightSeparator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rightSeparator.writeToParcel(out, flags)
        }
        if (leftSeparator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            leftSeparator.writeToParcel(out, flags)
        }
        // Lists use two levels of flags: one for the list, then its size, then one per element. So
        // [a, null] writes 1, 2, 1, a's data, 0.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        if (header == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            header.writeToParcel(out, flags)
        }
        if (clickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clickAction.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepItemConfig> = object : Parcelable.Creator<StepItemConfig> {
            override fun createFromParcel(parcel: Parcel): StepItemConfig {
                // Reads must follow the write order in writeToParcel exactly, because a mismatch
                // shifts every later read and gives wrong values or a failure.
                val id = parcel.readString()
                val isDisabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // parcelableCreator fetches the Creator that kotlinx.parcelize associates with the
                // type, while the other fields use their CREATOR directly.
                val title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
                val topIcon = if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel)
                val rightSeparator =
                    if (parcel.readInt() == 0) null else SeparatorConfig.CREATOR.createFromParcel(parcel)
                val leftSeparator =
                    if (parcel.readInt() == 0) null else SeparatorConfig.CREATOR.createFromParcel(parcel)
                val items: ArrayList<ImageTextSnippetType2ItemConfig?>?
                if (parcel.readInt() == 0) {
                    items = null
                } else {
                    // The element count comes before the elements, so the list is presized and
                    // then filled one flag-prefixed entry at a time, keeping null entries in
                    // place.
                    val size = parcel.readInt()
                    items = ArrayList(size)
                    for (i in 0 until size) {
                        items.add(
                            if (parcel.readInt() == 0) null
                            else ImageTextSnippetType2ItemConfig.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                val header =
                    if (parcel.readInt() == 0) null else GenericSnippetHeader.CREATOR.createFromParcel(parcel)
                // The test is written the other way round but still maps a 0 flag to null.
                val clickAction =
                    if (parcel.readInt() != 0) ClickActionData.CREATOR.createFromParcel(parcel) else null
                // The arguments are positional, so they must follow the primary constructor's
                // parameter order.
                return StepItemConfig(
                    id,
                    isDisabled,
                    title,
                    topIcon,
                    rightSeparator,
                    leftSeparator,
                    items,
                    header,
                    clickAction
                )
            }

            // Supplies null-filled typed arrays for unparcelling arrays of this type.
            override fun newArray(size: Int): Array<StepItemConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
