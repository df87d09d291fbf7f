package jobs.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.deck.viewmodel.DeckViewModel;
import app.knowledge.dao.Knowledge;
import app.ui.binding8.PaymentBinding;
import app.ui.pay.PaymentFragment;

/** The two-choice quiz: a card is drawn, the right answer is highlighted with its explanation, next and restart. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void rightAnswerShowsExplanationAndNextDrawsTheSecondCard() {
        PaymentFragment page = new PaymentFragment();
        DeckViewModel deck = new ViewModelProvider(ScreenHost.host(page)).get(DeckViewModel.class);
        PaymentBinding b = page.binding;
        ScreenHost.await(() -> deck.getCurrentCard().getValue() != null && b.counter.getText().toString().endsWith("1/10"));
        Knowledge card = deck.getCurrentCard().getValue();
        assertEquals(card.getTitle().substring(0, 1), b.textA.getText().toString());

        TextView right = b.firstInput.getText().toString().equals(card.getCorrect()) ? b.firstInput : b.secondInput;
        ((android.view.View) right.getParent()).performClick();
        ScreenHost.await(() -> ScreenHost.shown(b.nextButton));
        assertEquals(card.getExplanation(), b.firstPanel.titleText.getText().toString());
        assertFalse(ScreenHost.shown(b.restartButton));

        b.nextButton.performClick();
        ScreenHost.await(() -> b.counter.getText().toString().endsWith("2/10"));
        assertFalse(ScreenHost.shown(b.nextButton));
    }

    @Test
    public void wrongAnswerShowsTheRightOneAndRestartStartsOver() {
        PaymentFragment page = new PaymentFragment();
        DeckViewModel deck = new ViewModelProvider(ScreenHost.host(page)).get(DeckViewModel.class);
        PaymentBinding b = page.binding;
        ScreenHost.await(() -> deck.getCurrentCard().getValue() != null && b.counter.getText().length() > 0);
        Knowledge card = deck.getCurrentCard().getValue();

        TextView wrong = b.firstInput.getText().toString().equals(card.getError()) ? b.firstInput : b.secondInput;
        ((android.view.View) wrong.getParent()).performClick();
        ScreenHost.await(() -> ScreenHost.shown(b.restartButton));
        assertTrue(b.secondPanel.titleText.getText().toString().contains(card.getTitle()));
        assertEquals(card.getExplanation(), b.secondPanel.subtitleText.getText().toString());

        b.restartButton.performClick();
        ScreenHost.await(() -> !ScreenHost.shown(b.restartButton) && b.counter.getText().toString().endsWith("1/10"));
    }
}
