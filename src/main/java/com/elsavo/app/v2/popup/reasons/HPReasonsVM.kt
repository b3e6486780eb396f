package com.elsavo.app.v2.popup.reasons

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.InformationPopupPOJO
import com.elsavo.app.v2.beans.ReasonsResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpreasonwidget.HPReasonWidgetConfig
import com.elsavo.network.GsonHolder
import com.google.gson.JsonObject
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The reasons sheet: the reasons its opener hands over as rows to pick one from (with a comment
 * where the reason asks for one), submitted to the opener's endpoint; the popup the server answers
 * with goes back to the opener as the sheet's fragment result (ResultPublisher).
 */
class HPReasonsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The reason rows as last published. */
    var widgets: List<HPWidgetConfig> = emptyList()

    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    val widgetList: LiveData<List<HPWidgetConfig>>
        get() = widgetsLiveData

    val heading = MutableLiveData<String>()

    /** The submit button's CTA as the opener sent it. */
    val ctaData = MutableLiveData<CTA?>()

    val submitEnabled = MutableLiveData<Boolean?>()

    val submitText = MutableLiveData<String?>()

    val cancelText = MutableLiveData<String?>()

    val isLoading = MutableLiveData<Boolean>()

    val loaderEvent: LiveData<Boolean>
        get() = isLoading

    val dismissEvent = SingleLiveEvent<Boolean>()

    /** The popup the server answered the submitted reason with. */
    val popupData = SingleLiveEvent<CreditPaymentStatusPopup>()

    val resultEvent: SingleLiveEvent<CreditPaymentStatusPopup>
        get() = popupData

    private var reasonsData: ReasonsResponse? = null
    private var submitUrl: String? = null
    private var payload: String? = null

    fun initFromArguments(bundle: Bundle?) {
        reasonsData = bundle?.getParcelable(ARG_REASONS)
        submitUrl = bundle?.getString(ARG_SUBMIT_URL)
        payload = bundle?.getString(ARG_PAYLOAD)
        bundle?.getString(ARG_HEADING)?.let { heading.value = it }
        val cta = bundle?.getParcelable<CTA>(ARG_CTA)
        ctaData.value = cta
        submitText.value = cta?.text
        cancelText.value = bundle?.getString(ARG_CANCEL_TEXT) ?: resourceProvider.getString(R.string.cancel)
    }

    /** Publishes the reason rows; nothing is selected yet, so submit starts disabled. */
    fun resume() {
        val reasons = reasonsData?.reasons.orEmpty()
        publish(reasons.mapIndexed { index, reason ->
            HPReasonWidgetConfig(
                reason = reason,
                isSelected = reason.isSelected == true,
                hasBottomSeparator = index != reasons.size - 1
            ).apply { viewModel = this@HPReasonsVM }
        })
    }

    override fun handleAction(data: Any?, action: String) {
        val changed = data as? HPReasonWidgetConfig ?: return
        when (action) {
            // One reason at a time: the picked row is selected, every other row cleared.
            "action_reason_clicked" -> publish(widgets.map { config ->
                if (config !is HPReasonWidgetConfig) return@map config
                config.copy().apply {
                    isSelected = reason.id == changed.reason.id && changed.isSelected == true
                    viewModel = this@HPReasonsVM
                }
            })
            // The comment is kept on the row; the list is not republished, so typing is not disturbed.
            "action_update_comment_message" -> widgets.filterIsInstance<HPReasonWidgetConfig>()
                .firstOrNull { it.reason.id == changed.reason.id }?.commentStr = changed.commentStr
        }
    }

    fun submit() {
        viewModelScope.launch(dispatcher) { handleCtaClickSuspend() }
    }

    /** Sends the picked reason (and its comment) with the opener's payload fields. */
    suspend fun submitReason(widget: HPReasonWidgetConfig): HPResponse<InformationPopupPOJO> {
        val body = payload?.let { GsonHolder.getGson().fromJson(it, JsonObject::class.java) } ?: JsonObject()
        body.addProperty("ReasonId", widget.reason.id)
        body.addProperty("Comment", widget.commentStr)
        return repository.postAs(submitUrl.orEmpty(), InformationPopupPOJO::class.java, body = body)
    }

    private fun publish(list: List<HPWidgetConfig>) {
        widgets = list
        widgetsLiveData.value = list
        submitEnabled.value = list.any { it is HPReasonWidgetConfig && it.isSelected == true }
    }

    companion object {
        // The sheet's argument keys (placeholders: nothing in the app opens the sheet yet).
        const val ARG_HEADING = "reasons_heading"
        const val ARG_REASONS = "reasons_data"
        const val ARG_CTA = "reasons_cta"
        const val ARG_CANCEL_TEXT = "reasons_cancel_text"
        const val ARG_SUBMIT_URL = "reasons_submit_url"
        const val ARG_PAYLOAD = "reasons_payload"
    }
}
