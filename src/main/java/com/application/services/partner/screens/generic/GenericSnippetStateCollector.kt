/*
 * Renders each emitted snippet page state into the fragment's views. emit sizes the grid from the
 * new list and submits that list first. updateUi then applies loading, header, titles, buttons,
 * footer, image, colours and the toolbar icon. Every view is reached with safe calls, so nothing
 * happens while the binding is null.
 */
package com.application.services.partner.screens.generic

import android.view.View
import androidx.core.graphics.ColorUtils
import com.application.services.partner.R
import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.bindIconTextView
import com.application.services.uikit.utils.bindTextView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.setStatusBarColor
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class GenericSnippetStateCollector<T>(
    private val fragment: GenericSnippetFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val state = value as GenericSnippetState

        // The span count comes from the new list and is set before that list is submitted. Any
        // other layout manager type skips the change.
        val gridSpanSize = SpanLayoutConfigGridLayoutManager.calculateSpanCount(state.uiList)
        val gridLayoutManager = fragment.binding?.rv?.layoutManager
        (gridLayoutManager as? SpanLayoutConfigGridLayoutManager)?.spanCount = gridSpanSize
        (fragment.adapterLazy as ListAdapter).submitList(state.uiList)

        // Update all other UI components based on state
        updateUi(state)
    }

    private fun updateUi(state: GenericSnippetState) {
        val b = fragment.binding
        // The list and loadingView are never visible together, because each takes the opposite
        // visibility for the same flag.
        b?.rv?.visibility = if (state.isLoading) View.GONE else View.VISIBLE
        b?.loadingView?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        b?.headerContainer?.render(state.genericHeader,fragment.viewModel)
        b?.toolbar?.setTitle(state.pageTitle)
        fragment.context?.let {
            showToast(
                R.color.sushi_merchant_grey_800, it,
                state.errorMessage?.getValue()
            )
        }
        val isCollapsible = state.isToolbarCollapsible
        b?.genericPageAppbar?.visibility = if (isCollapsible) View.VISIBLE else View.GONE
        // The plain title row shows only when the app bar is hidden and the title has text. For
        // example, non-collapsible with "Orders" shows it, while a blank or null title hides it.
        val titleIsVisible = !isCollapsible && !state.pageTitle.isNullOrBlank()
        b?.titleGroup?.visibility = if (titleIsVisible) View.VISIBLE else View.GONE
        b?.collapsingToolbar?.setTitle(state.pageTitle)

        val primaryBtnData = state.primaryButton
        val secondaryBtnData = state.secondaryButton
        // The container stays visible while at least one button has data. Both buttons are still
        // bound, either of them possibly with null.
        b?.actionButtonContainer?.visibility =
            if (primaryBtnData != null || secondaryBtnData != null) View.VISIBLE else View.GONE
        b?.actionButton?.let {
            it.bindButton(primaryBtnData)
        }
        b?.secondaryButton?.let {
            it.bindButton(secondaryBtnData)
        }

        b?.footerTitle?.bindTextView(state.footerTitle)

        // Binds a copy of the image data with imageResDrawable set to -1, so the state's own
        // object stays unchanged.
        b?.image?.setImageData(
            state.collapsingToolbarImage?.imageData?.copy(
                imageResDrawable = -1
            )
        )
        // Toolbar styling is applied again for the stored app bar state on every render.
        fragment.updateToolbarForAppBarState()
        b?.footerContainer?.bind(state.genericFooter, fragment.viewModel)

        state.background?.let { bgConfig ->
            val color = bgConfig.resolveColor()
            b?.background?.setBackgroundColor(color)
        }
        // The status bar colour changes only when both the config and its colour are present.
        state.statusBarConfig?.let { statusBarConfig ->
            statusBarConfig.color?.let { colorConfig ->
                val resolvedColor = colorConfig.resolveColor()
                // An explicit flag wins; otherwise luminance above 0.5 marks the colour as light,
                // e.g. 0.7 gives true.
                val isLight = statusBarConfig.isLightColor
                    ?: (ColorUtils.calculateLuminance(resolvedColor) > 0.5)
                fragment.setStatusBarColor(resolvedColor, isLight)
            }
        }
        // A null scrim colour or right icon leaves whatever those views already showed.
        state.toolbarBgColorConfig?.let {
            b?.collapsingToolbar?.setContentScrimColor(it.resolveColor())
        }
        state.toolBarRightIcon?.let { data ->
            b?.rightToolbarIcon?.bindIconTextView(data.iconData)
        }
    }

}
