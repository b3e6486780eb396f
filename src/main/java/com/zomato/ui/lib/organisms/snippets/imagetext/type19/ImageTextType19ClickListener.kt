/*
 * Routes one View.OnClickListener to one of many snippet, card and view-holder click handlers,
 * chosen by the integer actionType fixed at construction. Each branch casts target and payload to
 * the types that case expects, reads any tracking list from them, and then forwards a click action
 * or data object to the interaction, listener or static helper reached through them. Tap tracking
 * follows one shared pattern: when GsonProvider.atomicLibProvider is non-null it is initialised,
 * and a TapTrackingEvent labelled "tap" is launched in GlobalScope on Dispatchers.Default. Because
 * the three constructor values never change, whoever builds the listener must pair each actionType
 * with matching target and payload types.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.animation.AnimatorInflater
import android.view.View

import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.GsonProvider
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.CustomTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextType41Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.ImageTextSnippetViewType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.IconTextContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.V4ImageTextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.inforail.type18.InfoRailType18Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ResCardType16View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippet2
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetRightIconAction
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketType11Listener
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketType11Snippet
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5View
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescription
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder

/**
 * Shared click listener; [actionType] selects which snippet handles the click,
 * with [target] and [payload] holding the objects that snippet needs.
 */
class ImageTextType19ClickListener(
    val actionType: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * The casts are not checked against actionType, so a target or payload of the wrong class
     * throws ClassCastException at click time, and a non-nullable cast of null throws as well.
     * Which argument holds the view and which holds the data varies: cases 4, 5, 10, 11, 16 and 18
     * to 21 put the data or listener in target and the view or snippet in payload. The clicked
     * View v is passed on only by the last three branches.
     */
    override fun onClick(v: View) {
        // Values 0 through 28 have their own branches; any other value, negatives included, falls
        // to the else branch and is handled as an image-with-description click.
        when (actionType) {
            0 -> {
                // Case 0 forwards the gallery item to the view's interaction; nothing happens when
                // that interaction is null.
                val itemView = target as CarouselGalleryItemView
                val galleryItemData = payload as ZCarouselGalleryRvDataItem
                itemView.interaction?.onCarouselGalleryItemClicked(galleryItemData)
            }
            1 -> {
                val snippetView = target as ImageTextSnippetType29View
                val interaction = payload as ImageTextSnippetType29View.ImageTextSnippetType29Interaction?
                val atomicLibProvider = GsonProvider.atomicLibProvider
                // Tracking is sent before the button callback, using the end button of the bottom
                // container; a null anywhere along that chain skips the event but the interaction
                // is still called.
                if (atomicLibProvider != null) {
                    atomicLibProvider.initTracking()
                    val trackingDataList = snippetView.data?.bottomContainer?.endButtonData?.trackingDataList
                    if (trackingDataList != null) {
                        // launch returns at once and the event body runs later on a background
                        // pool, so the callback below is not delayed by it and does not see its
                        // outcome.
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
                // The click action may be null and is passed through as such; this call runs even
                // when the provider is absent.
                interaction?.onType29ButtonClicked(snippetView.data?.bottomContainer?.endButtonData?.clickAction)
            }
            2 -> {
                val snippetView = target as ImageTextSnippetView
                val snippetData = payload as ImageTextSnippetDataType35?
                snippetView.interaction?.onImageTextType35Click(snippetData)
            }
            3 -> {
                val snippetView = target as V2ImageTextSnippetView
                val snippetData = payload as V2ImageTextSnippetDataType28?
                snippetView.interaction?.onV2Type28ItemClicked(snippetData)
            }
            4 -> {
                // Here target carries the data and payload the view. Everything, tracking
                // included, is skipped when the data has no right button.
                val snippetData = target as V2ImageTextSnippetDataType37
                val snippetView = payload as ImageTextSnippetType37View
                val rightButton = snippetData.rightButton
                if (rightButton != null) {
                    // disableClickTracking() on the button suppresses only the tracking event, not
                    // the callback below.
                    if (!rightButton.disableClickTracking()) {
                        val atomicLibProvider = GsonProvider.atomicLibProvider
                        if (atomicLibProvider != null) {
                            atomicLibProvider.initTracking()
                            val trackingDataList = rightButton.trackingDataList
                            if (trackingDataList != null) {
                                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                            }
                        }
                    }
                    // The callback receives the view's own data rather than the target object,
                    // together with the right button's click action.
                    snippetView.interaction?.onV2ImageTextSnippetType37RightButtonClicked(
                        snippetView.data,
                        rightButton.clickAction
                    )
                }
            }
            5 -> {
                // A null data object is allowed: tracking is skipped and null is passed on to the
                // listener.
                val snippetData = target as V2ImageTextSnippetDataType2?
                val snippetView = payload as V2ImageTextSnippetType47View
                val atomicLibProvider = GsonProvider.atomicLibProvider
                if (atomicLibProvider != null) {
                    atomicLibProvider.initTracking()
                    val trackingDataList = snippetData?.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
                snippetView.listener?.onZV2ImageTextSnippetType47ResCardClick(snippetData)
            }
            6 -> {
                val snippet = target as V3ImageTextType41Snippet
                // tagData may be null; then a null click action is dispatched and no tracking is
                // sent.
                val tagData = payload as CustomTagData?
                snippet.interaction?.handleV341PillsClickAction(tagData?.clickAction)
                // Tracking follows the callback in this case, the reverse of the order used in
                // cases 1 and 5.
                val atomicLibProvider = GsonProvider.atomicLibProvider
                if (atomicLibProvider != null) {
                    atomicLibProvider.initTracking()
                    val trackingDataList = tagData?.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
            }
            7 -> {
                val snippetView = target as V3ImageTextSnippetType6View
                val clickAction = payload as ActionItemData
                val clickTrackingData = snippetView.currentData
                // Tracking needs the view to hold current data that does not disable click
                // tracking; even then, a null list sends nothing.
                if (clickTrackingData != null && !clickTrackingData.disableClickTracking()) {
                    val atomicLibProvider = GsonProvider.atomicLibProvider
                    if (atomicLibProvider != null) {
                        atomicLibProvider.initTracking()
                        val trackingDataList = snippetView.currentData?.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                // The callback runs whatever happened with tracking and receives the view's
                // current data, which may be null.
                snippetView.interaction?.onV3ImageTextSnippetType6ButtonClicked(clickAction, snippetView.currentData)
                // A fresh state-list animator is inflated from resources on each click and
                // assigned to the button, replacing any animator it held.
                val animator = AnimatorInflater.loadStateListAnimator(
                    snippetView.context,
                    R.animator.sushi_text_button_click_animator
                )
                snippetView.buttonView.stateListAnimator = animator
            }
            8 -> {
                val snippetView = target as ImageTextSnippetViewType63
                // ButtonData is cast as non-nullable here, so a null payload throws; its click
                // action is forwarded as is.
                val buttonData = payload as ButtonData
                snippetView.interaction?.onZV3ImageTextSnippetType63BottomButtonClicked(buttonData.clickAction)
            }
            9 -> {
                val snippetView = target as V4ImageTextSnippetType3View
                val container = payload as IconTextContainer
                // No tracking is sent in this case; only the container's click action reaches the
                // interaction.
                snippetView.interaction?.onActionItemPerformed(container.clickAction)
            }
            10 -> {
                // A null listener turns this case into a no-op; the snippet's current data is
                // sent, not a click action.
                val listener = target as InfoRailType18Snippet.InfoRailType18Listener?
                val snippet = payload as InfoRailType18Snippet
                listener?.onZInfoRailType18RightButtonClicked(snippet.currentData)
            }
            11 -> {
                val infoRailData = target as InfoRailType4Data?
                val infoRailView = payload as InfoRailType4View
                // The callback fires only when both the data and its click action are non-null.
                // interaction is read without a safe call, so the view must expose a non-null
                // value.
                if (infoRailData != null) {
                    val clickAction = infoRailData.clickAction
                    if (clickAction != null) {
                        infoRailView.interaction.onInfoRailType4Clicked(clickAction)
                    }
                }
            }
            12 -> {
                val snippet = target as MultilineTextSnippetType4
                val buttonData = payload as ButtonData
                snippet.interaction?.handleMultilineTextSnippetType4ClickAction(buttonData.clickAction)
            }
            13 -> {
                val resCardViews = target as ResCardHelper.ResCardViews
                // clickAction may be null. The next call requires interaction to be non-null and a
                // RestaurantClickListener; otherwise it throws, and no tracking or auto-scroll
                // change follows.
                val clickAction = payload as ActionItemData?
                (resCardViews.interaction!! as RestaurantClickListener).onRestaurantClick(
                    resCardViews.resCardData,
                    null,
                    clickAction
                )
                val atomicLibProvider = GsonProvider.atomicLibProvider
                if (atomicLibProvider != null) {
                    atomicLibProvider.initTracking()
                    // Tracking applies only when the card data implements UiTrackingData; any
                    // other data type yields null and skips the event.
                    val trackingData = resCardViews.resCardData as? UiTrackingData
                    val trackingDataList = trackingData?.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
                // For ZV2ResCardData3 cards the click turns off auto-scroll on both the nested
                // carousel data and the card itself; other card types are left unchanged.
                val resCardData = resCardViews.resCardData as? ZV2ResCardData3
                if (resCardData != null) {
                    resCardData.carouselData?.shouldAutoScroll = false
                    resCardData.carouselAutoScroll = false
                }
            }
            14 -> {
                val cardView = target as ResCardType16View
                // A null InfoRailType4Data passes a null click action to the interaction.
                val infoRailData = payload as InfoRailType4Data?
                cardView.interaction?.onZV2ResType16LeftTagContainerClicked(infoRailData?.clickAction)
            }
            15 -> {
                val cardView = target as ZV2RestaurantCardType4
                val actionItemData = payload as ActionItemData
                val atomicLibProvider = GsonProvider.atomicLibProvider
                if (atomicLibProvider != null) {
                    atomicLibProvider.initTracking()
                    // Tracking uses the bottom container's list from the card's current data,
                    // while the callback gets the ActionItemData from payload, so the two come
                    // from separate sources.
                    val trackingDataList = cardView.currentData?.bottomContainer?.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
                cardView.interaction?.onBottomContainerClicked(actionItemData)
            }
            16 -> {
                val trailingBlockData = target as ZTrailingBlockData?
                val cardView = payload as ZV2RestaurantCardType4
                val atomicLibProvider = GsonProvider.atomicLibProvider
                if (atomicLibProvider != null) {
                    atomicLibProvider.initTracking()
                    val trackingDataList = trailingBlockData?.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
                // Tracking is sent even when the trailing block has no click action; the callback
                // runs only for a non-null action.
                trailingBlockData?.clickAction?.let { cardView.interaction?.onTrailingBlockClicked(it) }
            }
            17 -> {
                val textBoxSnippet = target as TextBoxSnippet
                val clickAction = payload as ActionItemData
                // No tracking is sent in this case.
                textBoxSnippet.actionListener?.handleClickAction(clickAction)
            }
            18 -> {
                val iconData = target as IconData
                val textSnippet = payload as TextSnippet2
                // disableClickTracking() on the icon suppresses only the event; the right-icon
                // callback still runs.
                if (!iconData.disableClickTracking()) {
                    val atomicLibProvider = GsonProvider.atomicLibProvider
                    if (atomicLibProvider != null) {
                        atomicLibProvider.initTracking()
                        val trackingDataList = iconData.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                // A new TextSnippetRightIconAction wrapping the snippet is built on each click and
                // passed with the icon's click action, which may be null.
                textSnippet.interaction?.onTextSnippetType3RightIconClick(
                    iconData.clickAction,
                    TextSnippetRightIconAction(textSnippet)
                )
            }
            19 -> {
                val listener = target as TicketType11Listener?
                val ticketSnippet = payload as TicketType11Snippet
                // A null listener skips the call; otherwise the snippet's current data is sent.
                listener?.onTicketSnippetType11BottomButtonClicked(ticketSnippet.currentData)
            }
            20 -> {
                val listener = target as TicketSnippetType5View.TicketSnippetType5Listener?
                val ticketView = payload as TicketSnippetType5View
                // The click action is read from the view's data and is null when that data is
                // absent.
                listener?.onTicketSnippetType5Clicked(ticketView.data?.clickAction)
            }
            21 -> {
                val interaction = target as TicketSnippetType6View.TicketSnippetType6Interaction?
                val ticketView = payload as TicketSnippetType6View
                // The whole ticket data, which may be null, is forwarded rather than a click
                // action.
                interaction?.onTicketSnippetType6BottomButtonClicked(ticketView.data)
            }
            22 -> {
                val timelineView = target as TimelineType3View
                // Both this timeline data, which may be null, and the view's snippetData are
                // passed to the listener.
                val timelineData = payload as TimelineData?
                timelineView.listener?.onTimelineType3InstructionEdit(timelineData, timelineView.snippetData)
            }
            23 -> {
                val checkBoxSnippet = target as ZCheckBoxType3Snippet
                val buttonData = payload as ButtonData
                val atomicLibProvider = GsonProvider.atomicLibProvider
                if (atomicLibProvider != null) {
                    atomicLibProvider.initTracking()
                    // The checkbox list goes through BaseTrackingData.fromTrackingDataList, and
                    // the list is read back from the resulting object rather than taken from
                    // currentData directly.
                    val trackingDataList = BaseTrackingData.fromTrackingDataList(
                        checkBoxSnippet.currentData?.trackingDataList
                    ).trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                    }
                }
                // The bottom button callback runs whether or not tracking was sent.
                checkBoxSnippet.interaction?.onZCheckBoxType3BottomButtonClicked(buttonData.clickAction)
            }
            24 -> {
                val viewHolder = target as SectionHeaderViewHolder
                val item = payload as SectionHeaderVR.SectionHeaderItem
                // The whole section header item is forwarded rather than a click action.
                viewHolder.listener?.onBottomButtonClicked(item)
            }
            // Case 25 accepts the click and does nothing; target and payload are never cast, so
            // their types do not matter here.
            25 -> {
                // This view holder has no click behaviour
            }
            26 -> {
                val textViewHolder = target as TextViewHolder
                val iconView = payload as ZIconFontTextView
                // Passes the icon view held in payload along with the holder's current data.
                textViewHolder.listener?.onRightIconClicked(iconView, textViewHolder.currentData)
            }
            // Cases 27, 28 and else hand off to static dispatch helpers, which receive the clicked
            // View v in addition to the listener or holder and the data.
            27 -> BannerViewHolder.dispatchBannerClick(
                target as BannerViewHolder.ClickListener,
                payload as BannerData,
                v
            )
            28 -> ExpandablePaymentOptionViewHolder.dispatchOptionClick(
                target as ExpandablePaymentOptionViewHolder,
                payload as ExpandablePaymentOption,
                v
            )

            else -> ImageWithDescriptionViewHolder.dispatchItemClick(
                target as ImageWithDescriptionViewHolder.ClickListener,
                payload as ImageWithDescription,
                v
            )
        }
    }
}
