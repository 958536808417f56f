package app.di2;

import android.content.Context;

import com.telretra.app.R;

import app.errors2.DefaultErrorMapper;
import app.errors2.ErrorMapper;
import binding.ModuleAnnotation;
import binding.ProvidesAnnotation;
import inject.Singleton;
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
@ModuleAnnotation
public class NetworkModule {

  public static final long CACHE_SIZE = 10 * 1024 * 1024;

  @ProvidesAnnotation
  @Singleton
  public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, String baseUrl) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
  }

  @ProvidesAnnotation
  public String provideString(Context context) {
    return context.getString(R.string.telretra_base_url);
  }

  @ProvidesAnnotation
  public HttpLoggingInterceptor provideLoggingInterceptor() {
    return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
  }

  @ProvidesAnnotation
  @Singleton
  public OkHttpClient defaultClient() {
    return new OkHttpClient.Builder().build();
  }

  @ProvidesAnnotation
  @Singleton
  public OkHttpClient loggingClient() {
    return new OkHttpClient.Builder().addInterceptor(provideLoggingInterceptor()).build();
  }

  @ProvidesAnnotation
  @Singleton
  public OkHttpClient cachingClient(Context context) {
    return new OkHttpClient.Builder()
        .cache(new Cache(context.getCacheDir(), CACHE_SIZE))
        .addInterceptor(provideLoggingInterceptor())
        .build();
  }

  @ProvidesAnnotation
  @Singleton
  public OkHttpClient clientWithContext(Context context) {
    return loggingClient();
  }

  @ProvidesAnnotation
  @Singleton
  public OkHttpClient provideHttpClient(Context context) {
    return loggingClient();
  }

  @ProvidesAnnotation
  @Singleton
  public ErrorMapper createErrorMapper(DefaultErrorMapper errorMapper) {
    return errorMapper;
  }
}
