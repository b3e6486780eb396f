package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Timeline
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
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
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Turns snippet callbacks into default action runs or into handling on the host activity.
open class SnippetClickHandler(private val activity: FragmentActivity) : SnippetInteractionListener {
    override fun onRadioButtonSnippet8TitleClicked(radioButtonData: RadioButtonData2?) = Unit
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        // This runs inside execute, and the value execute supplies is passed on as the first
        // argument to handleActionItemData. Callers that go straight to handleGlobalAction never
        // receive that value.
        execute {
            handleActionItemData(it,actionItemData)
        }
    }
    /**
     * The rating value and its data are ignored here, so rating selection has no default action.
     */
    override fun onRatingSelected(rating: Int, str: String?, data: ActionItemData?) = Unit
    /**
     * The Timeline import is from Media3, which suggests player callbacks also pass through this
     * listener. The shown playback callbacks, such as first frame, repeat, shuffle, skip silence,
     * surface size and timeline change, are all left empty.
     */
    override fun onRenderedFirstFrame() = Unit

    override fun onRepeatModeChanged(i: Int) = Unit

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) = Unit

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) = Unit
    /**
     * This is open and not an override, so it is reachable only through this class or its
     * subclasses, not through SnippetInteractionListener. Subclasses may replace the default
     * dispatch.
     */
    open fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }
    override fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) = Unit
    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) = Unit
    /**
     * The tap action takes precedence. The snippet's own clickAction is used only when tap is
     * null, and longpress is never read here. If both are null, handleGlobalAction receives null.
     */
    override fun onRestaurantClick(snippetData: SnippetDataProvider?, tap: ActionItemData?, longpress: ActionItemData?) {
        var data = tap
        if (data == null) {
            data = snippetData?.clickAction
        }
        handleGlobalAction(data)
    }

    /**
     * These open members default to no-ops so that a subclass opts in by overriding only the ones
     * it needs.
     */
    open fun onRetryClicked() = Unit
    open fun onRiderTipAmountClicked(data: ActionItemData?, data2: ZTipPillViewData?) = Unit
    /**
     * Only the right image's clickAction is acted on. Any other action on the header item is
     * ignored, and any null along the chain yields a null action.
     */
    override fun onRightActionClicked(rightItem: SectionHeaderVR.SectionHeaderItem?) {
        handleGlobalAction(rightItem?.data?.rightImage?.clickAction)
    }
    override fun onRightButtonClicked(data: ButtonData?) = Unit
    override fun onRightButtonInteracted(data: ButtonData?) {
        handleGlobalAction(data?.clickAction)
    }
    override fun onRightIconClicked(view: View, data: ZTextViewSnippetData?) = Unit
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleGlobalAction(actionItemData)
    }
    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, type: ZSavingSnippetDataType1?) {
        execute {
            handleActionItemData(it,actionItemData)
        }
    }
    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        // This goes through execute like the item-data handlers, but the lambda ignores the value
        // execute supplies and uses only the button's clickAction.
        execute {
            handleGlobalAction(type?.button?.clickAction)
        }
    }
    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        handleGlobalAction(type?.clickAction)
    }
    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) = Unit
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, actionContext: ActionContext?) = Unit

    override fun onShareButtonTapped(shareData: ShareSnippetUiData?) = Unit

    /**
     * This body is left empty and behaves the same as the = Unit overrides.
     */
    override fun onShuffleModeEnabledChanged(b: Boolean) {

    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        handleGlobalAction(extraData)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = Unit

    override fun onSlotSelectionMade() = Unit

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) = Unit

    /**
     * Unlike the other type 37 callbacks, this one takes the action from the snippet data itself
     * rather than from a separate argument.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        handleGlobalAction(data.clickAction)
    }

    override fun onSnippetClicked(data: ActionItemData?) = Unit

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) = Unit

    /**
     * The bottom button uses its own clickAction. The bottom-right button callback below is a
     * no-op, so the two buttons do not share behaviour.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        handleGlobalAction(data?.bottomButton?.clickAction)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) = Unit

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        handleGlobalAction(data?.clickAction)
    }

    /**
     * The separately passed actionItemData is used, not data.clickAction. The bottom button
     * handler below reads data.clickAction instead.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        handleGlobalAction(actionItemData)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, snippetData: ImageTextSnippetDataType37?) {
        handleGlobalAction(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) = Unit

    /**
     * callBack is never invoked. A caller waiting on it for the toggle result will not be notified
     * by this default.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) = Unit

    override fun onSnippetType48Clicked(data: ActionItemData?, snippetType48Data: SnippetType48Data?) {
        handleGlobalAction(data)
    }

    open fun onSnippetHeaderClicked(data: ActionItemData?) = Unit

    /**
     * This dispatches through execute before handling the action, while sibling handlers such as
     * onSingleImageClicked call handleGlobalAction directly. Moving a call into or out of execute
     * changes that ordering.
     */
    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        execute {
            handleGlobalAction(actionItemData)
        }
    }
    open fun onStart() = Unit

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) = Unit

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) = Unit
    /**
     * This is open and wrapped in execute. An override that skips super loses both the execute
     * wrapping and the default action.
     */
    open fun onSubItemButtonClicked(data: ActionItemData?) {
        execute {
            handleGlobalAction(data)
        }
    }
    override fun onSubtitleButtonClicked(data: ActionItemData?) = Unit
    override fun onSubtitleIconClicked(data: ActionItemData?) = Unit
    /**
     * Only the suffix button's action is used. Text data without a suffixButton produces a null
     * action.
     */
    override fun onSuffixButtonClicked(data: TextData2?) {
        handleGlobalAction(data?.suffixButton?.clickAction)
    }
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) = Unit

    override fun onTabLayoutScrolled(i: Int) = Unit

    override fun onTabSnippetItemClicked(baseTabSnippetData: TabSnippetData, tabSnippetItemData: TabSnippetItemData?, pInt: Int?) = Unit

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: TabSnippetData, tabSnippetItemData: TabSnippetItemData?) = Unit

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        handleGlobalAction(type?.clickAction)
    }

    /**
     * The actionItemData is read inside the lambda, so a null type still reaches
     * handleActionItemData, as a null data argument.
     */
    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        execute {
            val data = type?.actionItemData
            handleActionItemData(it,data)
        }
    }

    /**
     * Only the right button's action is used, not an action on the tag itself.
     */
    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        handleGlobalAction(
            type?.rightButton?.clickAction
        )
    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        execute {
            handleGlobalAction(actionItemData)
        }
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    override fun onTextChanged(text: String?) = Unit

    override fun onTextClicked(view: View, data: ZTextViewSnippetData?) = Unit

    override fun onTextFieldFocusChange(hasFocus: Boolean) {

    }

    override fun onTextParentClicked(view: View, data: ZTextViewSnippetData?) = Unit

    /**
     * data is non-null here, but its clickAction may still be null.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleGlobalAction(data.clickAction)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleGlobalAction(data?.clickAction)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleGlobalAction(data?.clickAction)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        // Only the right button's clickAction is used. A null rightButtonData gives a null action.
        handleGlobalAction(data?.rightButtonData?.clickAction)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    /**
     * forwardedField is dropped. Only the action item reaches handleGlobalAction.
     */
    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, forwardedField: String?) {
        handleGlobalAction(data)
    }
    override fun onTextSnippetType16Clicked(data: ActionItemData?) = Unit

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        handleGlobalAction(item?.clickAction)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        handleGlobalAction(data?.clickAction)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    open fun onTextSnippetType21RightIconClicked(data: ActionItemData?) = Unit

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        handleGlobalAction(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleGlobalAction(data?.clickAction)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) {
        // This is the only handler here that forwards an ActionContext. The other
        // handleGlobalAction calls rely on its default for that parameter.
        handleGlobalAction(data, actionContext = actionContext)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    override fun onTextSnippetType9RatingChanged(snippet: TextSnippetType9Data2?, rating: Int) {
        // The rating argument is not used. Only the snippet's clickAction is handed on, so every
        // rating value produces the same action.
        execute {
            val data = snippet?.clickAction
            handleActionItemData(it,data)
        }
    }
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) = Unit

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        // The bottom button and the whole ticket are dispatched separately, each with its own
        // clickAction.
        handleGlobalAction(data?.bottomButtonData?.clickAction)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        handleGlobalAction(data?.clickAction)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        handleGlobalAction(data?.clickAction)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        handleGlobalAction(data?.clickAction)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        handleGlobalAction(data)
    }

    override fun onTicketSnippetType5RightIconClicked(data: String?, view: View, data2: IconData?) = Unit

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        // The action is taken from the button nested in bottomContainer. A missing container or
        // button gives a null action rather than falling back to the ticket's clickAction.
        handleGlobalAction(data?.bottomContainer?.button?.clickAction)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        handleGlobalAction(data?.clickAction)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) = Unit

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        handleGlobalAction(data?.clickAction)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) = Unit

    override fun onTimelineChanged(timeline: Timeline?, reason: Int) = Unit

    open fun onTimelineContainerButtonClicked(data: ButtonData?) = Unit
    open fun onTimelineFooterRightIconClicked(data: ActionItemData?) = Unit
    open fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        data2: TimelineDataType1?,
        toggleText: Boolean,
        selectedButton: String?,
    ) = Unit

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, timelineSnippetData: TimelineSnippetData?) = Unit
}
