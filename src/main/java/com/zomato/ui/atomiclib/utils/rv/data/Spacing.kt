/*
 * Four integer spacings, top, bottom, left and right, exposed by serializable implementers.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

interface Spacing : Serializable {
    val topSpacing: Int
    val bottomSpacing: Int
    val leftSpacing: Int
    val rightSpacing: Int
}
