/*
 * Shows RadioSelectionData items as radio buttons in a bottom sheet and reports the chosen one to
 * the parent fragment manager. newInstance puts the data and source screen into the arguments, and
 * onCreateView reads them to fill the title, button text, radio list and bottom text, and to send
 * an impression event. The action button posts a "radio_selection" result with the chosen value
 * and index and then dismisses; close only dismisses. getPeekHeight limits the sheet's height and
 * adjusts the container through the binding that onCreateView sets.
 */
package com.application.services.partner.screens.radioselection

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.application.services.partner.R
import com.application.services.partner.databinding.BottomSheetRadioSelectionBinding
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import kotlin.math.roundToInt

class RadioSelectionBottomSheet : BaseBottomSheetFragment() {

    /**
     * Read lazily from the arguments that newInstance sets; null when there are no arguments or
     * the source passed in was null.
     */
    private val sourceScreen: String? by lazy { arguments?.getString("arg_source_screen") }
    private var binding: BottomSheetRadioSelectionBinding? = null

    companion object {
        const val TAG = "RadioSelectionBottomSheet"

        /**
         * onCreateView reads "data" and sourceScreen reads "arg_source_screen", so a sheet built
         * with the bare constructor shows no items.
         */
        fun newInstance(
            data: RadioSelectionData,
            sourceScreen: String?,
        ): RadioSelectionBottomSheet {
            val bottomSheet = RadioSelectionBottomSheet()

            val args = Bundle()
            args.putParcelable("data", data)
            args.putString("arg_source_screen", sourceScreen)
            bottomSheet.arguments = args

            return bottomSheet
        }
    }

    // Caps the sheet at 60% of the screen height; taller content scrolls inside the container.
    override fun getPeekHeight(view: View): Int {
        val displayMetrics: DisplayMetrics = AppContextHolder.mContext.resources.displayMetrics
        val maxPeekHeight =
            (displayMetrics.heightPixels * 0.6f).roundToInt()

        // Example: on a 2000 px tall screen the cap is 1200, so content measured at 900 px gets
        // 900 and content at 1500 px gets 1200.
        if (view.measuredHeight < maxPeekHeight) {
            return view.measuredHeight
        }

        // Reached only when content exceeds the cap; the container's height is set to 0 before the
        // capped height is returned, and nothing changes if the binding is not set yet.
        binding?.radioGroupContainer?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = 0
            it.layoutParams = layoutParams
        }

        return maxPeekHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout inflated is bottom_sheet_radio_selection, bound through
        // BottomSheetRadioSelectionBinding; its view ids must match that binding.
        binding = BottomSheetRadioSelectionBinding.bind(
            inflater.inflate(R.layout.bottom_sheet_radio_selection, container, false)
        )

        val data: RadioSelectionData? = arguments?.getParcelable("data")
        // A blank or missing title or button text leaves the layout's own text in place.
        data?.title?.takeIf { it.isNotBlank() }?.let {
            binding?.pageTitle?.text = it
        }
        data?.buttonText?.takeIf { it.isNotBlank() }?.let {
            binding?.actionButton?.text = it
        }

        val padding = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_base).toInt()
        // Each radio button's id is its item index, so the checked id maps back to the item.
        data?.items?.forEachIndexed { index, item ->
            binding?.radioGroupValues?.addView(SushiRadioButton(requireContext()).apply {
                text = item.displayText
                isChecked = item.isSelected
                id = index
                setPadding(padding, padding, padding, padding)
            })
        }
        // checkedRadioButtonId is -1 when nothing is checked, so getOrNull returns null and the
        // tap does nothing; otherwise the id is also the item's list position.
        binding?.actionButton?.setOnDebouncedClickListener {
            val radioGroup = binding?.radioGroupValues ?: return@setOnDebouncedClickListener
            val selectedIndex = radioGroup.checkedRadioButtonId
            val selectedItem = data?.items?.getOrNull(selectedIndex) ?: return@setOnDebouncedClickListener
            // The result is posted to the fragment manager that hosts this sheet before the sheet
            // is dismissed.
            parentFragmentManager.setFragmentResult(
                "radio_selection",
                bundleOf(
                    "arg_radio_value" to selectedItem.value,
                    "arg_radio_index" to selectedIndex,
                )
            )
            dismissAllowingStateLoss()
        }
        binding?.close?.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        binding?.bottomText?.bindTextView(data?.bottomTextData)

        // Sent on every onCreateView, so recreating the view sends the impression again.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("source_radio_selection_bottom_sheet", sourceScreen, AppPreferences2.getResId())
        ).send()

        return binding?.root
    }

}
