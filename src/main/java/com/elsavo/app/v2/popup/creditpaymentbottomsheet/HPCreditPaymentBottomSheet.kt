package com.elsavo.app.v2.popup.creditpaymentbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.AbstractPlaceOrderBinding
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The credit bill payment sheet (bottom_sheet_credit_payment): the popup's heading, its amount
 * options, "pay via NEFT" (DispatchClickListener 10: the NEFT details sheet) and the pay button,
 * which creates the bill payment for the chosen amount and starts it with the host's payment
 * controller; the cross closes the sheet (OffersClickDispatcher 13).
 */
class HPCreditPaymentBottomSheet : BaseHPBottomSheetFragment() {

    lateinit var binding: AbstractPlaceOrderBinding

    lateinit var viewModel: HPCreditPaymentBottomSheetVM

    private val adapter = HPWidgetAdapter()

    override fun getTheme(): Int = R.style.BottomSheetDialogStyleTransparentBackground

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_credit_payment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HPCreditPaymentBottomSheetVM::class.java]
        @Suppress("DEPRECATION")
        val details = arguments?.getParcelable<CreditPaymentDetailsResponse>(DATA_KEY)
        val instrument = arguments?.getSerializable(INSTRUMENT_KEY) as? PaymentInstrument

        binding.headerIcon.text = details?.paymentPopupData?.heading
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = adapter
        binding.actionText.text = details?.neftCTA?.text
        binding.actionText.visibility = (details?.neftCTA != null).toVisibility()
        binding.actionText.setOnClickListener(DispatchClickListener(this, 10))
        binding.imageView.setOnClickListener(OffersClickDispatcher(this, 13))
        binding.placeOrderView.onStatusUpdate = { status ->
            if (status !is HPPlaceOrderView.Status.Loading) viewModel.payBill()
        }

        viewModel.optionsLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            PaymentAmountSetter(this)()
        }
        viewModel.paymentOptionsDataLiveData.observe(viewLifecycleOwner) {
            (it["payment_option_amount"] as? Double)?.let(binding.placeOrderView::setAmount)
        }
        viewModel.statusLiveData.observe(viewLifecycleOwner) { it?.let(binding.placeOrderView::setStatus) }
        viewModel.neftPopupLiveData.observe(viewLifecycleOwner) {
            HPCreditPayViaNEFTBottomSheet.newInstance(it)
                .show(parentFragmentManager, HPCreditPayViaNEFTBottomSheet.TAG)
        }
        viewModel.startPaymentLiveData.observe(viewLifecycleOwner) { info ->
            (activity as? BaseHPActivity)?.paymentController?.startPayment(
                info.amount, info.amountStr, info.phoneNo, info.paymentGuid, info.gatewayInfo, info.paymentInstrument
            )
            dismiss()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { (activity as? BaseHPActivity)?.showError(it) }

        viewModel.setData(details, instrument)
    }

    companion object {
        @JvmField
        val TAG: String? = HPCreditPaymentBottomSheet::class.java.canonicalName
        const val DATA_KEY = "data_key"
        const val INSTRUMENT_KEY = "payment_instrument_key"

        fun newInstance(details: CreditPaymentDetailsResponse?, instrument: PaymentInstrument?): HPCreditPaymentBottomSheet =
            HPCreditPaymentBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(DATA_KEY, details)
                    putSerializable(INSTRUMENT_KEY, instrument)
                }
            }
    }
}
