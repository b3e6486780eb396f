package lorvabex.pages.download.reporting

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.uikit.snippet.SelectionStateBase
import com.application.services.uikit.snippet.SingleRadioData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.utils.toPx as atomicToPx
import kotlinx.coroutines.coroutineScope

// The download screen's state handlers (date range, radio, tab, custom value) rebuild the state
// through the use case lambdas (insertCustomValueSelection, handleRadioSelection,
// handleToggleButtonGroup) in these forms.

/** The builder of a tab's filter rows, as the tab lambda names it. */
typealias DownloadReportingUiUseCases = DownloadReportingSnippetBuilder

/** A tab's filter rows: its title and filter snippets (buildSnippetList). */
suspend fun DownloadReportingSnippetBuilder.buildFilterUi(
    filterTitle: ZMTextConfig?,
    allFilterData: List<GenericSnippetData>,
): List<ListItem> = buildSnippetList(filterTitle, allFilterData).filterIsInstance<ListItem>()

/** [state] with the picked date range ([dateData]) shown as the custom value. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun dateRangeState(
    state: DownloadReportingState,
    useCases: DownloadReportingUseCases,
    dateData: CharSequence,
    curator: DownloadReportingSnippetBuilder,
    isReady: Boolean,
): DownloadReportingState = coroutineScope { useCases.insertCustomValueSelection(dateData, state, isReady)(this) }

/** [state] with [item] selected in its radio group and its custom selection rows. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun radioSelectionState(
    item: SingleRadioData,
    state: DownloadReportingState,
    useCases: DownloadReportingUseCases,
    curator: DownloadReportingSnippetBuilder,
    isReady: Boolean,
): DownloadReportingState = coroutineScope { useCases.handleRadioSelection(item, state, isReady)(this) }

/** [state] with the tab [clickData] selected and its filter rows. */
internal suspend fun toggleButtonGroupState(
    state: DownloadReportingState,
    useCases: DownloadReportingUseCases,
    clickData: ButtonData,
    curator: DownloadReportingSnippetBuilder,
    isReady: Boolean,
): DownloadReportingState = coroutineScope { useCases.handleToggleButtonGroup(clickData, state, curator, isReady)(this) }

/** Posts [state] with [value] as the custom value (a null value clears it). */
internal suspend fun insertCustomValueState(
    value: CharSequence?,
    state: DownloadReportingState,
    viewModel: DownloadReportingViewModel,
) {
    val newState = coroutineScope {
        viewModel.useCases.insertCustomValueSelection(value ?: "", state, viewModel.isReady())(this)
    }
    viewModel.mutableState.value = newState
}

/** [state] with the chosen filter values ([selectedFilterValue]) as the custom value. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun DownloadReportingUseCases.insertCustomValue(
    state: DownloadReportingState,
    selectedFilterValue: CharSequence,
    downloadFilters: DownloadReportingSnippetBuilder,
    dispatcher: Boolean,
): DownloadReportingState = coroutineScope { insertCustomValueSelection(selectedFilterValue, state, dispatcher)(this) }

/** The radio's id (its text when it has none). */
internal val SingleRadioData.id: String
    get() = getId()

/** This radio selected or not ([selectionState] says the same). */
@Suppress("UNUSED_PARAMETER")
internal fun SingleRadioData.copy(isSelected: Boolean, selectionState: SelectionStateBase.SelectionState): SingleRadioData =
    copy(isSelected = isSelected)

/** The placeholder button's icon (before its text). */
internal val ZMButtonConfig.iconConfig: IconConfig?
    get() = prefixIcon

/**
 * The custom selection button: bold when [isFontBold], [iconData] before the text, its text in
 * [linkHours] (a colour value), carrying [extraData].
 */
internal fun ButtonData.copy(
    isFontBold: Boolean,
    isEnabled: Boolean,
    extraData: Any?,
    iconData: IconData?,
    linkHours: Int,
    layoutConfigData: LayoutConfigData,
): ButtonData = copy(
    textFontWeight = if (isFontBold) 600 else textFontWeight,
    isEnabled = isEnabled,
    extraData = extraData,
    startIconData = iconData,
    buttonTextColor = linkHours,
    layoutConfigData = layoutConfigData,
)

/** A title row showing [textData]. */
internal fun TitleData(textData: TextData): TitleData = TitleData(title = textData)

/** The custom value's text ([text1]) in [textColor]. */
internal fun TextData(text1: CharSequence, textColor: Int, layoutConfigData: LayoutConfigData): TextData =
    TextData(text = text1, textColor = textColor, layoutConfigData = layoutConfigData)

/** This many dp in px. */
internal fun Float.toPx(): Int = atomicToPx()
