/*
 * Describes a footer snippet with a list of buttons and an optional top separator, read from JSON
 * by Gson. As a SnippetListBuilder it turns itself into exactly one list item, a FooterDataType3
 * built by createFooterData on the Default dispatcher. It is also Parcelable by hand: it writes
 * the button list as a flag, a size and a flag per button, then writes the separator as a nullable
 * Boolean in two ints. CREATOR reads these back in the same order.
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
import com.application.services.uikit.utils.genericFooter.FooterDataType3
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class FooterType3Config(
    @SerializedName("buttons")
    @Expose
    val buttons: List<ZMButtonConfig?>? = null,
    @SerializedName("should_show_top_separator")
    @Expose
    val shouldShowTopSeparator: Boolean? = null
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {

    /**
     * Returns a one-element list holding the footer data, so callers always get exactly one item
     * for this snippet.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = withContext(Dispatchers.Default) {
        buildList {
            add(createFooterData())
        }
    }

    /**
     * Null entries in buttons, and any null returned by toButtonData, are dropped by mapNotNull,
     * while a null buttons list stays null. The separator flag passes through unchanged, including
     * null.
     */
    fun createFooterData() = FooterDataType3(
        buttons = buttons
            ?.mapNotNull { it?.toButtonData() },
        shouldShowTopSeparator = shouldShowTopSeparator
    )

    companion object CREATOR : Parcelable.Creator<FooterType3Config> {
        override fun createFromParcel(parcel: Parcel): FooterType3Config {
            val buttons = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ZMButtonConfig?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel))
                }
                list
            }
            return FooterType3Config(
                buttons,
                parcel.takeUnless { parcel.readInt() == 0 }?.let {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<FooterType3Config?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the size, then a presence flag before each element
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            for (button in buttons) {
                if (button == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    button.writeToParcel(parcel, flags)
                }
            }
        }
        // A Boolean? takes two ints: null writes 0, true writes 1, 1, and false writes 1, 0.
        if (shouldShowTopSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowTopSeparator) 1 else 0)
        }
    }
}
