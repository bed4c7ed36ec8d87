package com.dalbeto.sequence;

/**
 * 动画任务完成回调接口
 */
public interface TaskListener {
    /**
     * 任务完成时回调
     */
    void onComplete();

    /**
     * 任务预备完成时回调，用于异步加载等耗时操作
     *
     * @param success 准备是否成功
     */
    void onPrepared(boolean success);
}
