package app.storage.mmkv2

/** Marks the holders of the app's MMKV stores (the helper and the store provider). */
interface MmkvHost
