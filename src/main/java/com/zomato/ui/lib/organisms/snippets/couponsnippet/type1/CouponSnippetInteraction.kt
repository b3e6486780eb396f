package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

interface CouponSnippetInteraction {
    fun onCouponSnippetType1Clicked(data: CouponSnippetData?)
}
