package app.config.parse

import app.crypto.text.decryptString
import app.resources.names.FallbackNameProvider
import com.strings.codec.StringDecoder

object StringLookup {
    /** Tries each lookup table in turn and returns the first match, or null if no table knows the key. */
    fun lookup(key: String): String? {
        val shortResult = ShortKeyLookup.lookup(key)
        if (shortResult != null) {
            return shortResult
        }

        val codeResult = CodeTable.lookup(key)
        if (codeResult != null) {
            return codeResult
        }

        val longResult = LongKeyLookup.lookup(key)
        if (longResult != null) {
            return longResult
        }

        val toggleResult = ToggleLookup.lookup(key)
        if (toggleResult != null) {
            return toggleResult
        }

        val pairResult = PairLookup.lookup(key)
        if (pairResult != null) {
            return pairResult
        }

        return null
    }

    object ShortKeyLookup {
        @JvmField val keyOne: String = decryptString(byteArrayOf(), 219)
        @JvmField val keyTwo: String = decryptString(byteArrayOf(), 138)
        @JvmField val keyThree: String = StringDecoder.decode(byteArrayOf(-111), 105)
        @JvmField val keyFour: String = decryptString(byteArrayOf(), 143)

        fun lookup(key: String): String? = when (key) {
            StringDecoder.decode(byteArrayOf(17), 78) -> FallbackNameProvider.fallbackName01()
            decryptString(byteArrayOf(), 157) -> FallbackNameProvider.fallbackName02()
            decryptString(byteArrayOf(), 57) -> FallbackNameProvider.fallbackName03()
            StringDecoder.decode(byteArrayOf(-14), 19) -> FallbackNameProvider.fallbackName04()
            else -> null
        }
    }

    object CodeTable {
        @JvmField val entry01: String = decryptString(byteArrayOf(), 95)
        @JvmField val entry02: String = StringDecoder.decode(byteArrayOf(-56), 7)
        @JvmField val entry03: String = StringDecoder.decode(byteArrayOf(-123), 209)
        @JvmField val entry04: String = StringDecoder.decode(byteArrayOf(94), 131)
        @JvmField val entry05: String = decryptString(byteArrayOf(), 37)
        @JvmField val entry06: String = decryptString(byteArrayOf(), 150)
        @JvmField val entry07: String = decryptString(byteArrayOf(), 182)
        @JvmField val entry08: String = StringDecoder.decode(byteArrayOf(108), 104)
        @JvmField val entry09: String = StringDecoder.decode(byteArrayOf(), 244)
        @JvmField val entry10: String = decryptString(byteArrayOf(), 176)
        @JvmField val entry11: String = decryptString(byteArrayOf(), 17)
        @JvmField val entry12: String = StringDecoder.decode(byteArrayOf(-11), 117)
        @JvmField val entry13: String = decryptString(byteArrayOf(), 121)
        @JvmField val entry14: String = decryptString(byteArrayOf(), 240)
        @JvmField val entry15: String = StringDecoder.decode(byteArrayOf(-100), 231)
        @JvmField val entry16: String = StringDecoder.decode(byteArrayOf(67), 86)
        @JvmField val entry17: String = StringDecoder.decode(byteArrayOf(-92), 234)
        @JvmField val entry18: String = decryptString(byteArrayOf(), 102)
        @JvmField val entry19: String = decryptString(byteArrayOf(), 199)
        @JvmField val entry20: String = decryptString(byteArrayOf(), 74)
        @JvmField val entry21: String = decryptString(byteArrayOf(), 149)
        @JvmField val entry22: String = StringDecoder.decode(byteArrayOf(121), 48)
        @JvmField val entry23: String = decryptString(byteArrayOf(), 161)
        @JvmField val entry24: String = StringDecoder.decode(byteArrayOf(), 2)
        @JvmField val entry25: String = decryptString(byteArrayOf(), 60)
        @JvmField val entry26: String = decryptString(byteArrayOf(), 59)
        @JvmField val entry27: String = decryptString(byteArrayOf(), 108)
        @JvmField val entry28: String = StringDecoder.decode(byteArrayOf(), 147)
        @JvmField val entry29: String = StringDecoder.decode(byteArrayOf(), 25)
        @JvmField val entry30: String = decryptString(byteArrayOf(), 188)
        @JvmField val entry31: String = decryptString(byteArrayOf(), 82)
        @JvmField val entry32: String = StringDecoder.decode(byteArrayOf(), 215)
        @JvmField val entry33: String = decryptString(byteArrayOf(), 207)
        @JvmField val entry34: String = decryptString(byteArrayOf(), 122)
        @JvmField val entry35: String = StringDecoder.decode(byteArrayOf(), 216)
        @JvmField val entry36: String = decryptString(byteArrayOf(), 149)
        @JvmField val entry37: String = decryptString(byteArrayOf(), 114)
        @JvmField val entry38: String = decryptString(byteArrayOf(), 76)
        @JvmField val entry39: String = decryptString(byteArrayOf(), 126)
        @JvmField val entry40: String = StringDecoder.decode(byteArrayOf(22, 36), 78)
        @JvmField val entry41: String = decryptString(byteArrayOf(), 20)
        @JvmField val entry42: String = decryptString(byteArrayOf(), 195)
        @JvmField val entry43: String = StringDecoder.decode(byteArrayOf(), 4)
        @JvmField val entry44: String = StringDecoder.decode(byteArrayOf(), 136)
        @JvmField val entry45: String = StringDecoder.decode(byteArrayOf(-121, -80), 203)
        @JvmField val entry46: String = StringDecoder.decode(byteArrayOf(), 50)
        @JvmField val entry47: String = decryptString(byteArrayOf(), 24)

        fun lookup(key: String): String? = when (key) {
            decryptString(byteArrayOf(), 40) -> FallbackNameProvider.fallbackName05()
            decryptString(byteArrayOf(), 133) -> FallbackNameProvider.fallbackName06()
            StringDecoder.decode(byteArrayOf(-111), 35) -> FallbackNameProvider.fallbackName07()
            decryptString(byteArrayOf(), 68) -> FallbackNameProvider.fallbackName08()
            StringDecoder.decode(byteArrayOf(-23), 60) -> FallbackNameProvider.fallbackName09()
            StringDecoder.decode(byteArrayOf(-56), 241) -> FallbackNameProvider.fallbackName10()
            StringDecoder.decode(byteArrayOf(91), 118) -> FallbackNameProvider.fallbackName11()
            decryptString(byteArrayOf(), 183) -> FallbackNameProvider.fallbackName12()
            decryptString(byteArrayOf(), 226) -> FallbackNameProvider.fallbackName13()
            decryptString(byteArrayOf(), 84) -> FallbackNameProvider.fallbackName14()
            StringDecoder.decode(byteArrayOf(-67), 57) -> FallbackNameProvider.fallbackName15()
            decryptString(byteArrayOf(), 109) -> FallbackNameProvider.fallbackName16()
            StringDecoder.decode(byteArrayOf(107), 53) -> FallbackNameProvider.fallbackName17()
            StringDecoder.decode(byteArrayOf(12), 191) -> FallbackNameProvider.fallbackName18()
            StringDecoder.decode(byteArrayOf(-93), 170) -> FallbackNameProvider.fallbackName19()
            decryptString(byteArrayOf(), 107) -> FallbackNameProvider.fallbackName20()
            StringDecoder.decode(byteArrayOf(5), 110) -> FallbackNameProvider.fallbackName21()
            StringDecoder.decode(byteArrayOf(92), 141) -> FallbackNameProvider.fallbackName22()
            StringDecoder.decode(byteArrayOf(-57), 102) -> FallbackNameProvider.fallbackName23()
            StringDecoder.decode(byteArrayOf(72), 118) -> FallbackNameProvider.fallbackName24()
            StringDecoder.decode(byteArrayOf(-87), 202) -> FallbackNameProvider.fallbackName25()
            decryptString(byteArrayOf(), 220) -> FallbackNameProvider.fallbackName26()
            StringDecoder.decode(byteArrayOf(), 108) -> FallbackNameProvider.fallbackName27()
            decryptString(byteArrayOf(), 211) -> FallbackNameProvider.fallbackName28()
            decryptString(byteArrayOf(), 254) -> FallbackNameProvider.fallbackName29()
            decryptString(byteArrayOf(), 183) -> FallbackNameProvider.fallbackName30()
            decryptString(byteArrayOf(), 1) -> FallbackNameProvider.fallbackName31()
            decryptString(byteArrayOf(), 66) -> FallbackNameProvider.fallbackName32()
            StringDecoder.decode(byteArrayOf(), 124) -> FallbackNameProvider.fallbackName33()
            decryptString(byteArrayOf(), 119) -> FallbackNameProvider.fallbackName34()
            decryptString(byteArrayOf(), 73) -> FallbackNameProvider.fallbackName35()
            decryptString(byteArrayOf(), 41) -> FallbackNameProvider.fallbackName36()
            StringDecoder.decode(byteArrayOf(), 117) -> FallbackNameProvider.fallbackName37()
            StringDecoder.decode(byteArrayOf(), 66) -> FallbackNameProvider.fallbackName38()
            StringDecoder.decode(byteArrayOf(), 8) -> FallbackNameProvider.fallbackName39()
            decryptString(byteArrayOf(), 101) -> FallbackNameProvider.fallbackName40()
            decryptString(byteArrayOf(), 141) -> FallbackNameProvider.fallbackName41()
            decryptString(byteArrayOf(), 213) -> FallbackNameProvider.fallbackName42()
            decryptString(byteArrayOf(), 186) -> FallbackNameProvider.fallbackName43()
            decryptString(byteArrayOf(), 16) -> FallbackNameProvider.fallbackName44()
            StringDecoder.decode(byteArrayOf(), 24) -> FallbackNameProvider.fallbackName45()
            StringDecoder.decode(byteArrayOf(86, 103), 54) -> FallbackNameProvider.fallbackName46()
            StringDecoder.decode(byteArrayOf(-33, -19), 37) -> FallbackNameProvider.fallbackName47()
            decryptString(byteArrayOf(), 228) -> FallbackNameProvider.fallbackName48()
            decryptString(byteArrayOf(), 55) -> FallbackNameProvider.fallbackName49()
            StringDecoder.decode(byteArrayOf(), 115) -> FallbackNameProvider.fallbackName50()
            decryptString(byteArrayOf(), 162) -> FallbackNameProvider.fallbackName51()
            StringDecoder.decode(byteArrayOf(), 192) -> FallbackNameProvider.fallbackName52()
            decryptString(byteArrayOf(), 216) -> FallbackNameProvider.fallbackName53()
            StringDecoder.decode(byteArrayOf(), 28) -> FallbackNameProvider.fallbackName54()
            else -> null
        }
    }

    object LongKeyLookup {
        @JvmField val keyOne: String = StringDecoder.decode(byteArrayOf(), 140)
        @JvmField val keyTwo: String = decryptString(byteArrayOf(), 99)
        @JvmField val keyThree: String = decryptString(byteArrayOf(), 158)

        fun lookup(key: String): String? = when (key) {
            StringDecoder.decode(byteArrayOf(), 218) -> FallbackNameProvider.fallbackName57()
            decryptString(byteArrayOf(), 213) -> FallbackNameProvider.fallbackName56()
            decryptString(byteArrayOf(), 176) -> FallbackNameProvider.fallbackName55()
            else -> null
        }
    }

    object ToggleLookup {
        @JvmField val keyOne: String = decryptString(byteArrayOf(), 158)
        @JvmField val keyTwo: String = StringDecoder.decode(byteArrayOf(), 128)

        fun lookup(key: String): String? = if (key == StringDecoder.decode(byteArrayOf(), 157)) {
            FallbackNameProvider.fallbackName58()
        } else if (key == StringDecoder.decode(byteArrayOf(), 239)) {
            FallbackNameProvider.fallbackName59()
        } else {
            null
        }
    }

    object PairLookup {
        @JvmField val keyOne: String = StringDecoder.decode(byteArrayOf(), 161)
        @JvmField val keyTwo: String = decryptString(byteArrayOf(), 251)

        fun lookup(key: String): String? = if (key == StringDecoder.decode(byteArrayOf(), 221)) {
            FallbackNameProvider.fallbackName60()
        } else if (key == StringDecoder.decode(byteArrayOf(90, 107), 71)) {
            FallbackNameProvider.fallbackName61()
        } else {
            null
        }
    }
}
