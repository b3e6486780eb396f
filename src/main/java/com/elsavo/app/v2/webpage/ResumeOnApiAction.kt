/*
 * Two-argument callback whose arguments are ignored: an "API" action type reloads the activity's
 * page data through its view model; other types do nothing.
 */
package com.elsavo.app.v2.webpage

class ResumeOnApiAction(
    private val activity: HPWebPageActivity,
    private val webPageData: HPWebPageInteractor.WebPageData
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (webPageData.actionType) {
            "API" -> {
                activity.viewModel.resume()
            }
        }
    }
}
