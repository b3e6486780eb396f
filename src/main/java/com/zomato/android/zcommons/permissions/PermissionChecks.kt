/*
 * Checks and requests three runtime permissions: phone calls, audio recording and reading
 * contacts. Each method returns true only when the permission is already granted. Otherwise it
 * returns false, after either showing an indefinite snackbar with an OK action (when the system
 * says a rationale is due) or asking for the permission straight away. The answer to that request
 * arrives later and never changes the return value, so callers must check again once the result
 * comes in. A dead activity or a detached fragment makes the method return false without asking.
 */
package com.zomato.android.zcommons.permissions

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.zomato.ui.atomiclib.utils.isActivityDead
import com.zomato.ui.atomiclib.utils.whenAttached
import kotlin.jvm.internal.AppGlobals

object PermissionChecks {

    /**
     * If the activity is null and isActivityDead does not catch it, the let block is skipped and
     * false is returned.
     */
    @JvmStatic
    fun requestCallPhonePermission(activity: FragmentActivity?): Boolean {
        if (isActivityDead(activity)) {
            return false
        }
        activity?.let {
            val permissionStatus = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE)
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                return true
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CALL_PHONE)) {
                    // The snackbar anchors to the first child of the activity's content frame, and
                    // that child must be a ViewGroup for the cast to hold.
                    val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
                    try {
                        val snackbar = Snackbar.make(view, AppGlobals.commons.stringSetting1, Snackbar.LENGTH_INDEFINITE)
                        snackbar.setAction(snackbar.context.getText(android.R.string.ok), CallPhonePermissionClickListener(activity))
                        snackbar.show()
                    } catch (ignored: Throwable) {
                    }
                } else {
                    try {
                        // Request code 6 marks this result in the activity's permission-result
                        // callback. Any throwable is swallowed, so the method still returns false.
                        ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.CALL_PHONE), 6)
                    } catch (ignored: Throwable) {
                    }
                }
            }

        }

        return false
    }

    /**
     * Follows the same flow as requestCallPhonePermission, but for RECORD_AUDIO, with its own
     * message, its own click listener and request code 8.
     */
    @JvmStatic
    fun requestRecordAudioPermission(activity: FragmentActivity?): Boolean {
        if (isActivityDead(activity)) {
            return false
        }
        activity?.let {
            val permissionStatus = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.RECORD_AUDIO)
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                return true
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.RECORD_AUDIO)) {
                    val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
                    try {
                        val snackbar = Snackbar.make(view, AppGlobals.commons.stringSetting6, Snackbar.LENGTH_INDEFINITE)
                        snackbar.setAction(snackbar.context.getText(android.R.string.ok), RecordAudioPermissionClickListener(activity))
                        snackbar.show()
                    } catch (ignored: Throwable) {
                    }
                } else {
                    try {
                        ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.RECORD_AUDIO), 8)
                    } catch (ignored: Throwable) {
                    }
                }
            }

        }

        return false
    }



    /**
     * Unlike the two methods above, this one needs the fragment to be added and its activity
     * alive. It anchors the snackbar to the snackbarView the caller passes in. It sends the
     * request through whenAttached with a ReadContactsPermissionRequest, both directly and from
     * the snackbar action.
     */
    @JvmStatic
    fun requestReadContactsPermission(fragment: Fragment?, snackbarView: ViewGroup): Boolean {
        // Stays false unless the permission is already granted. Every early return and every
        // failed path leaves it unchanged.
        var permissionGranted: Boolean = false

        fragment?.let {
            if (it.isAdded) {
                it.activity?.let {
                    if (it.isFinishing || it.isDestroyed) {
                        return false
                    }

                    val permissionStatus = ContextCompat.checkSelfPermission(it, android.Manifest.permission.READ_CONTACTS)
                    if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = true
                    } else {
                        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(it, android.Manifest.permission.READ_CONTACTS)

                        // The try covers both the snackbar and the direct request, so a thrown
                        // error leaves the result false with nothing shown.
                        try {
                            if (shouldShowRationale) {
                                val snackbar = Snackbar.make(snackbarView, AppGlobals.commons.stringSetting2, Snackbar.LENGTH_INDEFINITE)
                                snackbar.setAction(snackbar.context.getText(android.R.string.ok), object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        fragment.whenAttached(ReadContactsPermissionRequest())
                                    }
                                })
                                snackbar.show()
                            } else {
                                fragment.whenAttached(ReadContactsPermissionRequest())
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }
        }
        return permissionGranted
    }

}
