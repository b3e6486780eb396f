/*
 * Turns one listener type into many unrelated click handlers by switching on an integer case id.
 * Each case casts three untyped context slots to the types it expects, then does its own work:
 * copying a referral code, swapping referral layouts, toggling video mute, forwarding a click to a
 * view's callback, or switching a text row between masked and unmasked states. Many cases also
 * send a "tap" tracking event on a background coroutine. The caller must put objects of the right
 * types in the right slots for the chosen case, because a mismatch only fails as a cast exception
 * when the user taps. Any case id outside 0 to 17 goes to the payment option submit handler.
 */
package com.elsavo.app.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.facebook.internal.security.SharedAppState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.AppModeBinding
import com.elsavo.app.databinding.RadioOptionBinding
import com.elsavo.app.databinding.ReferAndEarnBaseBinding
import com.elsavo.app.databinding.ReferralBinding
import com.elsavo.app.databinding.VideoPlayerBinding2
import com.elsavo.app.databinding.VideoPlayerBinding3
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.ReferralDetails
import com.elsavo.app.v2.beans.VideoTrackingParams
import com.elsavo.app.v2.login.HpReferralActivityV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerView
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hprestsetup.FssaiPopupItemHolder
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.elsavo.network.GsonHolder
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetTouchListener
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetType1View
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.ResViewHolder
import com.zomato.android.zcommons.tabbed.location.BaseLocationFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleItem
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.PopupViewHolder
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetViewType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetViewType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetViewType2
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.data.CartButtonNetworkData
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder

/**
 * Holds the case id and three slots whose meaning is fixed per case inside onClick. Slots cast
 * with a nullable type accept null, while the few non-null casts throw on null at click time.
 */
class ClickActionListener(
    val caseId: Int,
    val contextOne: Any?,
    val contextTwo: Any?,
    val contextThree: Any?
) : View.OnClickListener {

    /**
     * The clicked view v is read only by case 15, which casts it to ZButton, and by the fallback
     * branch, which passes it on; every other case ignores it.
     */
    override fun onClick(v: View?) {
        when (caseId) {
            //case id: 0
            0 -> {
                // Case 0 expects the slots in the order activity, referral details, binding; the
                // !! uses throw if any of them is null.
                val activity = contextOne as HPReferralActivity?
                val referralDetails = contextTwo as ReferralDetails?
                val binding = contextThree as ReferAndEarnBaseBinding?
                val code = referralDetails!!.code
                // The code is uppercased with the device default locale; a null code stays null
                // and is copied as null text.
                val codeUpperCase = code?.uppercase(Locale.getDefault())
                val clipboard =
                    activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip: ClipData = ClipData.newPlainText("label", codeUpperCase)
                // If the clipboard service cast yields null, nothing is copied, but the tick icon
                // and the toast still appear.
                clipboard?.setPrimaryClip(clip)
                val drawable = activity.getDrawable(R.drawable.ic_double_tick)
                // Puts the tick drawable in the end slot of codeText and clears the other three
                // compound drawables.
                binding!!.codeText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
                activity.showToast(HPToastPOJO(activity.resources.getString(R.string.refer_earn_copied_text)))
            }
            //case id: 1
            1 -> {
                // Case 1 expects CTA, binding, activity; the activity cast is non-null, so a null
                // third slot throws even before the action type is checked.
                val cta = contextOne as CTA?
                val binding = contextTwo as ReferralBinding?
                val activity = contextThree as HpReferralActivityV2
                // Only the exact type "ADD_REFERRAL_CODE" swaps the layouts; any other non-null
                // type is redirected, and a null action type does nothing.
                if (cta?.action?.actionType == "ADD_REFERRAL_CODE") {
                    binding!!.existingCodeLayout.visibility = View.GONE
                    binding.addCodeLayout.visibility = View.VISIBLE

                    /* setting media */

                    var imageUrl: String? = null
                    // The action data is turned into a JSON string and parsed back as
                    // PopupModalActionData; a parse exception is printed and yields null, so the
                    // image then counts as absent.
                    val data: PopupModalActionData? =
                        JsonUtils.toJsonString(cta.action?.actionData)?.let {
                            try {
                                GsonHolder.gson.fromJson(it, object : TypeToken<PopupModalActionData>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    data?.imageUrl?.let {
                        imageUrl = it
                    }
                    // bindMedia is called even when imageUrl is still null.
                    binding.secondaryCtaImageHpmv.bindMedia(imageUrl)
                    // Both visibilities come from the same blank check, one negated, so the image
                    // view and the text view always take opposite states.
                    binding.secondaryCtaImageHpmv.visibility =
                        imageUrl.isNullOrBlank().not().toVisibility()
                    binding.secondaryCtaHitv.visibility =
                        imageUrl.isNullOrBlank().toVisibility()

                    /* end media */

                    binding.secondaryCtaImageHpmv.setOnClickListener(
                        ClickDispatcher2(
                            12,
                            binding,
                            activity
                        )
                    )
                } else {
                    if (cta?.action?.actionType != null) {
                        // The request carries the action type, JSON action data, an empty array
                        // and JSON tracking params; it is built only when the action type is
                        // non-null.
                        val redirectionAction = RedirectionController.RedirectionRequest(
                            cta.action?.actionType,
                            JsonUtils.toJsonString(cta.action?.actionData),
                            emptyArray(),
                            JsonUtils.toJsonString(cta.action?.trackingParams)
                        )
                        RedirectionController.handleActivityAction(
                            activity,
                            redirectionAction
                        )
                    }
                }
            }
            //case id: 2
            2 -> {
                // Case 2 expects app mode info, the serviceable fragment, binding.
                val appModeInfo = contextOne as AppModeInfo?
                val serviceFragment = contextTwo as HPServiceableFragment?
                val binding = contextThree as AppModeBinding?
                val data = appModeInfo?.nudgeBannerData
                // The endpoint is called only for an "ENDPOINT" dismiss action, but the header and
                // nudge containers are hidden in every case.
                if (data?.dismissIconAction?.actionType == "ENDPOINT") {
                    // Creates the shared Gson on first use, so the !! on the next line cannot hit
                    // null.
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val endPoint: EndPointData =
                        GsonHolder.gson!!.fromJson(data.dismissIconAction?.actionData, EndPointData::class.java)
                    val finalEndpoint = endPoint
                    // The endpoint is passed with an empty string as the second argument.
                    serviceFragment!!.parentViewModel.callEndPoint(finalEndpoint, "")
                }
                binding!!.headerContainer.visibility = View.GONE
                binding.nudgeContainer.visibility = View.GONE
            }
            //case id: 3
            3 -> {
                // Case 3 expects banner config, video binding, banner view.
                val data = contextOne as HPMediaBannerWidgetConfig?
                val binding = contextTwo as VideoPlayerBinding3?
                val bannerView = contextThree as HPMediaBannerView?
                val bannerData: MediaBannerData? = data?.mediaBannerData
                // A missing banner or mute flag counts as unmuted, so the first tap mutes: false
                // is negated to true, the player mutes and the volume-off icon shows.
                val isVideoMuted: Boolean = bannerData?.isVideoMuted ?: false
                // With no banner data nothing is stored, so mute below is false and the player is
                // unmuted.
                if (bannerData != null) bannerData.isVideoMuted = isVideoMuted.not()
                val mute = bannerData?.isVideoMuted == true
                binding!!.videoPlayer.mute = mute
                // The icon and the tracking both follow the player's own mute value read back
                // after setting it.
                val isMute = binding.videoPlayer.mute
                if (isMute) binding.muteIcon.setImageResource(R.drawable.ic_volume_off)
                else binding.muteIcon.setImageResource(R.drawable.ic_volume_on)
                val videoTrackingParams = bannerData?.videoTrackingParams
                // Mute params are tracked after muting, unmute params after unmuting; null params
                // are still serialized and sent.
                val data1 =
                    if (binding.videoPlayer.mute) videoTrackingParams?.muteTrackingParams
                    else videoTrackingParams?.unMuteTrackingParams
                HPMediaBannerView.trackEvent(JsonUtils.toJsonString(data1))
            }
            //case id: 4
            4 -> {
                // Case 4 reports the selection to the holder's listener only when the radio button
                // is not already checked, so tapping the selected option sends nothing.
                val binding = contextOne as RadioOptionBinding?
                val holder = contextTwo as FssaiPopupItemHolder?
                val data = contextThree as DocumentFssaiData?
                if (!binding!!.radioButton.isChecked) holder?.listener?.onItemAction(
                    holder.absoluteAdapterPosition,
                    "action_fssai_selected_onboarding",
                    data
                )
            }
            //case id: 5
            5 -> {
                // Case 5 flips the full-screen player's mute state, then picks the icon and
                // tracking params from the new state.
                val binding = contextOne as VideoPlayerBinding2?
                val params = contextTwo as VideoTrackingParams?
                val activity = contextThree as HPFullScreenVideoActivity?
                binding!!.player.mute = binding.player.mute.not()
                if (binding.player.mute) binding.coverImage.setImageResource(R.drawable.ic_volume_off)
                else binding.coverImage.setImageResource(R.drawable.ic_volume_on)
                val data =
                    if (binding.player.mute) params?.muteTrackingParams else params?.unMuteTrackingParams
                val trackingData = JsonUtils.toJsonString(data)
                // Skips tracking when the chosen params serialize to null or blank text.
                if (trackingData.isNullOrBlank()) return
                AnalyticsTracker.trackAction(trackingData)
            }
            //case id: 6
            6 -> {
                // Case 6 expects button data, bottom sheet, action item.
                val buttonData = contextOne as ButtonData?
                val bottomSheet = contextTwo as GenericFormBottomSheet?
                val actionItemData = contextThree as ActionItemData?
                val uiProvider = SharedAppState.uiInitProvider
                // Tracking runs only when the shared ui provider is set; its onDestroy is called
                // before the event is launched.
                if (uiProvider != null) {
                    uiProvider.onDestroy()
                    val clicks = buttonData?.trackingDataList
                    clicks?.let {
                        // The event runs in GlobalScope on the Default dispatcher, so it is not
                        // cancelled with any screen; TapTrackingEvent is passed as the coroutine
                        // block.
                        GlobalScope.launch(
                            Dispatchers.Default, block =
                            TapTrackingEvent(
                                it,
                                "tap",
                                null,
                                null
                            )
                        )
                    }
                }
                // The primary action is always handled first, and the secondary actions follow in
                // list order, each with the same true flag.
                bottomSheet?.handleAction(actionItemData, true)
                // Returns when the secondary action list is null or empty.
                if (ListUtils2.isEmpty(buttonData?.secondaryClickActions)) return
                val actionItems = buttonData?.secondaryClickActions
                actionItems?.forEach { actionItemData ->
                    bottomSheet?.handleAction(actionItemData, true)
                }
            }
            //case id: 7
            7 -> {
                // Case 7 expects the game view, a ref holding the current asset view, and its
                // position.
                val type1View = contextOne as GameSnippetType1View?
                val currentAsset = contextTwo as Ref.ObjectRef<View?>?
                val assetPosition = contextThree as AssetPosition?
                val scrollView: HorizontalScrollView? = type1View?.gameScrollView
                // Scrolls so the asset sits two avatar widths from the left edge, for example x
                // 500.4 with avatarWidth 60 gives 500 minus 120 = 380; a null ref or null element
                // throws.
                scrollView?.smoothScrollTo(
                    currentAsset!!.element?.x!!.roundToInt() - GameSnippetType1View.avatarWidth * 2,
                    0
                )
                // A new touch listener replaces any listener already set on the scroll view.
                val onTouchListener = GameSnippetTouchListener()
                scrollView?.setOnTouchListener(onTouchListener)
                // Focus is applied 100 ms later through scrollHandler; if that handler is null,
                // onAssetFocused is never called.
                type1View?.scrollHandler?.postDelayed({
                    type1View.onAssetFocused(assetPosition, currentAsset)
                }, 100)
            }
            //case id: 8
            8 -> {
                // Case 8's third slot is cast as non-null, so a null tracking object throws.
                val holder = contextOne as ResViewHolder?
                val button = contextTwo as AutoSuggestData.MultilineActionButton?
                val data = contextThree as BaseTrackingData

                // Tracking happens only for deeplink actions whose url is non-empty.
                if (button!!.clickAction?.actionData is DeeplinkActionData) {
                    if (ListUtils2.orEmpty((button.clickAction?.actionData as DeeplinkActionData).url)
                            .isNotEmpty()
                    ) {
                        // Each entry takes the value of the first holder entry whose key matches
                        // ignoring case; for example key "Pos" picks up the value stored under
                        // "pos". Entries with a null key or no match keep their value.
                        data.trackingDataList?.forEach {
                            val holderTrackingKey = it.key

                            val holderTrackingValue =
                                holder?.rendererData?.resCard?.trackingData?.trackingDataList?.let {
                                    it.firstOrNull { trackingData ->
                                        holderTrackingKey?.let { it1 ->
                                            trackingData.key.equals(
                                                it1,
                                                true
                                            )
                                        } ?: false
                                    }?.value
                                }
                            if (holderTrackingValue != null) {
                                it.value = holderTrackingValue
                            }
                        }
                        // The result of onDestroy on the providers is used as the tracker; nothing
                        // is tracked when either one is null.
                        val managerProvider = AtomicLibUtils.providers?.onDestroy()
                        if (managerProvider != null) {
                            managerProvider.trackView(data)
                        }
                    }
                }
            }
            //case id: 9
            9 -> {
                // Case 9 only sends tap tracking for the second slot's tracking list, and only
                // when the shared ui provider is set.
                val locationFragment = contextOne as BaseLocationFragment?
                val data = contextTwo as UiTrackingData?
                val buttonData = contextThree as ActionItemData?
                val uiProvider = SharedAppState.uiInitProvider
                if (uiProvider != null) {
                    uiProvider.onDestroy()
                    val trackingDataList = data?.trackingDataList
                    trackingDataList?.let {
                        GlobalScope.launch(
                            Dispatchers.Default, block =
                            TapTrackingEvent(
                                it,
                                "tap",
                                null,
                                null
                            ),
                            start = CoroutineStart.DEFAULT
                        )
                    }
                }
            }
            //case id: 10
            10 -> {
                // Case 10 hands the bubble's image view, chat item and transition name to the
                // view's interaction.
                val view = contextOne as ChatImageBubbleView?
                val chatItem = contextTwo as ChatBubbleItem?
                val transitionName = contextThree as String?
                view?.interaction?.onImageBound(view.chatImage, chatItem, transitionName)
            }
            //case id: 11
            11 -> {
                // Case 11 wraps another listener; the tracking data is produced by calling the
                // supplied function at click time, not when the listener is built.
                val uiTrackingData = contextOne as Function0<UiTrackingData?>?
                val listener = contextTwo as View.OnClickListener?
                val viewOrNull = contextThree as View?
                val data: UiTrackingData? = uiTrackingData?.invoke()
                // Tracking is skipped for null data or when click tracking is disabled.
                if (data != null && !data.disableClickTracking()) {
                    val managerProvider = AtomicLibUtils.providers?.onDestroy()
                    if (managerProvider != null) {
                        managerProvider.trackView(data)
                    }
                }
                // The wrapped listener always runs, and it receives the third slot's view rather
                // than v.
                listener?.onClick(viewOrNull)
            }
            //case id: 12
            12 -> {
                // Case 12 forwards the alert's neutral action before checking the tracking flag,
                // so disabled tracking never blocks the action.
                val holder = contextOne as PopupViewHolder?
                val data = contextTwo as AlertData?
                val buttonData = contextThree as ButtonData?
                holder?.communicator?.onActionClicked(data?.neutralAction)
                if (buttonData?.disableClickTracking() == true) return
                // Unlike the other tracking cases, this one checks AtomicLibUtils.providers rather
                // than the shared ui init provider.
                val uiProvider = AtomicLibUtils.providers
                if (uiProvider != null) {
                    uiProvider.onDestroy()
                    val trackingDataList = buttonData?.trackingDataList
                    trackingDataList?.let {
                        GlobalScope.launch(
                            Dispatchers.Default, block =
                            TapTrackingEvent(
                                it,
                                "tap",
                                null,
                                null
                            ),
                            start = CoroutineStart.DEFAULT
                        )
                    }
                }
            }
            //case id: 13
            13 -> {
                val viewType1 = contextOne as CrystalSnippetViewType1?
                val dataType1 = contextTwo as CrystalSnippetDataType1?
                val buttonData = contextThree as ButtonData?
                val clickListener = viewType1?.clickListener
                // Case 13 notifies the view's click listener first; the tracking below is skipped
                // only when the button disables click tracking.
                clickListener?.onBottomButtonClicked(dataType1)
                if (buttonData?.disableClickTracking() == true) return
                val uiProvider = SharedAppState.uiInitProvider
                if (uiProvider != null) {
                    uiProvider.onDestroy()
                    val trackingDataList = buttonData?.trackingDataList
                    trackingDataList?.let {
                        GlobalScope.launch(
                            Dispatchers.Default, block =
                            TapTrackingEvent(
                                it,
                                "tap",
                                null,
                                null
                            ),
                            start = CoroutineStart.DEFAULT
                        )
                    }
                }
            }
            //case id: 14
            14 -> {
                // Case 14 calls the first-button interaction, then sends tracking unless the
                // toggle button disables it.
                val viewType2 = contextOne as CrystalSnippetViewType2?
                val dataType2 = contextTwo as CrystalSnippetDataType2?
                val buttonData = contextThree as ToggleButtonData?

                viewType2?.interaction?.onFirstButtonClicked(dataType2)
                if (buttonData?.disableClickTracking() == true) return
                val uiProvider = SharedAppState.uiInitProvider
                if (uiProvider != null) {
                    uiProvider.onDestroy()
                    val trackingDataList = buttonData?.trackingDataList
                    trackingDataList?.let {
                        GlobalScope.launch(
                            Dispatchers.Default, block =
                            TapTrackingEvent(
                                it,
                                "tap",
                                null,
                                null
                            ),
                            start = CoroutineStart.DEFAULT
                        )
                    }
                }
            }
            //case id: 15
            15 -> {
                // Case 15 toggles a row between its masked and unmasked state: it sends the
                // leaving state's tracking, shows the other state's title and button, and stores
                // the new state.
                val rightData = contextOne as RightContainerData?
                val type4View = contextTwo as MultilineTextSnippetType4?
                val rightContainer = contextThree as LinearLayout?
                val currentState = rightData?.currentState
                val maskKey = type4View?.maskedKey
                // Case-sensitive match, so "MASKED" does not equal "masked"; two nulls count as
                // equal and take this masked branch.
                if (currentState.equals(maskKey, false)) {
                    val uiProvider = SharedAppState.uiInitProvider
                    if (uiProvider != null) {
                        uiProvider.onDestroy()
                        // Tracking uses the masked state's button, which is the one the user
                        // tapped.
                        val trackingDataList = rightData?.maskedState?.buttonData?.trackingDataList
                        trackingDataList?.let {
                            GlobalScope.launch(
                                Dispatchers.Default, block =
                                TapTrackingEvent(
                                    it,
                                    "tap",
                                    null,
                                    null
                                ),
                                start = CoroutineStart.DEFAULT
                            )
                        }
                    }
                    // The title is replaced only when the container's first child is a ZTextView;
                    // otherwise the text is left as is.
                    val text = rightContainer?.getChildAt(0)
                    if (text is ZTextView) {
                        ViewUtils2.setTextData(
                            text, TextData3.factory.fromTextModel(
                                22, rightData?.unmaskedState?.titleData
                            )
                        )
                    }
                    // If the clicked view is not a ZButton, the button is not updated, but the
                    // stored state still flips.
                    val button = v as? ZButton
                    button?.updateVisibility(
                        rightData?.unmaskedState?.buttonData,
                        R.dimen.dimen_0
                    )
                    // Stores the unmasked key so the next tap takes the else branch.
                    rightData?.currentState = type4View?.unmaskedKey
                } else {
                    val uiProvider = SharedAppState.uiInitProvider
                    if (uiProvider != null) {
                        uiProvider.onDestroy()
                        // Tracking uses the unmasked state's button, the one shown before this
                        // tap.
                        val trackingDataList = rightData?.unmaskedState?.buttonData?.trackingDataList
                        trackingDataList?.let {
                            GlobalScope.launch(
                                Dispatchers.Default, block =
                                TapTrackingEvent(
                                    it,
                                    "tap",
                                    null,
                                    null
                                ),
                                start = CoroutineStart.DEFAULT
                            )
                        }
                    }
                    val text = rightContainer?.getChildAt(0)
                    if (text is ZTextView) {
                        ViewUtils2.setTextData(
                            text, TextData3.factory.fromTextModel(
                                22, rightData?.maskedState?.titleData
                            )
                        )
                    }
                    val button = v as? ZButton
                    button?.updateVisibility(
                        rightData?.maskedState?.buttonData,
                        R.dimen.dimen_0
                    )
                    // Stores the masked key so the next tap reveals the data again.
                    rightData?.currentState = maskKey
                }
            }
            //case id: 16
            16 -> {
                // Case 16 notifies the timer's listener with its source first, then sends tracking
                // without checking any disable flag.
                val timerView = contextOne as TimerSnippetViewType2?
                val btnData = contextTwo as ActionItemData?
                val data = contextThree as UiTrackingData?
                timerView?.listener?.onButtonClicked(btnData, timerView.source)
                val uiProvider = SharedAppState.uiInitProvider
                if (uiProvider != null) {
                    uiProvider.onDestroy()
                    val trackingDataList =
                        data?.trackingDataList
                    trackingDataList?.let {
                        GlobalScope.launch(
                            Dispatchers.Default, block =
                            TapTrackingEvent(
                                it,
                                "tap",
                                null,
                                null
                            ),
                            start = CoroutineStart.DEFAULT
                        )
                    }
                }
            }
            //case id: 17
            17 -> {
                // Case 17 expects the cart button, the checkbox, and the sticky footer item.
                val button = contextOne as GenericCartButton?
                val checkbox = contextTwo as ZCheckBox?
                val item =
                    contextThree as CartButtonNetworkData.StickyFooterDataItem?
                val checkboxData = item?.checkBoxData
                // An enabled checkbox with a click action is toggled. A disabled one reports its
                // click action, which may be null, to the footer listener. An enabled one with no
                // action does nothing.
                if (checkboxData?.clickActionData == null || checkboxData.isDisabled == true) {
                    val checkboxData = item?.checkBoxData
                    if (checkboxData?.isDisabled == true) {
                        button?.actionListener?.onStickyFooterItemClicked(
                            item?.checkBoxData?.clickActionData, null
                        )
                    }
                } else {
                    checkbox?.toggle()
                }
            }
            else -> {
                // The fallback casts the second slot as non-null, so a null payment option throws;
                // the clicked view is passed along.
                ExpandablePaymentOptionViewHolder.onSubmitClicked(
                    contextOne as ExpandablePaymentOptionViewHolder?,
                    contextTwo as ExpandablePaymentOption,
                    contextThree as ExpandablePaymentOptionViewHolder.ClickListener?,
                    v
                )
            }
        }
    }
}
