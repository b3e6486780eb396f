/*
 * A bottom sheet that lets the user pick one delivery rider for an order from a server-provided
 * list. In onViewCreated it builds AssignDeliveryStaffViewModel through DeliveryStaffVmFactory,
 * observes staffLiveData through LiveDataObserver wrapping ViewStateObserver, and then requests
 * the list. ViewStateObserver reads binding, headerBinding and viewModel from this sheet and
 * writes staffAdapter, so those fields must be set before the first update arrives. Row clicks
 * come back through onItemClicked: a staff row becomes the single selection and enables the
 * primary button, while a button row sends analytics and follows its deep link.
 */
package com.application.services.partner.order.ui.fragments.deliverystaff

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.AssignRiderBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.viewmodels.DeliveryStaffVmFactory
import com.application.services.partner.order.viewmodels.deliverystaff.AssignDeliveryStaffViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.DeliveryStaffListRVData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlin.jvm.internal.FunctionAdapter
import kotlin.math.roundToInt
import com.application.services.partner.zmfeatureorder.R

class AssignDeliveryStaffBottomSheet : BaseBottomSheetFragment(), ItemActionListener {

    /**
     * Replaced with a new adapter on every successful load, so it stays null until the first
     * success.
     */
    var staffAdapter: ListAdapter? = null
    var viewModel: AssignDeliveryStaffViewModel? = null
    /**
     * Read from the arguments bundle on first access; null when the sheet has no arguments or the
     * key is absent.
     */
    val source: String? by lazy {
        arguments?.getString(ARG_SOURCE)
    }
    val orderId: String? by lazy {
        arguments?.getString(ARG_SELECTED_ORDER_ID)
    }

    var listener: StaffSelectionListener? = null

    interface StaffSelectionListener {
        fun onStaffSelected(position: Int,orderId:String,staffId:String)
    }

    /**
     * getInt yields 0 when the key is missing, so this is null only when there is no arguments
     * bundle at all.
     */
    val orderPosition: Int? by lazy {
        arguments?.getInt(ARG_SELECTED_ORDER_POSITION)
    }
    /**
     * Both bindings are kept as fields so that ViewStateObserver can update the views after data
     * loads.
     */
    var binding: AssignRiderBinding? = null
    var headerBinding: TitleBarBinding? = null


    // Peek at 80% of the screen height
    override fun getPeekHeight(view: View) =
        AppContextHolder.mContext.resources.displayMetrics.heightPixels.times(0.8f).roundToInt()


    /**
     * Left empty; these rows only react to plain clicks.
     */
    override fun onItemActionClicked(item: ListItem?, position: Int, action: String?) {}

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_assign_rider, container, false)
        val bind = AssignRiderBinding.bind(view)
        // The title bar views are looked up inside the same inflated root rather than in a
        // separate layout.
        val header = TitleBarBinding.bind(bind.root)
        header.ivClose.setOnDebouncedClickListener {
            AnalyticsEvent(
                "assign_rider_close_tap",
                arrayOf(source, PartnerSettings.getResId(), orderId)
            ).send()
            // Allowing state loss lets the sheet close even after its state has been saved.
            dismissAllowingStateLoss()
        }
        headerBinding = header
        binding = bind
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            // The factory needs the activity's Application, which is why setup runs only when the
            // fragment is attached to an activity.
            val factory = DeliveryStaffVmFactory(application)
            // The provider is scoped to this fragment, so the view model lives and is cleared with
            // the sheet rather than with the activity.
            val viewModelProvider = ViewModelProvider(this@AssignDeliveryStaffBottomSheet, factory)
            viewModel = viewModelProvider[AssignDeliveryStaffViewModel::class]
            // Tied to the view lifecycle, so updates stop once the view is destroyed and no longer
            // touch stale bindings.
            viewModel?.staffLiveData?.observe(viewLifecycleOwner, LiveDataObserver(ViewStateObserver(this@AssignDeliveryStaffBottomSheet)))
            // Must run after observe so the loading and result states reach ViewStateObserver.
            viewModel?.getDeliverStaff()
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is DeliveryStaffListRVData) {
            // Choosing any staff row makes the primary action available; ViewStateObserver keeps
            // it disabled until then.
            binding?.btnPrimaryButton?.isEnabled=true
            // Deselect all other items
            viewModel?.let {
                // Selection only changes when a view model exists; without one the clicked row is
                // not marked.
                staffAdapter?.currentList?.forEach {
                    if (it is DeliveryStaffListRVData) {
                        it.isSelected = false
                    }
                }
                // Mark the clicked item as selected
                item.isSelected = true
            }
            // Rows are changed in place, so the whole list is redrawn to show the new selection.
            staffAdapter?.notifyDataSetChanged()
        } else if (item is ButtonData) {
            AnalyticsEvent(
                "assign_rider_second_btn_tap",
                arrayOf(source, PartnerSettings.getResId(), orderId, item.deeplink)
            ).send()
            // A null or blank link sends only the analytics and keeps the sheet open; a host
            // activity that is not a DeepLinkHandler drops the link but the sheet still closes.
            item.deeplink?.takeIf { it.isNotBlank() }?.let { nonEmptyString ->
                (activity as? DeepLinkHandler)?.let { handler ->
                    handler.handleDeepLink(Uri.parse(nonEmptyString))
                }
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Adapts a plain function into a LiveData Observer; equality and hash follow the wrapped
     * function, so two wrappers around the same function compare equal.
     */
    class LiveDataObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            // A match requires both interfaces, so a bare Observer never equals this wrapper.
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return function == other.functionDelegate
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int = function.hashCode()

    }

    companion object {
        /**
         * Bundle keys read by the lazy properties above.
         */
        private const val ARG_SOURCE = "source"
        private const val ARG_SELECTED_ORDER_ID = "selected_order_id"
        private const val ARG_SELECTED_ORDER_POSITION = "selected_order_position"
    }
}
