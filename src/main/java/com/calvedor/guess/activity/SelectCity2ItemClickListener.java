/*
 * Picks a city on the second list: the tapped name goes back as Item2 with result -1 (RESULT_OK)
 * and the activity closes; no Item1 is put in this intent.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelectCity2ItemClickListener
  implements android.widget.AdapterView.OnItemClickListener
{
  final GSSelectCity2Activity activity;

  SelectCity2ItemClickListener(GSSelectCity2Activity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    intent.putExtra("Item2", (String)activity.cities.get(position));
    activity.setResult(-1, intent);
    activity.finish();
  }
}
