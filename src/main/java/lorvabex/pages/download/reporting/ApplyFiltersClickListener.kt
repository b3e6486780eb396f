/*
 * Click handler that launches downloadReportCoroutine with the fragment's view model, deeplink
 * parameters and selectedResIds, and ignores both View arguments.
 */
package lorvabex.pages.download.reporting

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplyFiltersClickListener(private val fragment: DownloadReportingFragment) :
    (View, View) -> Unit {
    override operator fun invoke(v: View, view: View) {
        val viewModel = fragment.viewModel
        // as? yields null when deeplinkParams is not a Map, and the key and value types are never
        // checked.
        @Suppress("UNCHECKED_CAST")
        val customParams = fragment.deeplinkParams as? Map<String, String>
        // Because it runs in viewModelScope, clearing the view model cancels the download.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            downloadReportCoroutine(viewModel, customParams, fragment.selectedResIds)
        }


    }
}
