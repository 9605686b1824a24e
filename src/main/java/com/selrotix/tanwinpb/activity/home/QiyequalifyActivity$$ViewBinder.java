/*
 * Binds the activity's fifteen view fields from its layout and clears them again later. bind looks
 * up each view by id, casts it to the field's type and assigns it to the target. It returns an
 * InnerUnbinder that keeps the target until unbind() sets the same fields to null. bind and
 * InnerUnbinder.unbind(T) must list the same fields, so a view added to one also has to be added
 * to the other.
 */
package com.selrotix.tanwinpb.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.TitleLayout;

public class QiyequalifyActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.home.QiyequalifyActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source, and castView fails when the view has the wrong type. Either failure aborts binding
   * partway, leaving the earlier fields set. The unbinder is created first so that it can be
   * returned once every field is assigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    QiyequalifyActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.entName, "field 'entName'");
    target.entName = finder.castView(view, R.id.entName, "field 'entName'");
    view = finder.findRequiredView(source, R.id.legalName, "field 'legalName'");
    target.legalName = finder.castView(view, R.id.legalName, "field 'legalName'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.idNo, "field 'idNo'");
    target.idNo = finder.castView(view, R.id.idNo, "field 'idNo'");
    view = finder.findRequiredView(source, R.id.accountName, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.accountName, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.cardNo, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.cardNo, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.branch, "field 'branch'");
    target.branch = finder.castView(view, R.id.branch, "field 'branch'");
    view = finder.findRequiredView(source, R.id.codeOrg, "field 'codeOrg'");
    target.codeOrg = finder.castView(view, R.id.codeOrg, "field 'codeOrg'");
    view = finder.findRequiredView(source, R.id.codeUsc, "field 'codeUsc'");
    target.codeUsc = finder.castView(view, R.id.codeUsc, "field 'codeUsc'");
    view = finder.findRequiredView(source, R.id.codeReg, "field 'codeReg'");
    target.codeReg = finder.castView(view, R.id.codeReg, "field 'codeReg'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.OverScrollView, "field 'OverScrollView'");
    target.OverScrollView = finder.castView(view, R.id.OverScrollView, "field 'OverScrollView'");
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submitIv'");
    target.submitIv = finder.castView(view, R.id.submit_iv, "field 'submitIv'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity only until unbind() runs, so that the release can happen once.
   */
  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.home.QiyequalifyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind() nulls target after its first run, so a second call fails here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, which stops the activity from holding its old
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.entName = null;
      target.legalName = null;
      target.phone = null;
      target.idNo = null;
      target.accountName = null;
      target.cardNo = null;
      target.arrow = null;
      target.branch = null;
      target.codeOrg = null;
      target.codeUsc = null;
      target.codeReg = null;
      target.recyclerView = null;
      target.OverScrollView = null;
      target.submitIv = null;
    }
  }
}
