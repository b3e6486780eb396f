/*
 * Routes a click on one of many image-text snippet views to a callback on that view, choosing the
 * snippet class by the integer type given at construction. Most branches cast the stored target to
 * one concrete view class, read that view's current data, and pass it, or a click action taken
 * from it, to the view's interaction or listener object. Some branches also fire a tap tracking
 * event on a background coroutine, and two only send a view to the tracker. Types 0 to 28 each
 * pick one class, and every other value falls to the V4 type 4 view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetType82View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextType26View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ImageTextType33View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.V3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetView2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextSnippetType30View as V3ImageTextType30View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ImageTextSnippetType40View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.VideoTextSnippetType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type48.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextVideoSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type66.V3ImageTextSnippetView66
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3ImageTextSnippetView71
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetType74View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ImageTextV3Type80Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextView81
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.V4ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.ImageTextSnippetType13View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetType4View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The target and type are fixed at construction. The type must match the concrete class of target,
 * or the cast in the chosen branch throws ClassCastException at click time. The clicked view v is
 * never read, so the listener always acts on target, whichever view it is attached to.
 */
class ImageTextSnippetClickListener(private val target: ViewGroup, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Each branch reads the view's data when the click happens, not when the listener was
        // built, so it sees whatever was bound last.
        when (type) {
            0 -> {
                val imageTextSnippetType63View = target as ImageTextSnippetType63View
                // The callback receives data even when it is null; only a missing interaction
                // skips the call.
                imageTextSnippetType63View.interaction?.onV2ImageTextSnippetType63Clicked(
                    imageTextSnippetType63View.data
                )
                // Tracking runs after the callback. The tracker lookup only gates the work: if the
                // provider, its partner tracker, the data or its tracking list is null, no event
                // is built and nothing is launched on Dispatchers.Default.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.getPartnerAtomicTracker()?.let {
                    imageTextSnippetType63View.data?.trackingDataList?.let { it1 ->
                        TapTrackingEvent(
                            it1,
                            "tap",
                            null
                        )
                    }?.let { it2 ->
                        GlobalScope.launch(Dispatchers.Default, block = it2)
                    }
                }
            }

            1 -> {
                val zV2ImageTextSnippetType65View = target as ZV2ImageTextSnippetType65View
                // If interaction is null, the argument is never evaluated. If interaction is set
                // but the top container button's click action is null, the elvis return leaves
                // onClick before the callback runs.
                zV2ImageTextSnippetType65View.interaction
                    ?.onV2ImageTextSnippetType65ButtonClicked(
                        zV2ImageTextSnippetType65View.currentData?.topContainer?.button?.clickAction ?: return,
                        null
                    )


            }

            2 -> {
                val holder = target as V2ImageTextSnippetType76ViewHolder

                // The button callback runs whether or not click tracking is disabled.
                holder.interaction?.onV2ImageTextSnippetType76ButtonClicked(
                    holder.data
                )

                // The comparison to false is needed because the chain is nullable. With no data or
                // no right button the result is null, not false, so tracking is skipped; it runs
                // only when disableClickTracking() returns exactly false.
                if (holder.data?.rightButton?.disableClickTracking() == false)
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.getPartnerAtomicTracker()?.let {
                        holder.data?.rightButton?.trackingDataList?.let { it1 ->
                            TapTrackingEvent(
                                it1,
                                "tap",
                                null
                            )
                        }?.let { it2 ->
                            GlobalScope.launch(Dispatchers.Default, block = it2)
                        }

                    }
            }

            3 -> {
                val itemView = target as V2ImageTextSnippetType82View
                // Passes the view's data, possibly null, to the listener.
                itemView.listener?.onV2ImageTextSnippetType82Click(itemView.data)

            }

            4 -> {
                val zV3ImageTextSnippetType12View = target as ZV3ImageTextSnippetType12View
                // Clicks are forwarded only while the stepper's active state is EnabledState. Any
                // other state, or missing snippet or stepper data, makes the click a no-op.
                if (zV3ImageTextSnippetType12View.snippetData?.stepperData?.activeState ==
                    StepperState.EnabledState
                ) {
                    zV3ImageTextSnippetType12View.interaction?.
                    onZV3ImageTextSnippetType12Clicked(
                        zV3ImageTextSnippetType12View.snippetData
                    )
                }
            }

            5 -> {
                val itemView = target as V3ImageTextType26View
                // Unlike type 0, this branch sends the tap event before the callback, and it is
                // gated on the general tracker from AtomicLibUtils rather than the partner
                // tracker.
                AtomicLibUtils.providers?.getTracker()?.let {
                    itemView.data?.trackingDataList?.let { it1 ->
                        TapTrackingEvent(
                            it1,
                            "tap",
                            null
                        )
                    }?.let { it2 ->
                        GlobalScope.launch(Dispatchers.Default, block = it2)
                    }
                }
                itemView.interaction?.onV3ImageTextType26Click(
                    itemView.data
                )
            }

            6 -> {
                val itemView = target as V3ImageTextSnippetType29
                val button = itemView.data?.bottomContainer?.button2
                // The view first handles the second bottom button's click action itself and then
                // tells the listener. Both calls receive null when the data, bottom container or
                // button is missing.
                itemView.handleClickAction(button?.clickAction)
                itemView.listener?.onV3ImageTextSnippetType29BottomButtonClicked(
                    button
                )
            }

            7 -> {
                val imageTextType33View = target as ImageTextType33View
                // The click action comes from the button's own current data, not from the
                // snippet's data.
                val currentData = imageTextType33View.button?.currentData
                imageTextType33View.interaction?.onZV3ImageTextSnippetType33ButtonClick(
                    currentData?.clickAction
                )
            }

            // Delegates to the view's own click handling instead of calling an interaction.
            8 -> {
                (target as V3ImageTextSnippetType57).performClick()
            }

            9 -> {
                val itemView = target as V3ImageTextView
                // Only sends the footer right button's current data to the tracker; no interaction
                // is notified.
                AtomicLibUtils.providers?.getTracker()
                    ?.trackView(itemView.footerRightButtonView.currentData)
            }

            10 -> {
                val itemView = target as V3ImageTextSnippetView2
                // Missing snippet data ends onClick before the callback, while a missing
                // interaction skips the call without evaluating the data.
                itemView.interaction?.onItemClicked(itemView.snippetData ?: return)
            }

            11 -> {
                val itemView = target as ZV3ImageTextSnippetType22
                itemView.performHapticFeedback(3) // (the right icon view is private there; the snippet gives the feedback)
                itemView.interaction?.onV3ImageTextSnippetType22RightIconClick(
                    itemView.snippetData?.rightIcon?.clickAction
                )
            }

            12 -> {
                val zV3ImageTextSnippetType30View =
                    target as V3ImageTextType30View
                val data = zV3ImageTextSnippetType30View.snippetData
                // The right button callback is made only with non-null snippet data.
                data?.let {
                    zV3ImageTextSnippetType30View.interaction?.onV3ImageTextSnippetType30RightButtonClicked(
                        it
                    )
                }
            }

            13 -> {
                val itemView = target as V3ImageTextSnippetType32
                val clickAction = itemView.currentData?.clickAction
                val listener = itemView.interaction
                // A click action takes priority: when one is set, the click callback runs; when
                // none is set, the click counts as a stepper increase. For example, data with no
                // click action and a bound interaction calls
                // onV3ImageTextSnippetType32StepperIncrease, while a click action with no
                // interaction does nothing.
                when {
                    clickAction != null -> {
                        listener?.onV3ImageTextSnippetType32Click(clickAction, itemView.currentData)
                    }
                    listener != null -> {
                        listener.onV3ImageTextSnippetType32StepperIncrease(itemView.currentData)
                    }
                    else -> {
                        // no-op
                    }
                }
            }

            14 -> {
                val itemView = target as V3Type34BottomContainerItemView
                // Nothing happens unless the current data has a click action.
                itemView.currentData?.clickAction?.let {
                    // If currentData reads as null here, return@let leaves the let block, which
                    // skips both the callback and the animation step. The parent snippet id falls
                    // back to an empty string.
                    itemView.interaction?.onV3ImageTextSnippetType34BottomContainerItemClicked(
                        itemView.currentData ?: return@let, itemView.currentData?.parentSnippetId.orEmpty()
                    )
                    // After the callback, the top Lottie plays when the top container has a
                    // non-empty animation URL and is cancelled otherwise, so a null or empty URL
                    // stops any running animation.
                    if(itemView.currentData?.topContainerData?.animationData?.url.isNullOrEmpty().not()){
                        itemView.topLottie?.playAnimation()
                    } else {
                        itemView.topLottie?.cancelAnimation()
                    }
                }
            }

            15 -> {
                val itemView = target as ImageTextSnippetType40View
                // Types 15 and 17 call back only when snippet data has a click action, and they
                // pass that action as non-null.
                itemView.snippetData?.clickAction?.let {
                    itemView.interaction?.onV3ImageTextSnippetType40Click(it)
                }
            }

            16 -> {
                val itemView = target as VideoTextSnippetType45View
                // Passes the data even when null.
                itemView.interaction?.onZV3VideoTextSnippetType45Clicked(itemView.data)
            }

            17 -> {
                val itemView = target as ImageTextSnippetView
                itemView.snippetData?.clickAction?.let {
                    itemView.interaction?.onV3ImageTextSnippetType48Click(it)
                }
            }

            18 -> {
                val itemView = target as V3ImageTextVideoSnippet
                // Passes the button's click action even when it, the button data or the snippet
                // data is null.
                itemView.interaction?.onV3Type50ButtonClicked(itemView.data?.buttonData?.clickAction)
            }

            19 -> {
                val imageTextSnippetView = target as V3ImageTextSnippetView
                imageTextSnippetView.interaction?.onZV3ImageTextSnippetType59BottomButtonClicked(
                    imageTextSnippetView.snippetData)
            }

            20 -> {
                val imageTextSnippetView = target as V3ImageTextSnippetView66
                imageTextSnippetView.interaction?.onV3ImageTextSnippetType66Click(
                    imageTextSnippetView.snippetData?.clickAction
                )
            }

            21 -> {
                val itemView = target as V3ImageTextSnippetView71
                itemView.interaction?.onV3Type71ButtonClick(
                    itemView.data?.buttonData?.clickAction
                )
            }

            22 -> {
                val itemView = target as V3ImageTextSnippetType74View
                // The snippet data goes to the callback unchecked, null included.
                itemView.interaction?.onV3ImageTextSnippetType74Clicked(itemView.snippetData)
            }

            23 -> {
                val imageTextV3Type80Snippet = target as ImageTextV3Type80Snippet
                // Null data returns from onClick before the callback runs.
                imageTextV3Type80Snippet.interaction?.
                onV3ImageTextSnippetType80Click(imageTextV3Type80Snippet.data ?: return)

            }

            24 -> {
                val itemView = target as V3ImageTextView81
                itemView.interaction?.onV3ImageTextSnippetType81ButtonClicked(
                    itemView.data?.bottomButtonData?.clickAction
                )
            }

            25 -> {
                val imageTextSnippetType6View = target as V4ImageTextSnippetType6View
                imageTextSnippetType6View.interaction?.
                onZV4ImageTextSnippetType6ButtonClicked(imageTextSnippetType6View.data)
            }

            26 -> {
                val itemView = target as ImageTextSnippetType13View
                // Like type 9, this branch only tracks, here the snippet's image data, which may
                // be null.
                AtomicLibUtils.providers?.getTracker()
                    ?.trackView(itemView.snippetData?.image)
            }

            27 -> {
                val ImageTextSnippetType15View = target as ImageTextSnippetType15View
                // The bottom tag's click action is read through the middle container and is null
                // if any link in that chain is missing.
                ImageTextSnippetType15View.interaction?.onV4ImageTextSnippetType15BottomTagClick(
                    ImageTextSnippetType15View.snippetData?.middleContainer?.bottomTag?.clickAction
                )
            }

            28 -> {
                val textSnippetType16 = target as V4ImageTextSnippetType16View
                textSnippetType16.interaction?.onV4ImageTextSnippetType16Click(
                    textSnippetType16.currentData
                )
            }

            else -> {
                // Reached for any type outside 0 to 28, including negative values, so such
                // listeners must be bound to a V4ImageTextSnippetType4View.
                val imageTextSnippetType4View = target as V4ImageTextSnippetType4View
                imageTextSnippetType4View.interaction?.onV4ImageTextSnippetType4Clicked(
                    imageTextSnippetType4View.data
                )
            }
        }
    }
}
