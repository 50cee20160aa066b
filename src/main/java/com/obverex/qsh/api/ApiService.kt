/*
 * Describes each server call as a Retrofit suspend method. API_SERVICE in Api.kt builds it with
 * the base URL setting and ConvertInterceptor. Every path is relative to that base URL. Callers
 * such as RouterService.autoLogin turn a reply into its payload with toData, which throws
 * FirmException on a non-OK code. Methods that use @Field must also carry @FormUrlEncoded, because
 * Retrofit rejects form fields without it.
 */
package com.obverex.qsh.api

import com.obverex.qsh.api.core.ResultBean
import com.obverex.qsh.bean.CaseConfig
import com.obverex.qsh.bean.CaseOrderBean
import com.obverex.qsh.bean.HomeBean
import com.obverex.qsh.bean.HomeCaseBean
import com.obverex.qsh.bean.IncomeBean
import com.obverex.qsh.bean.InviteList
import com.obverex.qsh.bean.OrderProcess
import com.obverex.qsh.bean.PageInfo
import com.obverex.qsh.bean.ShareBean
import com.obverex.qsh.bean.TokenBean
import com.obverex.qsh.bean.UserInfoBean
import com.obverex.qsh.bean.UserLogOut
import com.obverex.qsh.bean.Version
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's server. Every answer is a [ResultBean] but [cert], which is the raw certificate text.
 */
interface ApiService {
    @FormUrlEncoded
    @POST("app/codeSend")
    suspend fun codeSend(@Field("phone") phone: String): ResultBean<Any?>

    /**
     * Sends phone, code and imei as form fields. The payload type is TokenBean?, so even an OK
     * reply may carry no token.
     */
    @FormUrlEncoded
    @POST("app/userLogin")
    suspend fun userLogin(@Field("phone") phone: String, @Field("code") code: String, @Field("imei") imei: String): ResultBean<TokenBean?>

    @FormUrlEncoded
    @POST("app/aliClickLogin")
    suspend fun aliClickLogin(@Field("accessToken") accessToken: String, @Field("imei") imei: String): ResultBean<TokenBean?>

    @GET("app/userInfo")
    suspend fun userInfo(): ResultBean<UserInfoBean?>

    @POST("app/userLogOut")
    suspend fun userLogOut(): ResultBean<UserLogOut?>

    @GET("app/home")
    suspend fun home(): ResultBean<HomeBean?>

    @GET("app/indexConfig")
    suspend fun indexConfig(): ResultBean<CaseConfig?>

    /**
     * The page number goes into the query string: caseList(2) requests app/caseList?page=2. Unlike
     * orderList and incomeList, the PageInfo payload here is declared non-null.
     */
    @GET("app/caseList")
    suspend fun caseList(@Query("page") page: Int): ResultBean<PageInfo<HomeCaseBean>>

    /**
     * All five fields, the amount included, are strings passed through exactly as the caller gives
     * them.
     */
    @FormUrlEncoded
    @POST("app/orderCreate")
    suspend fun orderCreate(
        @Field("loanType") loanType: String,
        @Field("platformName") platformName: String,
        @Field("amount") amount: String,
        @Field("username") username: String,
        @Field("leave") leave: String
    ): ResultBean<CaseOrderBean?>

    @GET("app/orderList")
    suspend fun orderList(@Query("status") status: Int): ResultBean<PageInfo<CaseOrderBean>?>

    @FormUrlEncoded
    @POST("app/orderCancel")
    suspend fun orderCancel(@Field("id") id: String): ResultBean<Any?>

    @GET("app/orderProcess")
    suspend fun orderProcess(): ResultBean<OrderProcess?>

    @GET("app/inviteList")
    suspend fun inviteList(): ResultBean<InviteList?>

    @GET("app/incomeList")
    suspend fun incomeList(): ResultBean<PageInfo<IncomeBean>?>

    @FormUrlEncoded
    @POST("app/withdraw")
    suspend fun withdraw(@Field("amount") amount: String): ResultBean<Any?>

    @FormUrlEncoded
    @POST("app/setInviter")
    suspend fun setInviter(@Field("inviteCode") inviteCode: String): ResultBean<Any?>

    @GET("app/userShare")
    suspend fun userShare(): ResultBean<ShareBean?>

    @GET("app/version")
    suspend fun version(@Query("versionName") versionName: String): ResultBean<Version?>

    /**
     * An OkHttp ResponseBody holds the connection until it is read or closed, so the caller must
     * consume it.
     */
    @GET("app/cert")
    suspend fun cert(): ResponseBody
}
