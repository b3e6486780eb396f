/*
 * Builds one HeaderDataType3 list item from a Gson-read header made of a title, a navigation icon,
 * a bottom-separator flag and a progress config, and moves those four fields through a Parcel.
 * buildSnippetItems shifts to Dispatchers.Default and calls toHeaderData. writeToParcel and the
 * Parcel constructor must visit the fields in the same order with the same presence flags, or the
 * later fields are misread.
 */
package com.application.services.partner.ui.snippet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ProgressConfig
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.genericHeader.HeaderDataType3
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * shouldShowBottomSeparator is a nullable Boolean, so a missing key stays distinct from false all
 * the way into the header data.
 */
data class HeaderType3Config(
    @SerializedName("title")
    @Expose
    private val title: ZMTextConfig? = null,
    @SerializedName("navigation_icon")
    @Expose
    private val navigationIcon: IconConfig? = null,
    @SerializedName("should_show_bottom_separator")
    @Expose
    private val shouldShowBottomSeparator: Boolean? = null,
    @SerializedName("progress_config")
    @Expose
    private val progressConfig: ProgressConfig? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetLayoutConfigData: SnippetLayoutConfigData,
        actionCallback: SnippetCurator
    ): List<ListItem> {
        // Always returns a one-element list holding the header, built off the caller's thread.
        return withContext(Dispatchers.Default) {
            buildList {
                add(toHeaderData(markdownParser))
            }
        }
    }

    /**
     * Each present config is converted and each absent one stays null. The separator flag is
     * passed through unchanged, and margin and padding are merged into a single layout config.
     */
    suspend fun toHeaderData(markdownParser: MarkdownParser): HeaderDataType3 {
        return HeaderDataType3(
            title = title?.toTextData(markdownParser),
            navigationIcon = navigationIcon?.toIconData(),
            shouldShowBottomSeparator = shouldShowBottomSeparator,
            progressData = progressConfig?.toProgressData(),
            bgConfigData = buildBgConfig(null),
            layoutConfigData = ZMInsetConfig.combineLayoutConfigs(getMargin(), getPadding())
        )
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ProgressConfig.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Field order here is title, navigation icon, separator, then progress, and it must match the
     * constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (navigationIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            navigationIcon.writeToParcel(parcel, flags)
        }
        // The Boolean takes up to two ints: null writes 0, true writes 1 then 1, and false writes
        // 1 then 0. The constructor reads the second int back as value != 0.
        if (shouldShowBottomSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowBottomSeparator) 1 else 0)
        }
        if (progressConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Progress is read back through ProgressConfig.CREATOR, so its writeToParcel and that
            // creator must agree on layout.
            progressConfig.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means no file descriptors or other special objects are in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances from a Parcel. newArray gives a null-filled
     * array.
     */
    companion object CREATOR : Parcelable.Creator<HeaderType3Config> {
        override fun createFromParcel(parcel: Parcel): HeaderType3Config {
            return HeaderType3Config(parcel)
        }

        override fun newArray(size: Int): Array<HeaderType3Config?> {
            return arrayOfNulls(size)
        }
    }
}
