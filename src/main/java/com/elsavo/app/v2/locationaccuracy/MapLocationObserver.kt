/*
 * Copies each coordinate pair into the map view model and asks for an address lookup while no
 * address is known yet.
 */
package com.elsavo.app.v2.locationaccuracy

import kotlin.jvm.internal.Lambda

class MapLocationObserver(private val activity: HpMapLocationActivity) : Lambda<Unit>(1), Function1<Pair<Double?, Double?>, Unit> {
    override fun invoke(value: Pair<Double?, Double?>) {
        val viewModel = activity.viewModel
        viewModel.latitude = value.first
        viewModel.longitude = value.second

        // While currentAddress stays null, every update triggers a fetch; once it is non-null,
        // updates only store the coordinates.
        if (viewModel.currentAddress == null) {
            viewModel.fetchAddress(value.first, value.second, true)
        }
    }
}
