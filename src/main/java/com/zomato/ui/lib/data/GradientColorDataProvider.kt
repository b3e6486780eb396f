package com.zomato.ui.lib.data

/**
 * An item that carries its own gradient ([GradientColorHolder]), under the name the carousel
 * gallery checks its pages for.
 */
typealias GradientColorDataProvider = GradientColorHolder
