/*
 * Plain mutable holder for four session fields, each with a default value.
 */
package app.session.model

class SessionData {
    var index: Int = 0
    var token: String? = null
    var count: Int = 0
    var name: String = ""
}
