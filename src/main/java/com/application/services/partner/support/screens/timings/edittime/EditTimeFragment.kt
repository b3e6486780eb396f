/*
 * Edits one day's time slots by keeping a store in EditTimeViewModel and drawing its state into a
 * RecyclerView. Arguments carry EditTimeFragmentData, which seeds the store in onViewCreated. The
 * add button, copy checkbox and time picker each dispatch an action to viewModel.store. Each new
 * state refills the adapter, re-lays out the list and sets whether saving is allowed. binding
 * exists only between onCreateView and onDestroyView, so code outside that window reaches the
 * views through safe calls.
 */
package com.application.services.partner.support.screens.timings.edittime

import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.FragmentEditTimeBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.timings.edittime.action.AddTimeSlotAction
import com.application.services.partner.support.screens.timings.edittime.action.CopyTimeSlotsCheckAction
import com.application.services.partner.support.screens.timings.edittime.action.DeleteTimeSlotAction
import com.application.services.partner.support.screens.timings.edittime.action.EditTimeAction
import com.application.services.partner.support.screens.timings.edittime.action.EditTimeInitReducer
import com.application.services.partner.support.screens.timings.edittime.ui.DaySlotDelegate
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.CalendarUtils.setHourOfDay
import com.application.services.partner.utils.CalendarUtils.setMinute
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showTitledDialog
import java.util.Calendar
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment

class EditTimeFragment : BaseFragment(R.layout.fragment_edit_time), EditableChecker {

  /**
   * This is null whenever no view exists, so ActionRunnable kind 0 and every handler here read it
   * through safe calls.
   */
  var binding: FragmentEditTimeBinding? = null

  /**
   * This is lazy so that requireContext runs only after the first use, when the fragment is
   * attached. The factory gets the application context, not the fragment's.
   */
  val viewModel: EditTimeViewModel by lazy {
    ViewModelProvider(this, SupportViewModelFactory(requireContext().applicationContext))
      .get(EditTimeViewModel::class.java)
  }
  /**
   * This is created once per fragment instance, so it outlives each view. Rows use
   * viewModel.listener for slot events, plus a SpaceVR delegate.
   */
  val adapter by lazy { ListAdapter(arrayListOf(DaySlotDelegate(viewModel.listener), SpaceVR())) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = FragmentEditTimeBinding.inflate(inflater, container, false).also { binding = it }.root

  override fun onDestroyView() {
    (binding?.editTimeRV as? RecyclerView)?.adapter = null
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (binding?.editTimeRV as? RecyclerView)?.apply {
      layoutManager = LinearLayoutManager(requireContext())
      // With a fixed size, data changes do not resize the list by themselves, so
      // radioSwitchChecked posts an explicit relayout.
      setHasFixedSize(true)
      adapter = this@EditTimeFragment.adapter
    }
    binding?.editTimeSaveButton?.setDebouncedClick { viewModel.dispatchTimingsAction() }
    // The screen closes only when isEditable returns false; a true result means the exit dialog is
    // handling the decision.
    binding?.editTimeToolbarBackButton?.setDebouncedClick { if (!isEditable()) activity?.onBackPressed() }
    binding?.editTimeAddTimeButton?.setDebouncedClick { viewModel.store.dispatch(AddTimeSlotAction()) }
    binding?.editTimeCopyCheckbox?.setOnCheckedChangeListener { _, isChecked ->
      val viewModel = viewModel
      viewModel.store.dispatch(CopyTimeSlotsCheckAction(isChecked, viewModel.timingsUtils))
    }
    arguments?.let { args ->
      args.getParcelable<EditTimeFragmentData>(EDIT_TIME_KEY)?.also { data ->
        viewModel.fragmentData = data
        val store = viewModel.store
        val utils = viewModel.timingsUtils
        // The init reducer must run first, because the loop below reads the timeSlots it produces
        // from stateFlow.value.
        store.dispatch(EditTimeInitReducer(data, utils))

        // Each seeded slot is dispatched again with -1 as the second argument and its own start
        // time, or the current time if the slot has none, so every slot passes through the same
        // edit path as a user change.
        store.stateFlow.value?.timeSlots?.forEachIndexed { index, daySlotData ->
          store.dispatch(EditTimeAction(index, -1, daySlotData.startTime ?: Calendar.getInstance(), utils))
        }

        binding?.editTimeToolbarTitle?.setTextOrHide(data.daySlotRVData?.dayTitle)
        binding?.editTimeToolbarSubtitle?.setTextOrHide(data.serviceTypeText)
      }
    }
    // Both observers receive every state, in the order they were registered: first the list and
    // save button, then EditTimeStateObserver.
    viewModel.state.observe(viewLifecycleOwner, ::radioSwitchChecked)
    viewModel.state.observe(viewLifecycleOwner, EditTimeStateObserver(this)::invoke)
    viewModel.timeSelectionEventsView.observe(viewLifecycleOwner, ShowDeleteSlotDialog(this))
    viewModel.slotClickEventsView.observe(viewLifecycleOwner, ::onEditSlotClicked)
  }

  private fun radioSwitchChecked(state: EditTimeState) {
    adapter.setData(state.timeSlots)
    // The relayout is posted so that it runs after setData's update has been handled on the main
    // thread.
    binding?.editTimeRV?.post(ActionRunnable(this, 0))
    binding?.editTimeSaveButton?.isEnabled = state.isSaveEnabled
  }

  /**
   * This returns true only after showing the exit dialog. For example, isSaveEnabled true with
   * hasPendingUpdate false shows the dialog and returns true. If a save is pending or saving is
   * disabled, it returns false at once.
   */
  override fun isEditable(): Boolean {
    val currentState = viewModel.stateLiveData.value
    val hasUnsavedChanges = currentState?.isSaveEnabled == true && !viewModel.hasPendingUpdate

    if (hasUnsavedChanges) {
      showTitledDialog(
        title = AppContextHolder.getString(com.application.services.partner.R.string.are_you_sure_you_want_to_exit),
        subtitle = AppContextHolder.getString(com.application.services.partner.R.string.unsaved_changes_exit_without_saving),
        cancelable = false,
        dialogHandler = Handler(Looper.getMainLooper()),
        positiveText = AppContextHolder.getString(com.application.services.partner.R.string.yes_exit),
        onPositive = PopBackStackHandler(this),
        negativeText = AppContextHolder.getString(com.application.services.partner.R.string.cancel),
      )
      return true
    } else {
      return false
    }
  }

  private fun showDeleteSlotDialog(deleteData: TimeSelectionEvents.ShowDeleteSlots) {
    val bottomSheet =
      TimeSelectionBottomSheet.newInstance(TimeSelectionData(itemPosition = deleteData.index))
    bottomSheet.callback = {
      viewModel.store.dispatch(DeleteTimeSlotAction(deleteData.index, viewModel.timingsUtils))
    }
    bottomSheet.show(childFragmentManager, BaseBottomSheetFragment.TAG)
  }

  /**
   * data.first sets the picker's starting hour and minute. data.second and data.third are passed
   * unchanged as the first two arguments of EditTimeAction. The picker uses 12-hour mode.
   */
  private fun onEditSlotClicked(data: Triple<Calendar, Int, Int>) {
    val calendar = data.first
    TimePickerDialog(
      requireContext(),
      { _, hourOfDay, minute ->
        // The picked time is applied to a copy so the slot's own calendar stays untouched
        val selectedTime = calendar.clone() as Calendar
        setHourOfDay(hourOfDay, selectedTime)
        setMinute(minute, selectedTime)
        val viewModel = viewModel
        viewModel.store.dispatch(EditTimeAction(data.second, data.third, selectedTime, viewModel.timingsUtils))
      },
      calendar.get(Calendar.HOUR_OF_DAY),
      calendar.get(Calendar.MINUTE),
      false,
    ).show()
  }

  companion object {
    /**
     * This is the arguments key that onViewCreated reads EditTimeFragmentData from.
     */
    private const val EDIT_TIME_KEY = "key_edit_time_data"
  }
}
