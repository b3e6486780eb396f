/*
 * Builds a label from the display map's values and stores the state returned by insertCustomValue
 * as the view model's new state.
 */
package lorvabex.pages.download.reporting

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun ValueSelectionDisplayMapAction(
    viewModel: DownloadReportingViewModel,
    displayMap: Map<String, String>
) {
    // update may run this block more than once if another writer changes the state in the
    // meantime, so the label is rebuilt and insertCustomValue is called again on each retry.
    viewModel.mutableState.update {
        val useCases = viewModel.useCases
        val curator = viewModel.curator
        val isReady = viewModel.isReady()
        // Bold "selected:" label followed by the chosen values
        val selectedFilterValue = SpannableStringBuilder().apply {
            val selectedSpan = StyleSpan(Typeface.BOLD)
            // start is 0 on the new builder, so for values A and B the text is the label, ": ",
            // then "A, B", and only the label with its ": " is bold.
            var start = length
            append(AppContextHolder.mContext.resources.getString(R.string.selected))
            append(": ")
            // Because the end is exclusive, the values appended after this are not bold.
            setSpan(selectedSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(displayMap.values.joinToString())
        }.let { text ->
            SpannedString(text)
        }
        // insertCustomValue runs on Default, and the value it returns becomes the new state.
        withContext(Dispatchers.Default) {
            useCases.insertCustomValue(
                state = it,
                selectedFilterValue = selectedFilterValue,
                downloadFilters = curator,
                dispatcher = isReady
            )
        }
    }
}
