package com.application.services.uikit.permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for a set of runtime permissions under one request code, from a fragment or an activity,
 * and reads the answer. Every check, request and answer gives a [Result] whose code is
 * 0 granted, 1 denied but askable again (show a rationale), 2 denied for good (only the app
 * settings can grant it), 3 partly granted (Android 14 "selected photos" access), -1 asked and
 * pending, or not this requester's request code. Built with [PermissionRequestBuilder] (or
 * [Builder]); the builder's options are kept for the callers that read them.
 */
class PermissionRequester private constructor(builder: PermissionRequestBuilder) {

    val permissions: Array<String> = builder.permissions

    val requestCode: Int = builder.requestCode

    /** When false (or silent), a request asks at once instead of reporting a rationale first. */
    val showRationale: Boolean = builder.showRationale && !builder.silent

    /** Whether the screen offers the app settings after a permanent denial. */
    val showSettingsOnDeny: Boolean = builder.showSettings

    val isRequired: Boolean = builder.required

    val isCancelable: Boolean = builder.cancelable

    /** The answer of a check, request or permission result; the code is read under several names. */
    class Result(val resultCode: Int) {
        val status: Int get() = resultCode
        val state: Int get() = resultCode
        val code: Int get() = resultCode
        val result: Int get() = resultCode
        val isGranted: Boolean get() = resultCode == GRANTED
    }

    // ---- Fragment

    fun hasPermission(fragment: Fragment): Boolean = fragment.context?.let { granted(it) } ?: false

    fun hasPermissions(fragment: Fragment): Boolean = hasPermission(fragment)

    fun isGranted(fragment: Fragment): Boolean = hasPermission(fragment)

    fun shouldShowRationale(fragment: Fragment): Boolean =
        permissions.any { fragment.shouldShowRequestPermissionRationale(it) }

    /**
     * Granted gives 0 and asks nothing; a permission the user denied before gives 1 when the
     * rationale is on (the caller explains, then asks again); otherwise the system dialog is shown
     * and the answer comes to onRequestPermissionsResult (-1 here).
     */
    fun request(fragment: Fragment): Result {
        if (hasPermission(fragment)) return Result(GRANTED)
        if (showRationale && shouldShowRationale(fragment)) return Result(DENIED)
        @Suppress("DEPRECATION")
        fragment.requestPermissions(permissions, requestCode)
        return Result(PENDING)
    }

    fun requestPermission(fragment: Fragment): Result = request(fragment)

    fun checkStatus(fragment: Fragment): Result = request(fragment)

    fun requestPermissions(fragment: Fragment): Result = request(fragment)

    fun check(fragment: Fragment): Result = request(fragment)

    fun checkPermission(fragment: Fragment): Result = request(fragment)

    fun handleResult(fragment: Fragment, requestCode: Int, grantResults: IntArray): Result {
        val context = fragment.context ?: return Result(PENDING)
        return answer(requestCode, grantResults, context) { fragment.shouldShowRequestPermissionRationale(it) }
    }

    fun handlePermissionResult(fragment: Fragment, requestCode: Int, grantResults: IntArray): Result =
        handleResult(fragment, requestCode, grantResults)

    fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int, grantResults: IntArray): Result =
        handleResult(fragment, requestCode, grantResults)

    fun onPermissionResult(fragment: Fragment, requestCode: Int, grantResults: IntArray): Result =
        handleResult(fragment, requestCode, grantResults)

    fun openSettings(fragment: Fragment) {
        fragment.activity?.let { openSettings(it) }
    }

    // ---- Activity

    fun hasPermission(activity: Activity): Boolean = granted(activity)

    fun hasPermissions(activity: Activity): Boolean = granted(activity)

    fun isGranted(activity: Activity): Boolean = granted(activity)

    fun shouldShowRationale(activity: Activity): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    fun request(activity: Activity): Result {
        if (granted(activity)) return Result(GRANTED)
        if (showRationale && shouldShowRationale(activity)) return Result(DENIED)
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
        return Result(PENDING)
    }

    fun requestPermission(activity: Activity): Result = request(activity)

    fun requestPermissions(activity: Activity): Result = request(activity)

    fun check(activity: Activity): Result = request(activity)

    fun checkPermission(activity: Activity): Result = request(activity)

    fun handleResult(activity: Activity, requestCode: Int, grantResults: IntArray): Result =
        answer(requestCode, grantResults, activity) { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    fun handlePermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray): Result =
        handleResult(activity, requestCode, grantResults)

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, grantResults: IntArray): Result =
        handleResult(activity, requestCode, grantResults)

    fun onPermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray): Result =
        handleResult(activity, requestCode, grantResults)

    /** Opens this app's page in the system settings, where a permanently denied permission is granted. */
    fun openSettingsActivity(activity: Activity) = openSettings(activity)

    fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    // ----

    private fun granted(context: android.content.Context): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun answer(
        requestCode: Int,
        grantResults: IntArray,
        context: android.content.Context,
        rationale: (String) -> Boolean,
    ): Result {
        if (requestCode != this.requestCode || grantResults.isEmpty()) return Result(PENDING)
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) return Result(GRANTED)
        // Android 14: the user may grant access to selected photos only.
        if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(
                context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return Result(PARTIAL)
        }
        return if (permissions.any { rationale(it) }) Result(DENIED) else Result(DENIED_FOREVER)
    }

    /**
     * Collects the permissions and options of a requester. The options are set as properties (or
     * through the setters, which return the builder); several names set the same option.
     */
    open class PermissionRequestBuilder(vararg permissions: String) {

        /** The permissions given as an array. */
        constructor(permissions: Array<String>, @Suppress("UNUSED_PARAMETER") fromArray: Unit = Unit) : this(*permissions)

        val permissions: Array<String> = arrayOf(*permissions)

        var requestCode: Int = 0

        var showRationale: Boolean = false

        var showSettings: Boolean = false

        /** No rationale: the system dialog is shown on every request. */
        var silent: Boolean = false

        var cancelable: Boolean = false

        var required: Boolean = false

        var persistent: Boolean = false

        var finishOnDeny: Boolean = false

        var permissionRequestCode: Int
            get() = requestCode
            set(value) {
                requestCode = value
            }

        var isRationaleEnabled: Boolean
            get() = showRationale
            set(value) {
                showRationale = value
            }

        var showDialog: Boolean
            get() = showRationale
            set(value) {
                showRationale = value
            }

        var disableRational: Boolean
            get() = !showRationale
            set(value) {
                showRationale = !value
            }

        var showSettingsOnDeny: Boolean
            get() = showSettings
            set(value) {
                showSettings = value
            }

        var openSettingsIfDenied: Boolean
            get() = showSettings
            set(value) {
                showSettings = value
            }

        var reopenSettings: Boolean
            get() = showSettings
            set(value) {
                showSettings = value
            }

        var canSendUserToSettings: Boolean
            get() = showSettings
            set(value) {
                showSettings = value
            }

        fun setRequestCode(code: Int): PermissionRequestBuilder = apply { requestCode = code }

        fun setShouldShowRationale(show: Boolean): PermissionRequestBuilder = apply { showRationale = show }

        fun showRationale(show: Boolean): PermissionRequestBuilder = apply { showRationale = show }

        fun setDisplayPermissionDeniedRationaleDialog(show: Boolean): PermissionRequestBuilder =
            apply { showRationale = show }

        fun setShouldGoToSettingsOnDenied(show: Boolean): PermissionRequestBuilder = apply { showSettings = show }

        fun showSettings(show: Boolean): PermissionRequestBuilder = apply { showSettings = show }

        fun setDisplaySettingDialogIfNeverAsk(show: Boolean): PermissionRequestBuilder = apply { showSettings = show }

        fun build(): PermissionRequester = PermissionRequester(this)

        fun create(): PermissionRequester = build()
    }

    /** The same builder under its short name. */
    class Builder(vararg permissions: String) : PermissionRequestBuilder(*permissions) {
        constructor(permissions: Array<String>, @Suppress("UNUSED_PARAMETER") fromArray: Unit = Unit) : this(*permissions)
    }

    companion object {
        const val PENDING = -1
        const val GRANTED = 0
        const val DENIED = 1
        const val DENIED_FOREVER = 2
        const val PARTIAL = 3
    }
}
