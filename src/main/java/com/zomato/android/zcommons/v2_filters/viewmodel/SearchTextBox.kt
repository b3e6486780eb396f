package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.IconData

/**
 * The search box of a searchable filters page. Each text change is posted to
 * searchTextChangeObserver; observers registered with viewLifecycleOwner hear it only between
 * enableUpdates() and cleanup(). The box also keeps the left icon of the open tab.
 */
open class SearchTextBox<T> : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    /**
     * The owner the box's observers are bound to: the box itself.
     */
    val viewLifecycleOwner: LifecycleOwner
        get() = this

    val searchTextChangeObserver: MutableLiveData<T?> = MutableLiveData<T?>()

    var leftIcon: IconData? = null
        private set

    /**
     * Called with each change of the typed text.
     */
    fun onSearchTextChanged(data: T?) {
        searchTextChangeObserver.value = data
    }

    fun updateLeftIcon(iconData: IconData?) {
        leftIcon = iconData
        updateUI()
    }

    /**
     * Starts delivering text changes to the observers.
     */
    fun enableUpdates() {
        registry.currentState = Lifecycle.State.RESUMED
    }

    fun removeObserver() {
        searchTextChangeObserver.removeObservers(this)
    }

    /**
     * Stops delivering text changes and forgets the last one.
     */
    fun cleanup() {
        if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            registry.currentState = Lifecycle.State.CREATED
        }
        searchTextChangeObserver.value = null
    }

    /**
     * Redraws the box; a box with a view overrides it.
     */
    open fun updateUI() {}
}
