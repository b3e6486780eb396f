/*
 * An empty class with an empty companion; it holds no state and does nothing.
 */
package com.application.services.partner.network

class NukeEventHandlerImpl {

    companion object
}
