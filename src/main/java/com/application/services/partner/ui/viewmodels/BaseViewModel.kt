package com.application.services.partner.ui.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.uikit.utils.ClickAction
import com.google.android.play.core.splitinstall.l0

/**
 * Base ViewModel that provides common functionality.
 */
open class BaseViewModel : ViewModel() {

    // UI state events
    private val _connectionState = LiveEvent<Int?>()
    /**
     * The private mutable events are exposed under separate names so subclasses post values
     * through the helpers.
     */
    val connectionStateEvents: LiveEvent<Int?> = _connectionState

    // The screen's network state (1 offline, 2 cached, 3 error ...) as the view models post it directly.
    open val connectionState = MutableLiveData<Int?>()

    private val _noContentState = LiveEvent<NoContentViewStateData?>()
    val noContentStateEvents: LiveEvent<NoContentViewStateData?> = _noContentState

    // Navigation events
    private val _fragmentNavigation = SingleLiveEvent<Fragment?>()
    /**
     * Single-delivery events, so navigation and messages are not repeated when an observer
     * re-subscribes.
     */
    val fragmentNavigationEvents: SingleLiveEvent<Fragment?> = _fragmentNavigation

    // Message events
    private val _toastMessage = SingleLiveEvent<String?>()
    val toastMessageEvents: SingleLiveEvent<String?> = _toastMessage

    private val _snackbarMessage = SingleLiveEvent<String?>()
    val snackbarMessageEvents: SingleLiveEvent<String?> = _snackbarMessage

    // Dialog events
    private val _dialogData = LiveEvent<DialogData?>()
    val dialogDataEvents: LiveEvent<DialogData?> = _dialogData

    // Click actions
    private val _clickAction = LiveEvent<ClickAction?>()
    val clickActionEvents: LiveEvent<ClickAction?> = _clickAction

    /**
     * Hands a click action to the screen observing clickActionEvents (posted, so it may be called
     * from any thread).
     */
    fun sendClickAction(action: ClickAction?) {
        _clickAction.postValue(action)
    }

    /**
     * Helper method to show no content view with specified state
     */
    fun showNoContent(viewState: NoContentViewStateData?) {
        _noContentState.setValue(viewState)
    }

    /**
     * Helper method to show error state based on throwable
     */
    fun showError(throwable: Throwable) {
        // Maps the throwable to a no-content view state and logs it as well.
        val viewState = NoContentViewStateMapper.forException(throwable)
        _noContentState.setValue(viewState)
        l0.J("MerchantLogger", "Error occured", throwable)
    }

    /**
     * Helper method to update connection state
     */
    fun updateConnectionState(isNoContentState: Boolean, isFromCache: Boolean) {
        if (isNoContentState) {
            when {
                // Checked before the cache flag, so being offline wins even for cached data.
                !isNetworkAvailable() -> {
                    _connectionState.setValue(1)
                }

                isFromCache -> {
                    _connectionState.setValue(2)
                }

                else -> {
                    _connectionState.setValue(3)
                }
            }
        } else {
            // Clears the indicator whenever content is present.
            _connectionState.setValue(null)
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
