/*
 * Routes a click to one of many unrelated behaviours chosen by an integer actionType, recasting
 * the three untyped constructor values target, payload and extra to the types that branch expects.
 * Each branch reads or changes those objects, forwards the click to an interaction, listener or
 * view-model callback, and several branches also send tap tracking on a background coroutine. The
 * casts run only when the click happens, so a creator passing objects that do not match its branch
 * gets a ClassCastException at click time, not at construction. Any actionType outside 0 to 16
 * falls through to the payments popup branch.
 */
package com.application.services.partner.ui.viewrenderers

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.get
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.application.services.partner.databinding.ItemRightFilterBinding
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.facebook.internal.security.GsonProvider
import com.google.gson.JsonObject
import com.elsavo.app.databinding.FormInputsBinding
import com.elsavo.app.databinding.MediaPreviewBinding
import com.elsavo.app.databinding.ProductCardBinding
import com.elsavo.app.databinding.VideoPlayerBinding3
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.onboarding.DeliveryTimeAdapter
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsInteractor
import com.elsavo.app.v2.productdetailsv2.HPProductImageV2Fragment
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerView
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.merchantoutlet.DeliveryTimeItemClickListener
import com.elsavo.app.v2.widgets.merchantoutlet.MerchantOutletView
import com.elsavo.app.v2.widgets.merchantoutlet.MerchantOutletWidgetConfig
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.elsavo.network.GsonHolder
import com.elsavo.network.fetch
import com.zomato.android.zcommons.aerobar.AeroBarItem
import com.zomato.android.zcommons.aerobar.AeroBarItemView
import com.zomato.android.zcommons.tabbed.home.base.RightToggleToolbar
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonType
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1View
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetViewType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37Snippet
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2View
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1View

/**
 * Click listener that runs the click handling selected by [actionType] on the given objects.
 */
class ButtonClickListener(val actionType: Int, val target: Any?, val payload: Any?, val extra: Any?) : View.OnClickListener {
    /**
     * The clicked view v is read only by branch 4, which asserts it non-null, and by the final
     * branch, which passes it on.
     */
    override fun onClick(v: View?) {
        // Branches share no state; each one works only on the objects cast from target, payload
        // and extra.
        when (actionType) {
            0 -> {
                // Bare or discarded `as` casts in the branches below serve only as type checks or
                // to smart-cast the val properties for later lines; a wrong type throws at that
                // point.
                val binding = target as ItemRightFilterBinding
                val obj = payload as FilterRadioViewRenderer
                val extra = extra as ViewBindingViewHolder<ListItem>
                // The right-filter checkbox is cleared first, then the change is reported using
                // the holder's bindingAdapterPosition read at click time, so the position matches
                // the adapter's current layout.
                binding.cbRightFilter.setChecked(false)
                obj.filterValueInteraction.onFilterValueChanged(extra.bindingAdapterPosition, extra.item, true)
            }

            1 -> {
                val item = target as Tag?
                val obj = payload as HPProductDetailsInteractor.ProductInfo
                val extra = extra as HPProductDetailsFragment
                // Gson returns null for a null JSON string, so a null tag, cta or actionData
                // leaves the object null and both fetches below yield null instead of throwing.
                val productInfoJsonObject = GsonHolder.gson.fromJson(item?.cta?.action?.actionData, JsonObject::class.java)
                val inputType = productInfoJsonObject?.fetch<String>("InputType")

                val quantity = productInfoJsonObject?.fetch<Int>("Quantity")
                // A missing "Quantity" falls back to 0, so action data without that key produces
                // INCREMENT_CLICK(0).
                val action = HPAddToCartViewV2.Action.INCREMENT_CLICK(quantity ?: 0)
                // requiredQty is taken from the action's count, not from the raw fetched value.
                obj.product?.requiredQty = action.count
                // inputType may be null here when the key is absent.
                extra.viewModel.triggerAction(action, inputType)
            }

            2 -> {
                val binding = target as MediaPreviewBinding
                val videoInfo = payload as HPProductImageV2Fragment.HPProductImageInfo
                val fragment = extra as HPProductImageV2Fragment
                // Mute is flipped by inverting the player's current state, and the icon is then
                // chosen from the new state.
                binding.playerView.run {
                    // For example, an unmuted player becomes muted and shows ic_volume_off.
                    mute = !muted
                    if(muted)
                    {
                        binding.imageView.setImageResource(R.drawable.ic_volume_off)
                    }
                    else
                    {
                        binding.imageView.setImageResource(R.drawable.ic_volume_on)
                    }
                }
                val trackingParams = videoInfo.pm.videoTrackingParams
                // The params are picked after the toggle, so a click that mutes sends
                // muteTrackingParams; with no trackingParams the value is null and that null is
                // serialised and sent.
                val canvas = if(binding.playerView.muted)
                {
                    trackingParams?.muteTrackingParams
                }
                else
                {
                   trackingParams?.unMuteTrackingParams
                }
                fragment.trackVideoEvent(JsonUtils.toJson(canvas))
            }

            3 -> {
                val item = target as Tag?
                val binding = payload as ProductCardBinding
                val config = extra as HPListingProductWidgetConfig
                // Parsed the same way as branch 1, but quantity has no default here, so a missing
                // key passes null into the Active state and into requiredQty.
                val productInfoJsonObject = GsonHolder.gson.fromJson(item?.cta?.action?.actionData, JsonObject::class.java)
                val quantity =
                    productInfoJsonObject?.fetch<Int>("Quantity")
                // The stepper shows the new quantity at once, before the view model handles the
                // add-to-cart.
                binding.stepper.applyState(HPStepperView.State2.Active(quantity), SignedInUserCache.getSignedInUserResponse()?.outlet?.ctaText)

                config.viewModel?.apply {
                    // The quantity, loading status and inputType are set on the result of copy(),
                    // and that copy goes to handleAction in place of the bound config.
                    val mConfig = config.copy() as HPListingProductWidgetConfig
                    mConfig.product?.requiredQty = quantity
                    // Loading marks the add-to-cart as pending in the copy handed to the view
                    // model.
                    mConfig.addingToCartStatus = HPStepperView.State2.Loading
                    mConfig.inputType =
                        productInfoJsonObject?.fetch<String>("InputType")
                    handleAction(mConfig, "action_filter_add_to_cart_click")
                }
            }

            4 -> {
                (target as HPMediaBannerWidgetConfig).let { config ->
                    val binding = payload as VideoPlayerBinding3
                    val view = extra as HPMediaBannerView
                    // Haptic feedback fires before any other work in this branch and requires a
                    // non-null clicked view.
                    ViewUtils2.performHapticClick(v!!)
                    val videoUrl = config.bannerData?.videoUrl
                    // The playback position is read at click time and is null when the player view
                    // or its player is missing; it goes into FullScreenVideoConfig along with the
                    // current mute state.
                    val position = binding.videoPlayer.playerView?.player?.currentPosition
                    config.viewModel?.apply {
                        val videoConfig = HPFullScreenVideoActivity.FullScreenVideoConfig(
                            videoUrl,
                            position,
                            binding.videoPlayer.muted,
                            config.bannerData?.videoTrackingParams
                        )
                        // The full-screen request is made only when a view model is set, but the
                        // tracking below is sent either way.
                        handleAction(videoConfig, "action_media_banner_click")
                    }
                    // The full-screen params are serialised only when present; otherwise null goes
                    // to trackEvent.
                    val trackingParams = config.bannerData?.videoTrackingParams?.fullScreenTrackingParams?.run {
                        JsonUtils.toJson(this)
                    }
                    HPMediaBannerView.trackEvent(trackingParams)
                }
            }

            5 -> {
                val view = target as MerchantOutletView
                val binding = payload as FormInputsBinding
                val config = extra as MerchantOutletWidgetConfig
                // A new popup is built on every click, anchored beneath the first input with the
                // input's current width and a wrap-content height.
                val popupWindow = ListPopupWindow(view.context).apply {
                    dismiss()
                    anchorView = binding.firstInput
                    setDropDownGravity(Gravity.BOTTOM)
                    height = ListPopupWindow.WRAP_CONTENT
                    width = binding.firstInput.width
                    // A null delivery-time list becomes an empty list, so the popup still shows
                    // but has no rows.
                    setAdapter(DeliveryTimeAdapter(view.context, R.layout.spinner_list_item, config.restaurantData?.deliveryTimes ?: ArrayList()))
                    // The item listener receives the binding, the config and this popup.
                    setOnItemClickListener(DeliveryTimeItemClickListener(binding, config, this))
                }
                popupWindow.show()
            }

            6 -> {
                (target as AeroBarItemView).run {
                    // The extra cast only checks the type; its result is not used.
                    extra as AeroBarItem
                    // Nothing happens if no parent interaction is set.
                    parentInteraction?.onItemClicked()
                }
            }

            7 -> {
                target as RightToggleToolbar
                val actionData = payload as ToggleButtonData
                extra as StaticIconView
                // The toggle data and icon view are forwarded with null as the second argument.
                target.zToolBarInteraction.onToggleButtonClicked(actionData, null, extra)
            }

            8 -> {
                target as BaseLocationFragment
                val iconData = payload as IconData
                extra as ActionItemData

                // The click's only effect in this branch is tracking, and it happens only when
                // providers are set; the getTracker() result is discarded.
                GsonProvider.providers?.run {
                    getTracker()
                    iconData.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            // Events are sent with the "tap" type on Dispatchers.Default, off the
                            // main thread.
                            PartnerAtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
            }

            9 -> {
                // target is cast as nullable, but the tracker call below dereferences it with !!,
                // so it must be non-null whenever a tracker is available.
                val searchBarData = target as SearchBarRightContainerData?
                payload as VSearchBar
                extra as SearchBarRightContainerData
                AtomicLibUtils.providers?.getTracker()?.let { tracker ->
                    tracker.trackClick(searchBarData!!.rightImage)
                }
            }

            10 -> {
                // Tracking is sent first, then the action is dispatched, then the holder is told
                // 100 ms later that the click was handled.
                target as ZButtonItemData
                payload as ZButtonViewHolder
                extra as String?
                AtomicLibUtils.providers?.run {
                    getTracker()
                    target.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            PartnerAtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }

                val actionData = target.actionItemData
                actionData?.run {
                    if (payload.listener != null) {
                        // interactionId and title are written into the button's own actionItemData
                        // object before it is passed on, and only when a listener exists.
                        this.interactionId = target.interactionId
                        this.title = extra
                        // The flag is true only when the button type is OPEN_O2_MENU, compared by
                        // identity.
                        payload.listener?.onActionItemClicked(this,
                            target.buttonType === ZButtonType.OPEN_O2_MENU)
                    }
                }

                // The delayed call runs whether or not any listener or action data was present.
                payload.handler.postDelayed({ payload.onButtonClickHandled() }, 100)
            }

            11 -> {
                (target as CrystalSnippetType1View).run {
                    val snippetData = payload as CrystalSnippetDataType1?
                    val buttonData = extra as ButtonData
                    // snippetData must be non-null here; the callback runs before tracking.
                    interaction?.onRightButtonClicked(snippetData!!)
                    // Tracking is skipped when the button disables click tracking.
                    if (!buttonData.disableClickTracking()) {
                        GsonProvider.providers?.run {
                            getTracker()
                            buttonData.trackingDataList?.let { trackingDataList ->
                                GlobalScope.launch(Dispatchers.Default) {
                                    PartnerAtomicTracker.trackEvents(trackingDataList, "tap", null)
                                }
                            }
                        }
                    }
                }
            }

            12 -> {
                target as CrystalSnippetViewType2
                val snippetData = payload as CrystalSnippetDataType2
                extra as ToggleButtonData
                // The middle-button callback runs before tracking, and tracking is skipped when
                // the toggle disables it.
                target.interaction?.onMiddleButtonClicked(snippetData)
                if (!extra.disableClickTracking()) {
                    GsonProvider.providers?.run {
                        getTracker()
                        extra.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                PartnerAtomicTracker.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
            }

            13 -> {
                target as ZCarouselGalleryRvData
                payload as CarouselGalleryView
                extra as ActionItemData

                // The auto-scroll flag is set even when no listener can be reached.
                target.shouldAutoScroll = true
                // When the reference's get() yields null, only the flag above changes.
                val listener = payload.interaction?.get()

                if (listener != null) {
                    listener.onCarouselCloseIconClicked(extra, target)
                }
            }

            14 -> {
                target as ImageTextType37Snippet
                val clickAction = payload as ActionItemData
                // snippetData is cast as nullable but asserted non-null when it is passed to the
                // callback.
                val snippetData = extra as ImageTextSnippetDataType37?
                target.interaction?.onSnippetType37Clicked(clickAction, snippetData!!)
            }

            15 -> {
                target as PillSnippetType2Tag
                payload as PillSnippetType2View
                extra as StaticTextView

                // Tapping an already selected pill does nothing; a null isSelected counts as not
                // selected.
                if (target.isSelected != true) {
                    payload.data?.tags?.forEachIndexed { index, old ->
                        if (old.id == target.id) {
                            old.isSelected = true
                            payload.applyPillStyle(payload.pillsContainer[index], old)
                        } else {
                            old.isSelected = false
                            payload.applyPillStyle(payload.pillsContainer[index], old)
                        }
                    }
                    // Hide Keyboard
                    try {
                        // The keyboard is hidden with the window token of the text view's root,
                        // and any failure is logged, not rethrown.
                        val inputManager: InputMethodManager? = extra.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputManager?.hideSoftInputFromWindow(extra.rootView.windowToken, 0)
                    } catch (e: Exception) {
                        GsonProvider.providers?.logThrowable(e)
                    }

                    // Setup Input Field
                    payload.inputField.getEditText()?.setText("")

                    // A null shouldShowInputField hides the field.
                    if (target.shouldShowInputField == true) {
                        payload.inputField.setVisibility(View.VISIBLE)
                    } else {
                        payload.inputField.setVisibility(View.GONE)
                    }

                    // The selection is recorded and the stored input text cleared before the
                    // listener receives the data.
                    payload.data?.selectedPillId = target.id
                    payload.data?.inputText = ""

                    payload.listener?.onPillSnippetType2Clicked(payload.data,target)
                }
            }

            16->{
                (target as TimerSnippetType2View).run {
                    val actionItemData = payload as ActionItemData
                    extra as ButtonData
                    // The action is forwarded with the view's own index; unlike branches 11 and
                    // 12, tracking here is not gated by disableClickTracking.
                    listener?.onButtonClicked(actionItemData, index)
                    GsonProvider.providers?.run {
                        getTracker()
                        extra.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                PartnerAtomicTracker.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
            }

            else->{
                (target as PaymentsPopupType1View).run {
                    // The payload and button data are cast as nullable, so null values are
                    // accepted and passed on with the clicked view.
                    handlePositiveClick(payload as PaymentsPopupType1Data?,extra as ButtonData?,v)
                }

            }
        }
    }
}
