/*
 * Shows the FSSAI details screen and lets the user download the FSSAI document. When the view is
 * created, the fragment binds the layout and gets view models from SupportViewModelFactory. It
 * then observes the connection state, list data and video details results, and launches
 * FssaiDetailsRunner with the ticket subject. A storage permission result either starts a file
 * download, using the view model's current filter, or shows a toast.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.FragmentFssaiDetailsBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.order.rejectitem.RejectItemsStateObserver
import com.application.services.partner.support.screens.order.rejectorder.RejectOrderObserver
import com.application.services.partner.support.ui.viewmodels.FssaiDetailsRunner
import com.application.services.partner.support.ui.viewmodels.FssaiDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.NewSupportViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.permissions.PermissionUtils
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.launch

class FSSAIDetailsFragment : BaseFragment(R.layout.fragment_fssai_details) {

    companion object {
    }
    /**
     * Assigned in onViewCreated; until then the permission result path passes a null filter to the
     * downloader.
     */
    var viewModel: FssaiDetailsViewModel? = null
    var binding: FragmentFssaiDetailsBinding? = null
    var adapter: ListAdapter? = null
    /**
     * Sent to ZFileDownloader as the document type of each download started here.
     */
    val docType = "fssai_doc"
    /**
     * The fragment can outlive its view, so the binding is dropped here to stop it holding the
     * destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    /**
     * Built on first access; handleResult is called on this same helper in
     * onRequestPermissionsResult.
     */
    val permissionHelper: PermissionRequester by lazy {
        PermissionRequester.PermissionRequestBuilder(
            arrayOf(PermissionUtils.StoragePermission.getPermission())
        ).apply {
            requestCode = 4101
            showRationale = true
        }.build()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionDenied =
            permissionHelper.handleResult(this, requestCode, grantResults).resultCode
        // A result code other than 0, 1 or 2 matches no branch, so nothing happens.
        when (permissionDenied) {
            // granted
            0 -> {
                // The tap analytics event is sent right after the download starts and carries both
                // the res id and the user id.
                ZFileDownloader.startDownload(viewModel?.currentFilter, activity, docType, null)
                AnalyticsEvent(
                    "fssai_doc_download_tap",
                    AppPreferences2.getResId(), AppPreferences2.getUserId()
                ).send()
            }
            // denied
            1 -> {
                // If the fragment is detached, context is null and no toast is shown.
                context?.let { context ->
                    showToast(
                        com.application.services.partner.R.color.sushi_merchant_grey_800,
                        context,
                        getString(com.application.services.partner.R.string.permission_storage_title)
                    )
                }
            }
            // failed
            2 -> {
                context?.let { context ->
                    showToast(
                        com.application.services.partner.R.color.sushi_merchant_grey_800,
                        context,
                        getString(com.application.services.partner.R.string.something_went_wrong)
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentFssaiDetailsBinding.bind(view)
        val factory = SupportViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[FssaiDetailsViewModel::class.java]
        val newViewModel = ViewModelProvider(
            this,
            SupportViewModelFactory(requireContext())
        )[NewSupportViewModel::class.java]
        // May be null; the state observer gets it as is, while the runner gets an empty string
        // through orEmpty.
        val subject = arguments?.getString("key_ticket_subject")
        viewModel?.connectionState?.observe(
            viewLifecycleOwner,
            RejectItemsStateObserver(this, subject, 1)
        )
        viewModel?.rvDataResult?.observe(
            viewLifecycleOwner,
            RejectOrderObserver(this, 2)
        )
        val videoObserver = FssaiVideoDetailsObserver(this)
        // One observer instance is created once and invoked for every emitted video details value.
        viewModel?.videoDetailsResult?.observe(viewLifecycleOwner) { videoObserver(it) }
        viewModel?.let { viewModel ->
            val context = requireContext().applicationContext
            // The coroutine runs in viewModelScope, so it is tied to the view model's lifetime,
            // not the view's.
            viewModel.viewModelScope.launch {
                FssaiDetailsRunner(viewModel, subject.orEmpty(), context)()
            }
        }
        // The impression event is sent each time the view is created, with the res id only.
        AnalyticsEvent(
            "fssai_update_screen_impression",
            AppPreferences2.getResId()
        ).send()
    }
}
