/*
 * Singleton that records the first, previous and current launch times and answers elapsed-time and
 * same-day questions about them. init must run once per launch before any query, because every
 * query reads the fields it fills and they are zero until then. init loads the first and previous
 * launch times from KvStore, saves the current time as the first time when none was stored, and
 * writes the current time back. Elapsed-time methods clamp to zero when the clock reads earlier
 * than the stored time.
 */
package app.util;

import app.crypto.text.StringDecryptKt;
import app.sdk.core.util.singleton.Singleton;

import com.support.text.StringDecoder;

import java.util.Calendar;

public class LaunchTimer extends Singleton {

   private static final String decodedText = StringDecoder.decode(new byte[]{},253);
   private static final String decryptedText = StringDecryptKt.decrypt(new byte[]{},193);

   private long firstLaunchTime;
   private long previousLaunchTime;
   private long currentLaunchTime;

   private static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
   private static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

   public static LaunchTimer getDefault() {
      return (LaunchTimer) getInstance(LaunchTimer.class);
   }

   // Calendar days between first launch and now, with both times shifted by hoursOffset hours
   public int daysSinceFirstLaunch(int hoursOffset) {
      long now = System.currentTimeMillis();
      if (now > firstLaunchTime) {
         // Adding the offset moves day boundaries away from UTC midnight: with offset 8, 17:00 UTC
         // becomes 01:00 of the next day, so the day number goes up by one.
         int nowDay = (int)((now + hoursOffset * MILLIS_PER_HOUR) / MILLIS_PER_DAY);
         int firstDay = (int)((firstLaunchTime + hoursOffset * MILLIS_PER_HOUR) / MILLIS_PER_DAY);
         return nowDay - firstDay;
      } else {
         return 0;
      }
   }

   /**
    * Counted from currentLaunchTime, which init sets, not from the first launch.
    */
   public int secondsSinceLaunch() {
      long now = System.currentTimeMillis();
      if (now > currentLaunchTime) {
         return (int)((now - currentLaunchTime) / 1000L);
      } else {
         return 0;
      }
   }

   public void init() {
      long now = System.currentTimeMillis();
      firstLaunchTime = KvStore.getLong(StringDecoder.decode(new byte[]{},234), 0L);
      // Zero is the default passed to getLong, so it means no first launch time was stored.
      if (0L == firstLaunchTime) {
         firstLaunchTime = now;
         KvStore.putLong(StringDecoder.decode(new byte[]{},130), firstLaunchTime);
      }
      previousLaunchTime = KvStore.getLong(StringDecoder.decode(new byte[]{},114), 0L);
      // With no stored previous time, this launch counts as the previous one, so
      // isNewDaySinceLastLaunch returns false on the first run.
      if (0L == previousLaunchTime) previousLaunchTime = now;
      // previousLaunchTime was already read above, so writing now leaves this run's comparison
      // untouched.
      KvStore.putLong(StringDecryptKt.decrypt(new byte[]{},163), now);
      currentLaunchTime = now;
   }

   public boolean isNewDaySinceLastLaunch() {
      return !isSameDay(currentLaunchTime, previousLaunchTime);
   }

   public boolean hasBeenOneDay() {
      // Needs a full 24 hours of elapsed time; crossing midnight alone is not enough.
      return currentLaunchTime - firstLaunchTime >= MILLIS_PER_DAY;
   }

   public boolean isSameDayAsFirstLaunch() {
      return isSameDay(firstLaunchTime, currentLaunchTime);
   }

   /**
    * Compares year and day of year in the device's default time zone, unlike daysSinceFirstLaunch,
    * which uses a fixed hour offset from UTC.
    */
   public boolean isSameDay(long timeMs1, long timeMs2) {
      if (timeMs1 == timeMs2) {
         return true;
      } else {
         Calendar cal1 = Calendar.getInstance();
         Calendar cal2 = Calendar.getInstance();
         cal1.setTimeInMillis(timeMs1);
         cal2.setTimeInMillis(timeMs2);
         boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                           cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
         return sameDay;
      }
   }

   public long millisSinceFirstLaunch() {
      long now = System.currentTimeMillis();
      if (now > firstLaunchTime) {
         return now - firstLaunchTime;
      } else {
         return 0;
      }
   }

   public int secondsSinceFirstLaunch() {
      long now = System.currentTimeMillis();
      if (now > firstLaunchTime) {
         return (int)((now - firstLaunchTime) / 1000L);
      } else {
         return 0;
      }
   }

   public int daysSinceFirstLaunchUtc8() {
      return daysSinceFirstLaunch(8);
   }

   public int wholeDaysSinceFirstLaunch() {
      long deltaTime = System.currentTimeMillis() - firstLaunchTime;
      if (deltaTime > 0) {
         // Counts whole 24-hour periods: 47 hours since the first launch gives 1.
         int numDays = (int)(deltaTime / MILLIS_PER_DAY);
         return numDays;
      } else {
         return 0;
      }
   }
}
