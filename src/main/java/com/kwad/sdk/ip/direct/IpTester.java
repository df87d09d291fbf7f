/*
 * Measures TCP connect latency to an address on the static port by running several non-blocking
 * connects on one selector thread. measureLatency creates an IpResult and a SelectorThread, hands
 * each Probe to connect, sleeps for the timeout, then stops and joins the thread before reading
 * the probes. connect queues channels on the synchronized pending list, and the thread's loop
 * registers them and records connect times in finishConnections. A main-looper Handler closes each
 * channel that connect opens once its timeout passes. The join orders the selector thread's writes
 * to Probe fields before the caller reads them.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.utils.IoUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public final class IpTester {
    public static int defaultPort = 80;
    /**
     * Read by each Probe constructor, so a change applies only to probes created afterwards.
     */
    public static int port = 80;
    /**
     * Bound to the main looper, so delayed channel closes run on the main thread whichever thread
     * started the probes.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Opens several non-blocking connections to the address and averages their connect times.
     */
    public static IpResult measureLatency(String str, long j) {
        SelectorThread selectorThread;
        // A fifth of the budget is added as slack: with j of 1000, each probe's timeout and the
        // sleep are both 1200 ms.
        long j2 = j / 5;
        LogDispatcher.debug(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 192).concat(String.valueOf(str)));
        IpResult result = new IpResult(str);
        try {
            selectorThread = new SelectorThread();
        } catch (Throwable e) {
            e.printStackTrace();
            selectorThread = null;
        }
        // Every early return leaves the result unsuccessful with latency -1.
        if (selectorThread == null) {
            return result;
        }
        try {
            selectorThread.start();
        } catch (Throwable th) {
            th.printStackTrace();
            return result;
        }
        LinkedList<Probe> linkedList = new LinkedList<>();
        for (int i = 0; i < result.getProbeCount(); i++) {
            Probe probe = new Probe(str);
            // Probes enter the list before connect is tried, so a probe whose connect throws still
            // counts in the average below.
            probe.timeoutMs = j2 + j;
            linkedList.add(probe);
            try {
                selectorThread.connect(probe);
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
        try {
            // The calling thread blocks for the whole window, even if every probe finishes sooner.
            Thread.sleep(j2 + j);
        } catch (Throwable e3) {
            e3.printStackTrace();
            return result;
        }
        try {
            selectorThread.shutdown();
            // join waits until the loop has closed the selector, so no probe field changes after
            // this point.
            selectorThread.join();
        } catch (Throwable e4) {
            e4.printStackTrace();
            return result;
        }
        boolean z = true;
        float f = 0.0f;
        for (Probe probe2 : linkedList) {
            probe2.report();
            // Success is the AND over all probes, so one failed probe marks the whole address
            // unsuccessful.
            z &= Probe.isSuccessful(probe2);
            result.setSuccess(z);
            f += Probe.getLatency(probe2);
        }
        LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 176), StringDecryptKt.decrypt(new byte[]{}, 81) + f + StringDecryptKt.decrypt(new byte[]{}, 44) + linkedList.size());
        // Failed probes add 0 to the sum but still count in the divisor: latencies 40, 60 and one
        // timeout give 100/3, about 33.3.
        result.setLatency(f / linkedList.size());
        return result;
    }

    /**
     * Carries one connect attempt between the caller, the selector thread and report; an endTime
     * of 0 means no connection was recorded.
     */
    public static final class Probe {
        public SocketChannel channel;
        public long endTime = 0;
        public boolean finished = false;
        public InetSocketAddress address;
        public Throwable error;
        private boolean success;
        public long startTime;
        private float latency;
        public long timeoutMs;

        public Probe(String str) {
            try {
                // Name resolution runs here on the calling thread and can block; a failure is kept
                // in error instead of being thrown.
                this.address = new InetSocketAddress(InetAddress.getByName(str), port);
            } catch (Throwable th) {
                this.error = th;
            }
        }

        public static boolean isSuccessful(Probe probe) {
            return probe.success;
        }

        public static float getLatency(Probe probe) {
            return probe.latency;
        }

        public final void report() {
            String decode;
            // A nonzero endTime wins over an error, so a completed connect counts as success; with
            // neither set the probe timed out. Latency is in milliseconds of elapsedRealtime.
            if (this.endTime != 0) {
                decode = Long.toString(this.endTime - this.startTime) + StringDecryptKt.decrypt(new byte[]{}, 63);
                this.latency = this.endTime - this.startTime;
                this.success = true;
            } else if (this.error != null) {
                decode = this.error.toString();
                this.success = false;
            } else {
                decode = StringDecoder.decode(new byte[]{}, 250);
                this.success = false;
            }
            LogDispatcher.debug(StringDecryptKt.decrypt(new byte[]{}, 1), this.address + StringDecoder.decode(new byte[]{}, 246) + decode);
            this.finished = true;
        }
    }

    public static final class SelectorThread extends Thread {
        /**
         * Guarded by its own monitor: connect adds from the caller's thread and registerPending
         * drains it on the selector thread.
         */
        public LinkedList pending = new LinkedList();
        public volatile boolean stopped = false;
        /**
         * Opened in the field initializer, so the constructor can throw IOException, which
         * measureLatency catches.
         */
        public Selector selector = Selector.open();

        public SelectorThread() throws IOException {
            setName(StringDecoder.decode(new byte[]{}, 26));
        }

        /**
         * Registration happens on the selector thread because SelectableChannel.register blocks
         * while another thread is inside select, so connect queues probes and wakes the selector
         * instead.
         */
        private void registerPending() throws IOException {
            synchronized (this.pending) {
                while (this.pending.size() > 0) {
                    Probe probe = (Probe) this.pending.removeFirst();
                    try {
                        probe.channel.register(this.selector, SelectionKey.OP_CONNECT, probe);
                    } catch (Throwable th) {
                        // A probe whose registration fails has its channel closed and the error
                        // recorded, so report marks it failed.
                        probe.channel.close();
                        probe.error = th;
                    }
                }
            }
        }

        private void finishConnections() {
            Set<SelectionKey> selectedKeys = this.selector.selectedKeys();
            Iterator<SelectionKey> iterator = selectedKeys.iterator();
            while (iterator.hasNext()) {
                SelectionKey key = iterator.next();
                // The selector never clears its selected-key set itself, so each key is removed
                // here or it would be handled again on the next pass.
                iterator.remove();
                Probe probe = (Probe) key.attachment();
                SocketChannel channel = (SocketChannel) key.channel();
                try {
                    // false from finishConnect leaves the key registered for a later OP_CONNECT;
                    // true records the end time and closes the channel right away.
                    if (channel.finishConnect()) {
                        key.cancel();
                        probe.endTime = SystemClock.elapsedRealtime();
                        channel.close();
                    }
                } catch (Throwable th) {
                    IoUtils.closeQuietly(channel);
                    probe.error = th;
                }
            }
        }

        // Starts a non-blocking connect; the channel is closed once the probe's timeout has passed.
        public final void connect(Probe probe) {
            SocketChannel socketChannel = null;
            try {
                socketChannel = SocketChannel.open();
                socketChannel.configureBlocking(false);
                boolean connect = socketChannel.connect(probe.address);
                probe.channel = socketChannel;
                // The start time is taken after connect returns, so time spent inside that call is
                // not counted.
                probe.startTime = SystemClock.elapsedRealtime();
                if (connect) {
                    // An immediate connect gives latency 0 and still counts as success, because
                    // endTime is then nonzero.
                    probe.endTime = probe.startTime;
                    IoUtils.closeQuietly(socketChannel);
                } else {
                    synchronized (this.pending) {
                        this.pending.add(probe);
                    }
                    Selector selector = this.selector;
                    if (selector != null) {
                        try {
                            // Wakes a blocked select so run reaches registerPending without
                            // waiting for another event.
                            selector.wakeup();
                        } catch (Throwable unused) {
                        }
                    }
                }
            } catch (Throwable th) {
                try {
                    IoUtils.closeQuietly(socketChannel);
                    probe.error = th;
                } finally {
                    final SocketChannel channelToClose = socketChannel;
                    try {
                        // Even after a failure the channel gets the same delayed close at the
                        // probe's timeout.
                        IpTester.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                IoUtils.closeQuietly(channelToClose);
                            }
                        }, probe.timeoutMs);
                    } catch (Throwable unused) {
                    }
                }
                return;
            }
            final SocketChannel channelToClose = socketChannel;
            try {
                // A connect that does not throw ends here, so its channel, connected or still
                // pending, is closed on the main thread after timeoutMs.
                IpTester.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        IoUtils.closeQuietly(channelToClose);
                    }
                }, probe.timeoutMs);
            } catch (Throwable unused) {
            }
        }

        @Override
        public final void run() {
            while (true) {
                try {
                    // select blocks until a key is ready or wakeup is called; connect and shutdown
                    // both rely on wakeup to get past it.
                    if (this.selector.select() > 0) {
                        finishConnections();
                    }
                    registerPending();
                    // The stop check follows registration; closing the selector then deregisters
                    // keys still waiting to connect, and those probes report as timed out.
                    if (this.stopped) {
                        Selector selector = this.selector;
                        if (selector == null) {
                            return;
                        }
                        try {
                            selector.close();
                            return;
                        } catch (IOException unused) {
                            return;
                        }
                    }
                } catch (Throwable th) {
                    // Errors inside the loop are printed and the loop keeps going until stopped is
                    // seen.
                    th.printStackTrace();
                }
            }
        }

        public final void shutdown() {
            // stopped is volatile, so the selector thread sees it once wakeup returns it from
            // select.
            this.stopped = true;
            Selector selector = this.selector;
            if (selector != null) {
                try {
                    selector.wakeup();
                } catch (Throwable unused) {
                }
            }
        }
    }
}
