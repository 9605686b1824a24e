/*
 * Looks up each required view in the source by resource id, casts it to the field's type and
 * stores it in the matching field of the target activity. It then returns an unbinder that later
 * sets those same eight fields back to null. bind and unbind must list the same fields: a field
 * assigned in one but not cleared in the other would keep its view referenced after unbinding.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class UploadingDesigningSchemeActivity$$ViewBinder<T extends UploadingDesigningSchemeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that bind can return it holding the target; createUnbinder
    // is the protected hook that supplies it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when no view with this id exists
    // in the source.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.installedcapacity_et, "field 'installedcapacity_et'");
    target.installedcapacity_et = finder.castView(view, R.id.installedcapacity_et, "field 'installedcapacity_et'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
    target.edit_text = finder.castView(view, R.id.edit_text, "field 'edit_text'");
    // top_recycler_view goes into recyclerView while recycler_view goes into recycler; swapping
    // the two would attach each adapter to the wrong list.
    view = finder.findRequiredView(source, R.id.top_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.top_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submit_iv'");
    target.submit_iv = finder.castView(view, R.id.submit_iv, "field 'submit_iv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler_view, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.equipment_provide, "field 'equipment_provide'");
    target.equipment_provide = finder.castView(view, R.id.equipment_provide, "field 'equipment_provide'");
    view = finder.findRequiredView(source, R.id.equipment_provide_tv, "field 'equipment_provide_tv'");
    target.equipment_provide_tv = finder.castView(view, R.id.equipment_provide_tv, "field 'equipment_provide_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UploadingDesigningSchemeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.installedcapacity_et = null;
      target.edit_text = null;
      target.recyclerView = null;
      target.submit_iv = null;
      target.recycler = null;
      target.equipment_provide = null;
      target.equipment_provide_tv = null;
    }
  }
}
