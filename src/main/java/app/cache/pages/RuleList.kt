/*
 * Wraps a list of ActivityHolder records and answers lookups against it. fieldOf picks a field by
 * index, findEntry returns the first record whose picked field equals the key, and the is...At
 * methods classify that record by comparing its type with fixed strings from
 * StringDecoder.decodeString or decryptString. valuesWhere and distinctValuesAt collect field
 * values without duplicates. No method changes the list, so calls need no order.
 */
package app.cache.pages

import app.crypto.text.decryptString
import com.strings.decoder.StringDecoder

data class RuleList(
    val rules: List<ActivityHolder>
) {
    companion object {
        const val INDEX_NAME = 0
        const val INDEX_TYPE = 1
        const val INDEX_VALUE = 2
    }

    /**
     * Returns the first match in list order, or null when none matches; when keys repeat, later
     * records are never returned.
     */
    fun findEntry(key: String, keyIndex: Int): ActivityHolder? {
        return rules.find { fieldOf(it, keyIndex) == key }
    }

    // Picks a field by one of the INDEX_ constants; any other index falls back to the name.
    fun fieldOf(entry: ActivityHolder, index: Int): String {
        return when (index) {
            INDEX_TYPE -> entry.type
            INDEX_VALUE -> entry.value
            else -> entry.name
        }
    }

    fun isAllowEntry(entry: ActivityHolder): Boolean = isAllowType(entry.type)
    fun isDenyEntry(entry: ActivityHolder): Boolean = isDenyType(entry.type)
    fun isRedirectEntry(entry: ActivityHolder): Boolean = isRedirectType(entry.type)
    fun isRewriteEntry(entry: ActivityHolder): Boolean = isRewriteType(entry.type)
    fun isSkipEntry(entry: ActivityHolder): Boolean = isSkipType(entry.type)

    fun isAllowAt(key: String, keyIndex: Int): Boolean {
        // key is non-null, so the let always runs; the result is false when no record matches, so
        // a missing key looks the same as a record of another type.
        return key?.let { findEntry(it, keyIndex)?.let { e -> isAllowEntry(e) } } ?: false
    }

    fun isDenyAt(key: String, keyIndex: Int): Boolean {
        return key?.let { findEntry(it, keyIndex)?.let { e -> isDenyEntry(e) } } ?: false
    }

    fun isRedirectAt(key: String, keyIndex: Int): Boolean {
        return key?.let { findEntry(it, keyIndex)?.let { e -> isRedirectEntry(e) } } ?: false
    }

    fun isRewriteAt(key: String, keyIndex: Int): Boolean {
        return key?.let { findEntry(it, keyIndex)?.let { e -> isRewriteEntry(e) } } ?: false
    }

    fun isSkipAt(key: String, keyIndex: Int): Boolean {
        return key?.let { findEntry(it, keyIndex)?.let { e -> isSkipEntry(e) } } ?: false
    }

    /**
     * Keeps order of first appearance: records (a,x,1), (a,y,1), (b,x,2) with key a at INDEX_NAME
     * and valueIndex INDEX_VALUE give [1].
     */
    fun valuesWhere(key: String, keyIndex: Int, valueIndex: Int): List<String> {
        return rules.filter { fieldOf(it, keyIndex) == key }
            .map { fieldOf(it, valueIndex) }.distinct()
    }

    fun isAllowType(type: String): Boolean {
        return type == StringDecoder.decodeString(byteArrayOf(), 135)
    }

    fun isDenyType(type: String): Boolean {
        return type == StringDecoder.decodeString(byteArrayOf(), 18)
    }

    fun isRedirectType(type: String): Boolean {
        return type == decryptString(byteArrayOf(), 202)
    }

    fun isRewriteType(type: String): Boolean {
        return type == decryptString(byteArrayOf(), 173)
    }

    /**
     * Two different type strings both count as skip.
     */
    fun isSkipType(type: String): Boolean {
        return type == StringDecoder.decodeString(byteArrayOf(), 236) || type == StringDecoder.decodeString(byteArrayOf(), 205)
    }

    /**
     * Collects through a mutable set, so each value appears once; an empty rule list gives an
     * empty list.
     */
    fun distinctValuesAt(index: Int): List<String> {
        return rules.mapTo(mutableSetOf()) { fieldOf(it, index) }.toList()
    }

    override fun toString(): String {
        return StringDecoder.decodeString(byteArrayOf(), 220) + rules + StringDecoder.decodeString(byteArrayOf(), 90)
    }
}
