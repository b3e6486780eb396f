/*
 * Routes one View click to one of many handlers, picked by the integer kind given at construction,
 * so a single listener class serves widget configs, view holders, chat views, activities and
 * fragments. onClick casts target and payload to the types that kind expects, then forwards the
 * click, usually to a view model's onAction with a fixed event name, or else to a listener,
 * interaction or activity callback. The casts are checked only at click time, so a kind paired
 * with objects of the wrong types throws ClassCastException when the view is tapped, not when the
 * listener is built. Nothing is kept between clicks apart from the three constructor values, and
 * any kind outside 0 to 28, negative ones included, reaches the cart item image branch.
 */
package com.elsavo.app.v2.widgets.hpcartofferwidget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.BillingInfo
import com.elsavo.app.v2.beans.HPWidgetText2Data
import com.elsavo.app.v2.beans.HeaderBottomContainer
import com.elsavo.app.v2.beans.HomeBannerBody
import com.elsavo.app.v2.beans.OwnerDetailsOption
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.SoaOption
import com.elsavo.app.v2.beans.TextImageType3RightContainer
import com.elsavo.app.v2.widgets.hpcreditheader.HPCreditHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpdrawerheader.HPDrawerHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentstatusordernumber.HPPayStatusOrderNumberWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentstatusordernumber.HPPayStatusOrderNumberWidgetView
import com.elsavo.app.v2.widgets.hprestsetup.OwnerDetailsHolder
import com.elsavo.app.v2.widgets.hpsearchtopcard.HPSearchTopCardWidgetConfig
import com.elsavo.app.v2.widgets.hpsoa.SoaOptionViewHolder
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype3.HpTextImageType3WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.HpText2WidgetConfig
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.faq.views.GenericFaqToolbar
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.location.LocationSnippetData
import com.zomato.android.zcommons.location.LocationViewHolder
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePickerView
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData3
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData2
import com.zomato.chatsdk.chatuikit.rv.viewholders.SnippetViewHolder2
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ChatMessageView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.snippets.ToastViewHolder
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonSnippetType3View
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.init.providers.UiInitProvider
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10View
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetType1View
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

/**
 * Click listener shared by several widgets and snippets; [kind] selects which click is handled,
 * [target] and [payload] carry the objects that click needs.
 */
class WidgetClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * The clicked view v is never read; every branch takes its data only from target and payload.
     */
    override fun onClick(v: View?) {
        // kind is matched exactly, so 5 copies an order number while 29 or -1 falls through to the
        // cart image handler.
        when (kind) {
            // A config whose viewModel is null drops the click silently, while a null payload
            // throws because the cast to HomeBannerBody is non-nullable.
            0 -> {
                (target as HPCartOfferWidgetConfig).viewModel?.onAction(
                    (payload as HomeBannerBody).cta,
                    "action_cart_offer_text_clicked"
                )
            }
            // The payload cast is nullable, so a null BillingInfo or a missing cta passes a null
            // action to onAction instead of throwing.
            1 -> {
                (target as HPCreditHeaderWidgetConfig).viewModel?.onAction(
                    (payload as BillingInfo?)?.cta?.action,
                    "action_credit_header_payment_dues_cta_click"
                )
            }
            2 -> {
                (target as HPDrawerHeaderWidgetConfig).viewModel?.onAction(
                    (payload as HeaderBottomContainer).action,
                    "action_bottom_click"
                )
            }
            // This branch passes the whole CTA to onAction, whereas kind 4 passes only the action
            // of a nested CTA.
            3 -> {
                (target as HpImageUploadWidgetConfig).viewModel?.onAction(
                    (payload as CTA),
                    "image_download_click"
                )
            }
            // A product with no orderSchedulingCTA still reaches onAction, with a null action.
            4 -> {
                (target as HPListingProductWidgetConfig).viewModel?.onAction(
                    (payload as ProductV2).orderSchedulingCTA?.action,
                    "ACTION_ORDER_SCHEDULING_ICON_CLICK"
                )
            }
            5 -> {
                // Here target is the widget view, used only for its context to reach the clipboard
                // service, and payload is the config holding the order number and view model.
                val orderNumberView = target as HPPayStatusOrderNumberWidgetView
                val config = payload as HPPayStatusOrderNumberWidgetConfig
                (orderNumberView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("order", config.orderNo)
                )
                // The clipboard copy above runs even when viewModel is null; only this call is
                // skipped then, and it passes a message string where other branches pass a CTA.
                config.viewModel?.onAction("Copied to clipboard", "copy_click")
            }
            6 -> {
                val viewHolder2 = target as OwnerDetailsHolder
                val option = payload as OwnerDetailsOption
                // absoluteAdapterPosition is read at click time, so the position sent reflects the
                // holder's current place in the adapter, not the place where it was bound.
                viewHolder2.listener?.onItemClick(
                    viewHolder2.absoluteAdapterPosition,
                    "action_owner_option_select",
                    option
                )
            }
            7 -> {
                (target as HPSearchTopCardWidgetConfig).viewModel?.onAction(
                    (payload as CTA),
                    "action_dismiss_click"
                )
            }
            8 -> {
                val soaViewHolder = target as SoaOptionViewHolder
                val option = payload as SoaOption
                // Same flow as kind 6, but with a statement-of-account option and its own event
                // name.
                soaViewHolder.listener?.onItemClick(
                    soaViewHolder.absoluteAdapterPosition,
                    "action_soa_date_select",
                    option
                )
            }
            9 -> {
                val target1 = (target as HpTextImageType2WidgetConfig)
                val cta = payload as CTA
                val data = target1.data

                // Only an explicit true blocks the click: null data or a null isDisabled counts as
                // enabled, so data with isDisabled = null still fires PRIMARY_CTA_CLICK.
                if (data?.isDisabled != true) {
                    target1.viewModel?.onAction(
                        cta,
                        "PRIMARY_CTA_CLICK"
                    )
                }
            }
            // The nullable cast lets a null right container pass a null action rather than throw.
            10 -> {
                (target as HpTextImageType3WidgetConfig).viewModel?.onAction(
                    (payload as TextImageType3RightContainer?)?.action,
                    "RIGHT_CONTAINER_CLICK"
                )
            }
            11 -> {
                val config = target as HpText2WidgetConfig
                // Both the payload and its action may be null; onAction then receives null with
                // ACTION_TEXT_CLICK.
                val data = payload as HPWidgetText2Data?
                config.viewModel?.onAction(
                    data?.action,
                    "ACTION_TEXT_CLICK"
                )
            }
            12 -> {
                // The payload is cast to ButtonData but never used; the accessory callback takes
                // no arguments.
                val target1 = (target as GenericFaqToolbar)
                (payload as ButtonData)

                target1.interaction?.onAccessoryClick()
            }
            13 -> {
                val fragment = payload as HomeListGenericHeaderFragment
                val target1 = (target as HeaderSnippetType1Data)
                // The first right button is looked up at index 0 through getOrNull, and the safe
                // call means handleClickAction receives null whenever that lookup yields nothing.
                fragment.getViewModel().handleClickAction(
                    getOrNull(0, target1.rightButtons)?.clickAction
                )
                // Tracking runs after the click action has been handed to the view model, and only
                // when this provider is present.
                val provider = com.facebook.internal.security.SharedAppState.uiInitProvider as AtomicLibProvider?
                if (provider != null) {
                    val tracker = provider.getTracker()
                    // The same first right button is cast to UiTrackingData; a tap event is sent
                    // only if its tracking list is non-null.
                    val list = (getOrNull(0, target1.rightButtons) as UiTrackingData?)?.trackingDataList
                    if (list != null) {
                        tracker?.track(list, "tap", null)
                    }
                }
            }
            14 -> {
                val locationViewHolder = target as LocationViewHolder
                val locationData = payload as LocationSnippetData
                // rightButton is dereferenced without a null check, so the location data must
                // carry one for this click to work.
                locationViewHolder.listener?.onActionItemClicked(locationData.rightButton.clickAction)
            }
            15 -> {
                val bottomContainer = target as DetailedScratchCardData.BottomContainerData
                val activity = payload as DetailedScratchCardActivity
                val clickAction = bottomContainer.button?.clickAction
                if (clickAction != null) {
                    // The click is tracked before the liveness check below, so it is recorded even
                    // when the activity is finishing and the action never runs.
                    AtomicLibUtils.provider?.getTracker()?.trackClick(bottomContainer.button)
                    // The click action is only handled while the activity is still alive.
                    val liveActivity = if (!activity.isFinishing && !activity.isDestroyed) activity else null
                    if (liveActivity != null) {
                        // The handler is chosen by the activity's currentTag; when no handler is
                        // registered for that tag, the action is dropped without any error.
                        CommonsRegistry.clickActionHandlerFor(activity.currentTag)?.handleClickAction(
                            clickAction,
                            liveActivity,
                            null,
                            null,
                            null,
                            ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            16 -> {
                (target as DetailedScratchCardActivityV2).onActionClicked((payload as ButtonData).clickAction)
            }
            17 -> {
                (target as ZStoryFragmentType4).let { story ->
                    val fragment = if (story.isAdded) story else null
                    // A fragment not added to its activity yields null here, and so does an
                    // activity that is finishing or destroyed; either way initialize is skipped.
                    val activity = fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (activity != null) {
                        (com.facebook.internal.security.SharedAppState.uiInitProvider as UiInitProvider?)?.initialize(activity)
                    }
                    // Both tracking calls run whether or not initialize ran: the tap event for the
                    // story's tracking list first, then a click on its bottom container.
                    AtomicLibUtils.provider?.getTracker()?.track(
                        BaseTrackingData.Companion.create(story.storyData?.trackingDataList),
                        "tap",
                        null
                    )
                    AtomicLibUtils.provider?.getTracker()?.trackClick(story.storyData?.bottomContainer)
                }
            }
            18 -> {
                val chatAction = target as ChatAction
                val chatMainWindowFragment = payload as ChatMainWindowFragment
                // The event is tracked before the actions run, with the action turned into a map
                // by ChatJsonUtils.
                ChatEventTracker.trackEventWithMap("CLOSED_BANNER_CLICK_ACTION", ChatJsonUtils.buildActionMap(chatAction))
                // The single action is wrapped in a one-element list, and ActionOrigin.NO_PROGRESS
                // is passed as its origin.
                chatMainWindowFragment.performActions(
                    listOf(chatAction),
                    ActionOrigin.NO_PROGRESS
                )
            }
            19 -> {
                (target as MessageFeedbackFragment).handleActionItem((payload as IconData).clickAction)
            }
            20 -> {
                val pickerView = target as ChatDateRangePickerView
                val listener = payload as ChatDateRangePickerView.OnDateSelectedListener?
                val id = pickerView.pickerData?.id
                // Both the picker's id and a listener are required; if either is null the click
                // does nothing.
                if (id != null && listener != null) {
                    listener.onDateSelected(id)
                }
            }
            21 -> {
                target as SnippetViewHolder2
                payload as ChatSnippetData2
            }
            22 -> {
                val data = target as ActionableButtonWithSubtitle
                val banner = payload as ClosingBannerViewType1
                val actionButton = data.actionButton
                // A missing action button, or a banner with no interaction, turns the click into a
                // no-op.
                if (actionButton != null) {
                    banner.interaction?.onButtonClicked(actionButton)
                }
            }
            23 -> {
                (target as ChatImageBubbleView).interaction?.onUploadRequested(payload as ChatBubbleItem)
            }
            24 -> {
                val messageView = target as ChatMessageView
                val bubbleData = payload as ChatBubbleData3
                // The bubble is marked not to download and redrawn before the cancel callback
                // fires. If there is no image bubble data, only the callback runs.
                messageView.ziaImageBubbleData?.let {
                    it.shouldDownload = false
                    messageView.updateBubble(it)
                }
                messageView.imageInteraction?.onCancelRequested(bubbleData)
            }
            25 -> {
                val interaction = target as ErrorStateBannerView.BannerInteraction
                val errorStateBannerView = payload as ErrorStateBannerView
                // The banner data is read at click time, so any update to bannerData after binding
                // is what the callback receives.
                interaction.onClick(errorStateBannerView.bannerData)
            }
            26 -> {
                val viewHolder = target as ToastViewHolder
                val data = payload as ActionItemData
                // The toast view holder forwards the whole action item and does nothing when it
                // has no listener.
                viewHolder.listener?.handleButtonClickInteraction(data)
            }
            27 -> {
                (target as RadioButtonSnippetType3View).listener?.onRadioButtonSnippet3ButtonClicked(
                    payload as RadioButton3Snippet?
                )
            }
            28 -> {
                (target as AccordionSnippetType10View).interaction?.onZAccordionSnippetType10ItemClicked(
                    payload as AccordionSnippetDataType10ExpandedContainerItemData
                )
            }
            else -> {
                (target as CartItemSnippetType1View).interaction?.onCartItemSnippetType1HorizontalImageClicked((payload as ImageData2).clickAction)
            }
        }
    }
}
