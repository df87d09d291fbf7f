package ads.config.remote

import com.google.gson.FieldNamingStrategy
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field

/** Gson field naming: the field's @SerializedName when it has one, else the field's own name. */
class SerializedNameStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String = f.getAnnotation(SerializedName::class.java)?.value ?: f.name
}
