/*
 * Supplies and updates V2ImageTextSnippetDataType19 rows. When cached views are enabled,
 * createViewHolder first takes views from SnippetViewRegistry, whose shared counter marks the next
 * unused entry, and builds and inflates a new view only when none is available. rebindView applies
 * LineCountChangePayload values so the title and subtitle keep their minimum line counts on both
 * the view and its snippet data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.R
import com.facebook.internal.security.SharedAppState
import com.zomato.ui.atomiclib.utils.applyDimens
import com.zomato.ui.atomiclib.utils.ViewUtils2.dimenPx
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.UnitLambda
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.LineCountChangePayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextType19Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.SnippetViewRegistry
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetType19View

class ImageTextViewRendererV2Type19(
    private val interaction: ImageTextType19Listener? = null,
    viewWidth: Int = 1,
    val shouldUtiliseCachedViews: Boolean? = false,
) :
    ViewWidthRenderer<V2ImageTextSnippetDataType19>(V2ImageTextSnippetDataType19::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType19> {
        var v: V2ImageTextSnippetType19View? = null
        // A null flag behaves like false, so the registry is consulted only when the flag is
        // explicitly true.
        if (shouldUtiliseCachedViews == true) {
            // Take the next pre-created view from the registry, if one is left
            try {
                with(SnippetViewRegistry) {
                    if (counter < views.size) {
                        v = getOrNull(counter, views)
                        if (v != null) {
                            // The counter advances only when a view was actually returned; a null
                            // entry leaves it unchanged, so the next call reads the same index
                            // again.
                            ++counter
                        }
                    }
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An out-of-range index is logged and otherwise ignored, so v stays null and a
                // fresh view is built below.
                SharedAppState.uiInitProvider?.logThrowable(e)
            }
        }

        // Only freshly built views get dimens, the 70 minimum height and inflate2 here; a view
        // taken from the registry is used exactly as the registry holds it.
        val view = v ?: V2ImageTextSnippetType19View(parent.context, interaction = interaction).apply {
            applyDimens(this, R.dimen.items_per_screen_image_text_v2_type_19, viewWidth)
            minimumHeight = dimenPx(R.dimen.size_70, context)
            inflate2(UnitLambda)
        }

        // The listener is assigned again for both paths, so a registry view reports to this
        // renderer's interaction.
        view.interaction = interaction
        return V2ImageTextType19ViewHolder(view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType19,
        holder: DataViewHolder<V2ImageTextSnippetDataType19>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Each payload is cast without a null check, so non-matching payloads reach the block as
        // null and the inner safe calls skip them. For example, titleMinLines = 2 with a null
        // subtitleMinLines changes only the title.
        payloads.forEach {
            (it as? LineCountChangePayload).let { newLineCountInfo ->
                (holder?.itemView as? V2ImageTextSnippetType19View)?.let { v ->
                    newLineCountInfo?.titleMinLines?.let { title ->
                        v.title?.apply {
                            // The value is written to snippetData as well as to the view, but only
                            // when v.title exists; with no title view, neither changes.
                            v.snippetData?.titleMinLines = title
                            minimumLines = title
                        }
                    }

                    newLineCountInfo?.subtitleMinLines?.let { subtitle ->
                        v.subtitle?.apply {
                            v.snippetData?.subtitleMinLines = subtitle
                            minimumLines = subtitle
                        }
                    }
                }

            }

        }
    }
}
