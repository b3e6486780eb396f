/*
 * Bottom sheet that shows a ValidateResIDResponse and its resId, which newInstance stores in the
 * arguments. onViewCreated binds the views and reads the response. It then picks one of three
 * outcomes: registered login details, a message saying no login is registered, or a non-success
 * message. The last two hide btnLoginStatus and track an analytics event that carries the resId.
 * The close icon and btnLoginStatus both dismiss the sheet, and the binding exists only between
 * onViewCreated and onDestroyView, so every access uses a safe call.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.login.data.model.ValidateResIDResponse
import com.application.services.partner.login.databinding.LayoutHelpcenterBottomsheetBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import kotlin.math.roundToInt

class HelpCenterBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Peeks at 80% of the screen height, rounded to the nearest pixel; a 2400 px tall display
     * gives 1920.
     */
    override fun getPeekHeight(view: View) =
        (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.80f).roundToInt()

    private var binding: LayoutHelpcenterBottomsheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.layout_helpcenter_bottomsheet, container, false)

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = LayoutHelpcenterBottomsheetBinding.bind(view)

        // With no response in the arguments, this block is skipped and the layout keeps its
        // default texts, but the dismiss listeners below are still set.
        arguments
            ?.getParcelable<ValidateResIDResponse>(ARG_HELP_DATA)
            ?.let { data ->
                if (data.status == "success") {
                    binding?.tvLoginDetailsTitle?.setTextOrHide(data.message)

                    // isNumberExist may be null, and only an explicit true counts, so null acts
                    // like false.
                    val numberExists = data.isNumberExist == true
                    // A null, empty or whitespace-only emailTitle counts as no registered email.
                    val noEmailFlag = data.emailTitle.isNullOrBlank()

                    // Login details are shown only when a number or an email is registered
                    if (numberExists || !noEmailFlag) {
                        binding?.tvPhoneNumberTitle?.setTextOrHide(data.phoneTitle)
                        binding?.tvPhoneNumberSubtitle?.setTextOrHide(data.phoneHint)
                        binding?.tvEmailTitle?.setTextOrHide(data.emailTitle)
                        binding?.tvEmailSubtitle?.setTextOrHide(data.emailHint)
                    } else {
                        binding?.tvLoginDetailsTitle?.setTextOrHide(data.message)
                        binding?.btnLoginStatus?.isGone = true
                        AnalyticsEvent(
                            "no_registered_number_found",
                            arrayOf("source_new_login", arguments?.getString(ARG_RES_ID)),
                        ).track()
                    }
                } else {
                    // Any status other than the exact, case-sensitive string success ends up here.
                    binding?.tvLoginDetailsTitle?.text = data.message
                    binding?.btnLoginStatus?.isGone = true

                    AnalyticsEvent(
                        "phone_res_search_invalid_res",
                        arrayOf("source_new_login", arguments?.getString(ARG_RES_ID)),
                    ).track()
                }
            }

        // Button click
        binding?.btnLoginStatus?.setOnDebouncedClickListener { dismissAllowingStateLoss() }

        // Both dismiss paths allow state loss, so a tap that arrives after the host has saved its
        // state does not throw.
        binding?.ivClose?.setOnDebouncedClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        private const val ARG_HELP_DATA = "arg_help_data"
        private const val ARG_RES_ID = "arg_res_id"

        /** The sheet for the validate-resId answer [data] about the outlet [resId]. */
        fun newInstance(data: ValidateResIDResponse?, resId: String?) = HelpCenterBottomSheetFragment().apply {
            // A null data is stored as null, so onViewCreated then skips all content setup.
            arguments = Bundle().apply {
                putParcelable(ARG_HELP_DATA, data)
                putString(ARG_RES_ID, resId)
            }
        }
    }
}
