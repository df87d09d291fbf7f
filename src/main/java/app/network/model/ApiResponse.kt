/*
 * Models a generic server response envelope that Gson fills from the JSON keys code, message,
 * status, data and mT, and derives the isSuccess and isError flags from code. The status check
 * compares against a decrypted string. The Factory companion builds responses locally: ofSuccess
 * fixes code 200 and carries the given data, while create defaults to code -1 and leaves data
 * null.
 */
package app.network.model

import app.crypto.text.decryptString
import com.google.gson.annotations.SerializedName
import com.strings.decoder.StringDecoder

/**
 * 通用API响应数据模型类
 *
 * 伴生对象(Factory)提供成功码、错误码以及创建响应对象的便捷方法。
 */
data class ApiResponse<T>(
    /**
     * 响应状态码
     */
    @SerializedName("code")
    var code: Int = 0,
    
    /**
     * 响应消息
     */
    @SerializedName("message")
    var message: String? = "",
    
    /**
     * 操作状态
     */
    @SerializedName("status")
    var status: String = "",
    
    /**
     * 泛型数据部分
     */
    @SerializedName("data")
    var data: T? = null,
    
    /**
     * 标签字段
     */
    @SerializedName("mT")
    var tag: String = ""
) {
    /**
     * 状态码是否为成功码
     */
    val isSuccess: Boolean
        get() = code == SUCCESS_CODE
        
    /**
     * 状态码是否为错误码
     */
    val isError: Boolean
        get() = code == ERROR_CODE
        
    /**
     * 操作状态是否为成功状态
     */
    val isStatusOk: Boolean
        get() = status == decryptString(byteArrayOf(), 29)
    
    /**
     * 伴生对象，用于简化响应对象的创建
     */
    companion object Factory {
        // isSuccess and isError compare code against these two values, so any other code, such as
        // 404, makes both flags false.
        private const val SUCCESS_CODE = 200
        private const val ERROR_CODE = -1
        
        val successCode: Int get() = SUCCESS_CODE
        val errorCode: Int get() = ERROR_CODE
        
        /**
         * 创建成功响应的便捷方法
         */
        fun <T> ofSuccess(data: T): ApiResponse<T> {
            return ApiResponse(
                code = SUCCESS_CODE,
                message = decryptString(byteArrayOf(), 201),
                status = "",
                data = data,
                tag = ""
            )
        }
        
        /**
         * 创建错误响应的便捷方法
         */
        fun <T> create(code: Int = ERROR_CODE, message: String? = StringDecoder.decode(byteArrayOf(), 231)): ApiResponse<T> {
            // Callers may pass any code here, so passing 200 gives a response whose isSuccess is
            // true even though data is null.
            return ApiResponse(
                code = code,
                message = message,
                status = "",
                data = null,
                tag = ""
            )
        }
    }
}
