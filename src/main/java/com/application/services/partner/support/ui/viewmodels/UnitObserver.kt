/*
 * Observer that discards every value; attaching it keeps a LiveData active.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.Observer

class UnitObserver : Observer<Unit> {
    override fun onChanged(value: Unit) = Unit
}
