package com.application.services.partner.support.screens.timings.edittime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Asks to confirm deleting one time slot (the position in [TimeSelectionData], shown from 1);
 * confirming runs [callback] and closes the sheet.
 */
class TimeSelectionBottomSheet : BaseBottomSheetFragment() {

    /** Run when the deletion is confirmed. */
    var callback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val position = arguments?.getParcelable<TimeSelectionData>(ARG_DATA)?.itemPosition ?: 0
        val message = SushiTextView(context).apply {
            text = getString(R.string.are_you_sure_you_want_to_delete_slot_no, (position + 1).toString())
        }
        val confirm = SushiButton(context).apply {
            text = getString(R.string.delete)
            setOnDebouncedClickListener {
                callback?.invoke()
                dismissAllowingStateLoss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(spacing, spacing, spacing, spacing)
            addView(message)
            addView(confirm)
        }
    }

    companion object {
        private const val ARG_DATA = "arg_time_selection_data"

        fun newInstance(data: TimeSelectionData): TimeSelectionBottomSheet =
            TimeSelectionBottomSheet().apply {
                arguments = Bundle().apply { putParcelable(ARG_DATA, data) }
            }
    }
}
