/*
 * Shows a bottom sheet that lists filter options as single-choice radio rows, built from the
 * FilterScreenData placed in the arguments by newInstance. onCreateView sets up the binding that
 * onViewCreated then wires to the list adapter, the header title and the click handlers. Row
 * clicks in onItemClicked move the radio mark and remember the chosen FilterRVData. Clicking
 * dateHeadingView passes that choice to filtersInteraction, and clicking dateButton calls onApply;
 * both then dismiss the sheet. The listener is either assigned by the caller or taken from the
 * parent fragment on attach, and it is cleared on detach.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.BottomSheetBinding
import com.application.services.partner.databinding.DateTimePickerBinding
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioViewRenderer
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.snippet.FilterRVData
import com.application.services.uikit.snippet.FiltersInteraction
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlin.math.roundToInt

class FilterSelectorBottomSheet : BaseBottomSheetFragment(), ItemActionListener {

    /**
     * Receives filter change and apply events; a value assigned before attach is kept, otherwise
     * onAttach fills it from the parent fragment.
     */
    var filtersInteraction: FiltersInteraction? = null
    private var binding: DateTimePickerBinding? = null
    private var headerBinding : BottomSheetBinding? = null
    /**
     * FilterRVData of the last clicked row; stays null until a row is clicked, so the
     * dateHeadingView click then reports nothing.
     */
    private var selectedFilter: FilterRVData? = null
    private var adapter: RendererListAdapter? = null
    /**
     * Read lazily from arguments on first use; the defaults (no clear button, counts shown) match
     * the defaults newInstance writes.
     */
    private val showClearButton: Boolean by lazy { arguments?.getBoolean("arg_show_clear_button") ?: false }
    private val showCount: Boolean by lazy { arguments?.getBoolean("arg_show_count") ?: true }
    private val clearText: String? by lazy { arguments?.getString("clear_text") }

    companion object {
        @JvmStatic
        fun newInstance(
            data : FilterScreenData?,
            showClearButton : Boolean?,
            showCount : Boolean?,
            clearText : String?
        ): FilterSelectorBottomSheet {
            // Nullable options are stored with fixed defaults so the lazy fields read the same
            // values; a null data gives a sheet with no title and no rows.
            val bottomSheet = FilterSelectorBottomSheet()
            val args = Bundle()
            args.putParcelable("filter_selector_screen_data", data)
            args.putBoolean("arg_show_clear_button", showClearButton ?: false)
            args.putBoolean("arg_show_count", showCount ?: true)
            args.putString("clear_text", clearText)
            bottomSheet.arguments = args
            return bottomSheet
        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back only to a parent fragment that implements FiltersInteraction; a hosting
        // Activity is not checked.
        if (filtersInteraction == null) {
            val parentFragment = parentFragment
            if (parentFragment is FiltersInteraction) {
                filtersInteraction = parentFragment
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.filter_selector_bottom_sheet, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.actionsItemRV
        // Required children are checked in order, and missingId is advanced before each lookup so
        // the error names the first one absent; for example, if btnConfirm is absent, missingId
        // still holds btnConfirm when control falls through.
        val actionsItemRV = l0.N(R.id.actionsItemRV, view) as RecyclerView?
        if (actionsItemRV != null) {
            missingId = R.id.btnClearAll
            val btnClearAll = l0.N(R.id.btnClearAll, view) as SushiButton?
            if (btnClearAll != null) {
                missingId = R.id.btnConfirm
                val btnConfirm = l0.N(R.id.btnConfirm, view) as ZButton?
                if (btnConfirm != null) {
                    missingId = R.id.btnLL
                    val btnLL = l0.N(R.id.btnLL, view) as LinearLayout?
                    if (btnLL != null) {
                        missingId = R.id.line
                        val line = l0.N(R.id.line, view) as LineSeparator?
                        if (line != null) {
                            binding = DateTimePickerBinding(view as ConstraintLayout, actionsItemRV, btnClearAll, btnConfirm, btnLL, line, 0)
                            return binding?.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null; the method throws instead of returning a
        // partly bound view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the sheet keeps no reference to its host after detach; the next onAttach
        // looks it up again.
        filtersInteraction = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header binding is bound to the same root view that onCreateView returned.
        headerBinding = BottomSheetBinding.bind(view)
        val data = arguments?.getParcelable<FilterScreenData>("filter_selector_screen_data")
        val title = data?.pageTitle
        headerBinding?.tvTitle?.text = title
        (binding?.guidelineView as? RecyclerView)?.run {
            val listViewRenderers = listOf(TextWithRightRadioViewRenderer(this@FilterSelectorBottomSheet))
            val listAdapter = RendererListAdapter(listViewRenderers)
            this@FilterSelectorBottomSheet.adapter = listAdapter
            this.adapter = listAdapter
        }
        adapter?.submitList(data?.filters?.map {
            it.run {
                // Example: title "Active" with itemCount 12 becomes "Active (12)" when showCount
                // is true, and just "Active" when it is false.
                val text = "${this.title}${if (showCount) " (${this.itemCount})" else ""}"
                val id = this.value

                TextWithRightRadioModel(
                    id = id,
                    title = TextData(
                        text = text,
                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                        textColor = AppContextHolder.mContext.resources.getColor(R.color.textColorSecondary, AppContextHolder.mContext.theme),
                        fontWeight = 500,
                    ).apply {
                        layoutConfigData = LayoutConfigData.createBasePaddings()
                    },
                    isSelected = this.selected,
                    extraData = this
                )
            }
        })
        // Stays disabled until a row is clicked; onItemClicked enables it.
        binding?.dateHeadingView?.isEnabled = false
        binding?.dateButton?.visibility = if (showClearButton) View.VISIBLE else View.GONE

        // The button is enabled only when an incoming filter is already marked selected, and only
        // then does it get the highlighted text colour.
        if(data?.filters?.find { it.selected } != null){
            binding?.dateButton?.isEnabled = true
            (binding?.dateButton as? SushiButton)?.setTextColor(AppContextHolder.mContext.resources.getColor(R.color.sushi_blue_500, AppContextHolder.mContext.theme))
        } else {
            binding?.dateButton?.isEnabled = false
        }

        binding?.dateHeadingView?.let {
            it.setOnDebouncedClickListener {
                // With no row clicked, the handler only dismisses; otherwise onFilterChanged
                // receives the choice with false as its second argument.
                if(selectedFilter != null) {
                    filtersInteraction?.onFilterChanged(selectedFilter ?: return@setOnDebouncedClickListener, false)
                }
                dismissAllowingStateLoss()
            }
        }

        binding?.dateButton?.let {
            it.setOnDebouncedClickListener {
                // Calls onApply whatever was clicked in the list.
                filtersInteraction?.onApply()
                dismissAllowingStateLoss()
            }
        }

        headerBinding?.closeText?.let {
            it.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }
        }

        // Replaces the button label only when a clear_text argument was supplied.
        clearText?.let {
            (binding?.dateButton as? SushiButton)?.text = clearText
        }

    }

    /**
     * Walks the adapter's current list, records the index of the row that was selected, and marks
     * as selected only the row whose id is the same reference as the clicked id. Notifying the old
     * and new positions rebinds just those two rows.
     */
    override fun onItemClicked(data: ListItem?, position: Int) {
        if (data is TextWithRightRadioModel) {
            val currentList = ((binding?.guidelineView as? RecyclerView)?.adapter as? RendererListAdapter)?.currentList
            var prevSelectedItemIndex = -1
            currentList?.forEachIndexed { index, listItem ->
                val genderData = listItem as? TextWithRightRadioModel
                if (genderData != null) {
                    if (genderData.isSelected){
                        prevSelectedItemIndex = index
                    }
                    genderData.isSelected = genderData.id === data.id
                }
            }
            ((binding?.guidelineView as? RecyclerView)?.adapter as? RendererListAdapter)?.run {
                this.notifyItemChanged(prevSelectedItemIndex)
                this.notifyItemChanged(position)
            }
            // A row is now chosen, so the confirming click can report it.
            binding?.dateHeadingView?.isEnabled = true
            // Logs the selection with the screen name, AppPreferences2.getResId() and the chosen
            // row id.
            AnalyticsEvent(
                "bottomsheet_select",
                arrayOf("campaign_screen", AppPreferences2.getResId(), data.id)
            ).track()
            // Kept for the dateHeadingView click handler, which passes it to onFilterChanged.
            selectedFilter = data.extraData as? FilterRVData
        }
    }

    override fun onItemChanged(data: ListItem?, position: Int, buttonId: String?) {
    }


    /**
     * Caps the peek height at 70% of the screen height. Example: on a 2000 px screen, content
     * measured at 1600 gives min(1600, 1400) = 1400, while content at 900 stays 900.
     */
    override fun getPeekHeight(bottomSheetBehaviorContentView: View): Int {
        val height = bottomSheetBehaviorContentView.measuredHeight
        return minOf(
            height,
            (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.7f).roundToInt()
        )
    }
}
