package com.elsavo.app.v2.productdetails

import android.content.Context

/**
 * The product page's extra info view, made for the page's [context] (R8 name; the page holds one
 * lazily and nothing shows it yet).
 */
class ImageTextType12ClickHandler(val context: Context?)
