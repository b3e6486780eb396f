package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.NudgeInfoData
import java.util.Date

/**
 * Bottom-sheet view model that also acts as the snippet interaction listener for the sheet's
 * content. Almost every callback is handed unchanged to the delegate given at construction, so the
 * delegate owns what each interaction does. The delegate is held for the whole life of this view
 * model.
 */
class GenericBottomSheetViewModel2(
    val delegate: SnippetInteractionListener
) : BaseCommonsKitViewModel(), GenericBottomSheetViewModel, SnippetInteractionListener {

    /**
     * Forwards both the action and the snippet data as received, including nulls. The delegate
     * must handle a null action or null data itself.
     */
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        delegate.onVideoShowcaseButtonClicked(actionItemData, data)
    }

    /**
     * Video size changes stop here and never reach the delegate.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize?) {
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Clicked(data, id)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Impression(data, id)
    }

    /**
     * Only the muted flag is passed on. The delegate gets no volume level through this path.
     */
    override fun onVideoSoundToggled(isMuted: Boolean) {
        delegate.onVideoSoundToggled(isMuted)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        dataItem: ViewPagerSnippetType6Data?
    ) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(data, dataItem)
    }

    /**
     * Volume changes stop here and never reach the delegate. Mute toggles are forwarded separately
     * by onVideoSoundToggled.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    override fun onZAccordionSnippetType10ContainerClicked(type: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(type)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        delegate.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(item: ActionItemData?) {
        delegate.onZAccordionSnippetType10TitleClicked(item)
    }

    override fun onZAccordionSnippetType10Toggled(type: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10Toggled(type)
    }

    override fun onZAccordionSnippetType10TooltipClicked(clickAction: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(clickAction)
    }

    override fun onZCalendarSnippetDateChanged(
        date: Date?,
        data: CalendarSnippetDataType1?,
        isCheckInDate: Boolean,
        isCheckOutDate: Boolean
    ) {
        delegate.onZCalendarSnippetDateChanged(date, data, true, true)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(suffixIconClickAction: ActionItemData?) {
        delegate.onZCheckBoxType5SuffixIconClicked(suffixIconClickAction)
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
     * The focus flag is nullable and is passed through as is, so the delegate must treat null as a
     * separate case from true or false.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        delegate.onZInputType5FocusChanged(hasFocus)
    }

    /**
     * The validation tooltip action travels with the text change, so the delegate receives the id,
     * the tooltip action and the snippet data in one call.
     */
    override fun onZInputType5TextChanged(
        id: String?,
        errorValidationTooltip: ActionItemData?,
        data: InputTextSnippetType5Data?
    ) {
        delegate.onZInputType5TextChanged(id, errorValidationTooltip, data)
    }

    /**
     * The tab id is non-null in this signature, while the footer id may be null. The arguments are
     * forwarded in the same order.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        footerCtaId: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, footerCtaId)
    }

    /**
     * The tab id is required and the card item id may be null, matching the delegate's signature.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        cardItemId: String?
    ) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, cardItemId)
    }

    /**
     * The position is forwarded unchanged alongside the item. No bounds check is made here, so the
     * delegate must cope with any index value.
     */
    override fun onZRadioButtonChecked(item: RadioButtonItem?, position: Int) {
        delegate.onZRadioButtonChecked(item, position)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(bottomButtonData: ActionItemData?) {
        delegate.onZSavingSnippetType2BottomButtonClicked(bottomButtonData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(rightButtonData: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(rightButtonData)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(data)
    }

    override fun onZTagLayout6Clicked(type: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(type)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(item: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(item)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(item: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(item)
    }

    override fun onZTextButtonSnippetType6TitleClicked(item: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(item)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * Both the position and the pill data may be null. They are forwarded together so the delegate
     * can match a tap to its pill.
     */
    override fun onZTextFieldType6PillClicked(
        position: Int?,
        pillData: TextFieldSnippetType6Data.PillData?
    ) {
        delegate.onZTextFieldType6PillClicked(position, pillData)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(actionItemData)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(data)
    }

    /**
     * The clicked view is passed along so the delegate can anchor UI to it. It may be null.
     */
    override fun onZV2ImageTextSnippetType19Clicked(
        data: V2ImageTextSnippetDataType19?,
        view: View?
    ) {
        delegate.onZV2ImageTextSnippetType19Clicked(data, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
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
        actionItemData: ActionItemData?,
        buttonData: ButtonData?
    ) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(actionItemData, buttonData)
    }

    /**
     * The view is non-null here, unlike the other click callbacks that take a View. Callers must
     * always supply one.
     */
    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        data: V2ImageTextSnippetDataType40?
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View?,
        item: V2ImageTextSnippetDataType74?
    ) {
        delegate.onZV2ImageTextSnippetType74Clicked(view, item)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        delegate.onZV2ResCardType18Click(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * The impression view and tooltip container are forwarded as a pair. The delegate decides
     * whether to show anything.
     */
    override fun onZV2ResType12Impression(view: View?, d: ZTooltipDataContainer?) {
        delegate.onZV2ResType12Impression(view, d)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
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

    override fun onZV2ResType13BottomItemImpression(view: View?, d: ZTooltipDataContainer?) {
        delegate.onZV2ResType13BottomItemImpression(view, d)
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

    /**
     * The nudge view and its info are forwarded together. A null for either is passed through
     * untouched.
     */
    override fun onZV2ResType16NudgeVisible(view: View?, data: NudgeInfoData?) {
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

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(data)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {
        delegate.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42Clicked(data)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42TagClicked(data)
    }

    /**
     * Only the source id is passed on, so the delegate must use it to tell which snippet finished
     * animating.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(sourceId: String?) {
        delegate.onZV3ImageTextSnippetType43BottomAnimationCompleted(sourceId)
    }

    /**
     * The arguments keep their order: the snippet data first, then the source id.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        isAccepted: V3ImageTextSnippetDataType43?,
        sourceId: String?
    ) {
        delegate.onZV3ImageTextSnippetType43ButtonClickHandled(isAccepted, sourceId)
    }

    /**
     * The toggle state comes first, then the snippet data and the source id, in the same order as
     * the delegate expects.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        toggle: Boolean,
        isAccepted: V3ImageTextSnippetDataType43?,
        sourceId: String?
    ) {
        delegate.onZV3ImageTextSnippetType43CheckboxToggled(toggle, isAccepted, sourceId)
    }
}
