package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.VideoSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Snippet interaction callbacks (clicks, toggles, video events and similar) are forwarded
// to the injected interaction provider.
class PaymentsOptionsViewModelImpl(private val snippetInteractionProvider: PaymentsSnippetInteractionProvider) : ViewModel(), CoroutineScope, PaymentOptionsVM, PaymentsSnippetInteractionProvider {
    /**
     * name may be null and is forwarded unchanged. duration is passed in whatever unit the caller
     * uses, and this method does not convert it.
     */
    override fun onVideoCarouselPositionChange(name: String?,status: Boolean,duration: Long){
        snippetInteractionProvider.onVideoCarouselPositionChange(name,status,duration)
        return
     }

    override fun onVideoPlaybackEnded(url: String){
        snippetInteractionProvider.onVideoPlaybackEnded(url)
        return
    }

    /**
     * Parameters go to the provider in the same order they arrive, with no check that duration is
     * non-negative.
     */
    override fun onVideoCarouselPositionUpdate(name: String?,isPlaying: Boolean,duration: Long, ) {
      snippetInteractionProvider.onVideoCarouselPositionUpdate(name, isPlaying, duration)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        snippetInteractionProvider.onV3Type50Clicked(data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(data)
    }

    /**
     * The action and the showcase snippet data are forwarded as a pair, in that order.
     */
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, videoShowcaseSnippetData: ZVideoShowcaseSnippetData?){
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItemData,videoShowcaseSnippetData)
    }
    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(data)
    }

    /**
     * Only the snippet data is forwarded. Nothing here decides whether the increment failed,
     * because that is already decided by the time this callback fires.
     */
    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(data)

    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(data)

    }

    /**
     * bottomButtonClicked is forwarded unchanged, so the provider can tell which control triggered
     * the increment.
     */
    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        bottomButtonClicked: Boolean
    ) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data,bottomButtonClicked)

    }

    /**
     * The snippet data goes along with the action, so the provider knows which snippet's bottom
     * button was pressed.
     */
    override fun onV3Type60BottomButtonClicked(
        data: ActionItemData?,
        snippet: ZV3ImageTextSnippetDataType60?
    ) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(data,snippet)

    }

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(actionItemData)

    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(data)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(data)
    }

    /**
     * videoUrl and videoType are both nullable and forwarded unchanged.
     */
    override fun onVideoCompleted(videoUrl: String?,videoType: String?): Unit{
        snippetInteractionProvider.onVideoCompleted(videoUrl,videoType)
    }

    /**
     * The Boolean result comes straight from the provider, so whatever the provider answers for
     * this url is what the caller acts on. No default is substituted here.
     */
    override fun onVideoEnded(url : String): Boolean {
        return snippetInteractionProvider.onVideoEnded(url)
    }

    override fun onVideoSoundToggled(isMuted : Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    /**
     * This callback takes non-null data, so a null payload cannot reach the provider through it.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(data)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(data)

    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)

    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    /**
     * Here the provider receives ButtonData, not ActionItemData as the other button callbacks
     * send.
     */
    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
       snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(data)
    }

    /**
     * type travels alongside the action data. The provider gets both as received, with no lookup
     * here.
     */
    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, type: String?) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, type)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
   }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    /**
     * The clicked View is forwarded along with the data, so the provider can anchor UI to it. This
     * method does not hold on to the reference.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data : V2ImageTextSnippetDataType18?){
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    /**
     * overlayView may be null and is forwarded as is, so the provider must handle a click with no
     * overlay.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, overlayView: View?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data, overlayView)
    }

    /**
     * data is typed Any?, so no type check or cast happens at this layer. The provider receives
     * the same object and snippetIndex exactly as the snippet reported them.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, snippetIndex: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(data, snippetIndex)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    /**
     * Same pass-through as the collection callback: an untyped payload plus the snippet's index,
     * both unchanged.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, snippetIndex: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(data, snippetIndex)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    /**
     * isContinuationRadioButton is an Int, not a Boolean, and is handed over as received. No value
     * is mapped or range-checked here.
     */
    override fun onZRadioButtonChecked(data: RadioButtonItem, isContinuationRadioButton: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, isContinuationRadioButton)
    }

    override fun onVideoSizeChanged(size: VideoSize?) {
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }
    /**
     * data and tabId are non-null in this signature, and only description may be null. Callers
     * therefore cannot report a tap without an action and a tab.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, description: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(
                data,
                tabId,
                description
        )
    }

    /**
     * Selection carries only the tab id and optional description, with no action data, unlike the
     * button-tap callback above.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, description: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, description)
    }

    /**
     * Click and impression for this snippet share one argument shape, and both are forwarded as
     * is.
     */
    override fun onVideoSnippetType4Clicked(data: ActionItemData?, type: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(data, type)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, type: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(data, type)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    /**
     * actionItemData is non-null here, unlike most click callbacks in this class.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(suffixActionData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(suffixActionData)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZHorizontalSliderProgressValueChanged(horizontalSliderSnippetData: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(horizontalSliderSnippetData)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * Both the button's action and the owning pager data are forwarded, so the provider can tell
     * which pager the button belongs to.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        viewPagerData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, viewPagerData)
    }

    /**
     * hasFocus is a nullable Boolean. A null is passed on as is, not read as false.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(hasFocus)
    }

    /**
     * position and pillData are both nullable and forwarded unchanged, so the provider must cope
     * with either one missing.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(position, pillData)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    /**
     * The text, the action data and the input snippet data are all nullable and forwarded
     * together. A null text reaches the provider unchanged rather than being turned into an empty
     * string.
     */
    override fun onZInputType5TextChanged(text: String?, data: ActionItemData?, inputData: InputTextSnippetType5Data?) {
        snippetInteractionProvider.onZInputType5TextChanged(text, data, inputData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    /**
     * shouldIgnoreCallback and isDeeplinkValid are passed through unchecked. This method always
     * forwards, even when shouldIgnoreCallback is true, so any skipping has to happen in the
     * provider.
     */
    override fun onZCalendarSnippetDateChanged(selectedDate: Date, data: CalendarSnippetDataType1?, shouldIgnoreCallback: Boolean, isDeeplinkValid: Boolean) {
        snippetInteractionProvider.onZCalendarSnippetDateChanged(selectedDate, data, shouldIgnoreCallback, isDeeplinkValid)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    /**
     * Despite its name, videoType is ActionItemData, and it is forwarded as received.
     */
    override fun onVideoThresholdReached(videoType : ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(videoType)
    }

    override fun onVolumeChanged(currentVolume: Float) {
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }
}
