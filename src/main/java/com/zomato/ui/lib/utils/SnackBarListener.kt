/*
 * Declares SnackBarListener, an empty interface with no members.
 */
package com.zomato.ui.lib.utils

interface SnackBarListener
