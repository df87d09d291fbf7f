/*
 * An immutable pair of strings that gets value equality, hashing and copy from being a data class.
 */
package app.model.pair

data class StringPair(
    val key: String,
    val value: String)
