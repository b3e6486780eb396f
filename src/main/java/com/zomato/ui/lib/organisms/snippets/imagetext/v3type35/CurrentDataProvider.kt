/*
 * Each call reads the owner's currentData at that moment, so callers see whatever was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35


class CurrentDataProvider(val owner: ImageTextV3Type35Helper) :
    Function0<V3ImageTextSnippetDataType35?> {
    override fun invoke(): V3ImageTextSnippetDataType35? {
        return owner.currentData
    }
}
