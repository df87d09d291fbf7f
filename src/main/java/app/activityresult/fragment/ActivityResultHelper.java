/*
 * Starts an activity for result through an invisible fragment added to the caller's activity, and
 * routes the result back to a listener. startActivityForResult takes a key from the shared counter
 * and stores a weak reference to the activity and the listener under that key in the static
 * pendingResults map. It then adds a support or framework fragment host. When the fragment is
 * created, restoreState makes the host launch its pending intent. The host's onActivityResult
 * calls onResult, which looks up the entry by the key, delivers the result, drops the entry and
 * removes the fragment.
 */
package app.activityresult.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.lib.text.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import app.activityresult.core.RouteLogger;
import app.crypto.text.StringDecryptKt;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityResultHelper {

    /**
     * Host for activities that are not a FragmentActivity, using the platform fragment manager.
     */
    public static class FrameworkFragmentHost extends Fragment implements ResultHost {
        public int pendingRequestCode;
        public final ActivityResultHelper helper = new ActivityResultHelper(this);
        public Intent pendingIntent;


        public FrameworkFragmentHost() {
        }


        @Override
        public void attach(Activity activity, Intent intent, int requestCode) {
            // Kept in fields so that startActivity can launch them when the fragment's onCreate
            // runs after the commit.
            pendingIntent = intent;
            pendingRequestCode = requestCode;
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.add(this, StringDecryptKt.decryptString(new byte[]{}, 197));
            transaction.commit();
        }


        @Override
        public void remove() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }


        @Override
        public ActivityResultHelper getHelper() {
            return helper;
        }


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }


        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            helper.writeRequestCode(outState);
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            helper.dispose();
        }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The framework's requestCode argument is not used here; onResult finds the listener
            // by the key stored in the helper instead.
            helper.onResult(getActivity(), resultCode, data);
        }


        @Override
        public void startActivity() {
            Intent intent = pendingIntent;
            // A host rebuilt by the system through the no-argument constructor has no pending
            // intent, so nothing is launched again after recreation.
            if (intent == null) {
                return;
            }
            // The startActivityForResult overload that takes an options Bundle exists only from
            // API 16, so older devices launch without options.
            if (Build.VERSION.SDK_INT >= 16) {
                Bundle options = intent.getBundleExtra(StringDecryptKt.decryptString(new byte[]{}, 159));
                startActivityForResult(intent, pendingRequestCode, options);
            } else {
                startActivityForResult(intent, pendingRequestCode);
            }
        }
    }

    /**
     * Same flow as FrameworkFragmentHost, but for FragmentActivity callers and using the androidx
     * fragment manager.
     */
    public static class SupportFragmentHost extends androidx.fragment.app.Fragment implements ResultHost {
        public int pendingRequestCode;
        public final ActivityResultHelper helper = new ActivityResultHelper(this);
        public Intent pendingIntent;


        public SupportFragmentHost() {
        }


        @Override
        public void attach(Activity activity, Intent intent, int requestCode) {
            pendingIntent = intent;
            pendingRequestCode = requestCode;
            // The cast holds because startActivityForResult picks this host only when the activity
            // is a FragmentActivity.
            androidx.fragment.app.FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.add(this, StringDecryptKt.decryptString(new byte[]{}, 106));
            transaction.commit();
        }


        @Override
        public void remove() {
            androidx.fragment.app.FragmentManager manager = getFragmentManager();
            if (manager != null) {
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }


        @Override
        public ActivityResultHelper getHelper() {
            return helper;
        }


        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }


        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            helper.writeRequestCode(outState);
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            helper.dispose();
        }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            helper.onResult(getActivity(), resultCode, data);
        }


        @Override
        public void startActivity() {
            Intent intent = pendingIntent;
            if (intent == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 16) {
                Bundle options = intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 9));
                startActivityForResult(intent, pendingRequestCode, options);
            } else {
                startActivityForResult(intent, pendingRequestCode);
            }
        }
    }


    /**
     * Shared interface of the two fragment hosts: attach adds the fragment, startActivity launches
     * the pending intent, and remove detaches it.
     */
    public interface ResultHost {
        void attach(Activity activity, Intent intent, int requestCode);

        ActivityResultHelper getHelper();

        void remove();

        void startActivity();
    }




    /**
     * Source of map keys. incrementAndGet starts at 1, so a helper whose requestCode is still 0
     * matches no entry.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Keyed by the counter value, not by the caller's request code. The activity is held weakly so
     * that a pending entry does not keep it alive.
     */
    public static final SparseArray<Pair<WeakReference<Activity>, RequestOptions.AnalyticsListener>> pendingResults = new SparseArray<>();

    public final ResultHost host;
    /**
     * Counter key of this helper's request. It is set before attach and read by onResult to find
     * the map entry.
     */
    public int requestCode;

    // Decoded at class load; the results are not used.
    static {
        StringDecryptKt.decryptString(new byte[]{}, 37);
        StringDecryptKt.decryptString(new byte[]{}, 147);
    }


    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent, int requestCode, RequestOptions.AnalyticsListener listener) {
        // Example: the third call in a process gets key 3, even if every caller passes the same
        // requestCode.
        int key = requestCounter.incrementAndGet();
        pendingResults.put(key, new Pair<WeakReference<Activity>, RequestOptions.AnalyticsListener>(new WeakReference<>(activity), listener));

        ResultHost host = activity instanceof FragmentActivity ?
                new SupportFragmentHost() :
                new FrameworkFragmentHost();
        RouteLogger.getInstance().log(StringDecoder.decode(new byte[]{}, 145), key, host instanceof SupportFragmentHost);
        host.getHelper().requestCode = key;
        // The caller's requestCode goes to the platform launch; only key identifies the entry in
        // pendingResults.
        host.attach(activity, intent, requestCode);
    }


    public ActivityResultHelper(ResultHost host) {
        this.host = host;
    }


    public final void writeRequestCode(Bundle out) {
        out.putInt(StringDecoder.decode(new byte[]{}, 9), requestCode);
    }


    /**
     * Runs from the host's onCreate. It reloads requestCode when there is saved state, then asks
     * the host to launch, which does nothing if the host has no pending intent.
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt(StringDecoder.decode(new byte[]{}, 25));
        }
        host.startActivity();
    }


    /**
     * Passes the result to the stored listener when there is one. It logs a warning when no entry
     * exists or the weakly held activity is not source. It then always clears the entry and
     * removes the host fragment, so each key is served once.
     */
    public final void onResult(Activity source, int resultCode, Intent data) {
        Pair<WeakReference<Activity>, RequestOptions.AnalyticsListener> pair = pendingResults.get(requestCode);
        if (pair != null) {
            RequestOptions.AnalyticsListener listener = pair.second;
            if (listener != null) {
                RouteLogger.getInstance().log(StringDecryptKt.decryptString(new byte[]{}, 196));
                listener.onResult(resultCode, data);
            }
        }
        // No registered request, or the result arrived for a different activity instance.
        if (pair == null || pair.first == null || pair.first.get() != source) {
            RouteLogger.getInstance().warn(StringDecoder.decode(new byte[]{}, 82));
        }

        RouteLogger.getInstance().log(StringDecryptKt.decryptString(new byte[]{}, 134), requestCode);

        // The entry is dropped whether or not a listener ran, so a second result with the same key
        // finds nothing.
        pendingResults.remove(requestCode);
        host.remove();
    }

    public final void dispose() {
    }
}
