/*
 * Connects a SurveydDataActivity's fields to the views of its layout, and later disconnects them.
 * bind walks a fixed list of layout ids. It looks each id up in source through the Finder, casts
 * the view to the field's declared type and assigns it to the target. It then returns an
 * InnerUnbinder that holds the target. Calling unbind on that object nulls the same fields and
 * drops its reference, so a second call throws. If an id is missing from the layout,
 * findRequiredView throws during bind and the fields after it stay unset.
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

import com.suke.widget.SwitchButton;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.DecimalEditText;
import com.selrotix.tanwinpb.view.ExpandLayout;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic in T, so a subclass of SurveydDataActivity can be bound with the same code. Every field
 * written here is declared on SurveydDataActivity, and each must stay non-private for these direct
 * assignments to compile from this class in the same package.
 */
public class SurveydDataActivity$$ViewBinder<T extends SurveydDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder, an overridable protected hook. A subclass binder can
    // return its own InnerUnbinder that clears extra fields, while reusing all the lookups below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View local is reused for every lookup. Each pair of lines first finds the view by id in
    // source, then casts it to the field's type. The quoted text names the field in the error
    // message if either step fails.
    View view;
    // The title bar is bound first; the activity calls setActivity and setTitle on it at the start
    // of initView.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // Typed fields follow in the activity's declaration order. castView infers its result from the
    // assigned field, so roofheight_et is cast to DecimalEditText while roofuse_et stays a plain
    // EditText.
    view = finder.findRequiredView(source, R.id.roofheight_et, "field 'roofheight_et'");
    target.roofheight_et = finder.castView(view, R.id.roofheight_et, "field 'roofheight_et'");
    view = finder.findRequiredView(source, R.id.roofuse_et, "field 'roofuse_et'");
    target.roofuse_et = finder.castView(view, R.id.roofuse_et, "field 'roofuse_et'");
    view = finder.findRequiredView(source, R.id.roofbarrier_et, "field 'roofbarrier_et'");
    target.roofbarrier_et = finder.castView(view, R.id.roofbarrier_et, "field 'roofbarrier_et'");
    view = finder.findRequiredView(source, R.id.ammeterlocation_et, "field 'ammeterlocation_et'");
    target.ammeterlocation_et = finder.castView(view, R.id.ammeterlocation_et, "field 'ammeterlocation_et'");
    view = finder.findRequiredView(source, R.id.ammeterphase_et, "field 'ammeterphase_et'");
    target.ammeterphase_et = finder.castView(view, R.id.ammeterphase_et, "field 'ammeterphase_et'");
    view = finder.findRequiredView(source, R.id.ammeterampere_et, "field 'ammeterampere_et'");
    target.ammeterampere_et = finder.castView(view, R.id.ammeterampere_et, "field 'ammeterampere_et'");
    view = finder.findRequiredView(source, R.id.tiletype_et, "field 'tiletype_et'");
    target.tiletype_et = finder.castView(view, R.id.tiletype_et, "field 'tiletype_et'");
    view = finder.findRequiredView(source, R.id.parapetwidth_et, "field 'parapetwidth_et'");
    target.parapetwidth_et = finder.castView(view, R.id.parapetwidth_et, "field 'parapetwidth_et'");
    view = finder.findRequiredView(source, R.id.parapetheight_et, "field 'parapetheight_et'");
    target.parapetheight_et = finder.castView(view, R.id.parapetheight_et, "field 'parapetheight_et'");
    view = finder.findRequiredView(source, R.id.sunlightroomheight_et, "field 'sunlightroomheight_et'");
    target.sunlightroomheight_et = finder.castView(view, R.id.sunlightroomheight_et, "field 'sunlightroomheight_et'");
    view = finder.findRequiredView(source, R.id.tilesparameters_et, "field 'tilesparameters_et'");
    target.tilesparameters_et = finder.castView(view, R.id.tilesparameters_et, "field 'tilesparameters_et'");
    // The roof switch is cast to SwitchButton; the activity attaches its checked-change listener
    // to this instance.
    view = finder.findRequiredView(source, R.id.tilingisopen_button, "field 'tilingisopen_button'");
    target.tilingisopen_button = finder.castView(view, R.id.tilingisopen_button, "field 'tilingisopen_button'");
    // These three RelativeLayout rows are the ones the activity hides for home type 1 and shows
    // for home type 2.
    view = finder.findRequiredView(source, R.id.parapetwidth_rl, "field 'parapetwidth_rl'");
    target.parapetwidth_rl = finder.castView(view, R.id.parapetwidth_rl, "field 'parapetwidth_rl'");
    view = finder.findRequiredView(source, R.id.parapetheight_rl, "field 'parapetheight_rl'");
    target.parapetheight_rl = finder.castView(view, R.id.parapetheight_rl, "field 'parapetheight_rl'");
    view = finder.findRequiredView(source, R.id.sunlightroomheight_rl, "field 'sunlightroomheight_rl'");
    target.sunlightroomheight_rl = finder.castView(view, R.id.sunlightroomheight_rl, "field 'sunlightroomheight_rl'");
    // Tile size, pitch and depth inputs are DecimalEditText, like the other typed numeric fields.
    view = finder.findRequiredView(source, R.id.tile_size_et, "field 'tile_size_et'");
    target.tile_size_et = finder.castView(view, R.id.tile_size_et, "field 'tile_size_et'");
    view = finder.findRequiredView(source, R.id.tile_pitch_et, "field 'tile_pitch_et'");
    target.tile_pitch_et = finder.castView(view, R.id.tile_pitch_et, "field 'tile_pitch_et'");
    view = finder.findRequiredView(source, R.id.tile_depth_et, "field 'tile_depth_et'");
    target.tile_depth_et = finder.castView(view, R.id.tile_depth_et, "field 'tile_depth_et'");
    // confirm and cancel are ImageViews, so the activity can swap confirm's drawable to show
    // whether the next step is open.
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.roofuse_arrow, "field 'roofuseArrow'");
    target.roofuseArrow = finder.castView(view, R.id.roofuse_arrow, "field 'roofuseArrow'");
    view = finder.findRequiredView(source, R.id.roofuse_rl, "field 'roofuseRl'");
    target.roofuseRl = finder.castView(view, R.id.roofuse_rl, "field 'roofuseRl'");
    view = finder.findRequiredView(source, R.id.roofbarrier_arrow, "field 'roofbarrierArrow'");
    target.roofbarrierArrow = finder.castView(view, R.id.roofbarrier_arrow, "field 'roofbarrierArrow'");
    view = finder.findRequiredView(source, R.id.roofbarrier_rl, "field 'roofbarrierRl'");
    target.roofbarrierRl = finder.castView(view, R.id.roofbarrier_rl, "field 'roofbarrierRl'");
    // content is a TextView, and expand is the ExpandLayout that the barrier row toggles.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.expand, "field 'expand'");
    target.expand = finder.castView(view, R.id.expand, "field 'expand'");
    view = finder.findRequiredView(source, R.id.tiletype_arrow, "field 'tiletypeArrow'");
    target.tiletypeArrow = finder.castView(view, R.id.tiletype_arrow, "field 'tiletypeArrow'");
    view = finder.findRequiredView(source, R.id.tiletype_rl, "field 'tiletypeRl'");
    target.tiletypeRl = finder.castView(view, R.id.tiletype_rl, "field 'tiletypeRl'");
    view = finder.findRequiredView(source, R.id.tilingisopen_rl, "field 'tilingisopenRl'");
    target.tilingisopenRl = finder.castView(view, R.id.tilingisopen_rl, "field 'tilingisopenRl'");
    view = finder.findRequiredView(source, R.id.tilesparameters_rl, "field 'tilesparametersRl'");
    target.tilesparametersRl = finder.castView(view, R.id.tilesparameters_rl, "field 'tilesparametersRl'");
    // From here on, each field's label TextView or row layout is paired with its input. The ids
    // use underscores, while the field names are camel case as given in the description strings.
    view = finder.findRequiredView(source, R.id.tile_size_tv, "field 'tileSizeTv'");
    target.tileSizeTv = finder.castView(view, R.id.tile_size_tv, "field 'tileSizeTv'");
    view = finder.findRequiredView(source, R.id.tile_size_rl, "field 'tileSizeRl'");
    target.tileSizeRl = finder.castView(view, R.id.tile_size_rl, "field 'tileSizeRl'");
    view = finder.findRequiredView(source, R.id.tile_pitch_tv, "field 'tilePitchTv'");
    target.tilePitchTv = finder.castView(view, R.id.tile_pitch_tv, "field 'tilePitchTv'");
    view = finder.findRequiredView(source, R.id.tile_pitch_rl, "field 'tilePitchRl'");
    target.tilePitchRl = finder.castView(view, R.id.tile_pitch_rl, "field 'tilePitchRl'");
    view = finder.findRequiredView(source, R.id.tile_depth_tv, "field 'tileDepthTv'");
    target.tileDepthTv = finder.castView(view, R.id.tile_depth_tv, "field 'tileDepthTv'");
    view = finder.findRequiredView(source, R.id.tile_depth_rl, "field 'tileDepthRl'");
    target.tileDepthRl = finder.castView(view, R.id.tile_depth_rl, "field 'tileDepthRl'");
    view = finder.findRequiredView(source, R.id.ammeterlocation_arrow, "field 'ammeterlocationArrow'");
    target.ammeterlocationArrow = finder.castView(view, R.id.ammeterlocation_arrow, "field 'ammeterlocationArrow'");
    view = finder.findRequiredView(source, R.id.ammeterlocation_rl, "field 'ammeterlocationRl'");
    target.ammeterlocationRl = finder.castView(view, R.id.ammeterlocation_rl, "field 'ammeterlocationRl'");
    view = finder.findRequiredView(source, R.id.ammeterphase_arrow, "field 'ammeterphaseArrow'");
    target.ammeterphaseArrow = finder.castView(view, R.id.ammeterphase_arrow, "field 'ammeterphaseArrow'");
    view = finder.findRequiredView(source, R.id.ammeterphase_rl, "field 'ammeterphaseRl'");
    target.ammeterphaseRl = finder.castView(view, R.id.ammeterphase_rl, "field 'ammeterphaseRl'");
    view = finder.findRequiredView(source, R.id.ammeterampere_tv, "field 'ammeterampereTv'");
    target.ammeterampereTv = finder.castView(view, R.id.ammeterampere_tv, "field 'ammeterampereTv'");
    view = finder.findRequiredView(source, R.id.ammeterampere_rl, "field 'ammeterampereRl'");
    target.ammeterampereRl = finder.castView(view, R.id.ammeterampere_rl, "field 'ammeterampereRl'");
    view = finder.findRequiredView(source, R.id.roofheight_tv, "field 'roofheightTv'");
    target.roofheightTv = finder.castView(view, R.id.roofheight_tv, "field 'roofheightTv'");
    view = finder.findRequiredView(source, R.id.roofheight_rl, "field 'roofheightRl'");
    target.roofheightRl = finder.castView(view, R.id.roofheight_rl, "field 'roofheightRl'");
    view = finder.findRequiredView(source, R.id.parapetwidth_tv, "field 'parapetwidthTv'");
    target.parapetwidthTv = finder.castView(view, R.id.parapetwidth_tv, "field 'parapetwidthTv'");
    view = finder.findRequiredView(source, R.id.parapetheight_tv, "field 'parapetheightTv'");
    target.parapetheightTv = finder.castView(view, R.id.parapetheight_tv, "field 'parapetheightTv'");
    view = finder.findRequiredView(source, R.id.sunlightroomheight_tv, "field 'sunlightroomheightTv'");
    target.sunlightroomheightTv = finder.castView(view, R.id.sunlightroomheight_tv, "field 'sunlightroomheightTv'");
    // This is the last binding. A failure here leaves every earlier field already set on the
    // target, because nothing is rolled back.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
    target.idFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
    // The caller keeps this object to clear the fields later; bind itself stores no reference to
    // it.
    return unbinder;
  }

  /**
   * Hook for subclass binders; the default just wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it holds no reference to the binder that made it; the target field is its only link
   * to the activity.
   */
  protected static class InnerUnbinder<T extends SurveydDataActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and null afterwards; that null is the
     * cleared-state marker the guard below tests.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the guard and the reset always run in this order. A subclass changes what gets
     * cleared by overriding unbind(T) instead.
     */
    @Override public final void unbind() {
      // A null target means unbind already ran once, so a repeated call fails here instead of
      // nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is handed to the clearing hook before the reference is dropped, so the hook can
      // still reach the activity.
      unbind(target);
      // Dropping the reference arms the guard above, and this object no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Clears every field that bind assigned, in the same order. A field added to bind needs a
     * matching line here, or its view stays referenced from the activity after unbinding.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.roofheight_et = null;
      target.roofuse_et = null;
      target.roofbarrier_et = null;
      target.ammeterlocation_et = null;
      target.ammeterphase_et = null;
      target.ammeterampere_et = null;
      target.tiletype_et = null;
      target.parapetwidth_et = null;
      target.parapetheight_et = null;
      target.sunlightroomheight_et = null;
      target.tilesparameters_et = null;
      target.tilingisopen_button = null;
      target.parapetwidth_rl = null;
      target.parapetheight_rl = null;
      target.sunlightroomheight_rl = null;
      target.tile_size_et = null;
      target.tile_pitch_et = null;
      target.tile_depth_et = null;
      target.confirm = null;
      target.cancel = null;
      target.title = null;
      target.roofuseArrow = null;
      target.roofuseRl = null;
      target.roofbarrierArrow = null;
      target.roofbarrierRl = null;
      target.content = null;
      target.expand = null;
      target.tiletypeArrow = null;
      target.tiletypeRl = null;
      target.tilingisopenRl = null;
      target.tilesparametersRl = null;
      target.tileSizeTv = null;
      target.tileSizeRl = null;
      target.tilePitchTv = null;
      target.tilePitchRl = null;
      target.tileDepthTv = null;
      target.tileDepthRl = null;
      target.ammeterlocationArrow = null;
      target.ammeterlocationRl = null;
      target.ammeterphaseArrow = null;
      target.ammeterphaseRl = null;
      target.ammeterampereTv = null;
      target.ammeterampereRl = null;
      target.roofheightTv = null;
      target.roofheightRl = null;
      target.parapetwidthTv = null;
      target.parapetheightTv = null;
      target.sunlightroomheightTv = null;
      target.idFlowlayout = null;
    }
  }
}
