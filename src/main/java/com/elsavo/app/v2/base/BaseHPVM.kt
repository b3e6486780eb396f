package com.elsavo.app.v2.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the ordering module's view models: each owns a repository for its requests and an
 * interactor for its state, both set by the subclass when it is built.
 */
abstract class BaseHPVM<R : BaseHPRepository, I : BaseHPInteractor>(app: Application) :
    AndroidViewModel(app) {

    lateinit var repository: R

    lateinit var interactor: I

    /**
     * Lets the view model handle an activity result of its screen; true when it did.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int): Boolean = false

    /**
     * A widget of the screen reports a user action (such as "action_add_item") with the data it
     * concerns; view models that own such widgets handle it.
     */
    open fun onWidgetAction(data: Any?, action: String?) {
    }
}
