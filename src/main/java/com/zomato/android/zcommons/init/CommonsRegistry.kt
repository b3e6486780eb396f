package com.zomato.android.zcommons.init

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

/**
 * Global Registry to hold all the handler implementations
 */
object CommonsRegistry {

    /**
     * Plain HashMap with no synchronization; registration and lookups should stay on one thread.
     */
    val providers = HashMap<String, CommonsHostProvider>()

    /**
     * The same providers map, under the name the app registers its host config with.
     */
    val clientDataMap: HashMap<String, CommonsHostProvider>
        get() = providers

    /**
     * Function to return the clickActionHandler implementaion
     */
    fun clickActionHandlerFor(tag: String?): BaseCommonsClickActionHandler? {
        // Null when the tag is unregistered or its provider has no handler.
        return providers[tag]?.clickActionHandler
    }

    /**
     * Same as clickActionHandlerFor.
     */
    fun getClickActionHandler(tag: String): BaseCommonsClickActionHandler? = clickActionHandlerFor(tag)

    /**
     * Returns the network tag registered for [tag]; throws if none is registered.
     */
    fun networkTagFor(tag: String?) = providers[tag]?.networkTag
        ?: throw Exception("Tag not initialized")
}
