/*
 * Wires the app's networking and view models for Koin: one OkHttpClient, one Retrofit on top of
 * it, one Api built from that Retrofit and one GlobalRepository, plus a factory for each view
 * model. Each request first has its scheme, host and port replaced from the mask.baseUrl system
 * property. Just before it goes on the network, it also gets the app's identity headers, a digest
 * header and the stored access token. Device details enter the headers only once the stored
 * isAgreePolicy flag is true.
 */
package com.wellenia.mask

import android.text.TextUtils
import cn.hutool.core.net.URLEncodeUtil
import cn.hutool.crypto.SecureUtil
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.MobileBaseHeaderBean
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.viewmodel.BottleViewModel
import com.wellenia.mask.viewmodel.ChatViewModel
import com.wellenia.mask.viewmodel.CoupleViewModel
import com.wellenia.mask.viewmodel.GameViewModel
import com.wellenia.mask.viewmodel.KinGroupViewModel
import com.wellenia.mask.viewmodel.LoginViewModel
import com.wellenia.mask.viewmodel.MainViewModel
import com.wellenia.mask.viewmodel.MessageViewModel
import com.wellenia.mask.viewmodel.MineViewModel
import com.wellenia.mask.viewmodel.PlotViewModel
import com.wellenia.mask.viewmodel.RechargeViewModel
import com.wellenia.mask.viewmodel.StoryViewModel
import com.wellenia.mask.viewmodel.WhisperViewModel
import java.net.Proxy
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val appModule = module {
    // single keeps one instance, and later get() calls for this type receive that same instance.
    single { createOkHttpClient() }
    // The base URL is read once here, while the host interceptor rereads the property on every
    // request.
    single { createRetrofit(get(), System.getProperty("mask.baseUrl", "http://service.example/")) }
    single { createWebService<Api>(get()) }
    single { GlobalRepository(get()) }

    // viewModel makes an instance per ViewModel owner, with both constructor arguments resolved by
    // type from the Koin definitions.
    viewModel { LoginViewModel(get(), get()) }
    viewModel { MainViewModel(get(), get()) }
    viewModel { PlotViewModel(get(), get()) }
    viewModel { MessageViewModel(get(), get()) }
    viewModel { WhisperViewModel(get(), get()) }
    viewModel { MineViewModel(get(), get()) }
    viewModel { ChatViewModel(get(), get()) }
    viewModel { RechargeViewModel(get(), get()) }
    viewModel { StoryViewModel(get(), get()) }
    viewModel { BottleViewModel(get(), get()) }
    viewModel { GameViewModel(get(), get()) }
    viewModel { KinGroupViewModel(get(), get()) }
    viewModel { CoupleViewModel(get(), get()) }
}

fun createOkHttpClient(): OkHttpClient {
    val hostInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val httpUrl = originalRequest.url
            val builder = originalRequest.newBuilder()
            //获取请求的新地址
            val newUrl = newHttpUrl(httpUrl)
            val newRequest = builder.url(newUrl).build()
            return chain.proceed(newRequest)
        }

        /**
         * 构建新的HttpUrl
         *
         * @param old 之前旧的HttpUrl
         * @return 返回使用最新的BaseUrl 和之前的PATH，Query构成的HttpUrl
         */
        private fun newHttpUrl(old: HttpUrl): HttpUrl {
            // Throws NullPointerException if the property is not a valid HTTP URL; only its
            // scheme, host and port are used, so the request keeps its own path and query.
            val url = System.getProperty("mask.baseUrl", "http://service.example/").toHttpUrlOrNull()!!
            //重建新的HttpUrl，需要重新设置的url部分
            return old.newBuilder()
                .scheme(url.scheme)
                .host(url.host)
                .port(url.port)
                .build()
        }
    }

    val headerInterceptor = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Read anew for each request, so agreeing to the policy takes effect on the next call.
            val isAgree: Boolean? = SPUtils.getBoolean("isAgreePolicy")

            var token: String = SPUtils.getString("token") ?: ""
            val time = TimeUtils.getNowMills().toString()
            // Empty until the policy is agreed, and the empty value still goes into both the
            // header and the digest.
            val udid = if (isAgree == true) DeviceUtils.getUniqueDeviceId() else ""
            if (TextUtils.isEmpty(token)) token = ""
            val mobileType = if (isAgree == true) URLEncodeUtil.encode(
                "${DeviceUtils.getManufacturer()} ${DeviceUtils.getModel()}",
                StandardCharsets.UTF_8
            ) else ""
            // The order of the pieces fixes the digest; before agreement, mobileType and udid add
            // nothing, so only the fixed strings, time, version and token count.
            val mobileKey =
                SecureUtil.md5("yiban" + time + "3.5.0" + mobileType + "ANDROIDMASK" + udid + token)
            val builder = chain.request().newBuilder()
            builder.addHeader("app", "MASK")
            builder.addHeader("platform", "ANDROID")
            builder.addHeader("mobileType", mobileType)
            builder.addHeader("appVersion", "3.5.0")
            builder.addHeader("udid", udid)
            if (isAgree == true) {
                val headBean = MobileBaseHeaderBean()
                builder.addHeader(
                    "mobileInfo",
                    URLEncodeUtil.encode(GsonUtils.toJson(headBean), StandardCharsets.UTF_8)
                )
            }
            // The same time string is both sent and digested, so the two always agree.
            builder.addHeader("time", time)
            builder.addHeader("mobileKey", mobileKey)
            // Drops any accessToken the caller set, so only the stored token is sent, and none
            // when it is empty.
            builder.removeHeader("accessToken")
            if (!TextUtils.isEmpty(token)) {
                builder.addHeader("accessToken", token)
            }
            return chain.proceed(builder.build())
        }
    }


    val interceptor = HttpLoggingInterceptor()
    // At Level.NONE the logging interceptor passes requests through without logging.
    interceptor.level = HttpLoggingInterceptor.Level.NONE

    // The host rewrite runs once per call as an application interceptor, while the header
    // interceptor runs on every network attempt, including redirects and retries, with a fresh
    // time and digest; NO_PROXY bypasses any system proxy.
    return OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(hostInterceptor)
        .addInterceptor(interceptor)
        .addNetworkInterceptor(headerInterceptor)
        .proxy(Proxy.NO_PROXY)
        .build()
}

fun createRetrofit(okHttpClient: OkHttpClient, url: String): Retrofit = Retrofit.Builder()
    .baseUrl(url)
    .client(okHttpClient)
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .addConverterFactory(GsonConverterFactory.create())
    .build()

/**
 * reified gives Retrofit.create the class of T at the call site.
 */
inline fun <reified T> createWebService(retrofit: Retrofit): T = retrofit.create(T::class.java)
