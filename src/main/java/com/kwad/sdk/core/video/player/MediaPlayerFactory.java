/*
 * Chooses and builds a video player, then reports a bitmask describing that choice. createPlayer
 * picks a MediaCodecPlayer only when the forced flag, the caller's hardware-decoder request and
 * the hardware-decode flag all hold. Otherwise, or if building throws, it creates a SystemPlayer.
 * The static fields record the last player kind, whether a failure was already gathered, and the
 * last bitmask sent, so an unchanged state is not reported twice.
 */
package com.kwad.sdk.core.video.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.report.ReportAction;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.service.ExceptionGatherer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.config.ConfigService;
import com.kwad.sdk.utils.PlayerStateUtils;
import com.text.decode.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.text.decode.tag.TagDecoder;

public final class MediaPlayerFactory {
    /**
     * Created lazily by isHwDecodeEnabled, which treats a missing value as enabled.
     */
    private static AtomicBoolean hwDecodeEnabled;
    private static final AtomicBoolean softwareFallback = new AtomicBoolean(false);
    private static final AtomicBoolean softwarePlayerForced = new AtomicBoolean(false);
    /**
     * Set after the first creation failure is gathered, so later failures are only logged.
     */
    private static boolean exceptionReported = false;
    /**
     * Holds the last bitmask sent; starts at -1 before any report.
     */
    private static int lastReportedState = -1;
    /**
     * Stays 0 until a player is created, then 1 for SystemPlayer or 2 for MediaCodecPlayer.
     */
    private static int playerType = 0;

    public static boolean isSoftPlayerForced() {
        // True when either the atomic flag or the framework switch is on.
        return softwarePlayerForced.get() || FrameworkConfig.playerSwitchOn;
    }

    public static int getPlayerType() {
        return playerType;
    }

    public static boolean isHwDecodeEnabled() {
        if (hwDecodeEnabled == null) {
            hwDecodeEnabled = new AtomicBoolean(true);
        }
        return hwDecodeEnabled.get();
    }

    public static PlayerApi createPlayer(@NonNull Context context, boolean isAudio, boolean isHwDecoder, boolean isPreload, int forceHwPlayer) {
        PlayerBase player;
        boolean fallback;
        try {
            // All three must hold: with isHwDecoder true but hardware decoding disabled, the
            // SystemPlayer branch is taken.
            if (isSoftPlayerForced() && isHwDecoder && isHwDecodeEnabled()) {
               LogDispatcher.info(TagDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 87));
                player = new MediaCodecPlayer(forceHwPlayer);
                playerType = 2;
                ((MediaCodecPlayer) player).setAudio(isAudio);
            } else {
               LogDispatcher.info(TagDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 164));
                player = new SystemPlayer();
                playerType = 1;
            }
            fallback = false;
        } catch (Throwable t) {
           LogDispatcher.errorWithThrowable(TagDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 137), t);
            // Report only the first creation failure
            if (!exceptionReported) {
                exceptionReported = true;
                ExceptionGatherer.gatherException(t);
            }
            player = new SystemPlayer();
            playerType = 1;
            // Lets the bitmask tell a failure fallback apart from a normal SystemPlayer choice.
            fallback = true;
        }
        // A missing config service leaves the global-config input false.
        boolean isSudGlobalConfig = (ServiceProvider.get(ConfigService.class) != null) && ServiceProvider.get(ConfigService.class).isGlobalConfigEnabled();
        // Rebuilt from the current flags plus the created player's own type.
        int state = PlayerStateUtils.buildState(isSoftPlayerForced(), isSudGlobalConfig, isHwDecoder, isHwDecodeEnabled(), fallback, isPreload, player.getMediaPlayerType());
        LogDispatcher.verboseWithCaller(TagDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 90) + Integer.toBinaryString(state));
        // Report only when the state bitmask changes
        if (lastReportedState != state) {
            lastReportedState = state;
            reportPlaybackState(state);
        }
        return player;
    }

    /**
     * Wraps the bitmask in a ReportAction and hands it to ReportManager.
     */
    private static void reportPlaybackState(int state) {
        ReportAction extraData = new ReportAction(10212L);
        extraData.playerState = state;
        ReportManager.report(extraData);
    }
}
