/*
 * Lets a data class expose a nullable list of ResBottomContainer rows.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

interface BottomContainersProvider {
  val bottomContainers: List<ResBottomContainer>?
}
