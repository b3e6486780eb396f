package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.ViewModel
import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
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
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date

/**
 * Forwards snippet callbacks from the filters screen to interactionListener. It holds no state of
 * its own, so each callback's effect is decided by the listener passed in. The class is itself a
 * SnippetInteractionListener, so it can be handed to snippets directly. Any callback added to that
 * interface must also be overridden here, or it will not reach the wrapped listener.
 */
class V2FiltersViewModel(
    val interactionListener: SnippetInteractionListener
) : ViewModel(), FiltersViewModelActions, SnippetInteractionListener,
    TabSnippetInteraction {

    override fun onV3ImageTextSnippetType80ButtonClick(itemData: ButtonData?) {
        interactionListener.onV3ImageTextSnippetType80ButtonClick(itemData)
    }
    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        interactionListener.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        interactionListener.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        interactionListener.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        interactionListener.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        interactionListener.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    /**
     * type is untyped (Any?) and goes through without any cast or check. Interpreting it is left
     * to the listener.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(
        type: Any?,
        position: Int
    ) {
        interactionListener.onV3VideoTextSnippetType45FavInteracted(type, position)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(
        type: Any?,
        position: Int
    ) {
        interactionListener.onV3VideoTextSnippetType45CollectionInteracted(type, position)
    }

    /**
     * The listener's Boolean is returned as is, so the caller's decision after a video ends rests
     * entirely on the wrapped listener.
     */
    override fun onVideoEnded(videoId: String?): Boolean {
       return interactionListener.onVideoEnded(videoId)
    }

    /**
     * This is a different callback from onVideoEnded and returns nothing. Both are forwarded
     * separately, so a listener may receive both for the same video.
     */
    override fun onVideoPlaybackEnded(videoId: String?) {
        interactionListener.onVideoPlaybackEnded(videoId)
    }

    override fun onVideoShowcaseButtonClicked(
        topBarItemData: ActionItemData?,
        videoShowcaseSnippetData: ZVideoShowcaseSnippetData?
    ) {
        interactionListener.onVideoShowcaseButtonClicked(topBarItemData, videoShowcaseSnippetData)
    }

    /**
     * The videoId, the immediate flag and the position are passed through unchanged. Any unit or
     * range on position is whatever the snippet reports.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, immediate: Boolean, position: Long) {
        interactionListener.onVideoCarouselPositionChange(videoId, immediate, position)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        interactionListener.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    /**
     * Volume changes stop here and are not forwarded, so interactionListener never sees them from
     * this screen.
     */
    override fun onVolumeChanged(newVolume: Float) { }

    /**
     * Video size changes are also dropped here. A listener that needs them must be wired to the
     * snippet some other way.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize?) {}

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        interactionListener.onV3Type71ButtonClick(data)
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, title: String?) {
        interactionListener.onVideoSnippetType4Impression(data, title)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        interactionListener.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        interactionListener.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        interactionListener.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(itemData: ButtonData?) {
        interactionListener.onV4ImageTextSnippetType16ButtonClick(itemData)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        interactionListener.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(cartActionData: ActionItemData?) {
        interactionListener.onV3ImageTextType26AddIconClick(cartActionData)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        interactionListener.onV3ImageTextType26Click(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(itemData: ButtonData?) {
        interactionListener.onV3ImageTextSnippetType8ItemButtonClicked(itemData)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        interactionListener.onV3Type47Clicked(data)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        interactionListener.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(type: V4ImageTextSnippetType14Data?) {
        interactionListener.onV4ImageTextSnippetType14Clicked(type)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        itemData: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        interactionListener.onV3ImageTextSnippetType6ButtonClicked(itemData, data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        interactionListener.onV4ImageTextSnippetType4Clicked(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(clickData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType77ButtonClicked(clickData)
    }

    override fun onV3ImageTextSnippetType77Clicked(clickData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType77Clicked(clickData)
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        interactionListener.onZInputType5FocusChanged(hasFocus)
    }

    /**
     * All three values are forwarded together, so the listener gets the text along with the
     * snippet it came from.
     */
    override fun onZInputType5TextChanged(
        enteredText: String?,
        itemData: ActionItemData?,
        data: InputTextSnippetType5Data?
    ) {
        interactionListener.onZInputType5TextChanged(enteredText, itemData, data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        interactionListener.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        interactionListener.onZCheckBoxType6Toggled(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        interactionListener.onZAccordionSnippetType10TitleClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        interactionListener.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        interactionListener.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        interactionListener.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        interactionListener.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        interactionListener.onZCheckBoxType4Clicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        interactionListener.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        interactionListener.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        interactionListener.onZTextFieldType6InputFieldFocusChange(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType7Clicked(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        interactionListener.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        interactionListener.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(clickData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType81ButtonClicked(clickData)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        interactionListener.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        interactionListener.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        interactionListener.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        interactionListener.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType5Clicked(type: ActionItemData?, data: String?) {
        interactionListener.onV4ImageTextSnippetType5Clicked(type, data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        interactionListener.onV4ImageTextSnippetType11Clicked(data)
    }
    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        interactionListener.onV3Type50Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        interactionListener.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type60BottomButtonClicked(clickData: ActionItemData?, data: ZV3ImageTextSnippetDataType60?) {
        interactionListener.onV3Type60BottomButtonClicked(clickData, data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        interactionListener.onV3Type60Clicked(data)
    }

    override fun onV3Type51ButtonClicked(clickData: ActionItemData?) {
        interactionListener.onV3Type51ButtonClicked(clickData)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        interactionListener.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        interactionListener.onV3Type51StepperDecrementClicked(data)
    }

    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        shouldAddToCart: Boolean
    ) {
        interactionListener.onV3Type51StepperIncrementClicked(data, true)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        interactionListener.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(clickData: ZV3ImageTextSnippetDataType82?) {
        interactionListener.onV3ImageTextSnippetType82Clicked(clickData)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType3SnippetClicked(data)
    }

    /**
     * The id is passed as given. No lookup or check is done against newRB here.
     */
    override fun onZRadioButtonChecked(newRB: RadioButtonItem?, id: Int) {
        interactionListener.onZRadioButtonChecked(newRB, id)
    }

    override fun onVideoCompleted(videoId: String?, url: String?) {
        interactionListener.onVideoCompleted(videoId, url)
    }

    /**
     * This is kept apart from onVideoCarouselPositionChange and forwarded separately, so the
     * listener can tell an update from a change.
     */
    override fun onVideoCarouselPositionUpdate(videoId: String?, immediate: Boolean, position: Long) {
        interactionListener.onVideoCarouselPositionUpdate(videoId, immediate, position)
    }

    override fun onVideoSoundToggled(soundOn: Boolean) {
        interactionListener.onVideoSoundToggled(soundOn)
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        interactionListener.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        interactionListener.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        interactionListener.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        interactionListener.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType5Clicked(data)
    }

    /**
     * pillIndex may be null and is not range-checked before forwarding.
     */
    override fun onZTextFieldType6PillClicked(
        pillIndex: Int?,
        pillData: TextFieldSnippetType6Data.PillData?
    ) {
        interactionListener.onZTextFieldType6PillClicked(pillIndex, pillData)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        interactionListener.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        itemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        interactionListener.onViewPagerSnippetType6BottomContainerButtonClicked(itemData, data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        interactionListener.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        interactionListener.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        interactionListener.onZTagLayout5Clicked(data)
    }

    override fun onZCalendarSnippetDateChanged(
        data: Date?,
        item: CalendarSnippetDataType1?,
        isFromStart: Boolean,
        isClearClicked: Boolean
    ) {
        interactionListener.onZCalendarSnippetDateChanged(data, item, true, true)
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        interactionListener.onZTagLayout6Clicked(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        interactionListener.onZInfoRailType14Clicked(data)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        interactionListener.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        interactionListener.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        interactionListener.onZInfoRailType18Clicked(data)
    }

    /**
     * tabId is non-null by signature, while bottomButtonLink may be null. Both reach the listener
     * unchanged.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, bottomButtonLink: String?) {
        interactionListener.onZPlanWidgetSnippetType2ItemSelected(tabId, bottomButtonLink)
    }

    /**
     * source may be null. tabId is non-null, as in onZPlanWidgetSnippetType2ItemSelected.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        source: String?
    ) {
        interactionListener.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, source)
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, title: String?) {
        interactionListener.onVideoSnippetType4Clicked(data, title)
    }
}
