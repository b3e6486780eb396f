/*
 * An interface with no members, held optionally by AccordionExpandCollapseAction.
 */
package com.application.services.partner.ui.snippet.model.clickaction

interface AccordionHandler
