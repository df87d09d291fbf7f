/*
 * Holds app-wide static state: a word list with a random picker and three LiveData holders. The
 * first holder is seeded with today's date when the class loads. The instance getters return the
 * same static objects.
 */
package app.words.store;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.almanac.model.CalendarDate;
import calendar.detail.Sample;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class WordStore {
    public static final WordStore instance= new WordStore();

    public static final ArrayList<String> words= CollectionsKt.arrayListOf(new String[]{});

    public final String randomWord() {
        // Kotlin's random throws NoSuchElementException when words is empty.
        return CollectionsKt.random(words, Random.Default);
    }


    public static final MutableLiveData<CalendarDate> primaryLive=new MutableLiveData<>();

    public static final MutableLiveData<CalendarDate> secondaryLive=new MutableLiveData<>();

    public static final MutableLiveData<Sample> tertiaryLive=new MutableLiveData<>();

    static {
        // LiveData.setValue must run on the main thread, so this class has to be loaded there
        // first.
        final CalendarDate calendarDate=CalendarDate.Companion.fromCalendar(java.util.Calendar.getInstance());
        primaryLive.setValue(calendarDate);
    }


    public final MutableLiveData<Sample> getTertiaryLive() { return tertiaryLive;  }

    public final MutableLiveData<CalendarDate> getPrimaryLive() {
        return primaryLive;
    }

    public final MutableLiveData<CalendarDate> getSecondaryLive() {
        return secondaryLive;
    }

}
