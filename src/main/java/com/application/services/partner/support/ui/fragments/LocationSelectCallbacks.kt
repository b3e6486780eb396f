/*
 * Reacts, for LocationSelectFragment, to an activity result and to the map's first camera idle. An
 * OK result asks the fragment for the current location. A cancel shows a toast asking to turn on
 * location and calls updateViewState(false). Any other result code is ignored.
 */
package com.application.services.partner.support.ui.fragments

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import com.google.android.gms.maps.GoogleMap

class LocationSelectCallbacks(
	val fragment: LocationSelectFragment
) : ActivityResultCallback<ActivityResult>, GoogleMap.OnCameraIdleListener {

	override fun onActivityResult(result: ActivityResult) {
		when (result.resultCode) {
			Activity.RESULT_OK -> {
				fragment.requestCurrentLocation()
			}

			Activity.RESULT_CANCELED -> {
				fragment.context?.let { showShortToast(it, AppContextHolder.mContext.resources.getString(R.string.please_turn_on_the_location)) }
				fragment.updateViewState(false)
			}
		}
	}

	// Once the map has settled, switch from idle to camera-move tracking
	override fun onCameraIdle() {
		fragment.map?.let { map -> map.setOnCameraMoveListener(LocationSelectionListener(fragment, map)) }
		// Clearing the idle listener makes this handoff run once, so later camera motion reaches
		// only LocationSelectionListener.
		fragment.map?.setOnCameraIdleListener(null)
	}
}
