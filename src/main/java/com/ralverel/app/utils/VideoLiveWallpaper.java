/*
 * Plays a looping video as a live wallpaper, with a broadcast that can mute or unmute it. Each
 * engine keeps a shared-preferences handle from onCreate. When the surface appears, it reads a
 * video path and a sound flag from that handle, builds a MediaPlayer that draws onto the surface,
 * and starts playback. A receiver registered in onCreate and unregistered in onDestroy sets the
 * current player's volume on command 110 or 111. Destroying the surface releases and clears the
 * player, and visibility changes pause or resume the player that the surface callbacks created.
 */
package com.ralverel.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

import strings.StringDecoder;

public class VideoLiveWallpaper extends WallpaperService {

    public static final int NO_VALUE = 0;

    static {
        // The results are discarded; these calls run once, when the class is loaded.
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public Engine onCreateEngine() {
        // Each call yields a separate engine with its own player, receiver and preferences handle.
        return new VideoLiveWallpaperEngine();
    }

    public class VideoLiveWallpaperEngine extends WallpaperService.Engine {
        /**
         * Non-null only from onSurfaceCreated until onSurfaceDestroyed.
         */
        public MediaPlayer player;
        public BroadcastReceiver volumeReceiver;
        public SharedPreferences preferences;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            // The handle is kept and read in onSurfaceCreated, so each new surface uses the values
            // stored at that moment.
            preferences = getApplicationContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_MULTI_PROCESS);
            // 创建广播过滤器对象的同时添加一个广播的action
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            //广播接收器根据收到的指令切换壁纸声音
            volumeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // with no surface there is no player: onSurfaceCreated reads the stored sound flag
                    if (player == null) {
                        return;
                    }
                    // A missing extra yields -1, which matches no case. 110 mutes both channels,
                    // 111 sets both to full volume, and any other value leaves the volume as it
                    // is.
                    switch (intent.getIntExtra(StringDecoder.decode(""), -1)) {
                        case 110:
                            player.setVolume(0.0f, 0.0f);
                            break;
                        case 111:
                            player.setVolume(1.0f, 1.0f);
                            break;
                    }

                }
            };
            // Registered for the engine's whole life; onDestroy unregisters this same instance.
            registerReceiver(volumeReceiver, filter);

        }

        @Override
        public void onDestroy() {
            unregisterReceiver(volumeReceiver);
            super.onDestroy();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            // A fresh player for each surface, since onSurfaceDestroyed releases the previous one.
            player = new MediaPlayer();
            player.setSurface(holder.getSurface());
            try {
                String assets_path = preferences.getString(StringDecoder.decode(""), "");
                // Sound stays off when the flag was never stored.
                boolean audio = preferences.getBoolean(StringDecoder.decode(""), false);                player.setDataSource(assets_path);
                // Looping keeps the wallpaper playing without an end.
                player.setLooping(true);
                if (audio) {
                    player.setVolume(1.0f, 1.0f);

                } else {
                    player.setVolume(0.0f, 0.0f);
                }
                // Scales the video to fill the surface while keeping its aspect ratio, cropping
                // whatever overflows.
                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

                // prepare() blocks until the source is ready, and it must come before start().
                player.prepare();
                //播放壁纸
                player.start();
            } catch (IOException e) {
                // An IOException from setDataSource or prepare is only printed, so the player
                // stays assigned but never started.
                e.printStackTrace();
            }

        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Only logs; the player keeps rendering into the same surface.
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            player.release();
            // Clearing the field makes the receiver ignore commands until a new surface exists.
            player = null;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            // Resumes when shown and pauses while hidden, so decoding stops while the wallpaper is
            // not visible.
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }
    }
}
