package com.elsavo.app.v2.popup.timepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.elsavo.app.databinding.TimePickerSheetBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.TimePickerPopupData
import com.elsavo.app.v2.parchi.ViewClickHandler

/**
 * The "TIME_PICKER_BOTTOM_SHEET" popup (bottom_sheet_time_picker, bound as TimePickerSheetBinding):
 * heading and subheading, a 24-hour time picker and the primary CTA. The CTA
 * (DispatchingClickListener 22) calls an ENDPOINT action through [viewModel] with the picked time,
 * or hands any other action back under "ftime_picker_result_request_key" and closes; the cross
 * (ViewClickHandler 9) closes the sheet.
 */
class TimePickerBottomSheet : BaseHPBottomSheetFragment() {

    lateinit var binding: TimePickerSheetBinding

    lateinit var viewModel: TimePickerVM

    override fun getTheme(): Int = R.style.BottomSheetDialogStyleTransparentBackground

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_time_picker, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(TimePickerVM::class.java)
        @Suppress("DEPRECATION")
        val data = arguments?.getParcelable<TimePickerPopupData>(DATA_KEY)

        binding.titleIcon.text = data?.heading
        binding.titleIcon.visibility = (!data?.heading.isNullOrBlank()).toVisibility()
        binding.closeIcon.text = data?.subHeading
        binding.closeIcon.visibility = (!data?.subHeading.isNullOrBlank()).toVisibility()
        binding.timePicker.setIs24HourView(true)
        binding.confirmButton.text = data?.primaryCTA?.text
        binding.confirmButton.setOnClickListener(DispatchingClickListener(22, this, data))
        binding.imageView.setOnClickListener(ViewClickHandler(this, 9))

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.pickerLayout.visibility = (it == true).toVisibility()
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.dismissEvent.observe(viewLifecycleOwner) { if (it == true) dismiss() }
    }

    companion object {
        @JvmField
        val TAG: String? = TimePickerBottomSheet::class.java.canonicalName
        const val DATA_KEY = "data_key"

        fun newInstance(data: TimePickerPopupData?): TimePickerBottomSheet =
            TimePickerBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
            }
    }
}
