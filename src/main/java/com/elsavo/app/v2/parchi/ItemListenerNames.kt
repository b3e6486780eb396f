package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.adapter.OnItemClickListener

/** The row interaction under the name the click handler uses (= onItemClick). */
fun OnItemClickListener.onItemInteraction(position: Int, action: String?, data: Any?) =
    onItemClick(position, action, data)
