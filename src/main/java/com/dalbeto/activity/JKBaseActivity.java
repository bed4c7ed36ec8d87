/*
 * Base activity that adds each instance to the shared ActivityStack list and tracks its own slot
 * there. On destroy it removes that slot and shifts later slots down. It gates launches so each
 * start call uses up a permission that onCreate, onResume, onNewIntent or registerInStack
 * restores. It also keeps a loading dialog whose intended visibility (dialogShowing) outlasts a
 * pause: onPause hides it, the dismiss listener ignores that while paused, and onResume rebuilds
 * it with the saved message.
 */
package com.dalbeto.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dalbeto.control.LoadingDialog;
import com.dalbeto.app.AppContext;
import com.dalbeto.crash.CrashHandler;
import com.dalbeto.manager.ActivityStack;
import com.dalbeto.task.BooleanLatch;

public abstract class JKBaseActivity extends FragmentActivity{

    /**
     * Created in onCreate, so the dialog methods assume onCreate has already run.
     */
    private AlertDialog dialog;

    private boolean keepInStack;

    /**
     * Index of this activity in ActivityStack.getActivities(); it is -1 until onCreate and is
     * decremented when an earlier entry is removed.
     */
    private int stackIndex;

    private String dialogMessage;

    private boolean dialogCancelable;

    // Guards access to the shared activity stack
    private static BooleanLatch activityLock = new BooleanLatch(true);

    /**
     * One-shot permission for the start methods; each successful start clears it, so further calls
     * before the next resume or new intent do nothing.
     */
    private boolean startAllowed;

    /**
     * Lets outside code bracket its own ActivityStack changes with acquireLock and releaseLock; if
     * interrupted, it prints the trace and returns anyway.
     */
    public static void acquireLock(){
        try {
            activityLock.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void releaseLock(){
        activityLock.release();
    }

    public JKBaseActivity(){
        dialog=null;
        keepInStack=false;
        dialogMessage = "";
        startAllowed = false;
        stackIndex = -1;
    }

    public void finishWithTransition(int inAnim, int outAnim) {
        super.finish();
        // Called after finish so the given animations replace the default close transition.
        this.overridePendingTransition(inAnim,outAnim);
    }

    public void startActivityIfAllowed(Intent intent){
        if(startAllowed) {
            startAllowed=false;
            super.startActivity(intent);
        }
    }

    public void startActivityForResultIfAllowed(Intent intent, int requestCode){
        if(startAllowed) {
            startAllowed=false;
            super.startActivityForResult(intent, requestCode);
        }
    }

    public void startActivityWithTransition(Intent intent, int inAnim, int outAnim){
        if(startAllowed) {
            startAllowed=false;
            super.startActivity(intent);
            this.overridePendingTransition(inAnim, outAnim);
        }
    }

    public void startActivityForResultWithTransition(Intent intent, int requestCode, int inAnim, int outAnim){
        if(startAllowed) {
            startAllowed=false;
            super.startActivityForResult(intent, requestCode);
            this.overridePendingTransition(inAnim, outAnim);
        }
    }

    public void showMessage(String msg){
        showCancelableMessage(msg,false);
    }

    /**
     * If the dialog is visible, only its text and cancelability change. If dialogShowing is true
     * but the dialog is hidden (while paused), the values are just stored for onResume. Otherwise
     * a new dialog is built and shown.
     */
    public void showCancelableMessage(String msg, boolean isCancelable){
        if(!this.isFinishing()) {
            dialogCancelable = isCancelable;
            dialogMessage = msg;
            if (dialog.isShowing()) {
                dialog.setMessage(msg);
                dialog.setCancelable(dialogCancelable);
            } else if (!dialogShowing) {
                dialogShowing = true;
                dialog = createDialog();
                dialog.setMessage(msg);
                dialog.setCancelable(dialogCancelable);
                dialog.show();
            }
        }
    }

    protected AlertDialog createDialog(){
        LoadingDialog alert = new LoadingDialog(this);
        alert.setOnDismissListener(new ActivityDismissListener(this));
        return alert;
    }

    public void setKeepInStack(boolean keep){
        keepInStack=keep;
    }

    /**
     * True while a message should be displayed, even when onPause has hidden the dialog window.
     */
    boolean dialogShowing = false;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAllowed = true;

        // The size before the add equals the new entry's index; for example, with two activities
        // already stored, stackIndex becomes 2.
        stackIndex = ActivityStack.getActivities().size();
        ActivityStack.getActivities().add(this);

        if(AppContext.debugMode!=0)
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(AppContext.crashActivityClass));

        dialog=createDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!keepInStack) {
            try {
                activityLock.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Example: for stack [A,B,C], destroying B (index 1) leaves [A,C], and C's stackIndex
            // drops from 2 to 1 so later removals hit the right slot.
            ActivityStack.getActivities().remove(stackIndex);
            for (int i = stackIndex; i < ActivityStack.getActivities().size(); i++)
                ((JKBaseActivity) ActivityStack.getActivities().get(i)).stackIndex--;
            activityLock.release();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startAllowed = true;
        // A kept activity is appended again at a new index and keepInStack is reset; otherwise its
        // existing slot is overwritten with this instance.
        if(keepInStack) {
            stackIndex = ActivityStack.getActivities().size();
            ActivityStack.getActivities().add(this);
            if(AppContext.debugMode!=0)
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(AppContext.crashActivityClass));
            keepInStack = false;
        }else{
            ActivityStack.getActivities().set(stackIndex, this);
        }
    }

    public void registerInStack(){
        startAllowed = true;
        // Needs the stackIndex set in onCreate; with -1 the set call throws.
        ActivityStack.getActivities().set(stackIndex, this);
    }

    public void dismissDialog(){
        if(dialogShowing){
            dialogShowing = false;
            if(dialog.isShowing())
                dialog.dismiss();
        }
    }

    public boolean isStartAllowed(){
        return startAllowed;
    }

    boolean paused = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Set before dismissing so ActivityDismissListener sees the pause and leaves dialogShowing
        // true.
        paused = true;
        if(dialogShowing)
            dialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if(!keepInStack) {
            try {
                activityLock.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            startAllowed=true;
            // Skips the write when the list has shrunk below this index.
            if(stackIndex<ActivityStack.getActivities().size())
                ActivityStack.getActivities().set(stackIndex, this);
            activityLock.release();
        }
        if(dialogShowing){
            // A dialog hidden by onPause is replaced by a new one with the stored message and
            // cancelability.
            if(!dialog.isShowing()){
                dialog = createDialog();
                dialog.setMessage(dialogMessage);
                dialog.setCancelable(dialogCancelable);
                dialog.show();
            }
        }
    }
}
