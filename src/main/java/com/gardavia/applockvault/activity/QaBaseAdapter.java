/*
 * List adapter that reads the FAQ questions directly from NormalQAActivity's questions list and
 * uses its inflater.
 */
package com.gardavia.applockvault.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One row per question of the FAQ screen.
 */
class QaBaseAdapter extends BaseAdapter {
  final NormalQAActivity activity;

  QaBaseAdapter(NormalQAActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.questions.size();
  }

  @Override
  public Object getItem(int position) {
    return activity.questions.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id, since rows have no other key.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is reused; otherwise one is inflated. The cast holds because the root of
    // simple_list_item_1 is a TextView.
    TextView row = (TextView) (convertView != null ? convertView
        : activity.inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    row.setText(activity.questions.get(position));
    return row;
  }
}
