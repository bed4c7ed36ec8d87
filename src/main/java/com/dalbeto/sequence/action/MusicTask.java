/*
 * Plays one audio clip as a sequence step. prepare starts an asynchronous load and returns 0 so
 * the player waits; begin starts playback and schedules handler message 0 after the clip's
 * duration, and that message ends the task. pause and resume keep the remaining time by
 * subtracting elapsed playback. When the Music flag is switched off, cancelIfDisabled stops
 * playback early and reports completion.
 */
package com.dalbeto.sequence.action;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.dalbeto.holder.BooleanHolder;
import com.dalbeto.holder.IntHolder;
import com.dalbeto.sequence.SequenceTask;
import com.dalbeto.task.CallbackTaskRunner;

import java.util.HashMap;

/**
 * 音频播放动画任务
 * 播放指定音频文件
 */
public class MusicTask extends SequenceTask {
    /**
     * Milliseconds left until the end message; startedAt marks the last start or resume.
     */
    private int remaining;
    private long startedAt;
    MediaPlayer player;
    Handler handler;
    String path;
    Context context;
    int sourceType;
    private IntHolder delayConfig;
    private BooleanHolder options2;

    /**
     * 创建音频动画任务
     *
     * @param context     上下文
     * @param path        音频文件路径
     * @param delayConfig 延迟配置（value>0时静音播放）
     * @param options2    为false时静音播放
     * @param respect     是否受Music标记控制
     * @param type        音频源类型（1=文件路径, 2=raw资源, 3=assets资源）
     */
    public MusicTask(Context context, String path, IntHolder delayConfig, BooleanHolder options2, boolean respect, int type) {
        this.player = new MediaPlayer();
        this.handler = new MusicHandler(this);
        this.context = context;
        this.path = path;
        this.delayConfig = delayConfig;
        this.options2 = options2;
        this.respectFlag = respect;
        this.sourceType = type;
        // Declaring Music here makes SequencePlayer.addTask add a Music flag set to true.
        registerTag();
    }

    @Override
    public int prepare(HashMap flags) {
        // The clip loads unless the task respects the Music flag and that flag is off or an
        // earlier load failed.
        if (!this.respectFlag || ((Boolean) flags.get("Music") && failed == false)) {
            activate();

            // 后台加载音频文件
            if (player != null) {
                // The old player is released before the loader replaces it.
                player.release();
            }
            new CallbackTaskRunner().start2(new MusicLoader(this));
            // Returning 0 tells the player to wait for onPrepared from the loader.
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public void begin(HashMap flags, BooleanHolder options) {
        remaining = duration;

        startedAt = System.currentTimeMillis();

        // 检查播放条件
        if (player == null || (respectFlag && !(Boolean) flags.get("Music"))) {
            activeTags.remove("Music");
            this.notifyComplete();
            return;
        }

        // 移除异步回调监听
        player.setOnVideoSizeChangedListener(null);
        player.setOnPreparedListener(null);

        // 延迟播放或未启用声音时静音
        if (delayConfig.value > 0 || !options2.value) {
            player.setVolume(0.0F, 0.0F);
        }

        player.start();

        // 计时到播放时长后发送结束消息
        Message msg = handler.obtainMessage(0);
        handler.sendMessageDelayed(msg, remaining);
    }

    @Override
    public void stop() {
        // Stopping leaves the Music tag active and does not call notifyComplete.
        handler.removeMessages(0);
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    public void cancelIfDisabled(HashMap flags) {
        // This acts only while the clip is active; completing here lets the player advance early.
        if (respectFlag && !(Boolean) flags.get("Music") && hasTag("Music")) {
            handler.removeMessages(0);
            player.stop();
            player.release();
            activeTags.remove("Music");
            this.notifyComplete();
        }
    }

    /**
     * Example: with remaining at 3050 and a pause 1000 ms after start, 2050 is left, and resume
     * schedules that again.
     */
    @Override
    public void pause() {
        // 从Handler队列中移除计时器
        handler.removeMessages(0);
        // 更新剩余时长计时器
        remaining -= (int) (System.currentTimeMillis() - startedAt);

        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void resume(HashMap flags) {
        if (player != null) {
            player.start();
            startedAt = System.currentTimeMillis();

            Message msg = handler.obtainMessage(0);
            handler.sendMessageDelayed(msg, remaining);
        }
    }

    public void registerTag() {
        registeredTags.add("Music");
    }

    public void activate() {
        activeTags.add("Music");
    }
}
