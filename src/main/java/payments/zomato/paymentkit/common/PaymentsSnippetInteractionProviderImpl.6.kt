package payments.zomato.paymentkit.common

import android.view.View
import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data

// Snippet click handlers that forward each tap to the shared click-action or action-item handling.
open class PaymentsSnippetInteractionProviderImpl :
  SnippetClickHandler(),
  PaymentsSnippetInteractionProvider {

  /**
   * Deliberately empty: volume changes from video snippets trigger no action in payments screens.
   */
  override fun onVolumeChanged(volume: Float) {

  }

  override fun onVideoThresholdReached(item: ActionItemData?) {

  }

  override fun onVideoSizeChanged(videoSize: VideoSize?) {

  }

  override fun onVideoSnippetType4Impression(item: ActionItemData?, id: String?) {

  }

  /**
   * Only the click is forwarded; the type 4 impression above is ignored, so no action fires merely
   * because the video came into view.
   */
  override fun onVideoSnippetType4Clicked(item: ActionItemData?, id: String?) {
    handleClickActionEvent(item)
  }

  override fun onZTickerSnippetType2Click(
      data: TickerSnippetType2Data?,
  ) {
    // Uses the button's action, not a snippet-level one, so a ticker without a button forwards
    // null.
    handleClickActionEvent(data?.button?.clickAction)
  }

  override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
    // The bottom container has its own action, separate from the rail's main click handled above.
    handleClickActionEvent(data?.bottomContainer?.clickAction)
  }

  /**
   * Unlike most handlers here, this goes through execute, so the action is handled with the value
   * execute supplies instead of via handleClickActionEvent.
   */
  override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
    execute {
      handleActionItemData(it, actionItemData)
    }
  }

  override fun onZImageCollectionSnippetType1ContainerClicked(item: ActionItemData?) {
    handleClickActionEvent(item)
  }

  override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  override fun onZInputType3TimerEnd(actionData: ActionItemData?) {
    handleClickActionEvent(actionData)
  }

  override fun onZV2ImageTextSnippetType18Clicked(type18Data: V2ImageTextSnippetDataType18?) {
    handleClickActionEvent(type18Data?.clickAction)
  }

  override fun onZV2ImageTextSnippetType19Clicked(type19Data: V2ImageTextSnippetDataType19?, view: View?) {
    handleClickActionEvent(type19Data?.clickAction)
  }

  override fun onZV2ImageTextSnippetType20Clicked(view: View, type20Data: V2ImageTextSnippetDataType20?) {
    handleClickActionEvent(type20Data?.clickAction)
  }

  /**
   * Text and focus changes are ignored; only the timer end of input type 3 leads to an action.
   */
  override fun onZInputType5TextChanged(
      text: String?,
      actionItemData: ActionItemData?,
      snippetData: InputTextSnippetType5Data?,
  ) {
  }

  override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
  }

  /**
   * Checking a radio button does nothing here, so selection state is left to the snippet itself.
   */
  override fun onZRadioButtonChecked(data: RadioButtonItem, position: Int) {
  }

  override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
    // Reads the button nested in the bottom container; a missing container or button forwards
    // null.
    handleClickActionEvent(data?.bottomContainer?.button?.clickAction)
  }

  override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
    handleClickActionEvent(data)
  }

  /**
   * The tag layout's action sits under its data, so a tag without data forwards null through
   * execute.
   */
  override fun onZTagLayout5Clicked(tagLayout: TagLayoutDataType5?) {
    execute {
      handleActionItemData(it, tagLayout?.data?.clickAction)
    }
  }

  override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
    handleClickActionEvent(data?.clickAction)
  }

  /**
   * Only the passed click action is used; the snippet data argument is ignored.
   */
  override fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData?, snippetData: V3ImageTextSnippetType6Data?) {
    handleClickActionEvent(clickAction)
  }

  override fun onZSavingSnippetType2RightButtonClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onZSavingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextType26Click(type26Data: V3ImageTextSnippetDataType26?) {
    handleClickActionEvent(type26Data?.clickAction)
  }

  override fun onV3ImageTextType26AddIconClick(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextType26BottomButtonClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextSnippetType22RightIconClick(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextSnippetType22Click(type22Data: V3ImageTextSnippetDataType22?) {
    handleClickActionEvent(type22Data?.clickAction)
  }

  override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onV3ImageTextSnippetType8ItemClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextSnippetType8ItemButtonClicked(clickAction: ButtonData?) {
    handleClickActionEvent(clickAction?.clickAction)
  }

  override fun onV3ImageTextSnippetType28Click(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  /**
   * The three type 24 handlers all go through execute, each picking a different action: right
   * button, left button or the whole snippet.
   */
  override fun onV3ImageTextSnippetType24RightButtonClick(snippetData: V3ImageTextSnippetDataType24?) {
    execute {
      handleActionItemData(it, snippetData?.rightButton?.clickAction)
    }
  }

  override fun onV3ImageTextSnippetType24LeftButtonClick(snippetData: V3ImageTextSnippetDataType24?) {
    execute {
      handleActionItemData(it, snippetData?.leftButton?.clickAction)
    }
  }

  override fun onV3ImageTextSnippetType24Click(snippetData: V3ImageTextSnippetDataType24?) {
    execute {
      handleActionItemData(it, snippetData?.clickAction)
    }
  }

  override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
    handleClickActionEvent(data?.clickAction)
  }

  override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
    handleClickActionEvent(data?.clickAction)
  }

  /**
   * The explicit action argument wins; the type 32 data passed alongside is not consulted.
   */
  override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type32Data: ZV3ImageTextSnippetDataType32?) {
    handleClickActionEvent(data)
  }

  /**
   * Decrease and increase forward the same stepper action, so the direction is not passed on and
   * any handling must tell them apart by other means.
   */
  override fun onV3ImageTextSnippetType32StepperDecrease(snippetData: ZV3ImageTextSnippetDataType32?) {
    handleClickActionEvent(snippetData?.stepper?.clickAction)
  }

  override fun onV3ImageTextSnippetType32StepperIncrease(snippetData: ZV3ImageTextSnippetDataType32?) {
    handleClickActionEvent(snippetData?.stepper?.clickAction)
  }
  /**
   * A failed increment is ignored, so no message or action follows when the stepper refuses to
   * increase.
   */
  override fun onV3ImageTextSnippetType32StepperIncrementFail(v3ImageTextSnippetType32ItemData: ZV3ImageTextSnippetDataType32?) {
  }

  /**
   * All type 34 callbacks are empty: taps on this snippet, its buttons and its icon produce no
   * action.
   */
  override fun onV3ImageTextSnippetType34RightButtonClicked(v3ImageTextSnippetType34Data: V3ImageTextSnippetType34Data?) {
  }

  override fun onV3ImageTextSnippetType34BottomButtonClicked(v3ImageTextSnippetType34Data: V3ImageTextSnippetType34Data?) {
  }

  override fun onV3ImageTextSnippetType34RightIconClicked(v3ImageTextSnippetType34Data: V3ImageTextSnippetType34Data?) {
  }

  override fun onV3ImageTextSnippetType34Clicked(v3ImageTextSnippetType34Data: V3ImageTextSnippetType34Data?) {
  }

  override fun onV2ImageTextSnippetType82ButtonClick(type82Data: V2ImageTextSnippetDataType82?) {
    handleClickActionEvent(type82Data?.button?.clickAction)
  }

  override fun onV2ImageTextSnippetType82Click(type82Data: V2ImageTextSnippetDataType82?) {
    handleClickActionEvent(type82Data?.clickAction)
  }

  /**
   * Wrapped in execute but still calls handleClickActionEvent, so the value execute supplies goes
   * unused here.
   */
  override fun onV2ImageTextType10RightAction2Click(type10Data: V2ImageTextSnippetDataType10?) {
    execute {
      handleClickActionEvent(type10Data?.rightAction2?.clickAction)
    }
  }

  override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  /**
   * An item tap uses the button's action, not an item-level one, so an item without a button
   * forwards null.
   */
  override fun onV2Type13ItemClicked(type13Data: V2ImageTextSnippetDataType13?) {
    handleClickActionEvent(type13Data?.button?.clickAction)
  }

  override fun onV2Type29ItemClicked(type29Data: V2ImageTextSnippetDataType29?) {
    handleClickActionEvent(type29Data?.clickAction)
  }

  /**
   * Selecting a plan tab does nothing; only the button tap further down forwards an action.
   */
  override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, extra: String?) {
  }

  /**
   * The tab id and extra are dropped; only the action data is forwarded.
   */
  override fun onZPlanWidgetSnippetType2ButtonTapped(
    data: ActionItemData,
    tabId: String,
    extra: String?,
  ) {
    handleClickActionEvent(data)
  }

  override fun onV2Type71ButtonClick(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV2Type71SnippetClick(type71Data: V2ImageTextSnippetDataType71?) {
    handleClickActionEvent(type71Data?.clickAction)
  }

  override fun onV2Type72BottomButtonClicked(type72Data: V2ImageTextSnippetDataType72?) {
    handleClickActionEvent(type72Data?.bottomButton?.clickAction)
  }

  /**
   * Checkbox and whole-snippet taps share one callback and forward the same snippet-level action.
   */
  override fun onV2Type72CheckBoxOrSnippetClicked(type72Data: V2ImageTextSnippetDataType72?) {
    handleClickActionEvent(type72Data?.clickAction)
  }

  /**
   * Only the given action is forwarded; the type 54 item is not used.
   */
  override fun onV3ImageTextSnippetType54ButtonClicked(clickAction: ActionItemData?, item: V3ImageTextSnippetDataType54?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextSnippetType40Click(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }

  override fun onV3ImageTextSnippetType44Click(clickAction: ActionItemData?) {
    handleClickActionEvent(clickAction)
  }
}
