/*
 * Loads a form page over the network and publishes the response, an overlay state and blocker
 * items as LiveData for a screen to observe. fetchFormData cancels any active earlier load, posts
 * a loading overlay and merges pageActionData's query params into requestParams. It then calls the
 * repository on the IO dispatcher and posts the results. A failure goes to the private
 * ExceptionHandler, which posts an error overlay whose click fetches again. pageActionData must be
 * set before fetchFormData for its url and params to apply, while updateFormValues separately
 * gathers user input into formValues.
 */
package com.zomato.android.zcommons.genericForm

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.AppGlobals
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BaseGenericFormViewModel(private val repository: GenericFormRepo) : ViewModel(), CoroutineScope {

    /**
     * The load started by the latest fetchFormData, kept so the next call can cancel it while
     * still active.
     */
    private var job: Job? = null

    var pageActionData: OpenKycFlowActionData? = null
    val responseLiveData = MutableLiveData<GenericFormResponse>()
    /**
     * Same object as responseLiveData under a second name, so observers of either see every post.
     */
    val responseData: MutableLiveData<GenericFormResponse> = responseLiveData
    val showEvent = SingleLiveEvent<Boolean>()
    val actionEvent = SingleLiveEvent<ActionItemData>()
    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val overlayData: MutableLiveData<NitroOverlayData> = overlayLiveData
    private val blockerItemsLiveData = MutableLiveData<List<BlockerItemData>>()
    val blockerItemsData: MutableLiveData<List<BlockerItemData>> = blockerItemsLiveData

    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key, this)
    /**
     * User input keyed by field id in first-insertion order; a repeated id replaces its value but
     * keeps its place, and keys and values may be null.
     */
    val formValues = LinkedHashMap<String?, String?>()

    /**
     * Each fetch adds or overwrites entries from pageActionData and never removes any, so keys
     * from an earlier fetch stay.
     */
    var requestParams: MutableMap<String, String> = LinkedHashMap()

    val imageDataLiveData = MutableLiveData<V2ImageTextSnippetDataType38>()

    fun fetchFormData() {
        job?.let {
            if (it.isActive) it.cancel(null)
        }

        overlayLiveData.postValue(NitroOverlayData().apply {
            bottomOffset = 2
            spanCount = 5
            topOffset = 1
        })
        pageActionData?.apply {
            queryParams?.let {
                // queryParams is parsed as a JSON object and merged in, replacing equal keys:
                // requestParams {a=0, b=2} with {"a":"1"} becomes {a=1, b=2}. A null parse result
                // changes nothing.
                BaseGsonParser.fromJson(it, LinkedHashMap<String, String>().javaClass, AppGlobals.commons.networkTag)?.let { from ->
                    from.forEach {
                        requestParams[it.key] = it.value
                    }
                }
            }
        }

        // Runs on IO in a scope tied to viewModelScope; an exception from the repository call goes
        // to exceptionHandler, and the posts below are skipped.
        job = launch(Dispatchers.IO + exceptionHandler) {
            val tag = AppGlobals.commons.networkTag
            // A null url falls back to an empty path, so the request goes to the base URL.
            val resp = repository.getFormData(NetworkConfigHolder.getConfig(tag.orEmpty()).baseUrl + (pageActionData?.url ?: ""), requestParams)
            overlayLiveData.postValue(NitroOverlayData().apply {
                bottomOffset = 0
            })
            responseLiveData.postValue(resp)
            blockerItemsLiveData.postValue(resp?.blockerItems)
        }
    }

    /**
     * The error overlay's retry: loads the form again.
     */
    fun retry() {
        fetchFormData()
    }

    fun getBottomButtonData(): ButtonData? {
        // Reads the last delivered response, so it is null until the first postValue reaches the
        // main thread, or when any link in the chain is null.
        return responseData.value?.response?.bottomButton?.getButton()
    }

    /** What a submit tap is tracked with: the bottom button's tracking data. */
    fun trackingData(): ButtonData? = getBottomButtonData()

    /**
     * Text fields store their text, dropdowns their first selected option id, checkboxes "true" or
     * "false", and each V2ImageTextSnippetDataType38 its image url under "thumbURL", so the last
     * image wins. Other types are ignored.
     */
    fun updateFormValues(data: Any?) {
        when (data) {
            is FormFieldDataType2 -> data.inputFields?.forEach {
                it.payload?.run {
                    when (this) {
                        is TextFieldData -> formValues.put(id, text?.text)
                        is ZDropdownLayoutData -> formValues.put(id, optionsSelectedId?.let { ListUtils2.getItemSafely(0, it) })
                    }
                }
            }
            is CheckboxItemData -> formValues.put(data.id, data.getIsChecked().toString())
            is SnippetItemListResponse<*> -> data.items?.forEach {
                if (it is V2ImageTextSnippetDataType38) {
                    formValues.put("thumbURL", it.imageData?.url)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Launches that name no dispatcher run on Default. The Job comes from viewModelScope, so this
     * work is cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext.plus(Dispatchers.Default)

    class ViewModelFactory(private val repo: GenericFormRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BaseGenericFormViewModel(repo) as T
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key so fetchFormData's coroutine uses it.
     * noContentData.type is 1 when a network is available and 0 otherwise, and both cases retry
     * with fetchFormData on click.
     */
    private class ExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: BaseGenericFormViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppGlobals.commons.logAndPrintException(exception)
            viewModel.apply {
                overlayLiveData.postValue(NitroOverlayData().apply {
                    if (NetworkUtils.isNetworkAvailable()) {
                        noContentData.type = 1
                        clickListener = ViewClickListener { fetchFormData() }
                    } else {
                        noContentData.type = 0
                        clickListener = ViewClickListener { fetchFormData() }
                    }
                    spanCount = 5
                    bottomOffset = 1
                })
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
