/*
 * Turns a Gson-parsed, parcelable line-graph snippet model into list items for display.
 * buildSnippetItems runs on the Default dispatcher and returns one CardContainerData. Its title
 * comes from the top container and its rows from LineGraphSnippetType3ItemsCoroutine, which gets
 * this whole object with the helper and parser. Padding and the fallback colour are read through
 * AppContextHolder.mContext, so that context must be set before building.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineGraphSnippetType3Data(

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorConfig?,

    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData?,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData?,

    @SerializedName("items")
    @Expose
    val items: List<LineGraphSnippetType3ItemData?>?

) : Parcelable, SnippetListBuilder {

    /**
     * Always yields a one-element list, even when items is null or empty; a null top container or
     * title just gives the card a null title.
     */
    override suspend fun buildSnippetItems(
        curatorHelper: SnippetCuratorHelper,
        parser: MarkdownParser,
        containerLayoutConfig: SnippetLayoutConfigData,
        curator: SnippetCurator
    ): List<ListItem> = withContext(Dispatchers.Default) {

        buildList<ListItem> {
            // containerPadding is resolved to pixels here, while cornerRadius is passed as a
            // dimension resource id for the receiver to resolve.
            add(
                CardContainerData(
                    title = topContainerData?.title?.value,
                    items = withContext(Dispatchers.Default) {
                        // Evaluated before CardContainerData is constructed, so the card exists
                        // only once the whole item list is built.
                        LineGraphSnippetType3ItemsCoroutine(this@LineGraphSnippetType3Data, curatorHelper, parser).invoke()
                    },
                    containerPadding = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    bgConfigData = BgConfigData(
                        // Falls back to the primary color when no background color is configured
                        bckColor = bgColor?.resolveColor()
                            ?: AppContextHolder.mContext.resources.getColor(R.color.colorPrimary, AppContextHolder.mContext.theme),
                        cornerRadius = R.dimen.sushi_spacing_macro
                    ),
                    containerLayoutConfig = curatorHelper.getDefaultLayoutConfig()
                )
            )
        }
    }

    /**
     * Spells out the same format a data class would generate, listing all four properties.
     */
    override fun toString(): String {
        return "LineGraphSnippetType3Data(bgColor=$bgColor, topContainerData=$topContainerData, bottomContainerData=$bottomContainerData, items=$items)"
    }

    companion object
}
