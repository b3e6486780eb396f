/*
 * Holds the title, message, permissions, request code and rationale flag of one permission
 * request, which PermissionDialogHelper reads. Each public constructor takes the title and message
 * from PermissionTextAndListHelpers unless they are given, and an array is described by its first
 * permission. shouldShowRationale is computed once from the activity at construction. It therefore
 * reflects the state when the object was built, not when a dialog reads it later.
 */
package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.PermissionTextAndListHelpers

class PermissionRequest2 private constructor(
    val title: String,
    val message: String?,
    val permissions: Array<String>,
    var requestCode: Int,
    val shouldShowRationale: Boolean
) {

    /** Whether a permission was denied for good: the user is sent to the settings (shouldShowRationale). */
    val isPermanentlyDenied: Boolean
        get() = shouldShowRationale

    /** The dialog colour the request carries in its code (see PermissionDialogHelper). */
    val color: Int
        get() = requestCode

    /**
     * Constructors without a requestCode use 0, which PermissionDialogHelper turns into the
     * default dialog colour.
     */
    constructor(permission: String, activity: Activity) : this(
        PermissionTextAndListHelpers.permissionTitle(permission),
        PermissionTextAndListHelpers.permissionRationale(permission),
        arrayOf(permission),
        0,
        isAnyPermissionDenied(activity, arrayOf(permission))
    )

    constructor(permission: String, requestCode: Int, activity: Activity) : this(
        PermissionTextAndListHelpers.permissionTitle(permission),
        PermissionTextAndListHelpers.permissionRationale(permission),
        arrayOf(permission),
        requestCode,
        isAnyPermissionDenied(activity, arrayOf(permission))
    )

    /**
     * getOrNull(0) passes null to the text helpers for an empty array instead of throwing.
     */
    constructor(permissions: Array<String>, requestCode: Int, activity: Activity) : this(
        PermissionTextAndListHelpers.permissionTitle(permissions.getOrNull(0)),
        PermissionTextAndListHelpers.permissionRationale(permissions.getOrNull(0)),
        permissions,
        requestCode,
        isAnyPermissionDenied(activity, permissions)
    )

    /**
     * A null or empty message falls back to the rationale text for the permission; any other
     * message is kept as given.
     */
    constructor(permission: String, activity: Activity, message: String?) : this(
        PermissionTextAndListHelpers.permissionTitle(permission),
        if (!TextUtils.isEmpty(message)) message else PermissionTextAndListHelpers.permissionRationale(permission),
        arrayOf(permission),
        0,
        isAnyPermissionDenied(activity, arrayOf(permission))
    )

    constructor(permissions: Array<String>, activity: Activity, message: String?) : this(
        PermissionTextAndListHelpers.permissionTitle(permissions.getOrNull(0)),
        if (TextUtils.isEmpty(message)) PermissionTextAndListHelpers.permissionRationale(permissions.getOrNull(0)) else message,
        permissions,
        0,
        isAnyPermissionDenied(activity, permissions)
    )

    /**
     * The given title is used as it is and is never looked up.
     */
    constructor(permission: String, activity: Activity, message: String?, title: String) : this(
        title,
        if (TextUtils.isEmpty(message)) PermissionTextAndListHelpers.permissionRationale(permission) else message,
        arrayOf(permission),
        0,
        isAnyPermissionDenied(activity, arrayOf(permission))
    )


    companion object {
        // Returns true as soon as one permission has no rationale due. It returns false when every
        // permission has one, or when the array is empty. For example, with [A, B] where only B
        // has no rationale due, the loop returns true on B.
        @JvmStatic
        fun isAnyPermissionDenied(activity: Activity, newPermissions: Array<String>): Boolean {
            for (item in newPermissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, item)) {
                    return true
                }
            }
            return false
        }
    }
}
