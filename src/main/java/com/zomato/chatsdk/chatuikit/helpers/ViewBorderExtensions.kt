package com.zomato.chatsdk.chatuikit.helpers

import android.view.View

/** [applyBorderStroke] on this view: a stroke of [color] at the default border width. */
fun View.applyBorderStroke(color: Int) = applyBorderStroke(this, color)
