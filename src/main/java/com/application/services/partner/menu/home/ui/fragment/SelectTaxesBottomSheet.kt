/*
 * Shows a bottom sheet where one tax group is picked from each super tax group passed in the
 * arguments. onViewCreated turns the arguments into radio blocks separated by spacers, stores them
 * in taxes and shows them through a list adapter. onRadioChecked flips the isSelected flags on
 * those same items, and getSelectedItems later reads the flags back from taxes to produce the
 * title and the chosen groups. The confirm and close buttons are wired to separate listener
 * classes that receive the sheet.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.menu.databinding.BottomSheetSelectTaxesBinding
import com.application.services.partner.menu.databinding.ToolbarBinding
import com.application.services.partner.menu.home.network.model.SuperTaxGroup
import com.application.services.partner.menu.home.network.model.TaxGroups
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.snippet.RadioInputData
import com.application.services.uikit.snippet.RadioInputDelegate
import com.application.services.uikit.snippet.RadioInputItem
import com.application.services.uikit.snippet.RadioInputHolder
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showShortToast
import com.application.services.partner.R as PartnerR

class SelectTaxesBottomSheet : BaseBottomSheetFragment(), RadioInputHolder.RadioInputListener {

    /**
     * Both bindings live only from view creation until onDestroyView, which clears them.
     */
    private var binding: BottomSheetSelectTaxesBinding? = null
    private var headerBinding: ToolbarBinding? = null
    private var adapter: ListAdapter? = null
    /**
     * Starts empty and is replaced in onViewCreated; getSelectedItems reads from it, so it must
     * hold the very items the radios mutate.
     */
    private var taxes: List<ListItem> = ArrayList<ListItem>().toList()
    /**
     * Groups already applied, used only to pre-select the matching rows by id.
     */
    private var selectedTaxGroups: ArrayList<TaxGroups>? = null

    override fun getPeekHeight(view: View): Int {
        // The peek height equals the sheet's measured height, so the whole sheet is visible when
        // it opens.
        return view.measuredHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSelectTaxesBinding.inflate(inflater, container, false)
        // The binding was set on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        headerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerBinding = ToolbarBinding.bind(view)
        selectedTaxGroups = arguments?.getParcelableArrayList(DEFAULT_TAX_GROUP_LIST)

        val taxList =
            arguments?.getParcelableArrayList<SuperTaxGroup>(SUPER_TAX_GROUP_LIST)
        if (taxList != null) {
            val preSelectedTaxes = selectedTaxGroups
            val listItems = mutableListOf<ListItem>()
            taxList.forEachIndexed { index, tax ->
                val listItems1 = mutableListOf<RadioInputItem>()
                tax.taxGroups?.forEach {
                    // This is null when nothing was pre-selected; the == true check below turns
                    // that into false.
                    val isPreSelected =
                        preSelectedTaxes?.any { taxGroup -> taxGroup.id == it.id }
                    // Groups without a name get no radio row and so can never be selected.
                    if (it.name != null)
                        listItems1.add(
                            RadioInputItem(
                                title = it.name,
                                isSelected = isPreSelected == true,
                                extraData = it
                            )
                        )
                }
                val tax1 = RadioInputData(
                    tax.key,
                    null,
                    listItems1
                ).apply {
                    // The first block gets a base top margin and later ones only femto, since a
                    // spacer precedes them.
                    configHolder.layoutConfig =
                        LayoutConfigData(
                            marginTop = if (index == 0) PartnerR.dimen.sushi_spacing_base else PartnerR.dimen.sushi_spacing_femto
                        )
                }
                listItems.add(
                    tax1
                )

                // A thin coloured divider with side margins goes between blocks, and a transparent
                // base-height space pads the end after the last one. With three groups the list is
                // block, divider, block, divider, block, space.
                if (index != taxList.size - 1) {
                    listItems.add(
                        SpaceVRModel(
                            bckColorInt = AppContextHolder.getColor(PartnerR.color.colorSecondaryVariant),
                            height = AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_pico),
                            sideMargin = AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base)
                        )
                    )
                } else {
                    listItems.add(
                        SpaceVRModel(
                            height = AppContextHolder.mContext.resources.getDimensionPixelSize(PartnerR.dimen.sushi_spacing_base),
                            bckColorInt = AppContextHolder.mContext.resources.getColor(
                                PartnerR.color.color_transparent,
                                AppContextHolder.mContext.theme
                            )
                        )
                    )
                }
            }
            taxes = listItems.toList()

        } else {
            // Without the tax list a toast is shown and the sheet is dismissed, but the setup
            // below still runs with taxes empty.
            if (context != null) {
                showShortToast(
                    context!!,
                    AppContextHolder.mContext.resources.getString(PartnerR.string.something_went_wrong)
                )
            }
            dismissAllowingStateLoss()
        }

        headerBinding?.apply {
            tvTitle.text = AppContextHolder.mContext.resources.getString(R.string.taxes)
            ivClose.setOnDebouncedClickListener(SelectTaxesDismissAction(this@SelectTaxesBottomSheet))
        }

        binding?.apply {
            val recyclerView = rvTaxes

            // There is one renderer each for text rows, radio blocks with this sheet as listener,
            // and spacers.
            adapter = ListAdapter(
                listOf(
                    SimpleTextViewVR(),
                    RadioInputDelegate(this@SelectTaxesBottomSheet),
                    SpaceVR(),
                )
            )
            recyclerView.layoutManager =
                LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            recyclerView.adapter = adapter
            btnConfirm.setOnDebouncedClickListener(SelectTaxesConfirmListener(this@SelectTaxesBottomSheet))
        }

        // When binding is null the adapter is never created, so nothing is submitted or shown.
        adapter?.submitList(taxes)
    }

    override fun onRadioChecked(radioInputData: RadioInputData?, selectedTitle: String?) {
        // Any pick enables confirm.
        binding?.btnConfirm?.isEnabled = true
        // Items are updated in place, so the same objects in taxes reflect the choice. Only rows
        // whose title equals the selected title stay selected, so two rows sharing a title would
        // both be selected.
        radioInputData?.items?.forEach {
            it.isSelected = it.title == selectedTitle
        }
    }

    companion object {
        private const val DEFAULT_TAX_GROUP_LIST = "default_tax_group_list"
        private const val SUPER_TAX_GROUP_LIST = "super_tax_group_list"

        /**
         * The picked taxes of [sheet]: their names joined by ", " (the title the editor shows) and
         * the tax groups themselves, one per group whose radio row is selected.
         */
        fun getSelectedItems(sheet: SelectTaxesBottomSheet): Pair<String, List<TaxGroups>> {
            // Walks every radio block in taxes and keeps the selected rows' TaxGroups extras;
            // spacers, and rows whose extra is not a TaxGroups, are skipped.
            val selected = sheet.taxes.filterIsInstance<RadioInputData>()
                .flatMap { it.items.orEmpty() }
                .filter { it.isSelected }
                .mapNotNull { it.extraData as? TaxGroups }
            // Groups with a null name still appear in the list but not in the title; picks named
            // GST and VAT give "GST, VAT".
            return selected.mapNotNull { it.name }.joinToString(", ") to selected
        }
    }
}
