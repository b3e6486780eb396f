/*
 * Lets photoshoot code check readiness and publish photo item clicks.
 */
package com.application.services.partner.utils.photoshoot

interface PhotoshootCallback {

  val isReady: Boolean

  fun publishState(state: PhotoshootState.PhotoItemClickEvent)
}
