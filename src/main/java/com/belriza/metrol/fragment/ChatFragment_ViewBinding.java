/*
 * Finds the tab bar and the view pager by id and assigns them to ChatFragment's fields; a missing
 * view or one of the wrong type makes the lookup fail. unbind releases nothing.
 */
package com.belriza.metrol.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belriza.metrol.R;

public class ChatFragment_ViewBinding implements Unbinder {
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabChat, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerChat, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
