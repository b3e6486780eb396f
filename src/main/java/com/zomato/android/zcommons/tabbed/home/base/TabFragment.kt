package com.zomato.android.zcommons.tabbed.home.base

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/**
 * A page of a tabbed home screen. Subclasses set up their views in [onViewInflated], which runs
 * once the page's view has been created.
 */
abstract class TabFragment : BaseFragment() {

    open fun onViewInflated(view: View, savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflated(view, savedInstanceState)
    }
}
