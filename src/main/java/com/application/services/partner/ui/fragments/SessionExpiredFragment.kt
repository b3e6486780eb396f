/*
 * Shows a blocking error screen built from an ErrorDisplayData argument: optional image, title,
 * subtitle and one styled button. The button runs each of its click callbacks: "login" starts
 * MerchantOAuthLoginHelperImpl's login with the loader shown while it runs, and "logout" or
 * "close_app" finishes the activity. An impression is logged on each view creation. Back presses
 * are not handled here, and the isEditable check finishes the activity. Deep links with the
 * "logout" merchant host restart login, and all others go to the hosting activity.
 */
package com.application.services.partner.ui.fragments

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.Analytics as Firewall
import com.application.services.partner.data.ErrorDisplayData
import com.application.services.partner.databinding.FragmentSessionExpiredBinding
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.network.oauth.MerchantOAuthLoginHelperImpl
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.getMerchantHost
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.loginkit.callbacks.LoginCallback
import com.zomato.zimageloader.ZImageLoader

class SessionExpiredFragment : BaseFragment(R.layout.fragment_session_expired), EditableChecker,
    DeepLinkHandler {

    companion object {
        const val ARGUMENT_ERROR_DISPLAY_DATA: String = "arg_error_display_data"
    }

    private var binding: FragmentSessionExpiredBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSessionExpiredBinding.bind(view)

        // The whole screen depends on this argument; when it is absent every text is null and the
        // image is hidden.
        val errorDisplayData = arguments?.getParcelable<ErrorDisplayData?>(
            ARGUMENT_ERROR_DISPLAY_DATA
        )

        // The image view is hidden when the image URL is null or blank; the loader is still called
        // with it.
        binding?.sessionExpiredIv?.isVisible = errorDisplayData?.image.isNullOrBlank().not()
        ZImageLoader.loadUrlSimple(
            binding?.sessionExpiredIv,
            errorDisplayData?.image,
            null
        )

        binding?.titleTv?.text = errorDisplayData?.title
        binding?.subTitleTv?.text = errorDisplayData?.subtitle
        binding?.loginBtn?.let {
            // A malformed or missing colour string makes parseColor throw, and the button then
            // falls back to sushi_blue_500.
            val color = try {
                Color.parseColor(errorDisplayData?.button?.bgColor)
            } catch (e: Exception) {
                AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_blue_500,
                    AppContextHolder.mContext.theme
                )
            }
            it.setButtonColor(color)
            it.setText(errorDisplayData?.button?.text)
            it.setDebouncedClick {
                // Callbacks run in list order, and null entries or unrecognised types are skipped.
                errorDisplayData?.button?.onClickCallback?.forEach { callback ->
                    when (callback?.type) {
                        "login" -> {
                            // The loader is shown on start and hidden on success or failure; after
                            // onDestroyView these updates do nothing because binding is null.
                            MerchantOAuthLoginHelperImpl().login(object : LoginCallback {
                                override fun onSuccess() {
                                    binding?.pbLoader?.visibility = View.GONE
                                }

                                override fun onStart() {
                                    binding?.pbLoader?.visibility = View.VISIBLE
                                }

                                override fun onFailure(
                                    failureCode: String?, failureMessage: String?
                                ) {

                                    binding?.pbLoader?.visibility = View.GONE
                                }
                            })
                        }

                        "logout" -> {
                            activity?.finish()
                        }

                        "close_app" -> {
                            activity?.finish()
                        }
                    }
                }
            }
        }

        // The same impression is sent twice, once as an AnalyticsEvent carrying the resId and once
        // by name through Firewall.
        val uid = AppPreferences2.resId
        AnalyticsEvent(
            "session_expiry_screen_impression",
            arrayOf(uid)
        ).send()
        Firewall.logEvent("session_expiry_screen_impression")
    }

    override fun shouldHandleBack(): Boolean {
        return false
    }

    /**
     * Beyond returning true, this check finishes the hosting activity as a side effect.
     */
    override fun isEditable(): Boolean {
        requireActivity().finish()
        return true
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun handleDeepLink(uri: Uri?, context: Bundle?) {
        // Only the "logout" host triggers login here, with the same loader handling as the button;
        // any other or null URI is passed to the activity if it handles deep links.
        if (uri?.getMerchantHost() == "logout") {
            MerchantOAuthLoginHelperImpl().login(object : LoginCallback {
                override fun onSuccess() {
                    binding?.pbLoader?.visibility = View.GONE
                }

                override fun onStart() {
                    binding?.pbLoader?.visibility = View.VISIBLE
                }

                override fun onFailure(
                    failureCode: String?,
                    failureMessage: String?
                ) {

                    binding?.pbLoader?.visibility = View.GONE
                }
            })
        } else {
            (activity as? DeepLinkHandler)?.handleDeepLink(uri, context)
        }
    }
}
