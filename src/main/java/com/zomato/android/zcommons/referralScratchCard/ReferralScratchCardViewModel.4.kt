package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Implements SnippetInteractionListener by forwarding each snippet callback unchanged to the
 * delegate passed in, so the screen that owns this view model decides what every tap, selection or
 * impression does. The only exceptions are the player callbacks, which end here without reaching
 * the delegate.
 */
class ReferralScratchCardViewModel(
    private val delegate: SnippetInteractionListener,
) : BaseCommonsKitViewModel(),
    SnippetInteractionListener {

    /**
     * Holds query parameters set from outside; nothing in this class reads or writes them, and
     * they start as null until a caller assigns a map.
     */
    var queryParams: Map<String, String>? = null

    /**
     * Mute is the one video-related callback that is forwarded, unlike the empty player callbacks
     * further down, so the delegate still sees mute toggles for a VideoAutoPlayable.
     */
    override fun onMuteButtonClicked(player: VideoAutoPlayable?, isMuted: Boolean) {
        delegate.onMuteButtonClicked(player, isMuted)
    }

    override fun onNudgeVisible(view: View?, data: NudgeInfoData?) {
        delegate.onNudgeVisible(view, data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(item)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(item)
    }

    /**
     * The snippet data and the action data are forwarded together, so the delegate can tell which
     * order-history card the button belongs to.
     */
    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2ButtonClicked(data, actionData)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        delegate.onOrderHistoryType2HandleCLickAction(data)
    }

    /**
     * The rating is forwarded unchanged with its snippet and action data; any bounds on it are
     * left to the delegate.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        rating: Int
    ) {
        delegate.onOrderHistoryType2RatingChanged(data, actionData, rating)
    }

    /**
     * The view is forwarded so the delegate can anchor UI to the tapped icon; it may be null.
     */
    override fun onOrderHistoryType2RightIconClicked(
        text: String?,
        data: ActionItemData?,
        view: View?
    ) {
        delegate.onOrderHistoryType2RightIconClicked(text, data, view)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }

    /**
     * Forwards both values as they arrive; this class does no range or length check, so the
     * delegate receives whatever counts the OTP field reports.
     */
    override fun onOtpTextChange(length: Int, type: Int) {
        delegate.onOtpTextChange(length, type)
    }

    override fun onOverlayAnimationClick(item: SnippetItem?) {
        delegate.onOverlayAnimationClick(item)
    }

    /**
     * The parameter is named type but carries the timer snippet data; it is forwarded to the
     * delegate unchanged.
     */
    override fun onOverlayLottieAnimationComplete(type: TimerSnippetDataType3?) {
        delegate.onOverlayLottieAnimationComplete(type)
    }

    override fun onPillClicked(data: GenericPillData?) {
        delegate.onPillClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        delegate.onPillSnippetType1Clicked(data)
    }

    /**
     * The tag is forwarded next to the pill data so the delegate knows which tag inside the pill
     * was clicked.
     */
    override fun onPillSnippetType2Clicked(item: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        delegate.onPillSnippetType2Clicked(item, tag)
    }

    override fun onPillSnippetType2InputFieldFocusChange(item: PillSnippetType2Data?) {
        delegate.onPillSnippetType2InputFieldFocusChange(item)
    }

    /**
     * The text is forwarded on every change without debouncing or null filtering.
     */
    override fun onPillSnippetType2TextChanged(item: PillSnippetType2Data?, text: String?) {
        delegate.onPillSnippetType2TextChanged(item, text)
    }

    /**
     * view is non-null in this override, so the delegate always gets the clicked view even when
     * item is null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, item: PlanWidgetSnippetType3Data?) {
        delegate.onPlanWidgetSnippetType3Click(view, item)
    }

    /**
     * The player callbacks from here on (play-when-ready, playback parameters, state, suppression,
     * errors, position discontinuity, first frame, repeat, shuffle, skip silence, surface size)
     * have empty bodies and are not forwarded. A delegate that overrides any of them is never
     * called through this view model, so routing player events to it means adding the forwarding
     * call here.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Both player error callbacks are dropped. A playback failure in a snippet shown by this view
     * model reaches neither the delegate nor any other handler here.
     */
    override fun onPlayerError(error: PlaybackException?) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * Passes both the new and the previous position so the delegate can compare them; the value of
     * previousPosition when nothing was selected before is decided by the caller, not here.
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: TabSwitchData?) {
        delegate.onPositionSelected(position, previousPosition, data)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        checkBoxActionData: ActionItemData?,
        item: V3ImageTextSnippetDataType43?
    ) {
        delegate.onPreferenceCheckBoxClick(isChecked, checkBoxActionData, item)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(item: RadioButton3Snippet?) {
        delegate.onRadioButtonSnippet3ButtonClicked(item)
    }

    override fun onRadioButtonSnippet3SelectedChanged(item: RadioButton3Snippet?) {
        delegate.onRadioButtonSnippet3SelectedChanged(item)
    }

    override fun onRadioButtonSnippet4SelectedChanged(item: RadioButton4Extras?) {
        delegate.onRadioButtonSnippet4SelectedChanged(item)
    }

    override fun onRadioButtonSnippet5ButtonClicked(item: RadioButton5Data?) {
        delegate.onRadioButtonSnippet5ButtonClicked(item)
    }

    override fun onRadioButtonSnippet5SelectedChanged(item: RadioButton5Data?) {
        delegate.onRadioButtonSnippet5SelectedChanged(item)
    }

    override fun onRadioButtonSnippet6SelectedChanged(item: RadioButton6RenderData?) {
        delegate.onRadioButtonSnippet6SelectedChanged(item)
    }

    override fun onRadioButtonSnippet7SelectedChanged(item: RadioButtonType7Data?) {
        delegate.onRadioButtonSnippet7SelectedChanged(item)
    }

    override fun onRadioButtonSnippet8SelectedChanged(item: RadioButtonData2?) {
        delegate.onRadioButtonSnippet8SelectedChanged(item)
    }

    override fun onRadioButtonSnippet8TitleClicked(item: RadioButtonData2?) {
        delegate.onRadioButtonSnippet8TitleClicked(item)
    }

    override fun onRatingInfoClicked(data: ActionItemData?) {
        delegate.onRatingInfoClicked(data)
    }

    /**
     * Forwards the rating, action name and action data unchanged; none of them is checked here,
     * and null action name or data is passed through.
     */
    override fun onRatingSelected(rating: Int, actionName: String?, data: ActionItemData?) {
        delegate.onRatingSelected(rating, actionName, data)
    }

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        delegate.onResTopHeaderSubtitleClicked(data)
    }

    /**
     * The view event is forwarded on every call, with no check for whether the header was already
     * seen.
     */
    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
        delegate.onResTopHeaderViewed(data)
    }

    override fun onResendOtpButtonClicked(
        actionItemData: ActionItemData?,
        actionContext: ActionContext?
    ) {
        delegate.onResendOtpButtonClicked(actionItemData, actionContext)
    }

    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(type)
    }

    /**
     * Three values are forwarded in the order received: the snippet data provider first, then the
     * click action, then the analytics action. Keep this order if the signature changes, because
     * the two action parameters share a type and a swap would still compile.
     */
    override fun onRestaurantClick(
        snippetDataType29: SnippetDataProvider?,
        actionItemData: ActionItemData?,
        analyticsActionData: ActionItemData?
    ) {
        delegate.onRestaurantClick(snippetDataType29, actionItemData, analyticsActionData)
    }

    override fun onRightActionClicked(actionItemData: SectionHeaderVR.SectionHeaderItem?) {
        delegate.onRightActionClicked(actionItemData)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        delegate.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        delegate.onRightButtonInteracted(data)
    }

    /**
     * view and item are both nullable and are forwarded unchanged; the same holds for the text
     * click and parent click callbacks below.
     */
    override fun onRightIconClicked(view: View?, item: ZTextViewSnippetData?) {
        delegate.onRightIconClicked(view, item)
    }

    override fun onRightTextTapped(data: ActionItemData?) {
        delegate.onRightTextTapped(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        item: ZSavingSnippetDataType1?
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(data, item)
    }

    /**
     * The parameter named type holds the scratch card data. The button-click and whole-card-click
     * callbacks stay separate all the way to the delegate.
     */
    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(type)
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
        delegate.onSearchBarSnippetType1Tapped(data)
    }

    /**
     * The data parameter is non-null here, unlike most of these callbacks, so the
     * CrystalSnippetDataType2 instance always reaches the delegate while actionContext may still
     * be null.
     */
    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        actionContext: ActionContext?
    ) {
        delegate.onSecondButtonClicked(data, actionContext)
    }

    override fun onShareButtonTapped(data: ShareSnippetUiData?) {
        delegate.onShareButtonTapped(data)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSingleImageClicked(actionData: ActionItemData?) {
        delegate.onSingleImageClicked(actionData)
    }

    override fun onSingleTagItemClicked(data: ActionItemData?) {
        delegate.onSingleTagItemClicked(data)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    /**
     * Takes no arguments, so the delegate has to work out which slot was chosen from its own
     * state.
     */
    override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }

    /**
     * Impressions are forwarded every time they are reported; nothing here removes duplicates, so
     * the delegate has to do that if it needs to.
     */
    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
        delegate.onSnackbarType4SnippetImpression(type)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        delegate.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        delegate.onSnippetClicked(data)
    }

    /**
     * A dismissed snippet is reported to the delegate, but nothing here removes it from any list;
     * the delegate handles that.
     */
    override fun onSnippetDismissed(item: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(item)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(item: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(item)
    }

    /**
     * data is non-null while actionItemData is nullable; both are passed on in the same order they
     * arrive.
     */
    override fun onSnippetType37Clicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        delegate.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        item: ImageTextSnippetDataType37?
    ) {
        delegate.onSnippetType37RightButtonClicked(data, item)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(data)
    }

    /**
     * sendToggle is the callback through which a toggle result goes back to the snippet. It is
     * handed to the delegate as is, so only the delegate can invoke it, and it may be null.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        sendToggle: ((Boolean) -> Unit)?
    ) {
        delegate.onSnippetType37ToggleButtonClicked(toggleButtonData, sendToggle)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, item: SnippetType48Data?) {
        delegate.onSnippetType48Clicked(data, item)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(actionData)
    }

    /**
     * Decrement and increment are forwarded as separate calls; this class keeps no count of its
     * own, so any stepper value lives in the delegate or the snippet data.
     */
    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
        delegate.onStepperDecrementIconClicked(type)
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
        delegate.onStepperIncrementIconClicked(type)
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
        delegate.onSubtitleButtonClicked(data)
    }

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?) {
        delegate.onSubtitleIconClicked(actionItemData)
    }

    override fun onSuffixButtonClicked(item: TextData2?) {
        delegate.onSuffixButtonClicked(item)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(position: Int) {
        delegate.onTabLayoutScrolled(position)
    }

    /**
     * position is nullable and is forwarded as is; the delegate has to handle a null position next
     * to the snippet and item data.
     */
    override fun onTabSnippetItemClicked(
        snippetData: TabSnippetData?,
        item: TabSnippetItemData?,
        position: Int?
    ) {
        delegate.onTabSnippetItemClicked(snippetData, item, position)
    }

    /**
     * Deselection is reported apart from the item click, so the delegate receives both events when
     * the selected tab changes.
     */
    override fun onTabSnippetItemUnSelected(item: TabSnippetData?, tabItem: TabSnippetItemData?) {
        delegate.onTabSnippetItemUnSelected(item, tabItem)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        delegate.onTextButtonType3Clicked(data)
    }

    /**
     * Every text change is forwarded straight away, including null, with no filtering in between.
     */
    override fun onTextChanged(text: String?) {
        delegate.onTextChanged(text)
    }

    override fun onTextClicked(view: View?, item: ZTextViewSnippetData?) {
        delegate.onTextClicked(view, item)
    }

    /**
     * Focus gain and loss both go through this one callback; hasFocus tells them apart.
     */
    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        delegate.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextParentClicked(view: View?, item: ZTextViewSnippetData?) {
        delegate.onTextParentClicked(view, item)
    }

    override fun onTextSnippetType10Clicked(item: TextSnippetType10Data?) {
        delegate.onTextSnippetType10Clicked(item)
    }

    override fun onTextSnippetType13Clicked(item: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(item)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15BottomButtonClicked(data)
    }
    /**
     * Clicks on the whole type-15 snippet, its right button and its bottom button are three
     * separate callbacks, each forwarded on its own.
     */
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButtonClicked(data)
    }
}
