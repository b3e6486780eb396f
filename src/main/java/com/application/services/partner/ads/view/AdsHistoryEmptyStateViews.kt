package com.application.services.partner.ads.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The "no past campaigns" banner of the ads history page (in fragment_ads_history): its box, its
 * picture, its first line (footerView) and its second line (titleText).
 */
class AdsHistoryEmptyStateViews(root: View) {
    val container: LinearLayout? = root.findViewById(R.id.historyEmptyContainer)
    val iconView: ImageView? = root.findViewById(R.id.historyEmptyIcon)
    val footerView: SushiTextView? = root.findViewById(R.id.historyEmptyFooter)
    val titleText: SushiTextView? = root.findViewById(R.id.historyEmptyTitle)
}
