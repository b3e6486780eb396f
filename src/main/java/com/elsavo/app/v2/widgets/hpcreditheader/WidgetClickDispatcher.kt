/*
 * Routes clicks from many unrelated widgets, view holders, fragments and dialogs through one
 * View.OnClickListener. Each instance holds an integer click type and two untyped references.
 * onClick switches on the type, casts the target and payload to the pair of classes that branch
 * expects, and forwards the click to that host's view model, listener, interaction or click-action
 * handler. Some branches make a tracking call first. The roles of the two references differ by
 * branch: in some the target is the host and the payload the data, in others the reverse. The
 * dispatcher itself keeps nothing beyond its three constructor values.
 */
package com.elsavo.app.v2.widgets.hpcreditheader

import android.app.Dialog
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.FragmentAndLayoutHelpers
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.beans.HPWidgetText2Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.beans.NextBillInfo
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.widgets.hpcredittpt.HPCreditTPTWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpsearchtopcard.HPSearchTopCardWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.HpText2WidgetConfig
import com.zomato.android.zcommons.aerobar.AeroBarItem
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.offline.OfflineOrderData
import com.zomato.android.zcommons.aerobar.offline.OfflineOrderViewHolder
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.location.LocationSnippetData
import com.zomato.android.zcommons.location.LocationViewHolder
import com.zomato.android.zcommons.rating.RatingPopupHolder
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.search.viewholders.AutoSuggestViewHolder
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.android.zcommons.zStories.ViewSnapshotView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.rv.viewholders.MediaViewHolder as LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.PermissionUtils2
import com.zomato.chatsdk.utils.ChatAnimationUtils as ViewAnimationHelper
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.ToastViewHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5View
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselTypes
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AppGlobals

/**
 * The three values are fixed for the life of the instance, so the click type and both references
 * must match when it is created. A target or payload of the wrong class makes the unchecked cast
 * in the chosen branch throw ClassCastException when the view is clicked, not at construction.
 */
class WidgetClickDispatcher(
    @JvmField val clickType: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {
    /**
     * Only the feedback-question branch uses the clicked view v, which it animates and needs to be
     * non-null; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        // Types 0 through 28 each have a branch; any other value, negative ones included, falls to
        // the carousel branch at the end.
        when (clickType) {
            // Types 0 to 6 share one shape: cast the target to a widget config, take an action
            // from the payload, and call the config's view model with a fixed event name. If the
            // view model is null nothing happens, while a null payload still reaches onActionClick
            // with a null action.
            0 -> {
                val config = target as HPCreditHeaderWidgetConfig
                val info = payload as NextBillInfo?
                config.viewModel?.onActionClick(info?.cta?.action, "action_credit_header_payment_dues_cta_click")
            }
            1 -> {
                val config = target as HPCreditTPTWidgetConfig
                val nudge = payload as Nudge?
                config.viewModel?.onActionClick(nudge?.cta?.action, "action_credit_tpt_cta_click")
            }
            2 -> {
                val config = target as HpImageUploadWidgetConfig
                // Here the payload is the CTA itself rather than an object holding one, so it is
                // passed on unchanged.
                val cta = payload as CTA?
                config.viewModel?.onActionClick(cta, "image_upload_click")
            }
            3 -> {
                val config = target as HpProductCard1WidgetConfig
                // Only the second sub-heading's action is sent, under the sub-2 event name; no
                // other action of the card is reached from this type.
                val data = payload as HPWidgetProductCard1Data?
                config.viewModel?.onActionClick(data?.subHeading2Action, "ACTION_SUB_2_CLICK")
            }
            4 -> {
                val config = target as HPSearchTopCardWidgetConfig
                val cta = payload as CTA?
                config.viewModel?.onActionClick(cta, "action_secondary_cta_click")
            }
            5 -> {
                val config = target as HpTextImageType2WidgetConfig
                val data = payload as HPWidgetTextImageType2Data?
                if (config.textImageData?.isDisabled != true) {
                    config.viewModel?.onActionClick(data?.action, "BODY_CLICK")
                    // After the body action, the config object itself is sent as a second action
                    // under the content event, so one tap makes two onActionClick calls in this
                    // order.
                    config.viewModel?.onActionClick(config, "CONTENT_CLICK")
                }
            }
            6 -> {
                val config = target as HpText2WidgetConfig
                val data = payload as HPWidgetText2Data?
                config.viewModel?.onActionClick(data?.action, "ACTION_TEXT_CLICK")
            }
            7 -> {
                val aeroBarItem = target as AeroBarItem
                FragmentAndLayoutHelpers.throwIfFailure(payload)
                aeroBarItem.isEnabled
            }
            8 -> {
                // The target is the offline order and the payload its view holder, whose item view
                // only supplies a context.
                val item = target as OfflineOrderData
                val holder = payload as OfflineOrderViewHolder
                val data = item.data
                val orderId = item.orderId
                val itemView = holder.itemView
                // Non-null order data picks the order-tracking deep link, and null data picks the
                // delivery support chat for the same id. For order id 42 the first link ends in
                // t/42 and the second in tab_id=42. Each path logs its own event name with the
                // order id and two empty strings.
                if (data != null) {
                    // The link is opened with the application context reached through the item
                    // view, not with the view's own context.
                    AppGlobals.commons.openUrl(
                        itemView.context.applicationContext,
                        "zomato://t/$orderId")
                    AeroBarTrackingHelper.trackJumboEvent(
                        "order_clicked_from_error_page",
                        orderId,
                        "",
                        "")
                } else {
                    AppGlobals.commons.openUrl(
                        itemView.context.applicationContext,
                        "zomato://chat?service_type=delivery&tab_id=$orderId")
                    AeroBarTrackingHelper.trackJumboEvent(
                        "support_clicked_from_error_page",
                        orderId,
                        "",
                        "")
                }
            }
            9 -> {
                val pillView = target as PillView
                val item = payload as FilterObject.FilterItem
                // Haptic feedback is switched on for the pill button just before the call, because
                // performHapticFeedback does nothing on a view whose haptic flag is off.
                pillView.zPillButton.isHapticFeedbackEnabled = true
                pillView.zPillButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // Only an explicit true marks a toggle pill; null or false takes the search-text
                // path.
                if (item.isToggle == true) {
                    // A null checked state counts as false, so the first tap on such a pill sets
                    // it to true. The item is changed in place before the listener is asked to
                    // refresh.
                    item.isChecked = !(item.isChecked ?: false)
                    val isNowChecked = item.isChecked == true
                    pillView.pillListener?.onRefreshRequested()
                } else {
                    // Non-toggle pills forward the item's search text and leave their checked
                    // state alone.
                    pillView.pillListener?.onSearchTextChanged(item.getSearchText())
                }
            }
            10 -> {
                val data = target as ButtonData
                val fragment = payload as HomeListGenericHeaderFragment
                // The tap is tracked before any liveness check, so it is recorded even when the
                // fragment is detached or its activity is finishing.
                SharedAppState.uiInitProvider?.uiTracker?.trackTap(data)
                // The action runs only when the fragment is added, its activity exists and is
                // neither finishing nor destroyed, and the button has a click action. Otherwise
                // the click is dropped without notice.
                val fragmentV1 = if (fragment.isAdded) fragment else null
                fragmentV1?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    data.clickAction?.let { clickAction ->
                        BaseCommonsKitLazyStubFragment.handleClickActionWithAtomicListener(fragment, clickAction)
                    }
                }
            }
            11 -> {
                val fragment = target as GenericListingFragment
                val buttonData = payload as ButtonData
                // Nothing happens when the fragment's utils is null; otherwise the button's click
                // action is passed on, even if it is null.
                fragment.utils?.dispatchClickAction(buttonData.clickAction)
            }
            12 -> {
                val viewHolder = target as LocationViewHolder
                val data = payload as LocationSnippetData
                // Only the right button's click action is forwarded. A missing right button gives
                // a null action rather than skipping the call.
                viewHolder.listener?.onActionItemClicked(data.rightButton?.clickAction)
            }
            13 -> {
                val holder = target as RatingPopupHolder
                val data = payload as ActionItemData
                // The whole action item goes to the holder's communicator, not just its click
                // action.
                holder.communicator.handleAction(data)
            }
            14 -> {
                val activity = target as ReferralScratchCardDetailActivity
                val data = payload as ActionItemData
                // The handler is looked up by the activity's current tag, and the click is ignored
                // if no handler is registered for it. The activity itself is passed along with the
                // action.
                CommonsRegistry.getClickActionHandler(activity.currentTag)?.handleClickAction(
                    data,
                    activity,
                    flowType = ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
            }
            15 -> {
                val fragment = target as ReferralScratchCardFragment
                val data = payload as IconData
                // Uses the same resolver flow type as the detail-activity branch, but goes through
                // the fragment's own handler with a null third argument.
                fragment.handleActionClick(
                    data.clickAction,
                        ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    null)
            }
            16 -> {
                val data = target as DetailedScratchCardData.BottomContainerData
                val activity = payload as DetailedScratchCardActivityV2

                // Both tracking and dispatch need the bottom container to have a button with a
                // click action. Without one, the tap is not even tracked, unlike the header-button
                // branch.
                data.button?.clickAction?.let { action ->
                    AtomicLibUtils.provider?.uiTracker?.trackTap(data.button)
                    // The handler receives the activity only while it is neither finishing nor
                    // destroyed; the tap is tracked either way.
                    activity.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let { activityV1 ->
                            CommonsRegistry.getClickActionHandler(activity.currentTag)?.handleClickAction(
                                action,
                                activityV1,
                                flowType = ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                        }
                }
            }
            17 -> {
                val viewHolder = target as AutoSuggestViewHolder
                val data = payload as ActionItemData
            }
            18 -> {
                val fragment = target as ZStoryFragmentType2
                val data = payload as ZStoryType2Data?
                val storyActivity = fragment.activity
                // Everything, tap tracking included, is skipped when the story's activity is gone,
                // finishing or destroyed.
                if (storyActivity != null && !storyActivity.isFinishing && !storyActivity.isDestroyed) {
                    SharedAppState.uiInitProvider?.uiTracker?.trackTap(data?.bottomContainer)
                    val action = data!!.bottomContainer!!.clickAction

                    // A screenshot action takes a special path: a hidden copy of the story card is
                    // built and attached to the action data before the action runs. Every other
                    // action type goes through a snippet action forwarder.
                    if (action?.actionType == "screenshot") {
                        (data.bottomContainer.clickAction.actionData as? ScreenshotActionData)?.let {
                            val frameLayout: FrameLayout? =
                                if (fragment.isAdded && fragment.activity?.isFinishing != true && fragment.activity?.isDestroyed != true) {
                                    fragment.activity?.let { activityV1 ->
                                        val layout = FrameLayout(activityV1)
                                        layout.layoutParams = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT)
                                        val linearLayout = LinearLayout(activityV1)
                                        linearLayout.orientation = LinearLayout.VERTICAL
                                        // The column is centred vertically in the frame, and its
                                        // children are centred horizontally.
                                        linearLayout.layoutParams = FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                            gravity = Gravity.CENTER_VERTICAL
                                        }
                                        linearLayout.gravity = Gravity.CENTER_HORIZONTAL
                                        layout.removeAllViews()
                                        linearLayout.removeAllViews()
                                        // Each source view is copied as a ViewSnapshotView and
                                        // added only when the fragment exposes that view, so a
                                        // missing one simply leaves its row out.
                                        fragment.topImageView?.let { imageView ->
                                            layout.addView(ViewSnapshotView(imageView.context, imageView).apply {
                                                layoutParams = LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT)
                                            })
                                        }
                                        fragment.titleView?.let { view ->
                                            linearLayout.addView(ViewSnapshotView(view.context, view).apply {
                                                layoutParams = LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    fragment.resources.getDimensionPixelSize(R.dimen.size_40)).apply {
                                                    topMargin = fragment.resources.getDimensionPixelSize(
                                                        R.dimen.sushi_spacing_extra)
                                                    leftMargin = fragment.resources.getDimensionPixelSize(
                                                        R.dimen.sushi_spacing_base)
                                                    rightMargin = fragment.resources.getDimensionPixelSize(
                                                        R.dimen.sushi_spacing_base)
                                                }
                                            })
                                        }
                                        fragment.subtitle1View?.let { view ->
                                            linearLayout.addView(
                                                ViewSnapshotView(view.context, view).apply {
                                                    layoutParams = LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                        topMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_extra)
                                                        leftMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_base)
                                                        rightMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_base)
                                                    }
                                                })
                                        }
                                        fragment.subtitle2View?.let { view ->
                                            linearLayout.addView(
                                                ViewSnapshotView(view.context, view).apply {
                                                    // The second subtitle wraps both dimensions and,
                                                    // like the bottom view, uses the loose top spacing
                                                    // instead of the extra one.
                                                    layoutParams = LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                        topMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_loose)
                                                        leftMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_base)
                                                        rightMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_base)
                                                    }
                                                })
                                        }
                                        fragment.bottomView?.let { view ->
                                            linearLayout.addView(
                                                ViewSnapshotView(view.context, view).apply {
                                                    layoutParams = LinearLayout.LayoutParams(
                                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                        topMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_loose)
                                                        leftMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_base)
                                                        rightMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_base)
                                                        // Only the bottom view gets a bottom margin, which
                                                        // closes off the column.
                                                        bottomMargin = fragment.resources.getDimensionPixelSize(
                                                            R.dimen.sushi_spacing_base)
                                                    }
                                                })
                                        }
                                        layout.addView(linearLayout)
                                        // Kept invisible; only used as the source of the shared screenshot
                                        layout.alpha = 0f
                                        // The hidden frame is attached to the fragment's container
                                        // so that it takes part in layout; if the container is
                                        // null, the frame stays detached.
                                        fragment.containerView?.addView(layout)
                                        layout
                                    }
                                } else {
                                    null
                                }
                            // The frame is held through a weak reference, so the action data does
                            // not keep the fragment's views alive. shouldShare is set even when
                            // the frame is null.
                            it.view = WeakReference(frameLayout)
                            it.shouldShare = true
                        }
                        // This runs for every screenshot action, whether or not the frame could be
                        // built, and uses the plain action-item resolver flow.
                        fragment.handleActionClick(
                            data.bottomContainer.clickAction,
                                ClickActionFlowType2.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                            null)
                    } else {
                        // Non-screenshot actions are forwarded with the fragment's tag and its
                        // activity, labelled with the story interaction-source key.
                        val tag = fragment.tag3
                        // requireActivity throws when no activity is attached; here the activity
                        // was checked to be non-null just above.
                        val activityV1 = fragment.requireActivity()
                        val forwarder = SnippetActionForwarder(
                            tag,
                            activityV1,
                            "key_interaction_source_story_type_2")
                        val container = data.bottomContainer
                        forwarder.onClickActionTriggered(container?.clickAction)
                    }
                }
            }
            19 -> {
                val dialog = target as ActionInputBottomSheetFragmentType1
                val actionableButton = payload as ActionableButton
                // The listener gets the button's action before the sheet is dismissed. A null
                // listener still lets the dismissal happen.
                dialog.listener?.onResult(actionableButton.action)
                dialog.dismiss()
            }
            20 -> {
                val action = target as ChatAction
                val fragment = payload as ChatMainWindowFragment
                // The event is tracked with a map built from the action before the action runs.
                ChatEventTracker.trackEventWithMap(
                    "CLOSED_BANNER_CLICK_ACTION",
                    ChatJsonUtils.buildActionMap(action))
                // The single action is wrapped in a list and run with the no-progress origin.
                fragment.performActions(listOf(action), ActionOrigin.NO_PROGRESS)
            }
            21 -> {
                val holder = target as LocalMediaViewHolder
                val data = payload as LocalMediaItemData
                // The whole media item is handed back, so the listener can tell which item's cross
                // was tapped.
                holder.listener?.onCrossClicked(data)
            }
            22 -> {
                val snippet = target as ChatInputSnippet
                val data = payload as AttachmentIconData
                // The attachment choice is reported only when the snippet's interaction is the
                // InputInteraction subtype; any other interaction ignores the tap.
                val interaction = snippet.interaction as? ChatInputSnippet.InputInteraction
                if (interaction != null) {
                    // The text typed so far is sent trimmed, or as an empty string when the field
                    // or its text is null; for example, "  hi " is sent as "hi".
                    val text = snippet.inputTextField?.text?.toString()?.trim() ?: ""
                    interaction.onAttachmentSelected(
                        data.iconType,
                        text,
                        snippet.replyData)
                }
            }
            23 -> {
                val data = target as ChatBubbleItem
                val view = payload as ChatImageBubbleView
                // Branches follow the declaration order of the media status values
                when (data.mediaStatus.ordinal) {
                    1 -> view.interaction?.onUploadRequested(
                        data)
                    0, 2 -> view.interaction?.onImageTapped(
                        data)
                }
            }
            24 -> {
                val dialog = target as Dialog
                val listener = payload as PermissionUtils2.ShareLocationListener
                // The dialog is dismissed before the listener is told, so the confirm callback
                // runs after dismissal has been requested.
                dialog.dismiss()
                listener.onConfirmed()
            }
            25 -> {
                val view = target as FeedbackQuestionView
                val data = payload as RatingTagsData
                // The press animation and the haptic both act on the clicked view, not on the
                // question view.
                ViewAnimationHelper.getInstance().animateView(v, 0.85f, 0.1f, 0.05f)
                performHaptic(v!!)
                val questionId = view.question?.questionID
                // The answer is sent only when the view has a question with an id, and it carries
                // the chosen tag's rating id.
                if (questionId != null) {
                    view.interaction.onQuestionAnswered(questionId, data.ratingId)
                }
            }
            26 -> {
                val toastVh = target as ToastViewHolder
                val itemData = payload as ActionItemData
                // The whole action item goes to the listener; nothing happens when the listener is
                // null.
                toastVh.listener?.handleButtonClickInteraction(itemData)
            }
            27 -> {
                val view = target as CheckBoxSnippetType5View
                // Null button data still calls the interaction, with a null click action.
                val buttonData = payload as ButtonData?
                view.interaction?.onBottomContainerButtonClicked(buttonData?.clickAction)
            }
            28 -> {
                // Here the target is the listener and may be null, in which case the tap is
                // dropped. The payload view supplies its current snippet data.
                val listener = target as CouponSnippetInteraction?
                val view = payload as CouponSnippetType1View
                listener?.onCouponSnippetType1Clicked(view.snippetData)
            }
            else -> {
                // Every unlisted click type reaches this branch, so a wrong type number fails here
                // with a ClassCastException instead of being ignored.
                val viewHolder = target as MultiCarouselTypes.ItemViewHolder
                val data = payload as ZMultiScrollViewRvDataItem
                viewHolder.itemClickListener?.onItemClicked(data)
            }
        }
    }
}
