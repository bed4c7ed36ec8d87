/*
 * Handles the second share entry of the popup: it dismisses the popup, which triggers the
 * fade-out, then shares with target 4, passing a fixed landing address as the message instead of
 * the row's weShareUrl.
 */
package com.calvedor.guess.adpater;

import android.view.View;
import android.widget.PopupWindow;

import com.calvedor.guess.bean.GoodBean;

class QzoneShareClickListener2 implements View.OnClickListener {
    final MyGuessAdapter adapter;
    final PopupWindow window;
    final String title;
    final GoodBean guess;

    QzoneShareClickListener2(MyGuessAdapter adapter, PopupWindow window, String title, GoodBean guess) {
        this.adapter = adapter;
        this.window = window;
        this.title = title;
        this.guess = guess;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        adapter.shareGuess(4, title, "http://www.share-landing.example/", guess);
    }
}
