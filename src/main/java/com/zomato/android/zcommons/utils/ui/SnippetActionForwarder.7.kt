package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.media3.common.VideoSize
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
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

// Implements the snippet interaction listener and passes the callbacks on to the wrapped click handler.
class SnippetActionForwarder(
val delegate: SnippetClickHandler) : SnippetInteractionListener {
/**
 * Each override below calls the method of the same name on delegate. The callback's arguments go
 * to it in the same order, and delegate's result is the only thing returned.
 */
override fun onAccordionSnipppetType12Clicked(data: ActionItemData?) {
        delegate.onAccordionSnipppetType12Clicked(data)
    }

    override fun onAccordionSnipppetType10ItemClicked(data: ActionItemData?) {
        delegate.onAccordionSnipppetType10ItemClicked(data)
    }

override fun onAdjustmentRailType1Clicked(data: ActionItemData?) {
        delegate.onAdjustmentRailType1Clicked(data)
    }

override fun onV4ImageTextSnippetType18ButtonClicked(type: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18ButtonClicked(type)
    }

    override fun onV4ImageTextSnippetType18Clicked(type: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18Clicked(type)
    }

    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        delegate.onV4ImageTextSnippetType4Clicked(type)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, text: String?) {
        delegate.onV4ImageTextSnippetType5Clicked(data, text)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        delegate.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, text: String?) {
        delegate.onVideoSnippetType4Impression(data, text)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Clicked(data, id)
    }

   /**
    * Returns delegate's Boolean unchanged, so the result the caller acts on is decided entirely by
    * delegate.
    */
   override fun onVideoEnded(itemId: String?): Boolean {
       return delegate.onVideoEnded(itemId)
   }

    override fun onVideoPlaybackEnded(id: String?) {
        delegate.onVideoPlaybackEnded(id)
    }

    override fun onVideoCompleted(videoId: String?, playbackPosition: String?) {
        delegate.onVideoCompleted(videoId, playbackPosition)
    }

    /**
     * item is non-null here, so delegate's matching method must accept a non-null
     * PromoVideoSnippetItemData.
     */
    override fun onSaveButtonClicked(item: PromoVideoSnippetItemData) {
        delegate.onSaveButtonClicked(item)
    }

    override fun onChefRestaurantHeaderBackButtonClicked() {
        delegate.onChefRestaurantHeaderBackButtonClicked()
    }

    override fun onChefRestaurantHeaderShareButtonClicked() {
        delegate.onChefRestaurantHeaderShareButtonClicked()
    }

    override fun onChefRestaurantInfoRailType3RatingClicked() {
        delegate.onChefRestaurantInfoRailType3RatingClicked()
    }

    override fun onChefRestaurantResSnippetClicked() {
        delegate.onChefRestaurantResSnippetClicked()
    }

    override fun onChefSnippetButtonClicked(data: ButtonData?) {
        delegate.onChefSnippetButtonClicked(data)
    }

    override fun onPremiumMenuButtonClicked(data: ChefRestaurantSectionHeaderData?) {
        delegate.onPremiumMenuButtonClicked(data)
    }

    override fun onChefRestaurantSectionHeaderClicked(data: ChefRestaurantSectionHeaderData?) {
        delegate.onChefRestaurantSectionHeaderClicked(data)
    }

    override fun onBackButtonClicked() {
        delegate.onBackButtonClicked()
    }

    /**
     * data is non-null in this signature. The caller must supply a FavouriteListData; it cannot
     * pass null.
     */
    override fun onFavouriteClicked(data: FavouriteListData) {
        delegate.onFavouriteClicked(data)
    }

    override fun onSavedColletionItemClicked(data: ActionItemData?) {
        delegate.onSavedColletionItemClicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        item: ViewPagerSnippetType6Data?
    ) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(data, item)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        delegate.onZAccordionSnippetType10TitleClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        delegate.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date?,
        data: CalendarSnippetDataType1?,
        showTick: Boolean,
        txnSnippetDataType2: Boolean
    ) {
        delegate.onZCalendarSnippetDateChanged(selectedDate, data, true, true)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        delegate.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZInputType5TextChanged(
        enteredText: String?,
        actionItemData: ActionItemData?,
        item3WithTitleData: InputTextSnippetType5Data?
    ) {
        delegate.onZInputType5TextChanged(enteredText, actionItemData, item3WithTitleData)
    }

    override fun onZInputType5FocusChanged(inputContent: Boolean?) {
        delegate.onZInputType5FocusChanged(inputContent)
    }

    /**
     * position is a plain Int, so a value always reaches delegate even when item is null.
     */
    override fun onZRadioButtonChecked(item: RadioButtonItem?, position: Int) {
        delegate.onZRadioButtonChecked(item, position)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        delegate.onZV2ResType12Impression(view, data)
    }

    override fun onZV2ResType12RightButtonClicked(item: ActionItemData?, view: View?) {
        delegate.onZV2ResType12RightButtonClicked(item, view)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(itemData)
    }

    override fun onZV2ResType12AdditionalInfoClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(itemData)
    }

    override fun onZV2ResType12SubtitleClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType12SubtitleClicked(itemData)
    }

    override fun onZV2ResType12TopContainerClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType12TopContainerClicked(itemData)
    }

    override fun onZV2ResType13RightButtonClicked(item: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(item)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {
        delegate.onZV2ResType13BottomItemImpression(view, data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(item: ActionItemData?) {
        delegate.onZV2ResType13BottomItemButtonClicked(item)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16RightButtonClicked(item: ActionItemData?) {
        delegate.onZV2ResType16RightButtonClicked(item)
    }

    override fun onZV2ResType16NudgeVisible(nudgeView: View?, data: NudgeInfoData?) {
        delegate.onZV2ResType16NudgeVisible(nudgeView, data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(
        itemData: ActionItemData?,
    ) {
        delegate.onZV2ResType16LeftTagContainerClicked(itemData)
    }

    override fun onZV2ResType16InfoContainerClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType16InfoContainerClicked(itemData)
    }

    override fun onZV2ResType16FloatingContainerDismissed(dismissItem: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerDismissed(dismissItem)
    }

    override fun onZV2ResType16FloatingContainerClicked(itemData: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerClicked(itemData)
    }


    override fun onZV3ImageTextSnippetType12Clicked(container: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(container)
    }

    override fun onZV3ImageTextSnippetType25Clicked(container: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(container)
    }

    override fun onZV3ImageTextSnippetType10Clicked(container: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(container)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(item)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(container: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(container)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        delegate.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        delegate.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType7Clicked(data)
    }

    override fun onZInfoRailType14BottomContainerClicked(infoRailItem: InfoRailType14Data?) {
        delegate.onZInfoRailType14BottomContainerClicked(infoRailItem)
    }

    override fun onZInfoRailType14Clicked(infoRailItem: InfoRailType14Data?) {
        delegate.onZInfoRailType14Clicked(infoRailItem)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?) {
        delegate.onZTextSnippetType6ButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6InputFieldFocusChange(data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6RightIconClicked(data)
    }

    /**
     * Both pillPosition and data may be null and are passed on as they are. Checking for null is
     * left to delegate.
     */
    override fun onZTextFieldType6PillClicked(pillPosition: Int?, data: TextFieldSnippetType6Data.PillData?) {
        delegate.onZTextFieldType6PillClicked(pillPosition, data)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(data)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        delegate.onZV2ResCardType18Click(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, data: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        delegate.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?) {
        delegate.onZV2ImageTextSnippetType19Clicked(data, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View?, data: V2ImageTextSnippetDataType74?) {
        delegate.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(actionItemData: ActionItemData?, data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(actionItemData, data)
    }

    /**
     * view is non-null here, unlike most View parameters in this class. Changing the signature to
     * View? would no longer match the listener contract.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(data)
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(data)
    }

    /**
     * tabId is a non-null String and circleId is nullable. The same split applies to the
     * item-selected callback below.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionItemData: ActionItemData?, tabId: String, circleId: String?) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(actionItemData, tabId, circleId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, circleId: String?) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, circleId)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        videoShowcaseData: ZVideoShowcaseSnippetData?
    ) {
        delegate.onVideoShowcaseButtonClicked(actionItemData, videoShowcaseData)
    }

    override fun onVideoSoundToggled(soundOn: Boolean) {
        delegate.onVideoSoundToggled(soundOn)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9Clicked(data)
    }

    /**
     * data is non-null, unlike the other CheckBoxSnippetType6Data callbacks above, which take
     * CheckBoxSnippetType6Data?.
     */
    override fun onHomeCheckBoxType6HeaderClicked(data: CheckBoxSnippetType6Data) {
        delegate.onHomeCheckBoxType6HeaderClicked(data)
    }

    // Volume changes are not forwarded.
    override fun onVolumeChanged(volume: Float) {
    }

    // Video size changes are not forwarded.
    override fun onVideoSizeChanged(videoSize: VideoSize?) {

    }

    override fun onSubToVideoListClicked() {
        delegate.onSubToVideoListClicked()
    }

    override fun onUnSubToVideoListClicked() {
        delegate.onUnSubToVideoListClicked()
    }

    /**
     * position is a Long passed through unchanged. No unit conversion or clamping happens on this
     * path.
     */
    override fun onVideoCarouselPositionChange(id:String?, pause: Boolean, position: Long) {
        delegate.onVideoCarouselPositionChange(id, pause, position)
    }

    /**
     * This has the same argument shape as the position-change callback above and is forwarded
     * separately, so delegate can tell an update from a change.
     */
    override fun onVideoCarouselPositionUpdate(id:String?, pause: Boolean, position: Long) {
        delegate.onVideoCarouselPositionUpdate(id, pause, position)
    }
}
