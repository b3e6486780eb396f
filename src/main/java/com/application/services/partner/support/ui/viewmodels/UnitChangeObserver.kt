/*
 * Implements a LiveData Observer for Unit values whose onChanged ignores every emission.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.Observer

class UnitChangeObserver : Observer<Unit> {
    override fun onChanged(it: Unit) {
        //do nothing
    }
}
