/*
 * Dispatches View clicks for many unrelated snippets through one listener class: clickType picks a
 * branch, and primary and secondary carry the two objects that branch casts to the types it
 * expects. Each branch reads an interaction or listener from those objects and forwards the data
 * or click action it finds, and most branches skip the call when that listener is null. Branches
 * 1, 6, 7 and 11 first send a tracking list as a "tap" event on a background coroutine, but only
 * while SharedAppState.uiInitProvider is set. Callers must pair clickType with matching objects,
 * since a mismatched as cast throws.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.view.View

import com.application.services.partner.atomic.ClickTrackingHelper
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.RoundedButtonData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8ItemView
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14View
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItem1Interaction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetViewType6
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.V2RestaurantCardType17View
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomSwitcherController
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5View
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12View
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

/**
 * Shared click listener; [clickType] selects which snippet's click handling runs.
 */
class SnippetClickListener(
    @JvmField val clickType: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Values 0 to 19 each have their own branch; any other value, negatives included, falls to
        // the else branch and is handled as a payment option container click.
        when (clickType) {
            0 -> {
                val imageTextType10Snippet = primary as ImageTextType10Snippet
                // The nullable cast lets secondary be null, in which case the interaction receives
                // null instead of snippet data.
                val v2ImageTextSnippetDataType10 = secondary as V2ImageTextSnippetDataType10?
                imageTextType10Snippet.interaction?.onImageTextType7V10ActionClick(v2ImageTextSnippetDataType10)
            }
            1 -> {
                val buttonData = primary as ButtonData
                val v2ImageTextSnippetType47View = secondary as V2ImageTextSnippetType47View
                // Tracking only runs when SharedAppState.uiInitProvider is non-null; the snippet's own interaction
                // callback below still fires either way.
                val provider = SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onDestroy()
                    val trackingDataList = buttonData.trackingDataList
                    if (trackingDataList != null) {
                        // GlobalScope with Dispatchers.Default runs the tracking call off the main
                        // thread and outside any view lifecycle, so the click callback below does
                        // not wait for it and the send is not cancelled when the view goes away.
                        GlobalScope.launch(Dispatchers.Default) {
                            ClickTrackingHelper.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                // The listener receives the view's dataType, not the ButtonData; here the button
                // data only feeds tracking.
                v2ImageTextSnippetType47View.listener?.onZV2ImageTextSnippetType47BottomButtonClick(v2ImageTextSnippetType47View.dataType)
            }
            2 -> {
            }
            3 -> {
                val v3ImageTextType34Snippet = primary as V3ImageTextType34Snippet
                val switchItemData = secondary as SwitchItemData
                // The switch item is forwarded with the id of the snippet's current data, and that
                // id is null whenever currentData is null.
                val interaction = v3ImageTextType34Snippet.interaction
                if (interaction != null) {
                    interaction.onV3ImageTextSnippetType34SwitchItemClicked(switchItemData, v3ImageTextType34Snippet.currentData?.id)
                }
            }
            4 -> {
                // With this nullable cast a null listener turns the click into a no-op; the button
                // passed on is itemData's bottomButton, or null when itemData is unset.
                val v3ImageTextSnippetType8ItemListener = primary as V3ImageTextSnippetType8ItemView.V3ImageTextSnippetType8ItemListener?
                val v3ImageTextSnippetType8ItemView = secondary as V3ImageTextSnippetType8ItemView
                if (v3ImageTextSnippetType8ItemListener != null) {
                    v3ImageTextSnippetType8ItemListener.onV3ImageTextSnippetType8ItemButtonClicked(v3ImageTextSnippetType8ItemView.itemData?.bottomButton)
                }
            }
            5 -> {
                val zInfoRailType14Listener = primary as InfoRailType14View.InfoRailType14Interaction?
                val zInfoRailType14View = secondary as InfoRailType14View
                // The whole data object of the view is handed over, not a single click action.
                zInfoRailType14Listener?.onZInfoRailType14BottomContainerClicked(zInfoRailType14View.data)
            }
            6 -> {
                val multiLineTextSnippetDataType6 = primary as MultiLineTextSnippetDataType6
                val multiLineTextSnippetViewType6 = secondary as MultiLineTextSnippetViewType6
                val provider = SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onDestroy()
                    // Unlike the other tracked branches, the list sits two levels down, so a null
                    // midContainer or a null trackingData skips tracking even when the provider is
                    // set.
                    val trackingData = multiLineTextSnippetDataType6.midContainer?.trackingData
                    if (trackingData != null) {
                        val trackingDataList = trackingData.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default) {
                                ClickTrackingHelper.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
                val midContainer = multiLineTextSnippetDataType6.midContainer
                if (midContainer != null) {
                    val expandState = midContainer.isExpanded
                    // A null midContainer or a null isExpanded leaves the flag as it is; any
                    // non-zero value counts as expanded, so for example 2 becomes 0.
                    if (expandState != null) {
                        // Toggles between the expanded (1) and collapsed (0) state
                        multiLineTextSnippetDataType6.midContainer?.isExpanded = if (expandState.toInt() == 0) 1 else 0
                    }
                }
                // Called whether or not a toggle happened, so the view is handed the data object
                // after every click, with true as the second argument each time.
                multiLineTextSnippetViewType6.updateExpansion(multiLineTextSnippetDataType6, true)
            }
            7 -> {
                val roundedButtonData = primary as RoundedButtonData
                val orderHistorySnippetType2View = secondary as OrderHistorySnippetType2View
                val provider = SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onDestroy()
                    val trackingDataList = roundedButtonData.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default) {
                            ClickTrackingHelper.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                // The button's clickAction is sent together with the view's orderHistoryData.
                orderHistorySnippetType2View.interaction?.onOrderHistoryType2ButtonClicked(orderHistorySnippetType2View.orderHistoryData, roundedButtonData.clickAction)
            }
            8 -> {
                val itemViewHolder = primary as ResCardHelper.ResCardViews
                val buttonData = secondary as ButtonData
                val interaction = itemViewHolder.interaction
                // The interaction is used only if it implements ActionItem1Interaction; any other
                // interaction type, or null, drops the click.
                val actionItem1Interaction = if (interaction is ActionItem1Interaction) interaction else null
                if (actionItem1Interaction != null) {
                    actionItem1Interaction.onActionItem1Clicked(buttonData.clickAction)
                }
            }
            9 -> {
                val v2RestaurantCardType17View = primary as V2RestaurantCardType17View
                val staticIconView = secondary as StaticIconView
                val interaction = v2RestaurantCardType17View.interaction
                val cardInteraction = if (interaction is V2RestaurantCardType17View.V2RestaurantCardType17Interaction) interaction else null
                if (cardInteraction != null) {
                    val cardData = v2RestaurantCardType17View.cardData
                    // A null cardData sends an empty string as the id and a null icon, so the
                    // interaction still fires.
                    cardInteraction.onV2Res17TopRightCircularIconClicked(cardData?.id.orEmpty(), staticIconView, cardData?.topRightIcon)
                }
                // This check runs whether or not an interaction was found; rotationBy adds to the
                // current angle, so repeated clicks go 0, 180, 360 degrees, each over 300 ms,
                // flipping the icon back and forth.
                if (v2RestaurantCardType17View.cardData?.topRightIcon?.clickAction?.actionType == "expand_collapse") {
                    staticIconView.animate()?.rotationBy(180.0f)?.setDuration(300L)
                }
            }
            10 -> {
                val resBottomSwitcherController = primary as ResBottomSwitcherController<*>
                val resBottomContainer = secondary as ResBottomContainer
                // The container's clickAction is fired with null as the second argument; a null
                // actionHandler drops the click.
                resBottomSwitcherController.actionHandler?.fireAction(resBottomContainer.clickAction, null)
            }
            11 -> {
                val buttonData = primary as ButtonData?
                val textButtonSnippetType5View = secondary as TextButtonSnippetType5View
                // Here the button itself may be null, and a null button skips tracking even while
                // the provider is set.
                val provider = SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onDestroy()
                    if (buttonData != null) {
                        val trackingDataList = buttonData.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default) {
                                ClickTrackingHelper.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
                textButtonSnippetType5View.interaction?.onTextButtonSnippetType5Clicked(buttonData!!.clickAction)
            }
            12 -> {
                val ticketSnippetType12Listener = primary as TicketSnippetType12View.TicketSnippetType12Listener?
                val ticketSnippetType12View = secondary as TicketSnippetType12View
                if (ticketSnippetType12Listener != null) {
                    // The right tag's click action is null when the view has no data or no right
                    // tag, and it is still passed to the listener.
                    ticketSnippetType12Listener.onTicketSnippetType12RightTagClicked(ticketSnippetType12View.data?.rightTag?.clickAction)
                }
            }
            13 -> {
                val ticketSnippetType5Listener = primary as TicketSnippetType5View.TicketSnippetType5Listener?
                val ticketSnippetType5View = secondary as TicketSnippetType5View
                if (ticketSnippetType5Listener != null) {
                    // Both the id and the icon data come from the view's current data and are null
                    // while it is unset; the clicked View is passed along as well.
                    val snippetId = ticketSnippetType5View.data?.id
                    ticketSnippetType5Listener.onTicketSnippetType5RightIconClicked(snippetId, view!!, ticketSnippetType5View.data?.rightContainerData?.iconData)
                }
            }
            14 -> {
                val timelineSnippetType3View = primary as TimelineType3View
                val timelineData = secondary as TimelineData
                // The clicked timeline entry is sent together with the view's full snippetData.
                timelineSnippetType3View.listener?.onTimelineType3RightIconClicked(timelineData, timelineSnippetType3View.snippetData)
            }
            15 -> {
                val genericCartButton = primary as GenericCartButton
                val stickyFooterDataItem = secondary as CartButtonNetworkData.StickyFooterDataItem
                // Both the footer item's clickAction and its nativeAction go to the button's
                // actionListener.
                genericCartButton.actionListener?.onStickyFooterItemClicked(stickyFooterDataItem.clickAction, stickyFooterDataItem.nativeAction)
            }
            16 -> {
                val textSnippetType2Listener = primary as TextSnippetType2ViewRenderer.TextSnippetType2Listener
                val actionItemData = secondary as ActionItemData
                // The cast is non-nullable, so primary must be non-null here, and the listener is
                // called without a null check.
                textSnippetType2Listener.onTextSnippetType2Clicked(actionItemData)
            }
            17 -> {
                val singleTagViewHolder = primary as SingleTagViewHolder
                val actionItemData = secondary as ActionItemData
                singleTagViewHolder.listener?.onSingleTagItemClicked(actionItemData)
            }
            18 -> {
                val textViewHolder = primary as TextViewHolder
                val zTextView = secondary as ZTextView
                // If the listener is set but currentData is null, return leaves onClick without
                // calling it; if the listener is null, currentData is never read.
                textViewHolder.listener?.onTextClicked(zTextView, textViewHolder.currentData ?: return)
            }
            // Branch 19 and the else branch hand the raw view to static handlers on the payment
            // view holders instead of calling an interaction here.
            19 -> ImageHeaderViewHolder.onRightIconClick(primary as ImageHeaderViewHolder.ClickListener, secondary as ImageHeader, view)
            else -> PaymentOptionViewHolder.onContainerClick(primary as PaymentOptionViewHolder.ClickListener, secondary as PaymentOption, view)
        }
    }
}
