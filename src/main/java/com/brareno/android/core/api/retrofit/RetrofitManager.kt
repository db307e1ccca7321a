/*
 * Builds four Retrofit instances, one per configured host, that share one OkHttp builder carrying
 * user-agent, remote logging, debug-only Stetho and authorization interceptors. Each instance
 * parses JSON with the injected Gson and runs RxJava calls on the io scheduler. Callers get
 * service interfaces through the createX pairs, a reified inline form and a Class form, each bound
 * to one host.
 */
package com.brareno.android.core.api.retrofit

import android.content.Context

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.brareno.android.core.api.AppConfig
import com.brareno.android.core.api.okhttp.AuthorizationInterceptor
import com.brareno.android.core.api.okhttp.RemoteLoggingInterceptor
import com.brareno.android.core.api.okhttp.UserAgentInterceptor

import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import org.koin.core.KoinComponent
import org.koin.core.get

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager(context: Context, appConfig: AppConfig): KoinComponent {

    private val gson :Gson = get()
    val userServiceRetrofit :Retrofit
    val retrofit: Retrofit
    val bossServiceRetrofit :Retrofit
    val venuesServiceRetrofit :Retrofit


    init {
        val okHttpBuilder = OkHttpClient.Builder()
                .addNetworkInterceptor(UserAgentInterceptor(UserAgentInterceptor.getUserAgent(context)))
                .addNetworkInterceptor(RemoteLoggingInterceptor())

        if(appConfig.isDebugBuild) {
            okHttpBuilder.addNetworkInterceptor(StethoInterceptor())
        }
        // Added as an application interceptor, unlike the network ones above, so it runs once per
        // call before redirects and retries; it receives this manager before the Retrofit fields
        // below are assigned.
        okHttpBuilder.addInterceptor(AuthorizationInterceptor(this))


        // buildRetrofit calls builder.build() per host, so each Retrofit gets its own OkHttpClient
        // from the same interceptor setup; the builder must be fully configured before this point.
        userServiceRetrofit = buildRetrofit(okHttpBuilder, appConfig.apiLoginHost)
        retrofit = buildRetrofit(okHttpBuilder, appConfig.apiHost)
        bossServiceRetrofit = buildRetrofit(okHttpBuilder, appConfig.apiBossHost)
        venuesServiceRetrofit = buildRetrofit(okHttpBuilder, appConfig.apiVenuesHost)
    }

    inline fun <reified T>createService() = retrofit.create(T::class.java)
    fun <T>createService(service: Class<T>) = retrofit.create(service)

    inline fun <reified T>createUserService(): T = userServiceRetrofit.create(T::class.java)
    fun <T>createUserService(service: Class<T>) = userServiceRetrofit.create(service)

    inline fun <reified T>createBossService(): T = bossServiceRetrofit.create(T::class.java)
    fun <T>createBossService(service: Class<T>) = bossServiceRetrofit.create(service)

    inline fun <reified T>createVenuesService(): T = venuesServiceRetrofit.create(T::class.java)
    fun <T>createVenuesService(service: Class<T>) = venuesServiceRetrofit.create(service)


    /**
     * Create a retrofit instance based on parameters.
     * @param builder The [OkHttpClient.Builder] for the connection.
     * @param url The base url.
     * @return The retrofit instance.
     */
    private fun buildRetrofit(builder: OkHttpClient.Builder, url: String): Retrofit {
        // The https scheme is prefixed here, so AppConfig hosts are given without one.
        return Retrofit.Builder()
                .baseUrl("https://$url")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .callFactory(builder.build())
                .build()
    }
}
