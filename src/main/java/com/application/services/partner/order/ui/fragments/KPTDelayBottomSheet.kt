/*
 * Lets the user pick a pickup delay for one order from a horizontal row of time options. The host
 * is the parent fragment if there is one, otherwise the activity, and it must implement
 * KPTDelaySelectedListener. The host supplies the options as LiveData through fetchPickupDelay and
 * receives the choice through onDelaySelected. onViewCreated builds the list and observes that
 * LiveData: it fills the list on success, hides it on error and passes every result to
 * KptDelayStateObserver. A tap marks the chosen item, reports its time with the stored item
 * position and order ID, dismisses the sheet and sends an analytics event.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.order.databinding.KptDelayBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.ui.viewrenderers.DelayTimeDelegate
import com.application.services.partner.order.ui.viewrenderers.TimeSelectorModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class KPTDelayBottomSheet :
    BaseBottomSheetFragment(),
    ItemActionListener {
    private var contentBinding: KptDelayBinding? = null
    private var includeBinding: TitleBarBinding? = null
    /**
     * Assigned in onAttach and cleared in onDetach, so calls made after detach do nothing.
     */
    var listener: KPTDelaySelectedListener? = null
    var adapter: ListAdapter? = null
    /**
     * Stays null until a tap lands on a TimeSelectorModel.
     */
    private var selectedTime: Int? = null

    companion object {
        /**
         * The position is handed back unchanged in onDelaySelected, so the host can tell which of
         * its rows the delay is for.
         */
        fun newInstance(orderId: String?, position: Int): KPTDelayBottomSheet = KPTDelayBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ORDER_ID, orderId)
                putInt(ITEM_POS, position)
            }
        }

        const val ORDER_ID = "order_id"
        const val ITEM_POS = "item_pos"
        const val SOURCE_KPT_DELAY_SCREEN = "source_kpt_delay_screen"
        const val KPT_DELAY_SCREEN_CLOSE_TAP = "kpt_delay_screen_close_tap"
        const val KPT_DELAY_TIME_SELECTION_TAP = "kpt_delay_time_selection_tap"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When there is a parent fragment, it alone is checked; if the parent does not implement
        // the listener, this throws even if the activity does.
        val parent = parentFragment
        listener =
            if (parent != null) {
                parent as? KPTDelaySelectedListener
                    ?: throw RuntimeException("$parent must implement KPTDelaySelectedListener")
            } else {
                context as? KPTDelaySelectedListener
                    ?: throw RuntimeException("$context must implement KPTDelaySelectedListener")
            }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.bottom_sheet_kpt_delay, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding = KptDelayBinding.bind(view)
        includeBinding = TitleBarBinding.bind(view)
        includeBinding?.backIcon?.visibility = View.GONE
        includeBinding?.closeIcon?.setOnDebouncedClickListener {
            AnalyticsEvent(
                KPT_DELAY_SCREEN_CLOSE_TAP,
                arrayOf(SOURCE_KPT_DELAY_SCREEN, AppPreferences2.getRestaurantId(), arguments?.getString(ORDER_ID)),
            ).send()
            // Dismissing with state loss allowed means a tap after the state has been saved does
            // not throw.
            dismissAllowingStateLoss()
        }
        // Setup Adapter
        (contentBinding?.timeButtonsList as? RecyclerView)?.let { rv ->

            adapter =
                ListAdapter(
                    arrayListOf(
                        DelayTimeDelegate(this),
                    ),
                )

            rv.layoutManager =
                LinearLayoutManager(
                    rv.context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            // The divider drawable is loaded through the application context and its theme, not
            // the sheet's own context.
            rv.addItemDecoration(
                DividerItemDecoration(
                    rv.context,
                    DividerItemDecoration.HORIZONTAL,
                ).apply {
                    setDrawable(
                        AppContextHolder
                            .mContext.resources.getDrawable(
                                com.application.services.partner.R.drawable.z_divider_horizontal,
                                AppContextHolder.mContext.theme,
                            ),
                    )
                },
            )
            rv.adapter = adapter
        }

        // Without an order ID nothing is fetched, and the list stays empty.
        arguments?.getString(ORDER_ID)?.let { orderId ->
            listener
                ?.fetchPickupDelay(orderId)
                ?.observe(viewLifecycleOwner) { t ->
                    when (t.status) {
                        // Null time buckets give an empty list, and every option starts out
                        // unselected.
                        Resource.Status.SUCCESS -> {
                            // The list is the response's time buckets; the state observer below
                            // shows them again with their paddings, with the header and banner.
                            val timeSelectorListOfTimes =
                                t.data?.timeBuckets.orEmpty().map { TimeSelectorModel(it, false, true) }
                            contentBinding?.timeButtonsList?.visibility = View.VISIBLE
                            adapter?.submitList(timeSelectorListOfTimes)
                        }
                        Resource.Status.ERROR -> {
                            contentBinding?.timeButtonsList?.visibility = View.GONE
                        }
                        Resource.Status.LOADING -> {
                        }
                    }
                    // A new state observer is built for each emission and runs for every status,
                    // LOADING included, after the list has been updated.
                    KptDelayStateObserver(this, orderId)(t)
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bindings are cleared after super, so the observer, which is tied to
        // viewLifecycleOwner, cannot reach them afterwards.
        contentBinding = null
        includeBinding = null
    }

    override fun onItemClicked(
        item: ListItem?,
        position: Int,
    ) {
        // A tap on a row that has no adapter position is ignored.
        if (position == RecyclerView.NO_POSITION) return

        // Every item is cast to TimeSelectorModel, and only the item equal to the tapped one ends
        // up selected.
        adapter?.currentList
            ?.forEach {
                (it as TimeSelectorModel).isSelected = (it == item)
            }
        // The time is read by position from the current list, not from the item that was passed
        // in.
        val time = adapter?.currentList?.getOrNull(position)
        if (time is TimeSelectorModel) {
            selectedTime = time.timeValue
        }
        adapter?.notifyItemChanged(position)
        // For example, a tap on an option with timeValue 10, in a sheet created with position 5,
        // calls onDelaySelected(5, orderId, "10"); a missing ITEM_POS gives 0 and a missing order
        // ID gives "".
        selectedTime?.let {
            listener?.onDelaySelected(
                arguments?.getInt(ITEM_POS) ?: 0,
                arguments?.getString(ORDER_ID) ?: "",
                selectedTime.toString(),
            )
        }
        dismissAllowingStateLoss()
        // Sent after dismissal is requested; with no time selected, the last value is the string
        // "null".
        AnalyticsEvent(
            KPT_DELAY_TIME_SELECTION_TAP,
            arrayOf(
                SOURCE_KPT_DELAY_SCREEN,
                AppPreferences2.getRestaurantId(),
                arguments?.getString(ORDER_ID),
                selectedTime.toString(),
            ),
        ).send()
    }

    /**
     * The peek height is the view's full measured height.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    /** The content binding, under the name the pickup delay state observer reads. */
    val binding: KptDelayBinding?
        get() = contentBinding

    /** The title bar binding, under the name the pickup delay state observer reads. */
    val headerBinding: TitleBarBinding?
        get() = includeBinding

    /** Sets the sheet's height again once the delay options are shown. */
    fun refreshView(view: View?) = updateSheetHeight(view)

    /**
     * Value changes have no effect in this sheet.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }

    /**
     * The host's side of the sheet: it supplies the delay options and receives the chosen time as
     * a string.
     */
    interface KPTDelaySelectedListener {
        fun onDelaySelected(
            position: Int,
            orderId: String,
            apiTime: String,
        )

        /**
         * The returned LiveData is observed with the sheet's viewLifecycleOwner, so updates stop
         * when the view is destroyed.
         */
        fun fetchPickupDelay(orderId: String): LiveData<Resource<PickupDelayResponse>>
    }
}
