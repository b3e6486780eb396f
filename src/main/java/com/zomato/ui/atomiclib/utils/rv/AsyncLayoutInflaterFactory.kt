/*
 * Declares a class taking an optional AsyncLayoutInflater, null by default.
 */
package com.zomato.ui.atomiclib.utils.rv

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

class AsyncLayoutInflaterFactory(inflaterFactory: AsyncLayoutInflater? = null)
