/*
 * Shows a bottom sheet describing a compensation policy, built entirely from a
 * PolicyDetailsResponse passed in the fragment arguments. onViewCreated binds the inflated layout,
 * sets the toolbar title, adds one row per policy detail and fills the detailed policy text. If a
 * web URL is present, tapping that text goes to PolicyDetailClickHandler, while the close icon
 * dismisses the sheet. The bindings are held between onViewCreated and onDestroyView and released
 * there.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.order.databinding.CompensationPolicyBinding
import com.application.services.partner.order.databinding.ItemCompensationPolicyBinding
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.setOnDebouncedClickListener

class CompensationPolicyBottomSheet : BaseBottomSheetFragment() {

    private var binding : CompensationPolicyBinding? = null
    /**
     * Points only at the most recently inflated row, not at every row.
     */
    private var itemBinding: ItemCompensationPolicyBinding? = null

    companion object {
        val TAG = CompensationPolicyBottomSheet::class.java.canonicalName
    }

    /**
     * Uses the content's full measured height as the peek height, so the peeked sheet is as tall
     * as its content.
     */
    override fun getPeekHeight(contentView: View): Int {
        return contentView.measuredHeight
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.application.services.partner.R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.compensation_policy_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        binding = null
        itemBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CompensationPolicyBinding.bind(view)
        // If the arguments or this parcelable are missing, every later step that reads
        // policyResponse is skipped, leaving the layout's defaults.
        val policyResponse = arguments?.getParcelable<PolicyDetailsResponse>("arg_policy_response")
        binding?.toolbarTitle?.title = policyResponse?.title

        // Clears any existing children so each policy entry appears exactly once.
        binding?.policyContainer?.removeAllViews()

        itemBinding = null
        // A null policyDetails list adds no rows, and a null entry still adds a row with empty
        // title and subtitle.
        policyResponse?.policyDetails?.forEach { policy ->
          binding?.policyContainer?.let { container ->
              itemBinding = ItemCompensationPolicyBinding.inflate(
                  LayoutInflater.from(context),
                  null,
                  false
              )
              itemBinding?.titleText?.text = policy?.title
              itemBinding?.subtitleText?.text = policy?.subtitle
              container.addView(itemBinding?.root)

          }
        }
        binding?.detailedPolicyText?.text = policyResponse?.viewPolicyText

        // Without a URL, no click listener is attached, so the text is not clickable.
        policyResponse?.policyWebUrl?.let { url ->
            binding?.detailedPolicyText?.setOnDebouncedClickListener(
                PolicyDetailClickHandler(this@CompensationPolicyBottomSheet, url, policyResponse)
            )
        }

        binding?.closeIcon?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }
}
