/*
 * A bottom sheet that either reports an out-of-stock item or says the customer cannot be reached,
 * and offers a call-customer button. In onCreate it looks up an order by an id taken from its
 * arguments, checking two activity-scoped order view models, and binds that order to its own
 * fragment-scoped SupportItemOOSViewModel. In onViewCreated it picks the title and which info
 * block to show from a rejection id argument, loads an illustration URL from PartnerSettings,
 * wires debounced click handlers, and observes customerNumberLiveEvent for as long as the view
 * lives. A parent fragment that implements DialogListener receives the positive click and the
 * dismissal.
 */
package com.application.services.partner.support.screens.order.itemoos

import android.widget.ImageView
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.support.databinding.OosSheetBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.ui.viewmodels.SupportOrdersViewModel
import com.application.services.partner.support.utils.DialogListener
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R as FeatureR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader
import java.util.Locale

class SupportItemOOSBottomSheet :
  BaseBottomSheetFragment(),
  DialogListener {
  /**
   * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists.
   */
  var binding: OosSheetBinding? = null
  /**
   * Filled in onAttach only when the parent fragment implements DialogListener, and cleared in
   * onDetach. Every forward uses a safe call, so nothing is sent when there is no listener.
   */
  var parentListener: DialogListener? = null

  /**
   * This model is scoped to this fragment. It must first be read after attach, because
   * requireContext throws before then. onCreate is the first place that reads it.
   */
  val supportViewModel: SupportItemOOSViewModel by lazy {
    val factory = SupportViewModelFactory(requireContext().applicationContext)
    ViewModelProvider(this, factory)[SupportItemOOSViewModel::class.java]
  }

  /**
   * This model is shared across the host activity, so orders loaded by other screens can be found
   * here.
   */
  private val orderViewModel: SupportOrdersViewModel by lazy {
    SupportOrdersViewModel.obtain(requireActivity())
  }

  val ordersViewModel: OrdersVM by lazy {
    OrdersVM.getInstance(requireActivity())
  }

  override fun getPeekHeight(view: View): Int {
    // The content's measured height determines the sheet height
    return view.measuredHeight
  }

  /**
   * The lookup tries the support model first, then OrdersVM by id. If neither has the id, it
   * returns OrdersVM.selectedOrder, whatever that order's id is, or null when nothing is selected.
   */
  fun findOrderItem(orderId: String): OrderItem? {
    return orderViewModel.findOrderById(orderId) ?: ordersViewModel.getOrderById(orderId)
    ?: ordersViewModel.selectedOrder
  }

  override fun onPositiveClick() {
    parentListener?.onPositiveClick()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    parentListener = parentFragment as? DialogListener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // If the argument is missing or no order is found, the view model stays unbound, and
    // onViewCreated still runs against it.
    arguments?.getString("support_order_id")?.let { orderId ->
      findOrderItem(orderId)?.let { orderItem ->
        supportViewModel.bindOrderItem(orderItem)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Only inflates the layout here. The binding is created from this view in onViewCreated.
    return inflater.inflate(FeatureR.layout.bottomsheet_support_item_oos, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onDetach() {
    super.onDetach()
    parentListener = null
  }

  /**
   * The no-argument DialogListener callback does nothing here. The sheet's own dismissal is
   * forwarded from onDismiss(dialog) instead.
   */
  override fun onDismiss() {
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // This local binding is non-null and shadows the field, so the with block below needs no null
    // checks.
    val binding =
      OosSheetBinding.bind(view).also {
        this.binding = it
      }

    with(binding) {
      // Set the default values
      supportOOSPenaltyMessage.setTextOrHide(supportViewModel.getItemId())
      // Null arguments give null and a missing key gives 0. Both compare unequal, so in either
      // case the sheet shows the out-of-stock variant.
      val isRejection =
        arguments?.getInt("support_rejection_id") == 108

      // These two blocks are toggled in opposite directions, so exactly one of them is visible.
      supportOOSCallCustomerInfo.visibility =
        if (isRejection) {
          View.VISIBLE
        } else {
          View.GONE
        }
      supportOOSInfo.visibility =
        if (isRejection) {
          View.GONE
        } else {
          View.VISIBLE
        }
      val supportTitleRes =
        if (isRejection) {
          FeatureR.string.customer_is_not_reachable
        } else {
          R.string.item_out_of_stock
        }
      supportOOSTitle.text = AppContextHolder.getString(supportTitleRes)
      // The reject button is hidden in both variants.
      supportOOSRejectButton.visibility = View.GONE

      val imageUrl =
        PartnerSettings.getString(
          "oos_rejection_image_url",
          ""
        )

      ZImageLoader.loadUrlSimple(oosRejectionIv, imageUrl, null)
      supportOOSActionButton.apply {
        setButtonColor(AppContextHolder.getColor(R.color.sushi_blue_500))
        // The label is lowercased and then its first letter is capitalised, so "CALL CUSTOMER"
        // becomes "Call customer". It is shown next to the phone icon glyph in white.
        text =
          ColorUtils.buildIconText(
            requireContext(),
            AppContextHolder
              .getString(R.string.call_customer)
              .lowercase(Locale.getDefault())
              .capitalize(),
            AppContextHolder
              .getDimen(R.dimen.sushi_textsize_600)
              .toInt(),
            AppContextHolder.getString(R.string.iconfont_phone_filled),
            AppContextHolder.getColor(R.color.sushi_white)
          )
      }
      // Set click listeners
      supportOOSActionButton.setDebouncedClick(ItemOOSButtonClickHandler(this@SupportItemOOSBottomSheet))
      // Each handler receives the sheet itself, giving it access to the sheet's view models and
      // listener.
      supportOOSRejectButton.setDebouncedClick(ConfirmRejectClickAction(this@SupportItemOOSBottomSheet))
      supportOOSDismissButton.setDebouncedClick(DismissSheetClickAction(this@SupportItemOOSBottomSheet))

      // Observe state
      supportViewModel.customerNumberLiveEvent.observe(
        viewLifecycleOwner,
        ItemOOSSecondaryObserver(0, this@SupportItemOOSBottomSheet, this)
      )
    }
  }

  /**
   * The base class dismisses the sheet first, then the parent is told, if one is listening.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    parentListener?.onDismiss()
  }

  companion object
}

/** The sheet's rejection illustration (layout bottomsheet_support_item_oos), looked up by id: the built binding has no field for it. */
private val OosSheetBinding.oosRejectionIv: ImageView?
  get() = root.findViewById(R.id.oosRejectionIv)
