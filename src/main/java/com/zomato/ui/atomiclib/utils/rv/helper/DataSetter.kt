package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A view bound to one item ([DataBindable]), under the name the v3 image text type 51 snippet
 * implements.
 */
typealias DataSetter<T> = DataBindable<T>
