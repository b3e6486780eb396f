// Stand-in for Firebase A/B Testing, which is not served here: its error type.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
