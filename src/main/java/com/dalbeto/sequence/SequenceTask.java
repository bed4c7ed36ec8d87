/*
 * Base for the tasks run by SequencePlayer. The player calls prepare and begin, then pause,
 * resume, stop or cancelIfDisabled as commands arrive. A task reports finishing by emptying
 * activeTags and calling notifyComplete.
 */
package com.dalbeto.sequence;

import com.dalbeto.holder.BooleanHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 顺序播放任务基类
 * 所有动画任务的抽象基础，管理任务生命周期与事件监听
 */
public abstract class SequenceTask {

    /**
     * When false, the task ignores the shared flags.
     */
    protected boolean respectFlag;
    /**
     * Tags of work still running; notifyComplete fires only when this list is empty.
     */
    public ArrayList activeTags;
    protected ArrayList registeredTags;
    public int duration;
    /**
     * Absolute deadline in ms, set by the player as its time base plus duration.
     */
    public long endTime;
    public TaskListener listener;
    /**
     * Set when loading failed; MusicTask then skips this task on later prepares while it respects
     * the flag.
     */
    public boolean failed;
    public BooleanHolder options;

    public SequenceTask() {
        respectFlag = true;
        activeTags = new ArrayList();
        registeredTags = new ArrayList();
        failed = false;
    }

    /**
     * 准备阶段，可在此初始化耗时资源
     *
     * @param globalFlags 全局控制标记集合
     * @return 0=需等待异步, 1=已就绪可执行, 2=跳过本任务
     */
    public abstract int prepare(HashMap globalFlags);

    /**
     * 任务完成检查，所有标签均完成时触发回调
     */
    public void notifyComplete() {
        if (activeTags.size() == 0 && listener != null) {
            listener.onComplete();
        }
    }

    /**
     * 设置任务事件监听器
     */
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    /**
     * 开始执行任务，子类必须实现
     */
    public abstract void begin(HashMap globalFlags, BooleanHolder options);

    /**
     * 检查指定标签是否仍在活跃状态
     */
    public boolean hasTag(String tag) {
        return activeTags.indexOf(tag) >= 0;
    }

    /**
     * 停止任务执行
     */
    public abstract void stop();

    /**
     * 全局标记禁用时取消任务
     */
    public abstract void cancelIfDisabled(HashMap globalFlags);

    /**
     * 暂停任务，子类覆写以实现暂停逻辑
     */
    public abstract void pause();

    /**
     * 恢复任务，子类覆写以实现恢复逻辑
     */
    public abstract void resume(HashMap globalFlags);

    /**
     * 获取任务执行时长（毫秒）
     */
    public int getDuration() {
        return this.duration;
    }
}
