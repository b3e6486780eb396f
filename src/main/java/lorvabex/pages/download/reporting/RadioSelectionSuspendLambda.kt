/*
 * Produces a state update for a single-select radio tap. Within the tapped option's group it
 * selects the tapped radio and clears the others, then rebuilds a custom selection area between
 * two placeholder markers. The returned suspend lambda works on a copy of state.uiList and returns
 * state.copy with it, leaving the input list as it was. When the tapped option carries a
 * placeholder button, it injects that button plus the value start and end markers that
 * insertCustomValueSelection later looks for.
 */
package lorvabex.pages.download.reporting

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.uikit.snippet.SelectionStateBase
import com.application.services.uikit.snippet.SingleRadioData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope

/**
 * Handles single-select radio logic and injects the custom selection items between placeholder markers.
 */
internal fun DownloadReportingUseCases.handleRadioSelection(
    selectedSnippet: SingleRadioData,
    state: DownloadReportingState,
    isActionButtonEnabled: Boolean
): suspend CoroutineScope.() -> DownloadReportingState = lambda@{
    // Tapping a radio that is already selected returns the original state, so
    // isActionButtonEnabled is not applied in that case.
    if (selectedSnippet.isSelected) return@lambda state
    val targetData = selectedSnippet.extraData as? RadioSnippetType1
    val targetTextId = targetData?.identity?.id
    // 1. Clone and Toggle UI Selection
    val updatedList = state.uiList.toMutableList()
    var placeholderStartIdx = -1
    var placeholderEndIdx = -1
    updatedList.forEachIndexed { index, item ->
        if (item is SingleRadioData) {
            val itemData = item.extraData as? RadioSnippetType1
            val itemTextId = itemData?.identity?.id
            // Radios are grouped by the identity id of their RadioSnippetType1 extra data; the
            // nullable equals treats two null ids as equal, so radios lacking that data all fall
            // into one group.
            if (itemTextId.equals(targetTextId)) {
                if (item.id == selectedSnippet.id) {
                    if (!item.isSelected)
                        updatedList[index] = item.copy(
                            isSelected = true,
                            selectionState = SelectionStateBase.SelectionState(true)
                        )
                    return@forEachIndexed
                }
                // For example, with A selected and B tapped in the same group, A is copied as
                // unselected and B as selected; radios in other groups keep their state.
                if (item.isSelected)
                    updatedList[index] = item.copy(
                        isSelected = false,
                        selectionState = SelectionStateBase.SelectionState(false)
                    )
            }
        }
        if (item is DummyViewData2) {
            when (item.id) {
                "placeholder_custom_selection_start" -> placeholderStartIdx = index
                "placeholder_custom_selection_end" -> placeholderEndIdx = index
            }
        }
    }
    // 2. CLEANUP: Remove previously injected content
    removeBetween(
        updatedList,
        placeholderStartIdx,
        placeholderEndIdx
    )
    // 3. INJECTION: Handle Custom Selection Logic
    val selectedPlaceholder = targetData?.placeholderButton
    // Injection needs both a placeholder button on the tapped option and a found start marker;
    // otherwise only the selection change and the removeBetween call apply.
    if (selectedPlaceholder != null && placeholderStartIdx >= 0) {
        val customItems = mutableListOf<ListItem>()
        // A. Custom selection button
        customItems.add(
            selectedPlaceholder.buttonData.copy(
                isFontBold = true,
                isEnabled = true,
                extraData = selectedSnippet.extraData,
                iconData = selectedPlaceholder.iconConfig?.iconData,
                linkHours = AppContextHolder.mContext.resources.getColor(
                    R.color.colorTertiary,
                    AppContextHolder.mContext.theme
                ),
                layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { it.marginTop = R.dimen.sushi_spacing_mini },
            )
        )
        // B. Insert the Double Placeholders (Start and End)
        // They act as the "Marker" for the field position
        customItems.add(DummyViewData2("placeholder_custom_selection_value_start"))
        // Added after the button, so the order right after the start marker is button, value
        // start, value end.
        customItems.add(DummyViewData2("placeholder_custom_selection_value_end"))
        // 4. APPLY ALL CHANGES
        updatedList.addAll(placeholderStartIdx + 1, customItems)
    }
    // 5. State Update
    state.copy(
        uiList = updatedList,
        isActionButtonEnabled = isActionButtonEnabled
    )
}
