package ads.config.remote

import com.google.gson.annotations.SerializedName

/** The remote ad config's JSON key annotations are Gson's [SerializedName] under these names. */
typealias ConfigKey = SerializedName

typealias FieldName = SerializedName
