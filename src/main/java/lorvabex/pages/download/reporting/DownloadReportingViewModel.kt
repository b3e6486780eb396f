/*
 * Loads a report's download options, curates them into a list held in a StateFlow, and tracks the
 * picked tab, report type, view type and type options that decide whether the action button is
 * enabled. getDownloadData fetches from the repository and hands the response to
 * curateDownloadReportingData. That method builds the state on Dispatchers.Default, replays the
 * preselected tab and radios through applyTabSelection and applyRadioSelection, and publishes the
 * state with isReady's result. Clicks on list items are passed to the Handle* classes inside
 * viewModelScope.
 */
package lorvabex.pages.download.reporting

import androidx.core.util.Pair
import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.snippet.model.clickaction.SelectDateRangeAction
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.snippet.ButtonToggleGroupData
import com.application.services.uikit.snippet.SingleRadioData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lorvabex.data.DownloadReportingRequestData
import lorvabex.network.LorvaBexRepository

class DownloadReportingViewModel(
    val repo: LorvaBexRepository,
    val curator: DownloadReportingSnippetBuilder,
    val useCases: DownloadReportingUseCases,
    initialState: DownloadReportingState
) : BaseViewModel(), ItemActionListener {

    val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<DownloadReportingState> = mutableState.asStateFlow()

    /**
     * These selection fields are written by applyTabSelection and applyRadioSelection and read by
     * isReady. Each pair is an identity key and value, with a null key or value stored as an empty
     * string.
     */
    var tabIdentifier: kotlin.Pair<String, String>? = null
    var reportTypeValue: kotlin.Pair<String, String>? = null
    var reportViewTypeValue: kotlin.Pair<String, String>? = null
    var reportTypeOptions: Map<String, String>? = null
    /**
     * True when the last report-type radio applied has a placeholder button, so its options must
     * be set before the screen is ready.
     */
    var hasTypeConfig: Boolean = false

    companion object {
        const val INITIAL_INDEX = 0
    }

    val defaultValueLazy = lazy { AppUtils2.createDateFormat(null) }
    val defaultStateLazy = lazy { AppUtils2.createDateFormat(null) }

    /**
     * A null input returns without touching the state, so isLoading stays as it was.
     */
    suspend fun curateDownloadReportingData(downloadReportingData: DownloadReportingData?) {
        downloadReportingData?.let { downloadReportingData1 ->
            val curatedState: DownloadReportingState = withContext(Dispatchers.Default) {
                CurateDownloadReportingState(downloadReportingData1, curator).curate()
            }
            withContext(Dispatchers.Default) {
                // Apply the default tab and the preselected radio options from the curated list
                val toggleGroup = curatedState.uiList.find { it is ButtonToggleGroupData }
                    as? ButtonToggleGroupData
                val initialTab = toggleGroup?.selectedButtonData
                // Radios are replayed only when the toggle group has a selected tab. The tab goes
                // first because applyTabSelection clears reportTypeValue and reportTypeOptions,
                // which would wipe out any radio applied before it.
                initialTab?.let { tab ->
                    applyTabSelection(tab)
                    curatedState.uiList.filterIsInstance<SingleRadioData>()
                        .filter { it.isSelected }
                        .forEach { applyRadioSelection(it) }
                }
                // The curated state replaces the current one instead of being merged into it, so
                // fields such as isLoading take the curated values.
                mutableState.update {
                    curatedState.copy(isActionButtonEnabled = isReady())
                }
            }
        }
    }

    /**
     * Loads the report's download options: for the outlets and tabs picked when there are any,
     * otherwise for the deeplink's query parameters.
     */
    fun getDownloadData(resIds: List<String>?, tabIds: List<String>?, deeplinkParams: Map<*, *>?) {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            // When both lists are null or empty, the deeplink parameters are sent with keys and
            // values passed through toString. A parameter whose value is null is therefore sent as
            // the text "null".
            val result = if (resIds.isNullOrEmpty() && tabIds.isNullOrEmpty()) {
                repo.getDownloadData(deeplinkParams.orEmpty().entries.associate { (key, value) -> key.toString() to value.toString() })
            } else {
                repo.getDownloadDataResponse(DownloadReportingRequestData(resIds, tabIds, PartnerSettings.resId.orEmpty()))
            }
            // A success without downloadData only clears loading. A failure stores its message as
            // a one-shot value, and a null message leaves errorMessage null.
            result.fold(
                onSuccess = { response ->
                    if (response.downloadData == null) mutableState.update { it.copy(isLoading = false) }
                    else curateDownloadReportingData(response.downloadData)
                },
                onFailure = { err ->
                    mutableState.update { it.copy(isLoading = false, errorMessage = err.message?.let { message -> OneShotValue(message) }) }
                },
            )
        }
    }

    /** A picked date range: checked against the action's limits and recorded (see HandleDateRangeState). */
    fun onDateRangeSelected(dateRange: Pair<Long, Long>?, action: SelectDateRangeAction?) {
        viewModelScope.launch { HandleDateRangeState(dateRange, this@DownloadReportingViewModel, action).handle() }
    }

    /**
     * For example, a tab and a type with a placeholder button are picked but reportTypeOptions is
     * still null: hasTypeConfig is true, so this returns false.
     */
    fun isReady(): Boolean {
        if (tabIdentifier == null || reportTypeValue == null) return false
        if (hasTypeConfig) return reportTypeOptions != null
        return true
    }

    fun applyRadioSelection(radioData: SingleRadioData) {
        val radioType = radioData.extraData as? RadioSnippetType1 ?: return
        radioType.identity?.let {
            // A view-type radio sets only reportViewTypeValue and returns early, so hasTypeConfig
            // keeps its earlier value. Any other radio sets the type and clears its options. A
            // radio without an identity still updates hasTypeConfig.
            if (it.key.equals("report_view_type", ignoreCase = true)) {
                reportViewTypeValue = it.key.orEmpty() to it.value.orEmpty()
                return
            }
            reportTypeValue = it.key.orEmpty() to it.value.orEmpty()
            reportTypeOptions = null
        }
        hasTypeConfig = radioType.placeholderButton != null
    }

    /**
     * Picking a tab resets the type and options, so isReady is false until a radio is picked
     * again. A tab without an identity changes nothing.
     */
    fun applyTabSelection(buttonData: ButtonData) {
        val tabData = buttonData.extraData as? DownloadReportingTabData ?: return
        tabData.identity?.let {
            tabIdentifier = it.key.orEmpty() to it.value.orEmpty()
            reportTypeValue = null
            reportTypeOptions = null
        }
    }

    /**
     * Value changes to items are ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {}

    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is SingleRadioData -> {
                viewModelScope.launch { HandleRadioSelectionState(this@DownloadReportingViewModel, item).handle() }
            }
            is ButtonToggleGroupData -> {
                viewModelScope.launch { HandleToggleButtonGroupState(item, this@DownloadReportingViewModel).handle() }
            }
            is ButtonData -> {
                // A button whose extra data is not a RadioSnippetType1 passes a null action to
                // sendClickAction.
                val radioType = item.extraData as? RadioSnippetType1
                sendClickAction(radioType?.placeholderButton?.clickAction)
            }
        }
    }
}
