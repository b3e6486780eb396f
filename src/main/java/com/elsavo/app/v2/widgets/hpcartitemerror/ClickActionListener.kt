/*
 * Handles taps for many unrelated widgets, chat views and UI snippets through one
 * View.OnClickListener that chooses a branch by an integer action id. Each branch casts firstArg
 * and secondArg to the types it expects, so the id and the two arguments must match or the cast
 * throws ClassCastException. Most branches pass the click to a view model, listener or interaction
 * object, usually with a fixed action string. A few change state first: they toggle expansion
 * flags, pick a single rating, or edit a media selection map and refresh adapter rows. Several
 * branches build a TapTrackingEvent inside a GlobalScope coroutine on Dispatchers.Default.
 */
package com.elsavo.app.v2.widgets.hpcartitemerror

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.GstDetailsBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ContactUsV2
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.beans.HomeBannerBody
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.widgets.hpcreditneftdetail.HPCreditNEFTDetailWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditneftdetail.HPCreditNEFTDetailView
import com.elsavo.app.v2.widgets.hpfaqfooter.HPFaqFooterWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductView
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig
import com.elsavo.app.v2.widgets.hprestsetup.GstDetailsHolder
import com.elsavo.app.v2.widgets.hptab.HpTabWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.v2.widgets.ordersuccesshelp.HPOrderSuccessHelpWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zmediakit.photos.photos.model.MediaFlowType
import com.zomato.android.zmediakit.photos.photos.model.VideoItem as VideoMedia
import com.zomato.android.zmediakit.photos.photos.view.PhotoItemView
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaCallback
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.ActionableIcon as ActionableIconData
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.rv.viewholders.HeaderViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.MediaViewHolder as MediaItemViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatInputAttachmentView
import com.zomato.chatsdk.utils.ChatAnimationUtils
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.ToastViewHolder
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.lib.data.action.ButtonFlipData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetView
import com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1.SearchBarSnippetView
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetView
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7View
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetView
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5View
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetView

import java.lang.ref.WeakReference
import java.util.LinkedHashMap

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * actionId selects the branch in onClick, and any id not listed there, such as 22 or a negative
 * value, falls into the else branch. What firstArg and secondArg hold depends only on that branch;
 * either one is null only where the branch casts it to a nullable type.
 */
class ClickActionListener(
    val actionId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : View.OnClickListener {

    // Shared Gson instance, created on first use
    private fun getGson(): Gson {
        // The first call stores a new Gson in the shared holder and later calls reuse it, so every
        // branch parses with whatever instance the holder already has, including one set
        // elsewhere.
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        return GsonHolder.gson!!
    }

    /**
     * view is the view that was tapped. Only branches 13, 16 and 19 use it, for haptics or a scale
     * animation; all other branches act only on the constructor arguments.
     */
    override fun onClick(view: View) {
        // Each branch below handles one id and reads its own pair of argument types.
        when (actionId) {

            // Branch 0: builds an add-to-cart request from the tag's CTA action data. The tag may
            // be null, but the config must not be.
            0 -> {
                val tag = firstArg as Tag?
                val config = secondArg as HPCartItemErrorWidgetConfig
                // If tag, cta, action or actionData is null, Gson gets a null input and returns
                // null, so both optional fields below also become null.
                val actionData = getGson().fromJson(
                    tag?.cta?.action?.actionData,
                    JsonObject::class.java
                )
                // Quantity is read as a string and parsed to Int, so "3" gives 3. A missing key
                // gives null. A value that fails to parse, such as "3.5", or a non-primitive value
                // that makes asString throw, is caught and also gives null.
                val updatedQty = actionData?.let { data ->
                    try {
                        if (data.has("Quantity"))
                            getGson().fromJson<Int?>(
                                data.get("Quantity")?.asString,
                                object : TypeToken<Int?>() {}.type
                            ) else null
                    } catch (e: Exception) {
                        null
                    }
                }
                // When the config has no view model, nothing is parsed into a copy and no tracking
                // is sent.
                config.viewModel?.apply {
                    // The quantity, loading state and input type are set on the deepCopy result
                    // rather than on config, and that copy is what gets tracked.
                    val widgetData = config.deepCopy() as HPCartItemErrorWidgetConfig
                    // A null quantity also overwrites requiredQty with null. If the copy has no
                    // product, this line does nothing.
                    widgetData.product?.requiredQty = updatedQty
                    // The copy is marked as loading before it is sent.
                    widgetData.addingToCartStatus = HPStepperView.State2.Loading

                    // InputType is parsed the same way as Quantity: a missing key or a parse
                    // failure gives null.
                    val inputType = actionData?.let { data ->
                        try {
                            if (data.has("InputType"))
                                getGson().fromJson<String?>(
                                    data.get("InputType")?.asString,
                                    object : TypeToken<String?>() {}.type
                                ) else null
                        } catch (e: Exception) {
                            null
                        }
                    }

                    widgetData.inputType = inputType
                    // The copy is passed to trackAction with the add-to-cart action string after
                    // all its fields are set.
                    trackAction(
                        widgetData,
                        "action_add_item_to_cart"
                    )
                }


            }

            // Branch 1: copies the detail value to the clipboard.
            1 -> {
                val data = firstArg as HPCreditNEFTDetailWidgetConfig
                val self = secondArg as HPCreditNEFTDetailView
                // The copy happens only when iconUrl is non-null and has a non-whitespace
                // character. A value such as "  " returns early, and nothing is tracked.
                if (data.iconUrl == null || data.iconUrl!!.isBlank()) {
                    return
                }
                val clipboard =
                    self.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip holds data.value under the label "data". The icon URL itself is not
                // copied.
                val clip: ClipData =
                    ClipData.newPlainText("data", (data.value))
                clipboard.setPrimaryClip(clip)
                // The tracking call runs only after the clip has been set.
                data.viewModel?.trackAction("Copied to clipboard", "action_copy_click")
            }

            // Branch 2: a FAQ footer item with a null title sends no tracking.
            2 -> {
                val it = firstArg as ContactUsV2
                val config = secondArg as HPFaqFooterWidgetConfig
                it.title?.let { title ->
                    config.viewModel?.trackAction(title, "action_faq_footer_item_click")
                }
            }

            // Branch 3: the CTA may be null and is passed to trackAction unchanged.
            3 -> {
                val data = firstArg as HpImageUploadWidgetConfig
                val it = secondArg as CTA?

                data.viewModel?.trackAction(it, "image_full_screen_click")
            }

            // Branch 4: toggles the product's attribute section and rebinds it.
            4 -> {
                val data = firstArg as ProductV2
                val self = secondArg as HPListingProductView

                // A null productAttribute leaves nothing to flip, and a null isExpanded stays
                // null. bindAttributes still runs in both cases.
                data.productAttribute?.isExpanded =
                    data.productAttribute?.isExpanded?.not()
                self.bindAttributes(data, true)
            }

            // Branch 5: only "NOTIFY_OOS" and "ENDPOINT" trigger tracking. Any other string, or
            // null, does nothing.
            5 -> {
                val it = firstArg as String?
                val wData = secondArg as HPListingProductWidgetConfig
                when (it) {
                    "NOTIFY_OOS" -> {
                        wData.viewModel?.trackAction(wData, "ACTION_OUT_OF_STOCK_NOTIFY_CLICK")
                    }

                    "ENDPOINT" -> {
                        wData.viewModel?.trackAction(wData, "ACTION_NUDGE_ENDPOINT_CLICK")
                    }
                }

            }

            // Branch 6: tracks the offer's CTA through the offer widget's view model.
            6 -> {
                val config = firstArg as HpOfferWidgetConfig
                val offerData = secondArg as HomeBannerBody
                config.viewModel?.trackAction(offerData.cta, "action_on_offer_click")

            }

            // Branch 7: passes the holder's absolute adapter position and the GST input text as it
            // stands at the moment of the tap.
            7 -> {
                val data = firstArg as GstDetailsHolder
                val views = secondArg as GstDetailsBinding
                data.listener?.onItemClick(
                    data.absoluteAdapterPosition,
                    "action_verify_gst_onboarding",
                    views.gstInput.text.toString()
                )
            }

            // Branch 8: the tab data may be null and is tracked as given.
            8 -> {
                val config = firstArg as HpTabWidgetConfig
                val tabData = secondArg as Dish?
                config.viewModel?.trackAction(tabData, "action_tab_click")
            }

            // Branch 9: "!= true" treats a null product or a null isDisabled as enabled. Only an
            // explicit true blocks the tracking.
            9 -> {
                val data = firstArg as HpTextImageType2WidgetConfig
                val it = secondArg as CTA?

                if (data.product?.isDisabled != true)
                    data.viewModel?.trackAction(it, "RIGHT_CTA_CLICK_1")


            }

            // Branch 10: uses the same disabled rule as branch 9. A null data argument sends a
            // null imageAction.
            10 -> {
                val data = firstArg as HpTextImageType2WidgetConfig
                val it = secondArg as HPWidgetTextImageType2Data?

                if (data.product?.isDisabled != true)
                    data.viewModel?.trackAction(it?.imageAction, "BODY_CLICK")
            }

            // Branch 11: an order help CTA with a null title sends no tracking.
            11 -> {
                val cta = firstArg as ContactUsV2
                val config = secondArg as HPOrderSuccessHelpWidgetConfig
                cta.title?.let {
                    config.viewModel?.trackAction(it, "action_cta_click")
                }
            }

            // Branch 12: when the fragment's utils is null, the button's click action is dropped.
            12 -> {
                val self = firstArg as GenericListingFragment
                val it = secondArg as ButtonData

                self.utils?.onActionItemClicked(it.clickAction)
            }

            // Branch 13: a story's right icon. FLAG_IGNORE_GLOBAL_SETTING makes the haptic
            // feedback play even when the system haptic setting is off.
            13 -> {
                val self = firstArg as ZStoryFragmentType4
                val data = secondArg as ZStoryType4Data

                view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )

                // Tap tracking
                SharedAppState.uiInitProvider?.let { provider ->

                    provider.tracker

                    // The tracking data comes from the fragment's own storyData toggle button
                    // container, not from the data argument. A null at any step skips tracking.
                    val trackingData =
                        self.storyData?.let { storyData ->
                            storyData.rightIconsContainer?.let { rightIcons ->
                                rightIcons.toggleButtonContainer
                            }
                        }?.let { container ->
                            container.trackingDataList
                        }

                    if (trackingData != null) {
                        // Tracking runs in a GlobalScope coroutine, so it is not tied to the
                        // fragment's lifecycle.
                        GlobalScope.launch(Dispatchers.Default) {
                            TapTrackingEvent(trackingData, "tap", null)
                        }
                    }
                }

                // Tracking above has already been queued before this check. Only the click
                // handling stops when the fragment is not added.
                val fragment = self.takeIf { it.isAdded } ?: return

                // The click is handled only while the activity exists and is neither finishing nor
                // destroyed.
                fragment.activity?.takeIf { a ->
                    !a.isFinishing && !a.isDestroyed
                }?.let { activity ->

                    SharedAppState.uiInitProvider?.let { provider ->
                        data.rightIconsContainer?.toggleButtonContainer
                        // handleRightIconClick receives only the activity. It is called only when
                        // a uiInitProvider is set.
                        provider.handleRightIconClick(activity)
                    }
                }
            }

            // Branch 14: toggles one media item in the picker and refreshes the affected rows and
            // the selection count.
            14 -> {
                val it = firstArg as PhotoItemViewModel.PhotoSelectionCallback?
                val self = secondArg as PhotoItemView
                // A null selection callback ignores the tap.
                if (it == null) return

                val item = self.item

                // Keep a direct reference to the view model behind the callback
                val viewModel = (it as SelectMediaCallback).viewModel

                // The flow type decides between single selection (EDIT_PROFILE) and limited
                // multi-selection.
                val flowType = viewModel.getSource()
                val mediaSelector = viewModel.mediaSelector

                // toList copies the previously selected items into a new list before the map
                // changes. This lets rows that lose their selection be redrawn afterwards.
                val lastSelected = mediaSelector.selectedMediaMap?.values?.toList()

                // Deselecting removes the entry by imageUri and clears isSelected on the removed
                // object. If no entry has that key, no flag changes.
                if (item.isSelected) {
                    val key = item.imageUri
                    mediaSelector.selectedMediaMap?.remove(key)?.isSelected = false
                } else {
                    // In EDIT_PROFILE the map is created if it is missing; otherwise
                    // mediaSelector.clear() runs. Then this item is added without any count or
                    // duration check.
                    if (flowType == MediaFlowType.EDIT_PROFILE) {
                        if (mediaSelector.selectedMediaMap == null) {
                            mediaSelector.selectedMediaMap = LinkedHashMap()
                        } else {
                            mediaSelector.clear()
                        }
                        item.isSelected = true
                        mediaSelector.selectedMediaMap?.put(item.imageUri, item)
                    } else {
                        val args = viewModel.arguments
                        // The bounds fall back to 30 and 1 seconds when the arguments lack these
                        // keys.
                        val maxDurationSeconds = args.getInt(
                            "max_video_seconds_allowed",
                            30
                        )
                        val minDurationSeconds = args.getInt(
                            "min_video_seconds_allowed",
                            1
                        )
                        val context = viewModel.context
                        val maxSelectLimit = viewModel.maxSelectLimit
                        // The result is true when the selection is already full (the size check
                        // below still refuses the item), the video's duration verdict for a video,
                        // and true for anything else. Each failed check shows a toast.
                        val isInDurationLimit = run {
                            val limitExceeded =
                                (mediaSelector.selectedMediaMap?.size
                                    ?: 0) >= maxSelectLimit
                            if (limitExceeded) {
                                Toast.makeText(
                                    context,
                                    AtomicLibUtils.getStringWithArg(
                                        R.string.limit_exceeded,
                                        maxSelectLimit
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                                true
                            } else if (item is VideoMedia) {
                                // Milliseconds are rounded up to whole seconds. For example, 30001
                                // ms gives 31 and is over a 30 s limit, 30000 ms gives 30 and
                                // passes, and 500 ms gives 1 and meets a 1 s minimum.
                                val videoDurationSeconds = ceil(item.duration / 1000.0).toInt()

                                if (videoDurationSeconds > maxDurationSeconds) {
                                    Toast.makeText(
                                        context,
                                        AtomicLibUtils.getStringWithArg(
                                            R.string.max_video_duration,
                                            maxDurationSeconds
                                        ),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else if (videoDurationSeconds < minDurationSeconds) {
                                    Toast.makeText(
                                        context,
                                        AtomicLibUtils.getStringWithArg(
                                            R.string.min_video_duration,
                                            minDurationSeconds
                                        ),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                                // Both bounds are inclusive, so a video exactly at either limit is
                                // accepted.
                                videoDurationSeconds <= maxDurationSeconds && videoDurationSeconds >= minDurationSeconds
                            } else {
                                true
                            }
                        }

                        // An item is added only below the limit. With maxSelectLimit 5 and 5 items
                        // already selected, the tap adds nothing.
                        if ((mediaSelector.selectedMediaMap?.size
                                ?: 0) < maxSelectLimit && isInDurationLimit
                        ) {
                            if (mediaSelector.selectedMediaMap == null) {
                                mediaSelector.selectedMediaMap = LinkedHashMap()
                            }
                            item.isSelected = true
                            mediaSelector.selectedMediaMap?.put(item.imageUri, item)
                        }
                    }
                }

                // A null map counts as 0 selected items.
                val newCount = mediaSelector.selectedMediaMap?.size ?: 0
                viewModel.selectedCount.value = newCount

                // notify this item
                val position = viewModel.adapter.items.indexOf(item)
                // indexOf returns -1 for an item not in the adapter, and the range check skips it.
                if (position in 0 until viewModel.adapter.itemCount) {
                    viewModel.adapter.notifyItemChanged(position)
                }

                // Rows from the earlier snapshot are also refreshed, so items cleared in
                // EDIT_PROFILE redraw as unselected.
                lastSelected?.let { itemList ->
                    for (media in itemList) {
                        val lastPosition = viewModel.adapter.items.indexOf(media)
                        if (lastPosition in 0 until viewModel.adapter.itemCount) {
                            viewModel.adapter.notifyItemChanged(lastPosition)
                        }
                    }
                }

                // The submit button is updated last, after the count and the rows.
                viewModel.updateSubmitButton()
            }


            // Branch 15: the listener gets the button's click action before the sheet is
            // dismissed.
            15 -> {
                val self = firstArg as ActionInputBottomSheetFragmentType1
                val it = secondArg as ButtonData
                self.listener?.onResult(it.clickAction)
                self.dismiss()
            }

            // Branch 16: the container view is passed inside a WeakReference, and haptic feedback
            // follows the interaction call.
            16 -> {
                val self = firstArg as HeaderViewHolder
                val data = secondArg as ActionableIconData
                self.interaction?.onItemClicked(data.icon, WeakReference(self.containerView))

                view.performHaptic()
            }

            // Branch 17: forwards the local media item to the view holder's interaction. A null
            // interaction drops it.
            17 -> {
                val self = firstArg as MediaItemViewHolder
                val data = secondArg as LocalMediaItemData
                self.interaction?.onLocalMediaClicked(data)
            }

            // Branch 18: an attachment icon with no iconType is ignored.
            18 -> {
                val data = firstArg as AttachmentIconData
                val self = secondArg as ChatInputAttachmentView
                data.iconType?.let { type ->
                    self.interaction?.onIconClicked(type, data.mediaIconsConfig)
                }
            }

            // Branch 19: when ratingEnabled is false, the tap has no animation, haptic or
            // selection change.
            19 -> {
                val self = firstArg as FeedbackRateView
                val data = secondArg as FeedbackRatingViewData
                if (self.ratingEnabled) {
                    ChatAnimationUtils.getInstance().animateScale(view, 0.7f, 0.2f, 0.1f)
                    view.performHaptic()

                    // If already selected, do nothing
                    if (!data.selected) {

                        // All items are cleared before the tapped one is set, so at most one
                        // rating stays selected.
                        self.ratingItems?.forEach { item ->
                            item.selected = false
                        }

                        // This line runs only when selected was false, so it always sets it to
                        // true.
                        data.selected = !data.selected
                    }

                    // The interaction is told about the rating even when the tapped item was
                    // already selected.
                    self.interaction?.onRatingSelected(data)

                    // Update UI directly
                    self.ratingItems?.forEachIndexed { index, item ->
                        (self.getChildAt(index) as? ImageView)?.let { imageView ->
                            imageView.setImage(
                                if (item.selected)
                                    item.selectedData
                                else
                                    item.unSelectedData
                            )
                        }
                    }
                }
            }

            // Branch 20: the stored listener receives the search bar's editText as its view, not
            // the view that was tapped.
            20 -> {
                val it = firstArg as View.OnClickListener?
                val self = secondArg as VSearchBar
                it?.onClick(self.editText)
            }

            // Branch 21: the toast's action item goes to the view holder's listener.
            21 -> {
                val self = firstArg as ToastViewHolder
                val it = secondArg as ActionItemData
                self.listener?.handleButtonClickInteraction(it)
            }

            // Branch 23: the tooltip's current data is passed to the click listener if one is set.
            23 -> {
                val self = firstArg as TooltipSnippetView.TooltipSnippetClickListener?
                val model = secondArg as TooltipSnippetView
                self?.onTooltipSnippetType1Clicked(model.data)
            }

            // Branch 24: the click action may be null when the snippet has no data.
            24 -> {
                val it = firstArg as SearchBarSnippetView.OnTappedListener?
                val self = secondArg as SearchBarSnippetView
                it?.onSearchBarSnippetType1Tapped(self.data?.clickAction)
            }

            // Branch 25: toggles the top container's expanded state.
            25 -> {
                val data = firstArg as AccordionSnippetDataType11.TopContainerExpandedData
                val self = secondArg as AccordionSnippetView
                // A null isExpanded becomes true, so the first tap expands the section.
                data.isExpanded = data.isExpanded?.not() ?: true
                // Expanding is left to expandSection. Collapsing hides both separators and rotates
                // the icon back here.
                if (data.isExpanded == true) {
                    self.expandSection()
                } else {
                    self.topContainerSeparator.visibility = View.GONE
                    self.bottomContainerSeparator.visibility = View.GONE
                    self.rotateExpandIcon(false)
                }
            }

            // Branch 26: toggles the accordion and then updates its views.
            26 -> {
                val self = firstArg as AccordionSnippetType7View
                val data = secondArg as IconData

                // With null snippetData nothing is toggled, and applyExpansion below receives
                // false.
                self.snippetData?.let {
                    it.expanded = !it.expanded
                }

                // The tap is tracked unless the icon data disables click tracking or has no
                // tracking list.
                if (!data.disableClickTracking()) {
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.tracker
                        data.trackingDataList?.let {
                            GlobalScope.launch(Dispatchers.Default) {
                                TapTrackingEvent(it, "tap", null)
                            }
                        }
                    }
                }

                // Handle Tap Interaction
                self.interaction?.handleAccordionSnippetType7Tap(self.snippetData)
                // These three view updates run after the interaction has been notified, using the
                // already toggled expanded value.
                self.rotateRightIcon()
                self.applyExpansion(self.snippetData?.expanded ?: false)
                self.updateViews(true)
            }

            // Branch 27: a button without a click action sends neither the callback nor the
            // tracking event.
            27 -> {
                val data = firstArg as ButtonFlipData
                val self = secondArg as AddRatingSnippetView

                data.buttonData?.clickAction?.let { action ->
                    self.listener?.onAddRatingSnippetType2BottomButtonClicked(action)

                    // The tracker receives the whole buttonData, after the listener has been
                    // called.
                    AtomicLibUtils.logger?.tracker?.trackEvent(data.buttonData)
                }
            }

            // Branch 28: the bottom button's click action may be null and is forwarded as given.
            28 -> {
                val self = firstArg as CheckBoxSnippetType5View
                val bottomItem = secondArg as CheckBoxSnippetType5Data.BottomContainerItemData

                self.interaction?.onBottomContainerButtonClicked(bottomItem.bottomButton?.clickAction)

            }

            else -> {
                // The else branch handles every id without a branch above and expects a crystal
                // snippet view and its data.
                val it = firstArg as CrystalSnippetView
                val model = secondArg as CrystalSnippetDataType1

                // The interaction is called first. The tap is then tracked unless the model
                // disables click tracking.
                it.interaction?.onCrystalSnippet1Clicked(model)

                if (!model.disableClickTracking()) {
                    SharedAppState.uiInitProvider?.let { provider ->
                        provider.tracker
                        model.trackingDataList?.let {
                            GlobalScope.launch(Dispatchers.Default) {
                                TapTrackingEvent(it, "tap", null)
                            }
                        }
                    }
                }


            }

        }
    }
}
