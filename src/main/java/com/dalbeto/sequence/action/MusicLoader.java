/*
 * Loads the audio for a MusicTask in two steps run by CallbackTaskRunner. onStart builds and
 * prepares the MediaPlayer for the task's sourceType, and onFinish reports the outcome to the
 * task's listener. A failed load leaves task.player null, which onFinish turns into a failed
 * prepare that makes the player skip the task.
 */
package com.dalbeto.sequence.action;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;

import com.dalbeto.task.TaskCallback;
import com.dalbeto.app.AppContext;
import com.dalbeto.core.Logger;

/**
 * 音频资源后台加载器
 * 在后台线程中创建MediaPlayer并根据资源类型设置数据源
 */
class MusicLoader implements TaskCallback {

    final MusicTask task;

    MusicLoader(MusicTask task) {
        this.task = task;
    }

    @Override
    public void onStart() {
        // 按资源类型创建MediaPlayer
        if (3 == task.sourceType) {
            // APK内assets目录
            task.player = new MediaPlayer();

            // The asset descriptor is closed when this block exits, after prepare has run.
            try (AssetFileDescriptor afd = AppContext.context.getAssets().openFd(task.path)) {
                task.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                task.player.prepare();
            } catch (Exception e) {
                Logger.error("音频文件不存在:" + task.path + ".原因为" + e.getMessage());
                // Releasing and nulling the player is how the failure reaches onFinish.
                task.player.release();
                task.player = null;
            }
        } else if (1 == task.sourceType) {
            // 文件路径
            task.player = new MediaPlayer();
            try {
                task.player.setDataSource(task.path);
                task.player.prepare();
            } catch (Exception e) {
                Logger.error("音频文件不存在:" + task.path + ".原因为" + e.getMessage());
                task.player.release();
                task.player = null;
            }
        } else if (2 == task.sourceType) {
            // APK内raw目录
            Resources rs = AppContext.context.getResources();
            // The raw resource name is the part of the path before its first dot; for example,
            // "intro.mp3" looks up raw/intro.
            int id = rs.getIdentifier(task.path.substring(0, task.path.indexOf(".")), "raw", AppContext.context.getPackageName());
            // MediaPlayer.create returns an already prepared player, or null on failure.
            task.player = MediaPlayer.create(task.context, id);
        }
    }

    @Override
    public void onFinish() {
        if (task.player == null) {
            // 音频资源不存在，标记任务失败
            task.failed = true;
            // failed makes later prepare calls on this task skip it while it respects the Music
            // flag.
            if (task.listener != null) {
                task.listener.onPrepared(false);
            }
        } else {
            // 更新时长为实际音频文件时长
            task.duration = task.player.getDuration() + 50;
            if (task.listener != null) {
                task.listener.onPrepared(true);
            }
        }
    }
}
