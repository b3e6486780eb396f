/*
 * Observes login-related emissions and turns each one into screen updates, navigation and
 * analytics events for one of two screens. The type passed in picks the path: 0 treats the owner
 * as the OTP verification fragment and the value as a login result for OTP verification. Any other
 * value treats them as the welcome fragment and a resource holding the welcome response. On an OTP
 * success the tokens are saved and, unless the host activity takes over, the response's next step
 * picks a name-entry or account-linking fragment. On a welcome success the buttons, the three
 * legal links and the carousel are filled from the pre-login data.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.login.data.model.LoginWelcomeResponse
import com.application.services.partner.login.ui.activity.PhoneLoginActivity
import com.application.services.partner.network.oauth.OAuthLoginKitDelegate
import com.application.services.partner.network.oauth.response.MerchantOTPVerificationResponse
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.valueIfTrue
import com.zomato.loginkit.common.LoginResult
import io.perfmark.NavigationHelpers

/**
 * Keeps no state beyond the owning fragment and the type selector. It must observe a source whose
 * value type matches the type, because both branches cast the fragment and the value without
 * checking first.
 */
class PlaceOrderRepository(val fragment: BaseFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        // 0 selects the OTP branch; every other value, negatives included, falls into the welcome
        // branch.
        when (type) {
            0 -> {
                val fragment = (this.fragment) as LoginOTPVerificationFragment
                // This cast allows null, so a null emission reaches the status switch and ends in
                // the null case without touching the UI.
                val response = (response) as LoginResult<MerchantOTPVerificationResponse>?

                when (response?.status) {
                    LoginResult.Status.SUCCESS -> {
                        // Clears the view model's loading flag. The loader that the host activity
                        // showed in the LOADING case is not hidden on this path.
                        fragment.viewModel?.loadingLiveData?.value = false
                        // May be null even on a SUCCESS status; that case is handled by the
                        // error-text branch below.
                        val otpResponse = response?.data

                        // A body whose success flag is false, or no body at all, goes to the
                        // error-text branch instead of saving anything.
                        if (otpResponse != null && otpResponse.success) {
                            // Recorded before any navigation, so the login method is stored even
                            // when no next step runs.
                            PartnerSettings.putString("login_method", "OTP")

                            // Stays false when the response carries no token, so a success without
                            // a token always falls through to the next-step routing.
                            var shouldReturn = false

                            // Tokens are saved with the user id before the host activity decides
                            // what happens next.
                            otpResponse.token?.let { token ->
                                OAuthLoginKitDelegate.saveTokens(token, otpResponse.userId)
                                // On a phone-login host, routing is skipped whenever
                                // observeUserConfig returns a non-null value. The tabbed main host
                                // and any other host always skip routing.
                                shouldReturn = when {
                                    fragment.activity is PhoneLoginActivity -> {
                                        (fragment.activity as? PhoneLoginActivity)?.observeUserConfig() != null
                                    }

                                    fragment.activity is TabbedMainActivity -> {
                                        // Opens a fixed deep link from the tabbed host, then sends
                                        // a user-creation event with the current restaurant and
                                        // user ids.
                                        NavigationHelpers.openDeepLinkFrom(fragment.activity, "zomato-merchant://order")
                                        AnalyticsEvent(
                                            "user_creation_phone_otp",
                                            PartnerSettings.resId,
                                            PartnerSettings.userId
                                        ).send()
                                        true
                                    }

                                    else -> true
                                }
                            }

                            // Example: with no token, a name "A" and nextStep 1, the name-entry
                            // fragment is shown. The same response with a token under the tabbed
                            // host shows nothing here.
                            if (!shouldReturn) {
                                // Without a name nothing below runs, not even the keyboard hiding
                                // or the analytics event.
                                otpResponse.name?.let { name ->
                                    // next step 1 asks for a name, 3 links accounts
                                    when (otpResponse.nextStep) {
                                        // The response's name pre-fills the name-entry fragment. A
                                        // host that is neither activity type gets no navigation.
                                        1 -> {
                                            when (fragment.activity) {
                                                is PhoneLoginActivity -> {
                                                    (fragment.activity as? PhoneLoginActivity)?.showFragment(
                                                        InputNameFragment.newInstance(name),
                                                        true
                                                    )
                                                }

                                                is TabbedMainActivity -> {
                                                    (fragment.activity as? TabbedMainActivity)?.showFragment(
                                                        InputNameFragment.newInstance(name)
                                                    )
                                                }
                                            }
                                        }

                                        // Account linking receives the whole OTP response as one
                                        // argument rather than single fields.
                                        3 -> {
                                            when (fragment.activity) {
                                                is PhoneLoginActivity -> {
                                                    (fragment.activity as? PhoneLoginActivity)?.let { activity ->
                                                        val linkFragment = LinkAccountsFragment().apply {
                                                            arguments = Bundle().apply {
                                                                // putSerializable only accepts this because the
                                                                // response type is Serializable. The key must match
                                                                // the one the linking fragment reads back.
                                                                putSerializable("otp_response", otpResponse)
                                                            }
                                                        }
                                                        // The phone host's showFragment takes an extra true
                                                        // argument that the tabbed host's call does not
                                                        // take.
                                                        activity.showFragment(
                                                            linkFragment,
                                                            true
                                                        )
                                                    }
                                                }

                                                is TabbedMainActivity -> {
                                                    (fragment.activity as? TabbedMainActivity)?.let { activity ->
                                                        val linkFragment = LinkAccountsFragment().apply {
                                                            arguments = Bundle().apply {
                                                                putSerializable("otp_response", otpResponse)
                                                            }
                                                        }
                                                        activity.showFragment(linkFragment)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Runs for every next-step value, including values other than
                                    // 1 and 3 that navigate nowhere.
                                    AppUtils2.hideKeyboard(fragment.activity, null)
                                    // The next step is sent as text, so a step of 3 is logged as
                                    // "3".
                                    AnalyticsEvent(
                                        "phone_login_case",
                                        "source_new_login",
                                        otpResponse.nextStep.toString(),
                                        PartnerSettings.resId
                                    ).send()
                                }
                            }
                        } else {
                            // Reached when the body is null or reports failure. The body's own
                            // error message takes precedence over the generic resource string.
                            fragment.binding?.errorText?.let { it ->
                                it.setTextOrHide(
                                    otpResponse?.errorMessage
                                        ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                )
                            }
                        }

                        // Computed for every SUCCESS status, failed bodies included. A null token
                        // or a blank access token gives "mxauth"; any non-blank access token gives
                        // "oauth".
                        val loginType = if (otpResponse?.token?.accessToken.isNullOrBlank()) {
                            "mxauth"
                        } else {
                            "oauth"
                        }

                        // Sent for each SUCCESS status, whatever the body's success flag said.
                        AnalyticsEvent("phone_verify_otp_success", "source_new_login", PartnerSettings.userId, loginType).send()
                    }

                    // Hides the loader on whichever of the two host types is present. Each as?
                    // cast turns the call for the other type into nothing.
                    LoginResult.Status.ERROR -> {
                        (fragment.activity as? PhoneLoginActivity)?.showLoader(false)
                        (fragment.activity as? TabbedMainActivity)?.showLoader(false)
                        // The result's message takes precedence over the generic fallback string.
                        fragment.binding?.errorText?.let { it ->
                            it.setTextOrHide(
                                response?.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }

                        // The message may be null and is sent as it is.
                        AnalyticsEvent("phone_verify_otp_failure", "source_new_login", response?.message).send()
                    }

                    // Shows the host's loader; it is hidden again only by the ERROR case.
                    LoginResult.Status.LOADING -> {
                        (fragment.activity as? PhoneLoginActivity)?.showLoader(true)
                        (fragment.activity as? TabbedMainActivity)?.showLoader(true)
                    }

                    // A null emission, or a result with no status, does nothing.
                    null -> Unit

                }
            }
            else -> {
                val fragment = (this.fragment) as LoginWelcomeFragment
                // This cast does not allow null, so a null emission throws here, unlike the OTP
                // branch.
                val resource = (response) as Resource<LoginWelcomeResponse>

                // Set before the switch so that every status updates the loader. It is visible
                // only while loading and gone on success, error or any other status.
                fragment.binding?.loadingView?.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE

                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val loginWelcomeResponse = resource.data
                        // Every field below is read through this nullable object. A missing body
                        // leaves the texts unset and submits a null list.
                        val preLoginData = loginWelcomeResponse?.preLoginData

                        // If the binding is null, all the view updates and the carousel submission
                        // are skipped.
                        fragment.binding?.run {
                            // The content becomes visible on success even when the pre-login data
                            // is null.
                            contentView?.visibility = View.VISIBLE

                            primaryButton?.let { button ->
                                button.setTextOrHide(preLoginData?.loginText)
                                // The click action captures the pre-login data from this emission;
                                // a later success emission attaches a new listener with newer
                                // data.
                                button.setOnDebouncedClickListener(
                                    LoginClickAction(
                                        fragment,
                                        preLoginData
                                    )
                                )
                            }

                            // The sign-up text is set, but no click listener is attached to this
                            // button.
                            secondaryButton?.let { button ->
                                button.setTextOrHide(preLoginData?.signUpText)
                            }

                            // Each of the three links is built only when its own info object is
                            // present. A missing one leaves that view as it was.
                            preLoginData?.tosData?.let { tos ->
                                tos.termsInfo?.let {
                                    termsText.run {
                                        // The span covers the title before any separator is
                                        // appended, so " | " stays outside the dashed underline.
                                        // Example: the title "Terms" gets a span over 0..5, and a
                                        // non-blank privacy title then makes the text "Terms | ".
                                        val internalText = SpannableStringBuilder(it.title ?: "")
                                        internalText.setSpan(
                                            DashedUnderlineSpan(
                                                it.title ?: "",
                                                UnderlineConfig(
                                                    AppContextHolder.mContext.resources.getColor(
                                                        R.color.textColorSecondaryVariant,
                                                        AppContextHolder.mContext.theme
                                                    ),
                                                    AppContextHolder.mContext.resources.getDimension(
                                                        R.dimen.sushi_spacing_nano
                                                    )
                                                )
                                            ),
                                            0,
                                            internalText.length,
                                            0
                                        )
                                        // The separator depends on the next link's title, not this
                                        // one. A blank or missing privacy title leaves no trailing
                                        // bar.
                                        tos.privacyInfo?.title?.let { title ->
                                            if (title.isNotBlank()) internalText.append(" | ")
                                        }
                                        text = internalText
                                        // The link movement method lets spans in the text receive
                                        // touches. The page itself is opened by the debounced
                                        // listener set on the whole view.
                                        movementMethod = LinkMovementMethod.getInstance()
                                        setOnDebouncedClickListener(
                                            LoginWelcomeTermsClickAction(
                                                fragment,
                                                it
                                            )
                                        )
                                    }
                                }
                                // Built the same way as the terms link, except that the
                                // code-of-conduct title decides the separator.
                                tos.privacyInfo?.let {
                                    privacyText.run {
                                        val internalText = SpannableStringBuilder(it.title ?: "")
                                        internalText.setSpan(
                                            DashedUnderlineSpan(
                                                it.title ?: "",
                                                UnderlineConfig(
                                                    AppContextHolder.mContext.resources.getColor(
                                                        R.color.textColorSecondaryVariant,
                                                        AppContextHolder.mContext.theme
                                                    ),
                                                    AppContextHolder.mContext.resources.getDimension(
                                                        R.dimen.sushi_spacing_nano
                                                    )
                                                )
                                            ),
                                            0,
                                            internalText.length,
                                            0
                                        )
                                        tos.codeOfConductInfo?.title?.let { title ->
                                            if (title.isNotBlank()) internalText.append(" | ")
                                        }
                                        text = internalText
                                        movementMethod = LinkMovementMethod.getInstance()
                                        setOnDebouncedClickListener(
                                            LoginWelcomePrivacyClickAction(
                                                fragment,
                                                it
                                            )
                                        )
                                    }
                                }

                                // This is the last link, so no separator is appended after it.
                                tos.codeOfConductInfo?.let {
                                    conductText.run {
                                        val internalText = SpannableStringBuilder(it.title ?: "")
                                        internalText.setSpan(
                                            DashedUnderlineSpan(
                                                it.title ?: "",
                                                UnderlineConfig(
                                                    AppContextHolder.mContext.resources.getColor(
                                                        R.color.textColorSecondaryVariant,
                                                        AppContextHolder.mContext.theme
                                                    ),
                                                    AppContextHolder.mContext.resources.getDimension(
                                                        R.dimen.sushi_spacing_nano
                                                    )
                                                )
                                            ),
                                            0,
                                            internalText.length,
                                            0
                                        )
                                        text = internalText
                                        movementMethod = LinkMovementMethod.getInstance()
                                        setOnDebouncedClickListener(
                                            LoginWelcomeConductClickAction(
                                                fragment,
                                                it
                                            )
                                        )
                                    }
                                }
                            }

                            // Runs whether or not legal data exists; null pre-login data submits a
                            // null list.
                            fragment.adapter?.submitList(preLoginData?.preLoginCarousel)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // requireContext throws if the fragment is no longer attached when the
                        // error arrives.
                        showToast(
                            message = resource.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong),
                            context = fragment.requireContext(),
                            toastColor = R.color.sushi_merchant_grey_800
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}
