package com.elsavo.app.v2.popup.credittransactiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.CreditTransactionDetails
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.google.android.material.button.MaterialButton

/**
 * A credit transaction's details (bottom_sheet_credit_transaction_details): icon, heading,
 * subheading and tag, one label/value row per detail (view_credit_transaction_detail_item; a row
 * with a file offers its download, ActionClickListener 21) and the CTA, which hands its action to
 * the credit page (DispatchingClickListener 21); the cross closes the sheet (OffersClickDispatcher
 * 14). Downloads run in [viewModel]; their progress, toasts and notification show here.
 */
class HPCreditTransactionDetailsBottomSheet : BaseHPBottomSheetFragment() {

    lateinit var viewModel: HPCreditTransactionDetailsVM

    override fun getTheme(): Int = R.style.BottomSheetDialogStyleTransparentBackground

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_credit_transaction_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(HPCreditTransactionDetailsVM::class.java)
        @Suppress("DEPRECATION")
        val details = arguments?.getParcelable<CreditTransactionDetails>(DATA_KEY)

        view.findViewById<HPMediaView>(R.id.icon_hpmv).setMedia(details?.icon)
        bindText(view.findViewById(R.id.heading_hitv), details?.heading)
        bindText(view.findViewById(R.id.subHeading_hitv), details?.subHeading)
        bindText(view.findViewById(R.id.tag_hitv), details?.tag?.text)

        val rows = view.findViewById<ViewGroup>(R.id.details_llc)
        val transactionDetails = details?.transactionDetails.orEmpty()
        transactionDetails.forEachIndexed { index, detail ->
            val row = layoutInflater.inflate(R.layout.view_credit_transaction_detail_item, rows, false)
            bindText(row.findViewById(R.id.label_hitv), detail.label)
            bindText(row.findViewById(R.id.value_hitv), detail.value)
            val download = row.findViewById<HPIconTextView>(R.id.download_info_hitv)
            bindText(download, detail.downloadInfoData?.label)
            download.setOnClickListener(ActionClickListener(21, detail, this))
            row.findViewById<View>(R.id.bottom_separator).visibility = (index != transactionDetails.lastIndex).toVisibility()
            rows.addView(row)
        }

        val cta = view.findViewById<MaterialButton>(R.id.cta_hpbtn)
        cta.text = details?.cta?.text
        cta.visibility = (details?.cta != null).toVisibility()
        cta.setOnClickListener(DispatchingClickListener(21, details, this))
        view.findViewById<View>(R.id.dismiss_cta_hpiv).setOnClickListener(OffersClickDispatcher(this, 14))

        viewModel.isLoading.observe(viewLifecycleOwner) { LoadingDialogToggle(this)(it == true) }
        viewModel.toastData.observe(viewLifecycleOwner) { it?.let(ToastLambda(this)) }
        viewModel.downloadedFile.observe(viewLifecycleOwner) { it?.let(DownloadNotificationLambda(this)) }
    }

    private fun bindText(view: HPIconTextView, text: String?) {
        view.text = text
        view.visibility = (!text.isNullOrBlank()).toVisibility()
    }

    companion object {
        @JvmField
        val TAG: String? = HPCreditTransactionDetailsBottomSheet::class.java.canonicalName
        const val DATA_KEY = "data_key"

        fun newInstance(details: CreditTransactionDetails?): HPCreditTransactionDetailsBottomSheet =
            HPCreditTransactionDetailsBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(DATA_KEY, details) }
            }
    }
}
