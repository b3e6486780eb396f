/*
 * Checks a picked date range against the click action's minimum and maximum day counts, then
 * records the chosen dates both as request values and as display text. A rejected pick only posts
 * a one-shot error to the view model's state and stops. Otherwise each end of the range is
 * formatted into the options map under the action's start or end key, and also into bold-labelled
 * text. The map then replaces viewModel.reportTypeOptions before dateRangeState rebuilds the
 * state.
 */
package lorvabex.pages.download.reporting

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import androidx.core.util.Pair

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.AppContextHolder

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class HandleDateRangeState(
    private val dateRange: Pair<Long, Long>?,
    private val viewModel: DownloadReportingViewModel,
    private val action: SelectDateRangeAction?
) {
    suspend fun handle() {
        val dateData = SpannableStringBuilder()
        // A new map on each call, so it replaces the earlier options entirely; a null dateRange
        // leaves the view model with an empty map.
        val reportTypeOptions = mutableMapOf<String, String>()
        val useCases = viewModel.useCases
        val curator = viewModel.curator
        val result = viewModel.mutableState


        dateRange?.let { selectedRange ->
            // validate date range selection
            val range = TimeUnit.MILLISECONDS.toDays(selectedRange.second - selectedRange.first).toInt() + 1
            var errorMessage: String? = null
            action?.minInterval?.let { interval ->
                if (range < interval) {
                    errorMessage = AppContextHolder.mContext
                        .resources.getString(
                            com.application.services.partner.zmfeaturestats.R.string.cannot_select_less_than_x_days,
                            interval
                        )
                }
            }
            // Checked after the minimum, so if both limits fail, the maximum's message is kept.
            action?.maxInterval?.let { interval ->
                if (range > interval) {
                    errorMessage = AppContextHolder.mContext
                        .resources.getString(
                            com.application.services.partner.zmfeaturestats.R.string.cannot_select_more_than_x_days,
                            interval
                        )
                }
            }
            errorMessage?.takeIf { it.isNotBlank() }?.let { message ->
                result.update {
                    it.copy(errorMessage = OneShotValue(message))
                }
                // A rejected selection leaves the options and the date text unchanged.
                return
            }
        }

        dateRange?.first?.let { startMillis ->
            // update start date field
            Date(startMillis).run {
                // defaultValueLazy formats the value stored under the action's key;
                // defaultStateLazy below formats the text shown.
                val rubyStart = viewModel.defaultValueLazy.value.format(this)
                action?.startDate?.key?.let {
                    reportTypeOptions[it] = rubyStart
                }
                val start = viewModel.defaultStateLazy.value.format(this)
                dateData.apply {
                    val index = length
                    append(AppContextHolder.mContext.resources.getString(R.string.start_date))
                    append(": ")
                    // index marks where the label starts, so only the label and colon are bold;
                    // the date is appended after the span.
                    setSpan(StyleSpan(android.graphics.Typeface.BOLD), index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(start)
                }
            }

        }

        dateRange?.second?.let { endMillis ->
            // update end date field
            Date(endMillis).run {
                val rubyStart = viewModel.defaultValueLazy.value.format(this)
                action?.endDate?.key?.let {
                    reportTypeOptions[it] = rubyStart
                }
                val end = viewModel.defaultStateLazy.value.format(this)
                dateData.apply {
                    append("\n")
                    val index = length
                    append(AppContextHolder.mContext.resources.getString(R.string.end_date))
                    append(": ")
                    setSpan(StyleSpan(android.graphics.Typeface.BOLD), index, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(end)
                }
            }
        }

        // refresh values to be sent with the request
        viewModel.reportTypeOptions = reportTypeOptions

        // update the UI
        result.update {
            // update can rerun this block if the state changed concurrently; the rebuild runs on
            // Dispatchers.Default.
            withContext(Dispatchers.Default) {
                dateRangeState(it, useCases, dateData, curator, viewModel.isReady())
            }
        }
    }
}
