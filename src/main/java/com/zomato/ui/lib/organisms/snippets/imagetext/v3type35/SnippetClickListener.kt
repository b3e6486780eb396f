package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.atomic.sendTrackingEvents
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.dialog.ConfirmationDialog
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetType43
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
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioDeleteConfirmationListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionSnippetV4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.onboarding.OTPSnippetTypeFieldsView
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// eventType tells which snippet view class snippetView is and which click it handles.
class SnippetClickListener(@JvmField val snippetView: ViewGroup, @JvmField val eventType: Int) :
    View.OnClickListener {
    /**
     * Each branch casts snippetView to the class its eventType belongs to, so a view paired with
     * the wrong eventType throws ClassCastException on the first click, not when the listener is
     * built.
     */
    override fun onClick(view: View?) {
        when (eventType) {
            0 -> {
                (snippetView as ImageTextV3Type35Helper).run {
                    listener?.onV3ImageTextSnippetType35Clicked(snippetData)
                }
            }
            1 -> {
                (snippetView as V3ImageTextSnippetType41).apply {
                    // Clicks with no click action are dropped, and the listener is never told.
                    if (snippetData?.getClickAction() != null) {
                        listener?.onV3ImageTextSnippetType41Click(snippetData)
                    }
                }
            }
            2 -> {
                (snippetView as ZV3ImageTextSnippetType42).apply {
                    // The haptic feedback is tied to the clicked view, which may be null, in which
                    // case no feedback is given. The listener is still called.
                    view?.performHapticFeedback(3)
                    listener?.onZV3ImageTextSnippetType42Clicked(snippetData)
                }
            }
            3 -> {
                (snippetView as V3ImageTextSnippetType43).apply {
                    listener?.onTopRightImageClicked(snippetData?.topRightImage)
                }
            }
            4 -> {
                (snippetView as V3ImageTextSnippetType44).apply {
                    listener?.onV3ImageTextSnippetType44Click(snippetData?.getClickAction())
                }
            }
            5 -> {
                (snippetView as V3VideoTextSnippetType45).apply {
                    listener?.onV3VideoTextSnippetType45Subtitle3Expanded(snippetData)
                }
            }
            6 -> {
                (snippetView as ZV3ImageTextSnippetType48).apply {
                    // The bottom button's action comes first, and the snippet-level
                    // buttonClickAction is the fallback. Both may be null, and the listener still
                    // gets that null.
                    listener?.onV3ImageTextSnippetType48BottomButtonClick(
                        snippetData?.bottomButton?.getClickAction()
                            ?: snippetData?.buttonClickAction
                    )

                    // Tracking here is skipped when the provider is null, but the listener above
                    // has already been called.
                    com.facebook.internal.security.a_2.T?.let { provider ->
                        provider.prepareTracking()
                        // The bottom button's own tracking data wins. The snippet's data is used
                        // only when there is no bottom button.
                        val interactiveBaseSnippetData: InteractiveBaseSnippetData? =
                            snippetData?.bottomButton ?: snippetData
                        interactiveBaseSnippetData?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                                sendTrackingEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
            }
            7 -> {
                (snippetView as V3ImageTextSnippetType50).apply {
                    // The new state is the inverse of the stored preference, not of the view's own
                    // state. The same value is given to the view and to the listener so the two
                    // agree.
                    val newSoundState = !VideoPreferences.isSoundOn
                    setSoundState(newSoundState)
                    listener?.onMuteButtonClicked(snippetData, newSoundState)
                }
            }
            8 -> {
                (snippetView as V3ImageTextSnippetType54).apply {
                    listener?.onV3ImageTextSnippetType54ButtonClicked(
                        actionButton.currentData?.getClickAction() ?: snippetData?.getClickAction(),
                        snippetData
                    )
                }
            }
            9 -> {
                (snippetView as ZV3ImageTextSnippetType59).apply {
                    listener?.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(
                        snippetData
                    )
                }
            }
            10 -> {
                (snippetView as ZV3ImageTextSnippetType60).apply {
                    listener?.onV3Type60BottomButtonClicked(
                        snippetData?.bottomButton?.getClickAction() ?: snippetData?.buttonClickAction,
                        snippetData
                    )
                }
            }
            11 -> {
                (snippetView as V3ImageTextSnippetType66).apply {
                    listener?.onV3ImageTextSnippetType66Click(
                        snippetData?.button?.getClickAction()
                    )
                }
            }
            12 -> {
                (snippetView as V3ImageTextSnippetType73).apply {
                    listener?.onV3ImageTextSnippetType73Clicked()
                }
            }
            13 -> {
                (snippetView as V3ImageTextSnippetType74).apply {
                    listener?.onV3ImageTextSnippetType74Clicked(snippetData)
                }
            }
            14 -> {
                (snippetView as V4ImageTextSnippetType11).apply {
                    listener?.onV4ImageTextSnippetType11Clicked(snippetData?.getClickAction())
                }
            }
            15 -> {
                (snippetView as V4ImageTextSnippetType15).apply {
                    listener?.onV4ImageTextSnippetType15RightTagClick(
                        snippetData?.rightContainer?.tag?.getClickAction()
                    )
                }
            }
            16 -> {
                (snippetView as V4ImageTextSnippetType17).apply {
                    // A null snippetData never reaches the listener, because it takes a non-null
                    // argument.
                    snippetData?.let { listener?.onV4ImageTextSnippetDataType17Clicked(it) }
                }
            }
            17 -> {
                (snippetView as V4ImageTextSnippetType2).apply {
                    listener?.handleV4Type2SnippetClick(snippetData?.getClickAction())
                }
            }
            18 -> {
                (snippetView as V4ImageTextSnippetType5).apply {
                    listener?.onV4ImageTextSnippetType5Clicked(
                        snippetData?.getClickAction(),
                        snippetData?.getId()
                    )
                }
            }
            19 -> {
                (snippetView as V4ImageTextSnippetType7).apply {
                    listener?.onV4ImageTextSnippetType7Clicked(snippetData)
                }
            }
            20 -> {
                (snippetView as ImageTimerSnippetType1).apply {
                    // The listener is called only when a click action exists. The `!!` relies on
                    // this check, which reads the same property chain.
                    snippetData?.takeIf { it.actionData?.getClickAction() != null }?.let { data ->
                        listener?.onImageTimerSnippetClicked(
                            snippetData?.actionData?.getClickAction()!!, data
                        )
                    }
                }
            }
            21 -> {
                (snippetView as InfoRailSnippetType4).apply {
                    // This listener is called without a null check, so this view type must always
                    // have one set.
                    listener.onInfoRailType4RightIconClicked(snippetData?.rightIcon?.getClickAction())
                }
            }
            22 -> {
                // InfoRailSnippetType8 handles its own click through a static helper, not through
                // the view's listener.
                InfoRailSnippetType8.handleClick(snippetView as InfoRailSnippetType8)
            }
            23 -> {
                (snippetView as InstructionSnippetV4).apply {
                    // Playback is paused before the delete dialog is shown, so audio does not keep
                    // playing behind it. It is not resumed here if the user answers no.
                    audioPlayer?.pause()
                    val builder = ConfirmationDialog.Builder(context)
                    builder.message = resources.getString(R.string.audio_delete_confirmation)
                    builder.positiveButtonText = resources.getString(R.string.yes)
                    builder.negativeButtonText = resources.getString(R.string.no)
                    // The listener gets this InstructionSnippetV4, so the delete acts on this
                    // view.
                    builder.dialogClickListener = AudioDeleteConfirmationListener(this)
                    builder.show()
                }
            }
            24 -> {
                (snippetView as MultilineTextSnippetType1).apply {
                    listener?.onMultilineButtonClicked(snippetData?.button?.getClickAction(), snippetData)
                }
            }
            // Branches are not in numeric order; 27 comes before 25 and 26. A `when` on constants
            // matches by value, so order doesn't matter.
            27 -> {
                (snippetView as MultilineTextSnippetType9).apply {
                    listener?.onMultilineTextSnippetType9ButtonClicked(snippetData?.bottomContainer?.button)
                }
            }
            25 -> {
                (snippetView as MultilineTextSnippetType11).apply {
                    listener?.onMultiLineTextSnippetType11Clicked(snippetData)
                }
            }
            26 -> {
                (snippetView as MultilineTextSnippetType3).apply {
                    listener?.onMultilineTextSnippetType3ButtonClicked(snippetData)
                }
            }
            28 -> {
                (snippetView as OTPSnippetTypeFieldsView).apply {
                    // The listener is told first. The view's own onBottomButtonClicked runs
                    // afterwards.
                    listener?.handleOtpTypeBottomButton1ClickAction(
                        snippetData?.otpSnippetData?.bottomButton?.getClickAction(),
                        null
                    )
                    onBottomButtonClicked()
                }
            }
            else -> {
                (snippetView as OrderHistorySnippetType2).apply {
                    // Tracking runs only when this provider is non-null, while the listener call
                    // below runs either way. Tracking is started before the listener is told.
                    com.facebook.internal.security.a_2.T?.let { provider ->
                        provider.prepareTracking()
                        // Only the top container's tracking list is sent. A null list sends
                        // nothing.
                        snippetData?.topContainer?.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                                sendTrackingEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                    // The listener gets the whole snippetData, including null, whatever happened
                    // with tracking.
                    listener?.onOrderHistoryType2SnippetTopContainerClicked(snippetData)
                }
            }
        }
    }
}
