package com.zomato.ui.atomiclib.data.interfaces

/**
 * A title, a subtitle and a second subtitle, under the name some snippet data implement it by.
 */
typealias Subtitle2DataHolder = Subtitle2DataProvider
