/*
 * Sealed set of singleton states, so a when over DeckState can cover every case without else.
 */
package app.knowledge.dao.state

sealed class DeckState {
    object Idle : DeckState()
    object Loading : DeckState()
    object Ready : DeckState()
    object Done : DeckState()
    object Question : DeckState()
    object Correct : DeckState()
    object Wrong : DeckState()
    object Finished : DeckState()
}
