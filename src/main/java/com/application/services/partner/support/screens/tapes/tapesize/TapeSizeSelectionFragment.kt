/*
 * Shows the tape size picker. newInstance stores the support option and address in the arguments;
 * onViewCreated reads them back and dispatches InitTapeSizeAction to the fragment-scoped
 * TapeCartViewModel store, then starts TapeSizeObserverCoroutine to render state. A tap on an
 * ImageRadioSelectionData item dispatches TapeSizeSelectedAction with its position and logs an
 * event. Bindings are built by hand in onCreateView and cleared in onDestroyView, so code using
 * them has to handle null once the view is gone.
 */
package com.application.services.partner.support.screens.tapes.tapesize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.databinding.TapeSizeSelectionBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.tapes.TapeAddressData
import com.application.services.partner.support.screens.tapes.TapeCartViewModel
import com.application.services.partner.support.screens.tapes.actions.InitTapeSizeAction
import com.application.services.partner.support.screens.tapes.actions.TapeSizeSelectedAction
import com.application.services.partner.support.ui.viewrenderers.ImageRadioSelectionData
import com.application.services.partner.support.ui.viewrenderers.TapeSizeSelectionRenderer
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch

/**
 * The fragment is passed to TapeSizeSelectionRenderer as its ItemActionListener, so item taps come
 * back to onItemClicked.
 */
class TapeSizeSelectionFragment : BaseFragment(), ItemActionListener {
    companion object {
        /** The picker for [supportOption]'s tapes, delivering to [addressData] (the arguments it reads). */
        fun newInstance(supportOption: SupportOption?, addressData: TapeAddressData?): TapeSizeSelectionFragment =
            TapeSizeSelectionFragment().apply {
                // These keys must match the ones read in onViewCreated, or both values arrive as
                // null.
                arguments = Bundle().apply {
                    putParcelable("support_option", supportOption)
                    putParcelable("arg_address_data", addressData)
                }
            }
    }

    /**
     * Created lazily on first access; requireContext throws if that happens before the fragment is
     * attached.
     */
    val viewModel: TapeCartViewModel by lazy {
        ViewModelProvider(this, SupportViewModelFactory(requireContext().applicationContext))
            .get(TapeCartViewModel::class.java)
    }
    /**
     * Both bindings are set in onCreateView and nulled in onDestroyView so no views are held after
     * the view is destroyed.
     */
    private var binding: TapeSizeSelectionBinding? = null
    private var includedBinding: HeaderToolbarBinding? = null
    val adapter by lazy {
        ListAdapter(listOf(TapeSizeSelectionRenderer(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tape_size_selection, container, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.tape_size_rv
        // missingId is set before each lookup, so the exception names the first view not found.
        // For example, if the recycler is found but the title is not, the message names
        // R.id.title's resource.
        val tapeSizeRv = l0.N(R.id.tape_size_rv, view) as RecyclerView?
        if (tapeSizeRv != null) {
            missingId = R.id.title
            val title = l0.N(R.id.title, view) as SushiTextView?
            if (title != null) {
                // The root is cast to FrameLayout, so the layout's root element must be one.
                val layout = view as FrameLayout
                binding = TapeSizeSelectionBinding(layout, tapeSizeRv, title, 0)
                // The header toolbar is bound to the same root, so its views must be in this
                // layout as well.
                includedBinding = HeaderToolbarBinding.bind(layout)
                return binding?.root
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        includedBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // The grid manager gets its item information through RecyclerItemAtPositionProvider
            // for this recycler.
            tapeSizeRv?.run {
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    context,
                    provider = RecyclerItemAtPositionProvider(this)
                )
                adapter = this@TapeSizeSelectionFragment.adapter
                // setHasFixedSize tells the recycler that adapter content changes do not alter its
                // own size.
                setHasFixedSize(true)
            }
        }
        includedBinding?.tvTitle?.text = AppContextHolder.mContext.resources.getString(R.string.select_tape_size)

        // Either value is null when the arguments lack it, and InitTapeSizeAction is still
        // dispatched with it.
        val supportOption = arguments?.getParcelable<SupportOption>("support_option")
        val addressData = arguments?.getParcelable<TapeAddressData>("arg_address_data")
        viewModel.store.dispatch(
            InitTapeSizeAction(
                supportOption,
                addressData
            )
        )

        // A new observer coroutine starts each time a view is created.
        l0.lifecycleScopeOf(this).launch { TapeSizeObserverCoroutine(this@TapeSizeSelectionFragment).observe() }

        // Tied to viewLifecycleOwner, so the listener is dropped with the view; a result under
        // this key goes to ScreenResultDispatcher id 0, which presses back.
        childFragmentManager.setFragmentResultListener("tape_unit_selection_edit_address", viewLifecycleOwner, ScreenResultDispatcher(this, 0))

        // Logged as an impression on every view creation, including after returning from the back
        // stack.
        AnalyticsEvent(
            "screen_impression",
            arrayOf("tape_size_input_screen", PartnerSettings.getResId()),
            isImpression = true
        ).send()
    }

    /**
     * Item changes are not used by this screen.
     */
    override fun onItemChanged(item: ListItem?, position: Int, data: String?) {

    }

    override fun onItemClicked(item: ListItem?, position: Int) {

        // Taps on any other item type are ignored and not logged.
        if (item is ImageRadioSelectionData) {
            viewModel.store.dispatch(
                TapeSizeSelectedAction(
                    position
                )
            )
            AnalyticsEvent(
                "tape_size_tap",
                arrayOf("tape_size_input_screen", PartnerSettings.getResId(), item.title)
            ).send()
        }
    }
}
