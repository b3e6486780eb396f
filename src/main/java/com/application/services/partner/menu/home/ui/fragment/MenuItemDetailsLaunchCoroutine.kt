/*
 * Extension that posts RestaurantMenuTaskRunnable with argument 1 to the view each time the view
 * lifecycle reaches CREATED, suspending until that lifecycle is destroyed.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun RestaurantMenuFragment.launchCoroutine(){
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED){
        // Nothing is posted if the view is null.
        view?.post(RestaurantMenuTaskRunnable(this@launchCoroutine, 1))
    }
}
