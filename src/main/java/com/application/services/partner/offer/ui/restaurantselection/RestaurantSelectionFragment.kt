/*
 * Shows a list of restaurants to pick from and hands the picked ones to a SelectionListener. The
 * arguments stored by newInstance feed the view model's eligibility fetch in onViewCreated. The
 * view model's state flow is collected by RestaurantSelectionCollector, and its dialog events go
 * to WarningDialogClickHandler. onConfirmTap reads selectedRes from the current state, passes it
 * to the listener, logs analytics and may close the screen. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.application.services.partner.offer.ui.restaurantselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.offer.utils.OfferViewModelFactory
import com.application.services.partner.promos.databinding.ConfigurableLayoutBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.bundleToMap
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.customviews.SpaceVR
import com.application.services.uikit.snippet.CheckboxTextExpandableViewRenderer
import com.application.services.uikit.snippet.RestaurantListItemVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.launch

class RestaurantSelectionFragment : BaseFragment() {

    /**
     * Created on first access, which has to come after the fragment is attached, because
     * requireContext() throws before that.
     */
    val viewModel by lazy {
        ViewModelProvider(this, OfferViewModelFactory(requireContext()))
            .get(RestaurantSelectionViewModel::class.java)
    }

    val sourceScreen: String? by lazy {
        arguments?.getString("source_screen")
    }

    /**
     * Three of the five renderers take the view model. Because the adapter is lazy on the
     * fragment, it outlives view recreation and is reattached to each new RecyclerView.
     */
    val adapter: ListAdapter by lazy {
        ListAdapter(arrayListOf(
                SpaceVR(),
                RestaurantListItemVR(viewModel),
                DummyViewVR(),
                CheckboxTextExpandableViewRenderer(viewModel),
                TitleVR(viewModel)
        ))
    }

    /**
     * Set by the host. When it is null, confirming still logs analytics and may close the screen,
     * but no result is delivered.
     */
    var listener: RestaurantSelectionFragment.SelectionListener? = null

    var binding: ConfigurableLayoutBinding? = null

    /**
     * Looks up the four required child views one at a time and reassigns `id` before each lookup.
     * When a result is null, the exception names the view that failed; for example, a null toolbar
     * reports restaurantSelectionToolbar. The root is cast to LinearLayout, so the layout's root
     * must be one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_restaurant_selection, container, false)
        var id = R.id.restaurantSelectionActionButton
        val actionButton = l0.N(id, view) as SushiButton?
        if (actionButton != null) {
            id = R.id.restaurantSelectionProgressBar
            val progressBar = l0.N(id, view) as ProgressBar?
            if (progressBar != null) {
                id = R.id.restaurantSelectionRV
                val recyclerView = l0.N(id, view) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.restaurantSelectionToolbar
                    val toolbar = l0.N(id, view) as Toolbar?
                    if (toolbar != null) {
                        binding = ConfigurableLayoutBinding(
                                view as LinearLayout,
                                actionButton,
                                progressBar,
                                recyclerView,
                                toolbar
                        )
                        return view
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here, and every later
        // access has to go through binding?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.thirdView as? Toolbar)?.run {
            navigationIcon = AppContextHolder.mContext.resources.getDrawable(
                    com.application.services.partner.R.drawable.ic_back_arrow,
                    AppContextHolder.mContext.theme
            )
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        (binding?.footerGroup as? RecyclerView)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RestaurantSelectionFragment.adapter
        }
        binding?.firstView?.setDebouncedClick(ConfirmDialogClickHandler(this))
        val state = viewModel.state
        val owner = viewLifecycleOwner
        // Collection starts each time the view lifecycle reaches STARTED and is cancelled when it
        // falls below that, so state is rendered only while the view is started.
        l0.lifecycleScopeOf(owner).launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect(RestaurantSelectionCollector<RestaurantSelectionState>(this@RestaurantSelectionFragment))
            }
        }
        // A row's action shows that row's warning dialog; its action ticks the row (or closes).
        viewModel.dialogEvent.observe(viewLifecycleOwner, WarningDialogClickHandler(this)::invoke)
        // Missing arguments fall back to an empty selection and empty extra data. The extra bundle
        // is converted to a map and copied into a HashMap before it is passed on.
        val selectedRestaurants = (arguments?.getParcelableArray("selected_restaurants")
                as? Array<RestaurantSelectionResModel>)?.toList() ?: listOf()
        val extraData = HashMap(arguments?.getBundle("extra_data")?.bundleToMap() ?: emptyMap())
        val type = ListUtils.nullToEmpty(arguments?.getString("type"))
        // Runs on every onViewCreated, so each recreation of the view fetches again.
        viewModel.fetchEligibleRestaurants(
                extraData,
                type,
                selectedRestaurants
        )
        // Impression payload order: the screen name, the value from PartnerSettings.getResId(),
        // then the source screen, which may be null.
        AnalyticsEvent(
                "screen_impression",
                arrayOf("restaurant_selection_screen", PartnerSettings.getResId(), sourceScreen),
                isImpression = true
        ).send()
    }

    /**
     * Ignores the event and treats it as a confirm tap.
     */
    private fun handleConfirmDialogEvents(event: Any?) {
        onConfirmTap()
    }

    /**
     * Delivers the selection as a list in the iteration order of state.value.selectedRes at tap
     * time; the analytics event logs the same set's toString(). The screen closes only when
     * close_after_result was stored as true, and a missing argument reads as false.
     */
    fun onConfirmTap() {
        listener?.onRestaurantsSelected(viewModel.state.value.selectedRes.toList())
        AnalyticsEvent(
                "restaurant_selection_confirm_tap",
                arrayOf(
                        "restaurant_selection_screen",
                        PartnerSettings.getResId(),
                        sourceScreen,
                        viewModel.state.value.selectedRes.toString()
                )
        ).send()
        if (arguments?.getBoolean("close_after_result") == true) {
            activity?.onBackPressed()
        }
    }

    companion object {
        /** The selection screen with the restaurants already picked and the inputs its eligibility call sends. */
        fun newInstance(
            selectedRestaurants: List<RestaurantSelectionResModel>,
            closeAfterResult: Boolean,
            sourceScreen: String?,
            extraData: Bundle?,
            type: String?
        ): RestaurantSelectionFragment = RestaurantSelectionFragment().apply {
            // These keys must match the ones read by sourceScreen, onViewCreated and onConfirmTap.
            // A null extraData or type is stored as null and read back as an empty default.
            arguments = Bundle().apply {
                putParcelableArray("selected_restaurants", selectedRestaurants.toTypedArray())
                putBoolean("close_after_result", closeAfterResult)
                putString("source_screen", sourceScreen)
                putBundle("extra_data", extraData)
                putString("type", type)
            }
        }
    }

    /**
     * Receives the confirmed selection; the host implements it and assigns it to listener.
     */
    interface SelectionListener {
        fun onRestaurantsSelected(selectedResults: List<RestaurantSelectionResModel>)
    }
}
