/*
 * Lets the partner choose when an out-of-stock item comes back, either from server time slots or
 * at a custom date and time. The MenuOOSData from the arguments sits in menuOosLiveData;
 * OutOfStockViewModel's time slots fill the radio group, and the separate listener and handler
 * classes are handed this fragment. Choosing "custom" shows time and date buttons preset four
 * hours ahead, and the pickers change selectedDate. Saving checks that a custom time is not in the
 * past, writes the option and date into the shared MenuOOSData, sends the result and pops the
 * fragment. Going back sends a cancel result without popping.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.fragment.MenuEditBaseFragment
import com.application.services.partner.menu.catalogue.ui.fragment.NavigateBackClickListener
import com.application.services.partner.menu.databinding.FragmentOosTimingsBinding
import com.application.services.partner.menu.home.ui.model.AttributeData
import com.application.services.partner.menu.home.ui.model.MenuOOSData
import com.application.services.partner.menu.home.ui.viewmodel.OutOfStockViewModel
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.utils.showToastResId
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Screen where the partner picks how long an item (or its variants) stays out of stock: one of the
 * server's time slots, or a custom date and time. The choice goes back to the screen that opened
 * it as the "OOS_request" fragment result ("oos_data": the updated MenuOOSData).
 */
class OOSTimingsFragment : MenuEditBaseFragment() {

    /**
     * What the stock sheet asked for: cancel, mark the item in or out of stock, or pick variants.
     */
    enum class OOSOperationType {
        OPERATION_CANCEL,
        OPERATION_MARK_IN_STOCK,
        OPERATION_MARK_OUT_OF_STOCK,
        OPERATION_PICK_VARIANTS
    }

    /**
     * Whether the item comes back at a server slot or at a custom date and time.
     */
    enum class OOSType {
        DEFAULT,
        CUSTOM
    }

    /**
     * Set in onCreateView and nulled in onDestroyView.
     */
    var binding: FragmentOosTimingsBinding? = null

    /** The same views under the names the slot listener uses. */
    val bottomSheetBinding: FragmentOosTimingsBinding?
        get() = binding

    var outOfStockViewModel: OutOfStockViewModel? = null
    /**
     * Holds the one MenuOOSData instance that onSave fills in and sendResult sends.
     */
    val menuOosLiveData = MutableLiveData<MenuOOSData>()
    /**
     * Slug of the checked option; onSave returns without doing anything while it is null.
     */
    var selectedOption: String? = null
    /**
     * Starts at creation time; showCustomTiming resets it to four hours ahead each time the custom
     * slot is pressed.
     */
    var selectedDate: Date = Date()
    /**
     * When null, the date picker has no upper bound.
     */
    var customPosition: Int? = null
    /**
     * Labels for the date and time buttons, formatted in the device's default locale.
     */
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments an empty MenuOOSData is used, so later code always finds a value.
        menuOosLiveData.value = arguments?.getParcelable(KEY_OOS_DATA) ?: MenuOOSData()
        outOfStockViewModel = ViewModelProvider(
            this,
            MenuViewModelFactory(requireContext().applicationContext)
        )[OutOfStockViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOosTimingsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.toolbar.setNavigationOnClickListener(NavigateBackClickListener(this, 4))
        binding.itemText.text = menuOosLiveData.value?.itemName
        binding.saveButton.isEnabled = false
        binding.saveButton.setOnClickListener { onSave() }

        val checkListener = OOSTimingsCheckListener(this)
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            checkListener.onCheckedChanged(group, checkedId)
            // The listener hides the custom timing; a custom slot shows it again, 4 hours from now.
            if (selectedOption == "custom" && group.findViewById<RadioButton>(checkedId)?.isPressed == true) {
                showCustomTiming()
            }
        }
        binding.timingsLayout.startButton.setOnClickListener { pickTime(it) }
        binding.timingsLayout.endButton.setOnClickListener { pickDate(it.context) }

        val stateHandler = OOSTimingsStateHandler(this)
        val noContent = OOSTimingsNoContentLambda(this)
        // The no-content view is shown only for ERROR, using the something-went-wrong type.
        outOfStockViewModel?.timeSlotsLiveData?.observe(viewLifecycleOwner) { resource ->
            stateHandler(resource)
            binding.noContentView.visibility =
                if (resource.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
            if (resource.status == Resource.Status.ERROR) {
                noContent(NoContentView.VIEW_TYPE_SOMETHING_WENT_WRONG)
            }
        }
        OOSTimingsFilterLambda(this).invoke(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Going back without saving tells the opener the stock change was cancelled. */
    override fun isEditable(): Boolean {
        // popBack is false because the navigation that asked this question does the popping
        // itself.
        sendResult(OOSOperationType.OPERATION_CANCEL, popBack = false)
        return super.isEditable()
    }

    /**
     * The generated id lets the RadioGroup track which button is checked, and the tag keeps the
     * attribute code.
     */
    fun buildOption(context: Context, attributeData: AttributeData): RadioButton =
        RadioButton(context).apply {
            id = View.generateViewId()
            tag = attributeData.code
            text = attributeData.name
        }

    private fun showCustomTiming() {
        // Adding 4 hours rolls over the day when needed, e.g. 22:30 becomes 02:30 the next day, so
        // both labels are set from the new value.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, 4)
        selectedDate = calendar.time
        binding?.timingsLayout?.root?.visibility = View.VISIBLE
        binding?.timingsLayout?.startButton?.text = timeFormat.format(selectedDate)
        binding?.timingsLayout?.endButton?.text = dateFormat.format(selectedDate)
    }

    private fun pickDate(context: Context) {
        val calendar = Calendar.getInstance().apply { time = selectedDate }
        DatePickerDialog(
            context,
            OosDateSetListener(this),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).apply {
            // Past days are blocked here, but an earlier time on today's date can still be chosen;
            // onSave rejects that case.
            datePicker.minDate = System.currentTimeMillis()
            // The server tells how many days ahead a custom time may be (the custom slot's position).
            customPosition?.let { days ->
                datePicker.maxDate = System.currentTimeMillis() + days * 24L * 60 * 60 * 1000
            }
        }.show()
    }

    private fun pickTime(view: View) {
        val calendar = Calendar.getInstance().apply { time = selectedDate }
        // The false argument asks for a 12-hour clock, matching timeFormat's hh:mm a.
        TimePickerDialog(
            view.context,
            OosTimeSetListener(view, this),
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            false
        ).show()
    }

    private fun onSave() {
        val option = selectedOption ?: return
        // Only custom times are checked against the current time; server slots are saved as they
        // are.
        if (option == "custom" && selectedDate.before(Date())) {
            context?.let { showToastResId(R.string.past_time_error_msg, it) }
            return
        }
        // Changes the shared instance in place, so sendResult sends these values.
        menuOosLiveData.value?.apply {
            turnOnTimeOption = option
            selectedDate = this@OOSTimingsFragment.selectedDate
            inStock = false
        }
        sendResult(OOSOperationType.OPERATION_MARK_OUT_OF_STOCK, popBack = true)
    }

    /**
     * Stamps the operation type onto the shared data and posts it under "oos_data", with
     * operation_result 0 for a cancel and -1 for anything else.
     */
    private fun sendResult(operationType: OOSOperationType, popBack: Boolean) {
        val data = menuOosLiveData.value?.apply { this.operationType = operationType }
        parentFragmentManager.setFragmentResult("OOS_request", Bundle().apply {
            putParcelable(KEY_OOS_DATA, data)
            putInt("operation_result", if (operationType == OOSOperationType.OPERATION_CANCEL) 0 else -1)
        })
        if (popBack) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * The same key is used for the fragment arguments and for the result bundle.
         */
        private const val KEY_OOS_DATA = "oos_data"

        fun newInstance(data: MenuOOSData): OOSTimingsFragment =
            OOSTimingsFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_OOS_DATA, data) }
            }
    }
}
