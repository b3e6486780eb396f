/*
 * Removes a selected tag chip from the filters row when it is tapped and marks the tag unselected.
 * It then dispatches the tag and a BooleanState(true) action, and counts down a counter shared by
 * the row's chips.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.TagsItemRVData
import com.application.services.partner.menu.databinding.ViewItemTagNewBinding
import com.application.services.partner.menu.home.ui.HomeAction
import kotlin.jvm.internal.Ref

internal class RemoveFilterHandler(
    private val binding: ViewItemTagNewBinding,
    private val filter: TagsItemRVData,
    private val renderer: TagFilterRenderer,
    private val remaining: Ref.IntRef,
) : Function2<View, View, Unit> {
    override fun invoke(view: View, p2: View) {
        binding.run {
            rvFiltersList.removeView(p2)
            filter.isSelected = false
            renderer.listener?.dispatch(HomeAction.TagItem(filter))
            renderer.listener?.dispatch(HomeAction.BooleanState(true))
            // With 2 chips, two taps take the counter 2 to 1 to 0, and only the second tap hides
            // the row and divider.
            remaining.element -= 1
            if (remaining.element == 0) {
                rvFiltersList.visibility = View.GONE
                divider1.visibility = View.GONE
            }
        }
    }
}
