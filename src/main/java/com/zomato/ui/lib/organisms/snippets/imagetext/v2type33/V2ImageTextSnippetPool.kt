/*
 * Singleton holding a mutable counter and a list of snippet views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

object V2ImageTextSnippetPool {
    var instanceCount = 0
    val instances = ArrayList<V2ImageTextSnippetView>()
}
