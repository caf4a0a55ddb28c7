/*
 * Connects AddGonghuiChengyuanActivity to its layout: it fills the recyclerView and userId_et
 * fields and routes taps on the search, confirm and back views to the activity's onClick.
 * References to those three clickable views are kept so unbind can remove their listeners, and
 * unbind may be called only once.
 */
package com.drarolia.lianba;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddGonghuiChengyuanActivity_ViewBinding implements Unbinder {
  private AddGonghuiChengyuanActivity target;

  private View searchTvView;

  private View confirmTvView;

  private View backView;

  public AddGonghuiChengyuanActivity_ViewBinding(AddGonghuiChengyuanActivity target) {
    // With no source view given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddGonghuiChengyuanActivity_ViewBinding(final AddGonghuiChengyuanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and casts it, failing with the quoted field name
    // if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.userId_et = Utils.findRequiredViewAsType(source, R.id.userId_et, "field 'userId_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    searchTvView = view;
    // Each tap goes through a debouncing listener into the activity's single onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClick'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGonghuiChengyuanActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.userId_et = null;

    // Listeners are removed and references dropped so the views no longer point back into the
    // activity.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
