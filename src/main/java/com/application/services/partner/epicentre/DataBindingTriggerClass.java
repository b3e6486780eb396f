/*
 * An empty class with no fields, methods or declared constructors.
 */
package com.application.services.partner.epicentre;

public class DataBindingTriggerClass {

}
