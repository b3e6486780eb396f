/*
 * Turns one View click into a call on a snippet's own listener, with the branch chosen by the
 * integer caseId fixed when the listener is built. Each branch casts payload and context to the
 * pair of types it expects, and their roles swap from branch to branch: sometimes payload is the
 * data and context the view, sometimes the reverse. The creator must therefore pass them in the
 * order that branch reads them. Several branches first report a tap to a partner tracker, then
 * hand the data or its click action to an interaction or listener, and do nothing more when that
 * listener is null. The last two cases delegate to static handlers on payment classes.
 */
package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.view.View
import android.widget.LinearLayout
import com.facebook.internal.security.GsonProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetViewType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextType10Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ImageTextV3Type35Helper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8ItemView
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14View
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2ItemView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.RescardsV2Type13Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.BottomItemData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12View
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5View
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BGLayoutViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Click listener shared by several snippets: [caseId] selects whose click handling runs,
 * [payload] and [context] carry the values that handling needs.
 */
class SnippetClickListener(val caseId: Int, val payload: Any?, val context: Any?) : View.OnClickListener {
    /**
     * The casts are Kotlin's checked `as`, so a payload or context of the wrong type throws
     * ClassCastException here at click time, not when the listener is created. A null passed where
     * the cast target is a non-null type also throws.
     */
    override fun onClick(view: View) {
        // Case ids run from 0 to 25. Any other value, negative ones included, falls to the else
        // branch and is treated as the retry sheet's second bottom button.
        when(caseId) {
            0 -> {
                // class ActionsBottomSheetButtonViewHolder
                val data = payload as ActionSheetButtonData
                val holder = context as ActionsBottomSheetButtonViewHolder
                // Only a non-null clickAction reaches the holder's listener, so a button with no
                // action does nothing on click.
                data.clickAction?.let { action ->
                    val l = holder.clickListener
                    if (l != null) {
                        l.onActionClicked(action)
                        return
                    }
                }
            }
            1 -> {
                // class TagLayoutView
                val data = payload as TagLayoutItemDataType1
                val snippet = context as TagLayoutView
                // The tap is tracked before the interaction is checked, so it is recorded even
                // when the tag layout has no interaction set.
                val p = GsonProvider.atomicLibProvider
                if (p != null) {
                    p.getPartnerAtomicTracker().trackTap(data.trackingDataList)
                }
                val l = snippet.interaction
                if (l != null) {
                    l.onTagLayoutType1Clicked(data)
                    return
                }
            }
            2 -> {
                // class CarouselGalleryItemView
                val data = payload as CarouselGalleryItemView
                // Here payload is the view and context the item, the reverse of the order used in
                // case 1.
                val item = context as ZCarouselGalleryRvDataItem
                val l = data.interaction
                if (l != null) {
                    l.onCarouselGalleryItemClicked(item)
                    return
                }
            }
            3 -> {
                // class ImageTextSnippetViewType24
                val holder = payload as ImageTextSnippetViewType24.ViewHolder
                val data = context as ImageTextSnippetDataType24
                val l = holder.interaction
                if (l != null) {
                    // This click is reported as a dismissal of the data passed as context, through
                    // onSnippetDismissed rather than a click callback.
                    l.onSnippetDismissed(data)
                    return
                }
            }
            4 -> {
                // class ImageTextType10Snippet
                val data = payload as V2ImageTextSnippetDataType10
                val snippet = context as ImageTextType10Snippet
                val p = GsonProvider.atomicLibProvider
                if (p != null) {
                    // Only the right button's tracking list is sent, and when rightButton is null
                    // a null list is passed to trackTap.
                    p.getPartnerAtomicTracker().trackTap(data.rightButton?.trackingDataList)
                }
                val l = snippet.interaction
                if (l != null) {
                    l.onImageTextType7V10ActionClick(data)
                    return
                }
            }
            5 -> {
                // class V2ImageTextSnippetType29View
                val snippet = payload as V2ImageTextSnippetType29View
                // The nullable cast lets a null context through, so the interaction may receive
                // null data.
                val data = context as V2ImageTextSnippetDataType29?
                val l = snippet.interaction
                if (l != null) {
                    l.onV2Type29ItemClicked(data)
                    return
                }
            }
            6 -> {
                // class V2ImageTextSnippetType45View
                val data = payload as V2ImageTextSnippetDataType45.HeaderData
                val snippet = context as V2ImageTextSnippetType45View
                // Tracking is skipped when the header data reports disableClickTracking, but the
                // interaction below is still called.
                if (!data.disableClickTracking()) {
                    val p = GsonProvider.atomicLibProvider
                    if (p != null) {
                        p.getPartnerAtomicTracker().trackTap(data.trackingDataList)
                    }
                }
                val l = snippet.interaction
                if (l != null) {
                    // The interaction gets the view's current data rather than the header data
                    // used for tracking.
                    l.onZV2ImageTextSnippetType45Clicked(snippet.data)
                    return
                }
            }
            7 -> {
                // class V2ImageTextSnippetType68View
                val snippet = payload as V2ImageTextSnippetType68View
                val data = context as V2ImageTextSnippetType68Data
                // Unlike the other tracking branches, the listener is called before the tap is
                // tracked. The tracked list also comes from the view's current data, not from the
                // data passed in as context.
                val l = snippet.listener
                if (l != null) {
                    l.v2ImageTextSnippetType68Clicked(data)
                }
                val p = GsonProvider.atomicLibProvider
                if (p != null) {
                    p.getPartnerAtomicTracker().trackTap(snippet.data?.trackingDataList)
                }
            }
            8 -> {
                // class ImageTextV3Type35Helper
                val helper = payload as ImageTextV3Type35Helper
                val data = context as ActionItemData
                // payload is the helper here, and its interaction receives the ActionItemData
                // given as context.
                val l = helper.interaction
                if (l != null) {
                    l.onV3ImageTextSnippetType35ButtonClicked(data)
                    return
                }
            }
            9 -> {
                // class V3ImageTextSnippetType8ItemView
                val l = payload as V3ImageTextSnippetType8ItemView.V3ImageTextSnippetType8ItemListener?
                val snippet = context as V3ImageTextSnippetType8ItemView
                // In this branch the listener itself arrives as payload, so a null listener ends
                // the click with no effect.
                if (l != null) {
                    // The item's own clickAction wins, and the bottom button's action is used only
                    // when that is null. For example, an item with no clickAction but a bottom
                    // button carrying one sends the button's action. With neither set, the
                    // listener receives null.
                    l.onV3ImageTextSnippetType8ItemClicked(
                        if (snippet.itemData?.clickAction == null) {
                            snippet.itemData?.bottomButton?.clickAction
                        } else {
                            snippet.itemData?.clickAction
                        }
                    )
                    return
                }
            }
            10 -> {
                // class InfoRailType14View
                val l = payload as InfoRailType14View.InfoRailType14Interaction?
                val snippet = context as InfoRailType14View
                if (l != null) {
                    // The view's data is read when the click happens, not when this listener was
                    // built.
                    l.onZInfoRailType14Clicked(snippet.data)
                    return
                }
            }
            11 -> {
                // class InfoRailType3View
                val data = payload as InfoRailType3
                val snippet = context as InfoRailType3View
                val p = GsonProvider.atomicLibProvider
                if (p != null) {
                    p.getPartnerAtomicTracker().trackTap(data.trackingDataList)
                }
                val l = snippet.interaction
                if (l != null) {
                    // The click action is passed alongside the full rail data.
                    l.onInfoRailType3Clicked(data.clickAction, data)
                    return
                }
            }
            12 -> {
                // class MultilineTextType2Snippet
                val holder = payload as MultilineTextType2StickyContainer
                val snippet = context as MultilineTextSnippetView
                // A sticky button with a click action takes precedence. The button callback runs
                // and the branch returns even when interaction is null, so the snippet-level click
                // never fires in that case.
                if (holder.button?.clickAction != null) {
                    val l = snippet.interaction
                    if (l != null) {
                        l.onMultilineType2BottomContainerButtonClick(holder.button)
                    }
                    return
                }
                val l = snippet.interaction
                if (l != null) {
                    // Reached only when the sticky container's button has no click action. It
                    // passes the view's current data.
                    l.onMultilineType2SnippetClick(snippet.currentData)
                    return
                }
            }
            13 -> {
                // class MultiLineTextSnippetType5
                val data = payload as ButtonData?
                val snippet = context as MultiLineTextSnippetType5
                val p = GsonProvider.atomicLibProvider
                if (p != null) {
                    // The tap is tracked with a possibly null list before the button is checked
                    // for null.
                    p.getPartnerAtomicTracker().trackTap(data?.trackingDataList)
                }
                val l = snippet.interaction
                if (l != null) {
                    // With a null button the branch returns here, so the interaction is never
                    // called with null, although the tap was already tracked.
                    l.onMultilineType4ButtonClicked(data ?: return)
                    return
                }
            }
            14 -> {
                // class OrderHistoryType2ItemView
                val data = payload as OrderHistoryType2ItemView
                val imageData = context as ImageData2
                val p = data.interaction
                if (p != null) {
                    // Wraps the tapped image in an ImagePreviewActionData typed
                    // "show_image_floating_view". It routes this through the generic
                    // handleClickAction instead of a dedicated callback.
                    p.handleClickAction(ActionItemData("show_image_floating_view", ImagePreviewActionData(imageData)))
                    return
                }
            }
            15 -> {
                // class ZV2ResCardType12Snippet
                val snippet = payload as ZV2ResCardType12Snippet
                val data = context as BottomContainerData
                // Two guards apply: the card must have resCardData, and the bottom container must
                // carry a clickAction. If either is missing, the click does nothing.
                if (snippet.resCardData != null) {
                    val l = snippet.interaction
                    if (l != null) {
                        l.onZV2ResType12BottomContainerClicked(data.clickAction ?: return)
                    }
                }
            }
            16 -> {
                // class RescardsV2Type13Snippet
                val data = payload as RescardsV2Type13Snippet
                val bottomItem = context as BottomItemData?
                val l = data.interaction
                if (l != null) {
                    // A null bottom item still reaches the interaction, which then receives a null
                    // click action.
                    l.onZV2ResType13RightButtonClicked(bottomItem?.clickAction)
                }
            }
            17 -> {
                // class V2RestaurantCardType8View
                val data = payload as V2RestaurantCardDataType8
                val snippet = context as V2RestaurantCardType8View
                // Haptic feedback is requested on the clicked view before tracking and before the
                // interaction runs.
                view.performHapticFeedback(1, 2)
                // This branch uses AtomicLibUtils' partner tracker and records a view of the
                // bottom-right image. The other tracking branches instead record a tap through
                // GsonProvider.
                val p = AtomicLibUtils.provider?.getPartnerTracker()
                if (p != null) {
                    p.trackView(data.bottomRightImage)
                }
                val l = snippet.interaction
                if (l != null) {
                    // When bottomRightImage is null the interaction still runs, with a null
                    // action.
                    l.onV2ResCardType8StoryOpenClicked(data.bottomRightImage?.clickAction)
                }
            }
            18 -> {
                // class TicketSnippetType12View
                val l = payload as TicketSnippetType12View.TicketSnippetType12Listener?
                val snippet = context as TicketSnippetType12View
                if (l != null) {
                    l.onTicketSnippetType12Clicked(snippet.data)
                    return
                }
            }
            19 -> {
                // class TicketSnippetType5View
                val l = payload as TicketSnippetType5View.TicketSnippetType5Listener?
                val snippet = context as TicketSnippetType5View
                if (l != null) {
                    // The button action is read through a chain of nullable steps, so a missing
                    // link at any step gives the listener null.
                    l.onTicketSnippetType5BottomContainerButtonClicked(snippet.data?.bottomContainerData?.buttonData?.clickAction)
                    return
                }
            }
            20 -> {
                // class TicketSnippetType6View
                val l = payload as TicketSnippetType6View.TicketSnippetType6Interaction?
                val snippet = context as TicketSnippetType6View
                if (l != null) {
                    // The listener gets the view's whole data, not a single click action.
                    l.onTicketSnippetType6BottomButtonClicked(snippet.data)
                    return
                }
            }
            21 -> {
                // class ZCheckBoxType3Snippet
                val snippet = payload as ZCheckBoxType3Snippet
                val data = context as ActionItemData?
                val p = GsonProvider.atomicLibProvider
                if (p != null) {
                    p.getPartnerAtomicTracker().trackTap(
                        BaseTrackingData.fromTrackingDataList(snippet.currentData?.trackingDataList).trackingDataList
                    )
                }
                // Without a snippet click action, a check box click action toggles the check box instead.
                if (snippet.currentData?.clickAction == null && snippet.currentData?.checkBoxData?.clickActionData != null) {
                    snippet.checkBox.toggle()
                    return
                }
                val l = snippet.interaction
                if (l != null) {
                    // Reached when the snippet has its own click action or the check box has none.
                    // The interaction receives the ActionItemData passed as context, which may be
                    // null.
                    l.onZCheckBoxType3SnippetClicked(data)
                    return
                }
            }
            22 -> {
                // class BGLayoutViewHolder
                val holder = payload as BGLayoutViewHolder
                val data = context as BGLayoutType3Data
                val l = holder.listener
                if (l != null) {
                    // Passes the action button's click action, or null when the data has no action
                    // button.
                    l.onBGActionButtonClicked(data.actionButton?.clickAction)
                    return
                }
            }
            23 -> {
                // class SingleTagViewHolder
                val holder = payload as SingleTagViewHolder
                val data = context as ActionItemData
                val l = holder.listener
                if (l != null) {
                    l.onSingleTagItemClicked(data)
                    return
                }
            }
            24 -> {
                // class TextViewHolder
                val holder = payload as TextViewHolder
                val layout = context as LinearLayout?
                val l = holder.listener
                if (l != null) {
                    // Context must be a non-null LinearLayout whenever the holder has a listener,
                    // since the !! throws NullPointerException otherwise. The holder's current
                    // data is read at click time.
                    l.onTextParentClicked(layout!!, holder.currentData)
                    return
                }
            }
            25 -> {
                // class TextHeaderViewHolder
                TextHeaderViewHolder.onRightIconClick(payload as TextHeaderViewHolder.ClickListener, context as TextHeader, view)
            }
            else -> {
                // class RetryV2BottomSheetFragment
                val fragment = payload as RetryV2BottomSheetFragment
                val data = context as RetrySheetBottomContainer
                // Any caseId without its own branch lands here, so an unexpected id fails on the
                // RetryV2BottomSheetFragment cast unless payload is that fragment.
                RetryV2BottomSheetFragment.onBottomButton2Clicked(fragment, data, view)
            }
        }
    }

}
