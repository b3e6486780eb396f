/*
 * Turns a form element's JSON config into recycler list items: an optional header built from
 * topContainer, then the curated results snippets, all placed in one card container. Gson fills
 * the fields and Parcelize lets the config pass through a Parcel. Building happens inside
 * buildSnippetItems, which reads only these two fields plus its arguments.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormElementInputActionType2Config(

    @Expose
    @SerializedName("top_container")
    val topContainer : TopContainerData? = null,

    @Expose
    @SerializedName("results")
    val results : List<GenericSnippetData?>? = null

) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {

    /**
     * Runs on Dispatchers.Default, so callers must suspend for it. The returned list always holds
     * exactly one CardContainerData, and every header, separator and result row sits inside that
     * card as its children.
     */
    override suspend fun buildSnippetItems(
        curatorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        config: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = withContext(Dispatchers.Default) {

        val itemsList : MutableList<ListItem> = ArrayList()

        val vrScopeA = ArrayList<ListItem>()


        // When topContainer is null, the card holds only the curated results, with no header row
        // and no separator.
        topContainer?.let { containerData ->
            containerData.run {
                vrScopeA.add(
                    TextSnippetType1RvData(
                        title = title?.toTextData(markdownParser),
                        subtitle = subtitle?.toTextData(markdownParser),
                        rightIcon = suffixIcon?.toIconData(),
                        layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding),
                        bgConfigData = buildBgConfigV2(),
                        trackingData = this@FormElementInputActionType2Config.toTrackingData()
                    )
                )

                // The separator is added only when bottomSeparator is set and its conversion
                // returns a value, and it always comes between the header and the results.
                bottomSeparator?.toLineSeparatorData()?.let {
                    vrScopeA.add(it)
                }
            }
        }

        // results goes to the curator as is, so a null or empty list adds no rows of its own here.
        vrScopeA.addAll(snippetCurator.curateSnippets(results))


        // The card reuses this config's background and takes its elevation from a dimension
        // resource read through the app-wide context holder.
        itemsList.add(
            CardContainerData(
                id = config?.snippetId,
                bgConfigData = buildBgConfigV2(),
                childDataList = vrScopeA,
                elevation = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        )

        itemsList.toList()
    }
}
