/*
 * Routes one Android click to one of many small handlers, picked by the integer kind; each handler
 * casts the three stored values to the types it needs and then updates views, view models,
 * fragments or interaction callbacks. The add-to-cart branches parse a tag's action data into a
 * Gson JsonObject and read a quantity and an input type from it. Many branches also start tap
 * tracking: they call onDestroy on a provider and then launch a coroutine, and they do this only
 * when that provider is non-null. Callers must pass values whose types match the kind, because a
 * mismatch or a null in a non-null cast throws on click.
 */
package com.elsavo.app.v2.productdetails

import android.app.Dialog
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.MediaPreviewBinding
import com.elsavo.app.databinding.ProductCardBinding
import com.elsavo.app.databinding.VideoPlayerBinding
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidget
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormActionListener
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestViewHolder
import com.zomato.android.zcommons.tabbed.home.base.RightToggleToolbar
import com.zomato.android.zcommons.utils.CtaPageTracker
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.PopupViewHolder
import com.zomato.ui.lib.data.action.ButtonFlipData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetViewType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37Snippet
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import java.util.concurrent.TimeUnit
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1View
import kotlinx.coroutines.launch

// Shared click listener: `kind` selects the handler, the other values are the objects it works on.
class ClickActionListener(
    @JvmField val kind : Int,
    @JvmField val first : Any?,
    @JvmField val second: Any?,
    @JvmField val third : Any?
) :
    View.OnClickListener {
    /**
     * Each branch casts first, second and third in order, so a value of the wrong type, or a null
     * where the cast is non-null, throws at click time rather than when the listener is built.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The tag may be null; every read from it below is a safe call, so a null tag
                // gives a null action JSON.
                val tag = first as Tag?
                val productInfo = second as HPProductDetailsInteractor.ProductInfo
                val fragment = third as HPProductDetailsFragment

                // The shared Gson instance is created lazily here and before each parse, so every
                // later `!!` on it cannot fail.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // Gson returns null for null JSON text, so a tag with no action data leaves
                // actionJson null and skips both lookups below.
                val actionJson = GsonHolder.gson!!.fromJson(
                    tag?.cta?.action?.actionData, JsonObject::class.java
                )
                // The InputType value is read as text and parsed again by Gson; any exception
                // while reading or parsing gives null instead of ending the click.
                val inputType = actionJson
                    ?.let { actionData ->
                        try {
                            if (actionData.has("InputType")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!.fromJson<String>(
                                    actionData.get("InputType")?.asString,
                                    object : TypeToken<String>() {}.type
                                )
                            } else null
                        } catch (e: java.lang.Exception) {
                            null
                        }
                    }

                // Quantity is read as text and parsed as an Int, so a value of 3 becomes "3" and
                // then 3, while a non-numeric value throws, is caught and gives null.
                val quantity = actionJson
                    ?.let { actionData ->
                        try {
                            if (actionData.has("Quantity")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!.fromJson<Int>(
                                    actionData.get("Quantity")?.asString,
                                    object : TypeToken<Int>() {}.type
                                )
                            } else null
                        } catch (e: java.lang.Exception) {
                            null
                        }
                    }
                // A missing or unparsable quantity becomes 0, so the increment is still sent, but
                // with a count of 0.
                var action = HPAddToCartViewV2.Action.INCREMENT_CLICK(quantity ?: 0)
                // The product's required quantity is set from the action's count before the view
                // model gets the action, so any code that reads the product during triggerAction
                // sees the new value.
                productInfo.product?.requiredQty = action.count
                fragment.viewModel.triggerAction(action, inputType)
            }

            1 -> {
                // Handles the mute button on a product media preview: it flips the player's mute
                // flag, shows the matching icon and tracks the change.
                val b = first as MediaPreviewBinding
                val info = second as HPProductImageFragment.HPProductImageInfo
                val fragment = third as HPProductImageFragment

                // The icon and tracking choice below read the flag after it is flipped, so a click
                // on a muted player shows ic_volume_on and sends the unmute params.
                b.playerView.mute = !b.playerView.mute
                if (b.playerView.mute) b.imageView.setImageResource(R.drawable.ic_volume_off)
                else b.imageView.setImageResource(R.drawable.ic_volume_on)
                HPProductImageFragment.trackEvent(
                    JsonUtils.toJson(
                        if (b.playerView.mute) info.pm.videoTrackingParams?.muteTrackingParams
                        else info.pm.videoTrackingParams?.unMuteTrackingParams
                    )
                )
            }

            // Sound toggle for an ad banner video; snippetData may be null, the binding and the
            // widget may not.
            2 -> {
                val snippetData = first as NetworkVideoData?
                val videoBinding = second as VideoPlayerBinding
                val bannerWidget = third as HPAdBannerWidget

                // When snippetData is null the safe-call assignment is skipped; otherwise true
                // becomes false, and false or null becomes true.
                snippetData?.videoConfig?.soundEnabled =
                    !snippetData?.videoConfig?.soundEnabled.run { (this == true && snippetData != null) }

                // The player is muted unless sound is now enabled on non-null data: after true
                // flips to false, mute is true, and with null snippetData mute is always true.
                videoBinding.playerView.mute = (
                    !snippetData?.videoConfig?.soundEnabled.run { (this == true && snippetData != null) }
                )

                if (videoBinding.playerView.mute) videoBinding.iconView.setImageResource(
                    R.drawable.ic_volume_off
                )
                else videoBinding.iconView.setImageResource(R.drawable.ic_volume_on)

                // The inner null check on config always passes, since run only executes once
                // config and adBannerData are non-null.
                val trackingParams = bannerWidget.config?.adBannerData?.run {
                    if (bannerWidget.config != null) videoTrackingParams else null
                }
                // The params chosen match the new mute state; a null or blank JSON string sends no
                // tracking.
                JsonUtils.toJson(
                    if (videoBinding.playerView.mute) trackingParams?.muteTrackingParams
                    else trackingParams?.unMuteTrackingParams
                )?.let {
                    // Empty or whitespace-only JSON is dropped, so AnalyticsTracker only receives
                    // non-blank text.
                    if (it.isNotBlank()) {
                        AnalyticsTracker.trackAction(it)
                    }
                }
            }

            3 -> {
                // Add-to-cart from a listing product card. The card's stepper is updated first,
                // and the view model, when present, then gets a changed config.
                val tag = first as Tag?
                val productCardBinding = second as ProductCardBinding
                val config = third as HPListingProductWidgetConfig

                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // The same parsing as in branch 0: null action data gives a null actionJson, and
                // then quantity and input type are both null.
                val actionJson = GsonHolder.gson!!.fromJson(
                    tag?.cta?.action?.actionData, JsonObject::class.java
                )
                // Quantity is null when the key is missing or the parse throws, and that null is
                // passed on as-is to the stepper state and to requiredQty.
                val quantity = actionJson
                    ?.let { actionData ->
                        try {
                            if (actionData.has("Quantity")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!.fromJson<Int>(
                                    actionData.get("Quantity")?.asString,
                                    object :
                                        TypeToken<Int>() {}.type
                                )
                            } else null
                        } catch (e: java.lang.Exception) {
                            null
                        }
                    }
                // The stepper shows the Active state with the parsed quantity at once, even when
                // config has no view model.
                val resultStateUP = HPStepperView.State2.Active(quantity)
                productCardBinding.stepper.applyState(
                    resultStateUP, SignedInUserCache.signedInUserResponse?.outlet?.ctaText
                )

                // Without a view model nothing else happens: no Loading state and no handleAction
                // call.
                config.viewModel?.let {
                    // The product quantity, Loading status and input type are set on the object
                    // that copy() returns, and that object is what handleAction receives.
                    val newConfig = config.copy() as HPListingProductWidgetConfig
                    newConfig.product?.requiredQty = quantity
                    newConfig.addingToCartStatus = HPStepperView.State2.Loading

                    // The input type is parsed only inside this block, so it is never read when
                    // there is no view model.
                    val inputType = actionJson
                        ?.let { actionData ->
                            try {
                                if (actionData.has("InputType")) {
                                    if (GsonHolder.gson == null) {
                                        GsonHolder.gson = Gson()
                                    }
                                    GsonHolder.gson!!.fromJson<String>(
                                        actionData.get("InputType")?.asString,
                                        object : TypeToken<String>() {}.type
                                    )
                                } else null
                            } catch (e: java.lang.Exception) {
                                null
                            }
                        }
                    newConfig.inputType = inputType
                    // The string "action_filter_add_to_cart_click" is the action key the view
                    // model receives together with the changed config.
                    it.handleAction(newConfig, "action_filter_add_to_cart_click")
                }
            }

            5 -> {
                // Form action button: the listener may be null, and then the action is not
                // forwarded but tracking can still run.
                val interaction = first as GenericFormActionListener?
                val actionItemData = second as ActionItemData
                val buttonData = third as ButtonData

                // The action is forwarded before tracking starts, so the listener's work is not
                // held up by tracking.
                interaction?.onActionClicked(actionItemData)

                // Tracking needs a non-null provider; onDestroy is called on it first, and the
                // tracking data list is sent only when it is non-null.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { providers ->
                    providers.onDestroy()
                    // TapTrackingEvent runs as the coroutine body on GlobalScope with
                    // Dispatchers.Default, so it is not tied to any view's lifecycle and the click
                    // does not wait for it.
                    buttonData.trackingDataList?.let { trackingDataList ->
                        kotlinx.coroutines.GlobalScope.launch(
                            kotlinx.coroutines.Dispatchers.Default,
                            block = TapTrackingEvent(trackingDataList, "tap", null, null)
                        )
                    }
                }
            }

            6 -> {
                // Scratch card button: the button data and the action item may both be null; the
                // fragment may not.
                val fragment = first as ReferralScratchCardFragment
                val buttonData = second as ButtonData?
                val actionItemData = third as ActionItemData?

                fragment.let {
                    // The action is resolved only when the fragment is added and its activity
                    // exists and is neither finishing nor destroyed; otherwise the chain yields
                    // null and apply is skipped.
                    if (it.isAdded) it else null
                }?.let {
                    it.activity?.let { activity ->
                        if (!activity.isFinishing and !activity.isDestroyed) activity
                        else null
                    }
                }?.apply {
                    // The flow type FLOW_TYPE_ACTION_ITEM_RESOLVER is passed together with a null
                    // third argument; actionItemData is passed even when it is null.
                    fragment.resolveActionItem(
                        actionItemData,
                        ClickActionFlowType2.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                        null
                    )
                }

                // This runs whether or not the action was resolved. When a tracking list is
                // present it must not be empty, because get(0) throws on an empty list. A missing
                // id is interpolated by Kotlin into the text "null".
                fragment.lastClickTrackingId =
                    "${buttonData?.trackingDataList?.get(0)?.trackingId.run { if (this != null && buttonData != null) this else null }}"

                // Same tracking rule as branch 5, except that a null buttonData also skips
                // tracking.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { providers ->
                    providers.onDestroy()
                    buttonData?.trackingDataList?.let { trackingDataList ->
                        kotlinx.coroutines.GlobalScope.launch(
                            kotlinx.coroutines.Dispatchers.Default,
                            block = TapTrackingEvent(trackingDataList, "tap", null, null)
                        )
                    }
                }
            }

            // Auto-suggestion CTA tap: records the tap, stops the glow animation and may report
            // that the glow was tapped.
            7 -> {
                val actionItemData = first as ActionItemData?
                val viewHolder = second as AutoSuggestViewHolder
                val autoSuggestionItem = third as AutoSuggestionGenericRenderer.AutoSuggestionItem

                val deeplinkData = actionItemData?.actionData as? DeeplinkActionData

                val genericCard = autoSuggestionItem.data
                if (actionItemData == null) {
                    genericCard.buttonData?.clickAction
                }

                // The current time in milliseconds is stored together with the key "as_page_cta",
                // the same key passed to CtaPageTracker below.
                BasePreferencesManager.putLong(
                    System.currentTimeMillis(),
                    "as_page_cta"
                )

                CtaPageTracker.onCtaClicked("as_page_cta")

                // Any running glow animation is cancelled on tap, whether or not the glow event
                // below is tracked.
                viewHolder.glowAnimator?.let {
                    it.cancel()
                }

                // A start time of 0 means no glow timing is known, so no glow event is sent.
                val glowStartTime = viewHolder.glowStartTime
                // Elapsed time is cut down to whole seconds: a start at 10,000 ms and a tap at
                // 15,500 ms gives 5 s, which meets a threshold of 5, while a tap at 14,900 ms
                // gives 4 s and sends nothing.
                if (glowStartTime != 0L &&
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - glowStartTime) >=
                    CtaPageTracker.glowThreshold
                ) {
                    // The event carries the suggestion's sub text, which may be null, plus the
                    // current glow delay and threshold as strings.
                    CtaPageTracker.trackGlowEvent(
                        "GlowTap",
                        "as_page_cta",
                        genericCard.subText?.text,
                        CtaPageTracker.glowDelay.toString(),
                        CtaPageTracker.glowThreshold.toString()
                    )
                }
            }

            8 -> {
                // Toolbar icon tap: the toolbar's listener receives the clicked icon view and the
                // IconData, in that order.
                val zToolBar = first as RightToggleToolbar
                val isToggleOn = second as IconData
                val view = third as StaticIconView

                zToolBar.iconClickListener.onIconClicked(view, isToggleOn)
            }

            9 -> {
                // Chat bubble dialog: the dialog is dismissed only if it is showing, and then the
                // fragment handles the bubble.
                val dialog = first as Dialog
                val fragment = second as ChatMainWindowFragment
                val chatBubbleData = third as ChatBubbleData2
                // Dismissing first means the bubble action runs after the dialog has closed.
                if (dialog.isShowing) dialog.dismiss()
                fragment.handleChatBubbleAction(chatBubbleData)
            }

            10 -> {
                // Positive button of a popup: the action is forwarded first, and tracking follows
                // only when the button allows click tracking.
                val interaction = first as PopupViewHolder
                val alertData = second as AlertData
                val buttonData = third as ButtonData

                // alertData.positiveAction must not be null; the `!!` throws before any tracking
                // happens.
                interaction.communicator.onPositiveButtonClicked(
                    alertData.positiveAction!!
                )

                if (!buttonData.disableClickTracking()) {
                    // This branch gets its provider from AtomicLibUtils.providers, not from the
                    // shared app state used by the other branches, but the rule is the same: a
                    // non-null provider gets onDestroy before the tracking launch.
                    AtomicLibUtils.providers?.let { providers ->
                        providers.onDestroy()
                        buttonData.trackingDataList?.let { trackingDataList ->
                            kotlinx.coroutines.GlobalScope.launch(
                                kotlinx.coroutines.Dispatchers.Default,
                                block = TapTrackingEvent(trackingDataList, "tap", null, null)
                            )
                        }
                    }
                }
            }

            11 -> {
                // Crystal snippet first button: tracking is started before the interaction is
                // told, which is the reverse of branches 5 and 12.
                val leftData = first as ToggleButtonData
                val interaction = second as CrystalSnippetViewType2
                val snippetData = third as CrystalSnippetDataType2
                // Tracking is skipped when the toggle data turns off click tracking, and also when
                // there is no provider or no tracking list.
                if (!leftData.disableClickTracking()) {
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.let { providers ->
                        providers.onDestroy()
                        leftData.trackingDataList?.let { trackingDataList ->
                            kotlinx.coroutines.GlobalScope.launch(
                                kotlinx.coroutines.Dispatchers.Default,
                                block = TapTrackingEvent(trackingDataList, "tap", null, null)
                            )
                        }
                    }
                }

                // The interaction may be null, and then the click only tracks.
                interaction.interaction?.onFirstButtonClicked(snippetData)
            }

            12 -> {
                // Right button of an image-text snippet: the interaction gets the action and the
                // snippet data, and tracking follows.
                val interaction = first as ImageTextType37Snippet
                val actionItemData = second as ActionItemData
                val snippetData = third as ImageTextSnippetDataType37

                interaction.interaction?.onSnippetType37RightButtonClicked(
                    actionItemData, snippetData
                )
                // A null rightButton passes this check, but its tracking list is then null, so no
                // tracking is launched.
                if (snippetData.rightButton?.disableClickTracking() != true) {
                    com.facebook.internal.security.SharedAppState.uiInitProvider?.let { providers ->
                        providers.onDestroy()
                        snippetData.rightButton?.trackingDataList?.let { trackingData ->
                            kotlinx.coroutines.GlobalScope.launch(
                                kotlinx.coroutines.Dispatchers.Default,
                                block = TapTrackingEvent(trackingData, "tap", null, null)
                            )
                        }
                    }
                }
            }

            13 -> {
                // Order history feedback button: tracking is started first, then the interaction
                // gets the button's click action and the card index.
                val buttonData = first as ButtonFlipData
                val interaction = second as OrderHistorySnippetType2View
                // The card index may be null and is passed on unchanged.
                val cardIndex = third as Int?
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { providers ->
                    providers.onDestroy()
                    // A null button skips tracking, and the interaction then receives a null click
                    // action.
                    buttonData.button
                        ?.let { data ->
                            data.trackingDataList?.let { trackingDataSet ->
                                kotlinx.coroutines.GlobalScope.launch(
                                    kotlinx.coroutines.Dispatchers.Default,
                                    block = TapTrackingEvent(trackingDataSet, "tap", null, null)
                                )
                            }
                        }
                }
                // The callback runs whether or not tracking started.
                interaction.interaction?.onFeedbackButtonClicked(buttonData.button?.clickAction, cardIndex)
            }

            14 -> {
                // Restaurant card right block: the tracking data comes from the card data's right
                // block, while the action is the third value.
                val data = first as V2RestaurantCardDataType4
                val type = second as ZV2RestaurantCardType4
                val clickAction = third as ActionItemData

                // Tracking needs both a non-null provider and a non-null tracking list on the
                // right block.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { providers ->
                    providers.onDestroy()
                    data.rightBlock?.trackingDataList?.let { trackingDataSet ->
                        kotlinx.coroutines.GlobalScope.launch(
                            kotlinx.coroutines.Dispatchers.Default,
                            block = TapTrackingEvent(trackingDataSet, "tap", null, null)
                        )
                    }
                }
                // The interaction may be null, and then the click only tracks.
                type.interaction?.onActionItemClicked(clickAction)
            }

            else -> {
                // All three values may be null; the handler, which takes none of them null, is
                // called with the clicked view only when all are present.
                val interaction = first as PaymentsPopupType1View?
                val data = second as PaymentsPopupType1Data?
                val button = third as ButtonData?
                if (interaction != null && data != null && button != null) {
                    // Any kind that has no branch above, such as 4 or any negative value, ends up
                    // in this branch.
                    PaymentsPopupType1View.handleNegativeClick(interaction, data, button, view)
                }
            }
        }
    }
}
