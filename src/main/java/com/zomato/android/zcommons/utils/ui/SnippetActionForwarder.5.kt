package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import java.lang.ref.WeakReference

/**
 * Adapter that implements SnippetInteractionListener by handing every callback to the
 * SnippetClickHandler given at construction. It keeps no state of its own, so the delegate is the
 * only place where the outcome of an event is decided. Apart from the noted exceptions, each
 * override passes its arguments on unchanged and in the same order. A new listener method needs a
 * matching override here, or the event never reaches the delegate.
 */
class SnippetActionForwarder(val delegate: SnippetClickHandler) : SnippetInteractionListener {
    // Type 6 Snippet
    override fun onType6TimerComplete(data: ActionItemData?) {
        delegate.onType6TimerComplete(data)
    }

    // Type 14
    override fun onType14ItemClicked(data: Any?) {
        delegate.onType14ItemClicked(data)
    }

    // Type 27
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        delegate.onType27ItemClicked(data)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        delegate.onType27ButtonClicked(data)
    }

    // Type 28
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        delegate.onType28ItemClicked(data)
    }

    // Type 29
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        delegate.onType29ButtonClicked(data)
    }

    // Type 36: the incoming flag is not forwarded, false is always passed on
    override fun onType36ItemClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        state: Boolean
    ) {
        // The caller's state is dropped here, so whatever branch the delegate takes for a true
        // flag is never reached through this forwarder. If the delegate should see the real state,
        // pass it here, and check the delegate for callers that rely on it always being false.
        delegate.onType36ItemClicked(data, type, false)
    }

    /**
     * The stepper callbacks for type 36 take non-null data, unlike its click callback. The
     * delegate can use the item without a null check on these paths.
     */
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36) {
        delegate.onType36ItemIncremented(data)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36) {
        delegate.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36) {
        delegate.onType36ItemIncrementFailed(data)
    }

    // Type 38 snippet
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38) {
        delegate.onType38ItemIncrementFailed(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38) {
        delegate.onType38ItemDecremented(data)
    }

    // Type 39 snippet
    override fun onType39ViewImpression(
        baseView: WeakReference<View?>,
        data: ImageTextSnippetData
    ) {
        // The view stays wrapped in the WeakReference it arrived in, so holding this forwarder
        // does not keep the snippet view alive. The delegate has to handle the referent being null
        // once the view is gone.
        delegate.onType39ViewImpression(baseView, data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        delegate.onType39ItemClicked(data)
    }

    /**
     * As with type 60, the action context is required while the snippet data may be null.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, actionContext: ActionContext) {
        delegate.onType39RightButtonClicked(data, actionContext)
    }

    // Type 40
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(data)
    }

    // V2 Res 10
    override fun onV2Res10TopRightCircularIconClicked(
        postbackData: String?,
        anchorView: View,
        iconData: IconData?
    ) {
        // The anchor view is non-null here, unlike the nullable icon view in the Res 17 and
        // generic top-right icon callbacks. The delegate can rely on having a view only for this
        // variant.
        delegate.onV2Res10TopRightCircularIconClicked(postbackData, anchorView, iconData)
    }

    override fun onV2Res15TopLeftImageClicked(actionItem: ActionItemData?) {
        delegate.onV2Res15TopLeftImageClicked(actionItem)
    }

    // V2 Res 17
    override fun onV2Res17TopRightCircularIconClicked(
        postbackData: String?,
        iconView: View?,
        iconData: IconData?
    ) {
        delegate.onV2Res17TopRightCircularIconClicked(postbackData, iconView, iconData)
    }

    // V2 CARD TYPE 8
    override fun onV2ResCardType8Clicked(actionItem: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(actionItem)
    }

    override fun onV2ResCardType8TimerComplete(actionItem: ActionItemData?) {
        delegate.onV2ResCardType8TimerComplete(actionItem)
    }

    override fun onV2ResCardType8TimerTagClicked(actionItem: ActionItemData?) {
        delegate.onV2ResCardType8TimerTagClicked(actionItem)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionItem: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(actionItem)
    }

    override fun onV2ResCartType8BottomTagClicked(actionItem: ActionItemData?) {
        delegate.onV2ResCartType8BottomTagClicked(actionItem)
    }

    // Text Snippet type 84
    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        delegate.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    // Text Snippet type 83
    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        delegate.onV2TextSnippetType83Interaction(data)
    }

    // V2 Img Text type 10
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextType10RightAction2Click(data)
    }

    // V2 Img Text type 13
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }

    /**
     * Only the button and an id reach the delegate here, not the whole type 13 snippet. Any lookup
     * of the snippet has to go through the id.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        delegate.onV2Type13RightButtonClicked(data, id)
    }

    // V2 Img Text type 28
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        delegate.onV2Type28ItemClicked(data)
    }

    // V2 Img Text type 71
    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
        delegate.onV2Type71ButtonClick(actionItemData)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        delegate.onV2Type71SnippetClick(data)
    }

    // V2 Img Text type 29
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }

    /**
     * This is grouped under the V2 type 29 comment but forwards a type 68 video event carrying
     * only the playing flag. Nothing identifies which snippet's video changed state.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        delegate.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type68BottomRightIconClicked(bottomRightIconData: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(bottomRightIconData)
    }

    // V2 Img Text type 46
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    // V2 Img Text type 72
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    // V2 Img Text type 67
    override fun onV2ImageTextSnippetType67PageSelected(index: Int, data: V2ImageTextSnippetType67Data) {
        // The index goes through unchecked, so it is only as valid as the pager that reported it.
        // Both the index and the data are non-null.
        delegate.onV2ImageTextSnippetType67PageSelected(index, data)
    }

    // V2 Img Text type 76
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    // V2 Img Text type 79
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    /**
     * The timer values go through as the snippet reported them; no formatting or bounds checks
     * happen here. formattedString and snippetId may be null, and millis is whatever count the
     * snippet last produced.
     */
    override fun onV2ImageTextSnippetType79TimerTick(snippetId: String?, millis: Long, formattedString: String?) {
        delegate.onV2ImageTextSnippetType79TimerTick(snippetId, millis, formattedString)
    }

    /**
     * This takes no arguments, so the delegate cannot tell which type 79 snippet's timer ended
     * from this call alone. Only the tick callback carries a snippet id.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79IncrementFail(data)
    }

    // V2 Img Text type 82
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82Click(data)
    }

    // V2 Img Text type 63
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(data)
    }

    // V2 Img Text type 64
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        delegate.onV2ImageTextSnippetType64Clicked(data)
    }

    // V2 Img Text type 60
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, actionContext: ActionContext) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(data, actionContext)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(data)
    }

    // V2 Img Text type 69
    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69ItemViewed(data)
    }

    // V2 Img Text type 70
    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70Clicked(data)
    }

    // V2 Img Text type 43
    override fun onV2ImageTextSnippetType43Clicked(actionItem: ActionItemData?) {
        delegate.onV2ImageTextSnippetType43Clicked(actionItem)
    }

    // V2 Img Text type 16
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    // V2 Img Text type 17
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    // V2 Img Text type 30
    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(actionItemData)
    }

    // V2 Img Text type 37
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?) {
        // Both the snippet and the action are forwarded, and either may be null independently of
        // the other.
        delegate.onV2ImageTextSnippetType37RightButtonClicked(data, actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    // V2 Img Text type 38
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        delegate.onV2ImageTextSnippetType38ItemClicked(data)
    }

    // V2 Img Text type 65
    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, type: ZV2ImageTextSnippetType65Data) {
        // The snippet data is non-null even though the action may be null, so the delegate can
        // always identify which type 65 snippet was clicked.
        delegate.onV2ImageTextSnippetType65Clicked(actionItemData, type)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, type: ZV2ImageTextSnippetType65Data) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(actionItemData, type)
    }

    // V2 Img Text type 23
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isIncremental: Boolean) {
        delegate.onV2ImageTextSnippetType23Clicked(data, isIncremental)
    }

    // The incoming flag is not forwarded, true is always passed on
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isIncremental: Boolean) {
        // The incoming isIncremental is dropped, so a button click always reaches the delegate as
        // an incremental action. The sibling onV2ImageTextSnippetType23Clicked passes its flag
        // through. Changing either one changes how the delegate treats that path.
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, true)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23) {
        delegate.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    // V2 Img Text type 14
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    // V2 Img Text type 59
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59Clicked(item)
    }

    // TRANSACTION_SNIPPET
    override fun onTransactionTabSelected(tabItem: TransactionCategoryData?, emptyState: TabsEmptyStateData?) {
        delegate.onTransactionTabSelected(tabItem, emptyState)
    }

    // Toggle Vote Snippet
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?) {
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }

    // Text Snippet Type 7
    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperDecrease(data)
    }

    // Tooltip snippet types
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        delegate.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        delegate.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        delegate.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        delegate.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightCircularIconClicked(id: String?, view: View?, data: IconData?) {
        // This is the generic top-right callback, distinct from the Res 10 and Res 17 variants
        // above. The delegate receives the id, the view and the icon data with no snippet data
        // attached.
        delegate.onTopRightCircularIconClicked(id,view,data)
    }

    override fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
        delegate.onTopRightIconClicked(id,data)
    }

    override fun onTopRightImageClicked(data: ImageData2?) {
        delegate.onTopRightImageClicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        delegate.onTopRightButtonClicked(data)
    }

    // Player track events are not forwarded
    override fun onTracksChanged(tracks: Tracks?) {

    }

    /**
     * This is left empty like onTracksChanged, so any default behaviour the listener interface
     * might define for this callback is replaced with nothing. A null parameters value is accepted
     * and ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {

    }
}
