package com.dalbeto.algorithm;

import java.security.SecureRandom;

/**
 * 随机数生成工具
 */
public class RandomUtil {

    /**
     * 生成[min, max]闭区间的随机整数
     *
     * @param min 最小值（含）
     * @param max 最大值（含）
     * @return 随机整数
     */
    public static int randomInt(int min, int max) {
        // Reversed bounds are accepted, so randomInt(9, 3) behaves like randomInt(3, 9).
        if (min > max) {
            int temp = min;
            min = max;
            max = temp;
        }
        // The bound is the count of values. For 3..9 this is nextInt(7) + 3. A span wider than
        // Integer.MAX_VALUE overflows the bound, and nextInt then throws.
        return new SecureRandom().nextInt(max - min + 1) + min;
    }

    /**
     * 生成任意位数的随机数字字符串
     *
     * @param length 位数（如 8、12、18）
     * @return 随机数字字符串
     */
    public static String randomDigits(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();

        // Each digit is independent, so leading zeros can occur. A length of zero or less gives an
        // empty string.
        for (int i = 0; i < length; i++) {
            int num = random.nextInt(10);
            sb.append(num);
        }
        return sb.toString();
    }

}
