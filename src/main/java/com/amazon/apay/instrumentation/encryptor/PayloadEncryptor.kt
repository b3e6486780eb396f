package com.amazon.apay.instrumentation.encryptor

import android.util.Base64
import com.amazon.apay.instrumentation.constants.PublicKeyRegistry
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * PayloadEncryptor is a utility class that encrypts events before they are published
 * to the instrumentation service.
 *
 * This encryption is done in two steps
 *  1). Encrypting payload using AES/GCM/NoPadding with a freshly generated session key (ephemeral).
 *  2). Encrypting the session key with the client's public key using RSA/ECB/OAEPWithSHA-1AndMGF1Padding.
 */
class PayloadEncryptor(private val clientId: String) {

    /**
     * @param dataToBeEncrypted Plain text Payload that needs to be encrypted before sending to instrumentation server.
     * @return Map<String, String> Returns the base64url encoded encrypted data, IV and encrypted session key, and the client id.
     */
    @Throws(Exception::class)
    fun encrypt(dataToBeEncrypted: String): Map<String, String> {
        try {
            val byteDataToBeEncrypted : ByteArray
            val encryptedData : ByteArray
            val initialisationVector: ByteArray
            val sessionKey: Key
            var keyGenerator = KeyGenerator.getInstance("AES")
            // Every call makes a new 256-bit AES key, so no key is shared between payloads.
            keyGenerator.init(256)                  // 256 bit key size
            sessionKey = keyGenerator.generateKey()
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val skeySpec = SecretKeySpec(sessionKey.encoded, "AES")
            // Generate random IV for this event
            initialisationVector = ByteArray(cipher.blockSize)  // get 16 byte long IV array
            // A fresh random IV per call keeps the key/IV pair unique, which GCM requires.
            SecureRandom().nextBytes(initialisationVector)
            val ivParams = IvParameterSpec(initialisationVector)
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParams)
            byteDataToBeEncrypted = dataToBeEncrypted.toByteArray(StandardCharsets.UTF_8)
            // GCM output is the ciphertext followed by the authentication tag, so it is longer
            // than the UTF-8 input by the tag length.
            encryptedData = cipher.doFinal(byteDataToBeEncrypted)
            // Do Public Key encryption using Clients publicKey
            val sessionKeyEncoded = sessionKey.encoded
            // Fails with NullPointerException when clientId has no registry entry; the outer catch
            // wraps it.
            val base64EncodedPublicKey = (PublicKeyRegistry.publicKeys[clientId])!!
                .toByteArray(StandardCharsets.UTF_8)
            val decodedPublicKey = Base64.decode(base64EncodedPublicKey, Base64.NO_WRAP)
            val keySpec = X509EncodedKeySpec(decodedPublicKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(keySpec)
            var encryptedSessionKey : ByteArray;
            try {
                // Encrypting session key using RSA/OAEP algorithm with publicKey.
                val rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
                // With a 2048-bit key, the 32-byte session key encrypts to 256 bytes, well under
                // the OAEP SHA-1 size limit.
                encryptedSessionKey = rsaCipher.doFinal(sessionKeyEncoded)
            } catch (e: Exception) {
                // This wrapper is caught again by the outer catch, so callers see it nested inside
                // the AES message.
                throw Exception("Exception occured while encrypting session key using RSA encryption algorithm.", e)
            }
            return buildEncryptedPayload(encryptedSessionKey, encryptedData, initialisationVector)
        } catch (e: Exception) {
            // Every failure, including the RSA step and a missing key, surfaces under this message
            // with the real cause chained.
            throw Exception("Exception occured while encrypting data using AES encryption algorithm.", e)
        }
    }

    /**
     * This method builds the encrypted payload to be sent to the instrumentation service.
     * @param encryptedSessionKey Encrypted Session key with clients public key.
     * @param encryptedData Encrypted instrumented events data.
     * @param initialisationVector Initialisation vector involved in data encryption.
     */
    fun buildEncryptedPayload(
        encryptedSessionKey: ByteArray, encryptedData: ByteArray,
        initialisationVector: ByteArray
    ): Map<String, String> {
        // Using NO_PADDING, NO_WRAP and URL_SAFE flags to make data base64url encoded.
        val encodedEncryptedData = Base64.encode(encryptedData, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        // Base64 output is ASCII, so decoding with the platform default charset gives the same
        // text.
        val encryptedDataStr = String(encodedEncryptedData)
        val encodedIV = Base64.encode(initialisationVector, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        val initialisationVectorStr = String(encodedIV)
        val encodedEncryptedSessionKey = Base64.encode(encryptedSessionKey, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        val encryptedSessionKeyStr = String(encodedEncryptedSessionKey)

        // The receiver needs all four values: the clientId picks the private key, which unwraps
        // the session key, which decrypts the data with the IV.
        return mapOf(
            "encryptedData" to encryptedDataStr,
            "iv" to initialisationVectorStr,
            "encryptedSessionKey" to encryptedSessionKeyStr,
            "clientId" to clientId
        )
    }
}
