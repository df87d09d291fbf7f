/*
 * Unchecked exception whose optional message and cause go straight to RuntimeException.
 */
package reflect

class SignatureException constructor(message: String? = "", cause: Throwable? = null) : RuntimeException(message, cause)
