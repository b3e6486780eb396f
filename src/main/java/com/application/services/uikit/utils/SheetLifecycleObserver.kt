package com.application.services.uikit.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Gives the host activity its status bar back when a bottom sheet's view goes away: a sheet that
 * calls setDialogShowListener paints the status bar grey with light icons while it shows, so the
 * colour and system UI flags are read when the sheet's view is created and put back when that view
 * is destroyed. Added to the sheet's viewLifecycleOwner (SelectionActionBottomSheet).
 */
class SheetLifecycleObserver(private val sheet: Fragment) : DefaultLifecycleObserver {

    private var statusBarColor: Int? = null
    private var systemUiVisibility: Int? = null

    override fun onCreate(owner: LifecycleOwner) {
        val window = sheet.activity?.window ?: return
        statusBarColor = window.statusBarColor
        @Suppress("DEPRECATION")
        systemUiVisibility = window.decorView.systemUiVisibility
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val window = sheet.activity?.window ?: return
        statusBarColor?.let { window.statusBarColor = it }
        @Suppress("DEPRECATION")
        systemUiVisibility?.let { window.decorView.systemUiVisibility = it }
    }
}
