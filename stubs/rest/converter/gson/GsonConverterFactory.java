// Stand-in for Retrofit's Gson converter under the renamed package the code imports (no registry serves it under
// this name): the real retrofit2 Gson converter.
package rest.converter.gson;

import com.google.gson.Gson;
import retrofit2.Converter;

public final class GsonConverterFactory {
    private GsonConverterFactory() {
    }

    public static Converter.Factory create(Gson gson) {
        return retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }
}
