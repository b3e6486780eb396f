/*
 * Turns a header description read through Gson into a single HeaderDataType2 list item, and
 * carries the same five fields across a Parcel. buildSnippetItems switches to Dispatchers.Default
 * and hands off to toHeaderData, which converts each text and icon config and takes layout and
 * background from the BaseSnippetConfig helpers. writeToParcel and the Parcel constructor are a
 * matched pair: they must visit the fields in the same order with the same flags, or every later
 * field is misread.
 */
package com.application.services.partner.ui.snippet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.genericHeader.HeaderDataType2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class HeaderType2Config(
    @SerializedName("title")
    @Expose
    private val title : ZMTextConfig? = null,
    @SerializedName("subtitle1")
    @Expose
    private val subTitle1 : ZMTextConfig? = null,
    @SerializedName("subtitle2")
    @Expose
    private val subTitle2 : ZMTextConfig? = null,
    @SerializedName("icons")
    @Expose
    private val icons : List<IconConfig?>? = null,
    @SerializedName("navigation_icon")
    @Expose
    private val navigationIcon: IconConfig? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    /**
     * Always yields a one-element list holding the header.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetLayoutConfigData: SnippetLayoutConfigData,
        actionCallback: SnippetCurator
    ): List<ListItem> {
        // The conversions that take the markdown parser run on the Default dispatcher, so the
        // caller's thread is not held while they work.
        return withContext(Dispatchers.Default) {
            buildList {
                add(toHeaderData(markdownParser))
            }
        }
    }

    /**
     * Absent configs stay null in the result. In icons a null entry maps to null at the same
     * index, so [a, null] becomes [dataA, null] and positions are kept. Margin and padding are
     * merged into one layout config.
     */
    suspend fun toHeaderData(markdownParser: MarkdownParser): HeaderDataType2 =
        HeaderDataType2(
            title = title?.toTextData(markdownParser),
            subtitle1 = subTitle1?.toTextData(markdownParser),
            subtitle2 = subTitle2?.toTextData(markdownParser),
            icons = icons?.map { it?.toIconData() },
            navigationIcon = navigationIcon?.toIconData(),
            bgConfigData = buildBgConfig(null),
            layoutConfigData = ZMInsetConfig.combineLayoutConfigs(getMargin(), getPadding())
        )

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count is read first so the list can be presized and the loop knows how many
            // flag-plus-payload entries follow.
            val size = parcel.readInt()
            val list = ArrayList<IconConfig?>(size)
            repeat(size) {
                list.add(if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel)
    ) {
    }

    /**
     * Writes title, subtitle1, subtitle2, icons and then the navigation icon, which is the exact
     * order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subTitle1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subTitle1.writeToParcel(parcel, flags)
        }
        if (subTitle2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subTitle2.writeToParcel(parcel, flags)
        }
        if (icons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For icons = [a, null] the sequence is 1, 2, then 1 and a's payload, then 0. The
            // count includes null entries.
            parcel.writeInt(icons.size)
            for (icon in icons) {
                if (icon == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    icon.writeToParcel(parcel, flags)
                }
            }
        }
        if (navigationIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            navigationIcon.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the written data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances. newArray returns a null-filled array for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<HeaderType2Config> {
        override fun createFromParcel(parcel: Parcel): HeaderType2Config {
            return HeaderType2Config(parcel)
        }

        override fun newArray(size: Int): Array<HeaderType2Config?> {
            return arrayOfNulls(size)
        }
    }
}
