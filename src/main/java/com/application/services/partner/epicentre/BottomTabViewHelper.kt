/*
 * Declares an internal class with no members, constructor parameters or behaviour.
 */
package com.application.services.partner.epicentre

internal class BottomTabViewHelper
