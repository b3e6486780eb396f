/*
 * Passes each error value, null included, to the fragment's handleError.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.utilities.HPError

internal class EditOutletErrorHandler(
    private val fragment: HPEditOutletFragment
) : (HPError?) -> Unit by ({

    fragment.handleError(
        it
    )
})
