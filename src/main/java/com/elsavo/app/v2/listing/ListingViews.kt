package com.elsavo.app.v2.listing

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.HomeFeedBinding

/*
 * The listing's names for the cart offers block of fragment_hp_generic_listing (bound as
 * HomeFeedBinding by ProductListingBinding): the block (cart_offers_llc, the binding's
 * topActionsLayout) and its list (cart_offers_rv, the binding's primaryList), on which the list's
 * posted actions run.
 */

val HomeFeedBinding.listContainer: LinearLayoutCompat
    get() = topActionsLayout

val HomeFeedBinding.anchorView: RecyclerView
    get() = primaryList

/** The page title (title_hitv, the binding's statusText), which shows the selected category. */
val HomeFeedBinding.titleHitv: com.elsavo.app.hpuikit.atom.HPIconTextView
    get() = statusText
