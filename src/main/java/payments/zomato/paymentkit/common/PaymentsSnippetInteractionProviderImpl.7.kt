package payments.zomato.paymentkit.common

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.v
import androidx.media3.ui.PlayerView

import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.SnackBarListener

import java.lang.ref.WeakReference

/**
 * Payments-side snippet handler: the interaction callbacks below forward a snippet's click action
 * to the base SnippetClickHandler, created with the "payments" tag. Callbacks with empty bodies
 * are deliberate no-ops. The class is open, so a page can override single callbacks. pageType is
 * stored here but not read in this file.
 */
open class PaymentsSnippetInteractionProviderImpl(
    private val activity: FragmentActivity,
    private val pageType: String?
) : SnippetClickHandler("payments", activity), PaymentsSnippetInteractionProvider {

    private val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)

    override fun showToolTip(
        clickAction: String?,
        hoverTarget: View?,
        toolTip: ZTooltipDataContainer,
        listener: SnackBarListener?
    ) {
        // no-op
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        TODO("Not yet implemented")
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        // With a null data or missing copy icon, the chain gives null and the helper still runs
        // with a null action.
        data?.copyContainer?.copyIcon?.clickAction.let { clickAction ->
            handleClickActionEvent(clickAction)
        }
    }

    /**
     * Always false, so checkbox animations are never requested, whatever the cacheKey, including
     * null.
     */
    override fun shouldAnimateCheckboxAnimation(cacheKey: String?): Boolean = false

    override fun onZV3ImageTextSnippetType13ButtonClick(it: ActionItemData?) {
        handleClickActionEvent(it)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, it: String?) {
        // no-op
    }

    override fun onZViewPagerSnippetType1ItemClicked(it: ActionItemData?) {
        handleClickActionEvent(it)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        // A missing button or a null data both resolve to a null action before dispatch.
        data?.button?.clickAction.run {
            handleClickActionEvent(this)
        }
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType13Click(it: ActionItemData?) {
        handleClickActionEvent(it)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        // With a missing topContainer, the helper still runs, receiving a null action.
        data?.topContainer?.clickAction.let { clickAction ->
            handleClickActionEvent(clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?) {
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun onZV2ImageTextType52Click(it: ActionItemData?) {
        // no-op
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    /**
     * The data here is non-null, so the click action is read without a null check.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        handleClickActionEvent(t.clickAction)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        execute {
            // This calls handleActionItemData directly instead of the helper, so execute runs only
            // once and no ActionContext is passed.
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        // A missing bottomButton resolves to null, and the helper is still called.
        data?.bottomButton?.clickAction.let { clickAction ->
            handleClickActionEvent(clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        // The ResCard click uses the nested item's actionItemData, not a clickAction field.
        handleClickActionEvent(data?.actionItemData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(it: ActionItemData?) {
        handleClickActionEvent(it)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        // no-op
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        execute {
            data?.stepper?.clickAction.run {
                // Decrease and increase send the same stepper clickAction. The direction is not
                // passed along here, so the action itself must carry whatever distinguishes them.
                handleActionItemData(it, this)
            }
        }
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        execute {
            data?.stepper?.clickAction.run {
                handleActionItemData(it, this)
            }
        }
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        postbackData: String?
    ) {
        // Only the action is dispatched. tabId and postbackData are not forwarded.
        handleClickActionEvent(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        execute {
            handleClickActionEvent(data?.clickAction)
        }
    }

    /**
     * Internal utility to handle click events
     *
     * @param actionData click event data
     * @param apiCallActionListener listener passed on to the action item handler
     */
    private fun handleClickActionEvent(actionData: ActionItemData?, apiCallActionListener: ActionContext? = null) {
        // Every dispatch goes through execute, which supplies the receiver as `it` for
        // handleActionItemData. The callers that already wrap this helper in execute (types 40, 74
        // and 44) therefore run execute twice, one call inside the other. apiCallActionListener
        // defaults to null, and no caller in this class passes one.
        execute {
            handleActionItemData(it, actionData, apiCallActionListener)
        }
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        data.bottomButton.run {
            // bottomButton may be null. In that case a null click action is passed to the helper
            // rather than skipping the call.
            handleClickActionEvent(this?.clickAction)
        }
    }

    override fun onMenuItemDescriptionExpanded(
        currentMenuItem: ImageTextSnippetDataType38?,
    ) {
        // no-op
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        // no-op
    }


    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        // Writes to the shared VideoPreferences mute state, so the choice outlives this card. The
        // ZV2ResCardVideoData3 overload above leaves that state untouched.
        VideoPreferences.muteState.setMuted(isMuted)
    }

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        // A null actionItemData is dropped, so handleButtonClickInteraction only ever receives a
        // non-null item.
        actionItemData?.let(::handleButtonClickInteraction)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        // Only "image_text_snippet_type_1" items are dispatched, and other snippet types are
        // ignored. If snippetData is not ImageTextSnippetDataType1, the safe cast yields null and
        // a null action is handed on.
        if (item.snippetType == "image_text_snippet_type_1") {
            handleClickActionEvent((item.snippetData as? ImageTextSnippetDataType1)?.clickAction)
        }
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    override fun onItemClicked(it: V3ImageTextSnippetDataType2?) {
        handleClickActionEvent(it?.clickAction)
    }

    override fun startCountryCodeSelection(actionData: SelectCountryCodeActionData?) {
        // no-op
    }

    @Deprecated("")
    override fun onCues(data: List<*>?) {
        // no-op
    }

    /**
     * This unconditionally reports true to the video snippet when playback ends.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
        // do nothing
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        data: VideoSnippetDataType7?,
        zomatoVideoPlayer: ExoPlayer?,
        mediaSource: v,
        playbackState: Int
    ) {
        // do nothing
    }

    override fun trackError(data: BaseVideoData) {
        // do nothing
    }

    override fun trackSoundToggle(data: BaseVideoData, mute: Boolean, time: Long) {
        // do nothing
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        time: Long,
        timeSpent: Long,
        seekDone: Boolean,
        autoPlayEnabled: Boolean
    ) {
        // do nothing
    }

    override fun trackPause(
        videoData: BaseVideoData,
        time: Long,
        timeSpent: Long,
        seekDone: Boolean,
        autoPlayEnabled: Boolean
    ) {
        // do nothing
    }

    override fun trackVideoLag(data: BaseVideoData, playbackDelay: Long, resolution: String) {
        // do nothing
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    companion object
}
