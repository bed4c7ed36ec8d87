package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelectCity2ItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{
  final GSSelectCity2Activity activity;

  SelectCity2ItemClickListener(GSSelectCity2Activity paramGSSelectCity2Activity)
  {
    activity = paramGSSelectCity2Activity;
  }

  /**
   * Returns only the chosen city, as Item2 with RESULT_OK. The province is not included here.
   */
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("Item2", (String)activity.cities.get(paramInt));
    activity.setResult(-1, localIntent);
    activity.finish();
  }
}
