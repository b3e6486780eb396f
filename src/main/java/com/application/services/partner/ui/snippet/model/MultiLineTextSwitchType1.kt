/*
 * Holds a list of switch rows and turns each non-null row into a
 * MultiLineTextSwitchSnippetType1Data list item, converting every row field through its matching
 * conversion. Parcelling writes type as a nullable string, then the items list as a presence flag,
 * a count and a null flag per row, and Creator reads them back in that order.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.MultiLineTextSwitchSnippetType1Data
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * type is carried through parcelling but is not read by buildSnippetItems.
 */
data class MultiLineTextSwitchType1(
    @SerializedName(value = "type") @Expose val type: String? = null,
    @SerializedName(
        value = "items"
    ) @Expose val items: List<MultiLineTextSwitchType1Items?>? = null,
) : Parcelable, SnippetListBuilder {
    /** One switch row per item (null items skipped); a row's click action is its item's (the setting's deeplink). */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = items.orEmpty().filterNotNull().map {
        // A missing field in a row becomes null in the snippet data instead of failing; rows keep
        // their order, minus the null ones.
        MultiLineTextSwitchSnippetType1Data(
            startIconData = it.leftIcon?.toIconData(),
            endIconData = it.rightIcon?.toIconData(),
            titleData = it.title?.toTextData(markdownParser),
            subtitleData = it.subtitle?.toTextData(markdownParser),
            switchData = it.switch?.toSwitchData(),
            bottomTagData = it.bottomTag?.toTagData(markdownParser),
            clickAction = it.clickAction,
        )
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * writeString accepts null, so type needs no separate flag and is read back with readString
     * first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // The list is written as 1, its size, then 0 or 1 plus the row for each entry; a null list
        // is a single 0.
        items?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<MultiLineTextSwitchType1> {
        override fun createFromParcel(source: Parcel) =
            MultiLineTextSwitchType1(
                source.readString(),
                if (0 != source.readInt()) {
                    // The size read here drives exactly that many flag reads, so it must match
                    // what writeToParcel wrote or every later read shifts.
                    source.readInt().let {
                        val list = ArrayList<MultiLineTextSwitchType1Items?>(it)
                        // Each flag chooses between null and a row rebuilt by
                        // MultiLineTextSwitchType1Items.CREATOR, keeping null rows at their
                        // positions.
                        repeat(it) { run { list.add(if (0 == source.readInt()) null else MultiLineTextSwitchType1Items.CREATOR.createFromParcel(source)) } }
                        list
                    }
                } else {
                    null
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<MultiLineTextSwitchType1?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiLineTextSwitchType1> = Creator()
    }
}
