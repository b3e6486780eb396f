package com.zomato.android.zcommons.referralScratchCard

import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date

/**
 * Forwards every snippet interaction to the delegate it was built with, so the screen that owns
 * the referral scratch card handles these events. Nearly every override passes its arguments on
 * unchanged. A new method added to SnippetInteractionListener has to be forwarded here as well, or
 * that event will not reach the delegate.
 */
class ReferralScratchCardViewModel(
    val delegate: SnippetInteractionListener,
) : BaseCommonsKitViewModel(), SnippetInteractionListener {

    /**
     * A null actionData is passed on as it is. Handling null is left to the delegate, as in every
     * other forwarder below.
     */
    override fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(actionData)
    }

    /**
     * extraInfoJson is handed over as a raw string without being parsed here, so it reaches the
     * delegate exactly as the snippet sent it.
     */
    override fun onV4ImageTextSnippetType5Clicked(actionData: ActionItemData?, extraInfoJson: String?) {
        delegate.onV4ImageTextSnippetType5Clicked(actionData,extraInfoJson)
    }

    override fun onZCheckBoxType3SnippetClicked(actionData: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(actionData)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        delegate.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperDecrementClicked(data)
    }

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV3Type51ButtonClicked(actionItemData)
    }

    override fun onV3Type51Clicked(actionItemData: ActionItemData?) {
        delegate.onV3Type51Clicked(actionItemData)
    }

    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        clickedOnStepper: Boolean
    ) {
        delegate.onV3Type51StepperIncrementClicked(data, true)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(item: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomButtonClick(item)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(item: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomTagClick(item)
    }

    override fun onZAccordionSnippetType10ItemClicked(itemData: AccordionSnippetDataType10ExpandedContainerItemData?) {
        delegate.onZAccordionSnippetType10ItemClicked(itemData)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(actionData: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(actionData)
    }

    override fun onZAccordionSnippetType10TitleClicked(actionData: ActionItemData?) {
        delegate.onZAccordionSnippetType10TitleClicked(actionData)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10Toggled(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(item: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15RightTagClick(item)
    }

    override fun onV4ImageTextSnippetType15Click(item: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15Click(item)
    }

    override fun onV3Type60BottomButtonClicked(
        itemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType60?
    ) {
        delegate.onV3Type60BottomButtonClicked(itemData, data)
    }

    override fun onV3Type60Clicked(itemData: ActionItemData?) {
        delegate.onV3Type60Clicked(itemData)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        delegate.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType11Clicked(actionItemData)

    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        delegate.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(item: ButtonData?) {
        delegate.onV4ImageTextSnippetType16ButtonClick(item)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        delegate.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV3Type71ButtonClick(type: ActionItemData?) {
        delegate.onV3Type71ButtonClick(type)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        delegate.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        delegate.onV3Type50Clicked(data)
    }

    override fun onV3Type50ButtonClicked(actionData: ActionItemData?) {
        delegate.onV3Type50ButtonClicked(actionData)
    }

    override fun onV3Type47Clicked(actionItemData: ActionItemData?) {
        delegate.onV3Type47Clicked(actionItemData)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(
        data: ZV3VideoTextSnippetDataType45?
    ) {
        delegate.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    /**
     * snippetAdapterPosition goes through unchanged. It is only meaningful for the adapter that
     * made the call, so the delegate has to read it against that same list.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(
        actionData: Any?,
        snippetAdapterPosition: Int
    ) {
        delegate.onV3VideoTextSnippetType45CollectionInteracted(
            actionData,
            snippetAdapterPosition
        )
    }

    /**
     * Forwarded the same way as the collection interaction above, with the position and untyped
     * actionData passed through untouched.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(
        actionData: Any?,
        snippetAdapterPosition: Int
    ) {
        delegate.onV3VideoTextSnippetType45FavInteracted(
            actionData,
            snippetAdapterPosition
        )
    }

    /**
     * clickedOnStepper is passed on so the delegate can tell a stepper tap from a tap on the rest
     * of the snippet.
     */
    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49?,
        clickedOnStepper: Boolean
    ) {
        delegate.onV3ImageTextSnippetType49Clicked(data, clickedOnStepper)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetDataType54?
    ) {
        delegate.onV3ImageTextSnippetType54ButtonClicked(actionItemData, data)
    }
    override fun onVideoShowcaseButtonClicked(
        actionData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?,
    ) {
        delegate.onVideoShowcaseButtonClicked(actionData, data)
    }

    override fun onVideoPlaybackEnded(elementId: String) {
        delegate.onVideoPlaybackEnded(elementId)
    }

    override fun onVolumeChanged(volume: Float) {

    }
    /**
     * currentPosition is a Long and goes through unconverted, so its unit is whatever the video
     * view reports.
     */
    override fun onVideoCarouselPositionUpdate(elementId: String, userInteracting: Boolean, currentPosition: Long) {
        delegate.onVideoCarouselPositionUpdate(elementId, userInteracting, currentPosition)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        delegate.onV3ImageTextType26Click(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        delegate.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        delegate.onV4ImageTextSnippetType4Clicked(data)
    }

    override fun onV3ImageTextSnippetType66Click(itemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType66Click(itemData)
    }

    override fun onV3ImageTextSnippetType67Click(itemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType67Click(itemData)
    }

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType40Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType44Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(item: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80RightButtonClicked(item)
    }
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Viewed(data)
    }

    /**
     * id can be null and is forwarded as it is. The delegate has to cope with a click that has no
     * id.
     */
    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, id: String?) {
        delegate.onVideoSnippetType4Clicked(actionItemData, id)
    }

    /**
     * extraJson is forwarded without being parsed, and a null value goes through unchanged.
     */
    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, extraJson: String?) {
        delegate.onVideoSnippetType4Impression(actionItemData, extraJson)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        actionPerformingModel: V3ImageTextSnippetType6Data?
    ) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(actionItemData, actionPerformingModel)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        delegate.onVideoSoundToggled(isMuted)
    }

    /**
     * Not the same event as onVideoCarouselPositionUpdate above. This one carries a full-screen
     * flag in place of a user-interaction flag, and each is forwarded to its own delegate method.
     */
    override fun onVideoCarouselPositionChange(id: String, isFullScreen: Boolean, position: Long) {
        delegate.onVideoCarouselPositionChange(id, isFullScreen, position)
    }

    /**
     * Written as an expression body, so it returns whatever the delegate's onVideoEnded returns.
     */
    override fun onVideoEnded(id: String) = delegate.onVideoEnded(id)

    override fun onVideoCompleted(id: String, url: String) {
        delegate.onVideoCompleted(id, url)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize?) {

    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        delegate.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(actionItemData: ButtonData?) {
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType8ItemClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(data)
    }

    /**
     * Unlike most handlers here, data is non-null, so callers always supply a snippet model for
     * this event.
     */
    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82) {
        delegate.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    /**
     * data is non-null here as well, which matches the right-tag handler above.
     */
    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82) {
        delegate.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType81ButtonClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(button: ButtonData?) {
        delegate.onV3ImageTextSnippetType80ButtonClick(button)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(item: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrementFail(item)
    }

    /**
     * item is non-null, while the other type 80 handlers in this class take a nullable model.
     */
    override fun onV3ImageTextSnippetType80Click(item: ZV3ImageTextSnippetDataType80) {
        delegate.onV3ImageTextSnippetType80Click(item)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(actionData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType35ButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34BottomButtonClicked(itemData)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButton2Clicked(itemData)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButtonClicked(itemData)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightIconClicked(itemData)
    }

    /**
     * isSelected is passed before data, matching the listener's parameter order. Swapping the two
     * would not compile, because their types differ.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isSelected: Boolean, data: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isSelected, data)
    }

    /**
     * elementId can be null and is forwarded alongside the switch data unchanged.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(switchData: SwitchItemData?, elementId: String?) {
        delegate.onV3ImageTextSnippetType34SwitchItemClicked(switchData, elementId)
    }

    /**
     * Bottom-container item clicks and right-icon clicks go to separate delegate methods, so the
     * delegate can tell them apart.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(item: V3Type34BottomContainerItemData?, elementId: String?) {
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(item, elementId)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(item: V3Type34BottomContainerItemData?, elementId: String?) {
        delegate.onV3ImageTextSnippetType34BottomContainerRightIconClicked(item, elementId)
    }

    override fun onV3ImageTextSnippetType34Clicked(itemData: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34Clicked(itemData)
    }

    /**
     * The tooltip handler takes a non-null model, unlike the other type 34 handlers.
     */
    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data) {
        delegate.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    /**
     * Both the tapped action and the whole pager data are forwarded, so the delegate gets context
     * beyond the single button.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(itemData: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(itemData, data)
    }

    override fun onZCalendarSnippetDateChanged(calendarDate: Date?, data: CalendarSnippetDataType1?, isStepperIncrement: Boolean, isStepperDecrement: Boolean) {
        delegate.onZCalendarSnippetDateChanged(calendarDate, data, true, true)
    }
}
