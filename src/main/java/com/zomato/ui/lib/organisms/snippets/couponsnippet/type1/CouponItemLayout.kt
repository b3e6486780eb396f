package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

/**
 * Size and fade of one coupon image in the collected-coupons row; collected picks the collected
 * image over the pending one.
 */
class CouponItemLayout(val width: Int, val height: Int, val alpha: Float, val collected: Boolean)
