package lorvabex.fragment

import com.application.services.uikit.customviews.zmfab.FabData
import kotlinx.coroutines.flow.FlowCollector
import com.application.services.partner.statistics.view.PostRunnable

class FabDataCollector(
    private val fragment: ReportingFragment
) : FlowCollector<FabData?> {

    override suspend fun emit(data: FabData?) {
        // Both calls do nothing while the binding is null.
        fragment.binding?.fab?.setFabData(data)
        fragment.binding?.fab?.post(PostRunnable(1, fragment, data))
    }
}
