/*
 * Describes one snippet read from JSON through Gson's Expose and SerializedName keys, and turns it
 * into a single list row that shows an image, a title, a timed path progress bar and a right icon.
 * Every field is optional, and null fields become null or default parts of the row. The class can
 * also be sent through an Android Parcel. Each of the five fields is written as an int flag,
 * followed by that field's own parcel data when the flag is 1. The Parcel constructor must read
 * the fields in the same order that writeToParcel writes them.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.ColorRangeData
import com.application.services.uikit.customviews.PathProgressData
import com.application.services.uikit.snippet.ImageTextSubtitleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageTextSubtitleProgressData(
    @Expose @SerializedName("left_image")
    private val leftImage: ZMImageConfig?,
    @Expose @SerializedName("title")
    private val title: ZMTextConfig?,
    @Expose @SerializedName("progress_data")
    private val progressData: ProgressData?,
    @Expose @SerializedName("on_expired_subtitle")
    private val onExpiredSubtitle: ZMTextConfig?,
    @Expose @SerializedName("right_icon")
    private val rightIcon: IconConfig?
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {

    /**
     * Reads fields in this order: leftImage, title, progressData, onExpiredSubtitle, rightIcon. A
     * flag of 0 gives null, and any other flag reads the nested object from the next bytes. If
     * this order ever differs from writeToParcel, every later field would read another field's
     * bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else
                parcelableCreator<ZMImageConfig>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else
                parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else
                ProgressData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else
                parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else
                parcelableCreator<IconConfig>().createFromParcel(parcel)
        }
    )

    /**
     * Always returns a list with exactly one item. The three extra parameters besides
     * markdownParser are not used here.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        return listOf(
            ImageTextSubtitleData(
                topPrefixOrLeftImage = leftImage?.toImageData(),
                title = title?.toTextData(markdownParser),
                bottomSuffixOrSubtitle = title?.toTextData(markdownParser),
                pathProgressData = PathProgressData(
                    endTime = progressData?.endTime ?: 0,
                    startTime = progressData?.startTime ?: 0,
                    colorsRanges = progressData?.colorRanges?.map {
                        // Fills in defaults for each range. A null entry, or one with no bounds,
                        // becomes start 0, end 100 and a null color. An entry with start 20 and no
                        // end becomes 20 to 100.
                        ColorRangeData(
                            it?.start ?: 0,
                            it?.end ?: 100,
                            it?.color?.resolveColor()
                        )
                    } ?: emptyList(),
                    progressColor = progressData?.progressColor?.resolveColor(),
                    onExpiredTitle = onExpiredSubtitle?.toTextData(markdownParser),
                    title = progressData?.title?.toTextData(markdownParser)
                ),
                rightIconData = rightIcon?.toIconData(),
                padding = ZMInsetConfig.combineLayoutConfigs(margin, padding)
            )
        )
    }

    /**
     * Writes 0 for a null field, or 1 followed by the field's data. The field order must match the
     * Parcel constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        leftImage.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }

        title.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }

        progressData.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }

        onExpiredSubtitle.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }

        rightIcon.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. newArray returns an array
     * filled with nulls, for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ImageTextSubtitleProgressData> {
        override fun createFromParcel(parcel: Parcel): ImageTextSubtitleProgressData {
            return ImageTextSubtitleProgressData(parcel)
        }

        override fun newArray(size: Int): Array<ImageTextSubtitleProgressData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
