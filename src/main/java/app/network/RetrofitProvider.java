package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared HTTP client and Retrofit instance for all API calls.
 */
public class RetrofitProvider {

    /** The API's address when the metrol.api.url setting is absent. */
    public static final String DEFAULT_API_URL = "https://api.example/API/";

    public static Retrofit retrofit;
    public static OkHttpClient httpClient;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(50, TimeUnit.SECONDS);
        builder.connectTimeout(50, TimeUnit.SECONDS);
        httpClient = builder.build();
    }

    /**
     * Builds the instance lazily on first use; without synchronization two threads may each build
     * one, and the last assignment wins.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // Retrofit requires a base URL ending in "/", and the relative paths below are
            // resolved against it.
            String baseUrl = System.getProperty("metrol.api.url", DEFAULT_API_URL);

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient)
                    .build();
        }
        return retrofit;
    }

    /** The server's root, where pictures are served: the API's address without its "API/". */
    public static String getServerUrl() {
        return System.getProperty("metrol.api.url", DEFAULT_API_URL).replaceFirst("API/$", "");
    }

    /** Shows the caller's progress dialog (callers dismiss it) and creates the service. */
    public static <T> T createService(ProgressDialog progressDialog, Class<T> service) {
        progressDialog.show();
        return getRetrofit().create(service);
    }
}
