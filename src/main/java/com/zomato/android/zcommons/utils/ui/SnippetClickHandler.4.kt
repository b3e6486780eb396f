package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.media.MediaItemData
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselProvider
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.lang.ref.WeakReference

// Reacts to clicks and changes from snippets, mostly passing the chosen action on to the action handlers.
open class SnippetClickHandler(
    private val activity: FragmentActivity,
    private val activityWeakReference: WeakReference<FragmentActivity>
) : SnippetInteractionListener {

    override fun onKnowMoreClicked(promoCardData: PromoCardData?, snippetItem: SnippetItem?) {}

    override fun onPillSnippetType2InputFieldFocusChange(pillData: PillSnippetType2Data?) {}

    override fun onPillSnippetType2TextChanged(pillData: PillSnippetType2Data?, text: String) {}

    override fun onPillSnippetType2Clicked(pillData: PillSnippetType2Data?, pillTag: PillSnippetType2Tag?) {
    }

    override fun onItemClicked(data: RailItemsData?) {
        handle(data?.clickAction)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: YProvider?) {
    }

    /**
     * Returning true lets the add stepper go ahead by default. Subclasses override this to block
     * it.
     */
    open fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return true
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
    }

    override fun onMultilineButtonClicked(actionData: ActionItemData?, type: MultilineTextSnippetDataType1?) {
        // Unlike the handle calls elsewhere, this path resolves the activity through execute and
        // passes it on directly.
        execute { activity -> handleActionItemData(activity, actionData) }
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        handle(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(data: ActionItemData?) {
        handle(data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        execute { activity -> handleActionItemData(activity, data) }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        execute { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        // This path uses a dedicated action object instead of handleActionItemData, so a long
        // press does not run the title's click action.
        execute(OrderHistoryTitleLongPressAction(data))
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        execute { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {
        handle(actionData)
    }

    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, rating: Int) {
        handle(actionData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?) {
        handle(actionData)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        handle(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?) {
        handle(data?.buttonData?.clickAction)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) {
        // The click action is picked from stateConfig using the snippet's current state, so the
        // same tap can lead to different actions depending on state. If there is no entry for that
        // state, null is passed on.
        handle(data?.stateConfig?.get(data.state)?.clickAction)
    }

    open fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, container: ZTooltipDataContainer?) {
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data?) {
        handle(data?.button?.clickAction)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        handle(data?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        // The top container's own action takes priority, and the snippet's overall click action is
        // used only when the top container has none.
        handle(data?.topContainer?.clickAction ?: data?.clickAction)
    }

    override fun onMuteButtonClicked(videoAutoPlayable: VideoAutoPlayable?, muted: Boolean) {
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        handle(data?.bottomContainer?.button1?.clickAction)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        handle(data?.bottomContainer?.button2?.clickAction)
    }

    override fun onOtpTextChange(pos: Int, textLength: Int) {
    }

    override fun onOverlayAnimationClick(data: SnippetItem?) {
    }

    override fun onPillClicked(data: GenericPillData?) {
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        handle(data?.clickAction)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        execute { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        execute { activity -> handleActionItemData(activity, data?.clickAction) }
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        handle(data?.clickAction)
    }

    open fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        execute { activity -> handleActionItemData(activity, data) }
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) {
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?) {
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        handle(data?.clickAction)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onMetdataInterfaceItemViewed(data: YProvider?) {
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Extras?) {
    }

    override fun onPlayerError(error: PlaybackException?) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onMetadataInterfaceStepperTapped(data: YProvider?) {
    }

    /**
     * Returning false by default reports the increment as not handled.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: YProvider?): Boolean {
        return false
    }

    override fun onOrderHistoryType2RightIconClicked(iconId: String?, data: ActionItemData?, view: View?) {
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        handle(data?.clickAction)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onMetadata(metadata: Metadata?) {
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        handle(data?.clickAction)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
    }

    override fun onPositionSelected(currentItemPosition: Int, lastItemPosition: Int, data: TabSwitchData) {
    }

    override fun onMediaHeaderWithUIConfigIconClicked(actionData: ActionItemData?, id: String?) {
    }

    override fun onMediaHeaderWithUIConfigViewed(mediaHeaderData: MediaHeaderWithUIConfigData?) {
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?) {
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) {
    }

    override fun onMaxQuantityAdded(data: YProvider?) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPreferenceCheckBoxClick(isChecked: Boolean, type28Data: ActionItemData?, data: V3ImageTextSnippetDataType43?) {
    }

    open fun onPromoCodeTapped(promoCardData: PromoCardData?) {
    }

    open fun onProviderCleared() {
        // Clearing the weak reference means later lookups through activityWeakReference find no
        // activity. The strong activity field is not affected.
        activityWeakReference.clear()
    }

    open fun onPopupMenuItemClicked(
        actionData: ActionItemData?,
        trackingData: UiTrackingData?,
        id: String?,
        adapter: ItemAdapter,
        recyclerView: RecyclerView?
    ) {
        // The click is tracked before any checks, so it is recorded even when actionData is null
        // or no row matches.
        AtomicLibUtils.provider?.getUiTracker()?.trackClick(trackingData)
        // Starts at -1, meaning no matching row; PopupMenuActionCallback receives this same
        // holder, so it sees the position only if one was found below.
        val positionRef = Ref.IntRef()
        positionRef.element = -1
        // The carousel media is added only for API-call actions. Every other action type is passed
        // on to handle unchanged.
        val apiCallActionData = actionData?.actionData as? ApiCallActionData
        if (apiCallActionData != null) {
            val items = adapter.items
            // Only Identifiable items can match. The first row whose id equals the given id wins,
            // and a null id matches only an item whose id is also null. When nothing matches, the
            // position stays -1 and the body is left untouched.
            items.indexOfFirst { it is Identifiable && it.id == id }.takeIf { it >= 0 }?.let { position ->
                positionRef.element = position
                (getOrNull(position, items) as? CarouselProvider)?.let { carouselProvider ->
                    // Adds the media currently shown in the carousel to the API call's body
                    val postBody = apiCallActionData.postBody
                    // The existing postBody is parsed as JSON and extended, not replaced, so keys
                    // already in it stay unless they are "id" or "type". A non-JSON postBody
                    // throws here.
                    val jsonObject = if (postBody != null) JSONObject(postBody) else JSONObject()
                    // A missing gallery falls back to 1, and coerceAtLeast(1) also turns an empty
                    // gallery into 1, so the modulo below never divides by zero. Example: 3 items
                    // and position 7 give index 1.
                    val size = (carouselProvider.carouselGalleryRvData?.items?.size ?: 1).coerceAtLeast(1)
                    // The modulo keeps an index past the end inside the gallery. A position that
                    // is not set reads as the first item.
                    val currentIndex = carouselProvider.currentCarouselPosition?.let { it % size } ?: 0
                    // getOrNull is used because the gallery can still be empty or null here, since
                    // size was forced to at least 1. In that case galleryItem is null and the ids
                    // below become null.
                    val galleryItem = getOrNull(currentIndex, carouselProvider.carouselGalleryRvData?.items)
                    val mediaData = galleryItem?.data as? MediaItemData
                    // With JSONObject.put, a null value removes the key, so when no MediaItemData
                    // is found, any earlier "id" or "type" in the body is dropped.
                    jsonObject.put("id", mediaData?.id)
                    jsonObject.put("type", mediaData?.type)
                    // This writes into the shared ApiCallActionData object, so the updated body
                    // stays on actionData for the handle call below and for any later use of the
                    // same action.
                    apiCallActionData.postBody = jsonObject.toString()
                }
            }
        }
        // This runs whether or not the body was changed. The callback gets the adapter, recycler
        // view and position holder, so it can act on the row after the action completes.
        handle(actionData, callback = PopupMenuActionCallback(recyclerView, this, positionRef, adapter))
    }


}
