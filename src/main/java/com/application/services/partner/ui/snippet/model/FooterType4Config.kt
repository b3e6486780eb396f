/*
 * Holds a footer snippet's optional top button group, bottom button and separator flag, read from
 * JSON through the Gson annotations. When the snippet list is built, these become one
 * FooterDataType4 list item. The object also moves through a Parcel by hand: writeToParcel puts
 * each field behind an int presence flag, and CREATOR.createFromParcel reads the same flags back
 * in the same order, so the two must change together.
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
import com.application.services.uikit.utils.genericFooter.FooterDataType4
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class FooterType4Config(
    @Expose
    @SerializedName("top_button")
    private val topButton: HorizontalStateMachineButtons? = null,
    @Expose
    @SerializedName("bottom_button")
    private val bottomButton: ZMButtonConfig? = null,
    @Expose
    @SerializedName("should_show_top_separator")
    private val shouldShowTopSeparator: Boolean? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {
    /**
     * A missing button stays null instead of getting a default, and a null separator flag is
     * passed on as it is, so FooterDataType4 decides what an unset value means.
     */
    fun toFooterData(): FooterDataType4 =
        FooterDataType4(topButton?.toButtonsData(), bottomButton?.toButtonData(), shouldShowTopSeparator)

    /**
     * The result is a list with exactly one item, the footer data. It is built on
     * Dispatchers.Default, and the caller suspends until it is done.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        parser: MarkdownParser,
        data: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        return withContext(Dispatchers.Default) {
            buildList<ListItem> { add(toFooterData()) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is preceded by a 0/1 presence flag
        if (topButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topButton.writeToParcel(parcel, flags)
        }
        if (bottomButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomButton.writeToParcel(parcel, flags)
        }
        if (shouldShowTopSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is written as 1 or 0 after its own presence flag. A present false
            // therefore writes 1 then 0, and null writes a single 0.
            parcel.writeInt(if (shouldShowTopSeparator) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FooterType4Config> {
        override fun createFromParcel(parcel: Parcel): FooterType4Config {
            // Kotlin evaluates arguments left to right, so the reads follow the write order: top
            // button, bottom button, separator. For the separator, the pair 1,1 gives true, 1,0
            // gives false and a lone 0 gives null.
            return FooterType4Config(
                if (parcel.readInt() == 0) null else HorizontalStateMachineButtons.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<FooterType4Config?> {
            return arrayOfNulls(size)
        }
    }
}
