/*
 * Observes Resource updates from LiveData and ignores every value it receives.
 */
package com.application.services.partner.menu.addons

import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource

class DataChangeObserver : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
    }
}
