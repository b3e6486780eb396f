package lorvabex.fragment

import com.application.services.partner.utils.AppUtils2 as DateFormatUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.analytics.AnalyticsEvent
import java.util.Date

class DateSelectionHandler(
    private val fragment: ReportingFragment
) : Function1<Long?, Unit> {

    override fun invoke(timeInMillis: Long?) {
        // A null selection skips the update and the refetch, but the analytics event below is
        // still sent.
        if (timeInMillis != null) {
            fragment.viewModel?.let {
                // The end date is stored as a formatted string, so the millis value is not kept.
                it.endDate = DateFormatUtils.getDateFormat(null).format(Date(timeInMillis))
            }
            val viewModel = fragment.viewModel
            fragment.fetchReportingData(
                startDate = viewModel?.startDate,
                endDate = viewModel?.endDate,
                reportingId = null,
                filterParams = null,
                selectedFilterItems = viewModel?.selectedFilterItems
            )
        }
        
        AnalyticsEvent(
            "reporting_date_selected",
            arrayOf<String?>(PartnerSettings.getUserId())
        ).send()
    }
}
