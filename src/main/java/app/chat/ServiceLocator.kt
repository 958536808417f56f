/*
 * Holds the app's dependency graph as lazily built singletons. Every API-backed repository here
 * gets the single OkHttpClient from getHttpClient, and the stores are built from appContext. init
 * must run before the first read of anything that touches appContext or apiKey. Some members are
 * Lazy objects that callers read through .value, while others are delegated with by lazy.
 */
package app.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.resources.R
import com.norrorex.chat.data.AuthHelper
import com.norrorex.chat.data.socket.UserSocket
import com.norrorex.ophiuchus.videocall.VideoCallClient
import java.util.concurrent.Executors
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient

/**
 * ServiceLocator is an object that provides a centralized access point to various
 * services and repositories used throughout the application. It follows the Service Locator pattern,
 * allowing for lazy initialization of dependencies and ensuring that only one instance of each service
 * is created during the application's lifetime.
 *
 * Usage:
 *      ServiceLocator.init(context, apiKey)
 */

object ServiceLocator {

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, which
     * affects tokenStore, sessionStore, httpClient and everything built on them.
     */
    private lateinit var appContext: Context
    private lateinit var apiKey: String


    private val apiService by lazy {
        UserRepositoryImpl(UserApiProvider(getHttpClient()))
    }
    /**
     * Exposed as a Lazy object rather than delegated, so callers read cacheStore.value and can
     * check isInitialized.
     */
    val cacheStore = lazy {
        DiseaseRepositoryImpl(
            DiseaseApiProvider(getHttpClient()),
            DiseaseMapHolder(LinkedHashMap()),
            DiseaseMapper
        )
    }
    val allergyRepository = lazy {
        AllergyRepository(
            AllergiesApiClient(getHttpClient()),
            AllergyCache(LinkedHashMap()),
            EmptyHolder()
        )
    }
    val reportsRepository = lazy {
        MedicationRepositoryImpl(
            MedicationsApiProvider(getHttpClient()),
            MedicationsState(LinkedHashMap()),
            PlaceholderStub()
        )
    }
    val documentRepository = lazy {
        PrescriptionRepositoryImpl(SubscriptionsApiProvider(getHttpClient()))
    }
    val inboxService = lazy {
        RoomStatusRepositoryImpl(RoomsApiClient(getHttpClient()))
    }
    private val appointmentRepository by lazy {
        PushTokenRepository(NotificationsApiProvider(getHttpClient()))
    }
    private val medicalRecordApi by lazy {
        InstallationRepositoryImpl(ApiClient(getHttpClient()))
    }
    val prescriptionApi = lazy {
        ReportsRepository2(ReportsApiProvider(getHttpClient()))
    }
    @JvmField
    val prescriptionsRepository = lazy {
        // It can refer to prescriptionsDao, declared below, because lazy bodies run on first
        // access rather than in declaration order.
        ProfessionalRepositoryImpl(ProfessionalsApiClient(getHttpClient()), prescriptionsDao)
    }
    private val settings = lazy {
        ViewModelFactory2()
    }
    private val tokenStore = lazy {
        SessionPreferences(appContext)
    }
    private val sessionStore by lazy {
        InstallationInfoProvider(appContext, getTokenStore())
    }
    /**
     * database depends on sessionStore, which depends on tokenStore, so the first access builds
     * that whole chain in order.
     */
    private val database by lazy {
        InstallationModule(appContext, sessionStore)
    }
    private val prescriptionsDao by lazy {
        ProfessionalPreferences(database)
    }
    private val localCache by lazy {
        PreferencesStore2(database)
    }
    /**
     * Built once. Every repository above calls getHttpClient, so all of them reuse this one
     * NetworkModule client.
     */
    private val httpClient = lazy {
        NetworkModule(appContext, getTokenStore()).okHttpClient
    }


    /**
     * Pairs a main-looper executor with a fixed pool of three background threads.
     */
    private val mainExecutor by lazy {
        AsyncRunner(
            MainThreadExecutor(Handler(Looper.getMainLooper())),
            ExecutorTaskRunner(Executors.newFixedThreadPool(3))
        )
    }
    /**
     * tokenStore.value forces the token store into existence here; the by-lazy dependencies are
     * also resolved when AuthHelper is constructed.
     */
    private val authHelper = lazy {
        AuthHelper(
            appContext,
            apiKey,
            mainExecutor,
            medicalRecordApi,
            apiService,
            appointmentRepository,
            sessionStore,
            tokenStore.value,
            localCache,
            prescriptionsDao
        )
    }
    /**
     * First access also builds socketConnection, so it can receive null if building the socket
     * failed.
     */
    val userSocket by lazy {
        UserSocket(
            socketConnection,
            VideoCallClient
        )
    }
    /**
     * The access token is read once, when the socket is first built, and placed in the query
     * string. Any exception while building the URL or the socket yields null instead of
     * propagating.
     */
    val socketConnection: Socket? by lazy {
        try {
            IO.socket(
                getString(R.string.norrorex_socket_url) + "?jwt=" + authHelper.value.accessToken +
                    "&EIO=3&transport=polling&t=LxsK_A8",
                socketOptions
            )
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Equal minimum and maximum delays mean retries every 5000 ms with no backoff, without limit.
     * forceNew keeps this socket off any shared manager.
     */
    val socketOptions by lazy {
        IO.Options().apply {
            forceNew = true
            reconnection = true
            reconnectionDelay = 5000
            reconnectionDelayMax = 5000
            reconnectionAttempts = Int.MAX_VALUE
        }
    }


    @JvmStatic
    fun getAuthHelper(): AuthHelper = authHelper.value

    /**
     * Only stores the values and builds nothing. Services that were already built keep the values
     * they captured.
     */
    fun init(context: Context, apiKey: String) {
        this.appContext = context
        this.apiKey = apiKey
    }

    @JvmStatic
    fun getTokenStore() = tokenStore.value

    fun getHttpClient(): OkHttpClient = httpClient.value

    fun getSettings(): ViewModelFactory2 = settings.value

    /**
     * Reads appContext, so it requires init to have run.
     */
    @JvmStatic
    fun getString(id: Int): String = appContext.getString(id)

}
