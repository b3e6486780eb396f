package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import com.application.services.partner.menu.databinding.VariantNameSheetBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.setDebouncedClick

/**
 * The variant editor's name screen, opened in place of the editor (AddVariantFragment): the item's
 * name as the title, the name of the property its variants differ by (the current one when there
 * is one) and, when [ARG_IS_APPEND_ENABLED] allows, the values to add as rows. Save hands the name
 * and the values to the editor (two empty values when none are typed, as the name sheet does) and
 * goes back to it.
 */
class ProductNameBottomSheet : BaseBottomSheetFragment() {

    var binding: VariantNameSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = VariantNameSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.rvItems.visibility = View.GONE
        binding.tvTitle.text = arguments?.getString(ARG_CATALOGUE_NAME)
        binding.etName.setHint(R.string.variant_name_hint)
        binding.etValues.setHint(R.string.variant_values_hint)
        binding.etValues.visibility =
            if (arguments?.getBoolean(ARG_IS_APPEND_ENABLED) == true) View.VISIBLE else View.GONE
        binding.saveButton.setText(R.string.save)
        binding.etName.doAfterTextChanged { binding.saveButton.isEnabled = !it.isNullOrBlank() }
        arguments?.getString(ARG_PROP_NAME)?.let { binding.etName.setText(it) }
        binding.saveButton.setDebouncedClick { onSave() }
        binding.ivClose.setDebouncedClick { parentFragmentManager.popBackStack() }
    }

    private fun onSave() {
        val binding = binding ?: return
        val name = binding.etName.text?.toString()?.trim()
        val values = binding.etValues.text?.toString().orEmpty()
            .split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .ifEmpty { listOf("", "") }
        // The editor stays on the back stack under its class name while this screen is shown.
        val editor = parentFragmentManager.findFragmentByTag(AddVariantFragment::class.java.simpleName)
        parentFragmentManager.popBackStack()
        (editor as? VariantSelectionListener)?.onSuggestionsSelected(name, values)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CATALOGUE_NAME = "arg_catalogue_name"
        private const val ARG_PROP_NAME = "arg_prop_name"
        private const val ARG_IS_APPEND_ENABLED = "arg_is_append_enabled"

        /** The screen for an item without a property yet. */
        fun newInstance(catalogueName: String?, isAppendEnabled: Boolean?): ProductNameBottomSheet =
            newInstance(catalogueName, null, isAppendEnabled)

        /** The screen for an item whose property is [propertyName]. */
        fun newInstance(catalogueName: String?, propertyName: String?, isAppendEnabled: Boolean?): ProductNameBottomSheet =
            ProductNameBottomSheet().apply {
                arguments = bundleOf(
                    ARG_CATALOGUE_NAME to catalogueName,
                    ARG_PROP_NAME to propertyName,
                    ARG_IS_APPEND_ENABLED to (isAppendEnabled == true)
                )
            }
    }
}
