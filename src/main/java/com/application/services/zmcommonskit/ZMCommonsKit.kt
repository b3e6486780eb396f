/*
 * Declares an empty class whose named companion object has no members.
 */
package com.application.services.zmcommonskit

class ZMCommonsKit {

    companion object ZMCommonsKitCompanion
}
