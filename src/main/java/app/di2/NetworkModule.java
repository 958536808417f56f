/*
 * Provides the HTTP pieces: a singleton Retrofit.Builder over a given client and base URL, the
 * base URL from string resources, a BASIC logging interceptor, several OkHttpClient variants and
 * the ErrorMapper binding.
 */
package app.di2;

import android.content.Context;

import com.telretra.app.R;

import app.errors2.DefaultErrorMapper;
import app.errors2.ErrorMapper;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP side: the clients that network.ApiServiceFactory hands to each API, the Retrofit builder
 * (Gson bodies, Rx results) and the mapper of failed calls.
 */
@Module
public class NetworkModule {

  /**
   * 10 * 1024 * 1024 = 10,485,760 bytes, the disk cache limit of cachingClient.
   */
  public static final long CACHE_SIZE = 10 * 1024 * 1024;

  @Provides
  @Singleton
  public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, String baseUrl) {
    // The builder is returned unbuilt, so each caller picks its own API interface; Gson converts
    // the bodies and RxJava2 adapts the calls.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
  }

  @Provides
  public String provideString(Context context) {
    return context.getString(R.string.telretra_base_url);
  }

  @Provides
  public HttpLoggingInterceptor provideLoggingInterceptor() {
    // BASIC logs only the request and response lines, without headers or bodies.
    return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
  }

  @Provides
  @Singleton
  public OkHttpClient defaultClient() {
    return new OkHttpClient.Builder().build();
  }

  @Provides
  @Singleton
  public OkHttpClient loggingClient() {
    return new OkHttpClient.Builder().addInterceptor(provideLoggingInterceptor()).build();
  }

  @Provides
  @Singleton
  public OkHttpClient cachingClient(Context context) {
    return new OkHttpClient.Builder()
        .cache(new Cache(context.getCacheDir(), CACHE_SIZE))
        .addInterceptor(provideLoggingInterceptor())
        .build();
  }

  @Provides
  @Singleton
  public OkHttpClient clientWithContext(Context context) {
    // The context is unused; loggingClient() is called here as a plain method, which builds
    // another client with the logging interceptor.
    return loggingClient();
  }

  @Provides
  @Singleton
  public OkHttpClient provideHttpClient(Context context) {
    return loggingClient();
  }

  @Provides
  @Singleton
  public ErrorMapper createErrorMapper(DefaultErrorMapper errorMapper) {
    return errorMapper;
  }
}
