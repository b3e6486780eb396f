/*
 * Shows refund details for one order. onCreate wires the view model, list adapter and observer,
 * then reads a RefundDetailsInfo from the "refund_details_data" extra. It stores that on the
 * interactor, sets the title and order-number subtitle, and publishes a widget list. Without the
 * extra, the texts and list stay unset. RefundDetailsInfo moves the order number and refunds
 * across the intent with hand-written Parcelable code.
 */
package com.elsavo.app.v2.refunddetails

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.SimpleListBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.OrderRefund
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPRefundDetailsActivityV2 : BaseHPActivity() {

	private lateinit var viewModel: RefundDetailsViewModel
	lateinit var widgetAdapter: HPWidgetAdapter
	/**
	 * Being lazy, the layout is inflated on first access, which is in onCreate after
	 * super.onCreate.
	 */
	private val binding: SimpleListBinding by lazy {
		DataBindingUtil.setContentView(this, R.layout.activity_hp_refund_details_v2)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel = ViewModelProvider(this).get(RefundDetailsViewModel::class.java)
		binding.headerImage.setOnClickListener(OffersClickDispatcher(this, 22))
		widgetAdapter = HPWidgetAdapter()
		binding.itemList.apply {
			layoutManager = LinearLayoutManager(this@HPRefundDetailsActivityV2)
			adapter = widgetAdapter
		}

		// Every list published on widgetConfigs goes to the adapter through submitList.
		viewModel.widgetConfigs.observe(this, Observer {
			widgetAdapter.submitList(it)
		})
		intent?.getParcelableExtra<RefundDetailsInfo?>("refund_details_data")?.let { refundDetailsInfo ->
			(viewModel.interactor as RefundDetailsInteractor).refundDetails = refundDetailsInfo
			binding.let{
				it.titleTextView.setText("Refund details")
				it.subtitleTextView.setText(refundDetailsInfo.orderNo)
				(viewModel.interactor as RefundDetailsInteractor).refundDetails?.let{details->
					val widgetList = ArrayList<HPWidgetConfig>()
					// the refunds add no widgets, so an empty list is published
					for (refund in details.refunds) {}
					viewModel.widgetConfigs.value = widgetList
				}
			}
		}

	}

	data class RefundDetailsInfo(
		val orderNo: String,
		val refunds: List<OrderRefund>
	) : Parcelable{
		/**
		 * Reads in exactly the order writeToParcel writes: order number, refund count, then each
		 * refund. Changing one side alone misreads the parcel, and a null order number makes the
		 * !! throw.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			ArrayList<OrderRefund>().apply {
				val size = parcel.readInt()
				for(i in 0 until size){
					add(OrderRefund.CREATOR.createFromParcel(parcel))
				}
			}
		)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(orderNo)
			parcel.writeInt(refunds.size)
			refunds.forEach { it.writeToParcel(parcel, flags) }
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Named CREATOR so Android can rebuild instances from a Parcel.
		 */
		companion object CREATOR : Parcelable.Creator<RefundDetailsInfo> {
			override fun createFromParcel(parcel: Parcel): RefundDetailsInfo {
				return RefundDetailsInfo(parcel)
			}

			override fun newArray(size: Int): Array<RefundDetailsInfo?> {
				return arrayOfNulls(size)
			}
		}
	}

	companion object {
		const val DEFAULT_FLAG = 0
	}
}
