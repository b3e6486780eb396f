package payments.zomato.paymentkit.common

import androidx.media3.common.VideoSize

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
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
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import java.util.Date

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

/**
 * Aggregates the snippet callback interfaces and the five payment snippet interactions behind one
 * type, so a single object can be handed to every renderer on the payments page. Almost every
 * member here has an empty body, so an implementer overrides only the callbacks it needs and every
 * other snippet interaction is silently ignored.
 */
interface PaymentsSnippetInteractionProvider :
    SnippetTypeAggregate,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {
    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {}

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {}

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {}

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {}

    /**
     * Declared without override, so this and the other plain fun members are callbacks this
     * interface adds itself, not ones it inherits. Removing one breaks any implementer that
     * overrides it, while removing an override here only brings back the inherited declaration.
     */
    fun onV3ImageTextSnippetType13BottomTagClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {}

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {}

    /**
     * The data arrives as Any? together with the item position, so an implementer has to check the
     * type at runtime before using it.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, position: Int) {}

    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, position: Int) {}

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {}

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {}

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {}

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {}

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {}

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType20ItemButtonClick(data: ButtonData?) {}

    fun onV3ImageTextSnippetType20ItemClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {}

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType71ClickAll(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {}

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {}

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {}

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {}

    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType76ButtonClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {}

    /**
     * Both the action and the full snippet model are passed, so an implementer can act on the
     * button's action without looking the snippet up again.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        v3ImageTextSnippetDataType54: V3ImageTextSnippetDataType54?
    ) {
    }

    /**
     * showAnimation travels with the click so the handler can decide whether to animate the
     * change; the default ignores both arguments.
     */
    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49?,
        showAnimation: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {}

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {}

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {}

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?) {}

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {}

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {}

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {}

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {}

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3ImageTextSnippetDataType30?,
        showAnimation: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType30Clicked(
        data: V3ImageTextSnippetDataType30?,
        showAnimation: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30?) {}

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {}

    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        showAnimation: Boolean
    ) {
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {}

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType72Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {}

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {}

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {}

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {}

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {}

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {}

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {}

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {}

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {}

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {}

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {}

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {}

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {}

    /**
     * snippetDataRef is a non-null String even though the data is nullable, so the reference to
     * the owning snippet is present even when no switch item data is.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(
        data: SwitchItemData?,
        snippetDataRef: String
    ) {
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {}

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {}

    /**
     * The checked state comes first, before the snippet data, which is the reverse of most
     * callbacks in this interface.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(
        c: Boolean,
        data: V3ImageTextSnippetType34Data?
    ) {
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {}

    /**
     * The snippet id is non-null here while the container item may be null. The sibling callback
     * below spells the parameter snippetId with a different case, so named arguments at call sites
     * must match each declaration exactly.
     */
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        snippetID: String
    ) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        snippetId: String
    ) {
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {}

    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData?,
        model: ZV3ImageTextSnippetDataType32?
    ) {
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        data: ActionItemData?,
        model: ZV3ImageTextSnippetDataType32?
    ) {
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(model: ZV3ImageTextSnippetDataType32?) {}

    override fun onV3ImageTextSnippetType32StepperDecrease(model: ZV3ImageTextSnippetDataType32?) {}

    override fun onV3ImageTextSnippetType32StepperIncrementFail(model: ZV3ImageTextSnippetDataType32?) {}

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {}

    fun onV3ImageTextSnippetType60Clicked(data: ActionItemData?) {}

    /**
     * This parallels onV3Type60BottomButtonClicked below with the same argument types. Both exist,
     * and an implementer that overrides one does not handle the path that calls the other.
     */
    fun onV3ImageTextSnippetType60BottomButtonClicked(
        data: ActionItemData?,
        model: ZV3ImageTextSnippetDataType60?
    ) {
    }

    fun onV3ImageTextSnippetType52Click(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType52BottomButtonClick(data: ActionItemData?) {}

    /**
     * This parallels onV3Type50Clicked further down, which takes the same model type. Overriding
     * only one of the pair leaves the other path with the empty default.
     */
    fun onV3ImageTextSnippetType50Clicked(data: V3ImageTextSnippetData?) {}

    fun onV3ImageTextSnippetType50ButtonClicked(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType47Clicked(data: ActionItemData?) {}

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {}

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {}

    fun onV3ImageTextSnippetType73Clicked(data: ActionItemData?) {}

    fun onV3ImageTextSnippetType73FooterButtonClicked(data: ActionItemData?) {}

    override fun onV3Type71ButtonClick(data: ActionItemData?) {}

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {}

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {}

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, snippetDataRef: String) {}

    fun onV4ImageTextSnippetType14ContainerClicked(
        data: V4ImageTextSnippetType14Data?,
        snippetID: String
    ) {
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {}

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {}

    /**
     * The text arrives as a nullable String together with both the action and the full input
     * snippet data, so an implementer can validate without looking up the snippet.
     */
    override fun onZInputType5TextChanged(
        v: String?,
        data: ActionItemData?,
        inputTextSnippetType5Data: InputTextSnippetType5Data?
    ) {
    }

    /**
     * The focus flag is a nullable Boolean, so a handler must treat null as distinct from false.
     */
    override fun onZInputType5FocusChanged(b: Boolean?) {}

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {}

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {}

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {}

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {}

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {}

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {}

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {}

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {}

    fun onZCheckBoxType1SnippetClicked(data: ActionItemData?) {}

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {}

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {}

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {}

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {}

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {}

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {}

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {}

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {}

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {}

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {}

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {}

    /**
     * isStartDate and isEndDate tell which end of a range the date belongs to. The date may be
     * null, so a handler should not assume a date is always chosen.
     */
    override fun onZCalendarSnippetDateChanged(
        date: Date?,
        data: CalendarSnippetDataType1?,
        isStartDate: Boolean,
        isEndDate: Boolean
    ) {
    }

    fun onZInputType3TimerEnd(data: ActionItemData?) {}

    /**
     * The type argument is limited by the SnippetInteractionType annotation to that set of string
     * constants, but it may still be null.
     */
    fun onZDropdown2SnippetTextChanged(
        text: String?,
        @SnippetInteractionType type: String?,
        dropdownData: DropdownData?
    ) {
    }

    /**
     * clickSource and interactionType are separate strings; only interactionType carries the
     * SnippetInteractionType constraint.
     */
    fun onZDropdown2SnippetClicked(
        clickSource: String?,
        @SnippetInteractionType interactionType: String?,
        dropdownData: DropdownData?
    ) {
    }

    /**
     * itemIndex is the position of the checked item and is passed even when the item data is null.
     */
    override fun onZRadioButtonChecked(data: RadioButtonItem?, itemIndex: Int) {}

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {}

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {}

    /**
     * Both ids are nullable strings, so an implementer has to handle a selection that arrives
     * without one or both of them.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(selectedItemId: String?, snippetId: String?) {}

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionItemData: ActionItemData?,
        actionType: String?,
        snippetId: String?
    ) {
    }

    override fun onV3Type47Clicked(actionItemData: ActionItemData?) {}

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onV3Type50Clicked(v3ImageTextSnippetData: V3ImageTextSnippetData?) {}

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?) {}

    override fun onV3Type51Clicked(actionItemData: ActionItemData?) {}

    override fun onV3Type60BottomButtonClicked(
        actionItemData: ActionItemData?,
        zv3ImageTextSnippetDataType60: ZV3ImageTextSnippetDataType60?
    ) {
    }

    override fun onV3Type60Clicked(actionItemData: ActionItemData?) {}

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        v3ImageTextSnippetType6Data: V3ImageTextSnippetType6Data?
    ) {
    }

    /**
     * Although these parameters are named context, they carry snippet or button data, not an
     * Android Context.
     */
    override fun onV3ImageTextSnippetType80StepperDecrease(context: ZV3ImageTextSnippetDataType80?) {}

    override fun onV3ImageTextSnippetType80StepperIncrease(context: ZV3ImageTextSnippetDataType80?) {}

    override fun onV3ImageTextSnippetType80StepperIncrementFail(context: ZV3ImageTextSnippetDataType80?) {}

    override fun onV3ImageTextSnippetType80ButtonClick(context: ButtonData?) {}

    override fun onV3ImageTextSnippetType80Click(context: ZV3ImageTextSnippetDataType80?) {}

    override fun onV3ImageTextSnippetType80RightButtonClicked(context: ZV3ImageTextSnippetDataType80?) {}

    /**
     * The position is a Long and arrives with the playing flag, so a handler can tell playback
     * progress apart from a pause at the same spot. The update is keyed by snippet id here but by
     * video id in onVideoCarouselPositionChange below.
     */
    override fun onVideoCarouselPositionUpdate(snippetId: String?, playing: Boolean, position: Long) {}
    override fun onVideoSizeChanged(videoSize: VideoSize?) {}
    override fun onVideoCarouselPositionChange(videoID: String?, playing: Boolean, position: Long) {}
    override fun onVideoSoundToggled(enabled: Boolean) {}
    /**
     * Volume arrives as a Float, while onVideoSoundToggled above reports only on or off; the empty
     * defaults mean neither is tracked unless overridden.
     */
    override fun onVolumeChanged(volume: Float) {}
    /**
     * Both the context and the snippet id are nullable strings, so an implementer must handle a
     * completion event that carries neither.
     */
    override fun onVideoCompleted(context: String?, snippetId: String?) {}
    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        context: ZVideoShowcaseSnippetData?
    ) {
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
    }

    /**
     * The click and impression callbacks share one signature, so a single handler can tell them
     * apart only by which of the two is invoked.
     */
    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, snippetId: String?) {}
    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, snippetId: String?) {}

    /**
     * This is the one callback here whose default does more than nothing: it returns true for
     * every snippet id, including null. Callers get a Boolean back, so an implementer that
     * overrides this changes what the caller receives at the end of every video, not only whether
     * a side effect runs.
     */
    override fun onVideoEnded(snippetId: String?) = true

    override fun onVideoPlaybackEnded(snippetId: String?) {}

    /**
     * Despite its name, the parameter carries ActionItemData, not a snippet id string.
     * Implementers should read it as action data; it is declared without override, so it is a
     * callback this interface adds rather than one it inherits.
     */
    fun onVideoThresholdReached(snippetId: ActionItemData?) {}
}
