/*
 * Routes callbacks from several Android and library listener interfaces to one target object, with
 * an integer kind choosing the branch in the methods that serve more than one caller. Each branch
 * casts target to the type it expects, so a kind paired with the wrong target fails with a
 * ClassCastException only when the callback fires. Activity results feed location permission
 * handling, chat tickets, chat attachments and image previews, and fragment results feed
 * product-details CTAs or device owner selection. The network-resource mapping either turns a
 * generic listing response into view-model LiveData and per-snippet spacing, or hands off to the
 * card CVV view model.
 */
package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import com.application.services.partner.R
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.application.services.partner.ui.viewinteractions.SuccessCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.utilities.LocationHelper
import com.elsavo.app.v2.utilities.LocationSettingsSuccessHandler
import com.elsavo.app.v2.zpl.HPZPLDeviceActivity
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.genericlisting.data.GenericListingData
import com.zomato.android.zcommons.genericlisting.utils.AltSnippetSpacing
import com.zomato.android.zcommons.genericlisting.utils.BaseSpacingDecoration
import com.zomato.android.zcommons.genericlisting.utils.DefaultSnippetSpacing
import com.zomato.android.zcommons.genericlisting.utils.ExtraSpacingDecoration
import com.zomato.android.zcommons.genericlisting.utils.ExtraSpacingDecorationAlt
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.android.zcommons.genericlisting.utils.GenericListingSpacing
import com.zomato.android.zcommons.genericlisting.utils.MicroLeftSpacingDecoration
import com.zomato.android.zcommons.genericlisting.utils.MicroSpacingDecoration
import com.zomato.android.zcommons.genericlisting.utils.TopOnlySpacingDecoration
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModelImpl
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.NitroOverlayViewHolder
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.V4ImageTextSnippetDataType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.util.Date
import okhttp3.Call
import okhttp3.EventListener
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel

/**
 * target and kind are fixed at construction and no other state is kept here, so everything the
 * methods change lives on target or on objects reached through it.
 */
class DispatchingCallback(
    val target: Any?,
    val kind: Int
) : androidx.fragment.app.FragmentResultListener,
    ActivityResultCallback<Any?>,
    DateRangePickerView.DateRangePickerListener,
    Function<NetworkResource<*>, Any?>,
    BaseNitroOverlay.OverlayClickListener<com.zomato.android.zcommons.overlay.NitroOverlayData?>,
    EventListener.Factory {

    /**
     * Kind 1 expects a map of permission results, and 6 and 7 expect an ActivityResult for the
     * chat screens; every other kind falls through to the image-preview branch, so an unlisted
     * kind with an unrelated target fails at that cast.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                val locationHelper = target as LocationHelper
                val permissions = result as Map<*, *>
                val iterator = permissions.entries.iterator()
                // Only the first permission entry decides the outcome
                if (iterator.hasNext()) {
                    // The value is cast straight to Boolean and posted, so observers of
                    // permissionGranted hear about denials as well as grants.
                    val granted = iterator.next().value as Boolean
                    locationHelper.permissionGranted.postValue(granted)
                    if (granted) {
                        // Only a grant goes on to check the device location settings, built around
                        // the helper's shared location request.
                        val locationSettingsRequest = LocationSettingsRequest.Builder().apply {
                            addLocationRequest(LocationHelper.locationRequest)
                            setAlwaysShow(true)
                        }.build()

                        // The helper's context supplies the settings client, and the outcome
                        // arrives asynchronously through the listeners attached next.
                        val task = LocationServices.getSettingsClient(locationHelper.context)
                            .checkLocationSettings(locationSettingsRequest)
                        val successListener =
                            LocationSettingsSuccessHandler(locationHelper)
                        // Success goes through LocationSettingsSuccessHandler wrapped in
                        // SuccessCallback kind 2, and failure goes through CallbackDispatcher kind
                        // 1; both are aimed at the same helper.
                        task.addOnSuccessListener(SuccessCallback(successListener, 2))
                            .addOnFailureListener(CallbackDispatcher(locationHelper, 1))
                    }
                }
            }
            6 -> {
                val activity = target as NewTicketActivity
                activity.activityResultHandler.handleResult(result as ActivityResult)
            }
            7 -> {
                val fragment = target as ChatFormFragment
                // A fragment that is no longer attached has no activity, so the gallery result is
                // dropped rather than handled.
                val activity = fragment.activity
                if (activity != null) {
                    fragment.attachmentHandler.onGalleryResult(activity, result as ActivityResult)
                }
            }
            else -> {
                val fragment = target as ImagePreviewBaseFragment
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK; a cancelled or failed pick skips onMediaSelected but
                // still reaches the reset below.
                if (activityResult.resultCode == -1) {
                    // A missing intent and a missing extra both become an empty list, so the code
                    // below never sees null.
                    val selectedMedia = activityResult.data
                        ?.getStringArrayListExtra("selected_media_string_list")
                        ?: ArrayList()
                    // An empty selection is tracked but still passed on, so onMediaSelected must
                    // cope with an empty list.
                    if (selectedMedia.size == 0) {
                        ChatEventTracker.trackEvent("PICTURE_NOT_SELECTED")
                    }
                    fragment.onMediaSelected(fragment.pendingMediaSource, selectedMedia)
                }
                // Cleared only after the call above has read it, whatever the result code, so the
                // next pick does not start with a stale source.
                fragment.pendingMediaSource = null
            }
        }
    }

    /**
     * Stores the range on the view model, updates the labels at once, and debounces the notifier
     * so that rapid changes deliver only the last range.
     */
    override fun onDateRangeSelected(startDate: Date?, endDate: Date?) {
        val viewModel = target as DateRangePickerViewModel
        viewModel.startDate = startDate
        viewModel.endDate = endDate
        // The loading state is true only once the range has an end date.
        viewModel.loadingState.value = endDate != null
        val dateFormat = viewModel.dateFormat
        // With an end date, both labels show formatted dates under first argument 0; the fallback
        // below runs when endDate is null or the call yields null, as it does when listener.get()
        // is null.
        if (!(endDate != null && viewModel.listener.get()?.setDateLabels(
                0,
                dateFormat.format(startDate),
                dateFormat.format(endDate)
            ) != null)
        )
            // For a range that has no end yet, the end label shows the endDate string resource
            // instead of a date, under first argument 12.
            viewModel.listener.get()?.setDateLabels(
                12,
                dateFormat.format(startDate),
                ResourceUtils.getString(R.string.endDate)
            )
        val handler = viewModel.handler
        val notifier = viewModel.notifier
        // Removing the pending notifier before reposting it makes each selection restart the
        // debounceDelay wait; e.g. picks 100 ms apart with a 300 ms delay fire once, 300 ms after
        // the last pick.
        handler.removeCallbacks(notifier)
        // The notifier is one shared object, so its dates are overwritten here rather than
        // captured separately for each post.
        notifier.startDate = startDate
        notifier.endDate = endDate
        handler.postDelayed(notifier, viewModel.debounceDelay)
    }

    /**
     * Kind 0 handles the product-details CTA result; any other kind treats target as the device
     * activity that is picking an owner.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val fragment = target as HPProductDetailsV2Fragment
                // Without an action under this key, nothing is forwarded to the view model.
                val action = bundle?.get("bs_widget_data_key") as CTAAction?
                if (action != null) {
                    fragment.viewModel.handleCtaAction(action)
                }
            }
            else -> {
                val activity = target as HPZPLDeviceActivity
                // ownerData may be null, and that null is bound and stored like any other value.
                val ownerData = bundle?.getParcelable<OwnerData>("fragment_zpl_result_data_key")
                activity.bindOwnerData(ownerData, true)
                val viewModel = activity.viewModel
                viewModel.selectedOwnerData = ownerData
                // The selection becomes final: pendingSelection is cleared, and the current state
                // is posted again so that screenState observers receive it after the owner change.
                viewModel.pendingSelection = null
                viewModel.screenState.postValue(viewModel.currentState)
            }
        }
    }

    /**
     * Every call gets the same target listener instance, so any per-call state that listener keeps
     * is shared across calls.
     */
    override fun create(call: Call): EventListener = target as EventListener

    /**
     * Forwards overlay retry taps to the view holder's retry listener.
     */
    override fun onRetryClicked() {
        val viewHolder = target as NitroOverlayViewHolder
        viewHolder.retryListener.onRetry()
    }

    /**
     * Kind 4 maps a generic listing resource onto the view model and returns the response; every
     * other kind delegates to CardCVVViewModel.mapResponse, so target must then be that view
     * model.
     */
    override fun apply(input: NetworkResource<*>): Any? {
        return when (kind) {
            4 -> {
                val viewModel = target as GenericListingViewModelImpl
                val nitroOverlayData = viewModel.nitroOverlayData
                // data is cast whatever the status, so the error and loading branches below also
                // return it.
                val response = input.data as GenericListingData?
                // Status ordinal: 0 = success, 1 = error, 2 = loading
                when (input.status.ordinal) {
                    0 -> {
                        // A success with null data changes nothing on the view model.
                        response?.apply {
                            viewModel.pageMetadata = pageMetadata
                            viewModel.canLoadMore = canLoadMore
                            viewModel.colorData.value = bgColor
                            // A blank overlay replaces any error or loading overlay once data
                            // arrives.
                            nitroOverlayData.value = NitroOverlayData().apply {
                                bottomOffset = 0
                            }

                            // A top-level headerData wins, and the layout header is used only as
                            // the fallback.
                            viewModel.headerData.value = headerData ?: layout?.header
                            viewModel.buttonData.value = buttonData
                            viewModel.bottomButtonData.value = bottomButtonData
                            // These four use postValue while the assignments above use value, so
                            // they take effect in a later main-thread pass than the direct
                            // assignments.
                            viewModel.pullToRefreshData.postValue(layout?.pullToRefresh)
                            viewModel.loadingState.postValue(layout?.loadingState)
                            viewModel.blockerItems.postValue(blockerItems)
                            // The curator is built from canLoadMore, defaulting to false, and from
                            // curationConfig; only the list it returns gets spacing and is
                            // published.
                            val snippetsToShow = GenericListingCurator(
                                viewModel.canLoadMore ?: false,
                                curationConfig
                            ).curate(this)
                            val loadMoreEnabled = viewModel.canLoadMore ?: false

                            // Each snippet's spacing depends on its type and, for
                            // V4ImageTextSnippetDataType3Data, also on the snippet after it.
                            snippetsToShow.forEachIndexed { index, genericListingSnippetData ->
                                val nextSnippet = getOrNull(index + 1, snippetsToShow)
                                // Branches are tried in order and the first match wins, so a
                                // listed type that also extends SnippetData2 keeps its own
                                // settings only while its case stays above the SnippetData2 one.
                                when (genericListingSnippetData) {
                                    is TextSnippetType3Data -> {
                                        genericListingSnippetData.spacingConfiguration =
                                            BaseSpacingDecoration()
                                        genericListingSnippetData.borderMarginConfiguration =
                                            DefaultSnippetSpacing()
                                    }
                                    is TextSnippetType5Data2 -> {
                                        // Bordered snippets get dimen_10 in both horizontal slots,
                                        // and unbordered ones get the femto spacing.
                                        val horizontalPadding =
                                            if (genericListingSnippetData.border == null) R.dimen.sushi_spacing_femto
                                            else R.dimen.dimen_10
                                        genericListingSnippetData.layoutConfigData = LayoutConfigData(
                                            0, 0, 0, 0,
                                            horizontalPadding,
                                            horizontalPadding,
                                            R.dimen.sushi_spacing_femto,
                                            R.dimen.sushi_spacing_femto
                                        )
                                    }
                                    is V4ImageTextSnippetDataType3Data -> {
                                        // nextSnippet !is SnippetData2 is also true when
                                        // nextSnippet is null, so a last item without a bottom
                                        // separator takes the extra-spacing layout.
                                        if (genericListingSnippetData.bottomSeparator == null && nextSnippet !is SnippetData2) {
                                            genericListingSnippetData.layoutConfigData = LayoutConfigData(
                                                0, 0, 0, 0,
                                                R.dimen.sushi_spacing_femto,
                                                R.dimen.sushi_spacing_extra,
                                                R.dimen.sushi_spacing_femto,
                                                R.dimen.sushi_spacing_femto
                                            )
                                        } else {
                                            genericListingSnippetData.layoutConfigData = LayoutConfigData(
                                                0, 0, 0, 0,
                                                R.dimen.sushi_spacing_femto,
                                                R.dimen.sushi_spacing_femto,
                                                R.dimen.sushi_spacing_femto,
                                                R.dimen.sushi_spacing_femto
                                            )
                                        }
                                        // Set in both cases, after the layout choice.
                                        genericListingSnippetData.spacingConfiguration =
                                            ExtraSpacingDecoration()
                                    }
                                    is AccordionSnippetDataType14 -> {
                                        genericListingSnippetData.spacingConfiguration =
                                            ExtraSpacingDecorationAlt()
                                    }
                                    is ZMultilineTextSnippetDataType12 -> {
                                        genericListingSnippetData.apply {
                                            borderData = AltSnippetSpacing()
                                            spacing = TopOnlySpacingDecoration()
                                        }
                                    }
                                    is SectionHeaderType5Data -> {
                                        genericListingSnippetData.spacingConfiguration =
                                            GenericListingSpacing()
                                    }
                                    is SnippetData2 -> {
                                        // Decoration is switched off and replaced by the
                                        // micro-left spacing.
                                        genericListingSnippetData.shouldUseDecoration = false
                                        genericListingSnippetData.spacing =
                                            MicroLeftSpacingDecoration()
                                    }
                                    is VideoSnippetDataType4 -> {
                                        val sectionsData = genericListingSnippetData.sectionData
                                        // A zero or missing colSpan skips sizing and keeps the
                                        // existing image dimensions, which also avoids a division
                                        // by zero.
                                        if (sectionsData != null && sectionsData.colSpan > 0) {
                                            // Size each video cell from the screen width split across the span count
                                            val cellSize = ViewUtils2.getScreenWidth() / sectionsData.colSpan -
                                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini) * 2
                                            // Width and height are cell counts that default to 1;
                                            // e.g. a 1080 px screen, colSpan 3 and 8 px mini
                                            // spacing give 360 - 16 = 344 px cells, so width 2 and
                                            // height 1 yield 688 x 344.
                                            val width = (sectionsData.getWidth() ?: 1) * cellSize
                                            val height = (sectionsData.getHeight() ?: 1) * cellSize
                                            genericListingSnippetData.imageHeight = height
                                            genericListingSnippetData.imageWidth = width
                                        }
                                        genericListingSnippetData.spacingConfiguration =
                                            MicroSpacingDecoration()
                                    }
                                }
                            }
                            // The curated list is published only after every snippet in it has
                            // been configured.
                            viewModel.itemsData.value = snippetsToShow
                            // The whole response goes to the tracker only when a provider is
                            // installed.
                            AtomicLibUtils.provider?.getTracker()?.track(this, null)
                        }
                    }
                    1 -> {
                        val overlayData = NitroOverlayData()
                        // Connectivity is read once, when the error arrives, so the overlay type
                        // and its click handler reflect that moment.
                        if (NetworkUtils.isNetworkAvailable()) {
                            overlayData.noContentData.type = 1
                            overlayData.clickListener = CallbackDispatcher(viewModel, 12)
                        } else {
                            overlayData.noContentData.type = 0
                            overlayData.clickListener = CallbackDispatcher2(viewModel, 24)
                        }
                        overlayData.topOffset = 5
                        overlayData.bottomOffset = 1
                        nitroOverlayData.value = overlayData
                    }
                    2 -> {
                        // Loading shows a single-span overlay, and the data cast above is still
                        // returned.
                        nitroOverlayData.value = NitroOverlayData().apply {
                            bottomOffset = 2
                            topOffset = 1
                            spanCount = 1
                        }
                    }
                }
                // Returned for every status, including error and loading, as whatever data the
                // resource carried.
                response
            }
            else -> CardCVVViewModel.mapResponse(target as CardCVVViewModel, input)
        }
    }

}
