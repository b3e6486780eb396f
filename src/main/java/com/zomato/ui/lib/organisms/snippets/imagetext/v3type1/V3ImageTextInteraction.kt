/*
 * Empty interface handed through the renderer into V3ImageTextView's constructor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

interface V3ImageTextInteraction
