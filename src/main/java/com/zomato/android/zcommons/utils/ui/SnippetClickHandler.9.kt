package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetActionDefaults.DefaultActionHandler
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.utils.NudgeInfoData
import java.util.Date

// Handles snippet interaction callbacks by forwarding click actions to the default action
// handler or running the matching action on the activity.
open class SnippetClickHandler(private val activity: FragmentActivity) : SnippetInteractionListener {

    /**
     * Each forwarding handler passes this listener, the action, no extra payload, and the same
     * fixed code 62. A null action (from a null snippet or a missing nested field) is handed over
     * unchanged, so the null check is left to the callee.
     */
    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {
        DefaultActionHandler.handleAction(this, actionItemData, null, 62)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        // Reads only the bottom container's action. A tap on the bottom container never falls back
        // to the rail's main click action.
        DefaultActionHandler.handleAction(this, data?.bottomContainer?.getClickAction(), null, 62)
    }

    /**
     * The right button's action is used as it stands. If the button or its action is absent, null
     * is forwarded instead of the rail's click action.
     */
    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        DefaultActionHandler.handleAction(this, data?.rightButton?.getClickAction(), null, 62)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        DefaultActionHandler.handleAction(this, data?.clickAction, null, 62)
    }

    /**
     * Secondary actions of the tag run before its own click action, so anything they set up is
     * already in place when the primary action is handled. Both reads go through data?.tagData, so
     * a null snippet or tag passes null to each step rather than skipping them.
     */
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        execute {
            handleSecondaryActions(data?.tagData)
            handleActionItemData(it, data?.tagData?.getClickAction())
        }
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        // no op
    }

    override fun onZRadioButtonChecked(
        data: RadioButtonItem,
        index: Int,
    ) {
        // no op
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        // no op
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        // no op
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        // no op
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        // no op
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        DefaultActionHandler.handleAction(this, type?.topContainer?.getClickAction(), null, 62)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        DefaultActionHandler.handleAction(this, type?.bottomButton?.getClickAction(), null, 62)
    }

    /**
     * The action comes from the nested type-2 res card data, not from the type-47 container, so
     * the container's own click action plays no part in this tap.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        DefaultActionHandler.handleAction(this, type?.actionItemData, null, 62)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
    }

    /**
     * This parameter is non-null, so the action is read without a safe call. A caller cannot pass
     * a missing snippet here the way it can for the other image-text types.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        DefaultActionHandler.handleAction(this, data.getClickAction(), null, 62)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        // Unlike most handlers, this one goes through execute and handleActionItemData rather than
        // DefaultActionHandler. Changing that path changes how this snippet's action is processed.
        execute { handleActionItemData(it, data?.clickAction) }
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        // The copy icon's action is three levels into the data. Copying itself happens only if
        // that action asks for it; this handler does nothing else.
        DefaultActionHandler.handleAction(this, data?.copyContainer?.copyIcon?.getClickAction(), null, 62)
    }

    /**
     * The view argument is ignored. Only the snippet's click action decides what happens.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?,
    ) {
        DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62)
    }

    /**
     * The view may be null and is not used, so passing null here is harmless to this handler.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?) {
        DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?) {
        DefaultActionHandler.handleAction(this, actionItemData, null, 62)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    /**
     * This is declared open rather than override, so it is a member of this class alone. It is
     * reached only by callers that know this type, not through the listener interface.
     */
    open fun onZInputType3TimerEnd(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZInputType5TextChanged(
        text: String?,
        actionItemData: ActionItemData?,
        inputTextSnippetType5Data: InputTextSnippetType5Data?,
    ) {
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
    }

    /**
     * tabId and itemParentId are ignored. Only the button's action is dispatched, and it is
     * non-null here.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemParentId: String?,
    ) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        itemParentId: String?,
    ) {
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?,
    ) {
        // The snippet's own click action wins. The bottom container's action is used only when the
        // top-level one is null, so a snippet with both never fires the bottom one from here.
        execute {
            DefaultActionHandler.handleAction(
                this,
                data?.getClickAction() ?: data?.getBottomContainer()?.getClickAction(),
                null,
                62,
            )
        }
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionItemData: ActionItemData?,
        data: ButtonData?,
    ) {
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    /**
     * Increase and decrease dispatch the very same stepper clickAction, and no direction is passed
     * along. Any difference between the two has to come from that action's data or from a subclass
     * override.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        execute { handleActionItemData(it, data?.stepper?.clickAction) }
    }

    /**
     * Same action as the increase handler. See the note there before splitting them.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        execute { handleActionItemData(it, data?.stepper?.clickAction) }
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        data: V2ImageTextSnippetDataType74?,
    ) {
        // Dispatch is wrapped in execute, unlike the sibling handlers that call
        // DefaultActionHandler directly. Keep that wrapper if the call needs whatever execute
        // provides.
        execute { DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62) }
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType12Impression(
        view: View?,
        data: ZTooltipDataContainer?,
    ) {
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType12RightButtonClicked(
        data: ActionItemData?,
        view: View?,
    ) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType13BottomItemImpression(
        view: View?,
        data: ZTooltipDataContainer?,
    ) {
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
    }

    override fun onZV2ResType16NudgeVisible(
        anchorView: View,
        nudgeInfoData: NudgeInfoData,
    ) {
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        DefaultActionHandler.handleAction(this, data?.getClickAction(), null, 62)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        DefaultActionHandler.handleAction(this, data, null, 62)
    }

    /**
     * The action is three levels deep (bottomContainer, button, click action). Any missing level
     * yields null instead of an exception.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        DefaultActionHandler.handleAction(this, data?.bottomContainer?.button?.getClickAction(), null, 62)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        // The action here is non-null by signature and goes through handleActionItemData inside
        // execute.
        execute { handleActionItemData(it, actionItemData) }
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
    }

    override fun onZTextFieldType6PillClicked(
        pillId: Int?,
        data: TextFieldSnippetType6Data.PillData?,
    ) {
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        // Only the right icon's action is used. Tapping the icon does not trigger any action on
        // the text field itself.
        DefaultActionHandler.handleAction(this, data?.rightIcon?.getClickAction(), null, 62)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        // The ticker's tap dispatches its button's action, not a click action on the ticker data,
        // so a ticker without a button forwards null.
        DefaultActionHandler.handleAction(this, data?.button?.getClickAction(), null, 62)
    }

    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        data: CalendarSnippetDataType1?,
        isSelected: Boolean,
        isFinal: Boolean,
    ) {
    }
}
