/*
 * Holds the FAQ screen's state: the row configs built by FaqInteractor, the LiveData the activity
 * renders from, and events for a selected question and the header title. resume loads data from
 * HPFaqRepository once. onWidgetAction turns row taps into redirection requests.
 */
package com.elsavo.app.v2.faq

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Questions
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfaq.HPFaqWidgetConfig
import com.elsavo.network.GsonHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HPFaqVM(app: Application) : BaseHPVM<HPFaqRepository, FaqInteractor>(app) {

    /**
     * This is the backing list for the rows. Its size decides whether resume fetches, and the
     * activity also fills it directly from Intent extras.
     */
    val widgetConfigs: ArrayList<HPWidgetConfig> = arrayListOf()
    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    val questionSelectedEvent = SingleLiveEvent<Questions?>()
    val headerTitleEvent = SingleLiveEvent<String?>()

    init {
        repository = HPFaqRepository(this.viewModelScope)
        interactor = FaqInteractor(this.viewModelScope)
    }

    // Fetches the FAQ only when no widgets are present yet
    fun resume() {
        if (widgetConfigs.size > 0) return
        viewModelScope.launch(ioDispatcher) {
            val result = repository.getFAQData()
            // On a failed request result.first is null, so response is null and the list ends up
            // with only the header and footer.
            val response = result.first?.response
            widgetConfigs.clear()
            // Rows go header, questions, footer. With three questions that makes five configs with
            // spans 0, 0, 1, 2, 0, since each builder numbers from its own list.
            widgetConfigs.addAll(interactor.buildHeaderWidget("Frequently asked questions", this@HPFaqVM))
            widgetConfigs.addAll(interactor.buildWidgetConfigs(response, this@HPFaqVM))
            widgetConfigs.addAll(interactor.buildFooterWidget(this@HPFaqVM))
            widgetsLiveData.value = extractWidgetConfigs(widgetConfigs)
        }
    }

    override fun onWidgetAction(data: Any?, action: String?) {
        when (action) {
            "action_faq_click" -> {
                val question = (data as HPFaqWidgetConfig).questions
                // A question without an answer goes out as questionSelectedEvent; one with an
                // answer is sent straight to a web view.
                if (question?.answer == null) {
                    questionSelectedEvent.value = question
                } else {
                    // The query is copied into the answer's header before serialization, so the
                    // request carries the question text; this changes the answer object held by
                    // the row config.
                    question.answer?.header = question.query
                    redirectionEvent.value = RedirectionController.RedirectionRequest(
                        "WEB_VIEW",
                        GsonHolder.gson.toJson(question.answer)
                    )
                }
            }

            "action_faq_footer_item_click" -> {
                val action = data as? CTAAction
                // Data that is not a CTAAction, or whose actionType fails nullIfBlankSafe, is
                // ignored, as are any other action strings.
                if (action != null && action.actionType.nullIfBlankSafe() != null) {
                    redirectionEvent.value = RedirectionController.RedirectionRequest(
                        action.actionType,
                        action.actionData.toJsonString(),
                        trackingParams = action.trackingParams.toJsonString()
                    )
                }
            }
        }
    }
}
