/*
 * Builds the radio-row list for the email payout report screen, which has two download types: in
 * SelectionType each report type becomes a row, and in DateRangeType the sub-options of the chosen
 * type become rows. reportData and downloadType are set from outside, and then curateAndSetRVData
 * rebuilds the whole list in the background and posts it to rvData. Building the date-range list
 * also copies the custom date row's dates into the shared requestData. getButtonText picks the
 * button label from downloadType, and reportResource exposes the fetched report's state.
 */
package com.application.services.partner.soa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.soa.soa.data.EmailPayoutReportUIData
import com.application.services.partner.soa.soa.data.PayoutReport
import com.application.services.partner.soa.soa.data.request.EmailPayoutReportRequestData
import com.application.services.partner.soa.soa.ui.states.ActionBtnState
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.getOrDefaultNotNull
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmailPayoutReportVM(val repository: SOARepository) : BaseViewModel() {

    /**
     * Each type carries a screen key string, and the two objects are compared by identity in the
     * branches below.
     */
    sealed class DownloadType(val screenKey: String) {
        object DateRangeType : DownloadType("download_type_date_range_screen")
        object SelectionType : DownloadType("download_type_selection_screen")
    }

    var downloadType: DownloadType = DownloadType.SelectionType
    var reportData: EmailPayoutReportUIData? = null
    /**
     * Holds the last selection given to curateAndSetRVData, which is a type id in both modes.
     */
    var selectedKey: String? = null
    val requestData = EmailPayoutReportRequestData()

    // LiveData
    val rvDataSource = MutableLiveData<List<ListItem>>()
    val rvData: LiveData<List<ListItem>> = rvDataSource

    val downloadTypeSource = MutableLiveData<DownloadType>()
    val downloadTypeLive: LiveData<DownloadType> = downloadTypeSource

    /**
     * downloadType is declared above, so getButtonText sees SelectionType here and the initial
     * label is the continue text.
     */
    val buttonStateSource = MutableLiveData(ActionBtnState(getButtonText(), false))
    val buttonState: LiveData<ActionBtnState> = buttonStateSource

    //report resource
    val reportResourceSource = MutableLiveData<Resource<PayoutReport>>()
    val reportResource: LiveData<Resource<PayoutReport>> = reportResourceSource

    /**
     * Runs on Dispatchers.Default and returns the Job, so the result is published with postValue
     * rather than setValue.
     */
    fun curateAndSetRVData(selection: String?) = viewModelScope.launch(Dispatchers.Default) {
        selectedKey = selection
        val list = arrayListOf<ListItem>()

        if (downloadType == DownloadType.SelectionType) {
            // Null entries are skipped, and a row is selected only when its id equals selection,
            // so a null selection marks only rows whose id is null.
            reportData?.types?.asSequence()?.filterNotNull()?.forEach { section ->
                list.add(
                    TextWithRightRadioModel(
                        id = section.id,
                        title = section.title?.toTextData(),
                        extraData = section,
                        isSelected = selection == section.id
                    ).apply {
                        layoutConfigData = LayoutConfigData().apply {
                            // Outer rows get extra spacing and inner rows base spacing; with three
                            // types the first gets extra top, the last extra bottom, the middle
                            // base on both sides.
                            paddingTop = if (reportData?.types?.firstOrNull() == section) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_base
                            paddingBottom = if (reportData?.types?.lastOrNull() == section) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_base
                        }
                    }
                )
            }
        } else if (downloadType == DownloadType.DateRangeType) {
            // The type whose id matches selection supplies its subOptions as rows; if no type
            // matches, the posted list is empty.
            val selectedRows = reportData
                ?.types
                ?.firstOrNull{
                    it?.id == selection
                }
                ?.subOptions

            selectedRows?.asSequence()?.filterNotNull()?.forEach { row ->
                // getting start date and end date
                if(row.id == "custom_date"){
                    // This runs on every rebuild, whether or not the custom date row is selected;
                    // a null postbackParams sets both dates to null.
                    requestData.apply {
                        this.startDate = row.postbackParams?.getOrDefaultNotNull("start_date", "")
                        this.endDate = row.postbackParams?.getOrDefaultNotNull("end_date", "")
                    }
                }

                list.add(
                    TextWithRightRadioModel(
                        id = row.id,
                        title = row.title?.toTextData(),
                        subTitle = row.subtitle?.toTextData().apply {
                            // apply runs on the nullable subtitle, so the margin is set only when
                            // a subtitle exists.
                            this?.layoutConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_base)
                        },
                        // The model has no switch to hide its radio (the rows were built with
                        // showRadio = false); unselected, it shows an empty radio.
                        extraData = row
                    ).apply {
                        layoutConfigData = LayoutConfigData().apply {
                            paddingTop = if (selectedRows.firstOrNull() == row) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_base
                            paddingBottom = if (selectedRows.lastOrNull() == row) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_base
                        }
                    }
                )
            }
        }
        // With no reportData the list posted is empty, which clears the screen.
        rvDataSource.postValue(list)
    }

    /**
     * Call again after changing downloadType to get the matching label.
     */
    fun getButtonText(): String {
        val res = AppContextHolder.mContext.resources
        return when(downloadType){
            DownloadType.SelectionType -> res.getString(R.string.txt_continue)
             DownloadType.DateRangeType -> res.getString(com.application.services.partner.zmfeaturesoa.R.string.send_to_mail)
            else -> res.getString(R.string.okay)
        }
    }
}
