package payments.zomato.paymentkit.common

import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.v
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlin.jvm.functions.Function1
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

/**
 * Collects the payment-page snippet interaction callbacks behind a single type, with an empty
 * default body for every method so an implementer overrides only the events it handles. Methods
 * marked override come from a supertype; the rest are declared here for the first time. Removing a
 * default body turns that method abstract and breaks every implementer that did not override it.
 */
interface PaymentsSnippetInteractionProvider : SnippetTypeAggregate,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {

    /**
     * Overloaded with onCancelButtonClicked(ButtonData?); the two are separate methods, so
     * overriding one leaves the other a no-op.
     */
    fun onCancelButtonClicked() {
        // No-op
    }

    fun onGooglePayButtonClicked() {
        // No-op
    }

    /**
     * Receives two lengths rather than the text itself; the default ignores both, so nothing
     * reacts to OTP input unless an implementer overrides this.
     */
    override fun onOtpTextChange(otpLength: Int, clipboardDataLength: Int) {
        // No-op
    }

    /**
     * Not an override, so only callers typed against this interface can reach it.
     */
    fun onMergedOtpSubmitted(subText: String?) {
        // No-op
    }

    override fun onTextSnippetType15TooltipButtonClicked(actionItemData: ActionItemData?, id: String) {
        // No-op
    }

    override fun onOverlayAnimationClick(snippetItem: SnippetItem?) {

    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3) {

    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {

    }

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2?, actionContext: ActionContext?) {

    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3) {

    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {

    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {

    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {

    }

    fun onStart() {

    }

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {

    }

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {

    }

    override fun onSnippetType48Clicked(itemActionData: ActionItemData?, data: SnippetType48Data) {

    }

    override fun onPlanWidgetSnippetType3Click(view: View?, planWidgetSnippetType3Data: PlanWidgetSnippetType3Data?) {

    }

    fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, tooltipData: ZTooltipDataContainer?) {

    }

    override fun onTextSnippetType3Click(textSnippetType3Data: TextSnippetType3Data?) {

    }

    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, actionContext: ActionContext?) {

    }

    override fun onTextSnippetType10Clicked(textSnippetType10Data: TextSnippetType10Data?) {

    }

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?) {

    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {

    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {

    }

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {

    }

    override fun onTabSnippetItemUnSelected(
        data: TabSnippetData?,
        tabSnippetItemData: TabSnippetItemData?
    ) {
        // no op
    }

    override fun onPositionSelected(
        dataPosition: Int,
        selectedIndex: Int,
        data: TabSwitchData?
    ) {

    }

    override fun onSlotSelectionMade() {

    }

    override fun onRatingSelected(
        selectedRating: Int,
        ratingText: String?,
        actionItemData: ActionItemData?
    ) {
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {

    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {

    }

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?) {

    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        itemData: V3ImageTextSnippetDataType43?
    ) {

    }

    override fun onTabSnippetItemClicked(
        data: TabSnippetData?,
        itemData: TabSnippetItemData?,
        selectedIndex : Int?
    ) {

    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {

    }

    fun onLeftIconClicked(dismissActionItemData: ActionItemData?) {

    }

    override fun onRightButtonClicked(buttonData: ButtonData?) {

    }

    override fun onTicketSnippetType12RightTagClicked(actionItemData: ActionItemData?) {

    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {

    }

    override fun onTextSnippetType21Clicked(actionItemData: ActionItemData?) {

    }

    fun onTextSnippetType21RightIconClicked(actionItemData: ActionItemData?) {

    }

    override fun onTextSnippetType22Clicked(actionItemData: ActionItemData?) {

    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {

    }

    override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?) {

    }

    /**
     * The onMuteButtonClicked overloads are chosen by the static type of the argument at the call
     * site, not by the runtime type. A bare null argument matches several nullable overloads and
     * will not compile without a cast. Overriding one overload leaves the others silent.
     */
    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        // No-op
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean) {

    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {

    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) {

    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {

    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {

    }

    /**
     * Takes the generic VideoAutoPlayable, so it is the overload picked when the caller holds only
     * that type, even if the object is one of the specific data classes above.
     */
    override fun onMuteButtonClicked(videoPlayable: VideoAutoPlayable?, isMuted: Boolean) {

    }

    /**
     * Parameterless variant: the implementer gets no data about which snippet was muted.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) {

    }

    override fun onShareButtonTapped(data: ShareSnippetUiData) {

    }

    /**
     * The default never invokes callback, so a caller waiting on it to learn the toggle result
     * gets no answer. An override that handles the toggle must call it itself.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?, callback: Function1<Boolean,Unit>) {

    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {

    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {

    }

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {

    }

    override fun onPillSnippetType2Clicked(
        pillSnippetType2Data: PillSnippetType2Data?,
        pillSnippetType2Tag: PillSnippetType2Tag?
    ) {

    }

    override fun onPillSnippetType2InputFieldFocusChange(pillSnippetType2Data: PillSnippetType2Data?) {

    }

    override fun onPillSnippetType2TextChanged(pillSnippetType2Data: PillSnippetType2Data?, text: String?) {

    }

    override fun onPillSnippetType1Clicked(pillSnippetType1Data: PillSnippetType1Data?) {

    }

    override fun onTextChanged(text: String?) {

    }

    override fun onTextSnippetType9RatingChanged(itemData: TextSnippetType9Data2?, currentRating: Int) {

    }

    override fun onSuffixButtonClicked(data: TextData2?) {

    }

    fun onProviderCleared() {

    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
    }

    override fun onSingleImageClicked(actionItemData: ActionItemData?) {

    }

    override fun onSingleTagItemClicked(actionItemData: ActionItemData?) {

    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData?) {

    }

    override fun onTextFieldFocusChange(isOnFocus: Boolean) {

    }

    override fun onRestaurantClick(
        data: SnippetDataProvider?,
        actionItemData: ActionItemData?,
        actionItemData2: ActionItemData?
    ) {
    }

    override fun onNudgeVisible(view: View?, nudgeInfoData: NudgeInfoData?) {

    }

    fun onBestRelatedItemImpressed(
        uniqueId: String?,
        dataList: List<RadioButton3Snippet?>?,
        data: RadioButton3Snippet?,
        nudgeInfoData: NudgeInfoData?
    ) {

    }

    override fun onRadioButtonSnippet5ButtonClicked(radioButton5Data: RadioButton5Data?) {

    }

    override fun onRadioButtonSnippet5SelectedChanged(itemData: RadioButton5Data?) {

    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {

    }

    override fun onRadioButtonSnippet3ButtonClicked(radioButton3Snippet: RadioButton3Snippet?) {

    }

    override fun onRadioButtonSnippet3SelectedChanged(radioButton3Data: RadioButton3Snippet?) {

    }

    override fun onRadioButtonSnippet7SelectedChanged(itemData: RadioButtonType7Data?) {

    }

    override fun onRadioButtonSnippet8SelectedChanged(itemData: RadioButtonData2?) {

    }

    override fun onRadioButtonSnippet8TitleClicked(itemData: RadioButtonData2?) {

    }

    override fun onRadioButtonSnippet4SelectedChanged(itemData: RadioButton4Extras?) {

    }

    /**
     * Kept beside the newer three-argument onPositionDiscontinuity. Both are empty here, so the
     * player may call either one without effect; an override that adds behaviour to one should
     * consider the other.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }

    /**
     * Carries the old and new positions. The single-argument form above does not carry them.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    /**
     * Takes a non-null error, while onPlayerErrorChanged takes a nullable one, where null can
     * signal that an error was cleared. Handle both if error state is tracked.
     */
    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {

    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {

    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {

    }

    override fun onTextClicked(view: View?, data: ZTextViewSnippetData?) {

    }

    /**
     * Shares its name with the six-argument onPlaybackStateChanged below. Overriding this one does
     * not cover the video snippet path, which passes the player and views explicitly.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {

    }

    override fun onTicketSnippetType5RightIconClicked(text: String?, view: View?, iconData: IconData?) {

    }

    fun onKeysExchanged(cipherSuite: Int) {

    }

    /**
     * Receives the error view, player view, snippet data and player for one video snippet, so an
     * override can react per snippet rather than per player event.
     */
    override fun onPlaybackStateChanged(
        exoPlayerErrorView: ImageView,
        playerView: PlayerView,
        data: VideoSnippetDataType7,
        player: ExoPlayer,
        errorHandlingRequired: v,
        playbackState: Int
    ) {

    }

    override fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?) {

    }

    override fun onRenderedFirstFrame() {

    }

    fun onSubItemButtonClicked(actionItemData: ActionItemData?) {

    }

    fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {

    }

    override fun onOrderHistoryType2SnippetClicked(snippetType2Data: OrderHistorySnippetType2Data?) {

    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetType2Data: OrderHistorySnippetType2Data?) {

    }

    override fun onOrderHistoryType2RatingChanged(
        snippetType2Data: OrderHistorySnippetType2Data,
        actionItemData: ActionItemData?,
        selectedRating: Int
    ) {

    }

    override fun onOrderHistoryType2RightIconClicked(
        actionText: String?,
        actionItemData: ActionItemData?,
        view: View?,
    ) {

    }

    override fun onOrderHistoryType2TopRightButtonClicked(snippetType2Data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {

    }

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {
    }

    override fun onOrderHistoryType2ButtonClicked(
        snippetType2Data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {

    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {

    }

    fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {

    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {

    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {

    }

    override fun onResTopHeaderViewed(resTopHeaderData: ResTopHeaderData?) {

    }

    override fun onResTopHeaderSubtitleClicked(resTopHeaderData: ResTopHeaderData?) {

    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionData: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {

    }

    fun onCouponsActionViewed(actionItemData: ActionItemData?) {

    }

    override fun onResendOtpButtonClicked(actionItemData: ActionItemData?, actionContext: ActionContext?) {

    }

    fun onSnippetHeaderClicked(data: ActionItemData?) {

    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {

    }

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    fun onDropDownClicked(data: DropdownData?) {

    }

    fun onCancelButtonClicked(button: ButtonData?) {

    }

    override fun onMultilineType4ButtonClicked(button: ButtonData?) {

    }

    fun onBlackDollarDeselectCancelClicked(actionItemData: ActionItemData?) {

    }

    fun onBlackDollarRedeemSelectedCancelClicked(actionItemData: ActionItemData?) {

    }

    override fun onSwitchClicked(switchButtonView: View?, actionSnippetType4Data: ActionSnippetType4Data?) {

    }

    fun onLeftTextTapped(actionItemData: ActionItemData?) {

    }

    fun onBackIconClicked(actionItemData: ActionItemData?) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem) {

    }

    override fun onTextboxEditTextFocusChange(view: View?, textboxSnippet: TextBoxSnippet?, hasFocus: Boolean) {

    }

    /**
     * Not an override and distinct from onRightIconClicked(View?, ZTextViewSnippetData?). Which
     * one runs depends on the argument types at the call site.
     */
    fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        // Default no-op
    }

    fun onGoogleReviewShowed(data: ActionItemData?) {

    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {

    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {

    }

    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType37?
    ) {

    }

    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, itemData: ImageTextSnippetDataType37?) {

    }

    override fun onRightTextTapped(data: ActionItemData?) {

    }

    override fun onSnippetType37TimerEnd(itemData: ActionItemData?) {

    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {

    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {

    }

    fun onRetryClicked() {

    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {

    }

    override fun onRightButtonInteracted(data: ButtonData?) {

    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {

    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {

    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {

    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item) {

    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {

    }

    /**
     * The onSnippetClicked overloads are chosen by the argument's static type. A null literal is
     * ambiguous among them, so callers must pass a typed value.
     */
    override fun onSnippetClicked(itemData: ActionItemData?) {

    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {

    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {

    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {

    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {

    }

    override fun onTabLayoutScrolled(selectedIndex: Int) {

    }

    /**
     * Kept alongside onPlayWhenReadyChanged and onPlaybackStateChanged, which report the same
     * information separately; all three are empty by default.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    /**
     * Not marked override here, unlike most player callbacks in this interface, so it is a
     * separate member of this interface.
     */
    fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        // noop
    }

    override fun onPillClicked(data: GenericPillData?) {

    }

}
