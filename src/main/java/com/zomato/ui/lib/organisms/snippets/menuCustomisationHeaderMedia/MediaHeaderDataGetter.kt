/*
 * Wraps the view as a no-argument function that reads owner.data anew on every invoke.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import kotlin.jvm.internal.Lambda

class MediaHeaderDataGetter(
    private val owner: MediaHeaderWithUIConfigView,
) : Lambda<MediaHeaderWithUIConfigData?>(0),
    Function0<MediaHeaderWithUIConfigData?> {
    override fun invoke() = owner.data
}
