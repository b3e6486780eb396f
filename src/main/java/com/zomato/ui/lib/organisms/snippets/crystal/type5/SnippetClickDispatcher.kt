/*
 * Routes clicks for many snippet kinds through one View.OnClickListener, keyed by the integer
 * clickType given at construction. Each branch casts target and payload to the pair of types that
 * code expects. It then forwards the click to that snippet's interaction or listener. Several
 * branches also send tap tracking: they check that a provider is registered, call its onDestroy,
 * and launch the send on Dispatchers.Default through GlobalScope, so onClick returns before the
 * event goes out. The caller must pair each clickType with the matching target and payload types,
 * because a mismatch fails only at click time.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.view.View
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetViewType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownScreen
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextType36View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextType10Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.SubtitleList
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextView
import com.zomato.ui.lib.organisms.snippets.inforail.type18.InfoRailType18Snippet
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItem2Listener
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetViewType6
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomSwitcherController
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6ViewHolder
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketType11Listener
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketType11Snippet
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6View
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetView
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BGLayoutViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

// Shared click listener; clickType selects which snippet handles the click.
class SnippetClickDispatcher(
    val clickType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * The outcome depends only on clickType, target and payload captured at construction, so the
     * same dispatcher class can be attached to any view.
     */
    override fun onClick(view: View?) {

        // Each code fixes the types of target and payload; a plain `as` cast to a non-null type
        // throws if the object has another type or is null. Only the nullable casts tolerate null.
        when (clickType) {

            // Code 0: the icon's own click action wins, falling back to the snippet data's action.
            // For example, a null icon action with data action X forwards X, and both null
            // forwards null.
            0 -> {
                val v = target as CrystalSnippetType5View
                val iconData = payload as IconData

                // Notify interaction
                v.interaction?.onCrystalSnippetType5Clicked(
                    iconData.clickAction
                        ?: v.data?.clickAction
                )

                // Tracking needs two things: the icon must not disable it, and a provider must be
                // registered. The provider's onDestroy runs first, then a non-null tracking list
                // is sent.
                if (!iconData.disableClickTracking()) {
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.onDestroy()
                        iconData.trackingDataList?.let {
                            // The coroutine runs in GlobalScope, so sending is not bound to the
                            // view's lifecycle and is not awaited by the click.
                            GlobalScope.launch(context = Dispatchers.Default) {
                                TapTrackingEvent(it, "tap")?.send()
                            }
                        }
                    }
                }
            }

            // Code 1 wraps the image in a preview action typed "show_image_floating_view" and
            // tracks nothing.
            1 -> {
                val v = target as CrystalSnippetType5View
                val imageData = payload as ImageData2

                v.interaction?.onCrystalSnippetType5ImageExpanded(
                    ActionItemData(
                        "show_image_floating_view",
                        ImagePreviewActionData(imageData)
                    )
                )
            }

            // Code 2 follows code 0 for the v2 type2 crystal snippet, falling back to
            // snippetData's click action.
            2 -> {
                val v = target as CrystalSnippetViewType2
                val iconData = payload as IconData

                v.interaction?.onCrystalSnippetV2Type2RightIconClick(
                    iconData.clickAction
                        ?: v.snippetData?.clickAction
                )

                if (!iconData.disableClickTracking()) {
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.onDestroy()
                        iconData.trackingDataList?.let {
                            GlobalScope.launch(context = Dispatchers.Default) {
                                TapTrackingEvent(it, "tap")?.send()
                            }
                        }
                    }
                }
            }

            // Code 3 only tracks the bottom button and calls no interaction callback.
            3 -> {
                val data = target as CrystalSnippetDataType3

                // Comparing with `!= true` lets a null bottomButton pass this check. Its tracking
                // list is then null, so nothing is sent.
                if (data.bottomButton?.disableClickTracking() != true) {
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.onDestroy()
                        data.bottomButton?.trackingDataList?.let {
                            GlobalScope.launch(context = Dispatchers.Default) {
                                TapTrackingEvent(it, "tap")?.send()
                            }
                        }
                    }
                }
            }

            // Code 4 removes the payload row from the dropdown. The row's tag is reported only
            // when it is a String; any other tag is reported as null.
            4 -> {
                val dropdown = target as DropdownScreen
                val child = payload as View

                // Removal happens before onItemRemoved, so the callback sees the container without
                // the child. With a null container, nothing is removed but the callback still
                // runs.
                dropdown.container?.removeView(child)
                dropdown.onItemRemoved(child.tag as? String)
            }

            // Code 5 calls the interaction first and tracks afterwards, and it sends tracking
            // without any disableClickTracking check.
            5 -> {
                val typeView = target as ActionSnippetType3View
                val button = payload as ButtonData

                typeView.interaction?.onActionSnippetType3ButtonClick(button.clickAction)

                SharedAppState.uiInitProvider?.let { provider ->
                    provider.onDestroy()
                    button.trackingDataList?.let {
                        GlobalScope.launch(context = Dispatchers.Default) {
                            TapTrackingEvent(it, "tap")?.send()
                        }
                    }
                }
            }

            // Codes 6, 7, 9 and 10 pass the payload straight through. Codes 6, 9 and 10 cast it as
            // nullable, so a null payload reaches the callback as null.
            6 -> {
                val view = target as TagLayoutItemView
                val data = payload as TagLayoutItemDataType3?

                view.interaction?.onTagLayoutType3ActionClicked(data)
            }

            7 -> {
                val view = target as CarouselGalleryItemView
                val item = payload as ZCarouselGalleryRvDataItem

                view.interaction?.onCarouselGalleryItemClicked(item)
            }

            // Code 8 swaps the roles: target is the interaction, which may be null, in which case
            // nothing happens, and payload is the view whose data is sent. Codes 14, 23, 24 and 25
            // use the same layout.
            8 -> {
                val interaction = target as ImageTextSnippetType29View.ImageTextSnippetType29Interaction?
                val item = payload as ImageTextSnippetType29View

                interaction?.onType29ItemClicked(item.data)
            }

            9 -> {
                val view = target as ImageTextType36View
                val data = payload as ImageTextSnippetDataType36?

                view.interaction?.onMenuItemDescriptionExpanded(data)
            }

            10 -> {
                val view = target as ImageTextType10Snippet
                val data = payload as V2ImageTextSnippetDataType10?

                view.interaction?.onBottomButtonClicked(data)
            }

            11 -> {
                // This snippet's button has no click handling
            }

            // Code 12 forwards only the subtitle's button, not the whole subtitle.
            12 -> {
                val view = target as ZV3ImageTextSnippetType22
                val subtitle = payload as SubtitleList

                view.interaction?.onV3ImageTextSnippetType22ButtonClick(subtitle.button)
            }

            // Code 13 takes the listener from payload and reads the data from the view at click
            // time, not from construction.
            13 -> {
                val view = target as V3ImageTextView
                val interaction = payload as V3ImageTextView.Interaction?
                val data = view.data

                // The callback needs a non-null data argument, so the click is dropped when either
                // the data or the listener is missing.
                if (data != null && interaction != null) {
                    interaction.onZV3ImageTextSnippetType37Click(data)
                }
            }

            14 -> {
                val listener = target as InfoRailType18Snippet.InfoRailType18Listener?
                val snippet = payload as InfoRailType18Snippet

                listener?.onZInfoRailType18Clicked(snippet.currentData)
            }

            // Code 15 flips midContainer.isExpanded: 0 becomes 1, and any other value becomes 0,
            // so both 1 and 2 end at 0.
            15 -> {
                val data = target as MultiLineTextSnippetDataType6
                val view = payload as MultiLineTextSnippetViewType6

                val expanded = data.midContainer?.isExpanded
                // If midContainer or its flag is null, nothing is toggled, yet updateExpansion
                // below still runs with true.
                if (expanded != null) {
                    data.midContainer?.isExpanded =
                        if (expanded == 0) 1 else 0
                }
                view.updateExpansion(data, true)
            }

            // Code 16 sends the button's action together with a rating read through nested
            // containers of orderHistoryData; a null at any link gives a null rating.
            16 -> {
                val view = target as OrderHistorySnippetType2View
                val button = payload as ButtonData

                view.interaction?.onFeedbackButtonClicked(
                    button.clickAction,
                    view.orderHistoryData
                        ?.bottomContainer
                        ?.ratingContainerV2
                        ?.rating
                )
            }

            // Code 17 forwards only when the card's interaction implements ActionItem2Listener;
            // otherwise the click is dropped.
            17 -> {
                val views = target as ResCardHelper.ResCardViews
                val button = payload as ButtonData
                (views.interaction as? ActionItem2Listener)
                    ?.onActionItem2Clicked(button.clickAction)
            }

            // Code 18 tracks with the card's current bottomContainer tracking list rather than
            // anything in the payload. The action callback runs only after tracking has been
            // launched.
            18 -> {
                val view = target as ZV2RestaurantCardType4
                val action = payload as ActionItemData

                SharedAppState.uiInitProvider?.let { provider ->
                    provider.onDestroy()
                    view.currentData?.bottomContainer?.trackingDataList?.let {
                        GlobalScope.launch(context = Dispatchers.Default) {
                            TapTrackingEvent(it, "tap")?.send()
                        }
                    }
                }

                view.interaction?.onActionItemClicked(action)
            }

            19 -> {
                // A null trailing block skips both tracking and the click callback below.
                val trailing = target as ZTrailingBlockData?
                val view = payload as ZV2RestaurantCardType4

                SharedAppState.uiInitProvider?.let { provider ->
                    provider.onDestroy()
                    trailing?.trackingDataList?.let {
                        GlobalScope.launch(context = Dispatchers.Default) {
                            TapTrackingEvent(it, "tap")?.send()
                        }
                    }
                }

                // The click is forwarded only when both trailing and its click action are non-null.
                // Tracking above has already run by then.
                trailing?.clickAction?.let { view.interaction?.onTrailingBlockClicked(it) }
            }

            // Code 20 fires the container's click action through the controller's action handler
            // with a null second argument; a null handler drops the click.
            20 -> {
                val controller = target as ResBottomSwitcherController<*>
                val container = payload as ResBottomContainer

                controller.actionHandler?.fireAction(container.clickAction, null)
            }

            // Code 21 is gated on AtomicLibUtils.provider rather than
            // SharedAppState.uiInitProvider, then tracks and forwards the item itself.
            21 -> {
                val item = target as TextSnippetType17Item
                val view = payload as TextSnippetType17

                AtomicLibUtils.provider?.let { provider ->
                    provider.onDestroy()
                    item.trackingDataList?.let {
                        GlobalScope.launch(context = Dispatchers.Default) {
                            TapTrackingEvent(it, "tap")?.send()
                        }
                    }
                }

                view.interaction?.onTextSnippetType17ItemClicked(item)
            }

            // Code 22 hands the payload data to the view holder's listener.
            22 -> {
                val viewHolder = target as ZTextSnippetType6ViewHolder
                val data = payload as TextSnippetType10Data

                viewHolder.listener?.onTextSnippetType10Clicked(data)
            }

            23 -> {
                val listener = target as TicketType11Listener?
                val snippet = payload as TicketType11Snippet
                listener?.onTicketSnippetType11Clicked(snippet.currentData)
            }

            24 -> {
                val interaction = target as TicketSnippetType6View.TicketSnippetType6Interaction?
                val view = payload as TicketSnippetType6View

                interaction?.onTicketSnippetType6Clicked(view.data)
            }

            25 -> {
                val listener = target as TicketSnippetView.TicketSnippetClickListener?
                val view = payload as TicketSnippetView

                listener?.onTicketSnippetType8Clicked(view.ticketData)
            }

            // Code 26 passes the clicked timeline entry, which may be null, together with the
            // snippet's whole data.
            26 -> {
                val view = target as TimelineType3View
                val data = payload as TimelineData?

                view.listener?.onTimelineType3InstructionEdit(data, view.snippetData)
            }

            // Code 27 forwards the payload action to the checkbox snippet's interaction.
            27 -> {
                val snippetView = target as ZCheckBoxType3Snippet
                val action = payload as ActionItemData
                snippetView.interaction?.onSubtitleIconClicked(action)
            }

            // Code 28 tracks by handing the whole data object to PartnerAtomicTracker on the click
            // thread, with no coroutine, and then forwards the data's click action.
            28 -> {
                val data = target as BGLayoutType6Data
                val viewHolder = payload as BGLayoutViewHolder

                // The tracker is only called when a provider is registered. The view holder
                // listener below runs either way.
                AtomicLibUtils.provider?.let {
                    it.onDestroy()
                    PartnerAtomicTracker.trackEvent(data, "tap")
                }

                viewHolder.listener?.onBGActionButtonClicked(data.clickAction)
            }

            else -> {
                // Every code not listed, including negatives and values above 28, lands here and
                // must carry a TextViewHolder and a ZTextView.
                val holder = target as TextViewHolder
                val text = payload as ZTextView
                // The elvis `return` exits onClick without notifying the listener when the holder
                // has no current data.
                holder.listener?.onTextClicked(text, holder.currentData ?: return)
            }
        }
    }
}
