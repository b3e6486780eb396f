package lorvabex.pages.analytics

import androidx.lifecycle.Observer
import com.application.services.uikit.utils.ClickAction

/**
 * Click actions the analytics view model sends are handled by the screen's click handler.
 */
class ClickActionEventObserver(
    private val fragment: AnalyticsFragment
) : Observer<ClickAction?> {
    override fun onChanged(value: ClickAction?) {
        fragment.tracker.handleClick(value)
    }
}
