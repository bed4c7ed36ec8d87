package com.dalbeto.sequence;

/**
 * 序列进度回调接口
 */
public interface ProgressListener {

    /**
     * 进度更新回调
     *
     * @param currentIndex 当前位置的序列索引
     */
    void onProgress(int currentIndex);
}
