package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Coordinates
import com.application.services.partner.data.LocationDetailsRequest
import com.application.services.partner.data.LocationRequestData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.FragmentLocationSelectBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.escalation.EscalationClickHandler
import com.application.services.partner.support.ui.viewmodels.SupportLocationViewModel
import com.application.services.partner.support.utils.LocationPermissionHelper
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * Map picker for a place: the map's centre is the picked point (the camera follows the partner's
 * drags, a searched place or the device location) and its name and address are looked up for it.
 * Confirm hands the point back as "key_coordinates" under the "location_details" result.
 */
class LocationSelectFragment : BaseFragment(R.layout.fragment_location_select) {

    var binding: FragmentLocationSelectBinding? = null

    val viewModel: SupportLocationViewModel by lazy {
        ViewModelProvider(this, SupportViewModelFactory(requireContext()))[SupportLocationViewModel::class.java]
    }

    var map: GoogleMap? = null

    /** The point the map is centred on; the caller's coordinates until the map moves. */
    var selectedLocation: LatLng? = null

    private val locationHelper by lazy { LocationPermissionHelper(this) }

    private var locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /** Takes the first device location, stops the updates and centres the map on it. */
    private val currentLocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            locationHelper.fusedLocationClient.removeLocationUpdates(this)
            val latLng = LatLng(location.latitude, location.longitude)
            selectedLocation = latLng
            moveCamera(latLng)
            loadLocationDetails(this@LocationSelectFragment, "latlong", Coordinates(location.latitude, location.longitude), null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            LocationSelectCallbacks(this)
        )
        val latitude = arguments?.takeIf { it.containsKey("latitude") }?.getDouble("latitude")
        val longitude = arguments?.takeIf { it.containsKey("longitude") }?.getDouble("longitude")
        if (latitude != null && longitude != null) selectedLocation = LatLng(latitude, longitude)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLocationSelectBinding.bind(view)
        binding?.apply {
            toolbar.title = arguments?.getString("toolbar_title")
            toolbar.setNavigationOnClickListener(EscalationClickHandler(this@LocationSelectFragment, 1))
            searchBar.hint = arguments?.getString("search_hint")
            searchBar.setDebouncedClick { _, _ ->
                SearchLocationBottomSheet().show(childFragmentManager, SearchLocationBottomSheet.REQUEST_KEY)
            }
            currentLocationButton.text = AppContextHolder.getString(R.string.go_to_current_location)
            currentLocationButton.visibility =
                if (arguments?.getBoolean("should_show_current_location", true) != false) View.VISIBLE else View.GONE
            currentLocationButton.setDebouncedClick { _, _ -> requestCurrentLocation() }
            confirmButton.text = AppContextHolder.getString(R.string.confirm)
            confirmButton.setDebouncedClick { _, _ -> confirmLocation() }
        }
        // A place picked in the search sheet (or its current-location row) moves the map there.
        childFragmentManager.setFragmentResultListener(
            SearchLocationBottomSheet.REQUEST_KEY, viewLifecycleOwner, LocationSelectionListener(this, view)
        )
        viewModel.optionsResult.observe(viewLifecycleOwner) { LocationStateObserver(this).invoke(it) }
        (childFragmentManager.findFragmentById(R.id.locationMap) as? SupportMapFragment)?.getMapAsync { googleMap ->
            map = googleMap
            moveCamera(selectedLocation)
            googleMap.setOnCameraIdleListener(LocationSelectCallbacks(this))
            selectedLocation?.let {
                loadLocationDetails(this, "latlong", Coordinates(it.latitude, it.longitude), null)
            }
        }
    }

    override fun onDestroyView() {
        locationHelper.fusedLocationClient.removeLocationUpdates(currentLocationCallback)
        map = null
        binding = null
        super.onDestroyView()
    }

    /** Asks for the device location (permission and location settings first) and centres the map on it. */
    fun requestCurrentLocation() {
        val launcher = locationSettingsLauncher ?: return
        locationHelper.requestLocationPermission(
            onPermissionGranted = {
                locationHelper.checkLocationSettings(
                    onChecking = { updateViewState(true) },
                    onFailure = { updateViewState(false) },
                    locationCallback = currentLocationCallback,
                    request = launcher
                )
            },
            onGpsDisabled = { updateViewState(false) }
        )
    }

    /** Shows the loader and holds the confirm button while a location is being found or looked up. */
    fun updateViewState(isLoading: Boolean) {
        binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.confirmButton?.isEnabled = !isLoading && selectedLocation != null
    }

    fun moveCamera(latLng: LatLng?) {
        latLng ?: return
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
    }

    private fun confirmLocation() {
        val location = selectedLocation ?: return
        parentFragmentManager.setFragmentResult(
            "location_details",
            bundleOf("key_coordinates" to Coordinates(location.latitude, location.longitude))
        )
        parentFragmentManager.popBackStack()
    }

    companion object {

        /**
         * Looks up the place for a point ([type] "latlong" with [coordinates]) or for a searched
         * place ([type] "google_place_id" with [placeId]); the result reaches LocationStateObserver.
         */
        fun loadLocationDetails(fragment: LocationSelectFragment, type: String, coordinates: Coordinates?, placeId: String?) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch {
                viewModel.optionsResult.value = Resource.loading()
                val request = LocationDetailsRequest(
                    placeId = placeId.takeIf { type == "google_place_id" },
                    data = LocationRequestData(coordinates = coordinates, placeID = placeId)
                )
                viewModel.supportRepository.getLocationDetails(request)
                    .onSuccess { viewModel.optionsResult.value = Resource.success(it) }
                    .onFailure { viewModel.optionsResult.value = Resource.error(it.message) }
            }
        }
    }
}
