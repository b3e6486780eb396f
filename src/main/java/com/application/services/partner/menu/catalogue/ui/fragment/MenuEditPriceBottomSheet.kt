package com.application.services.partner.menu.catalogue.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.databinding.FragmentMenuEditPriceBinding
import com.application.services.partner.menu.utils.MenuItemInfoValidator
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.uikit.utils.setDebouncedClick

/**
 * The item price sheet of the catalogue editor: the price field (filled with the price passed
 * under "key_action"), its allowed range from the host's [PriceInputCallback], and a confirm
 * button that hands the new price back to the host.
 */
class MenuEditPriceBottomSheet : BaseBottomSheetFragment() {

    var binding: FragmentMenuEditPriceBinding? = null

    /** The host that receives the confirmed price (the parent fragment). */
    var listener: PriceInputCallback? = null

    /** The allowed price range, as the host tells it. */
    val listenerPrice: Lazy<InputDataLimiter?> = lazy { listener?.getInputDataLimiter() }

    val itemValidator: Lazy<MenuItemInfoValidator> = lazy(ValidatorProvider)

    /** The editor's view model (shared with the parent fragment), for the item being edited. */
    val catalogueViewModel: Lazy<EditCatalogueViewModel?> = lazy {
        activity?.let { activity ->
            parentFragment?.let { parent ->
                ViewModelProvider(
                    parent,
                    MenuViewModelFactory(activity.application)
                )[EditCatalogueViewModel::class.java]
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? PriceInputCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMenuEditPriceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.ivClose.setDebouncedClick(MenuEditPriceDismissListener(this))
        binding.priceInput.editText?.addTextChangedListener(PriceTextWatcher(this, binding))
        arguments?.takeIf { it.containsKey("key_action") }?.getDouble("key_action")?.let {
            binding.priceInput.editText?.setText(it.toString())
        }
        binding.confirmButton.setDebouncedClick(PriceConfirmClickHandler(this, binding))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
