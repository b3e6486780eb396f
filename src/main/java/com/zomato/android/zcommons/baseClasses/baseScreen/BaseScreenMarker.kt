/*
 * Empty marker interface with no members, which BaseActivity implements to tag itself as a screen.
 */
package com.zomato.android.zcommons.baseClasses.baseScreen

interface BaseScreenMarker
