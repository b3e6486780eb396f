/*
 * Open, serializable base type for subclasses to extend; every constructor argument is optional.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

open class BuilderContent(journeyId: String? = null, journeyVariableId: String? = null, pageId: String? = null): Serializable
