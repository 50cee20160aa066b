/*
 * OkHttp interceptor that adds a channel query parameter and, when the cached token is non-empty,
 * a token header to every request, then hands the response to handleResponse. Unsuccessful
 * responses pass through unchanged. Successful responses with a json subtype have their body read,
 * normalized and rebuilt; for Retrofit methods annotated with ResponseToData, the fields are
 * regrouped under data. Other successful responses trigger a synchronous local ACTION_REQUEST
 * broadcast and are returned as they are.
 */
package com.obverex.qsh.ui.interceptor

import androidx.collection.ArraySet
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obverex.qsh.App
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.ui.AppCore
import com.obverex.qsh.ui.helper.ACTION_REQUEST
import com.obverex.qsh.ui.helper.localSendBroadcastSync
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Invocation
import java.lang.reflect.Method

class ConvertInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response{
        val request =chain.request()
        // The Invocation tag exists only on requests built by Retrofit; otherwise method is null
        // and no annotation is looked up.
        val method = request.tag(Invocation::class.java)?.method()
        
        val httpUrl =request.url
        val newBuilder =request.newBuilder()
        newBuilder.url(
           httpUrl.newBuilder()
               .addEncodedQueryParameter("channel", App.channel)
               .build())
        // An empty token is mapped to null, so the header is sent only when a token is cached.
        val token = UserCache.getToken()
            .takeIf { it.isNotEmpty() }
        if (token != null)
            newBuilder.header( "token", token )
        val newRequest =newBuilder.build()
        val response=chain.proceed(newRequest)
        return handleResponse(response,method)
    }
    companion object{
        private const val MEDIA_TYPE_SUB="json"
        private const val DEFAULT_RESULT="""{"msg":"未知错误","code":500}"""
        val CONTENT_TYPE="application/json;charset=utf-8".toMediaType()
        private val  KEYS= arrayOf("code","data","msg")
        fun handleResponse(response: Response, method: Method?): Response {
            val annotation = method?.getAnnotation(ResponseToData::class.java)
            val responseToData=annotation!=null
            if (!response.isSuccessful){
                return response
            }
            val contentType = response.body?.contentType()
            val subtype = contentType?.subtype
            if (MEDIA_TYPE_SUB==subtype){
                // string() consumes the body, so the response must be rebuilt with a new body
                // below.
                val result = response.body?.string()
                val realString = kotlin.runCatching {
                    // Text starting with neither { nor [ is replaced by the code 500 body, and a
                    // parse failure falls back to the same body.
                    if (result==null || (result.startsWith("{")|| result.startsWith("["))){
                        //数据为json
                        if (result==null||result.indexOf("null")!=-1)
                            JSON.toJSONString(JSON.parseObject(result))
                        else
                            result
                    }else {
                        DEFAULT_RESULT
                    }
                }.getOrElse {
                    DEFAULT_RESULT
                }.let {
                    // The original text is regrouped: {"code":0,"msg":"ok","a":1} becomes
                    // {"code":0,"msg":"ok","data":{"a":1}}; an existing data value is dropped. A body
                    // that is not an object is regrouped from the code 500 body.
                    if (responseToData){
                        // A body that fails to parse as an object, or parses to null, is regrouped
                        // from the default body instead.
                        val re=runCatching { JSON.parseObject(it) }.getOrNull() ?: JSON.parseObject(DEFAULT_RESULT)
                        val data=JSONObject().apply {
                            putAll(re)
                            KEYS.forEach {k->
                                remove(k)
                            }
                        }
                        re.run {
                            // The keys are copied first because removing entries while iterating
                            // re.keys directly would modify the map being iterated.
                            val keys=ArraySet<String>()
                            keys.addAll(re.keys)
                            keys.forEach {k->
                                if (k !in KEYS)
                                    remove(k)
                            }
                        }
                        re["data"]=data
                        re.toJSONString()
                    }else
                        it
                }
                return response.newBuilder().body(realString.toResponseBody(CONTENT_TYPE)).build()
            }
            // Reached only for successful responses whose subtype is not json.
            AppCore.app.localSendBroadcastSync(ACTION_REQUEST)
            return response
        }
    }
}
