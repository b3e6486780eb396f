/*
 * Shows a bank account's details screen driven by a LiveData of Resource states from
 * BankDetailsViewModel2, switching between a full-screen state view (ncv) and the scrolling
 * content. onViewCreated binds the view, gets the view model, wires the toolbar and a
 * fragment-result listener, and only then starts observing, because observing needs the view
 * model. On success, the data fills the text views and each click target gets a listener object
 * that holds the data and this fragment. A permission result carrying
 * PERMISSION_REQUEST_CODE_STORAGE either starts the cheque download from the view model's cached
 * details or shows a toast.
 */
package com.application.services.partner.support.ui.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.applyToView
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.databinding.SettingsScreenBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.tapes.tapesize.ScreenResultDispatcher
import com.application.services.partner.support.ui.viewmodels.BankDetailsViewModel2
import com.application.services.partner.support.ui.viewmodels.NewSupportViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.downloader.ZFileDownloader
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.permissions.PermissionRequester
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToast

class BankDetailsFragment : BaseFragment(R.layout.fragment_bank_details) {
    /**
     * Built lazily on first access. Android Q and above ask for read storage and older versions
     * ask for write storage. Its request code is the one onRequestPermissionsResult matches.
     */
    val permissionHelper by lazy {
        PermissionRequester.PermissionRequestBuilder(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).also {
            it.requestCode = PERMISSION_REQUEST_CODE_STORAGE
            it.showRationale = true
            it.showSettings = true
        }.build()
    }

    /**
     * Nullable because it exists only between onViewCreated and onDestroyView. Every use goes
     * through ?. so callbacks that arrive late do nothing.
     */
    var binding: SettingsScreenBinding? = null
    var viewModel: BankDetailsViewModel2? = null

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the destroyed view's binding.
        binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the storage request code is handled; any other code is ignored.
        when (requestCode) {
            PERMISSION_REQUEST_CODE_STORAGE -> {
                val result =
                    permissionHelper.handleResult(this, requestCode, grantResults).resultCode
                // 0 means the permission was granted
                if (result == 0) {
                    // The URL is read from the view model's cached bankDetails, not from the
                    // observed data, so it reflects whatever the view model holds when the result
                    // arrives.
                    ZFileDownloader.startDownload(viewModel?.bankDetails?.cancelledChequeUrl, activity, null, null)
                }
                // Codes 1 and 2 each show a grey toast with a different string resource, and only
                // while the fragment has a context.
                if (result == 1) {
                    context?.let { context ->
                        val message = AppContextHolder.mContext.resources
                            .getString(com.application.services.partner.R.string.permission_storage_title)
                        showToast(com.application.services.partner.R.color.sushi_merchant_grey_800, context, message)
                    }
                }
                if (result == 2) {
                    context?.let { context ->
                        val message = AppContextHolder.mContext.resources
                            .getString(com.application.services.partner.R.string.storage_permission_denied)
                        showToast(com.application.services.partner.R.color.sushi_merchant_grey_800, context, message)
                    }
                }
                return
            }
        }
    }

    /**
     * Observes with viewLifecycleOwner so the observer is removed along with the view. Does
     * nothing if viewModel is null, so it must run after the view model is set.
     */
    fun observeBankDetails() {
        viewModel?.let { viewModel ->
            viewModel.getBankDetails().observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // Passes null to the state view before the content is filled, as LOADING
                        // does when details are already cached.
                        binding?.ncv?.updateContent(null)

                        it.data?.let { data ->
                            binding?.apply {
                                scrollViewParent.isVisible = true
                                tbBankDetails.title = data.title
                                tvAc.setTextOrHide(data.accountNumber?.title)
                                tvAcNumber.setTextOrHide(data.accountNumber?.text)
                                tvBeneficiary.setTextOrHide(data.beneficiaryName?.title)
                                tvBeneficiaryName.setTextOrHide(data.beneficiaryName?.text)
                                tvIfsc.setTextOrHide(data.ifscCode?.title)
                                tvIfscCode.setTextOrHide(data.ifscCode?.text)
                                tvAccountInfo.setTextOrHide(data.subTitle)
                                tvCancelledCheque.setTextOrHide(data.cancelledChequeText)
                                tvIssueHeader.setTextOrHide(data.issueHeader)
                                tvLastUpdated.setTextOrHide(data.lastUpdatedOn)
                                tvDownload.setTextOrHide(data.downloadButtonText)
                                // This assignment comes after setTextOrHide, so the URL alone
                                // decides visibility. A null or blank URL hides the button even
                                // when it has text, and a non-blank URL shows it. The cheque label
                                // then copies that visibility.
                                tvDownload.isVisible = !data.cancelledChequeUrl.isNullOrBlank()
                                tvCancelledCheque.isVisible = tvDownload.isVisible
                                tvOldTicketDetails.applyToView(data.oldTicketDetails?.msg)
                                tvBottomMsg.applyToView(data.bottomMessage)
                                btnEdit.setTextOrHide(data.btnText)
                                btnEdit.isEnabled = data.isEditEnabled
                                btnEdit.setDebouncedClick(
                                    BankDetailsEditClickListener(data, this@BankDetailsFragment)
                                )
                                // Same override pattern: the edit button is shown only when
                                // editBankDetailsPage is non-null, whatever btnText and
                                // isEditEnabled say, and the bottom separator follows it.
                                btnEdit.isVisible = data.editBankDetailsPage != null
                                separatorBottom.isVisible = btnEdit.isVisible
                                tvRaiseRequest.setDebouncedClick(
                                    BankDetailsContactClick(
                                        this@BankDetailsFragment,
                                        data,
                                        data.ticketParams
                                    )
                                )
                                tvOldTicketDetails.setDebouncedClick(
                                    BankDetailsTicketClickListener(
                                        data,
                                        this@BankDetailsFragment
                                    )
                                )
                                tvDownload.setDebouncedClick(
                                    ChequeDownloadClickListener(
                                        this@BankDetailsFragment
                                    )
                                )
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        binding?.apply {
                            // Content, edit button and separator are hidden so that only the state
                            // view shows the error.
                            scrollViewParent.isVisible = false
                            btnEdit.isVisible = false
                            separatorBottom.isVisible = false
                        }

                        // A connectivity failure shows state 1 with a refresh action. Any other
                        // failure shows state 2 with the Resource message.
                        when (it.throwable) {
                            is NoConnectivityException ->
                                binding?.ncv?.updateContent(
                                    1, pListener = BankDetailsRefreshAction(this)
                                )

                            else -> {
                                // A ServerException whose error code is 1017 gets the message with
                                // no refresh listener. Every other failure also gets
                                // BankDetailsRefreshAction2.
                                if ((it.throwable as? ServerException)?.errorResponse?.code == 1017) {
                                    binding?.ncv?.updateContent(
                                        2,
                                        it.message
                                    )
                                } else {
                                    binding?.ncv?.updateContent(
                                        2,
                                        it.message,
                                        pListener = BankDetailsRefreshAction2(this)
                                    )
                                }
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        // Checks the view model's cached details. On a first load with nothing
                        // cached, state 5 is shown and the content is hidden; on a reload, the
                        // existing content stays visible.
                        if (this.viewModel?.bankDetails == null) {
                            binding?.ncv?.updateContent(5)
                            binding?.scrollViewParent?.isVisible = false
                        } else
                            binding?.ncv?.updateContent(null)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SettingsScreenBinding.bind(view)
        // Scoped to this fragment, so the same instance is returned across configuration changes
        // for as long as the fragment lives.
        viewModel = ViewModelProvider(
            this,
            SupportViewModelFactory(requireContext())
        )[BankDetailsViewModel2::class.java]

        val settingNavViewModel =
            ViewModelProvider(this, SupportViewModelFactory(requireContext())).get(
                NewSupportViewModel::class.java
            )
        binding?.tbBankDetails?.setNavigationOnClickListener(BackButtonClickListener(this, 0))
        // Registered on the activity's fragment manager under SETTINGS_SCREEN_REQUEST_KEY and tied
        // to viewLifecycleOwner, so the listener is removed when the view's lifecycle is
        // destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            SETTINGS_SCREEN_REQUEST_KEY,
            viewLifecycleOwner,
            ScreenResultDispatcher(this, 1)
        )
        // Called last, after binding and viewModel are set, because the observer reads both.
        observeBankDetails()

    }

    companion object {
        private const val SETTINGS_SCREEN_REQUEST_KEY = "udate_bank_details_request_key"
        /**
         * Shared by permissionHelper and the permission result handler so that the two stay
         * matched.
         */
        const val PERMISSION_REQUEST_CODE_STORAGE = 4101
    }
}
