/*
 * Routes every click on a view to one of many behaviours, chosen by an integer id and run against
 * one stored target object. Each branch casts the target to a specific fragment, activity, view,
 * view holder or helper and then calls into it. The id and the target's runtime type must match,
 * because a mismatched `as` cast throws ClassCastException. Ids 0 to 28 have their own branches,
 * and any other id falls to the last branch, which expects a ChatImageBubbleView. No state is kept
 * beyond the two constructor values, so each listener instance stands for one fixed action.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersViewModel
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewView
import com.zomato.android.zmediakit.video.helper.viewhelper.MuteToggleHelper
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.ResolveDialogListener
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.AddAttachmentDismissAction
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromActivity
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromFragment
import com.zomato.chatsdk.chatuikit.helpers.rotate
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.ChatButtonView
import com.zomato.chatsdk.chatuikit.molecules.ChatGenericAttachmentView
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BannerCollapseCallback
import com.zomato.chatsdk.chatuikit.snippets.BannerExpandCallback
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.commons.helpers.ActivityUtils
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.finishSafely
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.ViewUtils2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2ViewRenderer

/**
 * Holds the object the click acts on and the id that picks the branch. Both are fixed at
 * construction, so the same target and id are used on every click.
 */
class ClickActionHandler(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * The clicked view passed in is never read; all work is driven by target and actionId.
     */
    override fun onClick(view: View?) {

        // Each branch below reads or mutates only the object it cast from target, and none of them
        // uses the return value of when.
        when (actionId) {
            0 -> {
                val fragment = target as FiltersBottomSheet
                fragment.dismiss()
            }
            // Submit flow for a generic form. It hides the keyboard and tracks the view, then
            // either focuses the first invalid field or runs the bottom button's click action, but
            // never both.
            1 -> {
                val activity = target as BaseGenericFormActivity
                // The Kotlin `and` evaluates both sides without short-circuiting. Either way, the
                // block below runs only while the activity is neither finishing nor destroyed, and
                // otherwise the click does nothing.
                if (!activity.isFinishing and !activity.isDestroyed) {
                    activity
                } else {
                    null
                }
                    ?.let {
                        ActivityUtils.hideKeyboard(it)
                        // When providers are present, their onDestroy is called before tracking.
                        // The view is tracked with the view model's tracking data only in that
                        // case, and with no providers nothing is tracked.
                        val provider = AtomicLibUtils.providers
                        val tracker = if (provider != null) {
                            provider.onDestroy()
                            PartnerAtomicTracker
                        } else {
                            null
                        }
                        if (tracker != null) {
                            tracker.trackView(activity.viewModel.trackingData())
                        }
                        // Finds the index of the first FormFieldDataType2 item whose isValid is
                        // exactly false. The item count is read once, then each index is looked up
                        // through ListUtils2.getOrNull. With a null adapter or item list, or no
                        // invalid field, the result is -1. For example, items [valid field,
                        // header, invalid field] give 2.
                        val adapterPosition = activity.adapter?.items?.size?.let { size ->
                            (0 until size).firstOrNull { index ->
                                val itemData = activity.adapter?.items?.let { items ->
                                    ListUtils2.getOrNull(index, items)
                                }
                                when {
                                    // A field whose isValid is null or true counts as valid here,
                                    // and so does any item that is not a FormFieldDataType2.
                                    itemData is FormFieldDataType2 && itemData.isValid == false -> true
                                    else -> false
                                }
                            }
                        } ?: -1
                        // An invalid field gets a FocusEvent(true) payload so that only that row
                        // rebinds. The return then stops the form action, so a form with an
                        // invalid field is never submitted by this click.
                        if (adapterPosition != -1) {
                            activity.adapter?.notifyItemChanged(
                                adapterPosition,
                                FormFieldType2ViewRenderer.FormFieldEvent.FocusEvent(true)
                            )
                            return
                        }
                        // The bottom button comes from the latest response LiveData value. If the
                        // response, its inner response, the button or its click action is null,
                        // nothing further happens.
                        val bottomButton =
                            (activity.viewModel.responseLiveData.value as GenericFormResponse?)?.response?.bottomButton
                        val resolvedData = when {
                            bottomButton != null -> bottomButton.getButton()?.clickAction
                            else -> null
                        }
                        if (resolvedData != null) activity.handleAction(resolvedData)
                    }
            }
            2 -> {
                val fragment = target as GenericSnippetDialogFragment
                fragment.handleBottomButtonClick()
            }
            // The host activity is null once the fragment is detached, and in that case the back
            // press is skipped.
            3 -> {
                val activity = (target as ReferralScratchCardFragment).activity
                if (activity != null) activity.onBackPressed()
            }
            4 -> {
                // The transition override is applied right after finishing, so the closing screen
                // uses these fade animations.
                val activity = target as DetailedScratchCardActivityV2
                activity.finishSafely()
                activity.overridePendingTransition(
                    R.anim.fade_in_slow, R.anim.fade_out_fast
                )
            }
            // Id 5 only checks that the target is a RecommendedSearchViewHolder and does nothing
            // else.
            5 -> {
                // No action on click
                target as RecommendedSearchViewHolder
            }
            // Clears filters through the view model when it is present. It then empties the
            // selected and applied id sets and the filter values, and runs and tracks the
            // secondary button action.
            6 -> {
                val fragment = target as V2FiltersBottomSheetFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val initModel = viewModel.initModel.value
                    val appliedIds = viewModel.appliedIdsLiveData
                    val selectedIds = viewModel.selectedIdsLiveData
                    val filterUtils = viewModel.filterUtils

                    // Check if all filters should be reset
                    val shouldResetAll = initModel?.shouldResetAllFilters == true

                    // The reset-all path is taken only when shouldResetAllFilters is exactly true.
                    // A missing initModel or a null flag takes the selected-only path.
                    if (shouldResetAll) {
                        // Reset ALL filters
                        filterUtils?.onFiltersChanged()
                    } else {
                        // Reset only SELECTED filters
                        // Deduplicate selected and applied IDs before looking up their FilterItems
                        val selectedIdsSnapshot = LinkedHashSet(selectedIds.value).apply {
                            // The union keeps insertion order, with selected ids first and then
                            // applied ids not seen yet. For example, selected {a, b} and applied
                            // {b, c} give [a, b, c].
                            addAll(LinkedHashSet(appliedIds.value))
                        }
                        val selectedFilters = mutableListOf<FilterObject.FilterItem>()
                        // Each key is mapped to an item id through keyToId and then to a
                        // FilterItem through itemsById. A key missing from either map is skipped.
                        selectedIdsSnapshot.forEach { key ->
                            val filterItemId = viewModel.keyToId.value?.get(key)
                            val filterItem = filterItemId?.let {
                                viewModel.itemsById.value?.get(it)
                            }
                            if (filterItem != null) {
                                selectedFilters.add(filterItem)
                            }
                        }
                        // Notify that filters are cleared
                        filterUtils?.onFiltersChanged()
                    }

                    // Clear LiveData collections if not null
                    (selectedIds.value as LinkedHashSet<*>?)?.clear()
                    (appliedIds.value as LinkedHashSet<*>?)?.clear()

                    // Also clear the filterValues map
                    viewModel.filterValues.value?.clear()

                    // Handle secondary action button click
                    viewModel.handleButtonClick(viewModel.initModel.value?.secondaryActionButtonData)

                    // Track the button tap
                    val value = viewModel.initModel.value?.secondaryActionButtonData
                    // By this point the selected set, the applied set and filterValues have been
                    // emptied in place, so the button handler and the tracking both run against
                    // cleared state. The tracked data is the same secondaryActionButtonData that
                    // was just handled, read again from initModel.
                    viewModel.trackButtonClick(value)
                }

            }
            7 -> {
                val activity = target as WebViewActivity
                activity.onBackPressed()
            }
            // Closes the whole hosting activity, not just the stories fragment. It does nothing if
            // the fragment is detached.
            8 -> {
                val fragment = target as ZStoriesParentFragment
                val activity = fragment.activity
                if (activity != null) activity.finish()
            }
            // Sets the timer flag to paused and cancels the progress animator if one exists.
            9 -> {
                val fragment = target as ZStoryFragmentType1
                fragment.isTimerPaused = true
                fragment.isTouchDisabled = false
                fragment.progressAnimator?.cancel()
            }
            // When the story is already paused, only a resume event is tracked and no flags
            // change. Otherwise the touch flag is set, the timer flag is cleared and the animator
            // is cancelled.
            10 -> {
                val fragment = target as ZStoryFragmentType2
                if (fragment.isPaused) {
                    val tracking = fragment.trackingCommunicator
                    val data = fragment.trackingData
                    if (tracking != null) tracking.trackResume(data)
                } else {
                    fragment.isTouchDisabled = true
                    fragment.isTimerPaused = false
                    fragment.animator?.cancel()
                }
            }
            // postValue delivers VIDEO to observers asynchronously on the main thread. When
            // viewModal is null the click is ignored.
            11 -> {
                val activity = target as CameraActivity
                val viewModal = activity.viewModal
                if (viewModal != null)
                viewModal.cameraStateLiveData.postValue(CameraMode.VIDEO)
            }
            // A click is forwarded to the interaction only when the preview holds an item.
            12 -> {
                val view = target as CameraPreviewView
                view.item?.let { view.interaction.onItemClick(it) }
            }
            // A volume of exactly 0.0f counts as muted and is raised to 100.0f. Any other value
            // mutes, so 0.5f becomes 0.0f. Nothing happens when there is no player.
            13 -> {
                val helper = target as MuteToggleHelper
                helper.viewModel.let { viewModel ->
                    viewModel.player?.let { player ->
                        val currentVolume = player.volume
                        if (currentVolume == 0.0f) {
                            // Currently muted, enable audio
                            player.volume = 100.0f
                        } else {
                            // Currently audible, disable audio
                            player.volume = 0.0f
                        }
                    }
                }
            }
            // Tracks the restart tap, then shows a dialog built from errorAlertData with
            // ResolveDialogListener. Every field is null when errorAlertData is null, and the
            // dialog is blocking only when isBlocking is true.
            14 -> {
                val activity = target as CallbackActivity
                ChatEventTracker.trackEventWithDetails("CALLBACK_RESTART_CTA_CLICKED")
                val builder = ChatSDKDialogFragment.DialogBuilder(activity)
                val data = activity.errorAlertData
                val chatSDKDialogViewData = ChatSDKDialogViewData(
                    data?.image,
                    data?.title,
                    null,
                    data?.positiveAction,
                    if (data != null) data.neutralAction else null,
                    false || (data?.isBlocking ?: false)
                )
                builder.viewData = chatSDKDialogViewData
                builder.listener = ResolveDialogListener(activity)
                builder.show()
            }
            // The back press runs first, then the keyboard is hidden and the event is tracked.
            15 -> {
                val activity = target as ChatSdkShareLocationActivity
                activity.onBackPressed()
                activity.hideKeyboardFromActivity(activity)
                ChatEventTracker.trackEventWithDetails("LOCATION_ON_BACK_PRESSED")
            }
            16 -> {
                val activity = target as ExpandedImageActivity
                ExpandedImageActivity.onCloseClicked(activity)
            }
            17 -> {
                val activity = target as FeedbackActivity
                activity.onBackPressed()
            }
            // The listener receives fragment.data with editableText set to the trimmed input. This
            // mutates that data object in place, and if data is null the listener gets null. The
            // keyboard is hidden only while the activity is alive, and the sheet is dismissed
            // whether or not a listener exists.
            18 -> {
                val fragment = target as TextInputBottomSheetChatSDKFragment
                val listener = fragment.listener
                if (listener != null) {
                    val data = fragment.data?.apply {
                        editableText = fragment.editText?.text?.toString()?.trim()
                    }
                    listener.onTextInputSubmitted(data)
                }
                val activity = fragment.activity
                if (activity != null) {
                    val activity2 =
                        if (!activity.isFinishing and !activity.isDestroyed) activity else null
                    if (activity2 != null) activity2.hideKeyboard(fragment.requireView())
                }
                fragment.dismiss()
            }
            // Dismissal goes through the circular reveal animation, and AddAttachmentDismissAction
            // is handed the fragment to finish the hide.
            19 -> {
                val fragment = target as AddAttachmentFragment
                fragment.hideWithCircularReveal(
                    AddAttachmentDismissAction(fragment)
                )
            }
            // The keyboard is hidden before the back stack is popped. Popping only happens if
            // MediaUtils2 finds the fragment active.
            20 -> {
                val fragment = target as ImagePreviewFragment
                fragment.hideKeyboardFromFragment(fragment.context)
                MediaUtils2.popBackStackIfActive(fragment)
            }
            // With no listener set, the click leaves the dialog open.
            21 -> {
                val fragment = target as ChatSDKDialogFragment
                val listener = fragment.listener
                if (listener != null) {
                    listener.onDialogAction(fragment)
                }
            }
            22 -> {
                // Passes the button's own payload to its interaction, and does nothing when no
                // interaction is set.
                val button = target as ChatFormButton
                val interaction = button.interaction
                if (interaction != null) interaction.onClicked(button.payload)
            }
            23 -> {
                val view = target as AgentDetailsView
                val interaction = view.interaction
                if (interaction != null) interaction.onChatClicked()
            }
            // Selection is reported only when the data, its iconType and the interaction are all
            // non-null, and the iconType is what gets passed.
            24 -> {
                val view = target as ChatButtonView
                val data = view.data
                if (data != null) {
                    val iconType = data.iconType
                    if (iconType != null) {
                        val interaction = view.interaction
                        if (interaction != null) interaction.onItemSelected(iconType)
                    }
                }
            }
            25 -> {
                val view = target as ChatGenericAttachmentView
                view.onDownloadRequested()
            }
            // Playback is toggled only when the holder has both a lifecycle owner and an
            // interaction.
            26 -> {
                val holder = target as AudioViewHolder
                val lifecycleOwner = holder.lifecycleOwner
                if (lifecycleOwner != null) {
                    val interaction = holder.interaction
                    if (interaction != null) {
                        interaction.togglePlayback()
                    }
                }
            }
            27 -> {
                val view = target as ChatSDKNoContentView
                val interaction = view.interaction
                if (interaction != null) interaction.onBottomButtonClicked()
            }
            // Toggles the banner only when textData and its tertiaryText are both non-null. The
            // tracked event is chosen from the visibility before the change, so a visible body
            // logs COLLAPSING.
            28 -> {
                val view = target as ExpandableBanner
                val textData = view.textData
                if (textData != null) {
                    val tertiaryText = textData.tertiaryText
                    if (tertiaryText != null) {
                        val contentView = view.contentView
                        val event =
                            if (contentView.visibility == View.VISIBLE) "EXPANDABLE_BANNER_COLLAPSING" else "EXPANDABLE_BANNER_EXPANDING"
                        ChatUiKitAccessor.getProvider()
                            .trackEvent(view.getTrackingMetaData(), event)
                        val visibility = contentView.visibility
                        val iconView = view.iconView
                        // The rotation direction depends on flag. When flag is true, collapsing
                        // rotates 0 to 180 and expanding rotates 180 to 0. Otherwise collapsing
                        // rotates -180 to 0 and expanding rotates 0 to -180. Each animation leaves
                        // the icon at the start angle the next toggle expects.
                        if (visibility == View.VISIBLE) {
                            val textData2 = view.textData
                            if (textData2 != null && textData2.flag == true) {
                                rotate(iconView, 0.0f, 180.0f)
                            } else {
                                rotate(iconView, -180.0f, 0.0f)
                            }
                            // The collapse and expand callbacks receive the banner, and each
                            // branch returns straight from onClick.
                            ViewUtils2.collapse(
                                contentView,
                                BannerCollapseCallback(view)
                            )
                            return
                        } else {
                            val textData3 = view.textData
                            if (textData3 != null && textData3.flag == true) {
                                rotate(iconView, 180.0f, 0.0f)
                            } else {
                                rotate(iconView, 0.0f, -180.0f)
                            }
                            ViewUtils2.expand(
                                contentView,
                                BannerExpandCallback(view)
                            )
                            return
                        }

                    }
                }
            }
            else -> {
                // Fallback for every id not matched above. The download is requested only when the
                // bubble has both a message and an interaction.
                val view = target as ChatImageBubbleView
                val message = view.message
                val interaction = view.interaction
                if (message != null && interaction != null)
                    interaction.onDownloadRequested(message)
            }
        }
    }


}
