/*
 * Renders V3ImageTextSnippetType34Data rows with V3ImageTextType34Snippet and, on partial rebinds,
 * restyles parts of the existing view instead of rebuilding it. After the base rebind, the
 * payloads are walked in order. A bottom-container payload asks each
 * V3Type34BottomContainerItemView child to refresh its selection style. A switch-container payload
 * recolors each switch child from the matching item in the view's current data. A loading-state
 * payload is handed to the view, and any other payload is ignored.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconData as setIconFontText
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.LoadingStatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextType34Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemView

class V3ImageTextSnippetType34Renderer(
    private val interaction: V3ImageTextSnippetType34Listener
) : ViewWidthRenderer<V3ImageTextSnippetType34Data>(V3ImageTextSnippetType34Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextSnippetType34Data> {
        val view = V3ImageTextType34Snippet(
            context = parent.context,
            interaction = interaction
        )
        // The named arguments show the snippet acting as both the holder's view and its delegate.
        return DataViewHolder(
            v = view,
            delegate = view
        )
    }

    override fun rebindView(
        item: V3ImageTextSnippetType34Data,
        holder: DataViewHolder<V3ImageTextSnippetType34Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // If there is no holder, or the item view is not a V3ImageTextType34Snippet, no payload is
        // applied.
        val v3type34Snippet = holder?.itemView as? V3ImageTextType34Snippet ?: return
        for (payload in payloads) {
            when (payload) {
                is UpdateBottomContainerItemsPayload -> {
                    val bottomContainer = v3type34Snippet.bottomContainer
                    // Any child that is not a V3Type34BottomContainerItemView fails the safe cast
                    // and is skipped.
                    for (i in 0 until bottomContainer.childCount) {
                        (bottomContainer.getChildAt(i) as? V3Type34BottomContainerItemView)?.updateSelectionStyle()
                    }
                }

                is UpdateSwitchContainerItemsPayload -> {
                    val switchContainer = v3type34Snippet.switchContainer
                    // Children are matched to switch items by index, so child i takes item i. For
                    // example, three children and two items style only children 0 and 1. If
                    // currentData, switchData or items is null, every child is skipped.
                    for (i in 0 until switchContainer.childCount) {
                        val part = switchContainer.getChildAt(i)
                        // Children without a matching switch item are left untouched
                        val switchData = v3type34Snippet
                            .currentData?.switchData?.items?.let { getOrNull(i, it) } ?: continue
                        // Only an explicit true counts as selected; false and null both take the
                        // default branch.
                        if (switchData.isSelected == true) {
                            // The selected color is selectedBgColor resolved against the
                            // container's context. It falls back to the sushi_grey_900 resource
                            // whenever that chain yields null.
                            val baseColor = switchContainer.context
                                ?.let {
                                    resolveColor(it, switchData.getColorConfig()?.selectedBgColor)
                                } ?: v3type34Snippet.resources.getColor(R.color.sushi_grey_900)
                            // Only icon-font children get a prefix icon. Other child types keep
                            // their content and only receive the background.
                            if (part is ZIconFontTextView) {
                                part.setIconFontText(switchData.getPrefixIconConfig()?.selectedPrefixIcon)
                            }
                            // Both branches use looseSpacing for the rounded background, so
                            // selected and unselected children differ only in color and icon.
                            ViewUtils2.setRoundedBackground(v3type34Snippet.looseSpacing, baseColor, part)
                        } else {
                            // The unselected color is defaultBgColor, resolved the same way as
                            // above but falling back to transparent instead of grey.
                            val baseColor = switchContainer.context
                                ?.let {
                                    resolveColor(it, switchData.getColorConfig()?.defaultBgColor)
                                } ?: v3type34Snippet.resources.getColor(R.color.color_transparent)
                            if (part is ZIconFontTextView) {
                                part.setIconFontText(switchData.getPrefixIconConfig()?.defaultPrefixIcon)
                            }
                            ViewUtils2.setRoundedBackground(v3type34Snippet.looseSpacing, baseColor, part)
                        }
                    }
                }

                is LoadingStatePayload -> {
                    // The loading state is applied by the snippet itself, not by this renderer.
                    v3type34Snippet.applyPayload(payload)
                }

                else -> Unit
            }
        }
    }
}
