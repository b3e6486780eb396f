package lorvabex.pages.download.reporting

import androidx.lifecycle.Observer
import com.application.services.uikit.utils.ClickAction

/**
 * Click actions the download reporting view model sends are handled by the screen's interaction
 * helper.
 */
class ClickActionEventHandler(
    private val fragment: DownloadReportingFragment
) : Observer<ClickAction?> {
    override fun onChanged(value: ClickAction?) {
        fragment.interactionHelper.handleClick(value)
    }
}
