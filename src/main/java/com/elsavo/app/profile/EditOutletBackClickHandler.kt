/*
 * Back click that pops the top entry of the fragment's parent manager, undoing the add that showed
 * it.
 */
package com.elsavo.app.profile

import android.view.View

internal class EditOutletBackClickHandler(
    private val fragment: HPEditOutletFragment
) : (View) -> Unit by ({

    fragment.parentFragmentManager.popBackStack()
})
