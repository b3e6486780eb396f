/*
 * Applies a radio choice: the view model records it first, then radioSelectionState rebuilds the
 * state on Dispatchers.Default from the current state, use cases, curator and readiness.
 */
package lorvabex.pages.download.reporting

import com.application.services.uikit.snippet.SingleRadioData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class HandleRadioSelectionState(
    private val viewModel: DownloadReportingViewModel,
    private val item: SingleRadioData,
) {
    suspend fun handle() {
        val _model = viewModel.mutableState
        // Called before the update, so the rebuild and isReady() run after the choice is applied.
        viewModel.applyRadioSelection(item)

        _model.update {
            withContext(Dispatchers.Default) {
                radioSelectionState(
                    item,
                    it,
                    viewModel.useCases,
                    viewModel.curator,
                    viewModel.isReady()
                )
            }
        }

    }
}
