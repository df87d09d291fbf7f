package app.network.model

/** One entry of the server's app-version list (fetchAppVersions); read as a whole. */
class TypeTag
