/*
 * Collects a phone number or email address and starts its verification, choosing the flow from the
 * entity field of the verify response passed in the fragment arguments. onViewCreated builds the
 * view model and binding, loads the response and user data from the arguments, and wires the
 * matching input. The button then calls sendOtpRequest or sendVerification. Each asks the view
 * model for a LiveData and observes it: success opens the OTP fragment, and an error goes to
 * handleInitiateResponse, which shows a warning screen, a dialog or a toast. Country choices reach
 * onItemClicked and update the ISD code the phone flow later sends.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status2
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.databinding.FragmentZfbaddentityBinding
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.WarningUIData
import com.application.services.partner.screens.contactdetailszfb.viewmodel.AddEntityViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import com.google.android.material.textfield.TextInputEditText
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromFragment
import com.zomato.zimageloader.ZImageLoader

/**
 * Implements ItemActionListener so it can receive the country chosen in the picker, which is
 * opened with this fragment as its previous fragment.
 */
class ZFBAddEntityFragment : BaseFragment(R.layout.fragment_zfbaddentity), ItemActionListener {

    companion object

    /**
     * Null before onViewCreated and after onDestroyView; the request methods return early when it
     * is null.
     */
    var binding: FragmentZfbaddentityBinding? = null
    /**
     * Created only when a context is available; every later use is null-safe, so without it no
     * arguments are read and neither input flow is set up.
     */
    var viewModel: AddEntityViewModel? = null
    override fun isAddUserScreen(): Boolean = true

    override fun onDestroyView() {
        // Drops the view references once the view is gone; observers bound to viewLifecycleOwner
        // stop at the same point.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            val factory = PartnerViewModelFactory(it)
            // Scoped to this fragment through the provider, so the same instance is returned on
            // each view re-creation while the fragment lives.
            viewModel = ViewModelProvider(this, factory)[AddEntityViewModel::class]
        }
        val binding = FragmentZfbaddentityBinding.bind(view)
        this.binding = binding

        // Reassigned from the arguments on every view creation, overwriting any earlier value.
        viewModel?.apply {
            verifyResponse = arguments?.getParcelable("arg_verify_sfa_response")
        }
        viewModel?.apply {
            userData = arguments?.getParcelable("arg_user_data")
        }

        // Any value other than "phone" or "email", including null, sets up neither input and
        // leaves the button without a click handler.
        val entityType = viewModel?.verifyResponse?.results?.entity
        val isPhoneFlow = entityType == "phone"
        val isEmailFlow = entityType == "email"

        if (isPhoneFlow) {
            binding.clPhoneInput.visibility = View.VISIBLE
            binding.clEmailInput.visibility = View.GONE
            val response = viewModel?.verifyResponse

            // attemptCount holds the ISD code as an Int: "44" gives 44; a blank value, "0" or a
            // missing one gives 91; an unparsable value such as "4a" throws and also gives 91.
            viewModel?.let { vm ->
                vm.attemptCount = try {
                    vm.userData?.phoneDetails?.isdCode?.takeIf { it.isNotBlank() }
                        ?.toInt()?.takeIf { it != 0 } ?: "91".toInt()
                } catch (e: NumberFormatException) {
                    "91".toInt()
                }
            }

            // Setup phone input
            binding.tvIsdCode.text = viewModel?.userData?.phoneDetails?.formattedIsdCode ?: "+91"

            // Setup UI texts
            binding.tvEnterPhone.text = response?.title?.text
            // The button text comes from the same response that chose this flow.
            binding.btnOTP.text = response?.button?.text

            // Setup phone number field
            binding.etPhone.apply {
                // The button is enabled only while the field holds non-blank text.
                addTextChangeListener { phone ->
                    binding.btnOTP.isEnabled = phone.isNotBlank()
                }
                letterSpacing = 0.25f
                setText(viewModel?.userData?.phoneDetails?.phone)
                // Puts the cursor after the prefilled number, or at 0 when there is none.
                setSelection(viewModel?.userData?.phoneDetails?.phone?.length ?: 0)
                requestFocusWithKeyboard(this)
            }

            // Setup country code selector
            ZImageLoader.loadUrlSimple(
                binding.ivCountryFlag,
                "https://cdn.example/images/countries/flags/country_1.png", null
            )
            // Shared by the ISD label, the flag and the arrow; it does nothing when the response
            // has no country list.
            val countryCodeClickListener = View.OnClickListener {
                val countryList = viewModel?.verifyResponse?.results?.countryList ?: return@OnClickListener
                // The selected id is the flag view's tag as a string, or null when no tag is set.
                CountryCodePickerBottomSheetFragment
                    .newInstance(
                        countryList = countryList,
                        selectedCountryId = this.binding?.ivCountryFlag?.tag?.toString()
                    )
                    .showBottomSheet(
                        fragmentManager = parentFragmentManager,
                        previousFragment = this
                    )
            }
            binding.tvIsdCode.setOnClickListener(countryCodeClickListener)
            binding.ivCountryFlag.setOnClickListener(countryCodeClickListener)
            binding.ivDownArrow.setOnClickListener(countryCodeClickListener)

            // Setup verify button
            binding.btnOTP.setDebouncedClick {
                // isNewUser is passed through unchanged to the view model and then to the OTP
                // screen.
                sendOtpRequest(viewModel?.verifyResponse?.results?.isNewUser)
            }
        } else if (isEmailFlow) {
            // The email flow mirrors the phone flow, but there is no country selector and no ISD
            // code.
            binding.clEmailInput.visibility = View.VISIBLE
            binding.clPhoneInput.visibility = View.GONE
            val response = viewModel?.verifyResponse

            // Setup UI texts
            binding.tvEnterPhone.text = response?.title?.text
            binding.btnOTP.text = response?.button?.text

            // Setup email field
            binding.etEmail.apply {
                addTextChangeListener { email ->
                    binding.btnOTP.isEnabled = email.isNotBlank()
                }
                setText(viewModel?.userData?.email)
                setSelection(viewModel?.userData?.email?.length ?: 0)
                requestFocusWithKeyboard(this)
            }

            // Setup verify button
            binding.btnOTP.setDebouncedClick {
                // Sends the same isNewUser flag as the phone flow, but through updateMobile.
                sendVerification(viewModel?.verifyResponse?.results?.isNewUser)
            }
        }

        // Setup toolbar
        binding.tbZFBAddEntity.apply {
            title = viewModel?.verifyResponse?.header?.title?.text
            setNavigationOnClickListener {
                // Inclusive pop removes the "SFAFragment" entry as well as everything above it,
                // this screen included.
                parentFragmentManager.popBackStack("SFAFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }

        // Setup back press handler
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Matches the toolbar navigation; registered with viewLifecycleOwner so it is
                // removed when the view is destroyed.
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack("SFAFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        )
    }

    /**
     * Returns silently without a binding or view model; each call starts and observes a new
     * request, and the progress bar is visible only during LOADING.
     */
    fun sendVerification(isNewUser: Boolean?) {
        val currentBinding = binding ?: return
        val vm = viewModel ?: return
        val address = currentBinding.etEmail.text?.toString() ?: ""

        val hash = viewModel?.verifyResponse?.results?.hash ?: ""
        vm.updateMobile(isNewUser, address, hash)
            .observe(viewLifecycleOwner) { result ->
                currentBinding.pbLoading.visibility =
                    if (result.status == Status2.LOADING) View.VISIBLE else View.GONE
                when (result.status) {
                    // The OTP screen opens only when the host is a BaseActivity, but the analytics
                    // event below is sent either way.
                    Status2.SUCCESS -> {
                        val currActivity = activity
                        if (currActivity is BaseActivity) {
                            val fragmentToOpen =
                                ZFBVerifyOTPFragment.newInstance(
                                    result.data,
                                    email = currentBinding.etEmail.text.toString(),
                                    entityType = "email",
                                    sourceScreen = arguments?.getString("arg_source_screen"),
                                    entity = viewModel?.userData?.entity,
                                    isNewUser = isNewUser
                                )
                            currActivity.showFragment(fragmentToOpen)
                        }
                        // Only the email flow sends an analytics event on success; it carries the
                        // source screen, resId and the user's entity.
                        AnalyticsEvent(
                            "contact_details_edit_email_initiate",
                            arrayOf(
                                arguments?.getString("arg_source_screen"),
                                AppPreferences2.resId,
                                viewModel?.userData?.entity
                            )
                        ).send()
                    }

                    Status2.ERROR -> {
                        handleInitiateResponse(result, "email")
                    }

                    else -> Unit
                }
            }
    }

    /**
     * Picks one of three outcomes: a warning screen when blockLinking is true, a dialog for other
     * alerts, or a toast when there is no data or the alert list is empty.
     */
    fun handleInitiateResponse(
        result: Resource<InitiateSFAResponse>,
        entityType: String
    ) {
        val responseData = result.data
        val errorMessage = result.message

        // An empty alert list is treated the same as no alerts.
        val alerts = responseData?.alerts?.takeIf { it.isNotEmpty() }
        if (responseData != null && alerts != null) {
            hideKeyboardFromFragment(context)
            // Only the first alert fills the warning; any later alerts are ignored on this branch.
            if (responseData.blockLinking == true) {
                val firstAlert = alerts.firstOrNull()
                // If either the view model or the first alert is missing, it falls back to a toast
                // with the error message.
                if (viewModel != null && firstAlert != null) {
                    val warningData = WarningUIData(
                        title = firstAlert.title?.text,
                        message = firstAlert.message?.text,
                        iconUrl = firstAlert.image?.iconUrl,
                        positiveButtonText = firstAlert.positiveAction?.text,
                        positiveBtnDeeplink = firstAlert.positiveAction?.deeplink?.url,
                        negativeButtonText = firstAlert.negativeAction?.text,
                        negativeBtnDeeplink = firstAlert.negativeAction?.deeplink?.url
                    )
                    val showFragment = EditProfileWarningFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("warning_ui_data", warningData)
                        }
                    }
                    showFragmentInActivity(showFragment)
                } else {
                    context?.let {
                        showToast(R.color.sushi_merchant_grey_800, it, errorMessage)
                    }
                }
            } else {
                // The dialog text comes from the first alert, but the positive handler receives
                // the whole list together with the entity type.
                val entityDetailsAlert = alerts.firstOrNull()
                context?.let {
                    MaterialDialog(
                        context = it,
                        title = entityDetailsAlert?.title?.text,
                        message = entityDetailsAlert?.message?.text
                    ).apply {
                        entityDetailsAlert?.image?.iconUrl?.let { imageUrl ->
                            this.imageUrl = imageUrl
                        }
                        setPositiveButtonWithLambda(
                            entityDetailsAlert?.positiveAction?.text,
                            null,
                            LinkAlertDialogHandler(
                                this@ZFBAddEntityFragment,
                                alerts,
                                entityType
                            )
                        )
                        // The negative handler gets the dialog itself, so it can act on the dialog
                        // it belongs to.
                        setNegativeButtonWithLambda(
                            entityDetailsAlert?.negativeAction?.text,
                            null,
                            AlertDismissTapAction(
                                this,
                                this@ZFBAddEntityFragment,
                                entityType
                            )
                        )
                        // Show only while the fragment is resumed
                        if (this@ZFBAddEntityFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            // When the fragment is not resumed, the dialog is built but never
                            // shown.
                            this.show()
                        }
                    }
                }
            }
        } else {
            context?.let {
                // The message may be null; a toast is still requested with it.
                showToast(R.color.sushi_merchant_grey_800, it, errorMessage)
            }
        }
    }

    /**
     * Reads the number from the phone layout's edit text and sends it with the stored ISD code,
     * falling back to 91 when none is stored. makeCall defaults to false.
     */
    fun sendOtpRequest(isNewUser: Boolean?) {
        val currentBinding = binding ?: return
        val phoneNumber =
            (currentBinding.etlPhone.editText?.text.toString())
        val vm = viewModel ?: return
        val hash = vm.verifyResponse?.results?.hash ?: ""
        val responseData = vm.verifyResponse?.results
        val makeCall = responseData?.makeCall ?: false
        val messageId = responseData?.messageUUID ?: ""

        val otpVerificationResult =
            vm.startVerification(
                isd = vm.attemptCount ?: "91".toInt(),
                countryCode = phoneNumber,
                makeCall = makeCall,
                messageUUID = messageId,
                hash = hash,
                packageName = context?.packageName,
                dataPass = isNewUser
            )
        // Observed on the view lifecycle, so results that arrive after the view is destroyed are
        // not delivered.
        otpVerificationResult.observe(viewLifecycleOwner) { result ->
            currentBinding.pbLoading.visibility =
                if (result.status == Status2.LOADING) View.VISIBLE else View.GONE
            when (result.status) {
                // Unlike the email flow, no analytics event is sent on success.
                Status2.SUCCESS -> {
                    val currActivity = activity
                    if (currActivity is BaseActivity) {
                        val fragmentToOpen =
                            ZFBVerifyOTPFragment.newInstance(
                                result.data,
                                currentBinding.etlPhone.editText?.text.toString(),
                                entityType = "phone",
                                sourceScreen = arguments?.getString("arg_source_screen"),
                                entity = viewModel?.userData?.entity,
                                isNewUser = isNewUser
                            )
                        currActivity.showFragment(
                            fragmentToOpen
                        )
                    }
                }

                Status2.ERROR -> {
                    handleInitiateResponse(result, "phone")
                }

                else -> Unit
            }
        }
    }

    /**
     * Only focus is requested; it runs 300 ms after posting and is skipped when there is no view.
     */
    fun requestFocusWithKeyboard(editText: TextInputEditText) {
        view?.postDelayed({
            editText.requestFocus()
        }, 300L)
    }

    /**
     * Items that are not a Country are ignored. Choosing 44 stores 44, shows "+44", clears the
     * typed number, loads that country's flag (an empty URL when none) and refocuses the field.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is Country) {
            viewModel?.attemptCount = item.countryIsdCode
            binding?.tvIsdCode?.text = "+" + item.countryIsdCode
            binding?.etPhone?.text?.clear()
            ZImageLoader.loadUrlSimple(binding?.ivCountryFlag, item.countryFlagUrl ?: "", null)
            binding?.etPhone?.run { requestFocusWithKeyboard(this) }
        }
    }

    /**
     * Item changes need no handling here.
     */
    override fun onItemChanged(item: ListItem?, position: Int, tag: String?) = Unit
}
