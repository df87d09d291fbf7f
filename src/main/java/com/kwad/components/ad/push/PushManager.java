/*
 * Tracks ad components through their lifecycle callbacks and decides when push tasks may show a
 * push dialog. bindAd subscribes the singleton to an ad. onAdEnter records the ad and, when the ad
 * allows pushes, creates and loads a PushTask. onAdExit drops the ad, tells every task, and
 * re-checks the gate. The gate is also re-checked when the last registered proxy goes away, and
 * while it is open every task is asked to schedule its push.
 */
package com.kwad.components.ad.push;

import com.kwad.components.core.internal.api.AdComponent;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.proxy.ProxyComponent;
import com.kwad.components.core.proxy.ProxyRegistry;
import com.kwad.components.core.proxy.ProxyRegistryListener;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.crypto.text.StringDecryptKt;

public class PushManager implements AdLifecycleListener {
   /**
    * Shared dummy value: pendingAds and activeProxies are used as weak sets, so only their keys
    * matter.
    */
   private static final Object placeholder = new Object();
   /**
    * Volatile so the unsynchronized first check in getInstance sees a fully built instance.
    */
   private static volatile PushManager instance;

   private Set<Integer> supportedAdStyles;
   private List<PushTask> pushTasks;
   /**
    * Weak keys let an entry vanish once the ad is no longer strongly referenced elsewhere, even
    * without an exit callback.
    */
   private Map<AdComponent, Object> pendingAds;
   private Map<ProxyComponent, Object> activeProxies;
   private ProxyRegistryListener proxyListener;

   private PushManager() {
      this.supportedAdStyles = new HashSet();
      this.pushTasks = new ArrayList();
      this.pendingAds = new WeakHashMap();
      this.activeProxies = new WeakHashMap();
      // Mirrors the proxies known to ProxyRegistry into activeProxies, whose emptiness is part of
      // the push gate.
      this.proxyListener = new ProxyRegistryListener() {
         public final void onProxyAdded(ProxyComponent proxy) {
            super.onProxyAdded(proxy);
            activeProxies.put(proxy, placeholder);
         }

         public final void onProxyRemoved(ProxyComponent proxy) {
            super.onProxyRemoved(proxy);
            activeProxies.remove(proxy);
            // Only the change to an empty set can open the gate, so dispatch happens only then.
            if (activeProxies.isEmpty()) {
               dispatchPushState();
            }
         }

         @Override
         public final void onRemoved(Object obj) {
            // The untyped registry callbacks forward to the typed handlers through a cast.
            onProxyRemoved((ProxyComponent)obj);
         }

         @Override
         public final void onAdded(Object obj) {
            onProxyAdded((ProxyComponent)obj);
         }
      };
      // Registered once in the constructor, so the singleton follows the registry for its whole
      // lifetime.
      ProxyRegistry.getInstance().addListener(this.proxyListener);
      // While an ad of one of these styles is active, no push is shown
      this.supportedAdStyles.add(2);
      this.supportedAdStyles.add(3);
      this.supportedAdStyles.add(13);
      this.supportedAdStyles.add(6);
   }

   private boolean isSupportedAdStyle(AdTemplate adTemplate) {
      if (adTemplate == null) {
         return false;
      }

      int adStyle = adTemplate.adStyle;
      // For example, adStyle 13 is in the set and returns true, while adStyle 1 returns false.
      return this.supportedAdStyles.contains(adStyle);
   }


   public static PushManager getInstance() {
      if (instance == null) {
         synchronized(PushManager.class) {
            if (instance == null) {
               instance = new PushManager();
            }
         }
      }
      return instance;
   }

   @Override
   public final void onAdEnter(AdComponent ad) {
      this.registerAd(ad);
   }

   private void registerAd(AdComponent ad) {
      // Recorded before the push check, so a blocking-style ad closes the gate even when it cannot
      // push itself.
      this.pendingAds.put(ad, placeholder);
      if (canPushAd(ad)) {
         PushTask task = new PushTask(ad);
         task.loadPushData();
         this.pushTasks.add(task);
      }
   }

   @Override
   public final void onAdExit(AdComponent ad) {
      this.unregisterAd(ad);
      // Unsubscribed after cleanup, so this ad sends no more lifecycle callbacks.
      unbindAd(ad);
   }

   private void unregisterAd(AdComponent ad) {
      // Removed first so the canPushNow call inside dispatchPushState no longer counts this ad.
      this.pendingAds.remove(ad);
      Iterator iterator = this.pushTasks.iterator();

      while(iterator.hasNext()) {
         PushTask task = (PushTask)iterator.next();
         // Each task compares the exiting ad's template with its own, and only a matching task
         // posts its delayed run.
         task.onAdDataChanged(ad);
      }

      AdTemplate template = ad.getAdTemplate();
      // Only the exit of a blocking-style ad can open the gate, so other exits skip the dispatch.
      if (isSupportedAdStyle(template)) {
         dispatchPushState();
      }
   }

   private static boolean canPushAd(AdComponent ad) {
      if (!ad.supportPushAd()) {
         return false;
      } else {
         AdTemplate template = ad.getAdTemplate();
         return AdInfoHelper.isAdPushAllowed(AdTemplateHelper.getAdInfo(template));
      }
   }


   // A push may be shown only when no blocking-style ad is pending and no proxy is active
   public final synchronized boolean canPushNow() {
      // For example, a pending ad with adStyle 3 returns false here whatever the proxy state.
      Iterator iterator = this.pendingAds.keySet().iterator();

      while(iterator.hasNext()) {
         AdComponent ad = (AdComponent)iterator.next();
         AdTemplate template = ad.getAdTemplate();
         if (isSupportedAdStyle(template)) {
            return false;
         }
      }
      return this.activeProxies.isEmpty();
   }

   public final void bindAd(AdComponent ad) {
      if (ad != null) {
         ad.addLifecycleListener(this);
      }
   }

   public final void unbindAd(AdComponent ad) {
      if (ad != null) {
         ad.removeLifecycleListener(this);
      }
   }

   public final void removePushTask(PushTask task) {
      if (task != null) {
         this.pushTasks.remove(task);
      }
   }



   private synchronized void dispatchPushState() {
      boolean canpush = canPushNow();
      LogDispatcher.d(StringDecoder.decode(new byte[]{}, 26), StringDecryptKt.decryptString(new byte[]{}, 197) + canpush);
      // While the gate is closed nothing is scheduled; the next blocking-style exit or last proxy
      // removal tries again.
      if (canpush) {
         Iterator iterator = this.pushTasks.iterator();
         while(iterator.hasNext()) {
            PushTask task = (PushTask)iterator.next();
            task.schedulePush();
         }
      }
   }
}
