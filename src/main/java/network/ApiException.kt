package network

/** A call to the app's server that the server answered with a failure code (not a transport error). */
class ApiException(val code: Int, message: String? = null) : RuntimeException(message)
