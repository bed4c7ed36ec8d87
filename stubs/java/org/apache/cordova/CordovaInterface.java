// Stand-in for Apache Cordova 3's CordovaInterface: what the activity hosting a CordovaWebView
// gives it.
package org.apache.cordova;

import android.app.Activity;

import java.util.concurrent.ExecutorService;

public interface CordovaInterface {
    Activity getActivity();

    Object onMessage(String id, Object data);

    ExecutorService getThreadPool();
}
