/*
 * Keeps a process-wide map of arbitrary values keyed by string, a set of string constants, and
 * helpers for ARouter navigation and path joining. putValue and getValue share one lazily created
 * map, so entries written anywhere are visible to every later reader. The constants are decoded
 * once, when the object is first touched. joinPaths glues non-empty segments with a separator that
 * TextCipher returns.
 */
package app.databinding2

import app.crypto.text.codec.impl.TextCipher
import com.alibaba.android.arouter.launcher.ARouter
import com.strings.guard.StringDecoder

object ParamStore {
    /**
     * Built on the first getMap call; every later call returns this same instance.
     */
    private val mapLazy = lazy { mutableMapOf<String, Any>() }
    fun getMap(): MutableMap<String, Any> = mapLazy.value

    /**
     * Each value is whatever its decode call returns, computed once during object initialization.
     */
    @JvmField val key01 = TextCipher.decryptString(byteArrayOf(), 11)
    @JvmField val key02 = StringDecoder.decode(byteArrayOf(), 191)
    @JvmField val key03 = StringDecoder.decode(byteArrayOf(), 206)
    @JvmField val key04 = TextCipher.decryptString(byteArrayOf(), 143)
    @JvmField val key05 = StringDecoder.decode(byteArrayOf(), 112)
    @JvmField val key06 = TextCipher.decryptString(byteArrayOf(), 84)
    @JvmField val key07 = StringDecoder.decode(byteArrayOf(), 112)
    @JvmField val key08 = StringDecoder.decode(byteArrayOf(), 49)
    @JvmField val key09 = StringDecoder.decode(byteArrayOf(), 119)
    @JvmField val key10 = StringDecoder.decode(byteArrayOf(), 233)
    @JvmField val key11 = StringDecoder.decode(byteArrayOf(), 86)
    @JvmField val key12 = StringDecoder.decode(byteArrayOf(), 134)
    @JvmField val key13 = TextCipher.decryptString(byteArrayOf(), 100)
    @JvmField val key14 = TextCipher.decryptString(byteArrayOf(), 212)
    @JvmField val key15 = TextCipher.decryptString(byteArrayOf(), 172)
    @JvmField val key16 = StringDecoder.decode(byteArrayOf(), 43)
    @JvmField val key17 = TextCipher.decryptString(byteArrayOf(), 75)
    @JvmField val key18 = TextCipher.decryptString(byteArrayOf(), 48)
    @JvmField val key19 = TextCipher.decryptString(byteArrayOf(), 20)
    @JvmField val key20 = StringDecoder.decode(byteArrayOf(), 161)
    @JvmField val key21 = TextCipher.decryptString(byteArrayOf(), 110)
    @JvmField val key22 = TextCipher.decryptString(byteArrayOf(), 67)
    @JvmField val key23 = StringDecoder.decode(byteArrayOf(), 113)
    @JvmField val key24 = TextCipher.decryptString(byteArrayOf(), 224)
    @JvmField val key25 = StringDecoder.decode(byteArrayOf(), 74)
    @JvmField val key26 = TextCipher.decryptString(byteArrayOf(), 112)
    @JvmField val key27 = TextCipher.decryptString(byteArrayOf(), 101)
    @JvmField val key28 = StringDecoder.decode(byteArrayOf(), 175)
    @JvmField val key29 = StringDecoder.decode(byteArrayOf(), 181)
    @JvmField val key30 = TextCipher.decryptString(byteArrayOf(), 71)

    /**
     * A repeated key overwrites the earlier value.
     */
    fun putValue(key: String, value: Any) {
        getMap()[key] = value
    }

    /**
     * T is erased, so a wrong type fails only where the caller uses the result, not here.
     */
    fun <T> getValue(key: String): T {
        return getMap()[key] as T // 未检查的类型转换，键不存在时返回 null
    }

    /**
     * Builds the route and navigates in one step; the returned object is cast like getValue's
     * result.
     */
    fun <T> navigateTo(path: String): T {
        val arouter = ARouter.getInstance()
        val result = arouter.build(path).navigation()
        return result as T // 未检查的类型转换
    }

    fun joinPaths(vararg paths: String?): String {
        // All-null or all-empty arguments also yield an empty string, since the loop skips every
        // segment.
        if (paths.isEmpty()) return ""

        val result = StringBuilder()
        for (path in paths) {
            if (path.isNullOrEmpty()) continue
            // Adds the separator only between segments and only when the result doesn't already
            // end with it. With separator s, ("a", "b"+s, "c") gives "a" s "b" s "c".
            if (result.isNotEmpty() && !result.endsWith(TextCipher.decryptString(byteArrayOf(), 229))) {
                result.append(TextCipher.decryptString(byteArrayOf(), 229))
            }
            // 去掉末尾的分隔符
            if (path.endsWith(TextCipher.decryptString(byteArrayOf(), 229)) && path.length > 1) {
                result.append(path.subSequence(0, path.length - 1))
            } else {
                result.append(path)
            }
        }
        return result.toString()
    }
}
