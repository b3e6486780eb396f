/*
 * Contract for building a collapsible header inside a CoordinatorLayout. setupHeader binds
 * HeaderSnippetType1Data into the layout, and createAppBarBehavior supplies the offset listener
 * that picks between the light and dark theme actions. That listener only fires once it is
 * registered on an AppBarLayout, because AppBarLayout reports offset changes to its registered
 * listeners.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ApplyDarkThemeAction
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ApplyLightThemeAction
import com.zomato.android.zcommons.genericHeaderFragmentComponents.CollapseState
import com.zomato.android.zcommons.genericHeaderFragmentComponents.GenericHeaderViewModel
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

interface HeaderLayoutHandler {
    /**
     * viewModel and listener may be null, so implementations must work without them;
     * coordinatorLayout and data are always required.
     */
    fun setupHeader(
        viewModel: GenericHeaderViewModel?,
        coordinatorLayout: CoordinatorLayout,
        data: HeaderSnippetType1Data,
        listener: WidgetClickListener?
    )

    /**
     * The returned behaviour calls lightAction or darkAction as the app bar scrolls, following
     * whether the header is collapsed (config).
     */
    fun createAppBarBehavior(
        lightAction: ApplyLightThemeAction,
        darkAction: ApplyDarkThemeAction,
        config: CollapseState
    ): AppBarLayout.OnOffsetChangedListener
}
