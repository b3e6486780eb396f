/*
 * Shows a bottom-sheet map that tracks a delivery rider against the kitchen's position for one
 * order. newInstance packs the order, rider and restaurant details into arguments, which the lazy
 * properties read back. onCreateView inflates the layout and passes the restaurant id to the view
 * model. onViewCreated wires the buttons and asks for the map asynchronously. onMapReady then
 * places the kitchen marker, observes the view model's location data and fits the camera. Polling
 * restarts in onResume and stops in onPause, and most user actions send an analytics event tagged
 * with the order id.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.FragmentRiderLocationBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.utils.MapStyleUtils
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.RiderLocationVM
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setDialogShowListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

/**
 * Implementing OnMapReadyCallback lets onViewCreated pass this fragment to getMapAsync, so map
 * setup continues in onMapReady.
 */
class RiderLocationFragment : BaseBottomSheetFragment(), OnMapReadyCallback {

    /**
     * Cancelled by the close button, onDismiss and onPause. Each cancel uses a null-safe call, so
     * a job that was never set is fine.
     */
    var trackingJob: Job? = null
    /**
     * Cleared in onDestroy, so every later access goes through a null-safe call.
     */
    var binding: FragmentRiderLocationBinding? = null
    var titleBinding: TitleBarBinding? = null
    var map: GoogleMap? = null

    var kitchenMarker: Marker? = null
    var riderMarker: Marker? = null
    var routePolyline: Polyline? = null
    var previousLatLng: LatLng? = null
    var currentLatLng: LatLng? = null

    /**
     * Runs from 0 to 1 over 3000 ms at a constant rate. Because it is lazy, the cancel in
     * onDestroy builds it if nothing used it earlier.
     */
    val riderMarkerAnimator by lazy {
        ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 3000
            interpolator = LinearInterpolator()
        }
    }

    val orderId: String? by lazy { arguments?.getString(ARG_ORDER_ID) }
    val phoneNumber: String? by lazy { arguments?.getString(ARG_PHONE_NUMBER) }
    val arrivingText: CharSequence? by lazy { arguments?.getCharSequence(ARG_RIDER_ARRIVING_TEXT) }

    val imageUrl: String? by lazy { arguments?.getString(ARG_IMAGE) }

    /**
     * When the "res_id" argument is missing, falls back to the stored restaurant id, the same
     * value newInstance uses as its default.
     */
    val resID: String by lazy { arguments?.getString("res_id") ?: AppPreferences2.getResId() }

    /**
     * Read once, when the fragment object is constructed, not on each poll.
     */
    val pollingDelaySeconds =
        FirebaseRemoteConfig.getInstance().getLong("polling_delay_for_rx_location_in_seconds")

    /**
     * Evaluates to null while the fragment has no context. Lazy caches that first result, so a
     * read before attach leaves this null for the fragment's lifetime.
     */
    val viewModel: RiderLocationVM? by lazy {
        context?.let {
            ViewModelProvider(
                this,
                OrderViewModelFactory(it)
            )[RiderLocationVM::class.java]
        }
    }

    /**
     * Peek height is 80% of the screen height, rounded; a 2000 px tall screen gives 1600.
     */
    override fun getPeekHeight(view: View): Int {
        return (AppContextHolder.mContext.resources.displayMetrics.heightPixels * 0.8f).roundToInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRiderLocationBinding.inflate(inflater, container, false)
        // The title bar is bound from the same root view, so its views are looked up inside this
        // fragment's layout.
        titleBinding = binding?.root?.let { TitleBarBinding.bind(it) }
        // Set before the view exists, so the view model has the restaurant id before polling
        // starts in onResume.
        viewModel?.resId = resID
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDialogShowListener()
        titleBinding?.closeIcon?.visibility = View.GONE
        titleBinding?.titleText?.gravity = Gravity.CENTER

        val bottomSheet = dialog
        // Dragging is switched off only when the dialog really is a BottomSheetDialog; any other
        // dialog type is left unchanged.
        if (bottomSheet is BottomSheetDialog) {
            bottomSheet.behavior.isDraggable = false
        }
        viewModel?.orderId = orderId

        AnalyticsEvent("rider_map_impression", arrayOf(orderId, AppPreferences2.getResId()))
            .send()
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.riderLocationMap) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        binding?.apply {
            setDebouncedClick(tvRetryingMessage) {
                AnalyticsEvent(
                    "rider_map_retry_clicked",
                    arrayOf(orderId, AppPreferences2.getResId())
                ).send()
                // Hides the error card before polling restarts, so the card only shows again if a
                // new failure brings it back.
                cardError.visibility = View.GONE
                viewModel?.restartPolling()
            }

            titleBinding?.titleText?.text =
                AppContextHolder.mContext.resources.getString(R.string.delivery_partner_location)

            // The call button stays hidden when no phone number was passed or the number is empty.
            btnCallRider.isVisible = !phoneNumber.isNullOrEmpty()

            arguments?.apply {
                // The arriving text is set only when a name argument exists. A passed arrivingText
                // takes priority over the formatted "on the way" string.
                getString(ARG_NAME)?.also { name ->
                    tvRiderArrivingTime.text =
                        this@RiderLocationFragment.arrivingText ?: AppContextHolder.mContext.resources.getString(R.string.rider_on_the_way, name)

                }
                getString(ARG_IMAGE)?.also { url ->
                    ZImageLoader.loadUrlSimple(ivRiderImage, url, null)
                }

            }

            titleBinding?.closeIcon?.let { closeIcon ->
                setDebouncedClick(closeIcon) {
                    AnalyticsEvent(
                        eventName = "rider_map_closed",
                        tags = arrayOf(
                            orderId,
                            AppPreferences2.getResId()
                        )
                    ).send()
                    // Stops tracking before dismiss(); onDismiss cancels the job again, which is
                    // harmless on a cancelled job.
                    trackingJob?.cancel()
                    dismiss()
                }
            }

            setDebouncedClick(tvZoomIn) {
                zoomCamera(true)
            }

            setDebouncedClick(tvZoomOut) {
                zoomCamera(false)
            }

            setDebouncedClick(btnCallRider) {
                AnalyticsEvent(
                    "rider_map_call_clicked",
                    arrayOf(orderId, AppPreferences2.getResId())
                ).send()
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call,
                // so it needs no call permission.
                phoneNumber?.let { number ->
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
                }
            }

            setDebouncedClick(tvRiderLocation) {
                AnalyticsEvent(
                    eventName = "rider_map_move_to_rider_clicked",
                    tags = arrayOf(orderId, resID)
                ).send()

                zoomToFitMarkers()

            }
        }

    }

    fun zoomCamera(zoomIn: Boolean) {
        // Steps one zoom level from the current camera zoom, for example 15 to 16 over 1000 ms.
        // The 15 fallback matters only if the map is not ready, and then animateCamera is skipped
        // while the analytics event is still sent.
        val zoom = map?.cameraPosition?.zoom ?: DEFAULT_CAMERA_ZOOM
        map?.apply {
            animateCamera(
                CameraUpdateFactory.zoomTo(if (zoomIn) zoom + 1 else zoom - 1),
                1000,
                null
            )
        }
        AnalyticsEvent(
            "rider_map_zoomed_changed",
            arrayOf(AppPreferences2.getResId(), orderId, "$zoomIn")
        ).send()
    }

    // Fits the camera around the kitchen and rider markers
    fun zoomToFitMarkers() {
        // build() throws when neither marker exists, and newLatLngBounds throws if the map has no
        // layout yet. Both cases are logged to Crashlytics rather than crashing. The 120 px
        // padding keeps the markers away from the map edges.
        try {
            val builder = LatLngBounds.Builder()
            kitchenMarker?.let { builder.include(it.position) }
            riderMarker?.let { builder.include(it.position) }
            val bounds = builder.build()
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 120))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message.toString())
        }
    }

    fun placeKitchenMarker(latLng: LatLng) {
        // Only the first call creates the marker; later calls with a different position are
        // ignored.
        if (kitchenMarker == null) {
            // Returns without a marker if the fragment is detached, so a later call can still
            // create it.
            val context = context ?: return
            kitchenMarker = map?.addMarker(
                MarkerOptions().apply {
                    position(latLng)
                    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_kitchen)
                    val descriptor: BitmapDescriptor? = drawable?.let {
                        // Bounds must match the intrinsic size so that draw() fills the whole
                        // bitmap. The drawable is rasterized because marker icons need a bitmap
                        // descriptor.
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        val bitmap = Bitmap.createBitmap(
                            it.intrinsicWidth,
                            it.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        it.draw(Canvas(bitmap))
                        BitmapDescriptorFactory.fromBitmap(bitmap)
                    }
                    icon(descriptor)
                    // The marker's info-window title is set only when a stored restaurant name
                    // exists.
                    if (AppPreferences2.getRestaurant()?.name != null) {
                        title(AppPreferences2.getRestaurant()?.name)
                    }
                }
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        AnalyticsEvent(eventName = "rider_map_closed", arrayOf(orderId, AppPreferences2.getResId()))
            .send()
        trackingJob?.cancel()
        super.onDismiss(dialog)
    }

    // ---------------- Map lifecycle --------------
    override fun onMapReady(map: GoogleMap) {
        this.map = map

        AppPreferences2.getRestaurant()?.let { restaurant ->
            val long = restaurant.longitude
            val lat = restaurant.latitude
            // The kitchen marker needs both coordinates; if either is missing, the camera later
            // fits around the rider alone.
            if (lat != null && long != null) placeKitchenMarker(LatLng(lat, long))
        }


        // Observation is tied to the view's lifecycle, so updates stop when the view is destroyed.
        // It is skipped when the binding is already gone.
        binding?.let { b ->
            viewModel?.locationData?.observe(
                viewLifecycleOwner,
                RiderLocationObserver(this, b)
            )
        }
        // Waiting for the map to load ensures it has a size before a bounds-based camera update is
        // applied.
        this.map?.setOnMapLoadedCallback {
            zoomToFitMarkers()
        }
        try {
            // requireContext throws when the fragment is detached; that error and any
            // style-loading failure are both only logged.
            this.map?.setMapStyle(MapStyleUtils.loadMapStyle(requireContext()))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message.toString())
        }

    }

    override fun onResume() {
        // Polling restarts each time the sheet comes back to the foreground, pairing with the
        // cancel in onPause.
        viewModel?.restartPolling()
        super.onResume()
    }

    override fun onPause() {
        // Stops both polling and tracking while paused. The error card is hidden so a stale error
        // does not show on resume.
        viewModel?.pollingJob?.cancel()

        trackingJob?.cancel()
        binding?.cardError?.visibility = View.GONE
        super.onPause()
    }

    override fun onDestroy() {
        // Stops any running marker animation and drops the binding references so the views can be
        // freed.
        riderMarkerAnimator.cancel()
        binding = null
        titleBinding = null
        super.onDestroy()
    }

    companion object {
        val ORIGIN = LatLng(0.0, 0.0)
        private const val DEFAULT_CAMERA_ZOOM = 15F
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_PHONE_NUMBER = "arg_phone_number"
        private const val ARG_NAME = "arg_name"
        private const val ARG_IMAGE = "arg_image"
        private const val ARG_RIDER_ARRIVING_TEXT = "arg_rider_arriving_text"

        /**
         * Packs every detail into arguments so they survive fragment recreation; the lazy
         * properties above read them back under the same keys.
         */
        fun newInstance(
            orderId: String?,
            phoneNumber: String? = null,
            name: String? = null,
            orderImage: String? = null,
            arrivingText: CharSequence? = null,
            resID: String = AppPreferences2.getResId()
        ): RiderLocationFragment {
            val args = Bundle().apply {
                putString(ARG_ORDER_ID, orderId)
                putString(ARG_PHONE_NUMBER, phoneNumber)
                putString(ARG_NAME, name)
                putString(ARG_IMAGE, orderImage)
                putCharSequence(ARG_RIDER_ARRIVING_TEXT, arrivingText)
                // This literal key must match the one the resID property reads.
                putString("res_id", resID)
            }
            return RiderLocationFragment().apply { arguments = args }
        }
    }

}
