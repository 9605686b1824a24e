/*
 * Connects the ratio screen's title bar, picker row and text views to the activity's fields, and
 * routes taps on the picker row and the submit button to the activity's onClick. The unbinder
 * keeps both clickable views itself, because submit has no field on the activity. This lets unbind
 * detach both listeners as well as clearing the fields.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class DistributionProportionActivity$$ViewBinder<T extends DistributionProportionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // The picker row is bound both as a field and as a click source, which is why the error
    // message names both.
    view = finder.findRequiredView(source, R.id.choose_proportion, "field 'choose_proportion' and method 'onClick'");
    target.choose_proportion = finder.castView(view, R.id.choose_proportion, "field 'choose_proportion'");
    unbinder.chooseProportionView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one press leads to
    // one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.my_proportion, "field 'my_proportion'");
    target.my_proportion = finder.castView(view, R.id.my_proportion, "field 'my_proportion'");
    view = finder.findRequiredView(source, R.id.offline_proportion, "field 'offline_proportion'");
    target.offline_proportion = finder.castView(view, R.id.offline_proportion, "field 'offline_proportion'");
    view = finder.findRequiredView(source, R.id.offline_name, "field 'offline_name'");
    target.offline_name = finder.castView(view, R.id.offline_name, "field 'offline_name'");
    // Only the click is bound here, and the submit view is held only by the unbinder.
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionProportionActivity> implements Unbinder {
    private T target;

    View chooseProportionView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once unbind has run the target is null, so a second call throws instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      // Removing the listeners stops the anonymous listeners, which capture target, from keeping
      // the activity reachable through the views.
      chooseProportionView.setOnClickListener(null);
      target.choose_proportion = null;
      target.name = null;
      target.phone = null;
      target.my_proportion = null;
      target.offline_proportion = null;
      target.offline_name = null;
      submitView.setOnClickListener(null);
    }
  }
}
