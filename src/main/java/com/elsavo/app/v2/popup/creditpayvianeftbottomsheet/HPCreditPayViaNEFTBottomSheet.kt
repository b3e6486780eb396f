package com.elsavo.app.v2.popup.creditpayvianeftbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.elsavo.app.hpuikit.databinding.AbstractShareDetailsBinding
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.NEFTPopupData
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpcreditneftdetail.HPCreditNEFTDetailWidgetConfig

/**
 * "Pay via NEFT" sheet of the credit bill payment (bottom_sheet_credit_pay_via_neft_bottom_sheet):
 * the heading, the bank details as label/value rows (a separator under every row but the last),
 * and the CTA, which hands its action to the payment page under "credit_neft_request_key" and
 * closes the sheet (ClickDispatcher2 25); the cross closes it (DispatchClickListener 11).
 */
class HPCreditPayViaNEFTBottomSheet : BaseHPBottomSheetFragment() {

    lateinit var binding: AbstractShareDetailsBinding

    /** The rows of the bank details. */
    var adapter: HPWidgetAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_credit_pay_via_neft_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val data = arguments?.getParcelable<NEFTPopupData>(DATA_KEY)

        binding.headerText.setData(data?.heading, isVisible = !data?.heading.isNullOrBlank())

        adapter = HPWidgetAdapter()
        binding.detailsList.layoutManager = LinearLayoutManager(requireContext())
        binding.detailsList.adapter = adapter
        val details = data?.details.orEmpty()
        adapter?.submitList(details.mapIndexed { index, detail ->
            HPCreditNEFTDetailWidgetConfig(
                label = detail.label,
                value = detail.value,
                iconUrl = detail.iconUrl,
                showBottomSeparator = index != details.lastIndex
            )
        })

        binding.shareButton.text = data?.cta?.text
        binding.shareButton.visibility = if (data?.cta == null) View.GONE else View.VISIBLE
        binding.shareButton.setOnClickListener(ClickDispatcher2(25, data, this))
        binding.dismissButton.setOnClickListener(DispatchClickListener(this, 11))
    }

    companion object {
        @JvmField
        val TAG: String? = HPCreditPayViaNEFTBottomSheet::class.java.canonicalName
        const val DATA_KEY = "data_key"

        /** The result key under which the CTA's action (as JSON) goes back to the payment page (ClickDispatcher2 25). */
        const val CTA_ACTION_KEY = "credit_neft_fragment_result_data_key"

        fun newInstance(data: NEFTPopupData?): HPCreditPayViaNEFTBottomSheet =
            HPCreditPayViaNEFTBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
            }
    }
}
