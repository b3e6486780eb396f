/*
 * Bottom sheet listing the tape items in the cart beneath a header for the previously chosen tape
 * size. It shares TapeCartViewModel with its parent fragment, collects that store's state through
 * UnitSelectionFlowCollector, and dispatches CurateTapeCartItemAction each time its view is
 * created. The collector writes to the views through binding and adapter, so binding is valid only
 * between onCreateView and onDestroyView. A screen impression is logged whenever the view is
 * created.
 */
package com.application.services.partner.support.screens.tapes.unitselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.TapeUnitSelectionBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.tapes.TapeCartViewModel
import com.application.services.partner.support.screens.tapes.actions.CurateTapeCartItemAction
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.snippet.CartItemAdapterDelegate
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setDebouncedClick
import kotlin.jvm.internal.SharedKitHelpers
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class TapeUnitSelectionBottomSheet : BaseBottomSheetFragment() {
    /**
     * Resolved with the parent fragment as the ViewModelStoreOwner, so the sheet shares the
     * instance stored there. It is null when there is no parent fragment, which removes the
     * adapter delegate, the state collection and the curate dispatch below. The first access needs
     * the fragment to be attached, because requireContext throws otherwise.
     */
    val viewModel: TapeCartViewModel? by lazy {
        parentFragment?.let { safeParentFragment ->
            ViewModelProvider(
                safeParentFragment,
                SupportViewModelFactory(requireContext().applicationContext)
            ).get(
                TapeCartViewModel::class.java
            )
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every reader uses a safe call, so writes
     * made while no view exists are skipped.
     */
    var binding: TapeUnitSelectionBinding? = null

    /**
     * Built on first use; with no view model the adapter gets an empty delegate list.
     */
    val adapter: ListItemAdapter by lazy {
        val adapterDelegate = viewModel?.let { safeViewModel ->
            arrayListOf(CartItemAdapterDelegate(safeViewModel.cartItemClickListener))
        } ?: arrayListOf()
        ListItemAdapter(adapterDelegate)
    }

    override fun getPeekHeight(view: View): Int {
        // The peek height is 60% of the screen height, rounded; for example, 2000 px gives 1200
        // px.
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.6f).roundToInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.bottomsheet_tape_unit_selection, container, false)
        binding = TapeUnitSelectionBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // tapesRv and actionButton are nullable binding fields, so each one's setup is skipped
            // when it is absent.
            tapesRv?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = adapter
            }
            // The click goes through setDebouncedClick, so the continue listener is not fired by
            // rapid repeated taps.
            actionButton?.setDebouncedClick(
                TapeUnitSelectionContinueListener(this@TapeUnitSelectionBottomSheet)
            )

            tapeImage.setCornerRadiusBackground(
                strokeColor = AppContextHolder.getColor(com.application.services.partner.R.color.colorSecondary),
                cornerRadius = AppContextHolder.getDimension(com.application.services.partner.R.dimen.corner_radius),
                strokeWidth = AppContextHolder.getDimensionPixelOffset(com.application.services.partner.R.dimen.sushi_spacing_pico),
                normalColor = AppContextHolder.getColor(com.application.services.partner.R.color.colorTertiary)
            )
        }

        // The collector receives this fragment and reads its binding and adapter, so it must run
        // only while the view exists, which the view lifecycle scope ensures.
        viewModel?.let { safeViewModel ->
            val cartStateFlow = safeViewModel.store.stateFlow
            val lifecycleOwner = viewLifecycleOwner
            // Collects the cart state only while the view lifecycle is at least STARTED.
            lifecycleOwner.lifecycleScope.launch {
                cartStateFlow
                    .flowWithLifecycle(
                        lifecycleOwner.lifecycle,
                        Lifecycle.State.STARTED
                    )
                    .collect(
                        UnitSelectionFlowCollector(this@TapeUnitSelectionBottomSheet)
                    )
            }
        }
        // The curate action is dispatched each time the view is created, so recreating the view
        // runs it again.
        viewModel?.let { safeViewModel ->
            val markdownParser = safeViewModel.markdownParser
            val action = CurateTapeCartItemAction(markdownParser)
            safeViewModel.store.dispatch(action)
        }
        // The tags are the screen name followed by PartnerSettings.resId.
        val eventData = arrayOf("tape_unit_input_screen", PartnerSettings.resId)
        AnalyticsEvent(
            eventName = "screen_impression",
            tags = eventData
        ).send()
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
