/*
 * Runs a bottom-container switcher on a card by turning a BottomContainersProvider into a
 * SwitcherState for a ResBottomSwitcherController created in init. bind filters the containers,
 * picks pausing tags and decides whether dismissal is allowed. It then stores the state on the
 * provider when the provider is also a SwitcherConfigHolder, and applies the state. A null
 * provider hides the views instead. All other contract calls go straight to the controller.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.LongValueHolder
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareViewRenderer
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainersProvider
import com.zomato.ui.lib.organisms.snippets.rescards.DismissibleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

class ResBottomSwitcherCard(
    val switcher: LinearLayout?,
    val separator: View?,
    animDuration: LongValueHolder
) : ResBottomSwitcher<ResBottomContainer?, BottomContainersProvider?>,
    SwitcherContract<ResBottomContainer?> {
    /**
     * Built with a null parent holder, unlike the default controller in
     * ResBottomContainerViewHolder.
     */
    val delegate: ResBottomSwitcherController<ResBottomContainer?>

    /**
     * Looks up the switcher and separator1 views in the given view. Either can be null if the
     * layout lacks it, and the nullable fields allow for that.
     */
    constructor(view: View) : this(
        view.findViewById(R.id.circular_views_switcher),
        view.findViewById(R.id.separator1),
        LongValueHolder(3300L)
    )

    init {
        delegate = ResBottomSwitcherController(switcher, separator, animDuration, null)
    }

    override fun onPositionSelected(position: Int) {
        delegate.onPositionSelected(position)
    }

    override fun bindItemView(view: View?, data: Any?, viewSwitcher: ViewGroup) {
        delegate.bindItemView(view, data, viewSwitcher)
    }

    override fun onViewSwitched(viewSwitcher: ViewSwitcher, data: Any?) {
        delegate.onViewSwitched(viewSwitcher, data)
    }

    override fun setCallback(positionListener: PositionChangeListener?) {
        delegate.setCallback(positionListener)
    }

    override fun setProgress(progress: Float) {
        delegate.setProgress(progress)
    }

    override fun bind(data: BottomContainersProvider?) {
        if (data != null) {
            val providerLocal = data
            val clonedList = providerLocal
                .bottomContainers
                ?.filterNotNull()

            // Containers with neither image nor title are dropped, so three containers where one
            // has neither become two entries.
            val filteredList =
                clonedList?.filter { it.imageData != null || it.titleData != null }?.toMutableList()

            // Only providers that also implement SwitcherConfigHolder supply pausing tags and get
            // the state saved on them.
            val switcherHolder = data as? SwitcherConfigHolder

            // allowDismiss needs a dismissible provider and at least two remaining containers, so
            // one container or a null list gives false.
            val switcherState: SwitcherState<ResBottomContainer?> = SwitcherState(
                filteredList ?: listOf(),

                false,

                // pausingTags from Holder or default
                switcherHolder
                    ?.switcherConfig
                    ?.getPausingTags()
                    ?: setOf("animation_pauser_completely_visible"),

                allowDismiss = (data as? DismissibleProvider)?.dismissible == true
                        && (filteredList?.size ?: 0) > 1
            )

            // Save state in the holder
            switcherHolder?.setSwitcherState(switcherState)

            // Update the UI delegate
            setData(switcherState)
        } else {
            // The separator is INVISIBLE and keeps its space, while the switcher is GONE and takes
            // none.
            separator?.visibility = View.INVISIBLE
            switcher?.visibility = View.GONE
        }
    }

    override fun setData(data: SwitcherState<ResBottomContainer?>) {
        delegate.setData(data)
    }

    override fun getViewRenderer(): AttachAwareViewRenderer {
        return delegate.getViewRenderer()
    }

    override fun getSnippetRenderer(): ItemTracker {
        return delegate.getSnippetRenderer()
    }

    override fun onItemTracked(uiTrackingData: UiTrackingData?) {
        delegate.onItemTracked(uiTrackingData)
    }
}
