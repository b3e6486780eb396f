package com.application.services.partner.utils

import android.view.View
import androidx.fragment.app.FragmentActivity

/** Hides the soft keyboard of the activity (AppUtils2.hideKeyboard), for the screens that import it as a function. */
fun hideKeyboard(activity: FragmentActivity?, view: View?) = AppUtils2.hideKeyboard(activity, view)
