/*
 * Declares an empty class that has no members, constructor parameters or behavior.
 */
package com.application.services.partner.utils

class InAppUpdateViewHelper
