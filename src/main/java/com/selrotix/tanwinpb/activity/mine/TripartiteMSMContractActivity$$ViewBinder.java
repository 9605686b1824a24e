/*
 * Binds the five view fields of TripartiteMSMContractActivity for Butter Knife. bind finds each
 * required view by id in the source, casts it into the matching field, and returns an
 * InnerUnbinder that holds the target. Calling unbind on that object nulls the same five fields
 * and then drops the target, so it can run only once.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.NumberInputView;
import com.selrotix.tanwinpb.view.TitleLayout;

public class TripartiteMSMContractActivity$$ViewBinder<T extends TripartiteMSMContractActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if this id is missing, so every id
    // here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.numberInputView, "field 'numberInputView'");
    target.numberInputView = finder.castView(view, R.id.numberInputView, "field 'numberInputView'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    return unbinder;
  }

  /**
   * Kept separate from bind so a subclass can return an unbinder that also clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TripartiteMSMContractActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after clearing, so this guard turns a second unbind call into an
      // IllegalStateException instead of a repeated clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.phone_tv = null;
      target.numberInputView = null;
      target.submit = null;
      target.time = null;
    }
  }
}
