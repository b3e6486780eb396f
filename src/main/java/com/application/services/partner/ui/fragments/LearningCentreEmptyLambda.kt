/*
 * Passes a nullable Int to the learning centre's no-content view, with a new
 * LearningCentreRetryListener each call.
 */
package com.application.services.partner.ui.fragments

class LearningCentreEmptyLambda(
    val fragment:LearningCentreFragment,
):(Int?) -> Unit {
    override fun invoke(p1: Int?) {
        fragment.binding?.noContentView?.updateContent(
            p1,
            LearningCentreRetryListener(fragment)
        )
    }


}
