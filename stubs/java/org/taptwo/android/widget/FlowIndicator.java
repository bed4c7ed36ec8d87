// Stand-in for ViewFlow's FlowIndicator: told of the ViewFlow it serves and of each page switch.
package org.taptwo.android.widget;

import android.view.View;

public interface FlowIndicator {
    void setViewFlow(ViewFlow view);

    void onSwitched(View view, int position);
}
