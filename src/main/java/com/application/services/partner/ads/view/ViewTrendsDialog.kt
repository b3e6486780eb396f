/*
 * Shows a bottom sheet of single-choice radio buttons, one per trends filter passed in the
 * arguments, with the entry whose display text equals the selected trend checked at the start. The
 * parent fragment must implement TrendsFilterListener; it is captured on attach and cleared on
 * detach. onCreateView reads the arguments and builds the binding from the inflated layout.
 * onViewCreated then copies the non-null filters into filterItems and adds a button for each.
 * Button clicks go to TrendsFilterItemClickListener with the item's index, and the close control
 * goes to BackNavigationClickListener.
 */
package com.application.services.partner.ads.view

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import com.application.services.partner.ads.models.network.ads.TrendsFilterData
import com.application.services.partner.promos.databinding.OfferConfigV2Binding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturepromos.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class ViewTrendsDialog : BaseBottomSheetFragment() {

    companion object {
        val TAG: String = "ViewTrendsDialog"
    }

    /**
     * Set only when every required child view is found in onCreateView.
     */
    var binding: OfferConfigV2Binding? = null
    var listener: TrendsFilterListener? = null
    var trendsFilterData: ArrayList<TrendsFilterData>? = null
    /**
     * The index handed to each button's click listener is a position in this list.
     */
    val filterItems = ArrayList<TrendsFilterData>()
    /**
     * Compared with each filter's displayText to decide which button starts checked; it keeps its
     * default when the argument is absent.
     */
    var selectedTrends: String = ""
    override fun getPeekHeight(view: View): Int {
        // The peek height is the sheet's full measured height, so its whole content shows without
        // dragging.
        return view.measuredHeight
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the hosting activity; attaching under any other
        // parent throws at once.
        if (parentFragment is TrendsFilterListener)
            listener = parentFragment as TrendsFilterListener
        else
            throw RuntimeException("$context must implement ViewTrendsByListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The filters and the selected trend are read from the keys trends_filter_data and
        // trends_selected.
        trendsFilterData = arguments?.getParcelableArrayList("trends_filter_data")
        arguments?.let {
            it.getString("trends_selected")?.let { selected -> selectedTrends = selected }
        }
        if (trendsFilterData == null)
            dismiss()
        val view = inflater.inflate(R.layout.view_trends_dialog, container, false)
        val layout = view as ConstraintLayout
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.divider3
        // divider3 must be present but is not kept in the binding; the NullPointerException below
        // names whichever id missingId holds when a lookup returns null.
        if (l0.N(R.id.divider3, view) != null) {
            missingId = R.id.ibCloseTrends
            val ibCloseTrends = l0.N(R.id.ibCloseTrends, view) as SushiTextView?
            if (ibCloseTrends != null) {
                missingId = R.id.rgTrends
                val rgTrends = l0.N(R.id.rgTrends, view) as RadioGroup?
                if (rgTrends != null) {
                    missingId = R.id.scrollView
                    val scrollView = l0.N(R.id.scrollView, view) as NestedScrollView?
                    if (scrollView != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = l0.N(R.id.tvTitle, view) as SushiTextView?
                        if (tvTitle != null) {
                            // The constraint layout fills both root slots of the binding, followed
                            // by the four found views.
                            binding = OfferConfigV2Binding(layout, layout, ibCloseTrends, rgTrends, scrollView, tvTitle, 1)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null entries from the argument list are dropped here, so indices refer to filterItems,
        // not the raw list.
        trendsFilterData?.let {it.filterNotNull().forEach { filterItems.add(it) } }

        // One LayoutParams instance is shared by every button: pico margins left and right, base
        // margins top and bottom.
        val layoutParam: RadioGroup.LayoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)

        layoutParam.setMargins(resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_pico).toInt(),
            resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_base).toInt(),
            resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_pico).toInt(),
            resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_base).toInt())

        for (index in filterItems.indices) {
            val sushiRadioButton = SushiRadioButton(requireContext())
            sushiRadioButton.text = filterItems[index].displayText
            sushiRadioButton.isChecked = filterItems[index].displayText == selectedTrends
            sushiRadioButton.setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    com.application.services.partner.R.color.rdbtn_text_selector
                )
            )
            // Every button gets 16sp text in okra_medium, with its colour taken from
            // rdbtn_text_selector.
            sushiRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            sushiRadioButton.typeface = ResourcesCompat.getFont(requireContext(), com.application.services.partner.R.font.okra_medium)
            sushiRadioButton.layoutParams = layoutParam
            sushiRadioButton.setOnClickListener(TrendsFilterItemClickListener(this, index))
            binding?.rgTrends?.addView(sushiRadioButton)
        }

        // Clicks on the close control go to BackNavigationClickListener with this dialog and the
        // value 2.
        binding?.ibCloseTrends?.setOnClickListener(BackNavigationClickListener(this, 2))
    }
}
