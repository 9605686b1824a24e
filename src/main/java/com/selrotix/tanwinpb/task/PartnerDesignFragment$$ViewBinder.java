/*
 * Binds eight views of the design page layout into PartnerDesignFragment's fields through
 * ButterKnife's Finder and returns an unbinder that nulls the same eight fields. Each view is
 * found by ID, cast to its field's type and assigned, and the unbinder clears the fields in the
 * same order they were bound.
 */
package com.selrotix.tanwinpb.task;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class PartnerDesignFragment$$ViewBinder<T extends PartnerDesignFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so it holds the target whose fields it will clear; a subclass can override
    // createUnbinder to return its own unbinder.
    PartnerDesignFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing ID makes findRequiredView throw with the quoted field name, so all eight views
    // must exist in the layout for binding to finish.
    view = finder.findRequiredView(source, R.id.installedcapacity_et, "field 'installedcapacity_et'");
    target.installedcapacity_et = finder.castView(view, R.id.installedcapacity_et, "field 'installedcapacity_et'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
    target.edit_text = finder.castView(view, R.id.edit_text, "field 'edit_text'");
    // Field names differ from the IDs here: top_recycler_view goes into recyclerView and
    // recycler_view goes into recycler.
    view = finder.findRequiredView(source, R.id.top_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.top_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler_view, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.recycler_table, "field 'recycler_table'");
    target.recycler_table = finder.castView(view, R.id.recycler_table, "field 'recycler_table'");
    view = finder.findRequiredView(source, R.id.OverScrollView, "field 'OverScrollView'");
    target.OverScrollView = finder.castView(view, R.id.OverScrollView, "field 'OverScrollView'");
    view = finder.findRequiredView(source, R.id.orderMaterial, "field 'orderMaterial'");
    target.orderMaterial = finder.castView(view, R.id.orderMaterial, "field 'orderMaterial'");
    return unbinder;
  }

  protected PartnerDesignFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new PartnerDesignFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PartnerDesignFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used; clearing happens once and a repeat
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.installedcapacity_et = null;
      target.no_data = null;
      target.edit_text = null;
      target.recyclerView = null;
      target.recycler = null;
      target.recycler_table = null;
      target.OverScrollView = null;
      target.orderMaterial = null;
    }
  }
}
