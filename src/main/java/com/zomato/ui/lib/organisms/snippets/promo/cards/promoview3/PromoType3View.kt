/*
 * Wraps a type 3 promo card in a padded FrameLayout and binds snippet data to it. The constructor
 * inflates the layout, adds a PromoViewType3 carrying the interaction callbacks, then looks up the
 * card by id. setData stores the item, forwards it to that card and picks the background from the
 * accordion flag.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData

class PromoType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: PromoType3Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<PromoSnippetDataType3> {
    var snippetData: PromoSnippetDataType3? = null
    /**
     * Looked up by R.id.root_view in init; if no such view exists it is null, and setData then
     * only sets the background.
     */
    private val rootView: PromoViewType3?

    /** The promo card drawn inside this view ([rootView]), for partial rebinds. */
    val promoView: PromoViewType3? get() = rootView

    init {
        val paddingDefault =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        val paddingZero =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        View.inflate(context, R.layout.layout_promo_snippet_type_3, this)
        addView(PromoViewType3(context, null, 0, interaction))
        rootView = findViewById(R.id.root_view)
        // Left and right padding use sushi_spacing_base, top uses sushi_spacing_femto and bottom
        // uses size_20.
        setPadding(paddingZero, paddingDefault, paddingZero, AtomicLibUtils.getDimensionSize(R.dimen.size_20))
        // Clipping is turned off so the card may draw past this view's bounds and into its
        // padding.
        clipChildren = false
        clipToPadding = false
    }

    override fun setData(item: PromoSnippetDataType3?) {
        snippetData = item
        rootView?.setData(item)
        // Both branches set a colour, so a view that is bound again never keeps the previous
        // item's background; null data counts as not a child.
        if (snippetData?.isAccordionChild == true) {
            setBackgroundColor(ThemeUtils.getColor(context, R.color.sushi_grey_050))
        } else {
            setBackgroundColor(ThemeUtils.getColor(context, R.color.color_transparent))
        }
    }

    interface PromoType3Interaction {
        fun onApplyPromoClicked(item: PromoCardData)
        fun resolveClickAction(item: PromoCardData, actionItemData: ActionItemData)
        fun onKnowMoreClicked(item: PromoCardData, position: SnippetItem)
    }
}
