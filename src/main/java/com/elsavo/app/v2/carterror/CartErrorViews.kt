package com.elsavo.app.v2.carterror

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.ActivityHpCartErrorV2Binding
import com.elsavo.app.hpuikit.atom.HPImageView

/*
 * The cart error screen's views (activity_hp_cart_error_v2, bound as CartItemBinding2) by the
 * names HPCartErrorActivityV2 uses.
 */

/** The error items list (cart_item_rv). */
val ActivityHpCartErrorV2Binding.addonList: RecyclerView
    get() = contentRecycler

/** The header block (header_cl) that gets the rounded light background. */
val ActivityHpCartErrorV2Binding.contentLayout: ConstraintLayout?
    get() = linearLayout

/** The close image (close_hiv); its tap dismisses the screen. */
val ActivityHpCartErrorV2Binding.productImage: HPImageView
    get() = imageView
