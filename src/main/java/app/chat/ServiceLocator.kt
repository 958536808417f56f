package app.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.norrorex.chat.data.AuthHelper
import com.norrorex.chat.data.socket.UserSocket
import com.norrorex.ophiuchus.videocall.VideoCallClient
import java.util.concurrent.Executors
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
     * Both are set only by init, which must run before any service below that reads them is first
     * built, or lateinit throws.
     */
    private lateinit var appContext: Context
    private lateinit var apiKey: String


    /**
     * Each lazy block runs on first access only, so declaration order here does not matter. The
     * instance is then kept for the life of the process.
     */
    private val apiService by lazy {
        UserRepositoryImpl(UserRemoteDataSource(getHttpClient()))
    }
    private val cacheStore by lazy {
        DiseaseRepositoryImpl(
            DiseaseRemoteDataSource(getHttpClient()),
            DiseaseCache(LinkedHashMap()),
            DiseaseMapper()
        )
    }
    private val allergyRepository by lazy {
        AllergyRepository(
            AllergiesApiClient(getHttpClient()),
            AllergyCache(LinkedHashMap()),
            AllergyMapper()
        )
    }
    private val reportsRepository by lazy {
        MedicationRepositoryImpl(
            MedicationRemoteDataSource(getHttpClient()),
            MedicationCache(LinkedHashMap()),
            MedicationMapper()
        )
    }
    private val documentRepository by lazy {
        PrescriptionRepositoryImpl(PrescriptionRemoteDataSource(getHttpClient()))
    }
    private val inboxService by lazy {
        RoomStatusRepositoryImpl(RoomStatusRemoteDataSource(getHttpClient()))
    }
    private val appointmentRepository by lazy {
        PushTokenRepository(PushTokenRemoteDataSource(getHttpClient()))
    }
    private val medicalRecordApi by lazy {
        InstallationRepositoryImpl(InstallationRemoteDataSource(getHttpClient()))
    }
    private val prescriptionApi by lazy {
        ReportsRepository2(ReportsRemoteDataSource(getHttpClient()))
    }
    private val prescriptionsRepository by lazy {
        ProfessionalRepositoryImpl(ProfessionalRemoteDataSource(getHttpClient()), prescriptionsDao)
    }
    private val settings by lazy {
        ViewModelFactory2()
    }
    private val tokenStore by lazy {
        PreferencesStore(appContext)
    }
    private val sessionStore by lazy {
        InstallationInfoProvider(appContext, getTokenStore())
    }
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
     * This single client is shared by every remote data source through getHttpClient.
     */
    private val httpClient by lazy {
        NetworkModule(appContext, getTokenStore()).okHttpClient
    }


    /**
     * Combines a fixed pool of three background threads with posting to the main looper.
     */
    private val mainExecutor by lazy {
        AsyncRunner(
            MainThreadExecutor(Handler(Looper.getMainLooper())),
            ExecutorTaskRunner(Executors.newFixedThreadPool(3))
        )
    }
    private val authHelper by lazy {
        AuthHelper(
            appContext,
            apiKey,
            mainExecutor,
            medicalRecordApi,
            apiService,
            appointmentRepository,
            sessionStore,
            tokenStore,
            localCache,
            prescriptionsDao
        )
    }
    val userSocket by lazy {
        UserSocket(
            socketConnection,
            VideoCallClient
        )
    }
    /**
     * Built once, using the access token current at first access. If construction throws, null is
     * cached for the rest of the process.
     */
    val socketConnection: ie.e_2? by lazy {
        try {
            ie.b_2.d(
                "https://chat-server.example/?jwt=" + authHelper.accessToken +
                    "&EIO=3&transport=polling&t=LxsK_A8",
                socketOptions
            )
        } catch (e: Exception) {
            null
        }
    }
    val socketOptions by lazy {
        ie.b_2.a_2().apply {
            z = true
            r = true
            t = 5000
            u = 5000
            s = Int.MAX_VALUE
        }
    }


    fun getAuthHelper(): AuthHelper = authHelper

    /**
     * Calling init again replaces these fields but does not rebuild services that were already
     * created.
     */
    fun init(context: Context, apiKey: String) {
        this.appContext = context
        this.apiKey = apiKey
    }

    fun getTokenStore() = tokenStore

    fun getHttpClient(): OkHttpClient = httpClient

    fun getSettings(): ViewModelFactory2 = settings

}
