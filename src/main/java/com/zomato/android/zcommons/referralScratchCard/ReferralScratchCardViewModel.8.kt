package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.utils.NudgeInfoData

// Forwards the snippet interaction callbacks for checkboxes, sliders, inputs, tags,
// tickets and other snippets to the wrapped delegate.
class ReferralScratchCardViewModel(val delegate: SnippetInteractionListener) :
    BaseCommonsKitViewModel(), SnippetInteractionListener {

    /**
     * Every override in this class forwards its arguments to the delegate unchanged, nulls
     * included. Nothing is checked, cached or reordered here, so any null handling happens in the
     * delegate.
     */
    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        delegate.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType7Clicked(data)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        delegate.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        delegate.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        delegate.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        delegate.onZInfoRailType14Clicked(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18RightButtonClicked(data)
    }

    /**
     * hasFocus is nullable here but non-null in the Type43 focus callback; either way the value
     * passes through as given.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        delegate.onZInputType5FocusChanged(hasFocus)
    }

    override fun onZInputType5TextChanged(
        text: String?,
        data: ActionItemData?,
        inputData: InputTextSnippetType5Data?,
    ) {
        delegate.onZInputType5TextChanged(text, data, inputData)
    }

    /**
     * tabId is non-null in this signature, so a tab id always reaches the delegate; itemId may
     * still be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        itemId: String?,
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    /**
     * This has the same tabId and itemId rules as the button-tapped callback, but no action data
     * is forwarded with the selection.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        itemId: String?,
    ) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * The index is forwarded as received, with no bounds check at this layer.
     */
    override fun onZRadioButtonChecked(
        item: RadioButtonItem?,
        index: Int,
    ) {
        delegate.onZRadioButtonChecked(item, index)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZTagLayout5Clicked(tagData: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(tagData)
    }

    override fun onZTagLayout6Clicked(type: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(type)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * position may be null and is forwarded unchanged along with the pill data.
     */
    override fun onZTextFieldType6PillClicked(
        position: Int?,
        data: TextFieldSnippetType6Data.PillData?,
    ) {
        delegate.onZTextFieldType6PillClicked(position, data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?) {
        delegate.onZTextSnippetType6ButtonClicked(data)
    }

    override fun onZTickerSnippetType2Click(tickerData: TickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(tickerData)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(type)
    }

    /**
     * Type19 takes the data before the view, while Type20 and Type74 take the view first. Each
     * forwarded call keeps the parameter order its own interface method declares.
     */
    override fun onZV2ImageTextSnippetType19Clicked(
        type: V2ImageTextSnippetDataType19?,
        view: View?,
    ) {
        delegate.onZV2ImageTextSnippetType19Clicked(type, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    /**
     * The view comes first here, the reverse of the Type19 callback above.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View?,
        type: V2ImageTextSnippetDataType20?,
    ) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        delegate.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        buttonData: ButtonData?,
    ) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }

    /**
     * Unlike the other view-taking callbacks, the view here is non-null; it is passed on exactly
     * as received.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?,
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    /**
     * This callback carries V2ImageTextSnippetDataType2 data rather than Type47 data, as its
     * interface signature declares.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View?,
        type: V2ImageTextSnippetDataType74?,
    ) {
        delegate.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {
        delegate.onZV2ResCardType18Click(type)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * Impression events forward the view together with the tooltip container, and either may be
     * null.
     */
    override fun onZV2ResType12Impression(
        view: View?,
        container: ZTooltipDataContainer?,
    ) {
        delegate.onZV2ResType12Impression(view, container)
    }

    override fun onZV2ResType12RightButtonClicked(
        data: ActionItemData?,
        view: View?,
    ) {
        delegate.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType12SubtitleClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType13BottomItemButtonClicked(data)
    }

    override fun onZV2ResType13BottomItemImpression(
        view: View?,
        container: ZTooltipDataContainer?,
    ) {
        delegate.onZV2ResType13BottomItemImpression(view, container)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType16LeftTagContainerClicked(data)
    }

    override fun onZV2ResType16NudgeVisible(
        view: View?,
        data: NudgeInfoData?,
    ) {
        delegate.onZV2ResType16NudgeVisible(view, data)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(type)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(type: ZV3ImageTextSnippetDataType33?) {
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(type)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {
        delegate.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(type: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42Clicked(type)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42TagClicked(type)
    }

    /**
     * The delegate receives only the id for this event, with no snippet data.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {
        delegate.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        type: V3ImageTextSnippetDataType43?,
        id: String?,
    ) {
        delegate.onZV3ImageTextSnippetType43ButtonClickHandled(type, id)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        type: V3ImageTextSnippetDataType43?,
        id: String?,
    ) {
        delegate.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, type, id)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        type: V3ImageTextSnippetDataType43?,
    ) {
        delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, type)
    }

    /**
     * Only a Boolean reaches the delegate for this tap; no snippet data or id accompanies it.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(value: Boolean) {
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(value)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(type: V3ImageTextSnippetDataType43?) {
        delegate.onZV3ImageTextSnippetType43KeyboardCancel(type)
    }

    /**
     * The callback is handed to the delegate without being invoked here, so whether and when it
     * runs depends only on the delegate.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        type: V3ImageTextSnippetDataType43?,
        id: String?,
        callback: AtomicSnippetCallback?,
    ) {
        delegate.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type, id, callback)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType45Clicked(type: ZV3ImageTextSnippetDataType45?) {
        delegate.onZV3ImageTextSnippetType45Clicked(type)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType46Clicked(data)
    }
}
