/*
 * Maps a fragment to its root view; requireView throws if that view doesn't exist yet.
 */
package com.application.services.partner.utils

import android.view.View
import androidx.fragment.app.Fragment

internal class FragmentRequireView:kotlin.jvm.functions.Function1<Fragment, View> {
    override fun invoke(fragment: Fragment): View {
        return fragment.requireView()
    }
}
