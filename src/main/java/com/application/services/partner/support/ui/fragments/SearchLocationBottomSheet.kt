/*
 * Lets the user pick a location, either by typing a query and tapping a suggestion or by asking
 * for the device's current position, and hands the choice back to the parent fragment as a
 * fragment result under REQUEST_KEY. Typed text goes to the view model, whose observed item list
 * is submitted to a list adapter with one renderer. Tapping a suggestion row posts that suggestion
 * and closes the sheet. The current-location row starts a settings check through the permission
 * helper, passing it the settings launcher and locationCallback; the callback posts coordinates,
 * stops updates and closes. binding is set in onCreateView and cleared in onDestroy, so every view
 * access goes through null-safe calls.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.Coordinates
import com.application.services.partner.data.LocationSuggestion
import com.application.services.partner.support.databinding.SearchLocationBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.tapes.addressinput.AddressInputCallbacks
import com.application.services.partner.support.ui.viewmodels.SpacingLayoutInitializer
import com.application.services.partner.support.ui.viewmodels.SupportLocationViewModel
import com.application.services.partner.support.utils.LocationPermissionHelper
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.partner.R as PartnerR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.gms.location.LocationCallback
import com.zomato.chatsdk.chatuikit.helpers.showKeyboard
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.google.android.gms.location.LocationResult
import kotlin.math.roundToInt

class SearchLocationBottomSheet : BaseBottomSheetFragment() {
    /**
     * Built lazily because requireContext needs an attached fragment; the first access is in
     * onViewCreated.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            SupportViewModelFactory(requireContext().applicationContext)
        )[SupportLocationViewModel::class.java]
    }
    var binding: SearchLocationBinding? = null
    val locationService by lazy { LocationPermissionHelper(this) }

    companion object {
        const val REQUEST_KEY = "location_search"
        const val RESULT_KEY = "location_details"
        const val RESULT_STATUS_KEY = "operation_result"
    }

    /**
     * Peeks at 70% of the screen height, rounded to the nearest pixel; for example, a 2000 px
     * screen gives 1400.
     */
    override fun getPeekHeight(view: View): Int =
        (AppContextHolder.mContext.resources.displayMetrics.heightPixels * .7f).roundToInt()

    /**
     * Registered in a property initializer, so it exists before the fragment is created, which
     * registerForActivityResult requires; the result is forwarded to AddressInputCallbacks built
     * with this sheet.
     */
    private val settingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            { AddressInputCallbacks(this, 6).onActivityResult(it) }
        )

    /**
     * Posts only when lastLocation is non-null, so fixes without a position are ignored and
     * updates keep running.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(location: LocationResult) {
            if (location.lastLocation != null) {
                // This path sends "key_coordinates" instead of RESULT_STATUS_KEY and RESULT_KEY,
                // so the parent must read both shapes of bundle from the same request key.
                parentFragmentManager.setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(
                        "key_coordinates" to Coordinates(
                            latitude = location.lastLocation?.latitude,
                            longitude = location.lastLocation?.longitude
                        )
                    )
                )
                // Removing updates after the first usable fix means the parent receives one
                // coordinate result per request.
                locationService.fusedLocationClient.removeLocationUpdates(this)
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Lazy is needed because itemListener is declared below; property initializers run in order,
     * so an eager adapter would capture it before it is assigned.
     */
    val adapter by lazy {
        ListAdapter(
            renderers = listOf(TitleVR(itemListener)),
        )
    }

    private val itemListener = object : ItemActionListener {
        override fun onItemChanged(item: ListItem?, position: Int, newValue: String?) {}

        // Only TitleData rows whose extraData is a LocationSuggestion react; any other item, or a
        // null item, is ignored.
        override fun onItemClicked(item: ListItem?, position: Int) {
            when (item) {
                is TitleData -> {
                    (item.extraData as? LocationSuggestion)?.let { data ->
                        parentFragmentManager.setFragmentResult(
                            REQUEST_KEY,
                            bundleOf(
                                RESULT_STATUS_KEY to (-1),
                                RESULT_KEY to data,
                            )
                        )
                        // Dismissal allowing state loss lets the sheet close even if the host has
                        // already saved its state.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }


    /**
     * onChecking shows the progress bar and hides the list; onFailure closes the sheet without
     * posting any result.
     */
    fun requestCurrentLocation() {
        locationService.apply {
            checkLocationSettings(
                onChecking = {
                    setLoading(isLoading = true)
                },
                onFailure = {
                    dismissAllowingStateLoss()
                },
                locationCallback = locationCallback,
                request = settingsLauncher
            )
        }
    }


    /**
     * The progress bar and the list are always toggled to opposite visibilities.
     */
    fun setLoading(isLoading: Boolean) {
        binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.rvSnippets?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Keeps the binding so that later callbacks can reach the views; it stays non-null until
        // onDestroy.
        return SearchLocationBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Unregisters the callback so that a late fix cannot post a result or dismiss a destroyed
        // sheet.
        locationService.fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvSnippets?.apply {
            adapter = this@SearchLocationBottomSheet.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Initialises the query before the text listener and the items observer are attached
        // below.
        viewModel.initQuery()

        // The argument defaults to true, so the row is hidden only when a caller explicitly passes
        // false.
        if (arguments?.getBoolean("should_show_current_location", true) == false) {
            binding?.currentLocation?.visibility = View.GONE
        } else {
            // The current-location row is a text row in the screen's design; the binding exposes it
            // as a plain View.
            (binding?.currentLocation as? SushiTextView)?.let {
                // Styling applies only when the view really is a SushiTextView; otherwise the row
                // keeps its layout look but remains clickable.
                bindTextView(
                    it,
                    TextData(
                        text = AppContextHolder.getString(R.string.go_to_current_location),
                        textSize = AppContextHolder.getDimension(PartnerR.dimen.sushi_textsize_400),
                        textColor = AppContextHolder.getColor(PartnerR.color.sushi_blue_500),
                        startIconData = IconData(
                            null,
                            AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_textsize_300),
                            AppContextHolder.getColor(PartnerR.color.sushi_blue_500),
                            AppContextHolder.getString(PartnerR.string.iconfont_current_location)
                        ),
                        endIconData = IconData(
                            null,
                            AppContextHolder.getDimensionPixelSize(PartnerR.dimen.sushi_textsize_300),
                            AppContextHolder.getColor(PartnerR.color.colorPrimary),
                            AppContextHolder.getString(PartnerR.string.iconfont_chevron_left_large)
                        ),
                        drawablePadding = AppContextHolder.getDimensionPixelOffset(PartnerR.dimen.sushi_spacing_macro),
                    ).apply {
                        SpacingLayoutInitializer(layoutConfigData)
                    }
                )
            }
        }

        // Empty or missing titles leave the title from the layout in place.
        arguments?.getString("toolbar_title")?.let { title ->
            if (title.isNotEmpty()) {
                binding?.toolbar?.title = title
            }
        }

        // Likewise, an empty or missing hint keeps the layout's hint.
        arguments?.getString("search_hint")?.let { hint ->
            if (hint.isNotEmpty()) {
                binding?.etSearchInput?.hint = hint
            }
        }

        binding?.ivClose?.setDebouncedClick {
            dismissAllowingStateLoss()
        }

        binding?.currentLocation?.setDebouncedClick {
            requestCurrentLocation()
        }

        // After 300 ms the keyboard is opened on the search field; binding is read again inside
        // the task because the view may have been destroyed in the meantime.
        binding?.etSearchInput?.postDelayed({
            binding?.etSearchInput?.let { it.showKeyboard(it.context) }
        }, 300)

        // The typed query goes to the screen's search input (etSearchInput).
        binding?.etSearchInput?.addTextChangeListener { query ->
            viewModel.onQueryChanged(query)
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission replaces the whole adapter list.
        viewModel.items.observe(viewLifecycleOwner) { list ->
            adapter.run {
                submitList(list)
            }
        }
    }
}
