/*
 * Connects SurveydData1Activity's view fields to the views of its layout, and later disconnects
 * them. bind runs one findRequiredView and castView pair per field and writes each result straight
 * into the target's field. It then returns an InnerUnbinder that holds the target. That unbinder's
 * unbind nulls the same set of fields and then drops the target, so a second unbind call throws. A
 * field added to the activity with a view binding needs a matching pair in bind and a matching
 * null assignment in InnerUnbinder.unbind.
 */
package com.selrotix.tanwinpb.activity.prospect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.DecimalEditText;
import com.selrotix.tanwinpb.view.ExpandLayout;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Bounded by SurveydData1Activity so bind can assign that activity's fields directly; a subclass
 * of the activity is also accepted as the target and has the same fields.
 */
public class SurveydData1Activity$$ViewBinder<T extends SurveydData1Activity> implements ViewBinder<T> {
  /**
   * source is the object the views are searched in and is passed unchanged to every Finder call;
   * when an activity binds itself, target and source are the same object.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and is returned only after every field is set; if
    // a lookup throws partway, nothing is returned and the fields assigned so far stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch reference is reused for every lookup; it only carries the found view from
    // findRequiredView to castView.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error, so a layout missing any of these ids stops binding at that field
    // instead of leaving it null.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    // castView checks the found view against the field's type before casting; a layout that
    // declares title_layout as another view class fails here with the same field description.
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (LinearLayout) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.roofuse_arrow, "field 'roofuseArrow'");
    target.roofuseArrow = (TextView) finder.castView(view, R.id.roofuse_arrow, "field 'roofuseArrow'");
    view = finder.findRequiredView(source, R.id.roofheight, "field 'roofheight'");
    target.roofheight = (EditText) finder.castView(view, R.id.roofheight, "field 'roofheight'");
    view = finder.findRequiredView(source, R.id.roofuse_rl, "field 'roofuseRl'");
    target.roofuseRl = (RelativeLayout) finder.castView(view, R.id.roofuse_rl, "field 'roofuseRl'");
    view = finder.findRequiredView(source, R.id.roofbarrier_arrow, "field 'roofbarrierArrow'");
    target.roofbarrierArrow = (ImageView) finder.castView(view, R.id.roofbarrier_arrow, "field 'roofbarrierArrow'");
    view = finder.findRequiredView(source, R.id.roofbarrier, "field 'roofbarrier'");
    target.roofbarrier = (TextView) finder.castView(view, R.id.roofbarrier, "field 'roofbarrier'");
    view = finder.findRequiredView(source, R.id.roofbarrier_rl, "field 'roofbarrierRl'");
    target.roofbarrierRl = (RelativeLayout) finder.castView(view, R.id.roofbarrier_rl, "field 'roofbarrierRl'");
    // The activity attaches its tag adapter and select listener to this field when it sets up the
    // roof obstacle tags.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
    target.idFlowlayout = (TagFlowLayout) finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
    view = finder.findRequiredView(source, R.id.expand, "field 'expand'");
    target.expand = (ExpandLayout) finder.castView(view, R.id.expand, "field 'expand'");
    view = finder.findRequiredView(source, R.id.tiletype_arrow, "field 'tiletypeArrow'");
    target.tiletypeArrow = (ImageView) finder.castView(view, R.id.tiletype_arrow, "field 'tiletypeArrow'");
    view = finder.findRequiredView(source, R.id.pingtype, "field 'pingtype'");
    target.pingtype = (TextView) finder.castView(view, R.id.pingtype, "field 'pingtype'");
    view = finder.findRequiredView(source, R.id.tiletype_rl, "field 'tiletypeRl'");
    target.tiletypeRl = (RelativeLayout) finder.castView(view, R.id.tiletype_rl, "field 'tiletypeRl'");
    view = finder.findRequiredView(source, R.id.wapiantype_arrow, "field 'wapiantypeArrow'");
    target.wapiantypeArrow = (ImageView) finder.castView(view, R.id.wapiantype_arrow, "field 'wapiantypeArrow'");
    view = finder.findRequiredView(source, R.id.wapiantype, "field 'wapiantype'");
    target.wapiantype = (TextView) finder.castView(view, R.id.wapiantype, "field 'wapiantype'");
    view = finder.findRequiredView(source, R.id.wapiantype_rl, "field 'wapiantypeRl'");
    target.wapiantypeRl = (RelativeLayout) finder.castView(view, R.id.wapiantype_rl, "field 'wapiantypeRl'");
    view = finder.findRequiredView(source, R.id.wacaoshen_arrow, "field 'wacaoshenArrow'");
    target.wacaoshenArrow = (TextView) finder.castView(view, R.id.wacaoshen_arrow, "field 'wacaoshenArrow'");
    view = finder.findRequiredView(source, R.id.wacaoshen, "field 'wacaoshen'");
    // wacaoshen, yuzhihou and yangguang are cast to DecimalEditText; the activity reads their text
    // in TextWatchers, so the layout views must be of that class or a subclass.
    target.wacaoshen = (DecimalEditText) finder.castView(view, R.id.wacaoshen, "field 'wacaoshen'");
    view = finder.findRequiredView(source, R.id.wacaoshen_rl, "field 'wacaoshenRl'");
    target.wacaoshenRl = (RelativeLayout) finder.castView(view, R.id.wacaoshen_rl, "field 'wacaoshenRl'");
    view = finder.findRequiredView(source, R.id.ammeterlocation_arrow, "field 'ammeterlocationArrow'");
    target.ammeterlocationArrow = (ImageView) finder.castView(view, R.id.ammeterlocation_arrow, "field 'ammeterlocationArrow'");
    view = finder.findRequiredView(source, R.id.dianbiaotype, "field 'dianbiaotype'");
    target.dianbiaotype = (TextView) finder.castView(view, R.id.dianbiaotype, "field 'dianbiaotype'");
    view = finder.findRequiredView(source, R.id.ammeterlocation_rl, "field 'ammeterlocationRl'");
    target.ammeterlocationRl = (RelativeLayout) finder.castView(view, R.id.ammeterlocation_rl, "field 'ammeterlocationRl'");
    view = finder.findRequiredView(source, R.id.canjie_arrow, "field 'canjieArrow'");
    target.canjieArrow = (ImageView) finder.castView(view, R.id.canjie_arrow, "field 'canjieArrow'");
    view = finder.findRequiredView(source, R.id.canjie, "field 'canjie'");
    target.canjie = (TextView) finder.castView(view, R.id.canjie, "field 'canjie'");
    view = finder.findRequiredView(source, R.id.canjie_rl, "field 'canjieRl'");
    target.canjieRl = (RelativeLayout) finder.castView(view, R.id.canjie_rl, "field 'canjieRl'");
    // cancel and confirm are ImageViews; the activity swaps confirm's image to show whether the
    // form is complete.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = (ImageView) finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = (ImageView) finder.castView(view, R.id.confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.wudingtypename, "field 'wudingtypename'");
    target.wudingtypename = (TextView) finder.castView(view, R.id.wudingtypename, "field 'wudingtypename'");
    view = finder.findRequiredView(source, R.id.pingtype2, "field 'pingtype2'");
    target.pingtype2 = (TextView) finder.castView(view, R.id.pingtype2, "field 'pingtype2'");
    view = finder.findRequiredView(source, R.id.tiletype2_rl, "field 'tiletype2Rl'");
    target.tiletype2Rl = (RelativeLayout) finder.castView(view, R.id.tiletype2_rl, "field 'tiletype2Rl'");
    view = finder.findRequiredView(source, R.id.yuzhihou, "field 'yuzhihou'");
    target.yuzhihou = (DecimalEditText) finder.castView(view, R.id.yuzhihou, "field 'yuzhihou'");
    view = finder.findRequiredView(source, R.id.yuzhihou_rl, "field 'yuzhihouRl'");
    target.yuzhihouRl = (RelativeLayout) finder.castView(view, R.id.yuzhihou_rl, "field 'yuzhihouRl'");
    view = finder.findRequiredView(source, R.id.tiletype_arrow2, "field 'tiletypeArrow2'");
    target.tiletypeArrow2 = (ImageView) finder.castView(view, R.id.tiletype_arrow2, "field 'tiletypeArrow2'");
    view = finder.findRequiredView(source, R.id.cailiaotype, "field 'cailiaotype'");
    target.cailiaotype = (TextView) finder.castView(view, R.id.cailiaotype, "field 'cailiaotype'");
    view = finder.findRequiredView(source, R.id.cailiao_rl, "field 'cailiaoRl'");
    target.cailiaoRl = (RelativeLayout) finder.castView(view, R.id.cailiao_rl, "field 'cailiaoRl'");
    view = finder.findRequiredView(source, R.id.yangguang, "field 'yangguang'");
    target.yangguang = (DecimalEditText) finder.castView(view, R.id.yangguang, "field 'yangguang'");
    view = finder.findRequiredView(source, R.id.yangguang_rl, "field 'yangguangRl'");
    target.yangguangRl = (RelativeLayout) finder.castView(view, R.id.yangguang_rl, "field 'yangguangRl'");
    view = finder.findRequiredView(source, R.id.wudingtypename3, "field 'wudingtypename3'");
    target.wudingtypename3 = (TextView) finder.castView(view, R.id.wudingtypename3, "field 'wudingtypename3'");
    view = finder.findRequiredView(source, R.id.pingtype3, "field 'pingtype3'");
    target.pingtype3 = (TextView) finder.castView(view, R.id.pingtype3, "field 'pingtype3'");
    view = finder.findRequiredView(source, R.id.tiletype3_rl, "field 'tiletype3Rl'");
    target.tiletype3Rl = (RelativeLayout) finder.castView(view, R.id.tiletype3_rl, "field 'tiletype3Rl'");
    view = finder.findRequiredView(source, R.id.yuzi_arrow, "field 'yuziArrow'");
    target.yuziArrow = (TextView) finder.castView(view, R.id.yuzi_arrow, "field 'yuziArrow'");
    view = finder.findRequiredView(source, R.id.tiletype3_arrow, "field 'tiletype3Arrow'");
    target.tiletype3Arrow = (ImageView) finder.castView(view, R.id.tiletype3_arrow, "field 'tiletype3Arrow'");
    view = finder.findRequiredView(source, R.id.cailiao_arrow, "field 'cailiaoArrow'");
    target.cailiaoArrow = (ImageView) finder.castView(view, R.id.cailiao_arrow, "field 'cailiaoArrow'");
    view = finder.findRequiredView(source, R.id.yangguang_arrow, "field 'yangguangArrow'");
    target.yangguangArrow = (TextView) finder.castView(view, R.id.yangguang_arrow, "field 'yangguangArrow'");
    view = finder.findRequiredView(source, R.id.yangdiji_arrow, "field 'yangdijiArrow'");
    target.yangdijiArrow = (ImageView) finder.castView(view, R.id.yangdiji_arrow, "field 'yangdijiArrow'");
    view = finder.findRequiredView(source, R.id.yangdijitype, "field 'yangdijitype'");
    target.yangdijitype = (TextView) finder.castView(view, R.id.yangdijitype, "field 'yangdijitype'");
    view = finder.findRequiredView(source, R.id.yangdiji_rl, "field 'yangdijiRl'");
    target.yangdijiRl = (RelativeLayout) finder.castView(view, R.id.yangdiji_rl, "field 'yangdijiRl'");
    view = finder.findRequiredView(source, R.id.qucanjie_arrow, "field 'qucanjieArrow'");
    target.qucanjieArrow = (ImageView) finder.castView(view, R.id.qucanjie_arrow, "field 'qucanjieArrow'");
    view = finder.findRequiredView(source, R.id.qucanjie, "field 'qucanjie'");
    target.qucanjie = (TextView) finder.castView(view, R.id.qucanjie, "field 'qucanjie'");
    view = finder.findRequiredView(source, R.id.qucanjie_rl, "field 'qucanjieRl'");
    target.qucanjieRl = (RelativeLayout) finder.castView(view, R.id.qucanjie_rl, "field 'qucanjieRl'");
    // content is the last lookup, and its field is also the last one cleared in unbind, so bind
    // and unbind list the fields in the same order.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (OverScrollView) finder.castView(view, R.id.content, "field 'content'");
    // Returns the unbinder created at the start; the caller keeps it to clear these fields later.
    return unbinder;
  }

  /**
   * Factory for the returned unbinder; because it is protected, a binder for a subclass of the
   * activity can override it and return an unbinder that also clears that subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the single target the bindings were written to; it is static, so it keeps no reference
   * to the binder that created it.
   */
  protected static class InnerUnbinder<T extends SurveydData1Activity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that subclasses cannot skip the one-shot check or the reset of target; they extend
     * the clearing step through unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call throws instead of working on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears the fields while target is still held; the reference is dropped only on the next
      // line.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, so the activity no longer references its
     * views; an override that does not call this method leaves these fields set.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.title = null;
      target.roofuseArrow = null;
      target.roofheight = null;
      target.roofuseRl = null;
      target.roofbarrierArrow = null;
      target.roofbarrier = null;
      target.roofbarrierRl = null;
      target.idFlowlayout = null;
      target.expand = null;
      target.tiletypeArrow = null;
      target.pingtype = null;
      target.tiletypeRl = null;
      target.wapiantypeArrow = null;
      target.wapiantype = null;
      target.wapiantypeRl = null;
      target.wacaoshenArrow = null;
      target.wacaoshen = null;
      target.wacaoshenRl = null;
      target.ammeterlocationArrow = null;
      target.dianbiaotype = null;
      target.ammeterlocationRl = null;
      target.canjieArrow = null;
      target.canjie = null;
      target.canjieRl = null;
      target.cancel = null;
      target.confirm = null;
      target.wudingtypename = null;
      target.pingtype2 = null;
      target.tiletype2Rl = null;
      target.yuzhihou = null;
      target.yuzhihouRl = null;
      target.tiletypeArrow2 = null;
      target.cailiaotype = null;
      target.cailiaoRl = null;
      target.yangguang = null;
      target.yangguangRl = null;
      target.wudingtypename3 = null;
      target.pingtype3 = null;
      target.tiletype3Rl = null;
      target.yuziArrow = null;
      target.tiletype3Arrow = null;
      target.cailiaoArrow = null;
      target.yangguangArrow = null;
      target.yangdijiArrow = null;
      target.yangdijitype = null;
      target.yangdijiRl = null;
      target.qucanjieArrow = null;
      target.qucanjie = null;
      target.qucanjieRl = null;
      target.content = null;
    }
  }
}
