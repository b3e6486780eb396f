/*
 * Declares a class with an empty companion object and no members.
 */
package com.elsavo.app.v2.adapter

class ActionConstants {
  companion object {
  }
}
