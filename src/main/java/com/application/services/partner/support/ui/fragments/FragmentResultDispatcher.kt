/*
 * Routes a fragment result to handling chosen by resultType, casting the held fragment to the host
 * type that branch expects. Type 0 forwards the result to NewSupportFragment. Type 1 handles photo
 * preview and photo pick results for OutletInfoFragment. Type 2 tells the ticket detail fragment
 * that feedback was submitted. Any other value stores the returned user on the pending selection
 * of SupportOptionDetailFragment. resultType and fragment must agree, since each branch uses an
 * unchecked cast that throws ClassCastException on a mismatch.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.utils.AppUtils2
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.model.ResCardPreviewInfo
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.ResCardPreviewFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.zimageloader.ZImageLoader
import java.io.File

internal class FragmentResultDispatcher(
    internal val resultType: Int,
    private val fragment: Fragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (resultType) {
            // NewSupportFragment applies its own handling to both the request key and the bundle.
            0 -> {
                (fragment as NewSupportFragment).onFragmentResult(requestKey, result)
            }

            1 -> {
                val host = fragment as OutletInfoFragment
                // Only a result of -1 is handled; Bundle.getInt returns 0 for a missing key, so
                // such a result is ignored.
                if (result.getInt("operation_result") == -1) {
                    // Only the preview and pick keys are handled; a result under any other key
                    // does nothing.
                    when (requestKey) {
                        "preview_photo_request" -> {
                            // Cover and logo size limits are read in KB from the outlet's image
                            // guidelines, and either may be null.
                            val coverConstraints =
                                host.viewModel?.outletInfo?.imageGuidelines?.coverPicConstraints
                            val coverMax = coverConstraints?.maxSizeKb
                            val defaultConstraints =
                                host.viewModel?.outletInfo?.imageGuidelines?.logoPicConstraints
                            val defaultMax = defaultConstraints?.maxSizeKb
                            val currentImagePath = result.getString("arg_photo_path")
                            val activity = host.activity
                            // The preview opens only while an activity is attached and the host is
                            // at least RESUMED; otherwise the result is dropped.
                            if (activity != null &&
                                host.lifecycle.currentState >= Lifecycle.State.RESUMED
                            ) {
                                // The chosen KB limit is multiplied by 1024, so 500 becomes
                                // 512000; a null limit stays null.
                                val previewFragment = ResCardPreviewFragment.newInstance(
                                    photoPath = currentImagePath,
                                    sourceTag = "OutletInfoFragment",
                                    additionalInfo = PhotoAdditionalInfo(
                                        (if (host.viewModel?.lastText == "cover") {
                                            // Only a lastText of "cover" selects the cover limit;
                                            // any other value, including null, uses the logo
                                            // limit.
                                            coverMax
                                        } else {
                                            defaultMax
                                        })?.times(1024),
                                        null,
                                        false,
                                        true,
                                        resCardPreviewInfo = ResCardPreviewInfo(
                                            resId = AppPreferences.getResId(),
                                            restaurantId = host.viewModel?.restaurant?.restaurantId,
                                            cuisines = host.viewModel?.restaurant?.cuisine?.text,
                                            ctaText = AppContextHolder.mContext.resources.getString(R.string.res_card_preview_top_msg),
                                            orderPitchText = host.viewModel?.outletInfo?.orderPitchText,
                                            costText = host.viewModel?.outletInfo?.costDisplayText,
                                            etaText = host.viewModel?.outletInfo?.etaText,
                                            restaurantName = host.viewModel?.restaurant?.name,
                                            splitRatingData = host.viewModel?.restaurant?.splitRatingData,
                                            lastText = host.viewModel?.lastText
                                        )
                                    )
                                )
                                (activity as? BaseActivity)?.showFragment(previewFragment)
                            }
                        }

                        "pick_photo_request" -> {
                            // A missing photo path skips all display and upload work, but the
                            // listener is still cleared below.
                            result.getString("arg_photo_path")?.let {
                                AppUtils2.hideKeyboard(host.activity, null)
                                // The file is stored on the view model first, and the steps below
                                // read it back from there.
                                host.viewModel?.imageFile = File(it)
                                // A null or blank lastText keeps the stored file but skips both
                                // the preview and the upload, because lastText is the image type
                                // sent with the upload.
                                host.viewModel?.lastText?.takeIf { text -> text.isNotBlank() }
                                    ?.let { imageType ->
                                        val binding = host.binding
                                        host.viewModel?.imageFile?.let { imageFile ->
                                            binding.iconAddImage.visibility = View.GONE
                                            val isCover = host.viewModel?.lastText == "cover"
                                            val imageView: AppCompatImageView =
                                                (if (isCover) binding.ivCoverPhoto else null)
                                                    ?: binding.ivProfilePhoto
                                            // The local file is displayed at once, before the
                                            // upload finishes.
                                            ZImageLoader.loadUrlSimple(imageView, imageFile.path, null)
                                            // The upload's result is observed with
                                            // viewLifecycleOwner, so updates stop once the
                                            // fragment's view is destroyed.
                                            host.viewModel?.let { viewModel ->
                                                viewModel.uploadImage(
                                                    imageType,
                                                    imageFile,
                                                    ImageUploadCallback(isCover, binding)
                                                ).observe(
                                                    host.viewLifecycleOwner,
                                                    Observer(ImageUploadResultHandler(isCover, binding, host))
                                                )
                                            }
                                        }
                                    }
                            }
                            // Clearing the listener for this key means later pick results under it
                            // are not delivered here until it is registered again.
                            host.activity?.supportFragmentManager?.clearFragmentResultListener(requestKey)
                        }
                    }
                }
            }

            2 -> {
                val ticketFragment = fragment as SalesforceTicketDetailFragment
                ticketFragment.onFeedbackSubmitted()
            }

            else -> {
                val supportFragment = fragment as SupportOptionDetailFragment
                // Only the first element of pendingSelection is used; a null selection or item
                // leaves everything unchanged.
                val selection = supportFragment.pendingSelection
                val selectedItem = selection?.first
                if (selectedItem != null) {
                    // getParcelable returns null when the "user" key is absent, so the item's user
                    // may be reset to null.
                    selectedItem.user =
                        result.getParcelable<ScheduleAppointmentUser>("user")
                    // The item is replaced before the submit state is recomputed, so the check
                    // sees the updated user.
                    supportFragment.replaceSelectedItem(selectedItem)
                    supportFragment.updateSubmitEnabled()
                }
            }
        }
    }
}
