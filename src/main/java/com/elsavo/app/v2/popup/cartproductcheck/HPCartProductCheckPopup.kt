/*
 * Shows a bottom sheet that opens fully expanded, holding a RecyclerView of widgets driven by
 * HPCartProductCheckPopupVM. onCreateView inflates the binding. onViewCreated then creates the
 * view model and adapter, passes the fragment arguments to the view model, styles the container
 * and icon, requests the cart items, and registers one observer per LiveData. Each observer is an
 * ObserverAdapter around a small handler object built with this fragment, so the handlers receive
 * the emitted values and the fragment only wires them up.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsavo.app.databinding.PopupHpCartProductCheckBinding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.offers.OffersClickDispatcher
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.widgets.HPWidgetAdapter

class HPCartProductCheckPopup : BaseHPBottomSheetFragment() {

    companion object {
        @JvmField
        val TAG: String? = HPCartProductCheckPopup::class.java.canonicalName
    }

    /**
     * Assigned in onCreateView and used in onViewCreated, so it must not be read before the view
     * exists.
     */
    lateinit var binding: PopupHpCartProductCheckBinding
    lateinit var viewModel: HPCartProductCheckPopupVM
    lateinit var adapter: HPWidgetAdapter

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogStyleTransparentBackground
    }

    /**
     * The state is set before the dialog is shown, so the sheet opens expanded instead of at its
     * peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behavior = bottomSheetDialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PopupHpCartProductCheckBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips the setup of the view model, adapter and observers, so those
        // lateinit fields stay unassigned in that case.
        if (!isActivityActive()) return

        viewModel = ViewModelProvider(this)[HPCartProductCheckPopupVM::class.java]
        adapter = HPWidgetAdapter()

        val layoutManager = LinearLayoutManager(requireActivity())

        binding.listView.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            (it.itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
            }
        }

        viewModel.initWithArguments(this@HPCartProductCheckPopup.arguments)

        binding.containerLayout.background.setTint(Color.parseColor("#F4F6FB"))
        // The first four radius values are 20dp and the last four are 0; the stroke width is
        // passed as the raw Int 1.
        binding.iconView.setRoundedBackground(
            bgColor = ContextCompat.getColor(this.requireContext(), R.color.white),
            cornerRadii = floatArrayOf(
                20F.dpFloatToPx,
                20F.dpFloatToPx,
                20F.dpFloatToPx,
                20F.dpFloatToPx,
                0F.dpFloatToPx,
                0F.dpFloatToPx,
                0F.dpFloatToPx,
                0F.dpFloatToPx,
            ),
            strokeColor = ContextCompat.getColor(this.requireContext(), R.color.white),
            strokeWidth = 1
        )

        viewModel.getCartItems()

        binding.imageView.setOnClickListener(OffersClickDispatcher(this@HPCartProductCheckPopup, 12))
        binding.listView.addOnScrollListener(ScrollElevationListener(this@HPCartProductCheckPopup))

        // The observers are registered after getCartItems, but LiveData hands each new observer
        // the latest value already set, so earlier results still arrive. Because the owner is
        // viewLifecycleOwner, the observers are removed when the view is destroyed.
        viewModel.productList.observe(this.viewLifecycleOwner, ObserverAdapter(ProductListSubmitter(this@HPCartProductCheckPopup)))
        viewModel.errorLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(ErrorHandler(this@HPCartProductCheckPopup)))
        viewModel.toastLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(ToastHandler(this@HPCartProductCheckPopup)))
        viewModel.progressLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(ProgressVisibilityHandler(this@HPCartProductCheckPopup)))
        viewModel.progressDialogLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(ProgressDialogToggle(this@HPCartProductCheckPopup)))
        viewModel.ctaLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(CtaBinder(this@HPCartProductCheckPopup)))
        viewModel.buttonEnabledLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(ButtonEnabledSetter(this@HPCartProductCheckPopup)))
        viewModel.ctaActionLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(CtaActionResultHandler(this@HPCartProductCheckPopup)))
        viewModel.popupStatusLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(PopupStatusResultHandler(this@HPCartProductCheckPopup)))
        viewModel.headingLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(HeadingTextSetter(this@HPCartProductCheckPopup)))
        viewModel.buttonTextLiveData.observe(this.viewLifecycleOwner, ObserverAdapter(ButtonTextSetter(this@HPCartProductCheckPopup)))
    }

    /**
     * The Nothing parameter type lets any one-argument handler be wrapped, whatever its input
     * type. onChanged passes the raw value through an unchecked cast, so each handler must accept
     * the type its LiveData emits.
     */
    private class ObserverAdapter(
        private val handler: Function1<Nothing, Unit>
    ) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            @Suppress("UNCHECKED_CAST") (handler as Function1<Any?, Unit>).invoke(t)
        }

        // Two adapters wrapping the same handler count as the same observer
        override fun equals(other: Any?): Boolean =
            other is ObserverAdapter && handler == other.handler

        /**
         * Hashes only the handler, so the hash agrees with equals.
         */
        override fun hashCode(): Int = handler.hashCode()
    }
}
