/*
 * Applies a listing update in two independent steps. If a toggle id is given, it finds the
 * matching button in the host activity's right-toggle toolbar, sets its selected flag and restyles
 * the view at the same index in the toggle container. It then dispatches each supplied action item
 * through the fragment's utils. The toolbar step is skipped when the activity is not a
 * ZToolBarActivity or its custom view is not a RightToggleToolbar.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.ViewGroup
import com.zomato.android.zcommons.genericlisting.data.ListingUpdateData
import com.zomato.android.zcommons.tabbed.home.base.RightToggleToolbar
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import kotlin.jvm.internal.Lambda

internal class ToolbarToggleUpdater(private val fragment: GenericListingFragment) : Lambda<Unit>(1), Function1<ListingUpdateData, Unit> {
    override fun invoke(data: ListingUpdateData) {
        val id = data.toggleId
        val listingFragment = fragment
        if (id != null) {
            // Any failed cast or null along this chain yields null, so the toggle step quietly
            // does nothing.
            val toolbar = (listingFragment.activity as? ZToolBarActivity)?.supportActionBar?.customView as? ZToolBar
            (toolbar as? RightToggleToolbar)?.let { rightToggleToolbar ->
                // Update the matching toggle button and redraw its view in the toolbar
                rightToggleToolbar.toggleActionsData?.toggleButtons?.forEachIndexed { index, toggleButtonData ->
                    if (toggleButtonData.id == id) {
                        // A null selected flag counts as unselected.
                        toggleButtonData.isSelected = data.selected == true
                        val linearLayout: ViewGroup? = rightToggleToolbar.toggleContainer
                        // Views are matched to buttons by position, so the container's child order
                        // must follow toggleButtons; a missing child skips the restyle, but the
                        // data flag is still changed.
                        linearLayout?.getChildAt(index)?.let { view ->
                            val isSelected = toggleButtonData.isSelected
                            ToggleButtonHelper.applyButtonState(
                                null,
                                isSelected,
                                toggleButtonData.toggleType ?: "collection",
                                false,
                                ViewUtils.resolveColor(
                                    rightToggleToolbar.context,
                                    toggleButtonData.selectedBgColor
                                ),
                                ViewUtils.resolveColor(
                                    rightToggleToolbar.context,
                                    toggleButtonData.unselectedBgColor
                                ),
                                null,
                                null,
                                toggleButtonData,
                                view as? StaticIconView,
                            )
                        }
                    }
                }
            }
        }
        // Actions run whether or not a toggle id was given, and all of them are skipped if utils
        // is null.
        data.actionItems?.forEach { actionItem ->
            listingFragment.utils?.let { utils ->
                utils.dispatchClickAction(actionItem)
            }
        }
    }

}
