/*
 * Shows a screen where the user picks a reason from radio buttons built at runtime, optionally
 * types their own reason, and submits it. newInstance stores two ints and a context id in the
 * arguments. onViewCreated reads those ints to fetch the reason data from viewModel, fills the
 * titles, adds one radio button per reason and wires the listeners. On submit it passes the chosen
 * or typed reason to viewModel.onPromoSelected, tracks an analytics event when event data exists,
 * and pops the back stack. The binding is held only between onViewCreated and onDestroyView.
 */
package com.application.services.partner.promos.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.promos.databinding.FragmentReasonsBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.partner.analytics.AnalyticsEvent
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField

class PromoReasonsFragment : BaseFragment(R.layout.fragment_reasons) {
    /**
     * Assigned from outside the fragment; if it is still null when the view is created, no titles
     * or reasons are shown, and submit skips onPromoSelected but still tracks and pops.
     */
    var viewModel: PromoActions? = null
    var binding: FragmentReasonsBinding? = null
    override fun isAddUserScreen(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the nested listener objects keep their
        // own binding captured in onViewCreated.
        binding = null
        val activity = activity
        if (activity != null) {
            AppUtils2.hideKeyboard(activity, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentReasonsBinding.bind(view)
        // When an argument is missing, both keys fall back to 0, the same defaults the submit
        // handler uses.
        val reasonSelectorData = viewModel?.getReasonSelectorData(
            arguments?.getInt("param1") ?: 0,
            arguments?.getInt("param2") ?: 0
        )
        val reasonsList = reasonSelectorData?.reasonsList
        // Local non-null copy used by every listener created below.
        val binding = binding ?: return
        binding.btnSubmit.text = reasonSelectorData?.buttonTitle
        binding.tvReasonsTitle.text = reasonSelectorData?.reasonsTitle
        binding.tvTitle.text = reasonSelectorData?.pageTitle
        // Both dimensions are converted to whole pixels: base is used as padding on all four sides
        // of each button, and macro as its start margin.
        val systemSpacingBase =
            AppContextHolder!!.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_base).toInt()
        val systemSpacingMacro =
            AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro).toInt()
        if (reasonsList != null) {
            for (i in reasonsList.indices) {
                val reason = reasonsList[i]
                val button = SushiRadioButton(requireContext())
                button.text = reason.reason
                button.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_textsize_300)
                )
                button.typeface =
                    ResourcesCompat.getFont(requireContext(), com.application.services.partner.R.font.okra_regular)
                // The button id doubles as the index into reasonsList.
                button.id = i

                val groupParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                groupParams.marginStart = systemSpacingMacro

                button.layoutParams = groupParams
                button.setPadding(
                    systemSpacingBase,
                    systemSpacingBase,
                    systemSpacingBase,
                    systemSpacingBase
                )
                // With three reasons, the buttons get ids 0, 1 and 2, which match their list
                // positions.
                binding.rgValues.addView(button)
            }
        }
        binding.etOtherReason.editText?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AppContextHolder.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_textsize_400)
        )
        binding.etOtherReason.setEdgeDrawableClickListener(ClearInputListener(binding))
        val editText = binding.etOtherReason.editText
        editText?.addTextChangedListener(MinLengthWatcher(binding))
        // Takes the same reasonsList used to build the buttons, so ids and list positions stay
        // aligned.
        binding.rgValues.setOnCheckedChangeListener(
            ReasonCheckedChangeListener(
                reasonsList,
                binding
            )
        )
        binding.ivBack.setOnDebouncedClickListener { activity?.onBackPressed() }
        binding.btnSubmit.setOnDebouncedClickListener {
            if (viewModel != null) {
                val selectionFor = arguments?.getInt("param1") ?: 0
                val selectionForVerticalType = arguments?.getInt("param2") ?: 0
                var otherInput = ""
                if (reasonsList != null) {
                    // With nothing checked, checkedRadioButtonId is -1, so getOrNull gives null
                    // and otherInput ends up empty.
                    val selectedReason = reasonsList.getOrNull(
                        binding.rgValues.checkedRadioButtonId
                    )
                    otherInput =
                        if (selectedReason?.action.equals("TAKE_USER_INPUT", ignoreCase = true)) {
                            binding.etOtherReason.editText?.text?.toString()?.trim() ?: ""
                        } else {
                            selectedReason?.reason ?: ""
                        }
                }
                viewModel?.onPromoSelected(
                    selectionFor,
                    selectionForVerticalType,
                    otherInput,
                    ListUtils2.nullToEmpty(
                        arguments?.getString(CONTEXT_ID)
                    )
                )
            }
            // This runs whether or not viewModel was set.
            reasonSelectorData?.eventData?.let {
                AnalyticsEvent(
                    it.eventName,
                    it.screenName,
                    AppPreferences2.getResId(),
                    AppPreferences2.getUserId(),
                    reasonSelectorData.promoId
                ).track()
            }
            // The screen closes after every submit, even when nothing was sent.
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * This watcher is the only code in this class that changes whether submit is enabled, and it
     * runs only when the typed text changes.
     */
    private class MinLengthWatcher(private val binding: FragmentReasonsBinding) : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Enabled only when the trimmed text has at least 5 characters; for example, "  abcd "
            // trims to 4 and disables the button, while "abcde" enables it.
            binding.btnSubmit.isEnabled = !(charSequence == null || charSequence.isEmpty() || charSequence.toString().trim()
                .length < 5)
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }

    private class ClearInputListener(private val binding: FragmentReasonsBinding) :
        SushiTextInputField.DrawableClickListener {
        override fun onDrawableStartClicked() {
        }

        override fun onDrawableEndClicked() {
            // Clearing the text fires onTextChanged with empty text, which disables submit again.
            binding.etOtherReason.editText?.setText("")
        }
    }

    companion object {
        const val CONTEXT_ID: String = "context_id"
        /**
         * The keys written here must match those read in onViewCreated and in the submit handler;
         * a null contextId is stored as is.
         */
        fun newInstance(
            param1: Int,
            param2: Int,
            contextId: String?
        ): PromoReasonsFragment {
            val fragment = PromoReasonsFragment()
            val args = Bundle()
            args.putInt("param1", param1)
            args.putInt("param2", param2)
            args.putString(CONTEXT_ID, contextId)
            fragment.arguments = args
            return fragment
        }
    }
}
