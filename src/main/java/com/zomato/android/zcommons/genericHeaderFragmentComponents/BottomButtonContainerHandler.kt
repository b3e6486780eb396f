/*
 * Builds the fragment's bottom row of buttons from a BottomButtonContainer. When the container has
 * items, the single bottom button is hidden and the container is shown. The container is then laid
 * out vertically or horizontally, given its background, cleared and refilled with one ZButton per
 * item, each wired to a WidgetClickDispatcher. With no items the container is hidden instead.
 * Last, the recycler view's bottom padding is set from the container's final visibility: size_100
 * while it shows, zero otherwise.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import androidx.core.content.ContextCompat

class BottomButtonContainerHandler(private val fragment: HomeListGenericHeaderFragment) :
    (BottomButtonContainer?) -> Unit {
    override fun invoke(buttonContainer: BottomButtonContainer?) {
        // A null container changes nothing, not even the padding.
        buttonContainer?.run {
            fragment.run {
                if (buttonItems?.items.isNullOrEmpty()) {
                    binding5?.container?.visibility = View.GONE
                } else {
                    // Without a context the container keeps its previous state, and the padding
                    // then follows whatever visibility it already had.
                    context?.let { context ->
                        binding5?.button?.visibility = View.GONE
                        binding5?.container?.visibility = View.VISIBLE
                        // Only the exact string "vertical" stacks the buttons vertically; any
                        // other value, or null, lays them out horizontally.
                        binding5?.container?.orientation =
                            if (buttonItems?.orientation == "vertical")
                                LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

                        context.let {
                            // Falls back to white when bgColor is missing or cannot be resolved to
                            // a color.
                            binding5?.container?.setBackgroundColor(
                                getColorFromData(context, bgColor)
                                    ?: ContextCompat.getColor(it, R.color.sushi_white)
                            )
                        }

                        // Clearing first keeps repeated calls from stacking duplicate buttons.
                        binding5?.container?.removeAllViews()
                        buttonItems?.items?.forEachIndexed { index, buttonData ->
                            context.let { context ->
                                ZButton(context).apply {
                                    // Vertical buttons fill the width. Horizontal ones get zero
                                    // width and weight 1, so the buttons share the row equally,
                                    // each size_48 tall.
                                    layoutParams = if (buttonItems?.orientation == "vertical")
                                        LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.size_48)
                                        )
                                    else LinearLayout.LayoutParams(
                                        0, ResourceUtils.getDimensionPixelSize(R.dimen.size_48), 1f
                                    )
                                    setButtonData(buttonData)
                                    // Every horizontal button except the last gets an end margin
                                    if (buttonItems?.orientation != "vertical" && index + 1 != (buttonItems?.items?.size ?: 0))
                                        // For example, with three horizontal items, indices 0 and
                                        // 1 get the side-spacing end margin and index 2 does not.
                                        ViewUtils2.setMargins(this,
                                            end = this.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                        )
                                }
                            }.also { button ->
                                button.setOnClickListener(
                                    WidgetClickDispatcher(
                                        10,
                                        buttonData,
                                        fragment
                                    )
                                )
                                // Buttons are added in item order, so the first item sits at the
                                // start of the row or at the top of the column.
                                binding5?.container?.addView(button)
                            }
                        }
                    }
                }
                recyclerView.setPaddingDimens(
                    bottom = if (binding5?.container?.visibility == View.VISIBLE) R.dimen.size_100 else R.dimen.dimen_0
                )
            }
        }
    }
}
