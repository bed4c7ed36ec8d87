/*
 * Handles the end timer of a MusicTask. Message 0 stops and releases its player, removes the Music
 * tag, and lets the task report completion; other message codes are ignored.
 */
package com.dalbeto.sequence.action;

import android.os.Handler;
import android.os.Message;

/**
 * 音频播放Handler
 * 处理播放完成后的清理与通知
 */
class MusicHandler extends Handler {

    final MusicTask task;

    MusicHandler(MusicTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                // 音频播放完成
                task.player.stop();
                task.player.release();
                task.activeTags.remove("Music");
                task.notifyComplete();
                break;
            }
        }
    }
}
