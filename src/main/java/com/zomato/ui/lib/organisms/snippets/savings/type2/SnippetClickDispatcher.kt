/*
 * Routes click events for many snippet views, view holders, activities and a fragment through a
 * single View.OnClickListener. Each owner creates it with itself as target and an integer kind. On
 * each click, onClick casts the target to the type that kind expects and runs that type's click
 * behaviour. Most branches pass a click action or data to the target's interaction or listener.
 * Several first send a "tap" tracking event on a background coroutine, but only when a provider is
 * present. Kinds 26 to 28 and the fallback hand the target and view to static handlers on payment
 * screens. Kind and target must agree, because a mismatched pair fails the cast with a
 * ClassCastException.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.application.services.partner.atomic.TapTrackingEvent
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1View
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonViewType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6View
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3LayoutListener
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type21.TextSnippetType21View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2View
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.organisms.snippets.timer.type4.TimerSnippetType4View
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetView
import com.zomato.ui.lib.organisms.snippets.video.customViews.VideoTextSnippetView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoAllControlsView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.utils.rv.ErrorType1View
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/**
 * Both values are fixed at construction. Any kind outside 0 to 28, including a negative one, falls
 * to the else branch and must carry a PaymentOptionsFragment.
 */
class SnippetClickDispatcher(
    val target: Any,
    val clickKind: Int,
) : View.OnClickListener {

    /**
     * Only the toggle branch and the static payment handlers use the clicked view. Every other
     * branch reads state from the target alone.
     */
    override fun onClick(view: View) {
        when (clickKind) {
            // The return inside the elvis leaves onClick when no bottom button action exists, so
            // the interaction is never called with a null action.
            0 -> with(this.target as SavingSnippetType2View) {
                // this: SavingSnippetType2View
                interaction?.onZSavingSnippetType2BottomButtonClicked(
                    data?.bottomButton?.clickAction ?: return,
                )
            }

            // If no data is bound, the click does nothing.
            1 -> with(this.target as ShareSnippetType1View) {
                // this: ShareSnippetType1View
                currentData?.let { interaction?.onCopyTapped(it) }
            }

            2 -> with(this.target as SnackbarSnippetType3View) {
                // this: SnackbarType3View; a click here triggers no action
            }

            // The null-safe chain calls the listener only when a right button with a click action
            // is present.
            3 -> with(this.target as TextBoxSnippet) {
                // this: TextBoxSnippet
                currentData?.rightButton?.clickAction?.let { actionListener?.handleClickAction(it) }
            }

            // The action is forwarded even when it is null, so the interaction sees every click.
            4 -> with(this.target as TextButtonViewType3) {
                // this: TextButtonViewType3
                interaction?.onTextButtonType3Clicked(currentData?.clickAction)
            }

            5 -> with(this.target as TextButtonSnippetType6View) {
                // this: TextButtonViewType6
                val provider = AtomicLibUtils.providers
                // Tracking depends on the provider: without it, no event is sent, but the title
                // click is still reported below. The event runs in GlobalScope on
                // Dispatchers.Default, so it neither blocks the click nor stops with the view.
                if (provider != null) {
                    provider.onDestroy()
                    val uiTrackingData = snippetData?.titleData?.button
                    if (uiTrackingData != null) {
                        uiTrackingData.trackingDataList?.let { trackingData ->
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = TapTrackingEvent(trackingData, "tap", null, null),
                            )
                        }
                    }
                }
                // This call sits outside the provider check, so it runs on every click, with a
                // null action if the title button has none.
                interaction?.onZTextButtonSnippetType6TitleClicked(
                    snippetData?.titleData?.button?.clickAction,
                )
            }

            6 -> with(this.target as TextFieldSnippetType3View) {
                // this: TextFieldSnippetType3View
                val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onDestroy()
                    data?.buttonData?.trackingDataList?.let { trackingData ->
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = TapTrackingEvent(trackingData, "tap", null, null),
                        )
                    }
                }
                // The click turns the button into an input: the button is hidden, the end icon is
                // removed, and the layout and field are shown.
                button.visibility = View.GONE
                inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                inputLayout.visibility = View.VISIBLE
                inputField.visibility = View.VISIBLE

                // Focus and the soft keyboard need a laid-out view. The field may have just become
                // visible, for example when it was GONE until this click, so a layout is still
                // pending. In that case a layout change listener holding this view finishes the
                // job once layout completes.
                if (inputField.isLaidOut && !inputField.isLayoutRequested) {
                    inputField.requestFocus()
                    // SHOW_IMPLICIT asks for the keyboard as a non-explicit request.
                    val imm = inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    inputField.addOnLayoutChangeListener(
                        TextFieldSnippetType3LayoutListener(
                            this,
                        ),
                    )
                }
            }

            // The bound data is forwarded as is, even when null.
            7 -> with(this.target as TextFieldSnippetType6View) {
                // this: TextFieldSnippetType6View
                interaction?.onZTextFieldType6RightIconClicked(data)
            }

            8 -> with(this.target as TextSnippetType11View) {
                // this: TextSnippetType11View
                data?.button?.clickAction?.let {
                    // Only reached when the button carries a click action.
                    interaction?.onRatingInfoClicked(it)
                }
            }

            9 -> with(this.target as TextSnippetType21View) {
                // this: TextSnippetType21View
                interaction?.onTextSnippetType21Clicked(
                    snippetData?.clickAction,
                )
            }

            // This kind only records tracking. No interaction is called, so without a provider the
            // click has no effect here.
            10 -> with(this.target as TextSnippetType4View) {
                // this: TextSnippetType4View
                val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onDestroy()
                    // The list is first wrapped by BaseTrackingData, and the event fires only if
                    // the wrapped list is non-null.
                    BaseTrackingData
                        .fromTrackingDataList(data?.topRightButtonData?.trackingDataList)
                        .trackingDataList?.let { trackingData ->
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = TapTrackingEvent(trackingData, "tap", null, null),
                            )
                        }
                }
            }

            // Without a right button click action, the whole branch is skipped, including
            // tracking.
            11 -> with(this.target as ZTextSnippetType6View) {
                // this: ZTextSnippetType6View
                data?.bottomContainer?.rightButtonData?.clickAction?.let { clickAction ->
                    val provider = com.facebook.internal.security.SharedAppState.uiInitProvider
                    if (provider != null) {
                        provider.onDestroy()
                        data?.bottomContainer?.rightButtonData?.trackingDataList?.let { trackingData ->
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = TapTrackingEvent(trackingData, "tap", null, null),
                            )
                        }
                    }
                    // Unlike tracking, this call does not depend on the provider.
                    interaction?.onZTextSnippetType6ButtonClicked(clickAction)
                }
            }

            // The whole ticker data is passed, not a single action.
            12 -> with(this.target as TickerSnippetType2View) {
                // this: TickerSnippetType2View
                interaction?.onZTickerSnippetType2Click(tickerData)
            }

            // The whole ticket data is forwarded to the bottom button callback.
            13 -> with(this.target as TicketSnippetType2View) {
                // this: TicketSnippetType2View
                interaction?.onZTicketSnippetType2BottomButtonClicked(
                    ticketData,
                )
            }

            // A plain click is reported through the header long-click callback.
            14 -> with(this.target as TimelineType3View) {
                // this: TimelineType3View
                listener?.onTimelineType3HeaderLongClicked(snippetData)
            }

            // The haptic feedback is played on the timer view itself, before the action is
            // forwarded.
            15 -> with(this.target as TimerSnippetType4View) {
                // this: TimerSnippetType4View
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                interaction?.onTimerSnippetType4ButtonClicked(
                    data?.buttonData?.clickAction,
                )
            }

            16 -> with(this.target as TipsSnippetType3View) {
                // this: TipsSnippetType3View
                interaction?.onResetTipButtonClicked(
                    snippetData,
                )
            }

            17 -> with(this.target as ToggleSnippetView) {
                // this: ToggleSnippetView
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // The selection state is read after the callback. If the callback changes
                // isSelected, the container follows the new state: true gives GONE, and false or
                // null gives VISIBLE.
                interaction?.onToggleSnippetType1Toggled(data)
                // The bottom container is shown only while the toggle is not selected
                bottomContainerView?.visibility = if (data?.toggleButtonData?.isSelected == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            18 -> with(this.target as VideoTextSnippetView) {
                // this: VideoTextSnippetView
                listener?.let {
                    snippetData?.trackingDataList
                    snippetData?.cleverTapTrackingDataList
                    // Playback is paused before the button action below is reported.
                    it.onVideoPaused()
                }
                // The listener takes a non-null action: a button without one reports nothing.
                snippetData?.button?.clickAction?.let { action ->
                    listener?.onButtonClicked(action)
                }
            }

            // Playback restarts through the container's view model interaction. Nothing happens if
            // none is set.
            19 -> with(this.target as ZPlayerViewContainer) {
                // this: ZPlayerViewContainer
                viewModelInteraction?.restartPlayback()
            }

            // Same restart, done through this control view's own video view model.
            20 -> with(this.target as VideoAllControlsView) {
                // this: VideoAllControlsView
                videoViewModel?.restartPlayback()
            }

            // Playback is toggled rather than restarted.
            21 -> with(this.target as ZVideoSelectiveControlsType1) {
                // this: ZVideoSelectiveControlsType1
                videoViewModel?.togglePlayback()
            }

            // The action and id are both passed, and either may be null.
            22 -> with(this.target as VideoSnippetView) {
                // this: VideoSnippetView
                listener?.onVideoSnippetType4Clicked(
                    snippetData?.clickAction,
                    snippetData?.id,
                )
            }

            23 -> with(this.target as ErrorType1View) {
                // this: ErrorType1View
                interaction?.onErrorButtonClicked(
                    currentData!!.button!!,
                )
            }

            // The view holder's bound data is forwarded to the right button callback.
            24 -> with(this.target as ImageTextViewRendererType30.ImageTextClickHolder) {
                // this: ImageTextViewRendererType30.ImageTextClickHolder
                interaction?.onImageTextType30RightButtonClick(
                    data,
                )
            }

            // The holder is rebound with its current data. Nothing happens if none is set.
            25 -> with(this.target as TitleViewHolder) {
                // this: TitleViewHolder
                currentData?.let(::setData)
            }

            // This and the following branches pass the cast target and the clicked view to static
            // handlers on the payment classes.
            26 -> PaymentsBaseActivity.onBackPressedClick(this.target as PaymentsBaseActivity, view)

            27 -> PaymentOptionsActivity.onCustomToolbarBackClick(this.target as PaymentOptionsActivity, view)

            28 -> PaymentSnippetType3View.handleLeftButtonClick(this.target as PaymentSnippetType3View, view)

            else -> PaymentOptionsFragment.toggleStickyCheckBox(this.target as PaymentOptionsFragment, view)
        }
    }
}
