/*
 * Callback interface that receives a changed pair of integer values through onValuesChanged.
 */
package com.application.services.partner.ui.snippet.model

interface RangeChangeListener {
     fun onValuesChanged(values: Pair<Int, Int>)

}
