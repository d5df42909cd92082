/*
 * Two-page pager adapter for the main screen. Page 0 is a multiple-choice list of all apps; page 1
 * is a fixed view inflated once. Both views are built in the constructor and reused by
 * instantiateItem. refresh reloads and sorts the apps from AppLockChecker, rebuilds the list and
 * restores each check. A tap writes the new check state back through the checker.
 */
package com.gardavia.applockvault.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gardavia.applockvault.AppLockApplication;
import com.gardavia.applockvault.activity.LockMainActivity;
import com.gardavia.applockvault.applocker.R;
import com.gardavia.applockvault.data.AppLockInfo;
import com.gardavia.applockvault.service.AppLockChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lock tab's page lists the apps, a tap locking or unlocking one; the other tab's page holds
 * the entries to the intruder records and the FAQ.
 */
public class MainPagerAdapter extends PagerAdapter {
  private final AppLockChecker checker;
  private final ListView lockList;
  private final View entries;
  /**
   * Kept in the same order as the list rows after refresh, so a row position indexes it directly;
   * stays null until the first refresh.
   */
  private List<AppLockInfo> apps;

  public MainPagerAdapter(LockMainActivity activity) {
    checker = new AppLockChecker(activity);
    lockList = new ListView(activity);
    // The checks mirror the lock state, and a tap toggles them.
    lockList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    // ListView toggles the check before calling this listener, so isItemChecked already returns
    // the new state.
    lockList.setOnItemClickListener((parent, view, position, id) ->
        checker.setLocked(apps.get(position).getPackageName(), lockList.isItemChecked(position)));
    // There is no parent yet; instantiateItem attaches the view later.
    entries = LayoutInflater.from(activity).inflate(R.layout.view_entries, null);
  }

  /** Loads the apps and their lock state; LockMainActivity calls it on every resume. */
  public void refresh() {
    checker.init();
    apps = checker.getAllApps();
    // Sorted before the labels are built, so labels and apps share indices.
    Collections.sort(apps, AppLockApplication.appComparator);
    List<String> labels = new ArrayList<>();
    for (AppLockInfo app : apps) {
      labels.add(app.getLabel());
    }
    lockList.setAdapter(new ArrayAdapter<>(lockList.getContext(), android.R.layout.simple_list_item_multiple_choice, labels));
    // Checks are set after setAdapter, because setting an adapter clears the list's checked
    // positions.
    for (int i = 0; i < apps.size(); i++) {
      lockList.setItemChecked(i, apps.get(i).isLocked());
    }
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Each position always gets the same view object, and isViewFromObject relies on that
    // identity.
    View page = position == 0 ? lockList : entries;
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
