/*
 * Array adapter over intruder records that replaces each row's text with the app label from
 * PackageManager.
 */
package com.gardavia.applockvault.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gardavia.applockvault.data.LookMyPrivateItem;

import java.util.List;

/**
 * One row per intruder record: the label of its app, or its package name when the app is gone.
 */
public class LockedAppAdapter extends ArrayAdapter<LookMyPrivateItem> {
  public LockedAppAdapter(List<LookMyPrivateItem> items, Context context) {
    super(context, android.R.layout.simple_list_item_1, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // super.getView recycles or inflates the row and fills it from toString; that text is then
    // replaced.
    TextView row = (TextView) super.getView(position, convertView, parent);
    String packageName = getItem(position).getPackageName();
    PackageManager pm = getContext().getPackageManager();
    try {
      // Flag 0 asks for the plain ApplicationInfo, which is enough to get the label.
      row.setText(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
    } catch (PackageManager.NameNotFoundException e) {
      // Reached when the package is no longer installed.
      row.setText(packageName);
    }
    return row;
  }
}
