// Stand-in for Retrofit's JSON converter under the renamed package the code imports (no registry serves it under
// this name): the real retrofit2 Gson converter with a default Gson.
package restclient.converter.basic;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BasicConverterFactory {
    private BasicConverterFactory() {
    }

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
