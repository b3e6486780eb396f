package payments.zomato.paymentkit.common

import android.view.View
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * Routes snippet interactions from payment screens to action handling in SnippetClickHandler. It
 * is open, so a screen can override a single callback and inherit the rest. Callbacks with empty
 * bodies are deliberately inert here and do nothing unless overridden.
 */
open class PaymentsSnippetInteractionProviderImpl :
    SnippetClickHandler(),
    PaymentsSnippetInteractionProvider {

    // Sub item button click Action
    override fun onSubItemButtonClicked(data: ActionItemData?) {
        // Wrapped in execute, unlike most handlers below that call handleClickActionEvent
        // directly. Keep this wrapper when editing so the dispatch path stays the same for this
        // callback.
        execute { handleClickActionEvent(data = data) }
    }

    // Right Text Click Action
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleClickActionEvent(data = actionItemData)
    }

    // Single Tag Item Click Action
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        handleClickActionEvent(data = extraData)
    }

    // Single Image Action
    override fun onSingleImageClicked(data: ActionItemData?) {
        handleClickActionEvent(data = data)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?
    ) {
        // Goes through handleActionItemData with the context that execute supplies, not through
        // handleClickActionEvent. snippetData is not read, so only the action item decides what
        // runs.
        execute {
            handleActionItemData(context = it, data = actionItemData)
        }
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        execute {
            // A null snippet or a missing button both reach the handler as a null action, because
            // the safe-call chain does not stop early.
            handleClickActionEvent(data = data?.button?.clickAction)
        }
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        // This is the whole-card click. It uses the card's own clickAction, separate from the
        // button action handled above.
        handleClickActionEvent(data?.clickAction)
    }

    // Text Snippet Type 2 Action
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        handleClickActionEvent(data = actionItemData)
    }

    // Text Snippet Type 3 Action
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClickActionEvent(data = data?.clickAction)
    }

    // Staggered RV Action
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        execute { handleClickActionEvent(data = data) }
    }

    // Snippet 32 Bottom Button Action
    override fun onSnippetType32BottomButtonClicked(snippet: ImageTextSnippetDataType32?) {
        handleClickActionEvent(data = snippet?.bottomButton?.clickAction)
    }

    // Snippet 32 Click Action
    override fun onSnippetType32Clicked(snippet: ImageTextSnippetDataType32?) {
        handleClickActionEvent(snippet?.clickAction)
    }

    // Ticket Snippet Type 3 Action
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    // Ticket Snippet Type 6 Action
    override fun onTicketSnippetType6BottomButtonClicked(snippet: TicketSnippetType6Data?) {
        // The action is three levels deep: bottomContainer, then button, then clickAction. A null
        // at any level passes null on to the handler.
        handleClickActionEvent(data = snippet?.bottomContainer?.button?.clickAction)
    }

    // Ticket Snippet Type 6 Action
    override fun onTicketSnippetType6Clicked(snippet: TicketSnippetType6Data?) {
        handleClickActionEvent(snippet?.clickAction)
    }

    // Cell 37 Bottom Button Action
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        // Although this is the bottom-button callback, it sends the snippet's top-level
        // clickAction and not an action taken from a button.
        handleClickActionEvent(data = data.clickAction)
    }

    // Sub Snippet Click In Snippet 37
    override fun onSnippetType37Clicked(
        actionData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        // Only the sub-item's actionData is dispatched. The enclosing snippet 37 data is ignored.
        handleClickActionEvent(actionData)
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        snippet: ImageTextSnippetDataType37?
    ) {
        handleClickActionEvent(data)
    }

    /**
     * The callback is never invoked, so a caller waiting on it to learn the toggle result will not
     * hear back unless a subclass overrides this.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: ((Boolean) -> Unit)
    ) {
    }

    override fun onType14ItemClicked(item: Any?) {
        // A safe cast is used because item is Any?. Any other type becomes null and is passed on
        // as a null action rather than throwing.
        val snippetData = (item as? ImageTextSnippetDataType14)
        handleClickActionEvent(snippetData?.clickAction)
    }

    // Snippet Click 12
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickActionEvent(data = data.clickAction)
    }

    // Snippet 48 Click
    override fun onSnippetType48Clicked(data: ActionItemData?, snippet: SnippetType48Data?) {
        handleClickActionEvent(data)
    }

    /**
     * Media3 player events are accepted and ignored here. Override them to react to playback
     * changes.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    // Surface Size Changed
    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int
    ) {

    }

    /**
     * A null TextData2 or a missing suffix button gives a null action.
     */
    override fun onSuffixButtonClicked(data: TextData2?) {
        handleClickActionEvent(data?.suffixButton?.clickAction)
    }

    /**
     * Tab selection and unselection do nothing by default. Selection state must be handled by an
     * overriding screen.
     */
    override fun onTabSnippetItemClicked(
        snippetData: TabSnippetData,
        itemData: TabSnippetItemData?,
        position: Int?
    ) {

    }

    override fun onTabSnippetItemUnSelected(
        snippetData: TabSnippetData,
        itemData: TabSnippetItemData?
    ) {

    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        execute {
            // This reads actionItemData, not a clickAction field, and dispatches it through
            // handleActionItemData inside execute.
            handleActionItemData(context = it, data = data?.actionItemData)
        }
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        // Only the right button's action is dispatched. A tap elsewhere on a type 3 tag does not
        // reach this path.
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextClicked(
        view: View,
        textViewData: ZTextViewSnippetData?
    ) {

    }

    override fun onTextParentClicked(
        view: View,
        textViewData: ZTextViewSnippetData?
    ) {

    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        handleClickActionEvent(data?.rightButtonData?.clickAction)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        handleClickActionEvent(item?.clickAction)
    }

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        actionContext: ActionContext?
    ) {
        // This is the one handler that forwards an ActionContext. The rest call
        // handleClickActionEvent without one.
        handleClickActionEvent(data = data, actionContext = actionContext)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int) {
        execute {
            // rating is not read. Every rating change triggers the same clickAction whatever value
            // was chosen.
            handleActionItemData(context = it, data = data?.clickAction)
        }
    }

    /**
     * Taps on ticket type 8 are ignored here, while ticket types 3 and 6 dispatch their
     * clickAction.
     */
    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    /**
     * A finished timer takes no action by default, even when data carries an action item.
     */
    override fun onTimerFinish(data: ActionItemData?) {

    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tip: String?) {
        execute {
            // tip is not read. Only the pill's clickAction is dispatched.
            handleActionItemData(context = it, data = data?.clickAction)
        }
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        execute {
            handleActionItemData(context = it, data = data)
        }
    }

    /**
     * The reset button's clickAction runs through handleActionItemData inside execute. A null
     * button gives a null action.
     */
    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        execute {
            handleActionItemData(context = it, data = data?.clickAction)
        }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {

    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData) {
        handleClickActionEvent(data = clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        // rightButton can be null, which yields a null action. The left-button callback instead
        // receives a non-null action directly.
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTrackSelectionParametersChanged(
        parameters: TrackSelectionParameters
    ) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    /**
     * Switching transaction tabs does nothing here. Overriding screens must update the list
     * themselves.
     */
    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        data: TabsEmptyStateData?
    ) {

    }

}
