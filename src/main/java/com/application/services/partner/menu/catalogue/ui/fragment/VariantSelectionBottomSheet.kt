package com.application.services.partner.menu.catalogue.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.menu.databinding.VariantNameSheetBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

/**
 * The variant name sheet of the variant editor: the partner names the property the variants differ
 * by (e.g. "Size"), or picks one of the known [selections]. Save hands the name and its values to
 * the editor ([callback], VariantSelectionConfirmClick); closing the sheet tells the editor, which
 * leaves when no name was chosen. "arg_prop_name" fills in the current name.
 */
class VariantSelectionBottomSheet : BaseBottomSheetFragment(), ItemActionListener {

    /** The values of a known property, which the editor turns into rows. */
    class Selection(val items: List<String>?)

    var binding: VariantNameSheetBinding? = null
    var adapter: ListAdapter? = null
    var callback: VariantSelectionListener? = null

    /**
     * The known properties by name. PLACEHOLDER: no response lists them to this sheet yet, so it stays
     * empty and a saved name gets two empty values to fill in.
     */
    val selections: MutableMap<String, Selection> = LinkedHashMap()

    /** The name as typed (VariantNameTextWatcher). */
    var variantName: String? = null

    /** The chosen name: the typed one, trimmed. */
    val selectedKey: String
        get() = variantName?.trim().orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = parentFragment as? VariantSelectionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = VariantNameSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.tvTitle.setText(R.string.variant_name_title)
        binding.etName.setHint(R.string.variant_name_hint)
        binding.etValues.visibility = View.GONE
        binding.saveButton.setText(R.string.save)
        adapter = ListAdapter(arrayListOf(SimpleTextViewVR(this)))
        binding.rvItems.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.rvItems.adapter = adapter
        adapter?.submitList(selections.keys.map { SimpleStringModel(title = it) })
        binding.etName.addTextChangedListener(VariantNameTextWatcher(this))
        arguments?.getString("arg_prop_name")?.let { binding.etName.setText(it) }
        binding.saveButton.setDebouncedClick(VariantSelectionConfirmClick(this))
        binding.ivClose.setDebouncedClick(DismissSheetClickHandler(this))
    }

    /** A known property tapped: its name goes into the input (and so becomes the chosen one). */
    override fun onItemClicked(item: ListItem?, position: Int) {
        (item as? SimpleStringModel)?.let { binding?.etName?.setText(it.title) }
    }

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "VariantSelectionBottomSheet"
    }
}
