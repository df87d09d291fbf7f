package app.config.parse

/** A server answer whose error code leaves the app in a state it cannot go on from (ErrorMapper reports the code). */
class ErrorCodeStateException(val errorCode: Int, message: String? = null) : IllegalStateException(message)
