/*
 * Serializable start-to-end range with a selected flag that can be changed after creation.
 */
package com.zomato.chatsdk.viewmodels.helpers

import java.io.Serializable

class SelectionState(
        val start : Int,
        val end : Int,
        var selected : Boolean
) : Serializable
