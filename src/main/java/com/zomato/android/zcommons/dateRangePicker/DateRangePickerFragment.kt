/*
 * A bottom-sheet fragment that shows a range-mode date picker and sends range events to a host
 * callback. newInstance sets the starting state, and onCreateView must run before onViewCreated
 * because it creates viewModel and root. The picker's selection events go to the view model. The
 * view model then calls back into the fragment through the listener interface to update the date
 * labels or reset the picker. The sheet's peek height follows the root height, which is set to 70%
 * of the screen. It is dropped to zero while the fragment is paused and restored on resume and
 * start.
 */
package com.zomato.android.zcommons.dateRangePicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.facebook.internal.RequestLayoutAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.v2.productdetailsv2.DispatchingCallback
import com.elsavo.app.v2.widgets.hpaccordiontype2.ClickActionHandler
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.zeus.data.TabChangeObserver
import com.zeus.ui.DispatchingClickListener
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerListener
import com.zomato.android.zcommons.dateRangePicker.interfaces.DateRangePickerCallback
import com.zomato.android.zcommons.dateRangePicker.models.SelectionState
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.legacyViews.NitroTextView
import com.zomato.android.zcommons.legacyViews.ZTextButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleExtensions
import com.zomato.ui.atomiclib.atom.IconFont
import com.zomato.ui.atomiclib.atom.ZButton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.ViewUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateRangePickerFragment : BaseBottomSheetProviderFragment(), DateRangePickerListener {

  companion object {

    /**
     * The passed list is sorted in place, so the caller's list is reordered too. The fragment
     * starts with an empty selection, a max date three months ahead, no defaultDate, and the
     * clear-all button showing.
     */
    fun newInstance(ArrayIn: ArrayList<Date>): DateRangePickerFragment {
      return DateRangePickerFragment().apply {
        ArrayIn.sort()
        initialDates = ArrayIn
        selectedRange = mutableListOf()
        monthOffset = 3
        defaultDate = null
        showClearAll = true
      }
    }
  }

  /**
   * Created in onCreateView, so reading it before that throws.
   */
  lateinit var viewModel: DateRangePickerViewModel

  /**
   * Passed to the picker's initializer after the first refresh.
   */
  var initialDates: List<Date>? = null

  /**
   * When set, this replaces the month-offset max date.
   */
  var defaultDate: Date? = null

  /**
   * Set in onAttach and cleared in onDetach, so range events outside that window are dropped.
   */
  private var callback: DateRangePickerCallback? = null

  /**
   * Its layout height is reused as the bottom-sheet peek height in onStart and onResume.
   */
  lateinit var root: View

  private lateinit var startDateView: NitroTextView

  private lateinit var endDateView: NitroTextView

  private lateinit var dashText: NitroTextView

  private lateinit var clearButton: ZTextButton

  private lateinit var applyButton: ZButton

  private lateinit var clearAllButton: ZButton

  private lateinit var arrowButton: IconFont

  private lateinit var pickerView: DateRangePickerView

  /**
   * When true, clear-all is shown and the plain clear button is kept hidden, even after the
   * loading state changes.
   */
  var showClearAll: Boolean = false

  /**
   * Assigned to the picker after the initial dates.
   */
  var selectedRange: List<Date> = mutableListOf()

  /**
   * The number of months after today used for the max date. For example, an offset of 3 on 10
   * January gives a max of 10 April.
   */
  var monthOffset = 1

  private val calendar: Calendar = Calendar.getInstance()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The parent fragment is checked first and the context is tried only when there is no parent.
    // If the one found does not implement the callback, callback stays null.
    callback = (parentFragment ?: context) as? DateRangePickerCallback
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    viewModel = ViewModelProvider(this).get(DateRangePickerViewModel::class.java)
    root = inflater.inflate(R.layout.fragment_date_range_picker, container, false)
    root.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT,
    )
    // For example, a 2000 px screen gives a 1400 px sheet.
    root.layoutParams.height = (ViewUtils.getScreenHeight() * 0.7f).toInt()
    return root
  }

  override fun onDetach() {
    super.onDetach()
    // Stops range events from reaching a host that has detached.
    callback = null
  }

  override fun onPause() {
    super.onPause()
    val dialog = dialog
    if (dialog?.isShowing == true) {
      // The root's parent is taken as the sheet view. A zero peek height keeps the sheet collapsed
      // while paused.
      val bottomSheetBehavior = BottomSheetBehavior.from(root.parent as View)
      bottomSheetBehavior.setPeekHeight(0, false)
    }
  }

  override fun onResume() {
    super.onResume()
    val dialog = dialog
    if (dialog?.isShowing == true) {
      // Restores the 70% height that was set in onCreateView.
      val height = root.layoutParams.height
      val bottomSheetBehavior = BottomSheetBehavior.from(root.parent as View)
      bottomSheetBehavior.setPeekHeight(height, false)
    }
  }

  override fun onStart() {
    super.onStart()

    // The dialog must be a BottomSheetDialog, since this cast throws otherwise.
    val bottomSheet =
      (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        as? FrameLayout
    val parent = bottomSheet?.parent as? CoordinatorLayout
    if (parent != null && bottomSheet != null) {
      val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
      val height = root.layoutParams.height
      bottomSheetBehavior.setPeekHeight(height, false)
    }

    // Nothing is posted when the sheet has no CoordinatorLayout parent.
    parent?.post(RequestLayoutAction(parent, 13))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A weak reference, so the view model does not keep the fragment alive.
    viewModel.listener = WeakReference(this)
    pickerView = view.findViewById(R.id.date_range_picker_view)
    startDateView = view.findViewById(R.id.startDate)
    endDateView = view.findViewById(R.id.endDate)
    dashText = view.findViewById(R.id.dashText)
    arrowButton = view.findViewById(R.id.arrowIcon)
    applyButton = view.findViewById(R.id.applyButton)
    clearAllButton = view.findViewById(R.id.clearAll)
    clearButton = view.findViewById(R.id.clear_button)

    // Resets the shared calendar to now before offsetting, so each call gives the same max date.
    calendar.time = Date()
    calendar.add(Calendar.MONTH, monthOffset)
    applyButton.text = ResourceUtils.getString(R.string.apply)
    clearButton.setText(ResourceUtils.getString(R.string.clear))
    // Each listener is built with this fragment and a fixed number.
    clearButton.setOnClickListener(HPCheckoutDeliveryItemClickListener(this, 29))
    arrowButton.setOnClickListener(ClickActionHandler(this, 25))
    applyButton.setOnClickListener(DispatchingClickListener(this, 8))
    clearAllButton.setOnClickListener(WidgetClickListener(this, 20))

    if (showClearAll) {
      clearAllButton.visibility = View.VISIBLE
      clearButton.visibility = View.GONE
      // setAllCaps(false) runs inside also, before bindData receives the ButtonData.
      clearAllButton.bindData(
        ButtonData().apply {
          font = TextSizeData("medium", "300")
          type = "text"
          size = "large"
          text = ResourceUtils.getString(R.string.clearAll)
          color = ColorData("red", "500")
        }.also { clearAllButton.setAllCaps(false) },
      )
    } else {
      clearAllButton.visibility = View.GONE
      clearButton.visibility = View.VISIBLE
    }

    // Selection events go to the view model. The fragment hears back through onRangeSelected,
    // onRangeChanged, setDateLabels and resetPicker.
    pickerView.setDateRangeSelectionListener(DispatchingCallback(viewModel, 3))
    // Today is the earliest date the picker is configured with.
    val minDate = Date()
    val maxDate = defaultDate ?: calendar.time
    val monthFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    val initializer = pickerView.configure(
      minDate,
      maxDate,
      TimeZone.getDefault(),
      Locale.getDefault(),
      monthFormat,
    )
    // The first refresh draws range mode. The initial dates and selectedRange are then applied,
    // and the second refresh redraws with them.
    pickerView.selectionMode = DateRangePickerView.SelectionMode.RANGE
    pickerView.refresh()
    initializer.setInitialDates(initialDates)
    pickerView.selectedRange = selectedRange
    pickerView.refresh()
    // The clear button is shown only while the loading state is true, unless showClearAll hides
    // it.
    LifecycleExtensions.observe(viewModel.loadingState, viewLifecycleOwner, TabChangeObserver(14, {
      clearButton.visibility = if (it) View.VISIBLE else View.GONE
      if (showClearAll) {
        clearButton.visibility = View.GONE
      }
    }))
  }

  /**
   * The dates are not passed on, because the callback takes no arguments.
   */
  override fun onRangeSelected(startDate: Date, endDate: Date) {
    callback?.onRangeSelected()
  }

  override fun onRangeChanged(startDate: Date, endDate: Date) {
    callback?.onRangeChanged()
  }

  /**
   * The start label always uses color type 0, while the end label and the dash use colorType.
   */
  override fun setDateLabels(
    colorType: Int,
    startDateText: String?,
    endDateText: String?,
  ) {
    startDateView.text = startDateText
    endDateView.text = endDateText
    startDateView.setTextColorType(0)
    endDateView.setTextColorType(colorType)
    dashText.setTextColorType(colorType)
  }

  override fun resetPicker() {
    // Each day model is set to NONE before the selections are cleared. The picker then redraws and
    // scrolls back to today.
    pickerView.dayModels.forEach {
      it.selection = SelectionState.NONE
    }
    pickerView.clearSelections()
    pickerView.refresh()
    pickerView.scrollTo(Date(), false)
  }

  override fun dismiss() {
    // Dismisses only when the activity is neither finishing nor destroyed and the dialog is
    // showing. Otherwise the call does nothing.
    activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
      dialog?.takeIf { it.isShowing }?.let {
        // Fails if the view model was never initialised.
        viewModel
        super.dismiss()
      }
    }
  }
}
