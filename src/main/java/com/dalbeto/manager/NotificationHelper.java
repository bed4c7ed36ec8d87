/*
 * Builds and posts system notifications through one lazily created instance and a
 * NotificationManager taken from AppContext.context. The build methods only assemble a
 * NotificationBean that holds the Notification. show then gives it the next id and posts it, and
 * update or cancel reuse the id that show stored in the bean, so show must come first. Ids rise
 * from 1, and the helper keeps at most keepCount of its own notifications posted by cancelling the
 * oldest.
 */
package com.dalbeto.manager;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dalbeto.algorithm.JKPicture;
import com.dalbeto.bean.NotificationBean;
import com.dalbeto.config.JKSystem;
import com.dalbeto.app.AppContext;

public class NotificationHelper {
    private static NotificationHelper instance = null;
    private static NotificationManager manager;
    private int notificationId = 1;
    /**
     * How many recent ids show leaves posted before it cancels older ones.
     */
    private int keepCount = 50;

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static NotificationHelper getInstance() {
        // The static manager is fetched together with the first instance, so it is only set once
        // getInstance has run.
        if (instance == null) {
            instance = new NotificationHelper();
            manager = (NotificationManager) AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return instance;
    }

    /**
     * 显示通知
     *
     * @param context 通知对象
     * @return 通知Id
     */
    public int show(NotificationBean context) {
        context.setId(notificationId);
        manager.notify(notificationId, context.getNotification());
        // With keepCount 50, showing id 51 cancels id 1 and id 52 cancels id 2; ids up to 50
        // cancel nothing.
        if (notificationId - keepCount > 0) {
            manager.cancel(notificationId - keepCount);
        }
        notificationId++;
        return context.getId();
    }

    /**
     * 构建进度条通知
     *
     * @param canPendingIntent 是否可跳转到APP
     * @param smallIcon        小图标
     * @param largeIcon        大图标
     * @param tickerText       滚动文字
     * @param title            标题
     * @param maxProgress      最大进度
     * @param dangerousProgress      当前进度
     * @param hasSound         是否有声音
     * @param hasVibration     是否震动
     * @param hasLights        是否led灯闪烁
     * @return 返回构建的通知实例
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public NotificationBean buildProgressNotification(boolean canPendingIntent, int smallIcon, int largeIcon, String tickerText,
                                                     String title, int maxProgress, int dangerousProgress, boolean hasSound, boolean hasVibration, boolean hasLights) {
        NotificationBean context = new NotificationBean();
        // Bit flags for the system's default sound, vibration and lights, combined by OR; 0 uses
        // none of them.
        int defaults = 0;
        if (hasSound) {
            defaults = Notification.DEFAULT_SOUND;
        }
        if (hasVibration) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        if (hasLights) {
            defaults = defaults | Notification.DEFAULT_LIGHTS;
        }
        // setProgress with false draws a determinate bar at dangerousProgress out of maxProgress.
        // Auto-cancel is off, so tapping does not dismiss it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.context).
                setTicker(tickerText).setSmallIcon(smallIcon).
                setLargeIcon(JKPicture.LoadBitmap(largeIcon)).setWhen(System.currentTimeMillis()).
                setAutoCancel(false).setContentTitle(title).setProgress(maxProgress, dangerousProgress, false).
                setDefaults(defaults);
        if (canPendingIntent) {
            // Opens the app's launcher activity. The intent is null when the package has none, and
            // then no tap action is set.
            Intent notificationIntent = AppContext.context.getPackageManager()
                    .getLaunchIntentForPackage(JKSystem.GetPackageName());
            if (notificationIntent != null) {
                // NEW_TASK is needed to start an activity from outside an activity context;
                // CLEAR_TOP finishes activities above an existing instance instead of stacking
                // another one.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 and flags 0 make the system return the same PendingIntent for an
                // equal intent.
                builder.setContentIntent(PendingIntent.getActivity(AppContext.context, 0,
                        notificationIntent, 0));
            }
        }
        context.setNotification(builder.build());
        return context;
    }

    /**
     * 构建文字信息通知
     *
     * @param canPendingIntent 是否可跳转到APP
     * @param smallIcon        小图标
     * @param largeIcon        大图标
     * @param tickerText       滚动文字
     * @param title            标题
     * @param text             内容
     * @param hasSound         是否有声音
     * @param hasVibration     是否震动
     * @param hasLights        是否led灯闪烁
     * @return 返回构建的通知实例
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public NotificationBean buildTextNotification(boolean canPendingIntent, int smallIcon, int largeIcon, String tickerText,
                                                 String title, String text, boolean hasSound, boolean hasVibration, boolean hasLights, boolean hasCancel) {
        NotificationBean context = new NotificationBean();
        int defaults = 0;
        if (hasSound) {
            defaults = Notification.DEFAULT_SOUND;
        }
        if (hasVibration) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        if (hasLights) {
            defaults = defaults | Notification.DEFAULT_LIGHTS;
        }
        // hasCancel decides whether tapping the notification removes it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.context).
                setTicker(tickerText).setSmallIcon(smallIcon).
                setLargeIcon(JKPicture.LoadBitmap(largeIcon)).setWhen(System.currentTimeMillis()).
                setAutoCancel(hasCancel).setContentTitle(title).setContentText(text).
                setDefaults(defaults);
        if (canPendingIntent) {
            Intent notificationIntent = AppContext.context.getPackageManager()
                    .getLaunchIntentForPackage(JKSystem.GetPackageName());
            if (notificationIntent != null) {
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                builder.setContentIntent(PendingIntent.getActivity(AppContext.context, 0,
                        notificationIntent, 0));
            }
        }
        context.setNotification(builder.build());
        return context;
    }

    /**
     * 更新通知数据
     *
     * @param context 通知对象
     */
    public void update(NotificationBean context) {
        // Posting again with the stored id replaces the shown notification, for example to move a
        // progress bar.
        manager.notify(context.getId(), context.getNotification());
    }

    /**
     * 取消通知显示
     *
     * @param context 通知对象
     */
    public void cancel(NotificationBean context) {
        manager.cancel(context.getId());
    }
}
