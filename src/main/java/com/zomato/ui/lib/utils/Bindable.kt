/*
 * Declares Bindable, an empty marker interface with no members to implement.
 */
package com.zomato.ui.lib.utils

interface Bindable
