/*
 * Routes a click on one of many image-text snippet views to that view's own callback. The view
 * type is chosen by the integer passed at construction, not by inspecting the view. onClick casts
 * the held container to the type that code names, reads the view's current data at click time and
 * forwards it to the view's interaction or listener object. Some branches also report a tap,
 * either synchronously through UiTracker or in a GlobalScope coroutine through
 * PartnerAtomicTracker, and a few change view state directly. The view must already hold its data
 * and callbacks when the click arrives, because the branches read them only then.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetType59View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetType71View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ImageTextSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ImageTextV2Type74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetViewType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ImageTextType33View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetType21View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetType22Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextSnippetType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click listener shared by several image-text snippets; [position] tells which kind of snippet [snippet] is.
 */
class SnippetClickListener(val snippet: ViewGroup, val position: Int) : View.OnClickListener {
    /**
     * The code in position must match the real class of snippet, because each branch uses a plain
     * `as` cast and a mismatch throws ClassCastException on the click. Any code outside 0 to 28,
     * including negatives, falls to the last branch and is cast to
     * V3Type34BottomContainerItemView. The clicked view v is used only for haptic feedback in one
     * branch, and all data comes from snippet.
     */
    override fun onClick(v: View) {
        when(position) {
            0 -> {
                val zView = snippet as V2ImageTextSnippetType34

                // The bottom-container callback fires only when both snippetData and its
                // bottomContainer are non-null; the tracking below still runs when they are null,
                // passing null as the tracked item.
                zView.snippetData?.bottomContainer?.let {
                    zView.interaction?.onImageTextSnippetDataType34BottomContainerClicked(
                        it
                    )
                }
                // The tap is reported only when a provider with a standardApiService exists; that
                // service is passed as the first argument to trackView.
                val atomicTapTracker = AtomicLibUtils.provider?.standardApiService
                atomicTapTracker?.let {
                    UiTracker.UiTrackerDefaults.trackView(
                        it,
                        zView.snippetData?.bottomContainer,
                        null,
                        14,
                        )
                }
            }
            1 -> {
                val zView = snippet as V2ImageTextSnippetView
                // Haptic feedback is enabled on the clicked view right before use, so the view's
                // own setting does not suppress the CONTEXT_CLICK pulse.
                v.isHapticFeedbackEnabled = true
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // Toggles selection in place on the data object: null or false becomes true and
                // true becomes false, so a first tap on an item with no selection flag selects it.
                zView.snippetData?.let { it.isSelected = it.isSelected != true }
                // The view is updated from the toggled data before the listener is told, so the
                // callback receives the same isSelected value the view now shows.
                zView.updateSelectionState(zView.snippetData)
                zView.clickListener?.onV2ImageTextSnippetType38ItemClicked(zView.snippetData)
            }
            2 -> {
                // Both arguments come from the bottom button; if currentData, bottomData or
                // buttonData is null, the callback still fires with nulls.
                val zView = snippet as ZV2ImageTextSnippetType40
                zView.interaction?.onZV2ImageTextSnippetType40ButtonClicked(
                    zView.currentData?.bottomData?.buttonData?.clickAction,
                    zView.currentData?.bottomData?.buttonData
                )
            }
            3 -> {
                val zView = snippet as V2ImageTextSnippetType45View
                zView.interaction?.onZV2ImageTextSnippetType45Clicked(
                    zView.data
                )
            }
            // No click handling for this snippet
            4 -> {}
            5 -> {
                val zView = snippet as V2ImageTextSnippetType59View
                zView.interaction?.onV2ImageTextSnippetDataType59RightIcon1Clicked(
                    zView.currentData
                )
            }
            6 -> {
                val zView = snippet as V2ImageTextSnippetType60View
                // Here the service is looked up through SharedAppState.uiInitProvider rather than
                // AtomicLibUtils.provider; it only gates tracking and is not passed on.
                val atomicTapTracker = com.facebook.internal.security.SharedAppState.uiInitProvider?.standardApiService
                atomicTapTracker?.let {
                    zView.currentData?.trackingDataList?.let { it1 ->
                        GlobalScope.launch(Dispatchers.Default) {
                            PartnerAtomicTracker.trackEvents(it1, "tap", null)
                        }
                    }
                }
                // The interaction callback runs whether or not tracking was launched, including
                // when currentData is null.
                zView.interaction?.onV2ImageTextSnippetType60Clicked(zView.currentData)
            }
            7 -> {
                val zView = snippet as V2ImageTextSnippetType64View
                // Unlike the type-60 branch, the callback is invoked before the tap tracking is
                // scheduled.
                zView.interaction?.onV2ImageTextSnippetType64Clicked(zView.currentData)
                val atomicTapTracker = com.facebook.internal.security.SharedAppState.uiInitProvider?.standardApiService
                atomicTapTracker?.let {
                    zView.currentData?.trackingDataList?.let { it1 ->
                        GlobalScope.launch(Dispatchers.Default) {
                            PartnerAtomicTracker.trackEvents(it1, "tap", null)
                        }
                    }
                }
            }
            8 -> {
                val zView = snippet as V2ImageTextSnippetType68View
                val atomicTapTracker = AtomicLibUtils.provider?.standardApiService
                atomicTapTracker?.let {
                    // The bottom-right icon is tracked before the listener is notified, and
                    // tracking is skipped only when no service is available; a null data or icon
                    // is passed through as null.
                    UiTracker.UiTrackerDefaults.trackView(
                        it,
                        zView.data?.bottomRightIcon,
                        null,
                        14,
                        )
                }
                zView.listener?.onV2Type68BottomRightIconClicked(zView.data?.bottomRightIcon)
            }
            9 -> {
                val zView = snippet as ImageTextSnippetView
                zView.interaction.handleV2ImageTextSnippetType69Interaction(
                    zView.snippetData
                )
            }
            10 -> {
                val zView = snippet as V2ImageTextSnippetType71View
                zView.interaction?.onV2Type71SnippetClick(zView.data)
            }
            11 -> {
                val zView = snippet as ImageTextSnippet
                // Click handling is left entirely to the snippet's own handleClick.
                zView.handleClick()
            }
            12 -> {
                val zView = snippet as ImageTextV2Type74View
                // Re-dispatches the click through the view's own performClick, so whatever
                // OnClickListener that view has registered handles it.
                zView.performClick()
            }
            13 -> {
                val zView = snippet as V2ImageTextSnippetViewType77
                zView.interaction?.handleV2ImageTextSnippetType77Interaction(
                    zView.snippetData
                )
            }
            14 -> {
                val zView = snippet as ZV2ImageTextSnippetType79
                // A right icon with a click action takes priority. Data with
                // rightContainer.icon.clickAction set goes to the right-icon callback, while data
                // with a null icon or action goes to the whole-snippet callback. Both callbacks
                // receive the full data.
                if (zView.data?.rightContainer?.icon?.clickAction != null) {
                    zView.interaction?.onV2ImageTextSnippetType79RightIconClicked(zView.data)
                } else {
                    zView.interaction?.onV2ImageTextSnippetType79Clicked(zView.data)
                }
            }
            // No click handling for this snippet
            15 -> {}
            16 -> {
                val zView = snippet as V3ImageTextSnippetType10
                // Only the left container's click action is forwarded, and it may be null.
                zView.listener?.onZV3ImageTextSnippetType10Clicked(
                    zView.data?.leftContainer?.clickAction
                )
            }
            17 -> {
                val zView = snippet as ZV3ImageTextSnippetType12View
                // If snippetData is null, the elvis return leaves onClick without calling the
                // callback; if interaction is null, the argument is never evaluated.
                zView.interaction?.onV3ImageTextSnippetType12Subtitle4Expanded(
                    zView.snippetData ?: return
                )
            }
            18 -> {
                val zView = snippet as ImageTextSnippetType27View
                // Nothing happens when data is null: no tracking and no progress display.
                zView.data?.let { data ->
                    val atomicTapTracker = AtomicLibUtils.provider?.standardApiService
                    atomicTapTracker?.let {
                        // Only the right button's tracking list is reported, and only when a
                        // service is available.
                        data.rightButton?.trackingDataList?.let { it1 ->
                            GlobalScope.launch(Dispatchers.Default) {
                                PartnerAtomicTracker.trackEvents(it1, "tap", null)
                            }
                        }
                    }
                    data.rightButtonProgressLottie?.url?.let { url ->
                        if (url.isNotBlank()) {
                            zView.rightButton.visibility = View.GONE
                            data.shouldShowProgress = true
                            zView.progressIcon.setAnimationFromUrl(data.rightButtonProgressLottie?.url)
                            zView.progressIcon.visibility = View.VISIBLE
                        }
                    }
                }
            }
            19 -> {
                val zView = snippet as V3ImageTextSnippetType29
                zView.listener?.onV3ImageTextSnippetType29IconClicked(
                    zView.data?.topContainer?.topRightIcon
                )
            }
            20 -> {
                val zView = snippet as ImageTextType33View
                zView.interaction?.onZV3ImageTextSnippetType33TopRightIconClick(
                    zView.data?.topRightIconData?.clickAction
                )
            }
            21 -> {
                val zView = snippet as V3ImageTextSnippetType57
                // Nothing is sent when interaction is null.
                zView.interaction?.let {
                    // let is called without a safe call, so the block runs even when clickAction
                    // is null. Data with clickAction set sends only the action; data without one,
                    // or null data, sends the whole data object to the same callback name instead.
                    zView.data?.clickAction.let { action ->
                        if (action != null) {
                            it.onZV3ImageTextSnippetType57Click(action)
                        } else {
                            it.onZV3ImageTextSnippetType57Click(zView.data)
                        }
                    }
                }
            }
            22 -> {
                val zView = snippet as ZV3ImageTextSnippetView
                // Only the right-tag callback is invoked here, with the full snippet data.
                zView.interaction?.onV3ImageTextSnippetType82RightTagClicked(
                    zView.data
                )
            }
            23 -> {
                val zView = snippet as V3ImageTextView
                // This branch only records the tap on the right button's current data; no
                // interaction callback is made.
                val atomicTapTracker = AtomicLibUtils.provider?.standardApiService
                atomicTapTracker?.let {
                    UiTracker.UiTrackerDefaults.trackView(
                        it,
                        zView.rightButtonView.currentData,
                        null,
                        14,
                    )
                }
            }
            24 -> {
                val zView = snippet as V3ImageTextSnippetType21View
                val atomicTapTracker = com.facebook.internal.security.SharedAppState.uiInitProvider?.standardApiService
                atomicTapTracker?.let {
                    zView.data?.trackingDataList?.let { it1 ->
                        GlobalScope.launch(Dispatchers.Default) {
                            PartnerAtomicTracker.trackEvents(it1, "tap", null)
                        }
                    }
                }
                // The second argument is the literal false for clicks routed through this
                // listener.
                zView.interaction?.onV3ImageTextSnippetType21Clicked(zView.data, false)
            }
            25 -> {
                val zView = snippet as ZV3ImageTextSnippetType22
                zView.interaction?.onV3ImageTextSnippetType22Click(zView.snippetData)
            }
            26 -> {
                val zView = snippet as V3ImageTextSnippetType22Holder
                // The left-button callback fires only when currentData is non-null.
                zView.currentData?.let { data ->
                    zView.interaction?.onV3ImageTextSnippetType24LeftButtonClick(data)
                }
            }
            27 -> {
                val zView = snippet as V3ImageTextSnippetType28View
                // Only the click action is passed; a null snippetData or action arrives as null.
                zView.interaction?.onV3ImageTextSnippetType28Click(zView.snippetData?.clickAction)
            }
            28 -> {
                val zView = snippet as V3ImageTextSnippetType32
                // The bottom button's click action is passed alongside the whole current data, and
                // either may be null.
                zView.interaction?.onV3ImageTextSnippetType32ButtonClick(zView.currentData?.bottomContainerData?.button?.clickAction, zView.currentData)
            }
            else -> {
                // Fallback for every position code not matched above. Both arguments come from
                // currentData, so a null currentData sends two nulls.
                val zView = snippet as V3Type34BottomContainerItemView
                zView.interaction?.onV3ImageTextSnippetType34BottomContainerRightIconClicked(
                    zView.currentData,
                    zView.currentData?.parentSnippetId
                )
            }
        }
    }
}
