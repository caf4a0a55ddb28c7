/*
 * Binds the single type_tv text view of DashentypeAdapter's holder by id; unbind clears it and
 * throws if called a second time.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class DashentypeAdapter$VH_ViewBinding implements Unbinder {
  private DashentypeAdapter.VH target;

  public DashentypeAdapter$VH_ViewBinding(DashentypeAdapter.VH target, View source) {
    this.target = target;

    // Fails when the holder is created if the row has no type_tv or that view is not a TextView.
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DashentypeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_tv = null;
  }
}
