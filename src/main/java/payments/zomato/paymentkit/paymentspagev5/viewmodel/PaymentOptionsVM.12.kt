package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.button.ButtonData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.NudgeInfoData
import java.util.Date
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Combines ActionContext with PaymentsSnippetInteractionProvider so one view model can take the
 * callbacks of every snippet on the payment options page. Each override below only forwards to the
 * inherited default body, so an implementor that overrides none of them gets that default
 * behaviour.
 */
interface PaymentOptionsVM : ActionContext, PaymentsSnippetInteractionProvider {

    /**
     * Each override uses an unqualified super call. Kotlin accepts that only while exactly one
     * supertype gives the member a body. If both supertypes ever supply one, the call has to name
     * its target as super<...>.
     */
    override fun onV4ImageTextSnippetType14Clicked(item: V4ImageTextSnippetType14Data?) =
    super.onV4ImageTextSnippetType14Clicked(item)

    override fun onV4ImageTextSnippetType15BottomButtonClick(item: ActionItemData?) =
    super.onV4ImageTextSnippetType15BottomButtonClick(item)

    override fun onV4ImageTextSnippetType15BottomTagClick(item: ActionItemData?) =
    super.onV4ImageTextSnippetType15BottomTagClick(item)

    override fun onV4ImageTextSnippetType15Click(item: ActionItemData?) =
    super.onV4ImageTextSnippetType15Click(item)

    override fun onV4ImageTextSnippetType15RightTagClick(item: ActionItemData?) =
    super.onV4ImageTextSnippetType15RightTagClick(item)

    override fun onV4ImageTextSnippetType16ButtonClick(item: ButtonData?) =
    super.onV4ImageTextSnippetType16ButtonClick(item)

    override fun onV4ImageTextSnippetType16Click(item: V4ImageTextSnippetDataType16?) =
    super.onV4ImageTextSnippetType16Click(item)

    override fun onV4ImageTextSnippetType18ButtonClicked(item: V4ImageTextSnippetDataType18?) =
    super.onV4ImageTextSnippetType18ButtonClicked(item)

    override fun onV4ImageTextSnippetType18Clicked(item: V4ImageTextSnippetDataType18?) =
    super.onV4ImageTextSnippetType18Clicked(item)

    override fun onV4ImageTextSnippetType4Clicked(item: V4ImageTextSnippetDataType4?) =
    super.onV4ImageTextSnippetType4Clicked(item)

    /**
     * Both arguments are handed on unchanged, including a null positionId.
     */
    override fun onV4ImageTextSnippetType5Clicked(item: ActionItemData?, positionId: String?) =
    super.onV4ImageTextSnippetType5Clicked(item, positionId)

    override fun onV4ImageTextSnippetType7Clicked(item: V4ImageTextSnippetDataType7?) =
    super.onV4ImageTextSnippetType7Clicked(item)

    /**
     * The position is a Long and is passed through as is. No narrowing to Int happens here.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isVideAdded: Boolean, position: Long) =
    super.onVideoCarouselPositionChange(videoId, isVideAdded, position)

    override fun onVideoCarouselPositionUpdate(videoId: String?, isPlaying: Boolean, position: Long) =
    super.onVideoCarouselPositionUpdate(videoId, isPlaying, position)

    override fun onVideoCompleted(source: String?, videoTag: String?) = super.onVideoCompleted(source, videoTag)

    /**
     * This is the one callback here with a declared Boolean result, and it returns whatever the
     * inherited default returns.
     */
    override fun onVideoEnded(url: String): Boolean = super.onVideoEnded(url)

    override fun onVideoPlaybackEnded(url: String) = super.onVideoPlaybackEnded(url)

    override fun onVideoShowcaseButtonClicked(buttonData: ActionItemData?, data: ZVideoShowcaseSnippetData?) =
    super.onVideoShowcaseButtonClicked(buttonData, data)

    override fun onVideoSoundToggled(isMuted: Boolean) = super.onVideoSoundToggled(isMuted)

    override fun onVideoThresholdReached(videoData: ActionItemData?) = super.onVideoThresholdReached(videoData)

    /**
     * The leading underscore in _data only follows the parameter name used in the override. Kotlin
     * matches overrides by position, so renaming it would not break the override.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        selectedPagerUI: ActionItemData?,
        _data: ViewPagerSnippetType6Data?,
    ) = super.onViewPagerSnippetType6BottomContainerButtonClicked(selectedPagerUI, _data)

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) =
    super.onZAccordionSnippetType10ContainerClicked(data)

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) =
    super.onZAccordionSnippetType10ItemClicked(data)

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) =
    super.onZAccordionSnippetType10TitleClicked(data)

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) =
    super.onZAccordionSnippetType10Toggled(data)

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) =
    super.onZAccordionSnippetType10TooltipClicked(data)

    /**
     * selectedDate is non-null, unlike most parameters in this interface. The holiday and disabled
     * flags are forwarded even when data is null.
     */
    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        data: CalendarSnippetDataType1?,
        isHoliday: Boolean,
        isDisabled: Boolean,
    ) = super.onZCalendarSnippetDateChanged(selectedDate, data, isHoliday, isDisabled)

    override fun onZCheckBoxType3BottomButtonClicked(item: ActionItemData?) =
    super.onZCheckBoxType3BottomButtonClicked(item)

    override fun onZCheckBoxType3SnippetClicked(item: ActionItemData?) =
    super.onZCheckBoxType3SnippetClicked(item)

    override fun onZCheckBoxType4Clicked(item: CheckBoxSnippetType4Data?) =
    super.onZCheckBoxType4Clicked(item)

    override fun onZCheckBoxType5CheckboxToggled(currentState: CheckBoxSnippetType5Data?) =
    super.onZCheckBoxType5CheckboxToggled(currentState)

    override fun onZCheckBoxType5Clicked(item: ActionItemData?) =
    super.onZCheckBoxType5Clicked(item)

    override fun onZCheckBoxType5SuffixIconClicked(tag: ActionItemData?) =
    super.onZCheckBoxType5SuffixIconClicked(tag)

    override fun onZCheckBoxType6Clicked(item: CheckBoxSnippetType6Data?) =
    super.onZCheckBoxType6Clicked(item)

    override fun onZCheckBoxType6Toggled(currentState: CheckBoxSnippetType6Data?) =
    super.onZCheckBoxType6Toggled(currentState)

    override fun onZCheckBoxType7CheckboxToggled(currentState: ActionItemData?) =
    super.onZCheckBoxType7CheckboxToggled(currentState)

    override fun onZCheckBoxType7Clicked(item: ActionItemData?) =
    super.onZCheckBoxType7Clicked(item)

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) =
    super.onZHorizontalSliderProgressValueChanged(data)

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) =
    super.onZInfoRailType18Clicked(data)

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) =
    super.onZInfoRailType18RightButtonClicked(data)

    /**
     * data and tabId are non-null and uuid may be null, matching the signature being overridden.
     * Changing nullability here would stop it overriding that member.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, uuid: String?) =
    super.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, uuid)

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, uuid: String?) =
    super.onZPlanWidgetSnippetType2ItemSelected(tabId, uuid)

    override fun onZTagLayout5Clicked(tag: TagLayoutDataType5?) =
    super.onZTagLayout5Clicked(tag)

    override fun onZTagLayout6Clicked(tag: TagLayoutDataType6?) =
    super.onZTagLayout6Clicked(tag)

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) =
    super.onZTextFieldType6InputFieldFocusChange(data)

    /**
     * Both position and the pill data may be null, and both are forwarded without any check.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, data: TextFieldSnippetType6Data.PillData?) =
    super.onZTextFieldType6PillClicked(position, data)

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) =
    super.onZTextFieldType6RightIconClicked(data)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) =
    super.onZTicketSnippetType2BottomButton2Clicked(actionItemData)

    override fun onZV2ImageTextSnippetType19ImageClicked(item: ActionItemData?) =
    super.onZV2ImageTextSnippetType19ImageClicked(item)

    override fun onZV2ImageTextSnippetType40ButtonClicked(item: ActionItemData?, buttonInfo: ButtonData?) =
    super.onZV2ImageTextSnippetType40ButtonClicked(item, buttonInfo)

    override fun onZV2ResCardType18Click(item: ZV2ResCardDataType18?) =
    super.onZV2ResCardType18Click(item)

    /**
     * The view may be null and is passed on together with the tooltip container.
     */
    override fun onZV2ResType12Impression(cardView: View?, data: ZTooltipDataContainer?) =
    super.onZV2ResType12Impression(cardView, data)

    override fun onZV2ResType13BottomItemButtonClicked(item: ActionItemData?) =
    super.onZV2ResType13BottomItemButtonClicked(item)

    override fun onZV2ResType13BottomItemImpression(cardView: View?, data: ZTooltipDataContainer?) =
    super.onZV2ResType13BottomItemImpression(cardView, data)

    override fun onZV2ResType13RightButtonClicked(item: ActionItemData?) =
    super.onZV2ResType13RightButtonClicked(item)

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) =
    super.onZV2ResType16FloatingContainerClicked(data)

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) =
    super.onZV2ResType16FloatingContainerDismissed(data)

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) =
    super.onZV2ResType16InfoContainerClicked(data)

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) =
    super.onZV2ResType16LeftTagContainerClicked(data)

    /**
     * Both arguments are non-null, so this callback cannot be fired without an anchor view.
     */
    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) =
    super.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) =
    super.onZV2ResType16RightButtonClicked(data)

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) =
    super.onZV2ResType16SubtitleClicked(data)

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) =
    super.onZV2ResType16TitleClicked(data)

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) =
    super.onZV3ImageTextSnippetType12Clicked(item)

    override fun onZV3ImageTextSnippetType13ButtonClick(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType13ButtonClick(item)

    override fun onZV3ImageTextSnippetType13Click(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType13Click(item)

    override fun onZV3ImageTextSnippetType25Clicked(item: ZV3ImageTextSnippetDataType25?) =
    super.onZV3ImageTextSnippetType25Clicked(item)

    override fun onZV3ImageTextSnippetType33ButtonClick(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType33ButtonClick(item)

    override fun onZV3ImageTextSnippetType33Click(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType33Click(item)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(item: ActionItemData?) =
    super.onZV3ImageTextSnippetType33TopRightIconClick(item)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(item: ZV3ImageTextSnippetDataType33?) =
    super.onZV3ImageTextSnippetType33ViewPagerImgClick(item)

    /**
     * data is non-null here, while most other snippet click handlers in this interface take
     * nullable data.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) =
    super.onZV3ImageTextSnippetType37Click(data)
}
