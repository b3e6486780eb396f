package com.elsavo.app.v2.parchi

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.base.curateWidgets
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.network.GsonHolder
import com.google.gson.annotations.SerializedName
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * View model of the smart list (parchi) loader: while the list's photos are read it asks for the
 * page again and again (title, animation and bar colours, the progress, the items read so far);
 * once the answer carries an action (the cart, SMART_LIST) it redirects and stops asking.
 */
class HPParchiLoaderVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    companion object {
        /** Placeholder path (relative to NetworkConstants.BASE_URL) of the loader page. */
        const val SMART_LIST_LOADER = "smart-list-loader" // placeholder path

        /** Pause between two reads of the page while the list is processed. */
        const val POLL_INTERVAL_MS = 3000L
    }

    /** The page's title, animation and progress bar colours. */
    data class PageData(
        @SerializedName("Title") val titleData: TextData2? = null,
        @SerializedName("Media") val mediaData: String? = null,
        @SerializedName("LoaderData") val loaderData: LoaderThemeData? = null
    )

    /** The progress bar's colours (first two colours of the progress, first of the track) and radius. */
    data class LoaderThemeData(
        @SerializedName("ProgressGradient") val progressGradient: GradientColorData? = null,
        @SerializedName("TrackGradient") val trackGradient: GradientColorData? = null
    )

    data class LoaderPage(
        @SerializedName("PageData") val pageData: PageData? = null,
        @SerializedName("Progress") val progress: Int? = null,
        @SerializedName("Sections") val sections: List<WidgetSection>? = null,
        @SerializedName("Action") val action: CTAAction? = null
    )

    data class LoaderPagePOJO(@SerializedName("response") val response: LoaderPage? = null)

    val pageData = MutableLiveData<PageData?>()
    val progressEvent = SingleLiveEvent<Number>()
    val listData = MutableLiveData<List<Any?>?>()

    /** Which list is read, from the screen's extras. */
    var postbackParams: String? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The list comes with the extras as "PostbackParams". */
    fun handleExtras(extras: Bundle?) {
        extras?.getString("PostbackParams")?.let { postbackParams = it }
    }

    /** Reads the page until it names where to go next or fails. */
    fun load() {
        viewModelScope.launch(dispatcher) {
            while (true) {
                val params = HashMap<String, Any?>()
                postbackParams?.let { params["postbackParams"] = it }
                val (json, error) = repository.rawGet(SMART_LIST_LOADER, params)
                val page = json?.let { GsonHolder.getGson().fromJson(it, LoaderPagePOJO::class.java) }?.response
                if (page == null) {
                    error?.let { errorEvent.value = it }
                    return@launch
                }
                pageData.value = page.pageData
                page.progress?.let { progressEvent.value = it }
                page.sections?.let {
                    listData.value = extractWidgetConfigs(interactor.curateWidgets(it, "SMART_LIST_LOADER", this@HPParchiLoaderVM))
                }
                val action = page.action
                if (action?.actionType != null) {
                    redirectionEvent.value = RedirectionController.RedirectionRequest(
                        action.actionType,
                        action.actionData?.let { GsonHolder.getGson().toJson(it) }
                    )
                    return@launch
                }
                delay(POLL_INTERVAL_MS)
            }
        }
    }
}
