/*
 * An empty class whose only member is a public no-argument constructor.
 */
package com.application.services.partner.epicentre;

public class BR {

    public BR() {
        super();
    }
}
