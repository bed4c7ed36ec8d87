/*
 * Handles the friend entry of the share popup: it closes the popup, which starts the fade-out
 * through PopupDismissListener, then asks the adapter to share with target 2, using the goods name
 * and the row's weShareUrl.
 */
package com.calvedor.guess.adpater;

import android.view.View;
import android.widget.PopupWindow;

import com.calvedor.guess.bean.GoodBean;

class FriendShareClickListener2 implements View.OnClickListener {
    final MyGuessAdapter adapter;
    final PopupWindow window;
    final String title;
    final String text;
    final GoodBean guess;

    FriendShareClickListener2(MyGuessAdapter adapter, PopupWindow window, String title, String text, GoodBean guess) {
        this.adapter = adapter;
        this.window = window;
        this.title = title;
        this.text = text;
        this.guess = guess;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        adapter.shareGuess(2, title, text, guess);
    }
}
