/*
 * Wires an AddRoleActivity to its layout by finding each required view by id, casting it into the
 * matching target field and returning an unbinder. The positive and cooperation_model views also
 * get click listeners that forward to target.onClick. The unbinder keeps those two views so it can
 * later null every bound field and detach both listeners. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.selrotix.tanwinpb.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

@SuppressWarnings("all")
public class AddRoleActivity$$ViewBinder<T extends AddRoleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.select, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.select, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.positive, "field 'positive' and method 'onClick'");
    target.positive = finder.castView(view, R.id.positive, "field 'positive'");
    // Kept on the unbinder so unbind can remove this listener, which otherwise keeps a reference
    // to the target.
    unbinder.positiveView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cooperation_model, "field 'cooperation_model' and method 'onClick'");
    target.cooperation_model = finder.castView(view, R.id.cooperation_model, "field 'cooperation_model'");
    unbinder.cooperationModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cooperation_model_tv, "field 'cooperation_model_tv'");
    target.cooperation_model_tv = finder.castView(view, R.id.cooperation_model_tv, "field 'cooperation_model_tv'");
    return unbinder;
  }

  /**
   * Factory for the unbinder, overridable so subclasses can supply their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddRoleActivity> implements Unbinder {
    private T target;

    View positiveView;

    View cooperationModelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after unbinding is what makes a repeated call fail instead of touching
     * cleared fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the five bound fields first, then detaches the two listeners through the saved views.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.titleLayout = null;
      target.positive = null;
      target.cooperation_model = null;
      target.cooperation_model_tv = null;
      positiveView.setOnClickListener(null);
      cooperationModelView.setOnClickListener(null);
    }
  }
}
