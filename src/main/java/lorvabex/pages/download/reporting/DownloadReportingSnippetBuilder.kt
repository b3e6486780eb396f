/*
 * Turns text configs and server snippet payloads for the download reporting screen into list rows,
 * returned as List<Any> in display order. buildFilterSnippets is the widest entry point: it emits
 * a toggle-group row for the filter buttons, then places the tab's rows between two placeholder
 * rows. It fills that span through buildSnippetList, which in turn uses buildHeaderSnippet and
 * buildRadioSnippet. getCurations supplies the renderers for these row types. The builder holds no
 * state besides the markdown parser it is given.
 */
package lorvabex.pages.download.reporting

import android.view.Gravity
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ButtonToggleGroupData as FilterSnippetData
import com.application.services.uikit.snippet.SingleRadioData as RadioButtonSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2 as PlaceholderData
import com.application.services.uikit.snippet.ButtonToggleGroupDelegate
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.SingleRadioDelegate
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Converts download reporting data into UI snippet models.
 */
class DownloadReportingSnippetBuilder(
    private val markdownParser: MarkdownParser
) {

    /**
     * Maps the config's alignment string to a Gravity. Only "center", "top", "bottom" and "right"
     * match, so "left", an unknown value or null all fall to START, and "right" becomes END rather
     * than RIGHT. The config's marginTop is carried into the layout config.
     */
    suspend fun buildAlignedTitle(textConfig: ZMTextConfig): TitleData {
        val renderedTextData = textConfig.toTextData(markdownParser)
        val gravity = when (textConfig.alignment) {
            "center" -> Gravity.CENTER
            "top" -> Gravity.TOP
            "bottom" -> Gravity.BOTTOM
            "right" -> Gravity.END
            else -> Gravity.START
        }
        return TitleData(
            title = renderedTextData.copy(
                layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { it.marginTop = textConfig.marginTop },
                gravity = gravity
            )
        )
    }

    /**
     * Works like buildAlignedTitle, but it keeps the rendered text's own gravity and gives it an
     * empty layout config, so alignment and marginTop are ignored.
     */
    suspend fun buildDefaultTitle(textConfig: ZMTextConfig): TitleData {
        return TitleData(
            title = textConfig.toTextData(markdownParser).copy(layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { })
        )
    }

    companion object {
        const val NONE = 0
    }

    /**
     * The renderers of the rows this builder makes: titles, radio options, the tab toggle group
     * and the placeholders.
     */
    fun getCurations(listener: ItemActionListener): List<ItemViewBinder<*, *>> = listOf(
        TitleVR(listener),
        SingleRadioDelegate(listener),
        ButtonToggleGroupDelegate(listener),
        DummyViewVR(),
        // The report type's placeholder button (its options' sheet), which a picked report type puts in the list.
        ButtonVR(listener)
    )

    /**
     * Rows come in this order: the header (if the config renders), then the radio rows, then the
     * two custom-selection placeholders, which are added even when there are no radio rows.
     */
    suspend fun buildSnippetList(
        downloadReportingConfig: ZMTextConfig?,
        merchantCategorySnippets: List<GenericSnippetData>
    ): List<Any> {
        val snippets = buildList<Any> {
            // title snippet
            buildHeaderSnippet(downloadReportingConfig)?.let { add(it) }

            // radio snippets
            merchantCategorySnippets
                .filter {
                    // Only these two snippet types become radio rows, and the payload is cast to
                    // RadioSnippetType1 for both. A payload of another class yields null from the
                    // safe cast and is dropped by mapNotNull. Example: given three snippets, where
                    // one has another type and one is a radio with a different payload class, only
                    // one radio row results.
                    it.layoutConfig?.snippetType == "radio_snippet_type_1" ||
                    it.layoutConfig?.snippetType == "radio_snippet_type_2"
                }
                .mapNotNull { buildRadioSnippet(it.payload as? RadioSnippetType1) }
                .let { addAll(it) }

            // placeholders for the custom selection section
            add(PlaceholderData("placeholder_custom_selection_start"))
            add(PlaceholderData("placeholder_custom_selection_end"))
        }
        return snippets
    }


    /**
     * Returns null when the config is null or its text data comes back null, so the caller adds no
     * header.
     */
    suspend fun buildHeaderSnippet(downloadReportingConfig: ZMTextConfig?): TitleData? {
        return downloadReportingConfig
            ?.toTextData(markdownParser)
            ?.let {
                TitleData(
                    title = it.copy(layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { })
                )
            }
    }

    /**
     * The title text serves as both the row id and the parsed label, so two options with the same
     * title share an id, and a null title gives a null id. isSelected is true only for an explicit
     * true, never for null. The source payload travels along as extraData.
     */
    suspend fun buildRadioSnippet(it: RadioSnippetType1?): RadioButtonSnippetData? {
        if (it == null) return null
        return RadioButtonSnippetData(
            id = it.title?.value,
            text = markdownParser.parse(it.title?.value, 1),
            isSelected = it.isSelected == true,
            extraData = it,
            layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { }
        )
    }

    /**
     * The toggle group preselects the first button flagged as selected, or none if no button is.
     * The filter placeholders are always added. The tab's rows go between them only when the tab
     * data and its filterData are non-null and filterData is non-empty, with filterTitle used as
     * their header.
     */
    suspend fun buildFilterSnippets(
        filterButtons: ArrayList<ButtonData>,
        downloadReportingTabData: DownloadReportingTabData?
    ): List<Any> {
        val snippets = buildList<Any> {
            // filter header snippet
            val layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { }
            val preSelectedButton = filterButtons.firstOrNull { it.isSelected }
            add(
                FilterSnippetData(
                    null,
                    filterButtons,
                    selectedButtonData = preSelectedButton,
                    layoutConfigData = layoutConfigData
                )
            )

            // add filter tab snippets
            add(PlaceholderData("placeholder_filter_start"))
            downloadReportingTabData
                ?.filterData
                ?.takeIf { it.isNotEmpty() }
                ?.let { snippetList ->
                    buildSnippetList(
                        downloadReportingConfig = downloadReportingTabData.filterTitle,
                        merchantCategorySnippets = snippetList
                    )
                }
                ?.let { addAll(it) }
            add(PlaceholderData("placeholder_filter_end"))
        }
        return snippets
    }
}
