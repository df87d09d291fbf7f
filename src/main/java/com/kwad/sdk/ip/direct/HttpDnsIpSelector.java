/*
 * Picks an IP address for reaching the SDK host directly, using the recommend, backup and other IP
 * lists carried by an HttpDnsInfo. applyHttpDnsInfo stores those lists, starts a handler thread
 * once, and posts message 1. Message 1 measures each listed IP (refreshIps) and then chooses one
 * (selectIp): a uniformly random recommend probe first, else a weighted-random backup probe, else
 * the head of a priority queue built from the other list. getIpFor gives the chosen IP to callers
 * asking for the matching host, and requestSwitch posts message 2 to drop the current IP and
 * choose again. All state is static and shared between caller threads and the handler thread; a
 * network listener and an attempt counter switch direct IP off after a reconnection or after too
 * many switches.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.HostConfig;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.service.api.ConfigService;
import com.text.decode.StringDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.text.StringDecryptKt;

public final class HttpDnsIpSelector {
   /**
    * -1 means not loaded yet. initMaxLatency fills it once, from AppConfigService or with 200, and
    * it is the upper bound a probe's latency must stay under to be used.
    */
   private static int maxLatency = -1;
   private static volatile boolean enabled;
   /**
    * The probe whose IP getIpFor returns. When it is null, getCurrentIp yields "", so callers get
    * no direct IP.
    */
   private static IpResult currentProbe;
   private static HandlerThread handlerThread;
   private static Handler handler;
   /**
    * These three info lists are replaced wholesale by applyHttpDnsInfo. switchIp removes the
    * failed IP from them so the next refresh does not measure it again.
    */
   private static List<HttpDnsInfo.IpInfo> recommendList = new CopyOnWriteArrayList<>();
   private static List<HttpDnsInfo.IpInfo> backupList = new CopyOnWriteArrayList<>();
   private static List<HttpDnsInfo.IpInfo> otherList = new CopyOnWriteArrayList<>();
   /**
    * Holds only probes that succeeded with latency under maxLatency. Each refreshIps rebuilds it
    * from the info lists.
    */
   private static List<IpResult> recommendProbes = new CopyOnWriteArrayList<>();
   private static List<IpResult> backupProbes = new CopyOnWriteArrayList<>();
   /**
    * Filled only when both probe lists come out empty and other-IP probing is enabled. Its head is
    * decided by IpResult's own ordering.
    */
   private static PriorityBlockingQueue<IpResult> probeQueue = new PriorityBlockingQueue<>();
   /**
    * Counts switchIp calls. checkAttemptLimit stops handing out direct IPs once this passes 3.
    */
   private static AtomicInteger attemptCount = new AtomicInteger(0);
   /**
    * Blocks a nested refreshIps while one is running, and makes sendUpdateMessage skip posting.
    */
   private static volatile boolean updating = false;
   private static float recommendAverage = -1.0F;
   private static float backupAverage = -1.0F;
   private static float bestLatency = -1.0F;
   /**
    * Records where currentProbe came from: 0 after a switch before a new pick, 1 recommend, 2
    * backup, 3 queue.
    */
   private static int type = 0;
   /**
    * Once this is set, getIpFor returns "" from then on; nothing in this class clears it.
    */
   private static volatile boolean networkReconnected = false;
   private static volatile boolean networkChanged = false;
   // The first callback only sets networkChanged; any later one marks the network as reconnected.
   private static NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
      @Override
      public final void onNetworkStateChanged(NetworkMonitor.NetworkState state) {
         LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 69), StringDecoder.decryptString(new byte[]{}, 60));
         if (HttpDnsIpSelector.networkChanged) {
            HttpDnsIpSelector.networkReconnected = true;
            LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 182), StringDecryptKt.decrypt(new byte[]{}, 23));
         } else {
            HttpDnsIpSelector.networkChanged = true;
         }

      }
   };
   private static Runnable updateTask = new Runnable() {
      @Override
      public final void run() {
         HttpDnsIpSelector.runUpdate();
      }
   };

   /**
    * Sets recommendAverage to the plain mean latency, e.g. 80 and 120 give 100. If no probe
    * passes, the previous average is kept.
    */
   private static void processRecommendList(List<HttpDnsInfo.IpInfo> infos) {
      fillProbeList(infos, recommendProbes);
      if (!recommendProbes.isEmpty()) {
         float latencySum = 0.0F;

         IpResult probe;
         for(Iterator<IpResult> iterator = recommendProbes.iterator(); iterator.hasNext(); latencySum += probe.getLatency()) {
            probe = iterator.next();
         }

         recommendAverage = latencySum / recommendProbes.size();
      }
   }

   /**
    * Weighted mean: weights 1 and 3 with latencies 100 and 200 give (100 + 600) / 4 = 175. A zero
    * weight sum keeps the previous value instead of dividing by zero.
    */
   private static void processBackupList(List<HttpDnsInfo.IpInfo> infos) {
      fillProbeList(infos, backupProbes);
      if (!backupProbes.isEmpty()) {
         int weightSum = 0;
         float weightedLatencySum = 0.0F;

         for (IpResult probe : backupProbes) {
            if (probe != null) {
               weightSum += probe.getWeight();
               weightedLatencySum += probe.getWeight() * probe.getLatency();
            }
         }

         if (weightSum != 0) {
            backupAverage = weightedLatencySum / weightSum;
         }
      }

   }

   /**
    * Only the queue head is looked at. It becomes current only if it is under maxLatency;
    * otherwise currentProbe keeps its value, which is null right after a switch.
    */
   private static void selectBestFromQueue() {
      if (!probeQueue.isEmpty()) {
         IpResult best = probeQueue.peek();
         if (best.getLatency() < maxLatency) {
            currentProbe = best;
            LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 12), StringDecoder.decryptString(new byte[]{}, 12).concat(String.valueOf(currentProbe)));
            type = 3;
         }
      }

   }

   private static void initMaxLatency() {
      if (maxLatency == -1) {
         AppConfigService configService = ServiceProvider.get(AppConfigService.class);
         if (configService != null) {
            maxLatency = configService.getMaxLatency();
         } else {
            maxLatency = 200;
         }
      }

   }

   /**
    * Example: after four switchIp calls the count is 4, and 4 <= 3 is false, so no direct IP is
    * given out.
    */
   private static boolean checkAttemptLimit() {
      if (networkReconnected) {
         LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 214), StringDecoder.decryptString(new byte[]{}, 160));
         return false;
      } else {
         int attempts = attemptCount.get();
         LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 41), StringDecryptKt.decrypt(new byte[]{}, 240).concat(String.valueOf(attempts)));
         return attempts <= 3;
      }
   }

   private static void incrementAttempt() {
      attemptCount.getAndIncrement();
      LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 147), StringDecryptKt.decrypt(new byte[]{}, 186).concat(String.valueOf(attemptCount.intValue())));
   }

   /**
    * Posting, rather than switching inline, keeps the re-measuring in switchIp on the handler
    * thread. This does nothing until init has created the handler.
    */
   public static void requestSwitch() {
      if (enabled) {
         IpResult probe = currentProbe;
         if (probe != null && !TextUtils.isEmpty(probe.getIp())) {
            Handler currentHandler = handler;
            if (currentHandler != null) {
               currentHandler.obtainMessage(2).sendToTarget();
            }
         }
      }

   }

   /**
    * Order matters here. removeCurrentFromInfoLists reads currentProbe before
    * removeCurrentFromProbes sets it to null. selectIp picks from the probes left by the last
    * refresh. refreshIps then re-measures the remaining IPs and rebuilds the probe lists, but it
    * leaves the new currentProbe in place. If nothing is left to pick, currentProbe stays null
    * until a later message 1 selects again.
    */
   public static void switchIp() {
      incrementAttempt();
      removeCurrentFromInfoLists();
      removeCurrentFromProbes();
      type = 0;
      selectIp();
      refreshIps();
   }

   /**
    * From each of the three lists, removes at most the first entry whose ip string equals the
    * current IP. An empty or missing current IP removes nothing.
    */
   private static void removeCurrentFromInfoLists() {
      String currentIp;
      if (currentProbe == null) {
         currentIp = "";
      } else {
         currentIp = currentProbe.getIp();
      }

      if (!TextUtils.isEmpty(currentIp)) {
         Iterator<HttpDnsInfo.IpInfo> iterator = recommendList.iterator();

         HttpDnsInfo.IpInfo recommendMatch;
         while(true) {
            if (!iterator.hasNext()) {
               recommendMatch = null;
               break;
            }

            recommendMatch = iterator.next();
            if (recommendMatch != null && TextUtils.equals(currentIp, recommendMatch.ip)) {
               break;
            }
         }

         if (recommendMatch != null) {
            recommendList.remove(recommendMatch);
         }

         iterator = backupList.iterator();

         HttpDnsInfo.IpInfo backupMatch;
         while(true) {
            if (!iterator.hasNext()) {
               backupMatch = null;
               break;
            }

            backupMatch = iterator.next();
            if (backupMatch != null && TextUtils.equals(currentIp, backupMatch.ip)) {
               break;
            }
         }

         if (backupMatch != null) {
            backupList.remove(backupMatch);
         }

         iterator = otherList.iterator();

         HttpDnsInfo.IpInfo otherMatch;
         do {
            if (!iterator.hasNext()) {
               otherMatch = null;
               break;
            }

            otherMatch = iterator.next();
         } while(otherMatch == null || !TextUtils.equals(currentIp, otherMatch.ip));

         if (otherMatch != null) {
            otherList.remove(otherMatch);
         }

      }
   }

   /**
    * The recommend and backup lists each lose the identical probe object. The backup list also
    * loses the first remaining probe with the same IP string. Nothing happens when no probe is
    * current.
    */
   private static void removeCurrentFromProbes() {
      if (currentProbe != null) {
         List<IpResult> probes = recommendProbes;
         if (probes != null && !probes.isEmpty() && recommendProbes.contains(currentProbe)) {
            recommendProbes.remove(currentProbe);
            LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 86), StringDecoder.decryptString(new byte[]{}, 66).concat(String.valueOf(currentProbe)));
         }

         probes = backupProbes;
         if (probes != null && !probes.isEmpty()) {
            if (backupProbes.contains(currentProbe)) {
               backupProbes.remove(currentProbe);
               LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 218), StringDecryptKt.decrypt(new byte[]{}, 153).concat(String.valueOf(currentProbe)));
            }

            Iterator<IpResult> iterator = backupProbes.iterator();

            IpResult sameIpProbe;
            do {
               if (!iterator.hasNext()) {
                  sameIpProbe = null;
                  break;
               }

               IpResult probe = iterator.next();
               if (probe != null && TextUtils.equals(probe.getIp(), currentProbe.getIp())) {
                  LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 235), StringDecryptKt.decrypt(new byte[]{}, 76).concat(String.valueOf(probe.getIp())));
                  sameIpProbe = probe;
                  break;
               }
            } while(true);

            if (sameIpProbe != null) {
               backupProbes.remove(sameIpProbe);
               LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 45), StringDecryptKt.decrypt(new byte[]{}, 255).concat(String.valueOf(sameIpProbe)));
            }
         }

         // Only the head is compared, and by identity, so the current probe stays in the queue if
         // it sits anywhere else.
         IpResult head = probeQueue.peek();
         if (head != null && head == currentProbe) {
            probeQueue.poll();
         }

         // From here getIpFor returns "" until selectIp picks again.
         currentProbe = null;
      }

   }

   /**
    * Skipped while a refresh is running, and before init has created the handler.
    */
   private static void sendUpdateMessage() {
      if (!updating) {
         Handler currentHandler = handler;
         if (currentHandler != null) {
            currentHandler.obtainMessage(1).sendToTarget();
         }
      }

   }

   public static String getCurrentIp() {
      IpResult probe = currentProbe;
      return probe != null ? probe.getIp() : "";
   }

   public static float getRecommendAverage() {
      return recommendAverage;
   }

   public static float getBackupAverage() {
      return backupAverage;
   }

   public static float getBestLatency() {
      return bestLatency;
   }

   /**
    * clear() empties only the probe lists and the queue, so the info lists read above are not
    * affected by it.
    */
   private static void refreshIps() {
      initMaxLatency();
      List<HttpDnsInfo.IpInfo> recommend = recommendList;
      List<HttpDnsInfo.IpInfo> backup = backupList;
      clear();
      if (updating) {
         LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 113), StringDecoder.decryptString(new byte[]{}, 58));
      } else {
         LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 142), StringDecoder.decryptString(new byte[]{}, 239));
         updating = true;
         processRecommendList(recommend);
         processBackupList(backup);
         // The other list is measured only as a fallback, when neither recommend nor backup
         // produced a probe under maxLatency.
         if (recommendProbes.isEmpty() && backupProbes.isEmpty()) {
            AppConfigService configService = ServiceProvider.get(AppConfigService.class);
            if (configService == null) {
               updating = false;
               return;
            }

            if (!configService.isOtherIpProbeEnabled()) {
               LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 47), StringDecryptKt.decrypt(new byte[]{}, 37));
               updating = false;
               return;
            }

            buildQueueFromOtherList();
         }

         updating = false;
         LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 84), StringDecryptKt.decrypt(new byte[]{}, 17));
      }
   }

   private static void selectIp() {
      if (!selectFromProbeLists()) {
         selectBestFromQueue();
      }

   }

   /**
    * Recommend probes always win over backup ones, with a uniform pick: among three, each has a
    * 1/3 chance. Returns false only when no pick was made, so selectIp falls through to the queue.
    */
   private static boolean selectFromProbeLists() {
      List<IpResult> recommend = recommendProbes;
      List<IpResult> backup = backupProbes;
      if (!recommend.isEmpty()) {
         currentProbe = recommend.get((new Random()).nextInt(recommend.size()));
         LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 240), StringDecoder.decryptString(new byte[]{}, 61).concat(String.valueOf(currentProbe)));
         type = 1;
         return true;
      } else if (backup.isEmpty()) {
         return false;
      } else {
         // Weighted random choice among the backup probes.
         Random random = new Random();
         int weightSum = 0;

         for (IpResult probe : backup) {
            if (probe != null) {
               weightSum += probe.getWeight();
            }
         }

         // When all weights are zero or all entries are null there is no backup pick, and the
         // queue is tried next.
         if (weightSum <= 0) {
            return false;
         } else {
            // Worked example: weights 2, 5, 3 give a sum of 10. With remaining = 6, index 0 leaves
            // 4 and index 1 leaves -1, so index 1 is picked; it has a 5/10 chance.
            int remaining = random.nextInt(weightSum);
            int selectedIndex = 0;

            for(int index = 0; index < backup.size(); ++index) {
               if (backup.get(index) != null) {
                  remaining -= backup.get(index).getWeight();
               }

               if (remaining < 0) {
                  selectedIndex = index;
                  break;
               }
            }

            currentProbe = backup.get(selectedIndex);
            LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 24), StringDecoder.decryptString(new byte[]{}, 159).concat(String.valueOf(currentProbe)));
            type = 2;
            return true;
         }
      }
   }

   /**
    * Unlike fillProbeList, this adds every successful probe whatever its latency; the maxLatency
    * check is applied later, in selectBestFromQueue. bestLatency records the head's latency.
    */
   private static void buildQueueFromOtherList() {
      List<HttpDnsInfo.IpInfo> others = otherList;
      if (!others.isEmpty()) {
         for (HttpDnsInfo.IpInfo info : others) {
            if (info != null && !TextUtils.isEmpty(info.ip)) {
               IpResult probe = IpTester.measureLatency(info.ip, maxLatency);
               if (probe.isSuccess()) {
                  probeQueue.offer(probe);
               }
            }
         }

         IpResult best = probeQueue.peek();
         if (best != null) {
            bestLatency = best.getLatency();
         }

      }
   }

   /**
    * enabled is reloaded from config on every non-null call, so a disabled config turns getIpFor
    * off at once. The lists are assigned by reference, so later removals in switchIp act on the
    * lists inside info. When all three are empty, the method returns before starting the thread or
    * posting.
    */
   public static void applyHttpDnsInfo(HttpDnsInfo info) {
      if (info != null) {
         AppConfigService configService = ServiceProvider.get(AppConfigService.class);
         if (configService == null) {
            LogDispatcher.warn(StringDecryptKt.decrypt(new byte[]{}, 105), StringDecryptKt.decrypt(new byte[]{}, 125));
            return;
         }

         boolean ipDirectEnabled = configService.isIpDirectEnabled();
         enabled = ipDirectEnabled;
         LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 72), StringDecoder.decryptString(new byte[]{}, 185).concat(String.valueOf(ipDirectEnabled)));
         if (!ipDirectEnabled) {
            return;
         }

         LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 242), info.toString());
         List<HttpDnsInfo.IpInfo> recommend = info.recommendList;
         recommendList = recommend;
         List<HttpDnsInfo.IpInfo> backup = info.backUpList;
         backupList = backup;
         List<HttpDnsInfo.IpInfo> others = info.otherList;
         otherList = others;
         if (recommend.isEmpty() && backup.isEmpty() && others.isEmpty()) {
            LogDispatcher.warn(StringDecryptKt.decrypt(new byte[]{}, 157), StringDecryptKt.decrypt(new byte[]{}, 107));
            return;
         }

         init();
         sendUpdateMessage();
      }

   }

   /**
    * The weight is copied before the success check so backup weighting can use it. Probes that
    * fail, or reach maxLatency or more, are dropped. It appends without clearing; refreshIps
    * clears the lists first.
    */
   private static void fillProbeList(List<HttpDnsInfo.IpInfo> infos, List<IpResult> probes) {
      if (infos != null) {
         for (HttpDnsInfo.IpInfo info : infos) {
            if (info != null && !TextUtils.isEmpty(info.ip)) {
               LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 17), info.toString());
               IpResult probe = IpTester.measureLatency(info.ip, maxLatency);
               probe.setWeight(info.weight);
               if (probe.isSuccess() && probe.getLatency() < maxLatency) {
                  probes.add(probe);
               }
            }
         }

      }
   }

   private static void clear() {
      recommendProbes.clear();
      backupProbes.clear();
      probeQueue.clear();
   }

   /**
    * Each refusal returns "", so callers can test with isEmpty. A non-empty result only ever comes
    * from currentProbe.
    */
   @Nullable
   public static String getIpFor(String host) {
      if (!enabled) {
         LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 190), StringDecoder.decryptString(new byte[]{}, 80));
         return "";
      } else if (isHostMismatch(host)) {
         LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 24), StringDecryptKt.decrypt(new byte[]{}, 226).concat(String.valueOf(host)));
         return "";
      } else if (!checkAttemptLimit()) {
         LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 124), StringDecoder.decryptString(new byte[]{}, 167));
         return "";
      } else {
         String ip = getCurrentIp();
         LogDispatcher.debug(StringDecoder.decryptString(new byte[]{}, 168), StringDecoder.decryptString(new byte[]{}, 180).concat(String.valueOf(ip)));
         return ip;
      }
   }

   private static boolean isHostMismatch(String host) {
      // The comparison is between HostConfig.getHost() and a fixed decoded prefix followed by
      // host.
      boolean mismatch = !TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 241) + host, HostConfig.getHost());
      if (mismatch) {
         LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 127), StringDecoder.decryptString(new byte[]{}, 209) + HostConfig.getHost() + StringDecryptKt.decrypt(new byte[]{}, 233) + host);
      }

      return mismatch;
   }

   public static int getType() {
      return type;
   }

   /**
    * Only the first call builds the thread, the handler and the listener registration. Messages 1
    * and 2 run on one looper, so a refresh and a switch never overlap each other. Message 1 runs a
    * refresh followed by a selection; message 2 runs switchIp.
    */
   private static void init() {
      if (handlerThread == null) {
         HandlerThread thread = new HandlerThread(StringDecryptKt.decrypt(new byte[]{}, 235));
         handlerThread = thread;
         thread.start();
         handler = new Handler(handlerThread.getLooper()) {
            @Override
            public final void handleMessage(@NonNull Message message) {
               int what = message.what;
               if (what != 1) {
                  if (what == 2) {
                     HttpDnsIpSelector.switchIp();
                  }
               } else {
                  HttpDnsIpSelector.runUpdate();
                  HttpDnsIpSelector.runSelect();
               }

            }
         };
         // Without a ConfigService no listener is registered, so network changes never disable
         // direct IP.
         ConfigService configService = ServiceProvider.get(ConfigService.class);
         if (configService != null) {
            NetworkMonitor.getInstance().registerListener(configService.getContext(), networkListener);
         }

      }
   }

   /**
    * Called from the handler thread for message 1, and by updateTask.
    */
   public static void runUpdate() {
      refreshIps();
   }

   /**
    * Runs after runUpdate for message 1, so the pick uses freshly measured probes.
    */
   public static void runSelect() {
      selectIp();
   }
}
