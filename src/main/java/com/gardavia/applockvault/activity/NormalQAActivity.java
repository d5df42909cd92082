/*
 * Shows three FAQ strings from resources in a ListView through QaBaseAdapter, and closes on the
 * back button.
 */
package com.gardavia.applockvault.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.gardavia.applockvault.applocker.R;

import java.util.ArrayList;
import java.util.List;

public class NormalQAActivity
  extends BaseActivity
{
  /**
   * Built during field initialisation, before onCreate runs; the questions and inflater fields are
   * filled in onCreate before setAdapter attaches it.
   */
  private BaseAdapter qaAdapter = new QaBaseAdapter(this);
  private ListView qaListView;
  LayoutInflater inflater;
  List<String> questions = new ArrayList<>();

  @Override
  public void onClickEvent(View view)
  {
    if (view.getId() == R.id.btn_back) {
      finish();
    }
    super.onClickEvent(view);
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_normalqa);
    inflater = LayoutInflater.from(this);
    // The order of these add calls sets the order of the list rows.
    questions.add(getString(R.string.noamalqa_content1));
    questions.add(getString(R.string.noamalqa_content2));
    questions.add(getString(R.string.noamalqa_content3));
    qaListView = findViewById(R.id.qalistview);
    qaListView.setAdapter(qaAdapter);
  }
}
