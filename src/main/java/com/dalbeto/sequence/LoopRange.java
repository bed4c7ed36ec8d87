/*
 * Zero-based, inclusive task index span plus how many passes it gets.
 */
package com.dalbeto.sequence;

/**
 * 循环序列范围
 * 标记动画子序列的循环参数：起始索引、结束索引、重复次数
 */
public class LoopRange {
    public int startIndex;
    public int endIndex;
    public int repeatCount;
}
