/*
 * Holds one static list of JKBaseActivity objects shared by the whole process and offers bulk
 * operations over it.
 */
package com.dalbeto.manager;

import com.dalbeto.activity.JKBaseActivity;

import java.util.ArrayList;

public class ActivityStack
{
    private static ArrayList<JKBaseActivity> activities = new ArrayList<JKBaseActivity>();

    /**
     * 返回栈，一般无需调用
     * @return 返回栈
     */
    public static ArrayList<JKBaseActivity> getActivities()
    {
        return activities;
    }

    /**
     * 判断当前返回栈是否为空
     * @return 如值为true,说明栈为空
     */
    public static boolean isCleared()
    {
        return activities==null || activities.isEmpty();
    }

    /**
     * 重置当前返回栈
     */
    public static void reset()
    {
        // Swaps in a new list instead of clearing the old one, so a list obtained earlier from
        // getActivities keeps its entries.
        activities = new ArrayList<JKBaseActivity>();
    }

    /**
     *  将Activity的KeepInStack属性设置为true
     */
    public static void refreshAll()
    {
        for (int i=0;i<activities.size();i++)
        {
            activities.get(i).setKeepInStack(true);
        }
    }

    /**
     * 结束所有的Activity
     */
    public static void finishAll()
    {
        for (int i=0;i<activities.size();i++)
        {
            // Entries stay in the list after finish is called.
            activities.get(i).finish();
        }
    }
}
