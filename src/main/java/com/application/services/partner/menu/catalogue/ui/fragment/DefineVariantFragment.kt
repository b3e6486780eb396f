package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.menu.catalogue.helper.ItemPropertyMapper
import com.application.services.partner.menu.catalogue.ui.viewrenderer.AddCustomisationsRvData
import com.application.services.partner.menu.databinding.VariantNameSheetBinding
import com.application.services.partner.menu.home.ui.model.MenuItemGroup
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.partner.R as AppR

/**
 * The last step of the variant editor: the variants that can be saved (a name and a price that is
 * not zero, ItemPropertyMapper.filterSelectable) are listed for review. Continue keeps only those
 * on the item (ItemPropertyMapper.bindSuggestions, under the property's name), hands the item to
 * [presenter] (the item editor) and goes back to it past the variant editor.
 */
class DefineVariantFragment : Fragment() {

    var binding: VariantNameSheetBinding? = null
    var selectedItem: AddCustomisationsRvData? = null
    var presenter: CatalogueRenderCallback? = null
    var actionType: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = VariantNameSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        selectedItem = arguments?.getSerializable(ARG_ITEM) as? AddCustomisationsRvData
        actionType = arguments?.getInt(ARG_ACTION_TYPE)
        val variants = ItemPropertyMapper.filterSelectable(
            ArrayList(selectedItem?.dataList?.filterIsInstance<MenuItemGroup>().orEmpty())
        )
        binding.tvTitle.setText(R.string.variant_review_title)
        binding.etName.visibility = View.GONE
        binding.etValues.visibility = View.GONE
        binding.rvItems.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.rvItems.adapter = ListAdapter(arrayListOf(SimpleTextViewVR())).apply {
            submitList(variants.map { variant ->
                val price = variant.prices?.firstOrNull()?.price
                SimpleStringModel(title = listOfNotNull(variant.variantName, price).joinToString("  "))
            })
        }
        binding.saveButton.setText(AppR.string.continue_text)
        binding.saveButton.isEnabled = variants.isNotEmpty()
        binding.saveButton.setDebouncedClick { onContinue(variants) }
        binding.ivClose.setDebouncedClick { parentFragmentManager.popBackStack() }
    }

    private fun onContinue(variants: ArrayList<MenuItemGroup>) {
        val item = selectedItem ?: return
        val propertyName = item.itemPropertyList?.firstOrNull()?.name.orEmpty()
        ItemPropertyMapper.bindSuggestions(ArrayList<Any>(variants), item, propertyName)
        presenter?.onViewRendered(item)
        parentFragmentManager.popBackStack(
            AddVariantFragment::class.java.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ITEM = "ITEM"
        private const val ARG_ACTION_TYPE = "ACTION_TYPE"

        fun newInstance(
            item: AddCustomisationsRvData?,
            presenter: CatalogueRenderCallback?,
            actionType: Int?
        ): DefineVariantFragment = DefineVariantFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ITEM, item)
                actionType?.let { putInt(ARG_ACTION_TYPE, it) }
            }
            this.presenter = presenter
        }
    }
}
