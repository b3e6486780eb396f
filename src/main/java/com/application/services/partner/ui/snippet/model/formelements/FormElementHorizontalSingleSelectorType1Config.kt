/*
 * Builds the list items for a horizontal single-selector form element. The items are bracketed by
 * two DummyViewData2 markers that share the id from getId(). Between the markers come an optional
 * top-container header with a separator, the primary selector's snippets, and the bottom items
 * added by the helper. All of this runs on the Default dispatcher.
 */
package com.application.services.partner.ui.snippet.model.formelements

import android.os.Parcelable
import androidx.annotation.Keep
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FormElementHorizontalSingleSelectorType1Config(
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainerData? = null,
    @Expose
    @SerializedName("primary_selector")
    val primarySelector: FormElementHorizontalSingleSelectorType1PrimarySelectorConfig? = null
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {

    /**
     * Items are added in a fixed order: the opening marker, the header and separator only when
     * topContainer is set, the selector items only when collectSnippetVR returns a non-null list,
     * the bottom items, and then the closing marker.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = withContext(Dispatchers.Default) {
        val items: MutableList<ListItem> = mutableListOf()
        items.add(DummyViewData2(getId().nullToEmpty()))
        if (topContainer != null) {
            addTopContainerItems(snippetCuratorHelper, topContainer, markdownParser, items)
        }
        primarySelector?.let {
            it.collectSnippetVR(
                snippetCuratorHelper,
                this@FormElementHorizontalSingleSelectorType1Config,
                markdownParser
            )?.let { formElementSingleSelectorSnippet ->
                items.addAll(formElementSingleSelectorSnippet)
            }
        }
        snippetCuratorHelper.addBottomItems(items, this@FormElementHorizontalSingleSelectorType1Config)
        // This marker uses the same id as the first one, so together they bound this element's
        // block in the list.
        items.add(DummyViewData2(getId().nullToEmpty()))
        items.toList()
    }

    /**
     * Uses the top container title's value, or the primary selector's info banner value when the
     * title value is absent. Returns null when neither is set.
     */
    fun getId(): String? {
        return this.topContainer?.title?.value ?: (this.primarySelector?.infoBanner?.value)
    }

    private suspend fun addTopContainerItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        topContainer: TopContainerData,
        markdownParser: MarkdownParser,
        items: MutableList<ListItem>
    ) {
        // One background value is computed and applied to both the header and the separator, so
        // the two items render with matching backgrounds.
        val bgPair = snippetCuratorHelper.getBgConfigData(topContainer, this, false)
        // The cast requires getTopContainerData to return a LeftImageWithTitleAndIconData here.
        // Any other type throws ClassCastException.
        items.add(
            snippetCuratorHelper.getTopContainerData(
                topContainer,
                markdownParser,
                false
            ).apply {
                (this as LeftImageWithTitleAndIconData).bgConfigData = bgPair
            }
        )
        items.add(
            snippetCuratorHelper.getLineSeparatorData().apply {
                // The separator receives bgPair.copy() rather than the same instance the header
                // holds.
                bgConfigData = bgPair.copy()
            }
        )
    }


}
