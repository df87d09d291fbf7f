package common.json.gson

import com.google.gson.Gson

/** The application's shared Gson, installed by AppModule when the component is built. */
object GsonHolder {
    @Volatile
    var gson: Gson = Gson()
        private set

    @JvmStatic
    fun install(gson: Gson) {
        this.gson = gson
    }
}
