/*
 * Builds and holds the app's single networking, database and repository setup, which `init` must
 * create before any repository or header value is used. `init` reads header names and values, the
 * locale and translated messages from resources. It then builds one OkHttp/Retrofit client whose
 * interceptors throttle repeated paths, attach headers, report HTTP 500s and log. The repositories
 * all share the resulting `ApiDefinition`. Logout is shared state: the authenticator and other
 * internal callers go through `logOut`, which lets only one logout run at a time and reports its
 * result on the main thread through EventBus.
 */
package hu.brarodor.android.loginetwebshop.core.repository

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.room.Room

import com.google.gson.GsonBuilder

import hu.brarodor.android.loginetwebshop.core.R
import hu.brarodor.android.loginetwebshop.core.database.AppDatabase
import hu.brarodor.android.loginetwebshop.core.model.CoreErrorResponse
import hu.brarodor.android.loginetwebshop.core.model.CoreMergeResponse
import hu.brarodor.android.loginetwebshop.core.model.CoreModifyLoyaltyCardData
import hu.brarodor.android.loginetwebshop.core.network.ApiDefinition
import hu.brarodor.android.loginetwebshop.core.repository.cart.CartRepository
import hu.brarodor.android.loginetwebshop.core.repository.checkout.CheckoutRepository
import hu.brarodor.android.loginetwebshop.core.repository.login.LoginRepository
import hu.brarodor.android.loginetwebshop.core.repository.product.ProductRepository
import hu.brarodor.android.loginetwebshop.core.repository.profile.ProfileRepository
import hu.brarodor.android.loginetwebshop.core.repository.util.UtilRepository
import hu.brarodor.android.loginetwebshop.core.utils.CoreModifyLoyaltyCardDataTypeAdapter
import hu.brarodor.android.loginetwebshop.core.utils.CoreTypeConverter
import hu.brarodor.android.loginetwebshop.coreinterface.repository.RepositoryFactoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.cart.CartRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.checkout.CheckoutRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.login.LoginRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.product.ProductRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.profile.ProfileRepositoryInterface
import hu.brarodor.android.loginetwebshop.coreinterface.repository.util.UtilRepositoryInterface
import hu.brarodor.android.loginetwebshop.shared.event.InternalServerErrorEvent
import hu.brarodor.android.loginetwebshop.shared.event.LogoutErrorEvent
import hu.brarodor.android.loginetwebshop.shared.event.LogoutEvent
import hu.brarodor.android.loginetwebshop.shared.utils.RandomGeneratorManager
import hu.brarodor.android.loginetwebshop.sharedPreferences.SharedPreferencesManager

import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

import org.greenrobot.eventbus.EventBus

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RepositoryFactory: RepositoryFactoryInterface {
    /**
     * Seconds, used for the write, read and connect timeouts of the OkHttp client.
     */
    private const val TIME_OUT: Long = 60
    @Volatile
    internal var isLogoutInProgress = false
    /**
     * Must be set before `initNetwork`, because the logging interceptor reads it once when it is
     * created.
     */
    private var isDebuggable = false

    private lateinit var retrofit: Retrofit
    /**
     * Both converters come from the same Retrofit/Gson setup as the API, so error and merge bodies
     * are parsed with the same date format and type adapters.
     */
    private lateinit var errorResponseConverter: Converter<ResponseBody, CoreErrorResponse>
    private lateinit var mergeResponseConverter: Converter<ResponseBody, CoreMergeResponse>
    private lateinit var apiDefinition: ApiDefinition
    /**
     * Built in `init`; reading it earlier throws `UninitializedPropertyAccessException`, as do the
     * repository properties below.
     */
    internal lateinit var db : AppDatabase
    override lateinit var loginRepository: LoginRepository
        private set
    override lateinit var productRepository: ProductRepositoryInterface
        private set
    override lateinit var profileRepository: ProfileRepository
        private set
    override lateinit var cartRepository: CartRepository
        private set
    override lateinit var checkoutRepository: CheckoutRepository
        private set
    override lateinit var utilRepository: UtilRepository
        private set


    //region header keys and values
    private lateinit var deviceIdKey: String
    /**
     * Every header name and value is read from string resources in `initKeysAndValues`, which must
     * run before `initNetwork` because the base URL is among them.
     */
    private lateinit var accessTokenKey: String
    private lateinit var clientIdKey: String
    private lateinit var clientLocaleKey: String
    private lateinit var apiSecretKey: String
    private lateinit var contentTypeKey: String
    private lateinit var acceptKey: String
    private lateinit var connectionKey: String

    private lateinit var clientIdValue: String
    private lateinit var apiSecretValue: String
    private lateinit var contentTypeValue: String
    private lateinit var acceptValue: String
    private lateinit var connectionValue: String
    private lateinit var baseUrlValue: String


    private lateinit var DB_NAME: String


    /**
     * Sent as the client-locale header on every request, so `updateLocale` and `updateContext`
     * affect requests made after the call.
     */
    lateinit var locale: Locale
        private set
    //endregion

    //region Translations

    lateinit var onFailureMessage: String
    /**
     * Reassigned by `updateContext`, but the repositories built in `init` keep the String
     * references they were given at construction.
     */
    lateinit var successfullyDeletedMessage: String

    //endregion


    fun init(context: Context) {
        // Order matters: keys and the base URL before the network, `isDebuggable` before the
        // logging interceptor is built, the database name before Room, and translations before the
        // repositories that take them as constructor arguments.
        initKeysAndValues(context)
        initLocale(context)
        isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        initNetwork()
        DB_NAME = context.getString(R.string.db_name)
        db = initDatabase(context)
        val wishlistName = context.resources.getString(R.string.wish_list_name)
        val stockReminderName = context.resources.getString(R.string.stock_reminder_name)
        initTranslatedStrings(context)
        // All repositories share the single `apiDefinition`, and therefore one OkHttp client with
        // its interceptors and authenticator.
        loginRepository = LoginRepository(
            apiDefinition,
            onFailureMessage
        )
        productRepository = ProductRepository(
            apiDefinition,
            onFailureMessage
        )
        profileRepository = ProfileRepository(
            apiDefinition,
            wishlistName,
            stockReminderName,
            onFailureMessage,
            successfullyDeletedMessage
        )
        cartRepository = CartRepository(
            apiDefinition,
            onFailureMessage,
            successfullyDeletedMessage
        )
        checkoutRepository = CheckoutRepository(
            apiDefinition,
            onFailureMessage
        )
        utilRepository = UtilRepository(
            apiDefinition,
            onFailureMessage
        )
    }

    /**
     * Refreshes only the locale and the message strings; the network client, database and
     * repositories are left as they are.
     */
    fun updateContext(context: Context) {
        initLocale(context)
        initTranslatedStrings(context)
    }

    /**
     * Overrides the locale taken from the configuration until the next `updateContext` or `init`
     * reads it again.
     */
    fun updateLocale(newLocale: Locale) {
        locale = newLocale
    }

    private fun initTranslatedStrings(context: Context) {
        onFailureMessage = context.resources.getString(R.string.on_failure_message)
        successfullyDeletedMessage = context.resources.getString(R.string.successfully_deleted)
    }

    private fun initLocale(context: Context) {
        val config = context.resources.configuration
        // From API 24 the configuration holds a locale list, and its first entry is used; older
        // versions expose a single `locale`.
        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            config.locales.get(0)
        else
            config.locale
    }

    @Suppress("SameParameterValue")
    private fun getDeviceId(): String {
        // An empty stored value means no ID exists yet. A 128-character random ID is then
        // generated once and persisted, so later calls and restarts send the same value.
        var deviceId = SharedPreferencesManager.deviceId
        if (deviceId.isEmpty()) {
            deviceId = RandomGeneratorManager.generateRandomString(128)
            SharedPreferencesManager.deviceId = deviceId
        }
        return deviceId
    }



    //region Headers
    @Suppress("SameParameterValue")
    private fun getHeadersForRetrofit(): Headers {
        // The choice is made per request, so a token saved after login is sent from the next
        // request on without rebuilding the client.
        return if(SharedPreferencesManager.accessToken.isNotEmpty()){
            getAccessTokenHeaders()
        }else{
            getApiSecretHeaders()
        }
    }

    private fun getAccessTokenHeaders(): Headers{
        // Same set as `getApiSecretHeaders`, plus the stored access token.
        return Headers.Builder()
            .add(accessTokenKey, SharedPreferencesManager.accessToken)
            .add(apiSecretKey, apiSecretValue)
            .add(clientIdKey, clientIdValue)
            .add(clientLocaleKey, locale.toString())
            .add(contentTypeKey, contentTypeValue)
            .add(acceptKey, acceptValue)
            .add(connectionKey, connectionValue)
            .add(deviceIdKey, getDeviceId())
            .build()
    }

    private fun getApiSecretHeaders(): Headers{
        // Used while no access token is stored, for example before login or after logout clears
        // it.
        return Headers.Builder()
            .add(apiSecretKey, apiSecretValue)
            .add(clientIdKey, clientIdValue)
            .add(clientLocaleKey, locale.toString())
            .add(contentTypeKey, contentTypeValue)
            .add(acceptKey, acceptValue)
            .add(connectionKey, connectionValue)
            .add(deviceIdKey, getDeviceId())
            .build()
    }
    //endregion

    //region Repositories
    private fun initNetwork(){

        val loggingInterceptor = createLoggingInterceptor()
        val delayInterceptor = createDelayInterceptor()
        val headersInterceptor = createHeadersInterceptor()
        val errorHandlerInterceptor = createErrorHandlerInterceptor()
        val authenticator = createAuthenticator()

       // Application interceptors run in the order added: logging is outermost and sees the
       // request before the headers interceptor replaces its headers, and then come throttling,
       // header injection and 500 reporting. The authenticator handles 401 responses after the
       // chain returns.
       val client =  OkHttpClient.Builder()
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(delayInterceptor)
            .addInterceptor(headersInterceptor)
            .addInterceptor(errorHandlerInterceptor)
            .authenticator(authenticator)
            .build()

        // Dates are parsed with the same pattern as `CoreTypeConverter`, and
        // `CoreModifyLoyaltyCardData` is (de)serialized by its own adapter in both requests and
        // responses.
        val gson = GsonBuilder()
            .setDateFormat(CoreTypeConverter.dateFormatPattern)
            .registerTypeAdapter(
                CoreModifyLoyaltyCardData::class.java,
                CoreModifyLoyaltyCardDataTypeAdapter()
            )
            .create()

        val builder = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)

        retrofit = builder
            .baseUrl(baseUrlValue)
            .build()

        // No annotations are passed, so the Gson converter factory supplies a converter for the
        // plain class; `!!` asserts that one was found.
        errorResponseConverter =
            retrofit.responseBodyConverter(CoreErrorResponse::class.java, arrayOfNulls<Annotation>(0))!!
        mergeResponseConverter =
            retrofit.responseBodyConverter(CoreMergeResponse::class.java, arrayOfNulls<Annotation>(0))!!

        apiDefinition = retrofit.create(ApiDefinition::class.java)

    }

    /**
     * Any exception during conversion, including malformed JSON, yields null, so callers must
     * handle a missing error body.
     */
    @Throws(IOException::class)
    fun errorResponseFromResponseBody(response: ResponseBody): CoreErrorResponse? =
        try {
            errorResponseConverter.convert(response)
        } catch (ex: Exception) {
            null
        }

    @Throws(IOException::class)
    fun mergeResponseFromResponseBody(response: ResponseBody): CoreMergeResponse? =
        try {
            // Only `IOException` is mapped to null here; other exceptions from the converter or
            // the cast reach the caller.
            mergeResponseConverter.convert(response) as CoreMergeResponse
        } catch (ex: IOException) {
            null
        }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // Full request and response bodies are logged only in debuggable builds; otherwise
            // nothing is logged.
            level = if (isDebuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }

    // Logs the user out when an authentication challenge comes from a protected endpoint.
    private fun createAuthenticator(): Authenticator {

        return object : Authenticator {
            override fun authenticate(route: Route?, response: Response): Request? {
                // Matching is by substring of the encoded path, so `/cart/items` matches `/cart`.
                // Catalog paths log out unconditionally, while account paths do so only if the
                // user is marked logged in and the path is not `customer/god_permission`.
                val responseUrl = response.request.url.encodedPath
                if (responseUrl.contains("/trees")
                    || responseUrl.contains("/products")
                    || responseUrl.contains("/product_lists")
                    || responseUrl.contains("/searches")
                ) {
                    logOut()
                } else if (SharedPreferencesManager.isUserLoggedIn
                    && (responseUrl.contains("/customer")
                            || responseUrl.contains("/me")
                            || responseUrl.contains("/orders")
                            || responseUrl.contains("/cart")) && !responseUrl.contains("customer/god_permission")
                ) {
                    logOut()
                }
                // Returning null means no retry, so OkHttp hands the original 401 response back to
                // the caller.
                return null
            }

        }
    }

    @Synchronized
    internal fun logOut() {
        // `@Synchronized` together with the flag allows only one logout request in flight; calls
        // made while one is pending return without doing anything.
        if (!isLogoutInProgress) {
            isLogoutInProgress = true
            loginRepository.logOut { errorMessage ->
                isLogoutInProgress = false
                // The callback may arrive off the main thread, so events are posted on the main
                // looper. A null `errorMessage` means the logout succeeded.
                Handler(Looper.getMainLooper()).post{
                    if (errorMessage == null) {
                        EventBus.getDefault().post(LogoutEvent())
                    } else {
                        EventBus.getDefault().post(LogoutErrorEvent(errorMessage))
                    }
                }
            }

        }
    }

    private fun initKeysAndValues(context: Context) {
        deviceIdKey = context.getString(R.string.device_id_key)
        accessTokenKey = context.getString(R.string.access_token_key)
        clientIdKey = context.getString(R.string.client_id_key)
        clientLocaleKey = context.getString(R.string.client_locale_key)
        apiSecretKey = context.getString(R.string.api_secret_key)
        contentTypeKey = context.getString(R.string.content_type_key)
        acceptKey = context.getString(R.string.accept_key)
        connectionKey = context.getString(R.string.connection_key)

        clientIdValue = context.getString(R.string.client_id_value)
        apiSecretValue = context.getString(R.string.api_secret_value)
        contentTypeValue = context.getString(R.string.content_type_value)
        acceptValue = context.getString(R.string.accept_value)
        connectionValue = context.getString(R.string.connection_value)
        baseUrlValue = context.getString(R.string.base_url_value)
    }

    private fun initDatabase(context: Context): AppDatabase {
        // If the schema version changes without a migration, Room drops and recreates the tables,
        // so local data is lost.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            DB_NAME
        ).fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The property getter for `profileRepository` already has the JVM name `getProfileRepository`,
     * so each interface-typed accessor gets a different JVM name to avoid a signature clash.
     */
    @JvmName("profileRepositoryInterface")
    fun getProfileRepository(): ProfileRepositoryInterface {
        return profileRepository
    }

    @JvmName("loginRepositoryInterface")
    fun getLoginRepository(): LoginRepositoryInterface {
        return loginRepository
    }

    @JvmName("cartRepositoryInterface")
    fun getCartRepository(): CartRepositoryInterface {
        return cartRepository
    }

    @JvmName("checkoutRepositoryInterface")
    fun getCheckoutRepository(): CheckoutRepositoryInterface {
        return checkoutRepository
    }

    @JvmName("utilRepositoryInterface")
    fun getUtilRepository(): UtilRepositoryInterface {
        return utilRepository
    }

    @JvmName("productRepositoryInterface")
    fun getProductRepository(): ProductRepositoryInterface {
        return productRepository
    }
    //endregion
    private var lastRequestUrls = Collections.synchronizedList<String>(arrayListOf())

    /**
     * Created when the object is first accessed. The no-argument Handler binds to that thread's
     * Looper, so that thread must have one, and the reset runnable runs on it.
     */
    private val handler: Handler = Handler()


    /**
     * Clearing the list ends the current burst, so the next request to any path is sent without
     * delay.
     */
    private val resetLastRequestedUrlsRunnable = Runnable {
        lastRequestUrls.clear()
    }

    // Delays repeated requests to the same path, longer the more often it was requested recently.
    private fun createDelayInterceptor(): Interceptor{
        // Example: a request to `/a` with an empty list stores `[/a]` and schedules a reset in 300
        // ms. A second `/a` within that window makes the size 2, so it waits 600 ms; a third waits
        // 900 ms. A request to another path starts a new one-item list.
        return Interceptor { chain ->
            if(lastRequestUrls.contains(chain.request().url.encodedPath)){
                lastRequestUrls.add(chain.request().url.encodedPath)
                val delay = 300L * lastRequestUrls.size
                handler.removeCallbacks(resetLastRequestedUrlsRunnable)
                handler.postDelayed(resetLastRequestedUrlsRunnable, delay)
                // Sleeps on the OkHttp calling thread, so that call is held for the whole delay;
                // the reset is rescheduled to fire after the same delay.
                SystemClock.sleep(delay)
            }else{
                handler.removeCallbacks(resetLastRequestedUrlsRunnable)
                handler.postDelayed(resetLastRequestedUrlsRunnable, 300)
                // A new list replaces the old one, so only consecutive requests to the same path
                // count toward the delay.
                lastRequestUrls = Collections.synchronizedList(arrayListOf(chain.request().url.encodedPath))
            }
            chain.proceed(chain.request())
        }
    }

    private fun createErrorHandlerInterceptor(): Interceptor{
        return Interceptor { chain ->
            val request = chain.request()
            val response : Response =chain.proceed(request)
            // The response is always passed through unchanged; a 500 additionally posts
            // `InternalServerErrorEvent` on the main thread, except for paths ending in `/status`.
            if(response.code == 500) {
                if(!request.url.encodedPath.endsWith("/status")) {
                    Handler(Looper.getMainLooper()).post {
                        EventBus.getDefault().post(InternalServerErrorEvent(500, response.message))
                    }
                }
            }
            response
        }
    }

    private fun createHeadersInterceptor(): Interceptor{
        return Interceptor {chain ->
            val originalRequest = chain.request()
            val request = originalRequest.newBuilder()
            // `headers()` removes every header already on the request and sets the computed ones,
            // so headers added earlier are replaced.
            request.headers(getHeadersForRetrofit())
            chain.proceed(request.build())
        }
    }
}
