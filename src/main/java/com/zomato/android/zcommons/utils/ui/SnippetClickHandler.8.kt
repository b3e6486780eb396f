package com.zomato.android.zcommons.utils.ui

import androidx.media3.common.VideoSize
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

/**
 * This is the default listener for snippet interactions. Most callbacks extract a clickAction,
 * often through a chain of nullable fields, and pass it to handleAction, which therefore receives
 * null whenever any link in the chain is missing. Open so screens can override individual
 * callbacks.
 */
open class SnippetClickHandler : SnippetInteractionListener {

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        val clickAction = type?.stepper?.clickAction
        handleAction(clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        val clickAction = type?.stepper?.clickAction
        handleAction(clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?) {
        // On an increment failure the action comes from the stepper's limitConfig, not the stepper
        // itself, so a limit message can differ from the normal stepper action.
        val clickAction = type?.stepper?.limitConfig?.clickAction
        handleAction(clickAction)
    }

    /**
     * Empty bodies across this class are deliberate defaults: the event is accepted and ignored
     * unless a subclass overrides it.
     */
    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, str: String?) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, str: String?) {
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(opt: Boolean, data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItemData, str: String?) {
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        // The tooltip only forwards its right button's action; any other button in
        // bottomToolTipData is not handled here.
        val rightButtonClickAction = data?.bottomToolTipData?.rightButtonData?.clickAction
        handleAction(rightButtonClickAction)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        val clickAction = type?.clickAction
        handleAction(clickAction)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        val clickAction = type?.clickAction
        handleAction(clickAction)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        val clickAction = type?.clickAction
        handleAction(clickAction)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49?,
        checked: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        d: V3ImageTextSnippetDataType54?
    ) {
        handleAction(data)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        handleAction(actionItemData)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        handleAction(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        val clickAction = data?.clickAction
        handleAction(clickAction)
    }

    /**
     * The right button dispatches the snippet's main clickAction rather than any button-specific
     * one, so it behaves the same as tapping the snippet.
     */
    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        val clickAction = data?.clickAction
        handleAction(clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        val clickAction = data?.stepper?.clickAction
        handleAction(clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        val clickAction = data?.stepper?.clickAction
        handleAction(clickAction)
    }

    /**
     * This type has no separate limit config: an increment failure dispatches the same stepper
     * clickAction as a successful increase or decrease.
     */
    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        val clickAction = data?.stepper?.clickAction
        handleAction(clickAction)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        val clickAction = data?.clickAction
        handleAction(clickAction)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        // Uses the right tag's own action, independent of the snippet's clickAction used by the
        // plain click callback.
        handleAction(data?.rightTag?.clickAction)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        handleAction(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3ImageTextType26Click(type: V3ImageTextSnippetDataType26?) {
        handleAction(type?.clickAction)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetData?) {
        handleAction(data?.clickAction)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
    }

    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        checked: Boolean
    ) {
        // This is the only stepper handler that goes through `execute`, so any scheduling or
        // guarding that `execute` applies affects increments of this type but not decrements,
        // which are a no-op here.
        execute {
            val clickAction = data?.stepper?.clickAction
            handleAction(clickAction)
        }
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
    }

    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, d: ZV3ImageTextSnippetDataType60?) {
        handleAction(data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, position: Int) {
    }

    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, position: Int) {
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(type: V4ImageTextSnippetType14Data?) {
        handleAction(type?.clickAction)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        // The null check is done here before dispatch, so handleAction only ever sees a non-null
        // action from these Type15 callbacks.
        data?.let {
            handleAction(it)
        }
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        data?.let {
            handleAction(it)
        }
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        data?.let {
            handleAction(it)
        }
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        data?.let {
            handleAction(it)
        }
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?) {
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        data?.let { type18 ->
            val buttonClickAction = type18.buttonData?.clickAction
            // The button's clickAction wins over the snippet's own clickAction. The guard means
            // handleAction is never called with null from this path, unlike most handlers here.
            if (buttonClickAction != null || type18.clickAction != null) {
                this.handleAction(buttonClickAction ?: type18.clickAction)
            }
        }
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        // Only a non-null clickAction reaches handleAction; a null snippet or null action is a
        // no-op.
        data?.let { snippetData ->
            snippetData.clickAction?.let { clickAction ->
                this.handleAction(clickAction)
            }
        }
    }

    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        handleAction(type?.clickAction)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, type: String?) {
    }

    override fun onV4ImageTextSnippetType7Clicked(type: V4ImageTextSnippetDataType7?) {
        handleAction(type?.clickAction)
    }

    override fun onV4ImageTextSnippetType9Clicked(type: V4ImageTextSnippetType9Data?) {
        handleAction(type?.clickAction)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(type: V4ImageTextSnippetType9Data?) {
        val stepper = type?.rightContainerData?.stepper
        // Stepper rule for this type: a shared clickAction takes precedence, and decrementAction
        // is used only when clickAction is null. If both are null, null is passed on.
        val clickAction = stepper?.clickAction ?: stepper?.decrementAction
        handleAction(clickAction)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(type: V4ImageTextSnippetType9Data?) {
        val stepper = type?.rightContainerData?.stepper
        // Same precedence as decrement: clickAction first, then incrementAction as the fallback.
        val clickAction = stepper?.clickAction ?: stepper?.incrementAction
        handleAction(clickAction)
    }

    override fun onVideoCarouselPositionChange(videoId: String?, isViewed: Boolean, startTime: Long) {
    }

    override fun onVideoCarouselPositionUpdate(videoId: String?, isViewed: Boolean, startTime: Long) {
    }

    override fun onVideoCompleted(videoId: String?, type: String?) {
    }

    /**
     * Returning false reports that the end of the video was not handled here; subclasses return
     * true to claim it.
     */
    override fun onVideoEnded(url: String): Boolean {
        return false
    }

    override fun onVideoPlaybackEnded(url: String) {
    }

    override fun onVideoShowcaseButtonClicked(clickAction: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        handleAction(clickAction)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize?) {
    }

    /**
     * The parameter named videoId is an ActionItemData and is dispatched as the click action; the
     * string argument is ignored.
     */
    override fun onVideoSnippetType4Clicked(videoId: ActionItemData?, str: String?) {
        handleAction(videoId)
    }

    override fun onVideoSnippetType4Impression(videoId: ActionItemData?, str: String?) {
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
    }

    /**
     * This is not part of the listener interface, so callers must invoke it on this class or on
     * subclasses directly. It does nothing by default.
     */
    open fun onVideoThresholdReached(videoId: ActionItemData?) {
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
        // Tracking reads the button stored on the snippet's bottom container, not the `data`
        // argument that gets dispatched below. A snippet without a bottom container button is
        // simply not tracked, and the action still runs.
        viewPagerSnippetType6Data
            ?.bottomContainer
            ?.buttonData
            ?.let { buttonData ->
                val uiTracker = AtomicLibUtils.provider?.provideTrackingInterface()
                if (uiTracker != null) {
                    // The event name is the fixed string "tap". When no provider or tracking
                    // interface is configured, the event is dropped without error.
                    uiTracker.trackEvent(buttonData, "tap")
                }
            }

        // Dispatch needs a live activity: when there is none, or it is finishing or destroyed, the
        // tap is tracked but no action runs. `or` is the non-short-circuit boolean operator, so
        // isDestroyed is read even when isFinishing is already true.
        getCurrentActivity()
            ?.takeIf { !(it.isFinishing or it.isDestroyed) }
            ?.let { activity ->
                handleActionItemData(activity, data)
            }
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onZAccordionSnippetType10ContainerClicked(type: AccordionSnippetDataType10?) {
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
    }

}
