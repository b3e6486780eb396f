/*
 * Shows a bottom sheet of radio buttons built from a string list in the arguments, with one button
 * preselected by its position. onAttach requires the parent fragment to be a SupportActionListener
 * and stores it in listener, which onDetach clears. The view binding lives from onCreateView to
 * onDestroyView. onViewCreated builds the buttons, wires the close button, sets the title and
 * tracks a screen impression.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.ListSelectionOptionsBinding
import com.application.services.partner.support.utils.SupportActionListener
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import java.util.Locale

class ListSelectionBottomSheetFragment : BaseBottomSheetFragment() {
    companion object {
        val TAG = "ListSelectionBottomSheetFragment"
    }

    var listener: SupportActionListener? = null
    var binding: ListSelectionOptionsBinding? = null

    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // The parent fragment must implement the listener, not the host activity; otherwise
        // attaching fails with a RuntimeException.
        if (parent !is SupportActionListener) {
            throw RuntimeException("$context must implement DateRangeListener")
        }
        listener = parent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListSelectionOptionsBinding.inflate(inflater,container,false)
        // The binding is non-null right after inflate; the nullable field is cleared in
        // onDestroyView so the fragment stops referencing the destroyed views.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            // If arg_list_items is absent, no buttons are added; an empty list also adds none.
            getStringArrayList("arg_list_items")?.let {
                // One LayoutParams instance is shared by every button: pico spacing on the left
                // and right, base spacing on the top and bottom.
                val margin = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(
                        resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                        resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                        resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                        resources.getDimension(R.dimen.sushi_spacing_base).toInt()
                    )
                }
                // If arg_last_pos is absent or not an Int, the value is null, so no button starts
                // checked.
                val lastSelectedPos: Int? = arguments?.get("arg_last_pos") as? Int
                context?.let { context->
                    it.forEachIndexed { index, item ->
                        val radioButton = SushiRadioButton(context).apply {
                            // Lowercases with the default locale, then capitalises the first
                            // character, e.g. "PENDING ORDERS" becomes "Pending orders".
                            text = item.lowercase(Locale.getDefault()).replaceFirstChar { titlecase -> if (titlecase.isLowerCase()) titlecase.titlecase() else titlecase.toString() }
                            setTextColor(ContextCompat.getColorStateList(context, R.color.rdbtn_text_selector))
                            isChecked = lastSelectedPos == index
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            typeface = ResourcesCompat.getFont(context, R.font.okra_medium)
                            layoutParams = margin
                            // Each button gets its own check listener instance holding this
                            // fragment.
                            setOnCheckedChangeListener(ListSelectionCheckListener(this@ListSelectionBottomSheetFragment))
                        }
                        // Buttons are added to the group in list order, so a button's index
                        // matches both its list position and arg_last_pos.
                        binding?.rgListOptions?.addView(radioButton)
                    }
                }
            }
        }


        binding?.ibCloseDates?.setOnClickListener {
            dismiss()
        }

        // Falls back to the filter string when arg_title is missing; the same title is also sent
        // in the impression event below.
        val title = arguments?.getString("arg_title") ?: AppContextHolder.mContext.resources.getString(R.string.filter)
        binding?.tvTitle?.text = title

        // The impression carries the screen name, the stored resId, an empty field and the shown
        // title.
        AnalyticsEvent(
            "screen_impression", arrayOf(
                "support_filter_screen",
                AppPreferences2.resId, "", title
            )
        ).track()
    }
}
