/*
 * Holds one shared DefaultPreferenceManager, which adds nothing to BasePreferenceManager's
 * behaviour.
 */
package unnamed

import com.application.services.zmcommonskit.BasePreferenceManager

class DefaultPreferenceManager : BasePreferenceManager() {

    companion object {
        @JvmField
        val instance: DefaultPreferenceManager = DefaultPreferenceManager()
    }

}
