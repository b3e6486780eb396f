/*
 * Adds HPDeletedAccountFragment over the activity's fragment container with a named back-stack
 * entry; the Boolean it receives is ignored.
 */
package com.elsavo.app.profile

import androidx.fragment.app.commit

internal class DeletedAccountNavigator(
    private val activity: HPProfileActivity
) : (Boolean?) -> Unit by ({

    activity.supportFragmentManager.commit {
        add(
            activity.binding.fragmentContainer.id,
            HPDeletedAccountFragment(),
            null
        )
        addToBackStack("HPDeletedAccountFragment")
    }
})
