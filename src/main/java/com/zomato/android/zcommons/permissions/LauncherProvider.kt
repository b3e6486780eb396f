/*
 * Declares one way to get the launcher that asks for an array of permissions at once.
 */
package com.zomato.android.zcommons.permissions

import androidx.activity.result.ActivityResultLauncher

interface LauncherProvider {
    fun getLauncher(): ActivityResultLauncher<Array<String>>
}
