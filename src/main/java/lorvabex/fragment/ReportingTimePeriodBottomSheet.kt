/*
 * Shows a list of radio rows built from an OpenBottomSheetAction passed in the arguments and hands
 * the chosen row to the parent fragment. onAttach requires the parent to be a FilterRadioListener.
 * onViewCreated wires an adapter whose renderer calls back into onFilterValueChanged, which
 * updates every row's flag and remembers the clicked item. The continue button forwards that item
 * to the listener and dismisses the sheet. The binding is released in onDestroyView and the
 * listener in onDetach.
 */
package lorvabex.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.statistics.databinding.ReportingTimePeriodBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.FilterRadioViewRenderer
import com.application.services.partner.ui.viewrenderers.FilterValueInteraction
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.zmfeaturestats.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener

class ReportingTimePeriodBottomSheet : BaseBottomSheetFragment(), FilterValueInteraction {

    private var binding: ReportingTimePeriodBinding? = null
    private var adapter: ListAdapter? = null
    private var listener: FilterRadioListener? = null
    /**
     * Set only by a row click, not by the rows' initial isSelected values, so continuing without a
     * click reports nothing.
     */
    private var selectedItem: FilterTypeItem.FilterRadioItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val fragment = parentFragment
        // The parent fragment, not the hosting activity, must implement the callback; otherwise
        // attaching throws and the sheet never shows.
        if (fragment is FilterRadioListener) {
            listener = fragment
        } else {
            throw RuntimeException("$context must implement TimePeriodSelectedListener")
        }
    }

    override fun getPeekHeight(view: View): Int {
        // Peeking at the full measured height opens the sheet with all of its measured content
        // visible.
        return view.measuredHeight
    }

    override fun onFilterValueChanged(position: Int, item: ListItem?, isSelected: Boolean) {
        if (item is FilterTypeItem.FilterRadioItem) {
            // The clicked row takes the new state, every other row the opposite one
            adapter?.currentList?.forEachIndexed { index, listItem ->
                val radioItem = listItem as? FilterTypeItem.FilterRadioItem
                // With three rows and a click on position 1 with isSelected true, row 1 becomes
                // true and rows 0 and 2 false; rows that are not radio items cast to null and are
                // skipped.
                if (index == position) {
                    radioItem?.isSelected = isSelected
                } else {
                    radioItem?.isSelected = isSelected.not()
                }
            }
            // The flags are changed on the existing objects rather than by submitting a new list,
            // so all rows are rebound here.
            adapter?.notifyDataSetChanged()
            // Stores the clicked item whatever the value of isSelected.
            selectedItem = item
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_reporting_time_period, container, false)

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no view references once the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ReportingTimePeriodBinding.bind(view)
        // Passing this to the renderer is what routes row clicks to onFilterValueChanged.
        adapter = ListAdapter(renderers = arrayListOf(FilterRadioViewRenderer(this)))
        binding?.apply {
            rvTimePeriod.layoutManager = LinearLayoutManager(rvTimePeriod.context)
            rvTimePeriod.adapter = adapter
            rvTimePeriod.setHasFixedSize(true)
            btnContinue.setOnDebouncedClickListener { _ ->
                selectedItem?.let { listener?.onFilterRadioSelected(it) }
                // Dismisses even if the fragment's state has already been saved.
                dismissAllowingStateLoss()
            }
            ivClose.setOnDebouncedClickListener {
                // Qualified because inside binding.apply a bare this would be the binding.
                this@ReportingTimePeriodBottomSheet.dismissAllowingStateLoss()
            }
        }

        adapter?.apply {
            // With no arguments or no snippets the list is empty and the sheet shows no rows.
            val data: OpenBottomSheetAction? = arguments?.getParcelable("open_bottom_sheet_action")
            val sheetList = ArrayList<ListItem>()
            // Each snippet gives one row; a snippet without radioSnippetType1 gives an unselected
            // row with empty title and filterValue and no subtitle.
            data?.bottomSheetSnippets?.forEach { sheet ->
                sheetList.add(
                    FilterTypeItem.FilterRadioItem(
                        filterValue = sheet?.radioSnippetType1?.title?.value ?: "",
                        type = "multi",
                        title = sheet?.radioSnippetType1?.title?.value ?: "",
                        isSelected = sheet?.radioSnippetType1?.isSelected ?: false,
                        subtitle = sheet?.radioSnippetType1?.subtitle?.toTextData(),
                        identityConfig = sheet?.radioSnippetType1?.identity
                    ).apply {
                        // Transparent background; cornerRadius receives a dimension resource id,
                        // not a pixel value.
                        setConfig(
                            BgConfigData(
                                bckColor = AppContextHolder.mContext.resources.getColor(
                                    com.application.services.partner.R.color.color_transparent,
                                    AppContextHolder.mContext.theme
                                ),
                                cornerRadius = com.application.services.partner.R.dimen.sushi_spacing_femto
                            )
                        )
                    }
                )
            }
            // Submitting rows here is the only place the adapter's list is filled.
            submitList(sheetList)
        }
    }

    companion object {}
}
