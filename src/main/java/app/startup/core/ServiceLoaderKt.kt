package app.startup.core

import app.activityresult.AppSupport

// Loads the services registered for the class, filtered by name when one is given.
fun <T> loadServices(clazz: Class<T>, name: String = ""): List<T>? {
    val builder = AppSupport.forClass(clazz)

    if (name.isNotEmpty()) {
        builder.withName(name)
    }

    return builder.load()
}
