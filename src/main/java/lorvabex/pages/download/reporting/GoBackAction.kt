/*
 * Goes back through the hosting activity, and does nothing when the fragment has no activity.
 */
package lorvabex.pages.download.reporting

class GoBackAction(private val fragment: DownloadReportingFragment) : () -> Unit {

    override operator fun invoke() {
        fragment.activity?.onBackPressed()
    }
}
