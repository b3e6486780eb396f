package com.application.services.partner.menu.home.ui.renderer

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.application.services.uikit.utils.LayoutConfigData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

// The overlay image row's renderer reads its item and views under these names.

/** The row's layout config (its margins and paddings). */
val ImageSnippetWithOverlayRightTextData.layoutConfig: LayoutConfigData
    get() = layoutConfigData

/** The image's corner radius in px, on a rounded image view (a plain image view has none). */
var ImageView.cornerRadius: Float
    get() = (this as? ZRoundedImageView)?.cornerRadius ?: 0f
    set(value) {
        (this as? ZRoundedImageView)?.cornerRadius = value
    }

/** The card's corner radius in px, on a card view (a plain view has none). */
var View.radius: Float
    get() = (this as? CardView)?.radius ?: 0f
    set(value) {
        (this as? CardView)?.radius = value
    }
