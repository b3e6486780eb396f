package com.zomato.android.zcommons.permissions

/**
 * A permission request shown through PermissionDialogHelper (one permission, a request code and
 * the activity asking).
 */
typealias PermissionRequest = PermissionRequest2
