package com.elsavo.app.v2.productdetails

import androidx.core.widget.NestedScrollView
import com.elsavo.app.databinding.ProductDetailsBinding2

/** The product page's scrolling content, which the page scrolls to a section's offset. */
val ProductDetailsBinding2.headerView: NestedScrollView
    get() = containerScroll
