package com.elsavo.app.v2.popup

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.BillSummaryBase
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.CartSummary
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.orderdetails.reportissues.DispatchClickListener
import com.elsavo.app.v2.viewholders.PaymentDetailsViewHolder
import com.elsavo.network.GsonHolder

/**
 * The payment details sheet ("PAYMENT_DETAILS_POPUP"): the cart summary's pricing rows, one
 * PaymentDetailsViewHolder per row; the close icon dismisses it (DispatchClickListener 9).
 */
class HPPaymentDetailsPopup : BaseHPBottomSheetFragment() {

    /** One pricing row of the sheet (and of the order summary's price details). */
    class HpPaymentDetailsItemWidgetType(val model: PricingDetails) : WidgetType<PricingDetails> {

        override val viewType: Int = R.layout.adapter_item_hp_payment_details_item

        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.WidgetViewHolder =
            { binding, listener -> PaymentDetailsViewHolder(binding, listener) }

        override val item: PricingDetails = model

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            model.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HpPaymentDetailsItemWidgetType> {
                override fun createFromParcel(parcel: Parcel): HpPaymentDetailsItemWidgetType =
                    HpPaymentDetailsItemWidgetType(PricingDetails.createFromParcel(parcel))

                override fun newArray(size: Int): Array<HpPaymentDetailsItemWidgetType?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String? = HPPaymentDetailsPopup::class.java.canonicalName

        private const val KEY_CART_SUMMARY = "cart_summary"

        /** [cartSummary] is the CartSummary as JSON, the redirection's action data. */
        @JvmStatic
        fun newInstance(cartSummary: String?): HPPaymentDetailsPopup = HPPaymentDetailsPopup().apply {
            arguments = Bundle().apply { putString(KEY_CART_SUMMARY, cartSummary) }
        }
    }

    lateinit var binding: BillSummaryBase
    private val adapter = WidgetAdapter<HpPaymentDetailsItemWidgetType>()

    override fun getTheme(): Int = R.style.BottomSheetDialogStyleTransparentBackground

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BillSummaryBase.inflate(createThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isActivityActive()) return

        val cartSummary = try {
            GsonHolder.getGson().fromJson(arguments?.getString(KEY_CART_SUMMARY), CartSummary::class.java)
        } catch (e: Exception) {
            null
        }

        binding.journeyList.layoutManager = LinearLayoutManager(requireContext())
        binding.journeyList.adapter = adapter
        adapter.updateItems(cartSummary?.pricingDetails.orEmpty().map { HpPaymentDetailsItemWidgetType(it) })
        binding.image.setOnClickListener(DispatchClickListener(this, 9))
    }
}
