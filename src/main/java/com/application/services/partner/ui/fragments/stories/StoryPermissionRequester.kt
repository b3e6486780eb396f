/*
 * Function object that asks the fragment's permissionChecker to make a request for that fragment.
 */
package com.application.services.partner.ui.fragments.stories

class StoryPermissionRequester(private val fragment: SingleStoryFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.permissionChecker.request(fragment)
    }
}
