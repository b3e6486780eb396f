/*
 * Drives the NPS feedback popup by turning the popup's Bundle data and the rating config from
 * GetConfigTask into SingleLiveEvent values for the screen, then posting the user's answer.
 * onInitialize stores the Bundle data in interactor.npsData. initialize then emits the static
 * texts and calls selectScore with the preset rating. selectScore and the reason toggle in
 * onWidgetAction write interactor.state and re-emit the scale, reasons, feedback hint and submit
 * button from it. submitNPSFeedback posts that same state.
 */
package com.elsavo.app.v2.nps

import android.app.Application
import android.os.Bundle
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.nps.HPNPSInteractor.RatingData
import com.elsavo.app.v2.nps.HPNPSInteractor.RatingDataItem
import com.elsavo.app.v2.nps.HPNPSInteractor.ReasonData
import com.elsavo.app.v2.nps.HPNPSInteractor.StaticData
import com.elsavo.app.v2.utilities.GetConfigTask
import com.zomato.commons.common.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig

class HPNPSViewModel(app: Application) :
    BaseHPVM<BaseHPRepository, HPNPSInteractor>(app) {
    /**
     * Both init blocks run during construction, so repository and interactor are set before any
     * method below reads them.
     */
    init { repository = BaseHPRepository() }
    init { interactor = HPNPSInteractor() }
    val loadingEvent = SingleLiveEvent<Boolean>()
    val closeEvent = SingleLiveEvent<Boolean>()
    val clearSelectionEvent = SingleLiveEvent<Boolean>()
    val staticDataEvent = SingleLiveEvent<StaticData>()
    /**
     * Holds the colored scale cells; it is null when the config has no entry with both a rating
     * and a color.
     */
    val scaleDataEvent = SingleLiveEvent<RatingData>()
    /**
     * Null when no rating is chosen or when the chosen rating has no reasons configured.
     */
    val reasonsDataEvent = SingleLiveEvent<ReasonData>()
    val feedbackHintEvent = SingleLiveEvent<String>()
    val submitButtonEvent = SingleLiveEvent<CTA>()

    /** Set while the feedback is being sent (the screen's progress dialog). */
    val progressEvent = SingleLiveEvent<Boolean?>()

    /** A popup the screen shows. */
    val dialogEvent = SingleLiveEvent<com.elsavo.app.v2.notification.utilities.PopupActionHandler.PopupAction>()

    /** The NPS popup closes. */
    val dismissEvent = SingleLiveEvent<Boolean>()

    /** The contact details were shared: the NPS popup closes. */
    val contactDetailsEvent = SingleLiveEvent<Boolean>()

    /** The popup's data changed: its views are built again. */
    val npsChangeEvent = SingleLiveEvent<Boolean>()

    /** Loads the popup's heading, scale and button (loadStaticData), then has its views rebuilt. */
    fun initialize() {
        // Reads interactor.npsData, so onInitialize must run first; otherwise the heading, image,
        // description and preset rating are all null.
        loadStaticData()
        npsChangeEvent.value = true
    }

    /** The feedback was sent: the screen closes. */
    val submittedEvent = SingleLiveEvent<Boolean>()

    /**
     * Sends the selected rating, the reasons picked and the typed feedback; the progress dialog
     * shows meanwhile, an error is shown on failure and the screen closes on success.
     */
    fun submitNPSFeedback() {
        // Rating, feedback text and tracking action are read here, before the coroutine starts;
        // ReasonIds refers to the state's own list object.
        val state = interactor.state
        val body = mapOf(
            "Rating" to state.selectedRating,
            "ReasonIds" to state.selectedReasonIds,
            "Feedback" to state.feedbackText,
            "TrackingAction" to interactor.npsData?.trackingAction
        )
        viewModelScope.launch(launchContext) {
            // The progress flag is turned off before the result is checked, so the dialog closes
            // on both success and failure.
            progressEvent.value = true
            // Only the error half of the result is used; a null error counts as success and fires
            // submittedEvent.
            val (_, error) = repository.rawPost(NPS_FEEDBACK_URL, body = body)
            progressEvent.value = false
            if (error != null) errorEvent.value = error else submittedEvent.value = true
        }
    }



    override fun onWidgetAction(vmData: Any?, action: String?) {
        // Any action other than the reason click is ignored.
        when(action){
            //order reason
            "action_filter_order_click" -> {
                // Each tap toggles one reason id: with ids [2], tapping 2 gives [] and tapping 5
                // gives [2, 5]. A config without a reason or reason id does nothing.
                val reasonId = (vmData as HPOrderReasonWidgetConfig).orderReason?.reasonId
                reasonId?.let {
                    if (interactor.state.selectedReasonIds?.contains(it) == true)
                        interactor.state.selectedReasonIds?.remove(it)
                    else interactor.state.selectedReasonIds?.add(it)
                    // The reason widgets are rebuilt so their selected flags match the updated
                    // list.
                    refreshReasons()
                }
            }
        }
    }

    override fun onInitialize(args: Bundle?) {
        super.onInitialize(args)
        // A missing Bundle or missing "DATA" entry leaves npsData null.
        interactor.npsData = args?.getParcelable("DATA")
    }

    /** A rating tapped on the NPS scale (selectScore). */
    fun onRatingSelected(rating: Int?) = selectScore(rating)

    fun selectScore(score: Int?) {
        // clearSelectionEvent fires, with a null value, only on the change from no rating to a
        // rating.
        if (interactor.state.selectedRating == null && score != null)
            clearSelectionEvent.value = null
        interactor.state.selectedRating = score
        // Every score change, even to the same score, drops the reasons picked before, because
        // reasons belong to one rating.
        interactor.state.selectedReasonIds = arrayListOf()
        // Without NPS config the method stops here: the state is already updated, but the scale,
        // reasons, hint and button are not emitted.
        val npsMeta = GetConfigTask.getConfig()?.rating?.npsMeta ?: return
        //map back data
        val ratingData =
            npsMeta.appRatingMetaList
                ?.filter { it.rating != null && it.ratingColor != null }
                ?.map {
                    // Cells above the score, or all cells when there is no score, are grey with
                    // dark text; cells at or below it get white text and their own color. With
                    // score 7, cell 8 is grey and cell 5 is colored. The filter guarantees rating
                    // is non-null here.
                    val textColor = when {
                        score == null || score < it.rating ?: 0 -> "#696969"
                        else -> "#FFFFFF"
                    }
                    val backgroundColor = when {
                        score == null || score < it.rating ?: 0 -> "#EBEBEB"
                        else -> it.ratingColor!!
                    }
                    // Only the cell whose rating equals the score shows its media image.
                    val imageUrl = when (score) {
                        it.rating -> it.mediaUrl
                        else -> null
                    }
                    RatingDataItem(it.rating!!, textColor, backgroundColor, imageUrl)
                }?.let {
                    // If filtering leaves no cells, the scale is null rather than empty.
                    if (it.isNotEmpty())
                        RatingData(
                            "Not likely",
                            "Very likely",
                            it
                        ) else null
                }
        scaleDataEvent.value = ratingData

        //find reasons
        refreshReasons()

        //enable feedback text
        feedbackHintEvent.value =
            if (score != null) interactor.state.feedbackText ?: "" else null

        //setup submit button
        val color =
            if (interactor.state.selectedRating != null) "#E03546" else "#D6D6D6"

        val cta = CTA(
            "Send feedback", "#FFFFFF",
            bgColor = color, borderColor = color
        )

        submitButtonEvent.value = cta
    }

    fun refreshReasons() {
        val selectedRating = interactor.state.selectedRating
        val config2 =
            GetConfigTask.getConfig()?.rating?.npsMeta ?: return
        // Takes the first config entry whose rating equals the selected one; with no rating
        // selected nothing matches and null is emitted.
        val currentRatingMeta = config2.appRatingMetaList?.filter {
            selectedRating != null && (selectedRating == it.rating)
        }?.getOrNull(0)
        val reasonsList =
            currentRatingMeta?.reasonIds?.map { reasonId ->
                val rMeta =
                    config2.appReasonMetaList?.filter { it.reasonId == reasonId }?.getOrNull(
                        0
                    )
                val selected =
                    interactor.state.selectedReasonIds?.contains(reasonId) == true
                HPOrderReasonWidgetConfig(rMeta, selected).also { it.viewModel = this }
            }

        val data =
            if (currentRatingMeta != null && !reasonsList.isNullOrEmpty()) {
                ReasonData(
                    currentRatingMeta.ratingReasonHeading,
                    reasonsList.extractWidgetConfigs()
                )
            } else null
        reasonsDataEvent.value = data
    }

    fun loadStaticData() {
        val npsData = interactor.npsData
        //enable fixed data
        val staticData = StaticData(npsData?.heading,
            npsData?.imageURL,
            npsData?.description,
            "Anything else you would like to tell us?",
            "Your feedback (optional)"
        )
        staticDataEvent.value = staticData

        //load and select scores
        selectScore(npsData?.selectedRating)
    }

    companion object {
        // PLACEHOLDER endpoint: no NPS submit path is named anywhere in the app.
        const val NPS_FEEDBACK_URL = "nps-feedback"
    }
}
