/*
 * Holds the offer preview screen's state and turns the server's preview response into header,
 * footer and terms-subtitle UI state, with markdown titles parsed through the injected parser.
 * Screen state lives in a StateFlow, while offer creation runs through the inherited OTP flow: the
 * OTP screen observes requestOtp, then onOtpSubmitted posts extraParams to createOfferV2. On
 * success the returned snippets are curated into items before the bottom sheet event fires, so
 * observers of that event can read the list. Callers must fill extraParams before OTP submission,
 * since the same map is both the request body and the analytics payload.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.offer.ui.offerpreviewv2.model.OfferPreviewV2HeaderConfig
import com.application.services.partner.offer.ui.offerpreviewv2.model.OfferPreviewV2Response
import com.application.services.partner.screens.valueselection.ValueSelectionCurator
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.nullToEmpty
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfferPreviewV2ViewModel(
    val repository: OffersRepository,
    otpVerificationRepo: GenericOtpVerificationRepo,
    val snippetCurator: SnippetCurator,
    private val valueSelectionCurator: ValueSelectionCurator,
    private val markdownParser: MarkdownParser,
    initialState: OfferPreviewV2State,
) : OtpViewModel(otpVerificationRepo) {

    /**
     * Public and mutable, so outside code can write screen state directly; state is a read-only
     * view of this same flow.
     */
    val mutableState: MutableStateFlow<OfferPreviewV2State> = MutableStateFlow(initialState)
    val state: StateFlow<OfferPreviewV2State> = mutableState.asStateFlow()

    /**
     * This one map instance is sent as the offer-creation body and serialized into the analytics
     * event, so every entry added here reaches both.
     */
    @get:JvmName("getPreviewExtraParams") // getExtraParams() is OtpViewModel's OTP payload
    val extraParams: HashMap<String, String> = hashMapOf()
    /**
     * Carries the offer-creation result itself, which is an OpenBottomSheetAction whose snippets
     * also feed items.
     */
    private val mutableBottomSheetEvent: LiveEvent<OpenBottomSheetAction?> = LiveEvent()
    val bottomSheetEvent: LiveEvent<OpenBottomSheetAction?> = mutableBottomSheetEvent

    /**
     * Returns null when the response has no footer; otherwise each missing footer part becomes a
     * null field rather than failing.
     */
    suspend fun buildFooterState(response: OfferPreviewV2Response): OfferPreviewFooterState? {
        val footerConfig = response.footer ?: return null
        return OfferPreviewFooterState(
            leftImage = footerConfig.leftImage?.toImageData(),
            title = footerConfig.title?.toTextData(markdownParser),
            rightIcon = footerConfig.rightIcon?.toIconData(),
            background = footerConfig.buildBgConfig(null),
            clickAction = footerConfig.clickAction
        )
    }

    /**
     * Always returns a state object, even for a null config, in which case every field is null;
     * the toolbar image is forced to FIT_END scaling.
     */
    suspend fun buildHeaderState(headerConfig: OfferPreviewV2HeaderConfig?): OfferPreviewHeaderState {
        return OfferPreviewHeaderState(
            pageTitle = headerConfig?.title?.value,
            title = headerConfig?.expandedTitle?.toTextData(markdownParser),
            image = headerConfig?.collapsingToolbarImage?.toImageData()?.copy(
                scaleType = ImageView.ScaleType.FIT_END
            ),
            gradientConfig = headerConfig?.bgGradient
        )
    }

    /**
     * Null if either tncConfig or its title is missing; otherwise the parsed title carries the
     * terms click action.
     */
    suspend fun buildFooterSubtitle(response: OfferPreviewV2Response): TextData? {
        val tncConfig = response.tncConfig ?: return null
        return tncConfig.title?.toTextData(markdownParser)?.copy(
            clickAction = tncConfig.clickAction
        )
    }

    /**
     * Moves from loading to either success with a null payload or error with the exception
     * message, driving the OTP screen's progress.
     */
    private val mutableMessageState: MutableLiveData<Resource<String>> = MutableLiveData()
    private val messageState: LiveData<Resource<String>> = mutableMessageState

    /**
     * No request is made here; the same LiveData is returned each call and it only changes once
     * onOtpSubmitted runs.
     */
    override fun requestOtp(): LiveData<Resource<String>> {
        return messageState
    }

    /**
     * Reassigned on each successful offer creation, before the bottom sheet event is emitted.
     */
    var items: List<ListItem> = emptyList()

    /** Reloads the preview for [params] (the value sheet's picks merged into extraParams). */
    suspend fun fetchPreviewData(params: Map<String, String>) {
        GetOfferPreviewSuspendLambda(this, params)()
    }

    override fun onOtpSubmitted(journeyId: String?, otp: String?) {
        viewModelScope.launch {
            mutableMessageState.value = Resource.loading()
            // Null journeyId (the OTP action type) and otp (the verified token) are sent as empty
            // strings in the OTP headers, and the current contents of extraParams go along as the
            // request body, so entries must be added before verification.
            val offerCreationV2Response = repository.createOfferV2(
                type = journeyId.nullToEmpty(),
                id = otp.nullToEmpty(),
                requestBody = extraParams
            )
            offerCreationV2Response.getOrNull()?.let {
                // Null snippet entries are dropped, and a missing snippet list reaches the curator
                // as null.
                items = valueSelectionCurator.curateBottomSheetSnippets(it.bottomSheetSnippets?.filterNotNull()?.toMutableList())
                mutableMessageState.value = Resource.success(null)
                mutableBottomSheetEvent.value = it
            }
            // The exception message may itself be null, so the error state can carry no text.
            offerCreationV2Response.exceptionOrNull()?.let {
                mutableMessageState.value = Resource.error(it.message)
            }
            // Runs after either outcome; isSuccess is logged as "true" or "false" alongside the
            // request parameters as JSON.
            withContext(Dispatchers.Default) {
                AnalyticsEvent(
                    "screen_impression",
                    arrayOf(
                        "offer_creation_v2_status",
                        AppPreferences.resId,
                        offerCreationV2Response.isSuccess.toString(),
                        AppUtils.gson.toJson(extraParams)
                    )
                ).send()
            }
        }
    }
}
