package com.zomato.ui.atomiclib.atom.staticviews

/**
 * The static view binder under the name the screens use for its text helpers.
 */
typealias StaticTextViewUtils = StaticViewBinder
