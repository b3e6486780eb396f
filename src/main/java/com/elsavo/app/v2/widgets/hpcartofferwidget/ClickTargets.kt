package com.elsavo.app.v2.widgets.hpcartofferwidget

import com.zomato.android.zcommons.genericHeaderFragmentComponents.GenericHeaderViewModel
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.atomiclib.uitracking.TrackingData

/*
 * The names WidgetClickListener's branches read on other kits, each the member that holds it there.
 */

/** The page's view model. */
fun HomeListGenericHeaderFragment.getViewModel(): GenericHeaderViewModel = viewModel

/** Sends [eventName] for a bare list of tracking payloads. */
fun UiTracker.track(trackingDataList: List<TrackingData>, eventName: String, extras: Map<String, String>?) =
    trackEvents(trackingDataList, eventName, extras)
