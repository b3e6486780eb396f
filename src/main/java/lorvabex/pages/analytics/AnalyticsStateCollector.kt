/*
 * Pushes each emitted AnalyticsState onto the fragment's views: the new list goes to the adapter,
 * then the refresh spinner, toolbar, error toast, and the two header sections are updated from the
 * same state. Every view access goes through the nullable binding, so a state that arrives while
 * there is no binding only updates the adapter and the toast.
 */
package lorvabex.pages.analytics

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.showToast
import lorvabex.pages.analytics.model.AnalyticsState

class AnalyticsStateCollector(
    private val fragment: AnalyticsFragment
) : kotlinx.coroutines.flow.FlowCollector<AnalyticsState> {
    override suspend fun emit(value: AnalyticsState) {
        with(fragment) {
            // The callback given to submitList calls scrollToPosition after the adapter has taken
            // the new list, not straight away.
            adapterLazy.value.submitList(value.uiList) {
                scrollToPosition()
            }
            binding?.refresh?.isRefreshing = value.isLoading
            binding?.toolbar?.title = value.pageTitle
            // The toolbar is hidden when the title is null, empty or only whitespace.
            binding?.toolbar?.isVisible = !value.pageTitle.isNullOrBlank()
            // This runs on every emission, so the error text is passed to showToast each time a
            // state arrives.
            context?.let { showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue()) }
            binding?.headerGroup?.isVisible = value.headerTopContainer != null
            value.headerTopContainer?.let {
                binding?.headerTitle?.bindTextView(it.title)
                binding?.headerRightText?.bindTextView(it.rightButton)
            }
            // These visibility writes must stay above the separator line, which reads them back.
            binding?.bottomCard?.isVisible = value.headerBottomContainer != null
            value.headerBottomContainer?.let {
                binding?.bottomLeftButton?.bindTextView(it.leftButton)
                binding?.bottomTitle?.bindTextView(it.title)
                binding?.bottomSubtitle?.bindTextView(it.subtitle)
                binding?.bottomRightButton?.bindTextView(it.rightButton)
            }
            // The separator is shown whenever either header section is visible
            binding?.separator?.isVisible =
                binding?.headerGroup?.isVisible == true || binding?.bottomCard?.isVisible == true
        }
    }
}
