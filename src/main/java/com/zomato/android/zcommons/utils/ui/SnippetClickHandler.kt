package com.zomato.android.zcommons.utils.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.t
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import com.facebook.internal.security.a_2
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.android.zcommons.utils.APIInterface
import com.zomato.android.zcommons.utils.NoOpApiCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ZomatoAtomicSnippetInteractionListener
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import java.lang.ref.WeakReference

/**
 * This class maps snippet callbacks onto the shared click-action handler for commonsKitTag.
 * Callbacks without a body are intentionally inert, and subclasses override the open ones to add
 * behaviour.
 */
open class SnippetClickHandler(
    private val commonsKitTag: String,
    private val activity: FragmentActivity,
    private val interactionSource: String,
    private val pageType: String?,
    private val scrollToItemInteraction: AutoScrollCallback?
) : SnippetInteractionListener {

    // Use WeakReference to hold the activity
    private val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * Runs the block with the activity as receiver only if the weak reference still resolves and
     * the activity is neither finishing nor destroyed. Otherwise the call is dropped silently,
     * with no error and no retry.
     */
    private fun execute(block: (FragmentActivity).() -> Unit) {
        getCurrentActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.block()
    }

    private fun getCurrentActivity(): FragmentActivity? {
        return activityWeakReference.get()
    }

    override fun onAudioInstructionUpdated(
        addInstructions: Boolean,
        data: InstructionsV4Data?,
        responseSnippetId: String?,
        sourceSnippetId: String?,
        actionContext: ActionContext?
    ) {
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
    }

    override fun onAudioPillCancelled(clickAction: ActionItemData?) {
    }

    override fun handleSoundStateChanged(isSoundOn: Boolean, data: MastHeadVideoSnippetDataType1?) {
    }

    /**
     * The explicit super qualifier picks the SnippetInteractionListener default, so behaviour
     * follows that interface.
     */
    override fun onRatingChanged(data: ActionItemData?, rating: Float?) {
        super<SnippetInteractionListener>.onRatingChanged(data, rating)
    }

    /**
     * No throttle interval is supplied from here.
     */
    override fun getThrottledClickInterval(): Long? {
        return null
    }

    override fun blockRefresh(isBlock: Boolean) {
    }

    override fun onAnimationComplete(id: String?) {
    }

    override fun handleVideoDurationTracking(data: UiTrackingData?, totalDurationInMillis: Int, durationInMillis: Long?) {
    }

    override fun onZomatoLeadingIconTap(baseSnippetData: SnippetConfig?) {
    }

    override fun incrementMediaRequestCount() {
    }

    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onAccordion8BottomButtonClicked(accordionItemData: ActionItemData?) {
    }

    override fun onAccordion8RightButtonClicked(accordionItemData: ActionItemData?) {
    }

    override fun fetchOptionsData(dropdownData: DropdownData?, zDropdownLayoutData: ZDropdownLayoutData?, pageId: String?) {
    }

    override fun handlePreSelectedRadioButtonSnippet7(clickData: RadioButtonType7Data?) {
    }

    override fun cancelFetchOptionsData(postBodyParams: ApiCallActionData?) {
    }

    override fun onAccordion8TitleButtonClicked(accordionItemData: ActionItemData?) {
        handleClickActionEvent(accordionItemData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isSectionExpanded: Boolean?) {
    }

    override fun onRadioButtonHeaderClicked(clickAction: ActionItemData?, radioButton: ZV2ImageTextSnippetDataType16?) {
        super<SnippetInteractionListener>.onRadioButtonHeaderClicked(clickAction, radioButton)
    }

    override fun onLeftRightImageValueChange(data: ActionItemData?, value: Int?) {
        super<SnippetInteractionListener>.onLeftRightImageValueChange(data, value)
    }

    override fun handleV4Type2SnippetClick(accordionItemData: ActionItemData?) {
        handleClickActionEvent(accordionItemData)
    }

    /**
     * isSelected is not used, so selecting and deselecting fire the same action.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        handleClickActionEvent(actionItemData)
    }

    override fun onActionItem2Clicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onActionItem1Clicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
    }

    override fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
    }

    override fun onAccordionSnippetType12ItemClicked(accordionItemData: ActionItemData?) {
        handleClickActionEvent(accordionItemData)
    }

    override fun onBottomButtonClickHandled(clickAction: ActionItemData?) {
    }

    override fun handleOtpTypeTextChange(
        clickAction: ActionItemData?,
        actionContext: ActionContext?,
        text: String?,
        maxCharLimit: Int,
        jsonData: Map<String, Any>?,
        extraData: BaseTrackingData?,
        headers: Map<String, String>?
    ) {
    }

    override fun handleOtpTypeBottomButton1ClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
    }

    override fun handleOtpTypeBottomButton2ClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
    }

    override fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?) {
    }

    open fun onButtonShimmerAnimationPlayed(snippetType: Int) {
    }

    override fun handleInputTypeClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
    }

    override fun handleInputTypeBottomButtonClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
    }

    /**
     * Returning false means every check treats this animation as not yet shown, so callers may
     * play it each time.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return false
    }

    override fun handleClickAction(clickAction: ActionItemData) {
    }

    override fun handleV341PillsClickAction(clickAction: ActionItemData?) {
    }

    override fun handleResCardType3ClickActions(clickAction: ActionItemData?) {
    }

    open fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        return false
    }

    override fun handleSelectionConfig(config: V2ImageTextSnippetType67Data?) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, itemData: SnippetItem?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, itemData: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, pillData: ZCarouselGalleryRvData?, trackingData: UiTrackingData?) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {
    }

    override fun logAndPrintException(e: Exception) {
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
    }

    override fun handleAccordionSnippetType15Tap(accordionDataType15: AccordionSnippetDataType15?) {
    }

    override fun handleAccordionSnippetType15RightButtonTap(accordionDataType15: AccordionSnippetDataType15?) {
    }

    override fun handleAccordionSnippetType5Tap(accordionDataType5: AccordionSnippetDataType5?) {
    }

    override fun handleFormField(formField: FormField) {
    }

    override fun handleKeyboardBackPressed(formField: FormField) {
    }

    override fun handleAccordionSnippetType7Tap(accordionDataType7: AccordionSnippetDataType7?) {
    }

    override fun handleAccordionSnippetType3Tap(accordionDataType3: ZAccordionSnippetDataType3?) {
    }

    open fun checkCrystalOfferCollisions(offerSnippets: CrystalOfferSnippetData?) {
    }

    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun handleDropdownClick(atomDropdownData: ActionItemData?) {
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        handleClickActionEvent(clickAction)
    }

    /**
     * The rating value is not forwarded; only the attached click action runs. The same applies to
     * the type-1 rating change below, where eventName is also not used.
     */
    override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, rating: Int?) {
        handleClickActionEvent(clickAction)
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
    }

    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun onBillBoardType1PageSelected(position: Int, viewPagerV2Data: ViewPagerV2Data?) {
    }

    override fun onBillBoardType1Clicked(position: Int, viewPagerV2Data: ViewPagerV2Data?) {
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
    }

    override fun interactiveSnippetType1ButtonClick(type: InteractiveSnippetDataType1?, tag: String?, isSingleCtaButtonClick: Boolean) {
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
    }

    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?) {
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
    }

    /**
     * Every new selection is accepted, whether it selects or deselects.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return true
    }

    /**
     * The same as above: selection changes are never vetoed.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return true
    }

    /**
     * This always reports the animation as not shown, and saving the flag below only reaches the
     * interface default, so nothing here remembers it.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return false
    }

    override fun saveHasShownZV3ImageTextSnippetType43BottomCheckboxAnimation(hasShownAnimation: Boolean) {
        super<SnippetInteractionListener>.saveHasShownZV3ImageTextSnippetType43BottomCheckboxAnimation(hasShownAnimation)
    }

    /**
     * Always false, so this handler never suppresses the tip checkbox animation.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return false
    }

    override fun handleScrollEventTracking(trackingData: UiTrackingData?, scrollEventData: ViewPagerEventData?) {
    }

    override fun handleMastHeadClickAction(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun fireAction(clickAction: ActionItemData?, trackingData: BaseTrackingData?) {
        handleClickActionEvent(clickAction)
    }

    override fun handleMastHeadScratchCardClickEvent(clickAction: ActionItemData?, type: MastHeadScratchCardDataType1?) {
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        handleClickActionEvent(clickAction)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        // Wrapping the call in execute makes the live activity the Context, so a finishing
        // activity drops the tap.
        execute { handleActionItemData(this, data?.actionItemData) }
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The click action is returned unchanged, and a null snippet gives null.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return data?.clickAction
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?) {
        // Unlike the plain forwarders, this tap is dropped when the activity is finishing or
        // destroyed.
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData?, clickActionData: ZV2ImageTextSnippetDataType27?) {
        // The snippet data argument is not used; only clickAction decides whether anything
        // happens.
        execute {
            handleActionItemData(this, clickAction)
        }
    }

    override fun onButtonClicked(buttonData: ActionItemData?, data: TimerSnippetDataType2?) {
    }

    private fun handleActionItemData(context: Context, actionItemData: ActionItemData?) {
        // A null action item does nothing. Otherwise only the context is handed on, and the action
        // item itself is not passed.
        if (actionItemData != null) a_2.T?.initialize(context)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        // The ButtonClickAction instance itself is the block, so it runs with the activity as
        // receiver and only while that activity is alive.
        execute(ButtonClickAction(actionItemData))
    }

    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetClickedCallback: SnippetClickHandlerData?,
        actionContext: ActionContext?,
        actionResultListener: ActionResultListener?,
        appSnippetInteractionListener: ZomatoAtomicSnippetInteractionListener?,
        snippetItem: View?
    ) {
        // The handler is looked up again on every click by commonsKitTag. If no handler is
        // registered for that tag, the safe call skips the whole action. The activity passed here
        // is the constructor reference, not the weak one, so this path does not go through the
        // finishing or destroyed check in execute.
        CommonsRegistry.clickActionHandlerFor(commonsKitTag)?.handleClickAction(
            actionItemData, activity, actionContext
            , null, null, ClickActionFlowType2.FLOW_TYPE_ACTION_ITEM_RESOLVER, snippetClickedCallback, appSnippetInteractionListener, snippetItem, actionResultListener
        )
    }

    /**
     * This applies the same liveness rule as execute, but to any Activity receiver rather than the
     * weakly held one.
     */
    private fun <T : Activity> T.runSafely(block: T.() -> Unit) {
        if (!isFinishing && !isDestroyed) {
            block()
        }
    }

    /**
     * A null provider or a null action list does nothing. API-call actions are fired and
     * forgotten: NoOpApiCallback discards the response and any failure. Order is kept because
     * forEach enqueues the calls in list order, but completion order is not guaranteed.
     */
    private fun handleSecondaryActions(secondaryClickActionsProvider: SecondaryActionsProvider?) {
        secondaryClickActionsProvider?.secondaryClickActions?.forEach { clickAction ->
            // API call actions are posted directly; everything else goes through the click handler
            (clickAction.actionData as? ApiCallActionData)?.let {
                val tag = commonsKitTag
                val params = HashMap<String, Any?>()
                // The server receives the action's post params under the single key
                // "postback_params", and a null value is kept as a map entry.
                params["postback_params"] = it.postParams
                // The request URL comes from the base URL registered for this tag together with
                // the action's own url, so different tags can reach different hosts.
                val url = t.n(ApiBaseUrlProvider.getBaseUrl(tag), it.url)
                RetrofitHelper.createService(APIInterface::class.java, tag).callApiOnTap(url, params).enqueue(NoOpApiCallback())
            } ?: run {
                // This branch is taken only when actionData is not an ApiCallActionData, because
                // the let block yields Unit, which is non-null.
                handleClickActionEvent(clickAction)
            }
        }
    }

    /**
     * The argument order is fixed as pageType, resId, dishId. Null entries are kept in place
     * rather than removed, so positions stay stable for the receiver.
     */
    private fun trackDishSearchAddClicked(dishName: String, pageType: String?, resId: String?, dishId: String?) {
        val args: MutableList<String?> = ArrayList()
        args.add(pageType)
        args.add(resId)
        args.add(dishId)
        a_2.T?.setOptions(dishName, args)
    }

    private fun hitDeepLinkEvent(
        url: String?,
        pageType: String? = "",
        itemId: String? = "",
        trackId: String? = "",
        trackData: DeeplinkActionData? = null
    ) {
        // A null or empty link is ignored before any activity lookup happens. Every other argument
        // may be null or empty and is passed through unchanged.
        if (!url.isNullOrEmpty()) {
            // The event object receives this handler, so the deeplink can route back through the
            // same tag and click handling.
            execute(
                DeepLinkEventAction(
                    pageType,
                    itemId,
                    this,
                    trackId,
                    trackData,
                    url
                )
            )
        }
    }

    override fun onAddRattingSnippetType1RatingChanged(clickActionData: ActionItemData?, rating: Int?, eventName: String?) {
        // rating and eventName are ignored here.
        handleClickActionEvent(clickActionData)
    }

    /**
     * Only the link is passed; page type, item id and track id fall back to empty strings.
     */
    override fun fireDeeplink(link: String?) {
        hitDeepLinkEvent(link)
    }

    override fun onApplyPromoClicked(actionItemData: PromoCardData?) {
    }

    open fun onBottomRightButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    open fun onBottomButtonClicked(instructionsData: DeliveryInstructionsV2Data?, eventName: String?, actionContext: ActionContext?) {
    }

    /**
     * These keys are shared with whatever code reads bundles, events or request bodies, so
     * changing a value breaks any reader that still uses the old string.
     */
    companion object {
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"
        const val KEY_SNIPPET_ID = "source_snippet_id"

        const val KEY_POST_BODY = "post_body"
        const val QUERY_PARAM_NO_CROP = "no_crop"
        const val KEY_ENTITY_ID = "ENTITY_ID"
        const val KEY_MESSAGE = "message"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
    }
}
