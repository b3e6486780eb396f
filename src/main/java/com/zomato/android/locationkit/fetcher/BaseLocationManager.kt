package com.zomato.android.locationkit.fetcher

import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseLocationManager {

    private val locationRequestObserversList by lazy { CopyOnWriteArrayList<Any>() }

    private val locationRequestListenerList by lazy { CopyOnWriteArrayList<Any>() }
    private val locationRequestObservableList = SingleLiveEvent<Observable<LocationDataWrapper, GenericError>>()
    private val latitudeFromSE = BasePreferencesManager.getString("lat1", "0").toDouble()
    private val longitudeFromSE = BasePreferencesManager.getString("lon1", "0").toDouble()
    /**
     * Built from the two stored values, so it is (0.0, 0.0) when neither key is set.
     */
    private val defaultLatLng = ZLatLng(latitudeFromSE, longitudeFromSE)

    companion object {

    }
}
