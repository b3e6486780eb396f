/*
 * Turns each rider location result into map and card updates on the rider location fragment. On a
 * successful response it places the kitchen marker, loads the rider photo and sets the arriving
 * text. It then creates or animates the rider marker and redraws the route polyline. An
 * unsuccessful response, or an ERROR status, shows the error card instead. An unsuccessful
 * response may also start a retry countdown coroutine, which the fragment keeps in trackingJob.
 * Most state, such as the marker, the polyline, the last two positions and the job, lives on the
 * fragment, so this observer has to stay in step with how the fragment uses those fields.
 */
package com.application.services.partner.order.ui.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.order.databinding.FragmentRiderLocationBinding
import com.application.services.partner.order.models.RiderLocationResponse
import com.application.services.partner.order.utils.MapMarkerUtils
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import android.location.Location
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.application.services.partner.data.model.order.RiderDetails

class RiderLocationObserver(
    private val fragment: RiderLocationFragment,
    private val binding: FragmentRiderLocationBinding
) : Function1<Resource<RiderLocationResponse>, Unit> {

    /**
     * A single listener instance is created per observer, so the remove-then-add at 260 can find
     * and replace it on the fragment's shared animator.
     */
    private val markerAnimationListener = MarkerAnimationListener(fragment)

    override fun invoke(resource: Resource<RiderLocationResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Any countdown started by an earlier unsuccessful response stops here, before
                // this result possibly starts a new one at 321.
                fragment.trackingJob?.cancel()
                // The retry label is clickable only after an ERROR status (see 331).
                binding.tvRetryingMessage.isClickable = false

                val response: RiderLocationResponse? = resource.data
                // The comparison is exact and case-sensitive, and a null response counts as
                // unsuccessful. Both cases fall through to the error card at 299.
                val isSuccess: Boolean = response?.status == "success"

                if (isSuccess) {
                    binding.cardError.visibility = View.GONE
                    val riderInfo: com.application.services.partner.order.models.RiderLocation? =
                        response?.riderDetails

                    // The kitchen position exists only when both resLat and resLng are non-null.
                    // Otherwise no kitchen marker is placed and no route is drawn at 273.
                    val kitchenLatLng: LatLng? = riderInfo?.resLat?.let { lat ->
                        riderInfo.resLng?.let { lng ->
                            LatLng(lat, lng)
                        }
                    }
                    kitchenLatLng?.let { latLng ->
                        fragment.placeKitchenMarker(latLng)
                    }

                    val rawImage = riderInfo?.image
                    // A null or empty rider image falls back to the fragment's imageUrl. For
                    // example, "" uses the fragment's URL.
                    val imageUrl: String? = if (rawImage.isNullOrEmpty()) {
                        fragment.imageUrl
                    } else {
                        rawImage
                    }
                    ZImageLoader.loadUrlSimple(binding.riderImage, imageUrl, null)

                    // Order of preference: the rider's own text, then the fragment's text, then
                    // the generic string built from the rider name, which is left empty when the
                    // name is missing.
                    val arrivingTextToShow: CharSequence = riderInfo?.riderArrivingText
                        ?: (fragment.arrivingText
                            ?: AppContextHolder.mContext.resources.getString(
                                com.application.services.partner.zmfeatureorder.R.string.rider_on_the_way,
                                riderInfo?.name.orEmpty()
                            ))
                    binding.arrivingText.text = arrivingTextToShow

                    // The polyline is decoded once and reused both for the marker's first bearing
                    // at 242 and for the route at 270.
                    val polylinePoints: ArrayList<LatLng>? =
                        riderInfo?.polyLine?.let { encodedPolyline ->
                            decodePolyline(encodedPolyline)
                        }

                    val highlightedRider: LatLng?
                    highlightedRider = riderInfo?.riderLatLng?.toLatLng()
                    if (highlightedRider != null) {
                        // The old current position becomes the previous one even when the marker
                        // cannot be created at 233, so the stored positions always follow the
                        // latest response.
                        val previousRider = fragment.currentLatLng
                        // The previous rider position is stored in previousLatLng before
                        // currentLatLng is overwritten, so this order must stay as it is.
                        fragment.previousLatLng = previousRider
                        fragment.currentLatLng = highlightedRider
                        // Skip marker updates when the rider moved less than 2 meters
                        if (previousRider == null || !(distanceInMeters(previousRider, highlightedRider) < 2.0)) {
                            // Initialize or animate marker
                            if (fragment.riderMarker == null) {
                                // The first time, the rider icon is decoded from resources and
                                // scaled to 300×300 px. The anchor at 0.5, 0.5 centres it on the
                                // rider's position, so rotation turns it in place.
                                val original = BitmapFactory.decodeResource(
                                    fragment.getResources(),
                                    com.application.services.partner.zmfeatureorder.R.drawable.rider_0
                                )
                                val resized = Bitmap.createScaledBitmap(original, 300, 300, true)
                                val iconBitmap = BitmapDescriptorFactory.fromBitmap(resized)

                                val ctx = fragment.getContext()
                                // Without a context no marker is added and riderMarker stays null,
                                // so the next accepted update tries to create it again.
                                if (ctx != null) {
                                    fragment.riderMarker = fragment.map?.addMarker(
                                        MarkerOptions()
                                            .position(highlightedRider)
                                            .icon(iconBitmap)
                                            .anchor(0.5f, 0.5f)
                                    )

                                    // Set initial bearing if available
                                    val firstPoint =
                                        polylinePoints?.firstOrNull()
                                    // The bearing runs from the rider towards the first route
                                    // point. The marker is rotated only when a route exists and
                                    // the bearing is a real number, not NaN.
                                    val initialBearing: Float? =
                                        firstPoint?.let { p: LatLng ->
                                            MapMarkerUtils.computeBearing(
                                                highlightedRider,
                                                p
                                            )
                                        }
                                    if (initialBearing != null && !initialBearing.isNaN()) {
                                        fragment.riderMarker?.rotation = initialBearing
                                    }

                                    // The camera is fitted only when the marker is first created,
                                    // not on later moves.
                                    fragment.zoomToFitMarkers()
                                }
                            } else {
                                // The single listener is re-attached before the animator
                                // restarts, so it is never registered twice on the shared animator.
                                fragment.riderMarkerAnimator.removeUpdateListener(markerAnimationListener)
                                fragment.riderMarkerAnimator.addUpdateListener(
                                    markerAnimationListener
                                )
                                // The animator is only restarted here; the new position for it was
                                // stored in the fragment at 219–220.
                                fragment.riderMarkerAnimator.start()
                            }
                        }
                    }

                    // Draw polyline if available
                    if (polylinePoints != null) {
                        // Any earlier route is removed whenever a new polyline arrives, even if
                        // the new one is not drawn below.
                        fragment.routePolyline?.remove()

                        val shouldShowRoute = kitchenLatLng != null && highlightedRider != null
                        // Both non-null checks are made here, so the !! operators below cannot
                        // fail.
                        if (shouldShowRoute) {
                            val distance: Double = distanceInMeters(
                                kitchenLatLng!!,
                                highlightedRider!!
                            )
                            // If the key has no value, remote config returns 0.0, so the route is
                            // drawn whenever both positions are known. With a threshold of 50, a
                            // rider 30 m from the kitchen gets no route.
                            val minDistanceToHide = FirebaseRemoteConfig.getInstance()
                                .getDouble("min_distance_to_hide_poly_line_in_meter")
                            if (distance >= minDistanceToHide) {
                                fragment.routePolyline = fragment.map?.addPolyline(
                                    PolylineOptions().addAll(polylinePoints)
                                        .width(
                                            AppContextHolder.mContext.resources
                                                .getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                                        )
                                        .color(
                                            AppContextHolder.mContext.resources.getColor(
                                                R.color.maps_polyline_blue1,
                                                AppContextHolder.mContext.theme
                                            )
                                        )
                                )
                            }
                        }
                    }
                } else {
                    // Show error/retry view
                    binding.cardError.visibility = View.VISIBLE
                    // shared with the retry coroutine
                    val retryCounter: Ref.IntRef = Ref.IntRef()
                    val pollingDelayFromResponse: Int? =
                        response?.pollingDelay
                    // The countdown starts from the response's pollingDelay if there is one,
                    // otherwise from the fragment's pollingDelaySeconds cut to an Int. For
                    // example, 7.9 becomes 7.
                    retryCounter.element = pollingDelayFromResponse
                        ?: fragment.pollingDelaySeconds.toInt()

                    binding.messageText.text = response?.message
                        ?: AppContextHolder.mContext.resources.getString(
                            com.application.services.partner.zmfeatureorder.R.string.delivery_partner_location_unavailable
                        )

                    // The response's flag wins. The remote config fallback is false when its key
                    // has no value, so then no retry is scheduled and the retry text stays hidden.
                    val shouldPoll: Boolean = response?.shouldPoll
                        ?: FirebaseRemoteConfig.getInstance().getBoolean("should_poll_for_rider_location_v2")

                    binding.tvRetryingMessage.visibility =
                        if (shouldPoll) View.VISIBLE else View.GONE

                    if (shouldPoll) {
                        // Poll again in the background
                        fragment.trackingJob =
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                // The job is launched in the view lifecycle scope, so it is
                                // cancelled when the fragment's view is destroyed. It is also
                                // cancelled by the next successful result at 169.
                                runRetryCountdown(retryCounter, binding, fragment)
                            }
                    }
                }
            }

            // A failed request, as opposed to an unsuccessful response, shows the error card with
            // the resource message or a generic string. It makes the retry label clickable but
            // starts no countdown.
            Resource.Status.ERROR -> {
                binding.cardError.visibility = View.VISIBLE
                binding.tvRetryingMessage.isClickable = true
                binding.messageText.text = resource.message
                    ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)

                // Bold, underlined "try again" label
                val builder = SpannableStringBuilder()
                val boldSpan = StyleSpan(Typeface.BOLD)
                // The builder is empty, so both spans start at 0 and, once the text is appended,
                // cover the whole "try again" text.
                val boldStart = builder.length
                val underlineSpan = UnderlineSpan()
                val underlineStart = builder.length
                val tryAgainText = AppContextHolder.mContext.resources.getString(R.string.try_again)
                builder.append(tryAgainText)
                builder.setSpan(
                    underlineSpan,
                    underlineStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    boldSpan,
                    boldStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The builder is copied into an immutable SpannedString before it is set on the
                // view.
                binding.tvRetryingMessage.text = SpannedString(builder)
            }

            Resource.Status.LOADING -> {
                // While loading, only the error card is hidden; the map and the rider details keep
                // their last state.
                binding.cardError.visibility = View.GONE
            }
        }
    }

    // Decodes an encoded polyline string into map points
    private fun decodePolyline(encoded: String): ArrayList<LatLng> {
        // This reads the standard encoded polyline format. Each point is a pair of latitude and
        // longitude deltas, each stored as 5-bit groups offset from ASCII. The sign is folded into
        // the lowest bit, and each running total is scaled by 1e-5. For example, "??" decodes to
        // (0.0, 0.0), and "AA" decodes to (0.00001, 0.00001). An empty string gives an empty list.
        // A string cut off in the middle of a value makes encoded[index++] throw an index
        // exception.
        val length = encoded.length
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < length) {
            // Starting at 1 and subtracting 64 instead of 63 gives the same value as masking and
            // OR-ing each group. A chunk of 31 or more means a further group follows.
            var result = 1
            var shift = 0
            var chunk: Int
            do {
                chunk = encoded[index++].code - 64
                result += chunk shl shift
                shift += 5
            } while (chunk >= 31)
            // An odd result marks a negative delta. For example, a result of 3 gives the inverse
            // of 1, which is −2e-5 after scaling, and a result of 2 gives +1.
            lat += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)

            result = 1
            shift = 0
            do {
                chunk = encoded[index++].code - 64
                result += chunk shl shift
                shift += 5
            } while (chunk >= 31)
            lng += if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)

            points.add(LatLng(lat * 1e-5, lng * 1e-5))
        }
        return points
    }
}

/** The straight-line distance in meters between [from] and [to]. */
private fun distanceInMeters(from: LatLng, to: LatLng): Double {
    val result = FloatArray(1)
    // With a one-element array, Location.distanceBetween writes only the distance in metres into
    // result[0].
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
    return result[0].toDouble()
}
