package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.media3.common.VideoSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Combines the action-result callbacks with the snippet interaction callbacks, so one view model
 * can serve as the single listener for every snippet on the payment options page. Each member
 * below is redeclared with override and no body. That makes it abstract again here, even if the
 * parent interface supplies a default, so every implementation must handle each callback
 * explicitly.
 */
interface PaymentOptionsVM :
    ActionResultListener,
    PaymentsSnippetInteractionProvider {

    // Callbacks for the different interactions with different snippets.


    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData)
    /**
     * The increase and increment-fail callbacks are separate members, so an implementation that
     * handles only the increase never hears about a failed increment.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32)
    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32)

    /**
     * Increment, decrement and plain click come in as separate calls carrying the same data type;
     * an implementation must not assume a click implies a quantity change.
     */
    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data)
    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data)
    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data)

    /**
     * Item clicks pass only the action data, which may be null, so implementations must tolerate a
     * snippet with no action attached.
     */
    override fun onV3ImageTextSnippetType8ItemClicked(actionData: ActionItemData?)
    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?)

    override fun onV4ImageTextSnippetType15Click(actionData: ActionItemData?)
    override fun onV4ImageTextSnippetType15BottomTagClick(actionData: ActionItemData?)
    override fun onV4ImageTextSnippetType15BottomButtonClick(actionData: ActionItemData?)
    override fun onV4ImageTextSnippetType15RightTagClick(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?)

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38)
    override fun onV3ImageTextSnippetType35ButtonClicked(actionData: ActionItemData?)
    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35)
    /**
     * The plan and cart IDs are non-null here, unlike most parameters in this interface, so
     * callers must resolve both before reporting a tap or a selection.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData?, currentPlanID: String, currentCartID: String)
    override fun onZPlanWidgetSnippetType2ItemSelected(currentPlanID: String, currentCartID: String)


    /**
     * Every type-34 callback takes nullable snippet data, so each handler has to cope with a null
     * payload rather than rely on the click source.
     */
    override fun onV3ImageTextSnippetType34Clicked(snippetData: V3ImageTextSnippetType34Data?)
    /**
     * The new checked state arrives as its own argument alongside the snippet data, so the handler
     * gets it without reading it back from the data.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(snippetData: V3ImageTextSnippetType34Data?)
    override fun onV3ImageTextSnippetType34TooltipButtonClicked(snippetData: V3ImageTextSnippetType34Data?)
    override fun onV3ImageTextSnippetType34RightButtonClicked(snippetData: V3ImageTextSnippetType34Data?)
    override fun onV3ImageTextSnippetType34RightButton2Clicked(snippetData: V3ImageTextSnippetType34Data?)
    override fun onV3ImageTextSnippetType34RightIconClicked(snippetData: V3ImageTextSnippetType34Data?)

    /**
     * The switch and bottom-container callbacks pass the container id separately from the item,
     * and that id may be null.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(
        switchData: SwitchItemData?,
        id: String?,
    )
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        containerItemData: V3Type34BottomContainerItemData,
        id: String?,
    )
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        containerItemData: V3Type34BottomContainerItemData,
        id: String?,
    )

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18)

    override fun onV4ImageTextSnippetType11Clicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data)
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17)

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data)
    /**
     * The position is nullable, so a pill click can arrive without an index; handlers should look
     * the pill up by its data rather than by position alone.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, pill: TextFieldSnippetType6Data.PillData)
    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data)

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data)
    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data)
    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data)
    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data)

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?)

    override fun onZSavingSnippetType2RightButtonClicked(actionData: ActionItemData?)
    override fun onZSavingSnippetType2BottomButtonClicked(actionData: ActionItemData?)

    override fun onZV2ImageTextType52Click(data: ActionItemData?)

    /**
     * The impression passes the rendered view, which may be null, together with non-null tooltip
     * data; anything anchored to the view must check it first.
     */
    override fun onZV2ResType12Impression(
        snippetView: View?,
        snippetData: ZTooltipDataContainer,
    )
    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?)
    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?)

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4)
    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7)

    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18)

    override fun onV3ImageTextSnippetType74Clicked(snippetData: V3ImageTextSnippetDataType74)

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?)
    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?)

    /**
     * The editFormat flag distinguishes the kinds of click on the same snippet, so a single
     * handler covers both.
     */
    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, editFormat: Boolean)
    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?)
    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?)

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?)

    /**
     * Some button callbacks carry the enclosing snippet data as context next to the action, so the
     * handler can tell which snippet the button belongs to.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, context: V3ImageTextSnippetDataType54?)


    override fun onV3Type47Clicked(data: ActionItemData?)
    override fun onV3Type71ButtonClick(data: ActionItemData?)

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?)
    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?)

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?)
    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?)

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?)
    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?)
    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?)

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?)
    override fun onV3Type50ButtonClicked(data: ActionItemData?)

    override fun onV3Type51Clicked(data: ActionItemData?)
    override fun onV3Type51ButtonClicked(data: ActionItemData?)

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?)
    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?)
    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?)


    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?)

    override fun onV3Type60Clicked(data: ActionItemData?)
    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, context: ZV3ImageTextSnippetDataType60?)

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?)

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?)

    override fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, context: V3ImageTextSnippetType6Data?)
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?)

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?)
    /**
     * Only the increment callback carries showButtons; decrement and increment-failed do not, so
     * that state cannot be read from them.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, showButtons: Boolean)
    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?)

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?)
    override fun onZV2ImageTextSnippetType19Clicked(snippetData: V2ImageTextSnippetDataType19?, snippetView: View?)
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType40Clicked(snippetView: View?, snippetData: V2ImageTextSnippetDataType40?)
    override fun onZV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, button: ButtonData?)
    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?)
    override fun onZV2ImageTextSnippetType74Clicked(view: View?, snippetData: V2ImageTextSnippetDataType74?)

    /**
     * The res-card click on type 47 carries type-2 data, not type-47 data, because it reports the
     * nested card rather than the outer snippet.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
    override fun onZV2ImageTextSnippetType20Clicked(view: View?, snippetData: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippetData: V2ImageTextSnippetDataType20?)
    override fun onZInputType3TimerEnd(data: ActionItemData?)
    override fun onZInputType5TextChanged(text: String?, data: ActionItemData?, snippetData: InputTextSnippetType5Data?)
    /**
     * The focus flag is a nullable Boolean, so handlers must treat null as distinct from false.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?)
    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, sectionID: String?)

    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?)
    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?)
    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?)
    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?)

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?)
    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?)

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?)
    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?)
    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?)

    /**
     * The position is a plain Int here and is always supplied, unlike the nullable pill position.
     */
    override fun onZRadioButtonChecked(radioButtonItem: RadioButtonItem?, position: Int)
    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?)
    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?)
    override fun onZCheckBoxType5Clicked(data: ActionItemData?)
    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?)
    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?)
    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?)


    /**
     * Favourite and collection interactions pass untyped data together with an Int type, so the
     * handler has to inspect both to know what was interacted with.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, type: Int)
    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45)
    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, type: Int)


    /**
     * The date is a mutable java.util.Date. The two flags say whether it is the start date and
     * whether it is an essential detail, so one callback covers both ends of a range.
     */
    override fun onZCalendarSnippetDateChanged(
        date: Date,
        calendarSnippetDataType1: CalendarSnippetDataType1,
        isStartDate: Boolean,
        isEsentialDetail: Boolean,
    )

    override fun onZCheckBoxType7Clicked(data: ActionItemData?)
    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?)

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?)
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?)

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?)
    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?)
    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?)
    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?)
    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?)
    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)
    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?)
    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?)

    //Video Renderer
    override fun onVideoCompleted(customData: String?, uniqueItemToken:String?)
    /**
     * Carousel positions are Long values, which matches playback positions reported by media3.
     */
    override fun onVideoCarouselPositionChange(customData: String?, isAutoPlay: Boolean, position: Long)
    override fun onVideoCarouselPositionUpdate(customData: String?, isCurrentItem: Boolean, position: Long)
    /**
     * This is the only callback that returns a value; implementations must return a Boolean when a
     * video ends.
     */
    override fun onVideoEnded(customData: String?): Boolean
    override fun onVideoPlaybackEnded(customData:String?)
    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?)
    /**
     * VideoSize comes from media3, so size changes are reported in that library's own type.
     */
    override fun onVideoSizeChanged(size: VideoSize)
    override fun onVideoSnippetType4Impression(data: ActionItemData?, customData: String?)
    override fun onVideoSnippetType4Clicked(data: ActionItemData?, customData: String?)
    /**
     * The volume arrives as a Float with no accompanying snippet data, so the handler cannot tell
     * which player changed it.
     */
    override fun onVolumeChanged(volume: Float)
    override fun onVideoThresholdReached(data: ActionItemData?)
    override fun onVideoSoundToggled(shouldMute: Boolean)
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, snippetData: ViewPagerSnippetType6Data?)
}
