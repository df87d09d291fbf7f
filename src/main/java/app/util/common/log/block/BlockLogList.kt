package app.util.common.log.block

import app.logging.BlockLogger

/** Logs one tagged line as a block (the name the network repositories call it by). */
fun BlockLogger.listOf(tag: String, message: String) = logBlock(tag, message)
