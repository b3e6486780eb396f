package com.application.services.partner.ui.snippet

import com.application.services.uikit.snippet.FormElementSelectorDelegate
import com.application.services.uikit.snippet.NameVR
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.ImageGridSnippetType1Data
import com.application.services.partner.ui.snippet.model.ImageTextSnippetType2ItemConfig
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.ActionListVR
import com.application.services.uikit.snippet.ActionsRenderer
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.snippet.FiltersRowVR
import com.application.services.uikit.snippet.HorizontalStepperVR
import com.application.services.uikit.snippet.ImageVR
import com.application.services.uikit.snippet.LeftIconTitleSubtitleSnippet
import com.application.services.uikit.snippet.LeftImageTitleSubtitleTagDelegate
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconVR
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.RoundImageTagTextVR
import com.application.services.uikit.snippet.MultiLineTextSwitchSnippetType1VR
import com.application.services.uikit.snippet.SimpleImageSnippet
import com.application.services.uikit.snippet.SnapshotVR
import com.application.services.uikit.snippet.TagTextSnippetType1VR
import com.application.services.uikit.snippet.TextFlowLayoutVR
import com.application.services.uikit.snippet.TextSeparatorVR
import com.application.services.uikit.snippet.TitleSubtitleRightSeparatorVR
import com.application.services.uikit.snippet.HorizontalTextWithWeightDelegate
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.ItemClickListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.ui.viewrenderers.ActionVR
import com.application.services.partner.ui.viewrenderers.PositiveNegativeSnippetVR
import com.application.services.partner.ui.viewrenderers.HorizontalTextButtonSnippetType1VR
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxDelegate
import com.application.services.partner.base.NoOpItemActionListener

open class SnippetCurator(
    open val markdownParser: MarkdownParser,
    private val snippetCuratorHelper: SnippetCuratorHelper
) {

    /** The curation helper of this curator (header rows, default layouts), for the curation helpers of this package. */
    val helper: SnippetCuratorHelper
        get() = snippetCuratorHelper

    /** The markdown parser of this curator, for the curation helpers of this package. */
    internal val textParser: MarkdownParser
        get() = markdownParser

    /** The list items of the given snippets, in order (see curateGenericSnippetsBody). */
    suspend fun curate(items: List<GenericSnippetData?>?): MutableList<ListItem> =
        curateGenericSnippetsBody(items)

    /** The same curation, under the name the multi-line text cards call. */
    suspend fun curateItems(items: List<GenericSnippetData?>?): MutableList<ListItem> = curate(items)

    /** The same curation, in the call form the section builders use (snippetCurator(items)). */
    suspend operator fun invoke(items: List<GenericSnippetData?>?): MutableList<ListItem> = curate(items)

    /** The pills of the More screen, curated like any other snippets. */
    suspend fun processPillData(pills: List<GenericSnippetData?>?): MutableList<ListItem> = curate(pills)

    /** The list items of the given typed snippets, in order (see curateSnippetsBody). */
    @JvmName("curateSnippetData")
    suspend fun curate(items: List<SnippetData?>?): MutableList<ListItem> = curateSnippetsBody(items)

    /** The first list item of one snippet (a page's header or footer); null when it curates to nothing. */
    suspend fun curate(item: GenericSnippetData?): ListItem? = curateGenericSnippetsBody(listOf(item)).firstOrNull()

    suspend fun curateSnippets(snippets: List<SnippetData?>?): MutableList<ListItem> = curateSnippetsBody(snippets)

    @JvmName("curateGenericSnippets")
    suspend fun curateSnippets(snippets: List<GenericSnippetData?>?): MutableList<ListItem> =
        curateGenericSnippetsBody(snippets)

    /**
     * The image-text rows of a step's items (nulls skipped), each on the background that [config]
     * gives it, as the stepper shows the selected step's body.
     */
    suspend fun parseSnippets(
        items: List<ImageTextSnippetType2ItemConfig?>?,
        config: BaseSnippetConfig,
        parser: MarkdownParser,
        helper: SnippetCuratorHelper
    ): List<ListItem> = items.orEmpty().filterNotNull().map {
        it.buildSnippetData(parser, helper.getBgConfigData(it, config, false))
    }

    /**
     * Appends the items of one snippet to output and tells whether it was handled: parseSnippet
     * first, then curate for a typed snippet; a payload that no curator handles adds nothing.
     */
    open suspend fun curateSnippet(
        payload: Any?,
        snippetType: String?,
        output: MutableList<ListItem>,
        data: SnippetLayoutConfigData?,
    ): Boolean = parseSnippet(payload, snippetType, output, data) ||
        (snippetType != null && curate(payload, snippetType, output, data))

    /** The hook for curators that handle their own snippet types by name; the base handles none here. */
    open suspend fun curate(
        item: Any?,
        snippetType: String,
        items: MutableList<ListItem>,
        config: SnippetLayoutConfigData?,
    ): Boolean = false

    /**
     * Curates one snippet into snippets and tells whether it was handled. The base handles the
     * configs that build their own items (SnippetListBuilder); subclasses ask the base first and
     * then handle their own types.
     */
    open suspend fun parseSnippet(
        data: Any?,
        snippetType: String?,
        snippets: MutableList<ListItem>,
        layoutConfigData: SnippetLayoutConfigData?,
    ): Boolean {
        if (data is SnippetListBuilder) {
            snippets.addAll(
                data.buildSnippetItems(snippetCuratorHelper, markdownParser, layoutConfigData ?: SnippetLayoutConfigData(), this)
            )
            return true
        }
        if (data is ImageGridSnippetType1Data) {
            snippets.addAll(ImageGridItemsCoroutine(this, data, layoutConfigData)())
            return true
        }
        return false
    }

    /**
     * The renderers of the items that this curator builds, for the list adapter of the screen;
     * subclasses add the renderers of their own items. Rows of horizontal items and card
     * containers render their children with getHorizontalViewRenderers.
     */
    open fun getViewRenderers(listener: ItemActionListener?): ArrayList<ItemViewBinder<*, *>> {
        val horizontal = getHorizontalViewRenderers(listener)
        return arrayListOf<ItemViewBinder<*, *>>(
            TitleVR(listener),
            ButtonVR(listener),
            SpaceVR(),
            DummyViewVR(),
            LineSeparatorVR(),
            TextSeparatorVR(),
            TitleSubtitleRightSeparatorVR(),
            TwoTextHorizontalVR(listener),
            LeftImageWithTitleAndIconVR(listener),
            LeftImageTitleSubtitleTagDelegate(listener),
            LeftIconTitleSubtitleSnippet(listener),
            TagTextSnippetType1VR(listener),
            SimpleImageSnippet(listener),
            ImageVR(listener),
            TextFlowLayoutVR(listener),
            SnapshotVR(listener),
            HorizontalStepperVR(listener),
            FiltersRowVR(listener),
            ActionListVR(horizontal),
            ActionsRenderer(horizontal, interactionListener = listener),
            PositiveNegativeSnippetVR(listener),
            HorizontalTextButtonSnippetType1VR(listener),
            HorizontalTextWithWeightDelegate(listener),
            TextWithRightRadioViewRenderer(listener),
            TextWithRightCheckboxDelegate(listener ?: NoOpItemActionListener),
            RoundImageTagTextVR(listener),
            FormElementSelectorDelegate(listener),
            NameVR(listener),
        ).apply {
            // Screens that listen to a search bar get its renderer (the search bar rows, SnippetItem).
            if (listener is DateRangeRenderer.DateRangeListener) add(DateRangeRenderer(listener))
            // Screens that listen to switches get the switch rows' renderer (the delivery settings' toggles).
            if (listener is ItemClickListener) add(MultiLineTextSwitchSnippetType1VR(listener))
            // And the switch-with-tag rows' renderer (the outlet status page's switches).
            if (listener is ItemClickListener) add(ActionVR(listener))
        }
    }

    /** The renderers of the items inside horizontal rows and card containers. */
    open fun getHorizontalViewRenderers(listener: ItemActionListener?): ArrayList<ItemViewBinder<*, *>> = arrayListOf<ItemViewBinder<*, *>>(
        TitleVR(listener),
        ButtonVR(listener),
        SpaceVR(),
        LeftImageWithTitleAndIconVR(listener),
        TwoTextHorizontalVR(listener),
        SimpleImageSnippet(listener),
        LineSeparatorVR(),
        HorizontalTextWithWeightDelegate(listener),
        FormElementSelectorDelegate(listener),
        NameVR(listener),
    ).apply {
        // Screens that listen to switches get the switch rows' renderer (the More screen's self delivery card).
        if (listener is ItemClickListener) add(ActionVR(listener))
    }

    /**
     * A null list gives an empty mutable list and null entries are skipped. Items are appended in
     * input order, and one snippet may add zero or more items.
     */
    private suspend fun curateGenericSnippetsBody(genericSnippets: List<GenericSnippetData?>?): MutableList<ListItem> {
        val resultList = mutableListOf<ListItem>()
        if (genericSnippets == null) return resultList
        genericSnippets.asSequence()
            .filterNotNull()
            .forEach {
                // Appends the curated items for this snippet to resultList
                curateSnippet(
                    payload = it.payload,
                    snippetType = it.layoutConfig?.snippetType,
                    output = resultList,
                    data = it.layoutConfig,
                )
            }
        return resultList
    }

    /**
     * Same rules as the generic variant, but no layout config is passed, so curateSnippet receives
     * null for data.
     */
    private suspend fun curateSnippetsBody(snippets: List<SnippetData?>?): MutableList<ListItem> {
        val resultList = mutableListOf<ListItem>()
        if (snippets == null) return resultList
        snippets.forEach {
            it?.let { snippetData ->
                curateSnippet(
                    payload = snippetData.data,
                    snippetType = snippetData.type,
                    output = resultList,
                    data = null,
                )
            }
        }
        return resultList
    }
}
