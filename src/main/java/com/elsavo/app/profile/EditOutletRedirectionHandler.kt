/*
 * Passes each redirection request to RedirectionController with the edit-outlet fragment as host,
 * so handling runs at fragment scope.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.notification.utilities.RedirectionController

internal class EditOutletRedirectionHandler(
    private val fragment: HPEditOutletFragment
) : (RedirectionController.RedirectionRequest) -> Unit by ({

    RedirectionController.handleFragmentRedirection(
        fragment,
        it
    )
})
