/*
 * Runs as a coroutine block to show a titled dialog saying the page needs storage permission. Its
 * strings are read from the app context. The dialog gets two callbacks. One is the fragment's
 * showStoragePermissionNCV. The other, for the give-permission action, asks the permission manager
 * to request permissions for the fragment.
 */
package com.application.services.partner.ui.fragments

import android.os.Handler
import android.os.Looper
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showTitledDialog
import kotlinx.coroutines.CoroutineScope

class StoragePermissionDialogCoroutine(
    val fragment: WebViewSupportFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val title = AppContextHolder.mContext.getString(R.string.permission_storage_title)
        val message = AppContextHolder.mContext.getString(R.string.page_cannot_viewed_without_stroage_permission)
        // The handler is bound to the main looper, so anything posted through it runs on the UI
        // thread.
        val handler = Handler(Looper.getMainLooper())
        showTitledDialog(
            fragment,
            title,
            false,
            handler,
            message,
            null,
            null,
            0,
            0,
            false,
            fragment::showStoragePermissionNCV,
            AppContextHolder.mContext.getString(R.string.give_permission),
            null,
            { fragment.permissionManager.requestPermissions(fragment) }
        )
    }
}
