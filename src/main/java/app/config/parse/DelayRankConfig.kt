package app.config.parse

/** The server's delay-rank control (fetchDsrControl): the delay per rank. */
class DelayRankConfig {
    var delayRank: List<RankDelay>? = null
}
