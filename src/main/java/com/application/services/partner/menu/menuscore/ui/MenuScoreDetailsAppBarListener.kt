/*
 * Every app bar state change is saved on the fragment's view model. EXPANDED and COLLAPSED also
 * restyle the status bar and toolbar, and any other state changes only the saved value.
 */
package com.application.services.partner.menu.menuscore.ui

import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.ui.customviews.AppBarStateChangeListener

class MenuScoreDetailsAppBarListener(
    private val fragment: MenuScoreDetailsFragment
) : AppBarStateChangeListener() {

    override fun onStateChanged(appBarState: AppBarStateChangeListener.AppBarState) {
        // The state is saved before the when, so states that match no branch still update the view
        // model.
        fragment.viewModel.appBarState = appBarState

        when (appBarState) {

            AppBarStateChangeListener.AppBarState.EXPANDED -> {
                // Expanded passes false to updateStatusBar, clears the title and shows the white
                // back arrow.
                fragment.updateStatusBar(false)
                // A null binding skips the toolbar changes, but the status bar update and the
                // saved state have already run.
                fragment.binding?.toolbar?.apply {
                    title = ""
                    setNavigationIcon(R.drawable.ic_back_arrow_white)
                    setBackgroundColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.color_transparent,
                            AppContextHolder.mContext.theme
                        )
                    )
                }
            }

            AppBarStateChangeListener.AppBarState.COLLAPSED -> {
                // Collapsed passes true and shows the menu score title with the default arrow. The
                // background stays transparent in both states.
                fragment.updateStatusBar(true)
                fragment.binding?.toolbar?.apply {
                    title = AppContextHolder.mContext.resources
                        .getString(com.application.services.partner.zmfeaturemenu.R.string.menu_score)
                    setNavigationIcon(R.drawable.ic_back_arrow)
                    setBackgroundColor(
                        AppContextHolder.mContext.resources.getColor(
                            R.color.color_transparent,
                            AppContextHolder.mContext.theme
                        )
                    )
                }
            }

            else -> {}

        }
    }
}
