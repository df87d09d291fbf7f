package app.device.info2

import app.logging.BlockLogger

/** The log of the attribution list cache (EntrySyncer logs through it). */
object StoredValue : BlockLogger()
