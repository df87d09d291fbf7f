package app.deck.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core2.Logger
import app.crypto.text.decryptString
import app.knowledge.dao.Knowledge
import app.knowledge.dao.state.DeckState
import app.quiz.data.dao.CardDeck
import app.ui.binding.viewmodel.BaseViewModel
import com.l.y.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeckViewModel : BaseViewModel() {
    val currentCard = MutableLiveData<Knowledge>()
    val hasCards = MutableLiveData<Boolean>()
    var drawCount = MutableLiveData(0)
    val state = MutableLiveData(DeckState.Question as DeckState)

    val placeholder = decryptString(byteArrayOf(), 124)
    val maxRounds = 10
    private val cards = mutableListOf<Knowledge>()

    fun submitAnswer(answer: String, fn: (Boolean, Knowledge) -> Unit) {
        val card = currentCard.value ?: return
        if (answer == card.correct) {
            fn(true, currentCard.value!!)
            state.postValue(DeckState.Correct)
            if (drawCount.value!! + 1 > maxRounds) {
                state.postValue(DeckState.Finished)
                return
            }
        } else {
            fn(false, currentCard.value!!)
            state.postValue(DeckState.Wrong)
        }
    }

    fun loadDeck() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val list = CardDeck.getAll().shuffled()
                cards.clear()
                cards.addAll(list)
                hasCards.postValue(cards.isNotEmpty())
            }
        }
    }

    // Splits the cleaned code into single characters; only a four-character result is passed on.
    fun parseCode(tmp: String, fn: (List<String>) -> Unit) {
        val token = tmp
            .replace(placeholder, decryptString(byteArrayOf(), 39), false).chunked(1)
        Logger.logDebug(StringDecoder.decode(byteArrayOf(), 96) + token)
        if (token.size != 4) return

        fn(token)
    }

    fun showNextCard() {
        if (cards.isEmpty()) return
        if (drawCount.value!! + 1 > maxRounds) return
        val card = cards[drawCount.value!!]
        currentCard.postValue(card)
        state.postValue(DeckState.Question)
        drawCount.postValue(drawCount.value!! + 1)
    }

    fun restartDeck() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val list = cards.shuffled().toMutableList()
                cards.clear()
                cards.addAll(list)
            }
            drawCount.value = 0
            showNextCard()
        }
    }
}
