/*
 * Abstract tab fragment that, once its view is inflated, lets the subclass build its views and
 * then adds a location snippet view to the subclass's container, with a LocationActionHandler for
 * this fragment as the tracking listener.
 */
package com.zomato.android.zcommons.tabbed.location

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.android.zcommons.tabbed.home.base.TabFragment

abstract class BaseLocationFragment : TabFragment() {

    abstract fun initViews()

    abstract val containerView : FrameLayout?

    final override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // initViews runs first so the subclass can set containerView; when it is still null, no
        // snippet is added.
        initViews()
        val container = containerView ?: return
        val locationSnippetView = LocationSnippetView(view.context, trackingListener = LocationActionHandler(this))
        LocationFetcherBinder.instance
        container.addView(locationSnippetView)
    }


}
