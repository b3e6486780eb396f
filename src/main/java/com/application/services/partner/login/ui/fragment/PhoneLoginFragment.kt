/*
 * Builds the phone-number login screen: a country flag and ISD code, a phone field, terms, privacy
 * and code-of-conduct links, and optional email and Google sign-in rows. onViewCreated takes the
 * flag and ISD code from the view model's current loginWelcome value, and the links and login
 * options from the PreLoginData stored by newInstance. Clicks go to separate handler objects that
 * receive the fragment, and sometimes the binding. onItemClicked updates the shared countryId and
 * the country views. onDestroyView clears link movement methods and the binding, so later
 * binding?. calls do nothing.
 */
package com.application.services.partner.login.ui.fragment

import android.app.PendingIntent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.login.data.model.LoginWelcomeResponse
import com.application.services.partner.login.data.model.PreLoginData
import com.application.services.partner.login.databinding.FragmentPhoneLoginBinding
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.login.ui.viewmodel.LoginViewModel2
import com.application.services.partner.login.LoginViewModelFactory
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.applyLayoutMargins
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.valueIfTrue
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.zomato.zimageloader.ZImageLoader

class PhoneLoginFragment : BaseFragment(R.layout.fragment_phone_login), ItemActionListener {

    /**
     * Set in onViewCreated and nulled in onDestroyView; every use goes through ?. so nothing runs
     * while no view exists.
     */
    var binding: FragmentPhoneLoginBinding? = null
    var viewModel: LoginViewModel2? = null
    /**
     * Replaced only by onItemClicked when a Country is picked; until then it keeps the initial
     * value.
     */
    var countryId = 1

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED.
     */
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        IntentSenderResultCallback(this)
    )

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPhoneLoginBinding.bind(view)
        context?.let {
            // The view model is scoped to this fragment; if context is null it stays null and the
            // flag and ISD fallbacks below apply.
            viewModel = ViewModelProvider(this, LoginViewModelFactory(it))
                .get(LoginViewModel2::class)
        }
        var preLoginData: PreLoginData? = arguments?.getParcelable("arg_pre_login")

        binding?.apply {
            // Reads the LiveData's current value once; nothing here observes later changes.
            val loginWelcomeResponse: LoginWelcomeResponse? = viewModel?.loginWelcome?.value?.data
            val deviceCountry: Country? = loginWelcomeResponse?.preLoginData?.deviceCountry
            ZImageLoader.loadUrlWithKey(
                ivCountryFlag, null,
                deviceCountry?.countryFlagUrl ?: "https://cdn.example/images/countries/flags/country_1.png",
                2, null, null, null
            )

            // A device country with countryIsdCode 971 shows "+971"; with no device country the
            // fixed "+91" is shown.
            tvIsdCode.text = deviceCountry?.let { "+${it.countryIsdCode}" } ?: "+91"
            etPhone.letterSpacing = 0.25f
            etPhone.addTextChangeListener(EditTextWatcher(this, this@PhoneLoginFragment))
            etPhone.setDebouncedClick(EditTextFocusListener(this@PhoneLoginFragment))

            preLoginData?.let { loginData ->
                loginData.tosData?.termsInfo?.let { termsInfo ->
                    var sb = SpannableStringBuilder(termsInfo.title ?: "")
                    // The span covers 0 to sb.length before any separator is added, so for a title
                    // "Terms" it spans 0..5 and the later " | " stays un-underlined.
                    sb.setSpan(
                        DashedUnderlineSpan(
                            termsInfo.title ?: "",
                            UnderlineConfig(
                                AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme),
                                AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_nano)
                            )
                        ), 0, sb.length, 0
                    )
                    // The " | " separator is appended whenever the next link has a non-blank title
                    loginData.tosData?.privacyInfo?.title?.let { privacyTitle ->
                        if (privacyTitle.isNotBlank()) sb = sb.append(" | ")
                    }
                    // Captures the final builder in a val so the apply block below sees a stable
                    // reference to the possibly reassigned var.
                    val t = sb
                    binding?.tvTerms?.apply {
                        text = t
                        movementMethod = LinkMovementMethod.getInstance()
                        // The LinkMovementMethod set here is removed again in onDestroyView.
                        setDebouncedClick(TermsClickHandler(this@PhoneLoginFragment, termsInfo))
                    }
                }
            }

            // Same construction as the terms link; here the separator depends on the
            // code-of-conduct title.
            preLoginData?.let { loginData ->
                loginData.tosData?.privacyInfo?.let { privacyInfo ->
                    var sb = SpannableStringBuilder(privacyInfo.title ?: "")
                    sb.setSpan(
                        DashedUnderlineSpan(
                            privacyInfo.title ?: "",
                            UnderlineConfig(
                                AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme),
                                AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_nano)
                            )
                        ), 0, sb.length, 0
                    )
                    // Both a null and a blank code-of-conduct title leave the privacy text without
                    // " | ".
                    loginData.tosData?.codeOfConductInfo?.title?.let { codeOfConductTitle ->
                        if (codeOfConductTitle.isNotBlank()) sb = sb.append(" | ")
                    }
                    val t = sb
                    binding?.tvPrivacy?.apply {
                        text = t
                        movementMethod = LinkMovementMethod.getInstance()
                        setDebouncedClick(PrivacyClickListener(this@PhoneLoginFragment, privacyInfo))
                    }
                }
            }

            // The code of conduct is the last link, so no separator is appended and the builder
            // can be a val.
            preLoginData?.let { loginData ->
                loginData.tosData?.codeOfConductInfo?.let { codeOfConduct ->
                    val sb = SpannableStringBuilder(codeOfConduct.title ?: "")
                    sb.setSpan(
                        DashedUnderlineSpan(
                            codeOfConduct.title ?: "",
                            UnderlineConfig(
                                AppContextHolder.mContext.resources.getColor(com.application.services.partner.R.color.textColorSecondaryVariant, AppContextHolder.mContext.theme),
                                AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_nano)
                            )
                        ), 0, sb.length, 0
                    )
                    binding?.tvCodeOfConduct?.apply {
                        text = sb
                        movementMethod = LinkMovementMethod.getInstance()
                        setDebouncedClick(CodeOfConductClickListener(this@PhoneLoginFragment, codeOfConduct))
                    }
                }
            }

            // One shared handler serves the ISD code, flag and arrow, so tapping any of the three
            // triggers the same action.
            val onClickHandler = OnClickHandler(this@PhoneLoginFragment)
            tvIsdCode.setOnClickListener(onClickHandler)
            ivCountryFlag.setOnClickListener(onClickHandler)
            ivDownArrow.setOnClickListener(onClickHandler)
            btnSendOTP.setDebouncedClick(SendOtpClickListener(this, this@PhoneLoginFragment))
            llEmailContainer.setDebouncedClick(EmailContainerClickListener(this, this@PhoneLoginFragment))
            llGoogleContainer.setDebouncedClick(GoogleContainerClickListener(this@PhoneLoginFragment))

            // Runs after all listeners are attached, leaving the phone field focused and empty
            // each time the view is created.
            etlPhone.requestFocus()
            etPhone.text?.clear()

            // Comparing with true treats a missing PreLoginData or a null flag as disabled.
            val isEmailLoginEnabled = preLoginData?.isEmailLoginEnabled == true
            val isGoogleLoginEnabled = preLoginData?.isGoogleLoginEnabled == true
            val isAnyLoginOptionEnabled = isEmailLoginEnabled || isGoogleLoginEnabled
            // The divider and "OR" row shows if at least one alternative login is enabled, e.g.
            // email off and Google on still shows it.
            leftDivider.visibility = if (isAnyLoginOptionEnabled) View.VISIBLE else View.GONE
            tvOR.visibility = if (isAnyLoginOptionEnabled) View.VISIBLE else View.GONE
            rightDivider.visibility = if (isAnyLoginOptionEnabled) View.VISIBLE else View.GONE
            llEmailContainer.visibility = if (isEmailLoginEnabled) View.VISIBLE else View.GONE
            llGoogleContainer.visibility = if (isGoogleLoginEnabled) View.VISIBLE else View.GONE
            // Reads the visibility just set, so this is true exactly when email login is disabled;
            // the Google row then gets its own margins.
            if (llEmailContainer.visibility != View.VISIBLE) {
                llGoogleContainer.applyLayoutMargins(LayoutConfigData(com.application.services.partner.R.dimen.sushi_spacing_alone))
            }
        }
    }

    /**
     * Only Country items change state; any other item type is ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is Country) {
            countryId = item.countryId
            // A country with countryIsdCode 44 displays "+44"; the phone text is cleared because
            // it was typed for the previous code.
            binding?.tvIsdCode?.text = "+${item.countryIsdCode}"
            binding?.etPhone?.text?.clear()
            ZImageLoader.loadUrlSimple(binding?.ivCountryFlag, item.countryFlagUrl ?: "", null)
            // If the view is already gone, view is null and the runnable is never posted.
            view?.postDelayed(PhoneLoginFocusRunnable(this), 300L)
        }
    }

    /**
     * Runs before super so the hosting activity's loading state is reset and the link views let go
     * of their movement methods before the binding is dropped.
     */
    override fun onDestroyView() {
        (activity as? PhoneLoginActivity)?.setLoading(false)
        binding?.tvTerms?.movementMethod = null
        binding?.tvPrivacy?.movementMethod = null
        binding?.tvCodeOfConduct?.movementMethod = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** preLoginData is read back from "arg_pre_login" by onViewCreated. */
        fun newInstance(preLoginData: PreLoginData?) = PhoneLoginFragment().apply {
            // The key must match the one read in onViewCreated, otherwise preLoginData arrives as
            // null and no links or login options are shown.
            arguments = android.os.Bundle().apply { putParcelable("arg_pre_login", preLoginData) }
        }

        // Builds the intent that shows the phone number hint picker
        @JvmStatic
        fun createHintPickerIntent(fragment: PhoneLoginFragment): PendingIntent {
            // Options passed to the Credentials client created below.
            val credentialsOptions = CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build()
            // Requests phone-number hints only; email identifiers are switched off and the picker
            // shows a cancel button.
            val hintRequest = HintRequest.Builder()
                .setHintPickerConfig(
                    CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build()
                )
                .setPhoneNumberIdentifierSupported(true)
                .setEmailAddressIdentifierSupported(false)
                .build()
            // requireActivity throws IllegalStateException if the fragment is not attached; the
            // application context is used rather than the activity itself.
            val client = Credentials.getClient(
                fragment.requireActivity().applicationContext,
                credentialsOptions
            )
            // Returns a PendingIntent rather than starting the picker; whoever calls this decides
            // when to launch it.
            return client.getHintPickerIntent(hintRequest)
        }
    }
}
