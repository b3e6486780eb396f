package com.zomato.android.zcommons.faq.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.faq.api.GenericFaqApi
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel
import com.zomato.android.zcommons.faq.views.DeeplinkFAQParams
import com.zomato.android.zcommons.faq.views.FaqItemSpacing
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.text.TextSnippetData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.AppGlobals
import retrofit2.Call
import retrofit2.Response

/**
 * The generic FAQ page: loads the page for [faqType] (with [faqParams] and the deeplink's
 * parameters) and turns it into the toolbar model, the list of snippets and the page colour.
 */
class GenericFaqViewModel : ViewModel() {

    var faqType: String? = null
    var faqParams: String? = null
    var deeplinkFaqParams: HashMap<DeeplinkFAQParams, String?>? = null

    val headerData = MutableLiveData<ZGenericFaqToolbarModel>()
    val overlayState = MutableLiveData<FaqOverlayState>()
    val faqSnippets: Lazy<MutableLiveData<List<SnippetItem>>> = lazy { MutableLiveData<List<SnippetItem>>() }
    val paginatedSnippets: Lazy<MutableLiveData<List<SnippetItem>>> = lazy { MutableLiveData<List<SnippetItem>>() }
    val errorState: Lazy<MutableLiveData<FaqErrorState>> = lazy { MutableLiveData<FaqErrorState>() }
    val rootBackgroundColor = MutableLiveData<Int>()

    /** The FAQ items loaded for the page. */
    val items: List<UniversalRvData>
        get() = faqSnippets.value.value.orEmpty()

    /** The items kept in front of the page (the tab snippet and what precedes it) and those after them. */
    var primaryItems: List<UniversalRvData>? = null
    var secondaryItems: List<UniversalRvData>? = null

    /** Index of the last tab snippet among [primaryItems], -1 when there is none. */
    var tabSnippetIndex: Int = -1

    private var call: Call<GenericFaqResponse>? = null

    fun fetchFaqData() {
        call?.cancel()
        overlayState.value = FaqOverlayState(true, NitroOverlayData().apply { bottomOffset = 2 })
        val tag = AppGlobals.commons.networkTag.orEmpty()
        val params = HashMap<String, String>()
        faqType?.let { params["faq_type"] = it }
        faqParams?.let { params["faq_params"] = it }
        deeplinkFaqParams?.forEach { (key, value) -> if (value != null) params[key] = value }
        val api = RetrofitHelper.createService(GenericFaqApi::class.java, tag)
        call = api.getFaqs(ApiBaseUrlProvider.getBaseUrl(tag) + FAQ_PATH, params).also {
            it.enqueue(object : APICallback<GenericFaqResponse>() {
                override fun onResponseImpl(call: Call<GenericFaqResponse>, response: Response<GenericFaqResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null && body.success != false) {
                        onLoaded(body)
                    } else {
                        onFailed(body?.message)
                    }
                }

                override fun onFailureImpl(call: Call<GenericFaqResponse>, t: Throwable) {
                    if (!call.isCanceled) onFailed(null)
                }
            })
        }
    }

    private fun onLoaded(response: GenericFaqResponse) {
        overlayState.value = FaqOverlayState(false, NitroOverlayData())
        response.toolbar?.let { toolbar ->
            headerData.value = ZGenericFaqToolbarModel(
                IconTextData.create(toolbar.leftIcon),
                TextData3.create(35, toolbar.titleData),
                TextData3.create(24, toolbar.subtitleData),
                toolbar.rightButtonList,
                ColorResolver.create(toolbar.bgColor),
            )
        }
        ViewUtils2.getColorFromData(AtomicLibUtils.context, response.bgColor)?.let { rootBackgroundColor.value = it }
        faqSnippets.value.value = curate(response.results)
    }

    private fun onFailed(message: String?) {
        overlayState.value = FaqOverlayState(false, NitroOverlayData())
        errorState.value.value = FaqErrorState(message)
    }

    /** Each result gives its snippet: a title text, an accordion, or a titled list of image-text snippets. */
    private fun curate(results: List<GenericFaqListDeserializer.TypeData>?): List<SnippetItem> {
        val items = ArrayList<SnippetItem>()
        results?.forEach { typeData ->
            when (val payload = typeData.data) {
                is GenericFaqListDeserializer.TextSnippetData -> payload.textSnippet?.titleData?.let {
                    items.add(TextSnippetData(TextData3.create(34, it), FaqItemSpacing()))
                }
                is GenericFaqListDeserializer.AccordionSnippetTypeData -> payload.accordionSnippet?.let { items.add(it) }
                is GenericFaqListDeserializer.V2ImageTextSnippetTypeData -> payload.v2ImageTextSnippet?.let { response ->
                    response.titleData?.let {
                        items.add(TextSnippetData(TextData3.create(25, it), FaqItemSpacing()))
                    }
                    response.itemList?.let { items.addAll(it) }
                }
                else -> {}
            }
        }
        return items
    }

    override fun onCleared() {
        call?.cancel()
        super.onCleared()
    }

    companion object {
        /** PLACEHOLDER: the FAQ page's path under the network tag's base url. */
        const val FAQ_PATH = "faq/generic"
    }
}
