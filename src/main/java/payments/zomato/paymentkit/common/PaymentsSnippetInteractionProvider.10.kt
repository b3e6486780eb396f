package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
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
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.SnippetInteractionListener
import java.util.Date
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

/*
 * Provides default (empty) handlers for snippet interaction callbacks.
 */
interface PaymentsSnippetInteractionProvider :
    SnippetInteractionListener,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {
    /**
     * Every member has an empty default body, so an implementer overrides only the callbacks its
     * screen handles; the rest are silently ignored, not errors.
     */
    fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isIncrement: Boolean) {}
    fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {}
    fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {}
    /**
     * A nullable item here means the failure can be reported even when the snippet has no bound
     * data, so overrides must handle null.
     */
    fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {}
    fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {}
    /**
     * isSelected carries the new selection state of the snippet, so an override should not read it
     * back from item.
     */
    fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isSelected: Boolean) {}

    /**
     * Both the pressed action and the snippet it belongs to are passed; either may be null.
     */
    fun onV3ImageTextSnippetType6ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetType6Data?) {}
    fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {}
    fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {}
    /**
     * Both identifiers are nullable, so a completion can arrive without a content id or base url.
     */
    fun onVideoCompleted(cId: String?, baseUrl: String?) {}
    fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {}
    fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {}
    fun onZCheckBoxType7Clicked(data: ActionItemData?) {}
    fun onVideoSoundToggled(isMute: Boolean) {}
    /**
     * currentPosition is a Long, and isCurrentPage lets an override skip updates from carousel
     * pages not on screen.
     */
    fun onVideoCarouselPositionChange(id: String?, isCurrentPage: Boolean, currentPosition: Long) {}
    fun onVideoCarouselPositionUpdate(id: String?, isCurrentPage: Boolean, currentPosition: Long) {}
    /**
     * Handlers from here on mostly receive snippet data or an ActionItemData that may be null; an
     * override should treat null as nothing to act on.
     */
    fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {}

    fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {}
    fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData?) {}
    fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {}
    fun onV4ImageTextSnippetType18ButtonClicked(item: V4ImageTextSnippetDataType18?){}
    /**
     * This is the only callback with a result; the default false is returned when no override
     * exists, so the caller gets false unless a screen opts in.
     */
    fun onVideoEnded(url: String): Boolean { return false }
    fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {}
    fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {}
    fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?) {}
    fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?) {}
    fun onZAccordionSnippetType10ContainerClicked(item: AccordionSnippetDataType10?) {}
    fun onZAccordionSnippetType10Toggled(item: AccordionSnippetDataType10?) {}
    fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {}
    fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {}
    /**
     * The item is one row of the expanded container, not the whole accordion, unlike the two
     * callbacks above.
     */
    fun onZAccordionSnippetType10ItemClicked(
        item: AccordionSnippetDataType10ExpandedContainerItemData?
    ) {}


    fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {}
    fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {}
    /**
     * Toggling passes the whole checkbox data, while the click and suffix icon callbacks below
     * pass only the action.
     */
    fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {}
    fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {}
    fun onZCheckBoxType5Clicked(data: ActionItemData?) {}

    fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {}
    fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {}
    fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {}
    fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {}
    /**
     * itemData is typed Any?, so an override must check its type before use; favInteractType is an
     * Int code whose values come from the caller.
     */
    fun onV3VideoTextSnippetType45FavInteracted(itemData: Any?, favInteractType: Int) {}
    fun onV3VideoTextSnippetType45Subtitle3Expanded(itemData: ZV3VideoTextSnippetDataType45?) {}
    /**
     * Same shape as the fav callback: Any? item plus an Int interaction code.
     */
    fun onV3VideoTextSnippetType45CollectionInteracted(itemData: Any?, collectionInteractType: Int) {}
    fun onV3ImageTextSnippetType45Subtitle3Expanded(itemData: ZV3ImageTextSnippetDataType45?) {}
    /**
     * isSelected carries the new selection state, as in the type 30 click.
     */
    fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, isSelected: Boolean) {}
    fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {}
    fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {}
    fun onV3Type51Clicked(data: ActionItemData?) {}
    fun onV3Type51ButtonClicked(data: ActionItemData?) {}
    fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {}
    /**
     * Despite its name this also reports decrements through isIncrement, while a separate
     * decrement callback follows.
     */
    fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, isIncrement: Boolean) {}
    fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {}
    fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {}
    fun onVideoShowcaseButtonClicked(button: ActionItemData?, data: ZVideoShowcaseSnippetData?) {}
    /**
     * Distinct from onVideoEnded above: this one returns nothing, so it cannot report whether the
     * end was handled.
     */
    fun onVideoPlaybackEnded(url: String) {}
    fun onVideoThresholdReached(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?) {}
    fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?) {}
    /**
     * Passes the pressed action together with the pager data it was pressed in.
     */
    fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, state: ViewPagerSnippetType6Data?) {}
    fun onV3Type50ButtonClicked(data: ActionItemData?) {}
    fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {}
    fun onV3ImageTextType26AddIconClick(actionItemData: ActionItemData?) {}
    fun onV3ImageTextType26BottomButtonClicked(actionItemData: ActionItemData?) {}
    fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {}
    fun onV3Type47Clicked(data: ActionItemData?) {}


    fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?) {}

    fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {}

    fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?){}

    fun onV3ImageTextSnippetType32ButtonClick(item: ActionItemData?, data: ZV3ImageTextSnippetDataType32?) {}

    fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {}

    fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {}

    fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {}

    fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {}

    fun onV3Type60BottomButtonClicked(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType60?) {}
    fun onV3Type60Clicked(actionItemData: ActionItemData?){}

    fun onV3ImageTextSnippetType66Click(actionItemData: ActionItemData?){}

    fun onV3ImageTextSnippetType67Click(actionItemData: ActionItemData?){}

    fun onV3Type71ButtonClick(actionItemData: ActionItemData?){}
    /**
     * Unlike its neighbours, data is non-null here, so callers must always supply it.
     */
    fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17){}

    fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?){}
    fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?){}
    /**
     * data is a plain nullable String alongside the action.
     */
    fun onV4ImageTextSnippetType5Clicked(item: ActionItemData?, data: String?) {}

    fun onV3ImageTextSnippetType34Clicked(itemData: V3ImageTextSnippetType34Data?){}

    /**
     * isEnabled is the checkbox state after the change.
     */
    fun onV3ImageTextSnippetType34CheckboxChecked(isEnabled: Boolean, item: V3ImageTextSnippetType34Data?){}

    fun onV3ImageTextSnippetType34RightIconClicked(item: V3ImageTextSnippetType34Data?){}

    fun onV3ImageTextSnippetType34RightButtonClicked(item: V3ImageTextSnippetType34Data?){}

    fun onV3ImageTextSnippetType34TooltipButtonClicked(item: V3ImageTextSnippetType34Data?){}

    fun onV3ImageTextSnippetType34RightButton2Clicked(item: V3ImageTextSnippetType34Data?){}

    fun onV3ImageTextSnippetType34BottomButtonClicked(item: V3ImageTextSnippetType34Data?){}

    /**
     * value is passed as a String together with the bottom container item.
     */
    fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(item: V3Type34BottomContainerItemData?, value: String?){}
    fun onV3ImageTextSnippetType34BottomContainerItemClicked(item: V3Type34BottomContainerItemData?, value: String?) {}
    /**
     * The switch item is non-null, but its state arrives as a nullable String named isEnabled, not
     * a Boolean.
     */
    fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItemData, isEnabled: String?){}

    /**
     * selectedDate is non-null; isUserAction separates user taps from programmatic changes, and
     * isAnimated tells whether the change was animated.
     */
    fun onZCalendarSnippetDateChanged(selectedDate: Date, data: CalendarSnippetDataType1?, isAnimated: Boolean, isUserAction: Boolean) {}

    /**
     * Reports an increment that was refused, separate from the increase and decrease callbacks
     * below.
     */
    fun onV3ImageTextSnippetType80StepperIncrementFail(item: ZV3ImageTextSnippetDataType80?) {}

    fun onV3ImageTextSnippetType80StepperDecrease(item: ZV3ImageTextSnippetDataType80?) {}

    fun onV3ImageTextSnippetType80StepperIncrease(item: ZV3ImageTextSnippetDataType80?) {}

    fun onV3ImageTextSnippetType80RightButtonClicked(item: ZV3ImageTextSnippetDataType80?) {}

    fun onV3ImageTextSnippetType80Click(item: ZV3ImageTextSnippetDataType80?) {}

    fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?) {}
}
