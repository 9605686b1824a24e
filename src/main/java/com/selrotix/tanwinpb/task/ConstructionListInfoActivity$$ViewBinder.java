/*
 * Binds each view field of ConstructionListInfoActivity to its layout view by id, and returns an
 * unbinder that sets those fields back to null. bind finds each id through the Finder as a
 * required view, casts it to the field's declared type and stores it on the target. The
 * InnerUnbinder it creates first holds the target until unbind clears every field one time.
 * Binding needs the layout to exist already, because every lookup is required, and each bind
 * allows only one unbind.
 */
package com.selrotix.tanwinpb.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * The type bound T is the activity or a subclass of it, so every field assignment below compiles
 * against the activity's package-visible fields.
 */
public class ConstructionListInfoActivity$$ViewBinder<T extends ConstructionListInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that a subclass overriding createUnbinder can
    // supply its own clearing logic. The caller receives it only if every lookup below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names the description string when source has no
    // view with this id. A layout missing any of these ids therefore stops binding at that point,
    // and the fields already assigned stay set.
    view = finder.findRequiredView(source, R.id.top_recycler_view, "field 'recyclerView'");
    // castView converts the found view to the field's declared type, here RecyclerView. The same
    // description string is passed again so that a type mismatch also names the field.
    target.recyclerView = finder.castView(view, R.id.top_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.orderNo, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.statusInfo, "field 'statusInfo'");
    target.statusInfo = finder.castView(view, R.id.statusInfo, "field 'statusInfo'");
    view = finder.findRequiredView(source, R.id.ownerName, "field 'ownerName'");
    target.ownerName = finder.castView(view, R.id.ownerName, "field 'ownerName'");
    view = finder.findRequiredView(source, R.id.ownerPhone, "field 'ownerPhone'");
    target.ownerPhone = finder.castView(view, R.id.ownerPhone, "field 'ownerPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.type_one, "field 'type_one'");
    target.type_one = finder.castView(view, R.id.type_one, "field 'type_one'");
    view = finder.findRequiredView(source, R.id.type_two, "field 'type_two'");
    target.type_two = finder.castView(view, R.id.type_two, "field 'type_two'");
    view = finder.findRequiredView(source, R.id.type_three, "field 'type_three'");
    target.type_three = finder.castView(view, R.id.type_three, "field 'type_three'");
    // btn_1_1 and the five btn_2_/btn_3_ fields are all required, even though the activity shows
    // only one button group at a time. Each id must be present in the layout whichever group ends
    // up visible.
    view = finder.findRequiredView(source, R.id.btn_1_1, "field 'btn_1_1'");
    target.btn_1_1 = finder.castView(view, R.id.btn_1_1, "field 'btn_1_1'");
    view = finder.findRequiredView(source, R.id.preGoodsArrival_rl, "field 'preGoodsArrival_rl'");
    target.preGoodsArrival_rl = finder.castView(view, R.id.preGoodsArrival_rl, "field 'preGoodsArrival_rl'");
    view = finder.findRequiredView(source, R.id.no_construction, "field 'no_construction'");
    target.no_construction = finder.castView(view, R.id.no_construction, "field 'no_construction'");
    view = finder.findRequiredView(source, R.id.preAdmissionDate, "field 'preAdmissionDate'");
    target.preAdmissionDate = finder.castView(view, R.id.preAdmissionDate, "field 'preAdmissionDate'");
    view = finder.findRequiredView(source, R.id.arrivalStatus, "field 'arrivalStatus'");
    target.arrivalStatus = finder.castView(view, R.id.arrivalStatus, "field 'arrivalStatus'");
    view = finder.findRequiredView(source, R.id.preGoodsArrivalTime, "field 'preGoodsArrivalTime'");
    target.preGoodsArrivalTime = finder.castView(view, R.id.preGoodsArrivalTime, "field 'preGoodsArrivalTime'");
    view = finder.findRequiredView(source, R.id.arrivalStatusStr, "field 'arrivalStatusStr'");
    target.arrivalStatusStr = finder.castView(view, R.id.arrivalStatusStr, "field 'arrivalStatusStr'");
    view = finder.findRequiredView(source, R.id.componentCount, "field 'componentCount'");
    target.componentCount = finder.castView(view, R.id.componentCount, "field 'componentCount'");
    view = finder.findRequiredView(source, R.id.meterPhaseLine, "field 'meterPhaseLine'");
    target.meterPhaseLine = finder.castView(view, R.id.meterPhaseLine, "field 'meterPhaseLine'");
    view = finder.findRequiredView(source, R.id.construction, "field 'construction'");
    target.construction = finder.castView(view, R.id.construction, "field 'construction'");
    view = finder.findRequiredView(source, R.id.ongridAcceptance_rl, "field 'ongridAcceptance_rl'");
    target.ongridAcceptance_rl = finder.castView(view, R.id.ongridAcceptance_rl, "field 'ongridAcceptance_rl'");
    view = finder.findRequiredView(source, R.id.arrivalStatus_rl, "field 'arrivalStatus_rl'");
    target.arrivalStatus_rl = finder.castView(view, R.id.arrivalStatus_rl, "field 'arrivalStatus_rl'");
    view = finder.findRequiredView(source, R.id.preOngridAcceptance_ll, "field 'preOngridAcceptance_ll'");
    target.preOngridAcceptance_ll = finder.castView(view, R.id.preOngridAcceptance_ll, "field 'preOngridAcceptance_ll'");
    view = finder.findRequiredView(source, R.id.checkDate, "field 'checkDate'");
    target.checkDate = finder.castView(view, R.id.checkDate, "field 'checkDate'");
    view = finder.findRequiredView(source, R.id.ongridAcceptanceDate, "field 'ongridAcceptanceDate'");
    target.ongridAcceptanceDate = finder.castView(view, R.id.ongridAcceptanceDate, "field 'ongridAcceptanceDate'");
    view = finder.findRequiredView(source, R.id.waitOngridInfo, "field 'waitOngridInfo'");
    target.waitOngridInfo = finder.castView(view, R.id.waitOngridInfo, "field 'waitOngridInfo'");
    view = finder.findRequiredView(source, R.id.preOngridAcceptanceDate, "field 'preOngridAcceptanceDate'");
    target.preOngridAcceptanceDate = finder.castView(view, R.id.preOngridAcceptanceDate, "field 'preOngridAcceptanceDate'");
    view = finder.findRequiredView(source, R.id.btn_2_1, "field 'btn_2_1'");
    target.btn_2_1 = finder.castView(view, R.id.btn_2_1, "field 'btn_2_1'");
    view = finder.findRequiredView(source, R.id.btn_2_2, "field 'btn_2_2'");
    target.btn_2_2 = finder.castView(view, R.id.btn_2_2, "field 'btn_2_2'");
    view = finder.findRequiredView(source, R.id.btn_3_1, "field 'btn_3_1'");
    target.btn_3_1 = finder.castView(view, R.id.btn_3_1, "field 'btn_3_1'");
    view = finder.findRequiredView(source, R.id.btn_3_2, "field 'btn_3_2'");
    target.btn_3_2 = finder.castView(view, R.id.btn_3_2, "field 'btn_3_2'");
    view = finder.findRequiredView(source, R.id.btn_3_3, "field 'btn_3_3'");
    target.btn_3_3 = finder.castView(view, R.id.btn_3_3, "field 'btn_3_3'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass of this binder return an InnerUnbinder subclass, for example one
   * that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConstructionListInfoActivity> implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind sets it to null after the first call, so a
     * repeated call can be detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time on the same unbinder throws here instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is dropped, so unbind(T) always receives the live
      // activity rather than null.
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, so the activity keeps no references to its
     * views. An override that does not call this leaves all of these fields set.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.titleLayout = null;
      target.date = null;
      target.orderNo = null;
      target.statusInfo = null;
      target.ownerName = null;
      target.ownerPhone = null;
      target.address = null;
      target.type_one = null;
      target.type_two = null;
      target.type_three = null;
      target.btn_1_1 = null;
      target.preGoodsArrival_rl = null;
      target.no_construction = null;
      target.preAdmissionDate = null;
      target.arrivalStatus = null;
      target.preGoodsArrivalTime = null;
      target.arrivalStatusStr = null;
      target.componentCount = null;
      target.meterPhaseLine = null;
      target.construction = null;
      target.ongridAcceptance_rl = null;
      target.arrivalStatus_rl = null;
      target.preOngridAcceptance_ll = null;
      target.checkDate = null;
      target.ongridAcceptanceDate = null;
      target.waitOngridInfo = null;
      target.preOngridAcceptanceDate = null;
      target.btn_2_1 = null;
      target.btn_2_2 = null;
      target.btn_3_1 = null;
      target.btn_3_2 = null;
      target.btn_3_3 = null;
    }
  }
}
