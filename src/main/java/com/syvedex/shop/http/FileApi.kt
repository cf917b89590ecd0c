/*
 * Retrofit suspend endpoints: downloadFile streams the body from a caller-given URL, and the
 * caller must close it; uploadFiles posts a prepared RequestBody to upload/images.
 */
package com.syvedex.shop.http

import com.syvedex.base.http.CommonBean
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileApi {

    @Streaming
    @GET
    suspend fun downloadFile(@Url dowloadUrl: String): ResponseBody

    /**
     * 多文件上传
     */
    @POST("upload/images")
    suspend fun uploadFiles(@Body body: RequestBody): CommonBean<Any>

}
