package com.elsavo.app.v2.soa

import android.app.Application
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.SoaDownloadPOJO
import com.elsavo.app.v2.beans.SoaFooter
import com.elsavo.app.v2.beans.SoaHeader
import com.elsavo.app.v2.beans.SoaOption
import com.elsavo.app.v2.beans.SoaOptionsPOJO
import com.elsavo.app.v2.beans.SoaUtility
import com.elsavo.app.v2.utilities.HPError
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Statement-of-account download: loads the screen (header, utility icon, date options, footer
 * CTAs), keeps the selected option and its date range, and asks the server for the statement file
 * of that range; the file link is handed to the screen through [downloadUrl].
 */
class HpSoaDownloadVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app),
    OnItemClickListener {

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    val soaHeader = MutableLiveData<SoaHeader?>()
    val soaUtility = MutableLiveData<SoaUtility?>()
    val footer = MutableLiveData<SoaFooter?>()

    /** Widgets without option clicks (the screen's first list). */
    val primaryWidgets = MutableLiveData<List<WidgetType<*>>>()

    /** The date options, shown as selectable pills in the second list. */
    val secondaryWidgets = MutableLiveData<List<WidgetType<*>>>()

    /** Start text, end text, and whether the dates can be picked. */
    val dateRange = MutableLiveData<Triple<String, String, Boolean>>()

    /** Save enabled, cancel enabled, and the footer nudge shown when only cancel is. */
    val buttonState = MutableLiveData<Triple<Boolean, Boolean, Nudge?>>()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<HPError?>()
    val downloadUrl = MutableLiveData<String?>()

    /** The options as listed, each wrapping its [SoaOption] in data. */
    var soaOptions: List<SoaOptionType> = emptyList()

    private var isLoaded = false
    private var downloadInProgress = false

    /** Loads the screen once; later resumes keep the chosen option and dates. */
    fun resume() {
        if (isLoaded) return
        viewModelScope.launch(dispatcher) {
            setLoading(true)
            val response = repository.getAs(SOA_OPTIONS, SoaOptionsPOJO::class.java)
            setLoading(false)
            val data = response.data?.response
            if (data == null) {
                error.postValue(response.error ?: HPError())
                return@launch
            }
            isLoaded = true
            soaHeader.postValue(data.header)
            soaUtility.postValue(data.soaUtility)
            footer.postValue(data.footer)
            soaOptions = data.soaOptions.orEmpty().map { SoaOptionType(it) }
            secondaryWidgets.postValue(soaOptions)
            postSelection()
        }
    }

    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    /**
     * Starting a download asks for the statement of the selected option's range; the buttons stay
     * disabled until the reply arrives.
     */
    fun setDownloadInProgress(inProgress: Boolean) {
        if (inProgress == downloadInProgress) return
        downloadInProgress = inProgress
        postButtonState()
        if (inProgress) download()
    }

    /** A picked date: the buttons follow whether the selected option now has a full range. */
    fun updateDateRange(startDate: String?, endDate: String?) {
        postButtonState()
    }

    override fun onItemClick(order: Int, label: String?, data: Any?) {
        when (label) {
            ACTION_SOA_DATE_SELECT -> {
                val option = data as? SoaOption ?: return
                soaOptions.forEach { it.data.isSelected = it.data === option }
                secondaryWidgets.postValue(soaOptions)
                postSelection()
            }
            else -> onWidgetAction(data, label)
        }
    }

    private fun selectedOption(): SoaOption? =
        soaOptions.firstOrNull { it.data.isSelected == true }?.data

    private fun postSelection() {
        selectedOption()?.let {
            dateRange.postValue(
                Triple(it.formattedStartDate ?: "", it.formattedEndDate ?: "", it.showDatePicker == true)
            )
        }
        postButtonState()
    }

    private fun postButtonState() {
        val option = selectedOption()
        val hasRange = option != null && !option.startDate.isNullOrBlank() && !option.endDate.isNullOrBlank()
        buttonState.postValue(
            Triple(hasRange && !downloadInProgress, option != null && !downloadInProgress, footer.value?.nudge)
        )
    }

    private fun download() {
        val option = selectedOption()
        if (option == null) {
            setDownloadInProgress(false)
            return
        }
        viewModelScope.launch(dispatcher) {
            setLoading(true)
            val params = HashMap<String, Any?>().apply {
                put("OptionId", option.Id)
                put("StartDate", option.startDate)
                put("EndDate", option.endDate)
            }
            val response = repository.getAs(SOA_DOWNLOAD, SoaDownloadPOJO::class.java, params)
            setLoading(false)
            val data = response.data?.response
            if (data == null) {
                error.postValue(response.error ?: HPError())
            } else {
                data.messageToast?.let { toastEvent.postValue(it) }
                data.filePath?.takeIf { it.isNotBlank() }?.let { downloadUrl.postValue(it) }
            }
            downloadInProgress = false
            postButtonState()
        }
    }

    /** One date option of the list; the pill shows [data] and reports taps to the view model. */
    @Parcelize
    data class SoaOptionType(val data: SoaOption) : WidgetType<SoaOption> {
        @IgnoredOnParcel
        override val viewType: Int
            get() = R.layout.adapter_item_hp_soa_filter

        @IgnoredOnParcel
        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder
            get() = SoaViewHolderFactory

        @IgnoredOnParcel
        override val item: SoaOption
            get() = data
    }

    companion object {
        const val ACTION_SOA_DATE_SELECT = "action_soa_date_select"
        const val SOA_OPTIONS = "soa-options"
        const val SOA_DOWNLOAD = "soa-download"
    }
}
