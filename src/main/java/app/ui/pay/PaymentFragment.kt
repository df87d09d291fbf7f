/*
 * Shows a two-choice quiz card driven by a DeckViewModel shared with the host activity. The deck
 * loads on first resume, hasCards triggers the first card, currentCard fills the code lines and
 * places the two answers on the inputs in random order, and each nonzero drawCount resets the
 * screen and counter. Tapping an input while the state is Question submits its trimmed text; the
 * callback marks that input right or wrong and fills the panels. The state observer decides which
 * panel and which of the next and restart buttons stay visible, and Finished opens the explain
 * dialog.
 */
package app.ui.pay

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.helper.SpannableBuilder
import app.ui.base.BaseBindingFragment
import app.ui.view.click
import app.ui.view.hide
import app.ui.view.show
import app.core.util.ResourceHelper
import app.crypto.text.cipher.impl.StringCipher
import app.ui.binding8.PaymentBinding
import app.quiz.ui.ExplainDialogFragment
import app.knowledge.dao.state.DeckState
import app.deck.viewmodel.DeckViewModel
import com.shield.text.StringDecoder
import com.xxz.mfztfd.R

class PaymentFragment : BaseBindingFragment<PaymentBinding, DeckViewModel>(R.layout.fragment_payment) {

    /**
     * The four code lines are filled by position from the list that parseCode returns, so that
     * list must hold at most four entries or indexing throws. Being lazy, the array reads binding
     * only when it is first used.
     */
    private val textViews by lazy {
        arrayOf(binding.textA, binding.textB, binding.textC, binding.textD)
    }

    /**
     * The order of this list decides which input receives which answer: the first entry gets the
     * correct text and the last gets the wrong one.
     */
    private val pageTextViews = mutableListOf<TextView>()

    override fun initViews() {
        setupToolbar()
        // Clearing first keeps the list at exactly the two inputs if views are set up again, so
        // first() and last() stay distinct.
        pageTextViews.clear(); pageTextViews.add(binding.firstInput); pageTextViews.add(binding.secondInput)
    }

    override fun createViewModel(): DeckViewModel {
        // Scoping to the activity means other fragments in the same activity that ask for
        // DeckViewModel share this instance and its LiveData.
        return ViewModelProvider(requireActivity()).get(DeckViewModel::class.java)
    }

    override fun initObservers() {
        super.initObservers()
        setupClick()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        viewModel.loadDeck()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(ResourceHelper.getString(R.string.payment_title))
            setTitleColor(ResourceHelper.getColor(R.color.white))
            setOnBackClickListener {
                // Back closes the whole activity rather than popping this fragment.
                requireActivity().finish()
            }
            setBackIcon(R.drawable.ic_back)
        }
    }

    private fun setupClick() {
        binding.firstInputLayout.click {
            // Clicks count only while a question is open, so tapping again after answering does
            // not submit a second time.
            if (viewModel.state.value == DeckState.Question) {
                viewModel.submitAnswer(binding.firstInput.text.trim().toString()) { isCorrect, checkResult ->
                    binding.firstIcon.show()
                    binding.secondIcon.hide()
                    binding.firstInput.setTextColor(ContextCompat.getColor(binding.firstInputLayout.context, R.color.color_highlight))
                    binding.secondInput.setTextColor(ContextCompat.getColor(binding.firstInputLayout.context, R.color.color_text_normal))
                    if (isCorrect) {
                        binding.firstInputLayout.setBackgroundResource(R.drawable.bg_option_right)
                        binding.firstIcon.setImageResource(R.drawable.ic_answer_right)
                        binding.firstPanel.titleText.text = checkResult.explanation
                        binding.nextButton.show()
                        binding.restartButton.hide()
                    } else {
                        binding.firstInputLayout.setBackgroundResource(R.drawable.bg_option_wrong)
                        binding.firstIcon.setImageResource(R.drawable.ic_answer_wrong)
                        // The correct sentence is rebuilt by replacing the placeholder in the
                        // title with the correct answer, matching case exactly: a title "x = ___"
                        // with placeholder "___" and correct "5" yields "x = 5" inside the format
                        // string.
                        binding.secondPanel.titleText.text = String.format(ResourceHelper.getString(R.string.format_correct_answer),
                            checkResult.title.replace(viewModel.placeholder, checkResult.correct, false))
                        binding.secondPanel.subtitleText.text = checkResult.explanation
                        binding.nextButton.hide()
                        binding.restartButton.show()
                    }
                }
            }
        }
        // The second input mirrors the first, except that its callback leaves the next and restart
        // buttons to the state observer.
        binding.secondInputLayout.click {
            if (viewModel.state.value == DeckState.Question) {
                viewModel.submitAnswer(binding.secondInput.text.trim().toString()) { isCorrect, checkResult ->
                    binding.secondIcon.show()
                    binding.firstIcon.hide()
                    binding.firstInput.setTextColor(ResourceHelper.getColor(R.color.color_text_normal))
                    binding.secondInput.setTextColor(ResourceHelper.getColor(R.color.color_highlight))
                    if (isCorrect) {
                        binding.secondInputLayout.setBackgroundResource(R.drawable.bg_option_right)
                        binding.secondIcon.setImageResource(R.drawable.ic_answer_right)
                        binding.firstPanel.titleText.text = checkResult.explanation
                    } else {
                        binding.secondInputLayout.setBackgroundResource(R.drawable.bg_option_wrong)
                        binding.secondIcon.setImageResource(R.drawable.ic_answer_wrong)
                        binding.secondPanel.titleText.text = String.format(ResourceHelper.getString(R.string.format_correct_answer),
                            checkResult.title.replace(viewModel.placeholder, checkResult.correct, false))
                        binding.secondPanel.subtitleText.text = checkResult.explanation
                    }
                }
            }
        }
        binding.nextButton.click {
            viewModel.showNextCard()
        }
        binding.restartButton.click {
            viewModel.restartDeck()
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel.hasCards.observe(this) {
            if (it) {
                viewModel.showNextCard()
            }
        }
        viewModel.currentCard.observe(this) {
            if (it != null) {
                // Each string parsed from the title goes into the code line at the same index.
                viewModel.parseCode(it.title) { list ->
                    list.forEachIndexed { index, code ->
                        textViews[index].text = code
                    }
                }
                // Randomly assign the correct and the wrong answer to the two inputs
                val shuffledList = pageTextViews.shuffled().toMutableList()
                pageTextViews.clear(); pageTextViews.addAll(shuffledList)
                // With the shuffled order [secondInput, firstInput], the second input shows the
                // correct answer and the first shows the error text.
                pageTextViews.first().text = it.correct; pageTextViews.last().text = it.error
            }
        }
        viewModel.drawCount.observe(this) {
            // A count of zero leaves the screen untouched. Any other count starts a new card, so
            // every icon, colour, background, panel and button is reset here.
            if (it != 0) {
                val builder = SpannableBuilder(); builder.initText(it.toString())
                builder.colorize(ResourceHelper.getColor(R.color.color_highlight), it.toString())
                val countString = builder.text
                binding.counter.text = ""
                // The counter is rebuilt from scratch: a decoded prefix, the highlighted count,
                // then "/maxRounds". For example, a count of 3 with maxRounds 10 ends in a
                // coloured "3" followed by "/10".
                binding.counter.append(StringCipher.decode(byteArrayOf(), 253))
                binding.counter.append(countString)
                binding.counter.append("/${viewModel.maxRounds}")
                binding.firstIcon.hide()
                binding.secondIcon.hide()
                binding.firstInput.setTextColor(ContextCompat.getColor(binding.firstInputLayout.context, R.color.color_text_normal))
                binding.secondInput.setTextColor(ContextCompat.getColor(binding.firstInputLayout.context, R.color.color_text_normal))
                binding.firstInputLayout.setBackgroundResource(R.drawable.bg_option_normal)
                binding.secondInputLayout.setBackgroundResource(R.drawable.bg_option_normal)
                binding.secondPanel.root.hide()
                binding.firstPanel.root.hide()
                binding.nextButton.hide()
                binding.restartButton.hide()
            }
        }
        // Correct shows the explanation panel with next, and Wrong shows the answer panel with
        // restart. Finished opens the dialog without changing the views.
        viewModel.state.observe(this) {
            if (it == DeckState.Correct) {
                binding.firstPanel.root.show()
                binding.secondPanel.root.hide()
                binding.nextButton.show()
                binding.restartButton.hide()
            } else if (it == DeckState.Wrong) {
                binding.firstPanel.root.hide()
                binding.secondPanel.root.show()
                binding.nextButton.hide()
                binding.restartButton.show()
            } else if (it == DeckState.Finished) {
                showPrompt()
            } else {
                binding.firstPanel.root.hide()
                binding.secondPanel.root.hide()
                binding.firstInputLayout.setBackgroundResource(R.drawable.bg_option_normal)
                binding.firstIcon.hide()
                binding.secondInputLayout.setBackgroundResource(R.drawable.bg_option_normal)
                binding.secondIcon.hide()
                binding.nextButton.hide()
                binding.restartButton.hide()
            }
        }
    }

    private fun showPrompt() {
        // Using the child fragment manager ties the dialog to this fragment's lifecycle, and the
        // decoded string serves as its tag.
        ExplainDialogFragment().show(childFragmentManager, StringDecoder.decode(byteArrayOf(), 34))
    }
}
