/*
 * Ties the license image, name and status fields of QiyeAdapter.VH to widgets in the item view by
 * id when ButterKnife.bind runs, and nulls them in unbind.
 */
package com.drarolia.lianba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarolia.lianba.R;

public class QiyeAdapter$VH_ViewBinding implements Unbinder {
  private QiyeAdapter.VH target;

  public QiyeAdapter$VH_ViewBinding(QiyeAdapter.VH target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw and name the field from the
    // quoted text.
    target.licenseUrl_iv = Utils.findRequiredViewAsType(source, R.id.licenseUrl_iv, "field 'licenseUrl_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    QiyeAdapter.VH target = this.target;
    // Target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licenseUrl_iv = null;
    target.name_tv = null;
    target.status_tv = null;
  }
}
