/*
 * Holds a Gson-deserialised tag-and-text snippet config with an optional tag, title, subtitle,
 * right icon and click action, and turns it into a single TagTextItemData for a list.
 * buildSnippetItems converts each present part through the markdown parser and also reads the
 * margin, padding and search config from the base class. The Parcelable methods write and read the
 * five fields in one fixed order. Each field is preceded by a presence flag, so writeToParcel and
 * createFromParcel must change together.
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
import com.application.services.uikit.snippet.TagTextItemData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TagTextSnippetType1Config(
    @SerializedName("tag")
    @Expose
    private val tag: ZMTagConfig?,
    @SerializedName("title")
    @Expose
    private val title: ZMTextConfig?,
    @SerializedName("subtitle")
    @Expose
    private val subtitle: ZMTextConfig?,
    @SerializedName("right_icon")
    @Expose
    private val rightIcon: IconConfig?,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ClickActionData? = null
) : BaseSnippetConfig(), SnippetListBuilder {

    override suspend fun buildSnippetItems(
        curatorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutParams: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        // The result is always a one-element list. Absent parts stay null in the item, and the
        // layout config comes from combining margin and padding.
        return listOf(
            TagTextItemData(
                tag = tag?.getTagData(markdownParser),
                title = title?.toTextData(markdownParser),
                subtitle = subtitle?.toTextData(markdownParser),
                // The icon falls back to the snippet's click action when it has none of its own
                icon = rightIcon?.let {
                    // copy keeps the rest of the converted icon data and replaces only its click
                    // action. If neither the icon nor the snippet has a click action, the icon
                    // gets null.
                    it.toIconData().copy(
                        clickAction = it.clickAction ?: clickAction
                    )
                },
                background = buildBgConfigV2(null),
                layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding),
                clickAction = clickAction,
                searchData = searchConfig?.toSearchData()
            )
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as an int flag followed by its payload only when the flag is 1. For
     * example, a config with only a title writes 0, 1, the title payload, 0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (tag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tag.writeToParcel(out, flags)
        }
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (subtitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle.writeToParcel(out, flags)
        }
        if (rightIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rightIcon.writeToParcel(out, flags)
        }
        if (clickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clickAction.writeToParcel(out, flags)
        }
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them (tag, title, subtitle, icon,
     * click action). Any flag other than 0 is treated as present.
     */
    companion object CREATOR : Parcelable.Creator<TagTextSnippetType1Config> {
        override fun createFromParcel(parcel: Parcel): TagTextSnippetType1Config {
            return TagTextSnippetType1Config(
                tag = if (parcel.readInt() == 0) null else ZMTagConfig.CREATOR.createFromParcel(parcel),
                title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                subtitle = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                rightIcon = if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                clickAction = if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TagTextSnippetType1Config?> = arrayOfNulls(size)
    }

    /**
     * Equality covers only the five constructor fields, compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagTextSnippetType1Config) return false

        if (tag != other.tag) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rightIcon != other.rightIcon) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Combines the five field hashes with the usual multiply-by-31 scheme, with a null field
     * counting as 0. A config with every field null therefore hashes to 0, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = tag?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TagTextSnippetType1Config(tag=$tag, title=$title, subtitle=$subtitle, rightIcon=$rightIcon, clickAction=$clickAction)"
    }
}
