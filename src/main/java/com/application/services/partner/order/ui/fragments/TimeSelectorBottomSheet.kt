/*
 * Lets the user pick a duration in minutes for one order item and reports it to the parent
 * fragment or, failing that, the host activity. newInstance stores the position, order id and
 * limits in arguments, and onCreateView reads them back. onViewCreated fills a grid with preset
 * multiples of the step size plus a last "more" button. A preset sets selectedTime directly, while
 * the last button swaps the grid for a stepper panel. Done reports the position, time and order
 * id, then dismisses the sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.application.services.partner.order.databinding.EmptyStateBinding
import com.application.services.partner.R as PartnerR
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.WeekDayButtonRenderer
import com.application.services.partner.ui.viewrenderers.WeekDaySelectorModel
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.DebouncedOnClickListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpacingItemDecoration
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TimeSelectorBottomSheet : BaseBottomSheetFragment(), ItemActionListener {
    private var listener: TimeSelectionListener? = null
    private var adapter: ListAdapter? = null
    private var selectedTime: Int? = null
    private var binding: EmptyStateBinding? = null
    private var stepSize: Int = RBT_STEP_SIZE
    private var minTime: Int = RBT_MIN_TIME
    private var maxTime: Int = RBT_MAX_TIME

    /**
     * The peek height is the view's full measured height.
     */
    override fun getPeekHeight(view: View): Int = view.measuredHeight

    /**
     * A parent fragment takes priority over the activity, so a missing listener fails at attach
     * time rather than on Done.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment: Fragment? = parentFragment
        if (fragment != null) {
            listener = fragment as? TimeSelectionListener
                ?: throw RuntimeException("$fragment must implement TimeSelectionListener")
        } else {
            listener = context as? TimeSelectionListener
                ?: throw RuntimeException("$context must implement TimeSelectionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            // These reads run only when arguments exist, and a missing key reads as 0, replacing
            // the default.
            stepSize = it.getInt("step_size")
            minTime = it.getInt("min_time")
            maxTime = it.getInt("max_time")
        }
        return inflater.inflate(R.layout.bottom_sheet_time_selector, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, so later binding?. calls do nothing.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EmptyStateBinding.bind(view)
        // One debounced listener serves all three buttons and dispatches on view id.
        val onClick: DebouncedOnClickListener = object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                when (v.id) {
                    R.id.btnDone -> {
                        // Done does nothing until a grid item has set selectedTime.
                        selectedTime?.let { time ->
                            listener?.onTimeSelected(
                                arguments?.getInt("item_pos") ?: 0,
                                time,
                                arguments?.getString("order_id").orEmpty()
                            )
                            // Allowing state loss keeps the dismissal from throwing after the
                            // host's state is saved.
                            this@TimeSelectorBottomSheet.dismissAllowingStateLoss()
                        }
                    }
                    R.id.tvStepAdd -> {
                        // The step buttons change the value only once it is set, and
                        // updateButtonStates re-checks the limits.
                        selectedTime = selectedTime?.plus(stepSize)
                        updateButtonStates()
                    }
                    R.id.tvStepReduce -> {
                        selectedTime = selectedTime?.minus(stepSize)
                        updateButtonStates()
                    }
                }
            }
        }
        binding?.apply {
            viewTimeUpDownPanel.apply {
                // The stepper panel stays hidden until the last grid item is chosen.
                root.visibility = View.GONE
                btnDone.setOnClickListener(onClick)
                tvStepAdd.setOnClickListener(onClick)
                tvStepReduce.setOnClickListener(onClick)
                tvPrepTitle.text = if (!AppPreferences2.isPackagingTimeEnabled && !AppPreferences2.isAlcobev) AppContextHolder.mContext.resources.getString(PartnerR.string.set_food_preparation_time) else AppContextHolder.mContext.resources.getString(PartnerR.string.set_order_packaging_time)

                tvPrepTitle.visibility = View.GONE
            }
            (timeButtonsList as RecyclerView).apply {
                // The renderer receives this sheet as its ItemActionListener, so grid taps arrive
                // in onItemClicked.
                this@TimeSelectorBottomSheet.adapter = ListAdapter(mutableListOf(WeekDayButtonRenderer(this@TimeSelectorBottomSheet)))

                // The column count equals the number of buttons, so all of them fit on one row.
                layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
                addItemDecoration(
                    SpacingItemDecoration(
                        AppContextHolder.mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base))
                )
                // The left side is the RecyclerView's adapter and the right side is the sheet's
                // field.
                adapter = this@TimeSelectorBottomSheet.adapter
            }
        }
        val items = ArrayList<WeekDaySelectorModel>()
        // With step 5 the labels are 5, 10 and 15 minutes, matching (position + 1) * stepSize in
        // onItemClicked.
        for (i in 1 until GRID_SPAN_COUNT) {
            items.add(WeekDaySelectorModel(AppContextHolder.mContext.resources.getString(PartnerR.string.time_in_mins, i * stepSize), false))
        }
        items.add(WeekDaySelectorModel(AppContextHolder.mContext.resources.getString(PartnerR.string.time_select_more), false))
        adapter?.submitList(items.toList())
    }

    override fun onItemClicked(listItem: ListItem?, position: Int) {
        adapter?.currentList?.forEach {
            val item = it as WeekDaySelectorModel
            // Selection flags are changed on the existing items, so only the tapped item stays
            // selected.
            item.selected = it == listItem
        }
        // The last item opens the panel for choosing a custom time.
        if (position == adapter?.currentList?.lastIndex ?: 0) {
            // With step 5 the last index 3 opens the stepper at 15, the same value as the last
            // preset.
            selectedTime = position * stepSize
            TransitionManager.beginDelayedTransition(view as ViewGroup)
            binding?.timeButtonsList?.visibility = View.GONE
            binding?.viewTimeUpDownPanel?.apply {
                visibility = View.VISIBLE
            }
            updateButtonStates()
        } else {
            // The presets ignore minTime and maxTime, which only govern the stepper.
            selectedTime = (position + 1) * stepSize
        }
        // Done is enabled once any item has been picked.
        binding?.btnDone?.isEnabled = true
        // The flags were changed on the objects in place rather than by a new list, so every row
        // is rebound.
        adapter?.notifyDataSetChanged()
    }

    override fun onItemChanged(listItem: ListItem?, position: Int, changePayload: String?) = Unit

    private fun updateButtonStates() {
        binding?.apply {
            // A null time is shown as 0 minutes.
            timeText.text = AppContextHolder.mContext.resources.getString(PartnerR.string.time_in_mins, selectedTime ?: 0)
            // Reduce turns off at or below minTime and Add at or above maxTime; with defaults 5 to
            // 30 in steps of 5, 30 disables Add.
            tvStepReduce.isEnabled = (selectedTime ?: 0) > minTime
            tvStepAdd.isEnabled = (selectedTime ?: 0) < maxTime
        }
    }

    companion object {
        /**
         * These defaults apply only when the sheet has no arguments.
         */
        const val RBT_MIN_TIME: Int = 5
        const val RBT_MAX_TIME: Int = 30
        const val RBT_STEP_SIZE: Int = 5
        private const val GRID_SPAN_COUNT = 4

        /**
         * minTime and maxTime bound only the stepper panel, not the preset buttons.
         */
        fun newInstance(position: Int, orderId: String?, minTime: Int, maxTime: Int, stepSize: Int): TimeSelectorBottomSheet =
            TimeSelectorBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("item_pos", position)
                    putString("order_id", orderId)
                    putInt("min_time", minTime)
                    putInt("max_time", maxTime)
                    putInt("step_size", stepSize)
                }
            }
    }

    interface TimeSelectionListener {
        /**
         * pos is 0 and orderId is empty when the arguments lack them.
         */
        fun onTimeSelected(pos: Int, timeInMins: Int, orderId: String)
    }
}
