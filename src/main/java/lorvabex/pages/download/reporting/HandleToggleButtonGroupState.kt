/*
 * Reacts to a tab toggle by recording the clicked tab on the view model and building a new state
 * with toggleButtonGroupState. That new state then goes through insertCustomValueState to refresh
 * the rest of the view, with both steps on Dispatchers.Default.
 */
package lorvabex.pages.download.reporting

import com.application.services.uikit.snippet.ButtonToggleGroupData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleToggleButtonGroupState(
    private val buttonGroup: ButtonToggleGroupData,
    private val viewModel: DownloadReportingViewModel
) {
    suspend fun handle() {
        val clickedButtonData = buttonGroup.selectedButtonData ?: return
        // A click that leaves the button deselected changes nothing.
        if (clickedButtonData.isSelected.not()) {
            return
        }
        // Read once; newResult is built from this snapshot rather than from a later value.
        val result = viewModel.mutableState.value
        viewModel.applyTabSelection(clickedButtonData)
        val newResult = withContext(Dispatchers.Default) {
            toggleButtonGroupState(
                result,
                viewModel.useCases,
                clickedButtonData,
                viewModel.curator,
                viewModel.isReady()
            )
        }

        // refresh the rest of the view
        withContext(Dispatchers.Default) {
            insertCustomValueState(null, newResult, viewModel)
        }
    }
}
