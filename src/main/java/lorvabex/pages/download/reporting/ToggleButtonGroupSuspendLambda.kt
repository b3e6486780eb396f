/*
 * Produces a state update for a tap in a toggle button group. It marks the tapped button selected,
 * then rebuilds the filter section between the filter start and end markers. The new rows come
 * from uiUseCases.buildFilterUi, fed by the DownloadReportingTabData carried on the tapped button.
 */
package lorvabex.pages.download.reporting

import com.application.services.uikit.snippet.ButtonToggleGroupData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import kotlinx.coroutines.CoroutineScope

internal fun DownloadReportingUseCases.handleToggleButtonGroup(
    clickData: ButtonData,
    state: DownloadReportingState,
    uiUseCases: DownloadReportingUiUseCases,
    isActionButtonEnabled: Boolean
): suspend CoroutineScope.() -> DownloadReportingState = {
        val updatedList = ArrayList(state.uiList)
        var startIdx = -1
        var endIdx = -1
        updatedList.forEachIndexed { index, item ->
            if (item is DummyViewData2) {
                if (item.id == "placeholder_filter_start") startIdx = index
                if (item.id == "placeholder_filter_end") endIdx = index
            }
            // Update button states in the group list
            if (item is ButtonToggleGroupData) {
                // Every ButtonToggleGroupData in the list is rewritten, selecting a button only
                // when its id equals clickData.id, so a group with no matching id ends with none
                // selected.
                val mutableButtons = item.buttons.toMutableList()
                mutableButtons.forEachIndexed { buttonIndex, button ->
                    mutableButtons[buttonIndex] =
                        button.copy(isSelected = button.id == clickData.id)
                }
                updatedList[index] = item.copy(buttons = mutableButtons)
            }
        }
        removeBetween(
            updatedList,
            startIdx,
            endIdx
        )
        val selectedTabData = clickData.extraData as? DownloadReportingTabData
        if (selectedTabData != null) {
            // Without a start marker, or when extraData is not tab data, no filter rows are
            // inserted; null filterData is passed as an empty list.
            if (startIdx >= 0) {
                val filterUI = uiUseCases.buildFilterUi(
                    filterTitle = selectedTabData.filterTitle,
                    allFilterData = selectedTabData.filterData.orEmpty()
                )
                updatedList.addAll(startIdx + 1, filterUI)
            }
        }
        state.copy(
            uiList = updatedList,
            isActionButtonEnabled = isActionButtonEnabled
        )
    }
