/*
 * Waits 500 ms, then scrolls the list to position. The binding is read after the delay, so no
 * scroll happens if it has gone.
 */
package lorvabex.pages.analytics

import com.application.services.partner.utils.ListUtils2
import kotlinx.coroutines.delay

class ScrollToPositionCoroutine(
    private val fragment: AnalyticsFragment,
    private val position: Int
) {
    suspend operator fun invoke() {
        delay(500)
        fragment.binding?.list?.let { ListUtils2.scrollListTo(it, position) }
    }
}
