/*
 * Bottom sheet that shows a header and a list of title/subtitle rows from an OpenBottomSheetAction
 * passed through its arguments. newInstance stores the action and header, and onViewCreated reads
 * them back by the same keys. It then binds the inflated view, picks the header text and builds
 * one TitleData per multi-line item. The Continue and close buttons both dismiss the sheet.
 */
package lorvabex.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.statistics.databinding.ReportingWidgetInfoBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.snippet.model.ZMInsetConfig
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.zmfeaturestats.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setOnDebouncedClickListener
import kotlin.math.roundToInt

class ReportingWidgetInfoBottomSheet :
    BaseBottomSheetFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    private var binding: ReportingWidgetInfoBinding? = null

    /**
     * Created with a TitleVR renderer. The rows built in onViewCreated are submitted to it.
     */
    private var adapter: ListAdapter? = null

    companion object Factory {
        fun newInstance(
            action: OpenBottomSheetAction?,
            header: String?
        ): ReportingWidgetInfoBottomSheet {
            return ReportingWidgetInfoBottomSheet().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onViewCreated.
                    putParcelable("bottom_sheet_action", action)
                    putString("bottom_sheet_header", header)
                }
            }
        }
    }

    // Caps the sheet at 90% of the screen height.
    override fun getPeekHeight(view: View): Int {
        val context = AppContextHolder.mContext
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Example: a screen height of 2000 px gives a cap of 1800. Content measuring 1200 returns
        // 1200, while content measuring 2000 returns 1800.
        val maxHeight = (screenHeight * 0.9f).roundToInt()
        val contentHeight = view.measuredHeight
        return if (contentHeight < maxHeight) contentHeight else maxHeight
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is not created here but attached to this view in onViewCreated.
        return inflater.inflate(R.layout.bottom_sheet_reporting_widget_info, container, false)
    }

    override fun onDestroyView() {
        // The binding is dropped before the base teardown so no view reference outlives the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ReportingWidgetInfoBinding.bind(view)
        this.binding = binding

        adapter = ListAdapter(arrayListOf(TitleVR(null)))

        val action = arguments?.getParcelable<OpenBottomSheetAction>("bottom_sheet_action")
        // Header argument first, then the action's sticky header title, then its page title.
        val headerText = arguments?.getString("bottom_sheet_header")?.takeIf { it.isNotBlank() }
            ?: action?.stickyHeader?.title?.value?.takeIf { it.isNotBlank() }
            ?: action?.pageTitle?.value?.takeIf { it.isNotBlank() }
        binding.tvHeader.text = headerText

        binding.rvInfo.layoutManager = LinearLayoutManager(binding.rvInfo.context)
        binding.rvInfo.adapter = adapter
        binding.rvInfo.setHasFixedSize(true)

        // dismissAllowingStateLoss lets the sheet close even after its state has been saved.
        binding.btnContinue.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        binding.ivClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }

        val items = ArrayList<ListItem>()
        // Only the first snippet's multi-line items are shown. A null chain leaves the list empty.
        val multiLineItems = action?.bottomSheetSnippets?.firstOrNull()
            ?.multiLineTextItems?.items

        // A null item still adds a row, with a null title and subtitle and the default background.
        multiLineItems?.forEach { item ->
            val data = TitleData(
                title = item?.title?.toTextData()?.copy(
                    textColor = AppContextHolder.mContext.resources.getColor(
                        PartnerR.color.textColorPrimary, AppContextHolder.mContext.theme
                    )
                ),
                subtitle = item?.subtitle2?.toTextData()?.copy(
                    textColor = AppContextHolder.mContext.resources.getColor(
                        PartnerR.color.textColorSecondaryVariant, AppContextHolder.mContext.theme
                    )
                )
            ).apply {
                // The fixed primary background with its thin stroke applies unless the item sets
                // enableSnippetConfigV2 to true.
                bgConfigData = if (item == null || item.enableSnippetConfigV2 != true) {
                    BgConfigData(
                        bckColor = AppContextHolder.mContext.resources.getColor(
                            PartnerR.color.colorPrimary, AppContextHolder.mContext.theme
                        ),
                        strokeColor = AppContextHolder.mContext.resources.getColor(
                            PartnerR.color.colorSecondaryVariant, AppContextHolder.mContext.theme
                        ),
                        strokeWidth = PartnerR.dimen.sushi_spacing_pico,
                        cornerRadius = PartnerR.dimen.sushi_corner_radius,
                    )
                } else {
                    item.buildBgConfig(null)
                }
                // The item's own margin and padding are used if either one is set. Otherwise base
                // spacing is used for both.
                layoutConfigData = if (item?.margin != null || item?.padding != null) {
                    ZMInsetConfig.combineLayoutConfigs(item?.margin, item?.padding)
                } else {
                    LayoutConfigData.Presets.createMarginsAndPaddings(
                        PartnerR.dimen.sushi_spacing_base, PartnerR.dimen.sushi_spacing_base
                    )
                }
            }
            items.add(data)
        }
        // Called even when there are no items, in which case an empty list is submitted.
        adapter?.submitList(items)
    }
}
