/*
 * Routes a click to the matching snippet view's callback, using one listener class for many
 * snippet view types. Each listener holds a snippet view and an integer eventType, and onClick
 * switches on eventType, casts the view to the class that code expects and reads that view's
 * current data. Most cases pass a click action or data object to the view's interaction. Cases 6
 * and the fallback branch also send "tap" tracking events in the background, and case 7 toggles
 * the video sound setting. Case 23 opens a confirmation dialog instead.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View2
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.atomic.sendTrackingEvents
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ImageTextSnippetType43View as V3ImageTextSnippetType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.V3ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.V3VideoTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type48.ZV3ImageTextSnippetType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.ZV3ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextSnippetType66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextSnippetType73
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type11.V4ImageTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.V4ImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type2.V4ImageTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.V4ImageTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailSnippetType4
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailSnippetType8
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsDialogListener
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpInputSnippet as OTPSnippetTypeFieldsView
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// eventType tells which snippet view class snippetView is and which click it handles.
class SnippetClickListener(@JvmField val snippetView: ViewGroup, @JvmField val eventType: Int) :
    View.OnClickListener {
    /**
     * The clicked view argument is used only by case 2, for haptic feedback; every other case
     * reads snippetView's state when the click happens. An eventType that does not match
     * snippetView's real class throws a ClassCastException at the cast. Any value outside 0 to 28
     * goes to the else branch as an order history view.
     */
    override fun onClick(view: View?) {
        when (eventType) {
            // run and apply act the same here because the block's result is discarded.
            0 -> {
                (snippetView as ImageTextV3Type35Helper).run {
                    interaction?.onV3ImageTextSnippetType35Clicked(currentData)
                }
            }
            1 -> {
                (snippetView as V3ImageTextSnippetType41).apply {
                    // Fires only when a click action exists, but it passes the whole snippet data,
                    // not just the action.
                    if (snippetData?.clickAction != null) {
                        interaction?.onV3ImageTextSnippetType41Click(snippetData)
                    }
                }
            }
            2 -> {
                (snippetView as ZV3ImageTextSnippetType42).apply {
                    // view is nullable, so when onClick gets null the haptic call is skipped and
                    // the callback still runs.
                    view?.performHapticFeedback(3)
                    interaction?.onZV3ImageTextSnippetType42Clicked(data)
                }
            }
            3 -> {
                (snippetView as V3ImageTextSnippetType43).apply {
                    interaction?.onTopRightImageClicked(snippetData?.topRightImage)
                }
            }
            4 -> {
                (snippetView as V3ImageTextSnippetType44).apply {
                    // Only the click action is passed, and it can be null; the callback decides
                    // what to do then.
                    interaction?.onV3ImageTextSnippetType44Click(data?.clickAction)
                }
            }
            5 -> {
                (snippetView as V3VideoTextSnippetType45).apply {
                    interaction?.onV3VideoTextSnippetType45Subtitle3Expanded(data)
                }
            }
            6 -> {
                (snippetView as ZV3ImageTextSnippetType48).apply {
                    // The bottom button's action wins; the snippet's own action is used only when
                    // the button or its action is missing.
                    interaction?.onV3ImageTextSnippetType48BottomButtonClick(
                        snippetData?.bottomButton?.clickAction
                            ?: snippetData?.clickAction
                    )

                    // Tracking runs after the callback and only when the shared uiInitProvider
                    // exists; prepareTracking is called before any events are launched.
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                        provider.prepareTracking()
                        // Mirrors the action choice above: the bottom button's tracking data is
                        // used when there is a button, otherwise the snippet's. A button with no
                        // tracking list sends nothing and does not fall back.
                        val interactiveBaseSnippetData: InteractiveBaseSnippetData? =
                            snippetData?.bottomButton ?: snippetData
                        interactiveBaseSnippetData?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                                // Launched on GlobalScope with the Default dispatcher, so onClick
                                // returns at once and the send is not tied to this view's
                                // lifetime.
                                sendTrackingEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
            }
            7 -> {
                (snippetView as V3ImageTextSnippetType50).apply {
                    // Computed once, so the view and the callback get the same value. For example,
                    // when soundEnabled is true, newSoundState is false for both.
                    val newSoundState = !VideoPreferences.soundEnabled
                    setSoundState(newSoundState)
                    interaction?.onMuteButtonClicked(data, newSoundState)
                }
            }
            8 -> {
                (snippetView as V3ImageTextSnippetType54).apply {
                    // The add button's click action is preferred over the snippet's, and the
                    // snippet data is passed either way.
                    interaction?.onV3ImageTextSnippetType54ButtonClicked(
                        addButton.currentData?.clickAction ?: currentData?.clickAction,
                        currentData
                    )
                }
            }
            9 -> {
                (snippetView as ZV3ImageTextSnippetType59).apply {
                    interaction?.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(
                        snippetData
                    )
                }
            }
            10 -> {
                (snippetView as ZV3ImageTextSnippetType60).apply {
                    // Uses the button's action first, then the data's own action; data is also
                    // passed for context.
                    interaction?.onV3Type60BottomButtonClicked(
                        data?.button?.clickAction ?: data?.clickAction,
                        data
                    )
                }
            }
            11 -> {
                (snippetView as V3ImageTextSnippetType66).apply {
                    // Unlike case 10, there is no fallback to a snippet-level action, so a missing
                    // button sends null.
                    interaction?.onV3ImageTextSnippetType66Click(
                        snippetData?.buttonData?.clickAction
                    )
                }
            }
            12 -> {
                (snippetView as V3ImageTextSnippetType73).apply {
                    interaction?.onSnippetClick()
                }
            }
            13 -> {
                (snippetView as V3ImageTextSnippetType74).apply {
                    // The callback is skipped entirely when there is no snippet data.
                    snippetData?.let { interaction?.onV3ImageTextSnippetType74Clicked(it) }
                }
            }
            14 -> {
                (snippetView as V4ImageTextSnippetType11).apply {
                    interaction?.onV4ImageTextSnippetType11Clicked(data?.clickAction)
                }
            }
            15 -> {
                (snippetView as V4ImageTextSnippetType15).apply {
                    // Fires only when the right container has a tag, and passes that tag rather
                    // than the snippet data.
                    snippetData?.rightContainer?.rightTag?.let { interaction?.onClicked(it) }
                }
            }
            16 -> {
                (snippetView as V4ImageTextSnippetType17).apply {
                    // The callback is skipped when the view has no current data.
                    currentData?.let { interaction?.onV4ImageTextSnippetDataType17Clicked(it) }
                }
            }
            17 -> {
                (snippetView as V4ImageTextSnippetType2).apply {
                    interaction?.handleV4Type2SnippetClick(snippetData?.clickAction)
                }
            }
            18 -> {
                (snippetView as V4ImageTextSnippetType5).apply {
                    // This view exposes a listener rather than an interaction; both the click
                    // action and the snippet id may be null.
                    listener?.onV4ImageTextSnippetType5Clicked(
                        snippetData?.clickAction,
                        snippetData?.id
                    )
                }
            }
            19 -> {
                (snippetView as V4ImageTextSnippetType7).apply {
                    interaction?.onV4ImageTextSnippetType7Clicked(data)
                }
            }
            20 -> {
                // Case 20's only caller is ImageTimerSnippetType1View2's tag: its interaction's
                // (action, data) callback with the tag's click action, only when there is one.
                (snippetView as ImageTimerSnippetType1View2).apply {
                    data?.takeIf { it.tag?.clickAction != null }?.let { data ->
                        interaction?.onImageTimerSnippetType1ButtonClicked(
                            data.tag?.clickAction, data
                        )
                    }
                }
            }
            21 -> {
                (snippetView as InfoRailSnippetType4).apply {
                    // interaction is called without a safe call, unlike the other cases.
                    interaction.onInfoRailType4RightIconClicked(currentData?.rightIcon?.clickAction)
                }
            }
            22 -> {
                // The click handling for this view is delegated to a static helper that gets the
                // view.
                InfoRailSnippetType8.handleClick(snippetView as InfoRailSnippetType8)
            }
            23 -> {
                // Case 23's only caller is the audio pill's right (delete) icon
                // (InstructionsStateChangeLambda): a yes/no confirmation whose yes deletes.
                (snippetView as AudioInstructionPillView).apply {
                    // The dialog is built with the pill's own context and resources, so its
                    // strings come from the pill's configuration.
                    val builder = ActionDialog.Builder(context)
                    builder.message = resources.getString(R.string.audio_delete_confirmation)
                    builder.positiveText = resources.getString(R.string.yes)
                    builder.negativeText = resources.getString(R.string.no)
                    // The listener gets this pill, so the delete acts on this view.
                    builder.positiveListener = InstructionsDialogListener(this)
                    // Nothing is deleted here; only the positive button's listener acts.
                    builder.show()
                }
            }
            24 -> {
                (snippetView as MultilineTextSnippetType1).apply {
                    // Passes the bottom button's action, possibly null, along with the whole
                    // current data.
                    interaction?.onMultilineButtonClicked(currentData?.bottomButtonData?.clickAction, currentData)
                }
            }
            // The when branches are matched by value, so listing 27 before 25 and 26 changes
            // nothing.
            27 -> {
                (snippetView as MultilineTextSnippetType9).apply {
                    // Fires only when the bottom container has a button, and passes the button
                    // itself.
                    currentData?.bottomContainer?.button?.let { interaction?.onMultilineTextSnippetType9ButtonClicked(it) }
                }
            }
            25 -> {
                (snippetView as MultilineTextSnippetType11).apply {
                    // The Elvis return exits onClick itself, because apply is inline, so a null
                    // snippetData skips the callback.
                    interaction?.onMultiLineTextSnippetType11Clicked(snippetData ?: return)
                }
            }
            26 -> {
                (snippetView as MultilineTextSnippetType3).apply {
                    interaction?.onMultilineTextSnippetType3ButtonClicked(data)
                }
            }
            28 -> {
                (snippetView as OTPSnippetTypeFieldsView).apply {
                    // The second argument is always null from this listener.
                    interaction?.handleOtpTypeBottomButton1ClickAction(
                        data?.otpSnippetData?.buttonData?.clickAction,
                        null
                    )
                    // The resend timer starts after the callback, whether or not a click action
                    // was found.
                    startResendTimer()
                }
            }
            else -> {
                (snippetView as OrderHistorySnippetType2).apply {
                    // Unlike case 6, tracking is launched before the callback, and it uses only
                    // the top container's tracking list.
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                        provider.prepareTracking()
                        orderHistoryData?.topContainer?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                                sendTrackingEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                    // The callback runs only when order history data exists, after any tracking
                    // launch has been queued.
                    orderHistoryData?.let { interaction?.onOrderHistoryType2SnippetTopContainerClicked(it) }
                }
            }
        }
    }
}
