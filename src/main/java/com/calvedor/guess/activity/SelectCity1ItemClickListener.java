/*
 * Handles a tap on a province in the first city list. The citydetail raw resource is read and
 * parsed on every tap to count the tapped province's cities. With none, the province name goes
 * back at once with an empty Item2. Otherwise GSSelectCity2Activity opens and the name is kept in
 * selectedCity.
 */
package com.calvedor.guess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalbeto.algorithm.JKConvert;
import com.dalbeto.app.AppContext;
import com.dalbeto.base.XmlReader;

class SelectCity1ItemClickListener implements android.widget.AdapterView.OnItemClickListener
  {
    final GSSelectCity1Activity activity;

    SelectCity1ItemClickListener(GSSelectCity1Activity activity)
    {
      this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
      // The resource id is looked up by name at run time; getIdentifier returns 0 when no raw
      // resource has that name.
      int citydetail = AppContext.context.getResources().getIdentifier("citydetail", "raw", AppContext.context.getPackageName());
      String xml = JKConvert.toString(AppContext.context.getResources().openRawResource(citydetail));
      XmlReader xmlParser = new XmlReader();
      xmlParser.load(xml);	  
      // provinces without cities finish the selection directly
      if (xmlParser.getCount("province[" + (position + 1) + "]/city") == 0)
      {
        Intent intent = new Intent();
        intent.putExtra("Item1", (String)activity.cities.get(position));
        intent.putExtra("Item2", "");
        activity.setResult(-1, intent);
        activity.finish();
      }
      else
      {
        Intent intent = new Intent(activity, GSSelectCity2Activity.class);
        activity.selectedCity = (String)activity.cities.get(position);
        // The reader's province indices start at 1, so position 0 maps to province[1]; the same
        // 1-based index is passed on as Index.
        intent.putExtra("Index", position + 1);
        activity.startActivityForResult(intent, 0);
      }
    }
  }
