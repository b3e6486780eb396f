package lorvabex.pages.download.reporting

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplyFiltersClickListener(private val fragment: DownloadReportingFragment) :
    (View, View) -> Unit {
    /**
     * Both view arguments are ignored; the report is built from the fragment's current deeplink
     * params and selected ids, then launched on Default within the view model scope.
     */
    override operator fun invoke(v: View, view: View) {
        val viewModel = fragment.viewModel
        DownloadReportingFragment.Companion.DownloadReportCoroutine(
            viewModel,
            fragment.deeplinkParams.value,
            fragment.selectedResIds.value
        ).let { viewModel.viewModelScope.launch(Dispatchers.Default){ it.invoke() } }


    }
}
