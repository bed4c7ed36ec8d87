package com.dalbeto.sequence;

/**
 * 动画序列完成回调接口
 */
public interface FinishListener {

    /**
     * 动画序列播放完成时回调
     */
    void onFinish();
}
