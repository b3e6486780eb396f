package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import com.zomato.android.zcommons.baseClasses.PageLoadType
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SnippetActionCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import kotlinx.coroutines.launch

class ReferralScratchCardViewModel(
    val repository: ReferralScratchCardRepository,
    snippetInteractionProvider: SnippetInteractionListener,
    val pageType: ReferralScratchCardActivity.PageType,
    val curator: ReferralScratchCardCurator
) : BaseCommonsKitViewModel(), SnippetInteractionListener {

    /**
     * Every SnippetInteractionListener callback below is forwarded to this delegate. The ViewModel
     * adds no handling of its own apart from the exceptions noted at each override.
     */
    val delegate: SnippetInteractionListener = snippetInteractionProvider

    /**
     * Starts false, so nothing is paged until a successful response sets it.
     */
    var hasMoreData: Boolean = false
    var nextPageToken: String? = null
    var queryMap: Map<String, String>? = null
    var bundle: Bundle? = null
    /**
     * Read by handleResponse to tell a first load from a load-more. Callers must set it before the
     * response arrives.
     */
    var activeCallback: PageLoadType = PageLoadType.NORMAL
    /**
     * Holds the raw page data from the last successful response, which may be null. It is set
     * before the curated list is emitted.
     */
    val scratchCardLiveData = MutableLiveData<ReferralScratchCardData>()
    val resultsLiveData = MutableLiveData<NetworkResource<List<SnippetItem>>>()
    val blockerLiveData = MutableLiveData<BlockerItemData>()

    // Requests the page from the repository call that matches the page type
    suspend fun requestPageData(): Any? {
        // Chooses the repository call by the enum's declaration position, not by its name.
        // Reordering the PageType constants silently changes which endpoint each page hits.
        // Position 1 and any position above 6 fall through to the default fetch. Position 6
        // ignores nextPageToken, so that page cannot paginate.
        return when (pageType.ordinal) {
            0 -> repository.fetchReferralData(nextPageToken)
            2 -> {
                // Extras for this page arrive as a HashMap stored under "map" in the bundle.
                // Without a bundle or that map, both arguments become null. The casts to String?
                // throw if either key holds a non-string value.
                val map = bundle?.get("map") as? HashMap<*, *>
                repository.fetchPlanData(
                    nextPageToken,
                    map?.get("endpoint_type") as String?,
                    map?.get("plan_name") as String?
                )
            }
            3 -> repository.fetchScratchCardData(nextPageToken)
            // The whole bundle is handed over, and it may be null.
            4 -> repository.fetchDataWithExtras(nextPageToken, bundle)
            5 -> repository.fetchRewardData(nextPageToken)
            6 -> repository.fetchLocalData()
            else -> repository.fetchDefaultData(nextPageToken)
        }
    }

    /**
     * Resets the load type to NORMAL before launching. handleResponse then treats an empty result
     * as a first load rather than the end of paging. The request runs in viewModelScope and is
     * cancelled when the ViewModel is cleared.
     */
    fun fetchData(url: String?, query: Map<String, String>?) {
        activeCallback = PageLoadType.NORMAL
        viewModelScope.launch {
            hitInitialURL(url, query)
        }
    }

    /**
     * Maps a repository response onto the LiveData the screen observes. On SUCCESS the order
     * matters: the raw container is published first, then the paging state is updated, and only
     * then is the curated list emitted. An observer that reacts to the list therefore already sees
     * the new nextPageToken and hasMoreData. A SUCCESS with null data changes nothing.
     */
    fun handleResponse(response: NetworkResource<ReferralScratchCardDataWrapper>) {
        // Local alias for resultsLiveData. Every branch below writes through it.
        val status = resultsLiveData

        when (response.status) {
            NetworkResource.SUCCESS -> {
                response.data?.let { receivedContainer ->
                    scratchCardLiveData.value = receivedContainer.data

                    // The token from this response is passed to the next requestPageData call. A
                    // null token is stored as is and sent on the next request.
                    nextPageToken = receivedContainer.data?.postBackParams
                    // A missing hasMore counts as no more pages.
                    hasMoreData = receivedContainer.data?.hasMore ?: false

                    // The curator is always called, even when results are null. The emptiness
                    // check below works on its output, not on the raw results.
                    val dataList = curator.curate(receivedContainer.data?.results)

                    //emit data into blocker live data
                    receivedContainer.data?.blockerData?.let { blockerLiveData.value = it }

                    // A non-empty page is always emitted. An empty page on a load-more ends paging
                    // and emits the empty list, so the list stops asking for more. An empty page
                    // on any other load emits loading instead of success, so the screen never gets
                    // an empty success for a first load.
                    if (dataList.isNotEmpty()) {
                        status.value = NetworkResource.success(dataList)
                    } else if (activeCallback == PageLoadType.LOAD_MORE) {
                        hasMoreData = false
                        status.value = NetworkResource.success(dataList)
                    } else status.value = NetworkResource.loading()
                }
            }

            // FAILED is reported as loading, not error. Only ERROR reaches observers as an error
            // state.
            NetworkResource.FAILED -> status.value = NetworkResource.loading()
            NetworkResource.ERROR ->  status.value = NetworkResource.error()
        }
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        delegate.OnImageTextSnippetClicked13(data)
    }

    override fun blockRefresh(isBlocked: Boolean) {
        delegate.blockRefresh(isBlocked)
    }

    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        delegate.cancelFetchOptionsData(data)
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        delegate.changeZInputType4BottomButtonState(isEnabled)
    }

    override fun fetchOptionsData(
            dropdownData: DropdownData?,
            zDropdownLayoutData: ZDropdownLayoutData?,
            terminalVertical: String?
    ) {
        delegate.fetchOptionsData(dropdownData, zDropdownLayoutData, terminalVertical)
    }

    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        // The incoming trackingData is not passed on. The delegate always receives null for it.
        delegate.fireAction(data, null)
    }

    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }

    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(data)
    }

    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15RightButtonTap(data)
    }

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15Tap(data)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(data)
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(data)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        delegate.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(
            clickAction: ActionItemData?,
            snippetClickHandlerData: SnippetClickHandlerData?,
            actionResultListener: ActionResultListener?,
            actionContext: ActionContext?,
            actionCallback: SnippetActionCallback?,
            view: View?
    ) {
        // actionContext and actionCallback are replaced with null. The other arguments are
        // forwarded unchanged.
        delegate.handleClickActionEvent(clickAction, snippetClickHandlerData, actionResultListener, null, null, view)
    }

    override fun handleFormField(formField: FormField) {
        delegate.handleFormField(formField)
    }

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(data)
    }

    override fun handleInputTypeBottomButtonClickAction(
            clickAction: ActionItemData?,
            actionResultListener: ActionResultListener?
    ) {
        delegate.handleInputTypeBottomButtonClickAction(clickAction, actionResultListener)
    }

    override fun handleInputTypeClickAction(
            clickAction: ActionItemData?,
            actionResultListener: ActionResultListener?
    ) {
        delegate.handleInputTypeClickAction(clickAction, actionResultListener)
    }

    override fun handleKeyboardBackPressed(formField: FormField?) {
        delegate.handleKeyboardBackPressed(formField)
    }

    override fun handleMastHeadClickAction(clickAction: ActionItemData?) {
        delegate.handleMastHeadClickAction(clickAction)
    }

    override fun handleMastHeadScratchCardClickEvent(
            clickAction: ActionItemData?,
            mastHeadScratchCardDataType1: MastHeadScratchCardDataType1?
    ) {
        delegate.handleMastHeadScratchCardClickEvent(clickAction, mastHeadScratchCardDataType1)
    }

    override fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(data)
    }

    override fun handleOtpTypeBottomButton1ClickAction(
            clickAction: ActionItemData?,
            actionResultListener: ActionResultListener?
    ) {
        delegate.handleOtpTypeBottomButton1ClickAction(clickAction, actionResultListener)
    }

    override fun handleOtpTypeBottomButton2ClickAction(
            clickAction: ActionItemData?,
            actionResultListener: ActionResultListener?
    ) {
        delegate.handleOtpTypeBottomButton2ClickAction(clickAction, actionResultListener)
    }

    override fun handleOtpTypeTextChange(
            clickAction: ActionItemData?,
            actionResultListener: ActionResultListener?,
            updatedText: String?,
            digit: Int,
            updateParams: Map<String, Any>?,
            params: BaseTrackingData?,
            postParams: Map<String, String>?
    ) {
        // actionResultListener is replaced with null. The other arguments are forwarded unchanged.
        delegate.handleOtpTypeTextChange(clickAction, null, updatedText, digit, updateParams, params, postParams)
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonType7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        delegate.handleResCardType3ClickActions(data)
    }

    /**
     * Returns whatever interval the delegate gives, including null.
     */
    override fun getThrottledClickInterval(): Long? {
        return delegate.getThrottledClickInterval()
    }

    override fun handleScrollEventTracking(uiTrackingData: UiTrackingData?, viewPagerEventData: ViewPagerEventData?) {
        delegate.handleScrollEventTracking(uiTrackingData, viewPagerEventData)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }

    override fun handleSoundStateChanged(isSoundMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {
        delegate.handleSoundStateChanged(isSoundMuted, data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?) {
        delegate.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun handleV341PillsClickAction(actionItemData: ActionItemData?) {
        delegate.handleV341PillsClickAction(actionItemData)
    }

    override fun handleV4Type2SnippetClick(clickAction: ActionItemData?) {
        delegate.handleV4Type2SnippetClick(clickAction)
    }

    override fun handleVideoDurationTracking(uiTrackingData: UiTrackingData?, updateParams: Int, extraKey: Long?) {
        delegate.handleVideoDurationTracking(uiTrackingData, updateParams, extraKey)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, blockData: ZV2ImageTextSnippetDataType27?) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(data, blockData)
    }

    /**
     * The animation-shown flags come from the delegate, so this ViewModel keeps no state of its
     * own for them.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return delegate.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return delegate.haveShownPureVegFleetCheckboxAnimation()
    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return delegate.haveShownSaveTipCheckboxAnimation()
    }

    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, buttonState: String?, showAnimation: Boolean) {
        delegate.interactiveSnippetType1ButtonClick(data, buttonState, showAnimation)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(playingCompletedAnimation: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(playingCompletedAnimation)
    }

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(buttonState)
    }

    override fun interactiveSnippetType1UpdateFallback(showFallback: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(showFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(pauseState: Boolean) {
        // The delegate always receives false, whatever pauseState is given.
        delegate.interactiveSnippetType1UpdatePauseState(false)
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(newValue)
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet4NewSelectedValueAllowed(newValue)
    }

    override fun logAndPrintException(exception: Exception?) {
        delegate.logAndPrintException(exception)
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(data)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType12ItemClicked(positionInList: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(positionInList)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionSnippetDataType1: AccordionSnippetDataType1?) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionSnippetDataType1)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        delegate.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        delegate.onActionItem2Clicked(data)
    }

    override fun onActionItemClicked(data: ActionItemData?, isChecked: Boolean) {
        delegate.onActionItemClicked(data, isChecked)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickActionData: ActionItemData?) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(clickActionData)
    }

    override fun onAddRattingSnippetType1RatingChanged(
            itemClickActionData: ActionItemData?,
            rating: Int?,
            commentString: String?
    ) {
        delegate.onAddRattingSnippetType1RatingChanged(itemClickActionData, rating, commentString)
    }

    override fun onAddRattingSnippetType2RatingChanged(
            itemClickActionData: ActionItemData?,
            rating: Int?
    ) {
        delegate.onAddRattingSnippetType2RatingChanged(itemClickActionData, rating)
    }

    override fun onAnimationComplete(interactionId: String?) {
        delegate.onAnimationComplete(interactionId)
    }

    override fun onApplyPromoClicked(promoCardData: PromoCardData?) {
        delegate.onApplyPromoClicked(promoCardData)
    }

    override fun onAudioInstructionUpdated(
            isUpdated: Boolean,
            data: InstructionsV4Data?,
            audioUrl: String?,
            displayAudioText: String?,
            actionResultListener: ActionResultListener?
    ) {
        delegate.onAudioInstructionUpdated(isUpdated, data, audioUrl, displayAudioText, actionResultListener)
    }

    override fun onAudioPillCancelled(actionItemData: ActionItemData?) {
        delegate.onAudioPillCancelled(actionItemData)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        delegate.onAudioPillClick(data)
    }

    /**
     * Player command changes are not forwarded to the delegate.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {
        // do nothing
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionItemData)
    }

}
