/*
 * Holds a fixed, read-only map from client id to the Base64 text of an X.509-encoded RSA public
 * key. PayloadEncryptor looks up its clientId here, decodes the value and uses the key to wrap
 * each AES session key.
 */
package com.amazon.apay.instrumentation.constants

/**
 * In-memory key value store which holds clientId to public RSA key mappings.
 */
object PublicKeyRegistry {
    /**
     * Each value is one string joined from literal pieces, and Kotlin's + adds no separators, so
     * the joined text decodes whole under Base64 NO_WRAP. A clientId absent from this map makes
     * the lookup in PayloadEncryptor return null. Its non-null assertion then throws, and the
     * exception surfaces wrapped by that class.
     */
    val publicKeys = mapOf(
        "<CLIENT_ID_1>" to
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4QaFxFp+SJiA0qGAS" +
                "eFb/GiHyhi4+MTq4IhBakzxUpt1HwSjodsP6OvhsVyrt0dhYY/SDT0agdY8k" +
                "vnmdE5tRb8A4sJsuq8qqudE2rNmvVHZYA2KiS0syE73/BcXqhUppQbmgarG7" +
                "YxvVeJXfDWwA8jmTNzORfzyURoFl4tW3zMsLJtgly7RNnoP3ZDeuZj51i/pR" +
                "lqetD7dXlXZmNH45ixdX4pHv7yp5Q2iUaMBKAhPNJwYrifwQOZrnRjoCAXF/" +
                "ypE+mHiMF3OwE+k9+zLpTpid1+dp3cPujzPv+wnxWLerhuSA1KJYl40WFhYh" +
                "zEzbdOzXFr4RTn3jgQLGD9kdQIDAQAB",

        "<CLIENT_ID_2>" to
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA8CDwZQKMbA3uzof" +
                "CmrRU/y0A1NMu9s8CK1dxccSDMBWzhtyK32kgTC5OiGwlxXDbCb8OrA4BNOL" +
                "+1+OT2ZDa9LH9te+UqSpfD8d2ZGCnEEFrzhZSwGU+RJ+XdN+4KAfJkKAzxft" +
                "XTeK4QYMGZhanntQCCqFyYJMt415uU8CsM93cyME+slzg3I/c9Esx7TAKVv2" +
                "leTvk5/A9WV0NdijFpLwvYzdzg2Vo+bSFZ4rj7LtJcsQCEvZFlTZYulKa/i9" +
                "eeHSDlVJD32eZ2vnB+iZWDkNtKGx6xN4i4XKQJtg/Cb2YQmEdUR0I6yuVDfF" +
                "xGO81R013ZcbiUCE9rIqMPTpVQQIDAQAB",

        "<CLIENT_ID_3>" to
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmHqeYAAErDJ4U2s" +
                "rkiFOiQ9quTW6dJPJLUUpYA6YmcxRn0dMlKfDHfSUcKiCrLdqlENEJ7uT8x3" +
                "ph/qLNdKGUVBT2zwLRNHdV/KLD0ZocspoD9gyfXI8SWXANmcQySeCEioSkIS" +
                "wzXOzgV6ILfHp7rIXDIQjuPpGfiZxRkWYXa3OFBigr0TDFQOSZAhlXrV3o7d" +
                "HP/e2V+Po0UVNXYIF7iRJ78T3fNweX1vgWs7f5mnj21YIY7KoyneOXbuV+cm" +
                "IrD6/NQP/oZWhL6qaDdqBftrCc0GN2WGQ6cB1jLV2uS4Xs25Xfirj0FHZOcF" +
                "yCRY4BgKDnn/d0VIK7MiGd7gsUwIDAQAB"

    )
}
