/*
 * Holds remote ad configuration that Gson fills from JSON. The keys map onto string fields, nested
 * AdItem lists and a few style objects. Gson builds the object through its no-argument
 * constructor, so the field initializers act as defaults for keys the JSON omits. Numeric settings
 * are derived lazily from the string fields, either through FallbackLazyProperty delegates or
 * through the two private caches for e and f. Those derived values should only be read after
 * deserialization has finished, because once a value is computed it is not recomputed when the
 * source string changes.
 */
package ads.config.remote

import pririlio.FallbackLazyProperty
import app.crypto.text.decryptString
import com.google.gson.annotations.SerializedName
import com.lib.codec.StringDecoder
import java.util.concurrent.Callable

class AdSettings {
    @SerializedName("pSt")
    var pSt: String? = null
    @SerializedName("")
    var blankKeyValue: String? = null
    @ConfigKey("i")
    var itemsI: List<AdItem>? = null
    @ConfigKey("j")
    var itemsJ: List<AdItem>? = null
    @ConfigKey("p")
    var valueP: String? = null
    @ConfigKey("o")
    var valueO: String? = null
    @ConfigKey("l")
    var itemsL: List<AdItem>? = null
    @ConfigKey("r")
    var valueR: String? = null
    @SerializedName("animStyleCtr")
    var animStyleCtr: Array<AnimStyle>? = null
    @ConfigKey("h")
    var itemsH: List<AdItem>? = null
    @ConfigKey("q")
    var valueQ: String? = null
    @ConfigKey("f2")
    var itemsF2: List<AdItem>? = null
    @SerializedName("showSettingPage")
    var showSettingPage: String? = null
    @SerializedName("openLifeTime")
    var openLifeTime: String? = null
    @SerializedName("pIt")
    var pIt: String? = null
    @SerializedName("highAdScenes")
    var highAdScenes: HighAdConfig? = null
    @SerializedName("lotteStyleCtr")
    var lotteStyleCtr: AnimStyle? = null
        /**
         * Gson writes fields by reflection, so JSON can still set this value even though outside
         * code cannot assign it.
         */
        private set
    @SerializedName("pEt")
    var pEt: String? = null
    @SerializedName("taPointStyle")
    var taPointStyle: List<AdItem>? = null
    @ConfigKey("m")
    var itemsM: List<AdItem>? = null
    @ConfigKey("n")
    var itemsN: List<AdItem>? = null
    /**
     * valueE is read by resolveE, valueOrE and DefaultLongCallable, so it also serves as the
     * shared fallback for every LongProperty.
     */
    @ConfigKey("e")
    var valueE: String? = StringDecoder.decode(byteArrayOf(), 84)
    /**
     * resolveF turns this into 1 unless the JSON supplies text that parses as an Int.
     */
    @ConfigKey("f")
    var valueF: String? = ""
    // -1 until valueE has been parsed
    @Transient
    private var cachedE: Long = -1L
    // -1 until valueF has been parsed
    @Transient
    private var cachedF: Int = -1
    @ConfigKey("g")
    var valueG: String = ""
    @ConfigKey("k")
    var valueK: String = decryptString(byteArrayOf(), 156)
    @ConfigKey("a4")
    var valueA4: String = StringDecoder.decode(byteArrayOf(), 51)
    @ConfigKey("a5")
    var valueA5: String = decryptString(byteArrayOf(), 240)
    @ConfigKey("a6")
    var valueA6: String = decryptString(byteArrayOf(), 165)
    @ConfigKey("a7")
    var valueA7: String = decryptString(byteArrayOf(), 182)
    @ConfigKey("a8")
    var valueA8: String = StringDecoder.decode(byteArrayOf(), 167)
    @ConfigKey("a9")
    var valueA9: String = decryptString(byteArrayOf(), 2)
    @ConfigKey("s")
    var valueS: String = decryptString(byteArrayOf(), 59)
    @ConfigKey("t")
    var valueT: String = decryptString(byteArrayOf(), 203)
    @ConfigKey("u")
    var valueU: String = decryptString(byteArrayOf(), 71)
    @ConfigKey("v")
    var valueV: String = StringDecoder.decode(byteArrayOf(), 193)
    @ConfigKey("v1")
    var valueV1: String = decryptString(byteArrayOf(), 218)
    @ConfigKey("w")
    var valueW: String = decryptString(byteArrayOf(), 139)
    @ConfigKey("x")
    var valueX: String = StringDecoder.decode(byteArrayOf(), 174)
    @ConfigKey("y")
    var valueY: String = StringDecoder.decode(byteArrayOf(), 177)
    @ConfigKey("z")
    var valueZ: String = StringDecoder.decode(byteArrayOf(), 78)
    @ConfigKey("a1")
    var valueA1: String = decryptString(byteArrayOf(), 170)
    @ConfigKey("b1")
    var valueB1: String = StringDecoder.decode(byteArrayOf(), 96)
    @ConfigKey("c1")
    var valueC1: String = ""
    @ConfigKey("d1")
    var valueD1: String = StringDecoder.decode(byteArrayOf(), 12)
    @ConfigKey("e1")
    var valueE1: String = StringDecoder.decode(byteArrayOf(), 148)
    @ConfigKey("f1")
    var valueF1: String = StringDecoder.decode(byteArrayOf(), 12)
    @ConfigKey("g1")
    var valueG1: String = ""
    @ConfigKey("h1")
    var valueH1: String = decryptString(byteArrayOf(), 40)
    @ConfigKey("i1")
    var valueI1: String = StringDecoder.decode(byteArrayOf(), 253)
    @ConfigKey("j1")
    var valueJ1: String = decryptString(byteArrayOf(), 220)
    @ConfigKey("a2")
    var valueA2: String = decryptString(byteArrayOf(), 33)
    @ConfigKey("a3")
    var valueA3: String = StringDecoder.decode(byteArrayOf(), 131)
    @ConfigKey("b2")
    var valueB2: String = StringDecoder.decode(byteArrayOf(), 245)
    @ConfigKey("c2")
    var valueC2: String = decryptString(byteArrayOf(), 248)
    @ConfigKey("d2")
    var valueD2: String = StringDecoder.decode(byteArrayOf(), 220)
    @ConfigKey("e2")
    var valueE2: String = StringDecoder.decode(byteArrayOf(), 235)
    @SerializedName("taAdIt")
    var taAdIt: String = decryptString(byteArrayOf(), 24)
    @ConfigKey("g2")
    var valueG2: String = decryptString(byteArrayOf(), 250)

    @delegate:Transient
    val parsedS: Long by LongProperty(Callable {
        valueS.takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(), 139) }?.toLongOrNull()
    })

    @delegate:Transient
    val parsedT: Long by LongProperty(Callable {
        valueT.takeIf { !it.isNullOrEmpty() && it != decryptString(byteArrayOf(), 58) }?.toLongOrNull()
    })

    @delegate:Transient
    val parsedU: Long by LongProperty(Callable {
        valueU.takeIf { !it.isNullOrEmpty() && it != decryptString(byteArrayOf(), 123) }?.toLongOrNull()
    })

    @delegate:Transient
    val parsedA2: Long by LongProperty(Callable {
        valueA2.takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(), 83) }?.toLongOrNull()
    })

    // The source is always empty, so these fall back to DefaultLongCallable
    @delegate:Transient
    val defaultLong: Long by LongProperty(Callable {
        "".takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(96), 90) }?.toLongOrNull()
    })

    @delegate:Transient
    val secondDefaultLong: Long by LongProperty(Callable {
        "".takeIf { !it.isNullOrEmpty() && it != decryptString(byteArrayOf(), 37) }?.toLongOrNull()
    })

    @delegate:Transient
    val thirdDefaultLong: Long by LongProperty(Callable {
        "".takeIf { !it.isNullOrEmpty() && it != decryptString(byteArrayOf(), 205) }?.toLongOrNull()
    })

    /**
     * Parsed values are clamped to at least 1, so "0" and "-5" both give 1, while empty or
     * non-numeric text leaves the callable returning null, with 50 passed as the default.
     */
    @delegate:Transient
    val parsedV: Int by FallbackLazyProperty<Int>(Callable { 50 }, Callable {
        valueV.takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
    })

    @delegate:Transient
    val parsedV1: Int by FallbackLazyProperty<Int>(Callable { 150 }, Callable {
        valueV1.takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
    })

    @delegate:Transient
    var parsedX: Int by FallbackLazyProperty<Int>(Callable { 50 }, Callable {
        valueX.takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
    })

    @delegate:Transient
    var parsedW: Int by FallbackLazyProperty<Int>(Callable { 50 }, Callable {
        valueW.takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
    })

    @delegate:Transient
    var parsedB2: Int by FallbackLazyProperty<Int>(Callable { 50 }, Callable {
        valueB2.takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
    })

    /**
     * Same pattern as the Int delegates but with Longs: "0" becomes 1, while "abc" yields null,
     * with 120 passed as the default.
     */
    @delegate:Transient
    val parsedK: Long by FallbackLazyProperty<Long>(Callable { 120L }, Callable {
        valueK.takeIf { !it.isNullOrEmpty() }?.toLongOrNull()?.coerceAtLeast(1L)
    })

    /**
     * Builds the same LongProperty shape as the inline delegates above, but reads its text lazily
     * through the source lambda.
     */
    private fun longProperty(source: () -> String?): LongProperty {
        return LongProperty(Callable {
            source().takeIf { !it.isNullOrEmpty() && it != StringDecoder.decode(byteArrayOf(64), 110) }?.toLongOrNull()
        })
    }

    /**
     * Parses valueE once and caches the result. For example, "30" gives 30, while "abc", null, or
     * a value outside the Int range such as "3000000000" gives 0, because the text goes through
     * toIntOrNull before widening to Long.
     */
    private fun resolveE(): Long {
        if (cachedE == -1L) {
            cachedE = valueE?.toIntOrNull()?.toLong() ?: 0L
        }
        return cachedE
    }

    /**
     * Pairs a fixed default with a parser that gives null for empty or non-integer text and clamps
     * any parsed number to at least 1.
     */
    private fun intPropertyWithDefault(default: Int, source: () -> String?): FallbackLazyProperty<Int> {
        return FallbackLazyProperty<Int>(Callable { default }, Callable {
            source().takeIf { !it.isNullOrEmpty() }?.toIntOrNull()?.coerceAtLeast(1)
        })
    }

    /**
     * The Long counterpart of intPropertyWithDefault, with the same empty-text and clamping rules.
     */
    private fun longPropertyWithDefault(default: Long, source: () -> String?): FallbackLazyProperty<Long> {
        return FallbackLazyProperty<Long>(Callable { default }, Callable {
            source().takeIf { !it.isNullOrEmpty() }?.toLongOrNull()?.coerceAtLeast(1L)
        })
    }

    /**
     * Returns value unless it is empty, null, or equal to a decoded marker. It then falls back to
     * a non-empty valueE, and only after that to a decoded constant.
     */
    private fun valueOrE(value: String?): String {
        if (!value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 128)) {
            return value
        }
        return valueE.takeIf { !it.isNullOrEmpty() } ?: decryptString(byteArrayOf(), 73)
    }

    /**
     * Parses valueF once. "2" gives 2, while null or "x" gives 1. Reassigning valueF later does
     * not refresh cachedF.
     */
    private fun resolveF(): Int {
        if (cachedF == -1) {
            cachedF = valueF?.toIntOrNull() ?: 1
        }
        return cachedF
    }

    /**
     * These Matches checks, like the ones below, do exact, case-sensitive equality against a
     * decoded constant, so surrounding whitespace makes them false.
     */
    fun valueYMatches() = valueY == StringDecoder.decode(byteArrayOf(), 79)

    fun valueZMatches() = valueZ == StringDecoder.decode(byteArrayOf(), 111)

    /**
     * "1" and "01" both parse to 1 and give true, while null, "yes" or "2" give false.
     */
    fun shouldShowSettingPage(): Boolean = (showSettingPage?.toIntOrNull() ?: 0) == 1

    fun valueJ1Matches() = valueJ1 == StringDecoder.decode(byteArrayOf(), 250)

    /**
     * Text that is not an Int, such as "abc", falls back to 3.
     */
    fun valueE1AsInt(): Int = valueE1.toIntOrNull() ?: 3

    /**
     * A null or unparseable openLifeTime yields 0.
     */
    fun openLifeTimeAsLong(): Long = openLifeTime?.toLongOrNull() ?: 0L

    fun eAsLong(): Long = resolveE()

    fun valueG2Matches() = valueG2 == StringDecoder.decode(byteArrayOf(), 66)

    fun valueF1Matches() = valueF1 == decryptString(byteArrayOf(), 230)

    /**
     * Because resolveF defaults to 1, a missing or unparseable valueF makes this true.
     */
    fun isFOne(): Boolean = fAsInt() == 1

    fun fAsInt(): Int = resolveF()

    fun valueA1Matches() = valueA1 == StringDecoder.decode(byteArrayOf(), 206)

    fun valueI1Matches() = valueI1 == decryptString(byteArrayOf(), 96)

    fun valueD1AsInt(): Int = valueD1.toIntOrNull() ?: 3

    @Deprecated("always true")
    val alwaysTrue: Boolean
        get() = true

    /**
     * A single configurable entry inside the item lists, keyed by valueK1 with valueL1 as its
     * value.
     */
    class AdItem {
        @SerializedName("path")
        var path: List<String>? = null
        @ConfigKey("k1")
        var valueK1: String = ""
        @ConfigKey("l1")
        var valueL1: String = ""
        @SerializedName("outNewsSw")
        var outNewsSw: String = ""
        @ConfigKey("m1")
        var valueM1: String? = ""
        @SerializedName("close")
        var close: String? = StringDecoder.decode(byteArrayOf(), 165)
        @SerializedName("deeplink")
        var deeplink: String? = decryptString(byteArrayOf(), 144)
        @SerializedName("xIconZoom")
        var xIconZoom: String? = StringDecoder.decode(byteArrayOf(), 218)
        // -1 until valueL1 has been parsed
        @Transient
        var l1Number: Int = -1
            get() {
                // A -1 sentinel marks the value as not yet parsed. For example, "7" stores 7,
                // while non-numeric text leaves -1, so parsing is retried on every read.
                if (field == -1) {
                    valueL1.toIntOrNull()?.let { field = it }
                }
                return field
            }

        /**
         * Copies every field. path is assigned by reference, so the copy shares the same list.
         * Reading l1Number here runs its getter, which parses valueL1 if that has not happened
         * yet.
         */
        fun copy(): AdItem {
            val item = AdItem()
            item.valueK1 = valueK1
            item.valueL1 = valueL1
            item.outNewsSw = outNewsSw
            item.path = path
            item.valueM1 = valueM1
            item.close = close
            item.l1Number = l1Number
            item.xIconZoom = xIconZoom
            item.deeplink = deeplink
            return item
        }

        fun key(): String = valueK1

        fun value(): String = valueL1

        /**
         * Null or empty close is false, and otherwise it must equal the decoded constant exactly.
         */
        fun closeMatches(): Boolean {
            val value = close
            return !value.isNullOrEmpty() && value == StringDecoder.decode(byteArrayOf(), 31)
        }

        /**
         * path is appended through string concatenation, so a list prints as its element list and
         * a null path prints as "null".
         */
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 113) + valueK1 +
                    decryptString(byteArrayOf(), 135) + valueL1 + StringDecoder.decode(byteArrayOf(), 13) +
                    path +
                    decryptString(byteArrayOf(), 34)
        }
    }

    // Default used when a long value cannot be parsed: valueE, else a fixed value, else 60
    inner class DefaultLongCallable : Callable<Long?> {
        /**
         * The default comes from valueE when it is non-empty and from a decoded constant
         * otherwise, then parsed as a Long. For example, valueE "45" gives 45, while valueE "abc"
         * gives 60, because a non-empty valueE is used even when it is not numeric. Being inner,
         * it reads the current valueE of its enclosing AdSettings at the moment it runs.
         */
        override fun call(): Long {
            val value = valueE.takeIf { !it.isNullOrEmpty() }
            return (value ?: StringDecoder.decode(byteArrayOf(), 206)).toLongOrNull() ?: 60L
        }
    }

    /**
     * Binds DefaultLongCallable as the default, so every LongProperty in this object shares the
     * same valueE-based fallback.
     */
    inner class LongProperty(callable: Callable<Long?>) : FallbackLazyProperty<Long>(DefaultLongCallable(), callable)
}
