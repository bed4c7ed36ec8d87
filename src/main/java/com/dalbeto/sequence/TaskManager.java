/*
 * Starts SequencePlayers one at a time, giving each one a running number, and lets the newest
 * player take over shared tags. Before a new player starts, every held player either reports that
 * it is stopped and is dropped, or has the new player's tags switched off.
 */
package com.dalbeto.sequence;

import com.dalbeto.holder.BooleanHolder;

import java.util.ArrayList;

/**
 * 动画序列管理器
 * 管理多个SequencePlayer的启动、停止与flag冲突处理
 */
public class TaskManager {
    private ArrayList tasks;
    private int position = 0;
    private BooleanHolder options;

    /**
     * 创建管理器
     *
     * @param options 全局配置（传null使用默认配置）
     */
    public TaskManager(BooleanHolder options) {
        tasks = new ArrayList();
        // Without options, players get a holder built from false, which start reads to decide
        // whether to pause at once.
        this.options = new BooleanHolder(false);
        if (options != null) {
            this.options = options;
        }
    }

    /**
     * 添加并启动一个动画序列
     * 新序列的flag会在已有序列中被禁用，已停止的旧序列会被移除
     *
     * @param task 要添加的动画序列
     * @return 任务序号
     */
    public synchronized int addTask(SequencePlayer task) {
        position++;

        // An empty player is finished and not kept, but it still uses up a number.
        if (task.getTaskCount() == 0) {
            // 空序列直接完成
            task.finish();
            return position;
        }

        // 在旧序列中禁用新序列的flag，并收集已停止的旧序列
        ArrayList toRemove = new ArrayList();
        for (int i = 0; i < tasks.size(); i++) {
            SequencePlayer existing = (SequencePlayer) tasks.get(i);
            if (existing.startWithFlags(task.getFlags())) {
                toRemove.add(existing);
            }
        }

        for (int i = 0; i < toRemove.size(); i++) {
            tasks.remove(toRemove.get(i));
        }

        task.setStartPosition(position);
        tasks.add(task);
        task.start(options);

        return position;
    }

    /**
     * 停止所有动画序列
     */
    public void stopAll() {
        for (int i = 0; i < tasks.size(); i++) {
            SequencePlayer task = (SequencePlayer) tasks.get(i);
            task.stop();
        }
    }
}
