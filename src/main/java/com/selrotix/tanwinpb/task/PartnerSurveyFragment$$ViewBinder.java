/*
 * Binds each view field of PartnerSurveyFragment to the view with its resource id inside the given
 * source, and returns an Unbinder that later sets those same fields back to null. bind walks the
 * fields in a fixed order. It looks each one up with Finder.findRequiredView, then checks its
 * class with Finder.castView before assigning it. The returned InnerUnbinder keeps a reference to
 * the fragment until its first unbind call. That call clears the 84 fields and drops the
 * reference, so bind and unbind go together once per view lifetime.
 */
package com.selrotix.tanwinpb.task;

import android.support.v7.widget.RecyclerView;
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
import com.selrotix.tanwinpb.view.OverScrollView;

/**
 * The fields it assigns have no access modifier, so they are package-private; this class must stay
 * in the fragment's package to reach them. The bound T also accepts subclasses of the fragment.
 */
public class PartnerSurveyFragment$$ViewBinder<T extends com.selrotix.tanwinpb.task.PartnerSurveyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first but returned only at the end. If any lookup or cast below
        // throws, bind exits without handing out an unbinder, and the fields assigned so far stay
        // set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from source. castView throws when the
        // found view is not of the field's type. In both cases the description string only shapes
        // the exception message. Every lookup in this method follows this pattern, so a layout
        // change must keep all these ids and view classes.
        view = finder.findRequiredView(source, R.id.overScrollView, "field 'overScrollView'");
        target.overScrollView = (OverScrollView) finder.castView(view, R.id.overScrollView, "field 'overScrollView'");
        // noData is the placeholder the fragment shows in place of overScrollView when the survey
        // has no info or no roof type; the fragment always switches the two together.
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = (LinearLayout) finder.castView(view, R.id.no_data, "field 'noData'");
        // The *Et fields cast to TextView receive survey values as text in the fragment. Because
        // the cast is to TextView, the layout may use TextView or any subclass of it, such as
        // EditText.
        view = finder.findRequiredView(source, R.id.type_et, "field 'typeEt'");
        target.typeEt = (TextView) finder.castView(view, R.id.type_et, "field 'typeEt'");
        view = finder.findRequiredView(source, R.id.type_rl, "field 'typeRl'");
        target.typeRl = (RelativeLayout) finder.castView(view, R.id.type_rl, "field 'typeRl'");
        view = finder.findRequiredView(source, R.id.coordinate_et, "field 'coordinateEt'");
        target.coordinateEt = (TextView) finder.castView(view, R.id.coordinate_et, "field 'coordinateEt'");
        view = finder.findRequiredView(source, R.id.coordinate_rl, "field 'coordinateRl'");
        target.coordinateRl = (RelativeLayout) finder.castView(view, R.id.coordinate_rl, "field 'coordinateRl'");
        // In the fragment, coordinateEt gets longitude and latitude joined by a comma. locationEt
        // gets province, city and area joined by single spaces.
        view = finder.findRequiredView(source, R.id.location_et, "field 'locationEt'");
        target.locationEt = (TextView) finder.castView(view, R.id.location_et, "field 'locationEt'");
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        // The field is declared as plain View, so the found view is assigned without a castView
        // type check.
        target.view = view;
        view = finder.findRequiredView(source, R.id.location_rl, "field 'locationRl'");
        target.locationRl = (RelativeLayout) finder.castView(view, R.id.location_rl, "field 'locationRl'");
        view = finder.findRequiredView(source, R.id.direction_et, "field 'directionEt'");
        target.directionEt = (TextView) finder.castView(view, R.id.direction_et, "field 'directionEt'");
        view = finder.findRequiredView(source, R.id.direction_rl, "field 'directionRl'");
        target.directionRl = (RelativeLayout) finder.castView(view, R.id.direction_rl, "field 'directionRl'");
        view = finder.findRequiredView(source, R.id.address_et, "field 'addressEt'");
        target.addressEt = (TextView) finder.castView(view, R.id.address_et, "field 'addressEt'");
        view = finder.findRequiredView(source, R.id.address_rl, "field 'addressRl'");
        target.addressRl = (RelativeLayout) finder.castView(view, R.id.address_rl, "field 'addressRl'");
        view = finder.findRequiredView(source, R.id.proprietor_et, "field 'proprietorEt'");
        target.proprietorEt = (TextView) finder.castView(view, R.id.proprietor_et, "field 'proprietorEt'");
        view = finder.findRequiredView(source, R.id.proprietor_rl, "field 'proprietorRl'");
        target.proprietorRl = (RelativeLayout) finder.castView(view, R.id.proprietor_rl, "field 'proprietorRl'");
        view = finder.findRequiredView(source, R.id.contact_et, "field 'contactEt'");
        target.contactEt = (TextView) finder.castView(view, R.id.contact_et, "field 'contactEt'");
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        // A plain View field like view above, assigned directly without a type check.
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.contact_rl, "field 'contactRl'");
        target.contactRl = (RelativeLayout) finder.castView(view, R.id.contact_rl, "field 'contactRl'");
        view = finder.findRequiredView(source, R.id.id_tv, "field 'idTv'");
        target.idTv = (TextView) finder.castView(view, R.id.id_tv, "field 'idTv'");
        view = finder.findRequiredView(source, R.id.id_et, "field 'idEt'");
        target.idEt = (TextView) finder.castView(view, R.id.id_et, "field 'idEt'");
        view = finder.findRequiredView(source, R.id.id_hint, "field 'idHint'");
        target.idHint = (TextView) finder.castView(view, R.id.id_hint, "field 'idHint'");
        view = finder.findRequiredView(source, R.id.id_rl, "field 'idRl'");
        target.idRl = (RelativeLayout) finder.castView(view, R.id.id_rl, "field 'idRl'");
        // roofuseArrow is cast to TextView, as are wacaoshenArrow, yuziArrow and yangguangArrow
        // below, while the other *Arrow fields are cast to ImageView. Each cast follows the
        // field's declared type, so the view in the layout must be of that class or castView
        // throws.
        view = finder.findRequiredView(source, R.id.roofuse_arrow, "field 'roofuseArrow'");
        target.roofuseArrow = (TextView) finder.castView(view, R.id.roofuse_arrow, "field 'roofuseArrow'");
        view = finder.findRequiredView(source, R.id.roofheight, "field 'roofheight'");
        target.roofheight = (TextView) finder.castView(view, R.id.roofheight, "field 'roofheight'");
        view = finder.findRequiredView(source, R.id.roofuse_rl, "field 'roofuseRl'");
        target.roofuseRl = (RelativeLayout) finder.castView(view, R.id.roofuse_rl, "field 'roofuseRl'");
        // The fragment fills roofbarrier with obstacle labels joined by commas, and only when the
        // survey has obstacle codes.
        view = finder.findRequiredView(source, R.id.roofbarrier, "field 'roofbarrier'");
        target.roofbarrier = (TextView) finder.castView(view, R.id.roofbarrier, "field 'roofbarrier'");
        view = finder.findRequiredView(source, R.id.roofbarrier_rl, "field 'roofbarrierRl'");
        target.roofbarrierRl = (RelativeLayout) finder.castView(view, R.id.roofbarrier_rl, "field 'roofbarrierRl'");
        view = finder.findRequiredView(source, R.id.wudingtypename, "field 'wudingtypename'");
        target.wudingtypename = (TextView) finder.castView(view, R.id.wudingtypename, "field 'wudingtypename'");
        // pingtype, pingtype2 and pingtype3 receive labels from three different enums in the
        // fragment: ZiRoomTypeEnum, ZiRoomTypeEnum2 and ZiRoomTypeEnum3 respectively.
        view = finder.findRequiredView(source, R.id.pingtype, "field 'pingtype'");
        target.pingtype = (TextView) finder.castView(view, R.id.pingtype, "field 'pingtype'");
        // tiletypeRl, wapiantypeRl, wacaoshenRl, canjieRl and qucanjieRl form the row group the
        // fragment makes visible for roof types 1, 4, 6 and 7.
        view = finder.findRequiredView(source, R.id.tiletype_rl, "field 'tiletypeRl'");
        target.tiletypeRl = (RelativeLayout) finder.castView(view, R.id.tiletype_rl, "field 'tiletypeRl'");
        view = finder.findRequiredView(source, R.id.wapiantype, "field 'wapiantype'");
        target.wapiantype = (TextView) finder.castView(view, R.id.wapiantype, "field 'wapiantype'");
        view = finder.findRequiredView(source, R.id.wapiantype_rl, "field 'wapiantypeRl'");
        target.wapiantypeRl = (RelativeLayout) finder.castView(view, R.id.wapiantype_rl, "field 'wapiantypeRl'");
        view = finder.findRequiredView(source, R.id.wacaoshen_arrow, "field 'wacaoshenArrow'");
        target.wacaoshenArrow = (TextView) finder.castView(view, R.id.wacaoshen_arrow, "field 'wacaoshenArrow'");
        view = finder.findRequiredView(source, R.id.wacaoshen, "field 'wacaoshen'");
        target.wacaoshen = (TextView) finder.castView(view, R.id.wacaoshen, "field 'wacaoshen'");
        view = finder.findRequiredView(source, R.id.wacaoshen_rl, "field 'wacaoshenRl'");
        target.wacaoshenRl = (RelativeLayout) finder.castView(view, R.id.wacaoshen_rl, "field 'wacaoshenRl'");
        view = finder.findRequiredView(source, R.id.pingtype2, "field 'pingtype2'");
        target.pingtype2 = (TextView) finder.castView(view, R.id.pingtype2, "field 'pingtype2'");
        // tiletype2Rl and yuzhihouRl are the row group the fragment makes visible for roof types
        // 2, 5, 6 and 7.
        view = finder.findRequiredView(source, R.id.tiletype2_rl, "field 'tiletype2Rl'");
        target.tiletype2Rl = (RelativeLayout) finder.castView(view, R.id.tiletype2_rl, "field 'tiletype2Rl'");
        view = finder.findRequiredView(source, R.id.yuzi_arrow, "field 'yuziArrow'");
        target.yuziArrow = (TextView) finder.castView(view, R.id.yuzi_arrow, "field 'yuziArrow'");
        view = finder.findRequiredView(source, R.id.yuzhihou, "field 'yuzhihou'");
        target.yuzhihou = (TextView) finder.castView(view, R.id.yuzhihou, "field 'yuzhihou'");
        view = finder.findRequiredView(source, R.id.yuzhihou_rl, "field 'yuzhihouRl'");
        target.yuzhihouRl = (RelativeLayout) finder.castView(view, R.id.yuzhihou_rl, "field 'yuzhihouRl'");
        view = finder.findRequiredView(source, R.id.wudingtypename3, "field 'wudingtypename3'");
        target.wudingtypename3 = (TextView) finder.castView(view, R.id.wudingtypename3, "field 'wudingtypename3'");
        view = finder.findRequiredView(source, R.id.pingtype3, "field 'pingtype3'");
        target.pingtype3 = (TextView) finder.castView(view, R.id.pingtype3, "field 'pingtype3'");
        // tiletype3Rl, cailiaoRl, yangguangRl and yangdijiRl are the row group the fragment makes
        // visible for roof types 3, 4, 5 and 7.
        view = finder.findRequiredView(source, R.id.tiletype3_rl, "field 'tiletype3Rl'");
        target.tiletype3Rl = (RelativeLayout) finder.castView(view, R.id.tiletype3_rl, "field 'tiletype3Rl'");
        view = finder.findRequiredView(source, R.id.cailiaotype, "field 'cailiaotype'");
        target.cailiaotype = (TextView) finder.castView(view, R.id.cailiaotype, "field 'cailiaotype'");
        view = finder.findRequiredView(source, R.id.cailiao_rl, "field 'cailiaoRl'");
        target.cailiaoRl = (RelativeLayout) finder.castView(view, R.id.cailiao_rl, "field 'cailiaoRl'");
        view = finder.findRequiredView(source, R.id.yangguang_arrow, "field 'yangguangArrow'");
        target.yangguangArrow = (TextView) finder.castView(view, R.id.yangguang_arrow, "field 'yangguangArrow'");
        view = finder.findRequiredView(source, R.id.yangguang, "field 'yangguang'");
        target.yangguang = (TextView) finder.castView(view, R.id.yangguang, "field 'yangguang'");
        view = finder.findRequiredView(source, R.id.yangguang_rl, "field 'yangguangRl'");
        target.yangguangRl = (RelativeLayout) finder.castView(view, R.id.yangguang_rl, "field 'yangguangRl'");
        // The fragment writes dianbiaotype only when the survey has a meter phase-line value;
        // otherwise the view keeps its layout text.
        view = finder.findRequiredView(source, R.id.dianbiaotype, "field 'dianbiaotype'");
        target.dianbiaotype = (TextView) finder.castView(view, R.id.dianbiaotype, "field 'dianbiaotype'");
        view = finder.findRequiredView(source, R.id.ammeterlocation_rl, "field 'ammeterlocationRl'");
        target.ammeterlocationRl = (RelativeLayout) finder.castView(view, R.id.ammeterlocation_rl, "field 'ammeterlocationRl'");
        // canjie and qucanjie each show one of two labels in the fragment, chosen by whether the
        // source value equals the exact string "true".
        view = finder.findRequiredView(source, R.id.canjie, "field 'canjie'");
        target.canjie = (TextView) finder.castView(view, R.id.canjie, "field 'canjie'");
        view = finder.findRequiredView(source, R.id.canjie_rl, "field 'canjieRl'");
        target.canjieRl = (RelativeLayout) finder.castView(view, R.id.canjie_rl, "field 'canjieRl'");
        // installedcapacityEt, othersupplementaryEt and banshuEt are always written by the
        // fragment, with a null value shown as empty text.
        view = finder.findRequiredView(source, R.id.installedcapacity_et, "field 'installedcapacityEt'");
        target.installedcapacityEt = (TextView) finder.castView(view, R.id.installedcapacity_et, "field 'installedcapacityEt'");
        view = finder.findRequiredView(source, R.id.installedcapacity_rl, "field 'installedcapacityRl'");
        target.installedcapacityRl = (RelativeLayout) finder.castView(view, R.id.installedcapacity_rl, "field 'installedcapacityRl'");
        view = finder.findRequiredView(source, R.id.othersupplementary_et, "field 'othersupplementaryEt'");
        target.othersupplementaryEt = (TextView) finder.castView(view, R.id.othersupplementary_et, "field 'othersupplementaryEt'");
        view = finder.findRequiredView(source, R.id.othersupplementary_rl, "field 'othersupplementaryRl'");
        target.othersupplementaryRl = (RelativeLayout) finder.castView(view, R.id.othersupplementary_rl, "field 'othersupplementaryRl'");
        // The two upload text fields are cast to EditText, a narrower type than the TextView used
        // for the other value fields, so these ids must point at EditText views or subclasses.
        view = finder.findRequiredView(source, R.id.uploadpictures_arrow, "field 'uploadpicturesArrow'");
        target.uploadpicturesArrow = (ImageView) finder.castView(view, R.id.uploadpictures_arrow, "field 'uploadpicturesArrow'");
        view = finder.findRequiredView(source, R.id.uploadpictures_et, "field 'uploadpicturesEt'");
        target.uploadpicturesEt = (EditText) finder.castView(view, R.id.uploadpictures_et, "field 'uploadpicturesEt'");
        view = finder.findRequiredView(source, R.id.uploadpictures_rl, "field 'uploadpicturesRl'");
        target.uploadpicturesRl = (RelativeLayout) finder.castView(view, R.id.uploadpictures_rl, "field 'uploadpicturesRl'");
        view = finder.findRequiredView(source, R.id.uploadvideo_arrow, "field 'uploadvideoArrow'");
        target.uploadvideoArrow = (ImageView) finder.castView(view, R.id.uploadvideo_arrow, "field 'uploadvideoArrow'");
        view = finder.findRequiredView(source, R.id.uploadvideo_et, "field 'uploadvideoEt'");
        target.uploadvideoEt = (EditText) finder.castView(view, R.id.uploadvideo_et, "field 'uploadvideoEt'");
        view = finder.findRequiredView(source, R.id.uploadvideo_rl, "field 'uploadvideoRl'");
        target.uploadvideoRl = (RelativeLayout) finder.castView(view, R.id.uploadvideo_rl, "field 'uploadvideoRl'");
        view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
        target.tvHouseType = (TextView) finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
        // recyclerView holds the photo grid the fragment builds in setImage. recyclerView2 holds
        // the grid of downloaded files built in setVideo.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recycler_view2, "field 'recyclerView2'");
        target.recyclerView2 = (RecyclerView) finder.castView(view, R.id.recycler_view2, "field 'recyclerView2'");
        view = finder.findRequiredView(source, R.id.roofbarrier_arrow, "field 'roofbarrierArrow'");
        target.roofbarrierArrow = (ImageView) finder.castView(view, R.id.roofbarrier_arrow, "field 'roofbarrierArrow'");
        view = finder.findRequiredView(source, R.id.tiletype_arrow, "field 'tiletypeArrow'");
        target.tiletypeArrow = (ImageView) finder.castView(view, R.id.tiletype_arrow, "field 'tiletypeArrow'");
        view = finder.findRequiredView(source, R.id.wapiantype_arrow, "field 'wapiantypeArrow'");
        target.wapiantypeArrow = (ImageView) finder.castView(view, R.id.wapiantype_arrow, "field 'wapiantypeArrow'");
        view = finder.findRequiredView(source, R.id.tiletype_arrow2, "field 'tiletypeArrow2'");
        target.tiletypeArrow2 = (ImageView) finder.castView(view, R.id.tiletype_arrow2, "field 'tiletypeArrow2'");
        view = finder.findRequiredView(source, R.id.tiletype3_arrow, "field 'tiletype3Arrow'");
        target.tiletype3Arrow = (ImageView) finder.castView(view, R.id.tiletype3_arrow, "field 'tiletype3Arrow'");
        view = finder.findRequiredView(source, R.id.cailiao_arrow, "field 'cailiaoArrow'");
        target.cailiaoArrow = (ImageView) finder.castView(view, R.id.cailiao_arrow, "field 'cailiaoArrow'");
        view = finder.findRequiredView(source, R.id.ammeterlocation_arrow, "field 'ammeterlocationArrow'");
        target.ammeterlocationArrow = (ImageView) finder.castView(view, R.id.ammeterlocation_arrow, "field 'ammeterlocationArrow'");
        view = finder.findRequiredView(source, R.id.canjie_arrow, "field 'canjieArrow'");
        target.canjieArrow = (ImageView) finder.castView(view, R.id.canjie_arrow, "field 'canjieArrow'");
        view = finder.findRequiredView(source, R.id.zujian_iv, "field 'zujianIv'");
        target.zujianIv = (ImageView) finder.castView(view, R.id.zujian_iv, "field 'zujianIv'");
        // zujianEt gets one of two labels in the fragment, chosen by whether the crystal type
        // equals "0".
        view = finder.findRequiredView(source, R.id.zujian_et, "field 'zujianEt'");
        target.zujianEt = (TextView) finder.castView(view, R.id.zujian_et, "field 'zujianEt'");
        view = finder.findRequiredView(source, R.id.zujian_rl, "field 'zujianRl'");
        target.zujianRl = (RelativeLayout) finder.castView(view, R.id.zujian_rl, "field 'zujianRl'");
        view = finder.findRequiredView(source, R.id.banshu_et, "field 'banshuEt'");
        target.banshuEt = (TextView) finder.castView(view, R.id.banshu_et, "field 'banshuEt'");
        view = finder.findRequiredView(source, R.id.banshu_rl, "field 'banshuRl'");
        target.banshuRl = (RelativeLayout) finder.castView(view, R.id.banshu_rl, "field 'banshuRl'");
        view = finder.findRequiredView(source, R.id.yangdiji_arrow, "field 'yangdijiArrow'");
        target.yangdijiArrow = (ImageView) finder.castView(view, R.id.yangdiji_arrow, "field 'yangdijiArrow'");
        // yangdijitype is filled from ZiRoomTypeEnum2, the same enum the fragment uses for
        // pingtype2.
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
        // The caller must keep this object to clear the bindings later; the fragment stores it in
        // its unbinder field and calls unbind in onDestroyView.
        return unbinder;
    }

    /**
     * Protected so a subclass of this binder can return its own InnerUnbinder subclass, for
     * example one whose unbind(T) override also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the fragment between bind and unbind. Its target field also serves as the flag that
     * makes unbind work only once.
     */
    protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.task.PartnerSurveyFragment> implements Unbinder {
        /**
         * Non-null from construction until the first unbind(), and null afterwards.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() finds target null and throws IllegalStateException, instead of
            // touching a fragment this object no longer holds.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared through the protected hook before the reference is dropped, so
            // the hook always receives the live fragment.
            unbind(target);
            // Releases the fragment from this unbinder and arms the check above for any later
            // call.
            target = null;
        }

        /**
         * Resets the same 84 fields that bind assigns, in the same order. A field added to or
         * removed from bind must be changed here too, or the fragment keeps a reference into the
         * destroyed view hierarchy.
         */
        protected void unbind(T target) {
            // After this runs, every view field of the fragment is null, so fragment code that
            // touches them after onDestroyView throws NullPointerException.
            target.overScrollView = null;
            target.noData = null;
            target.typeEt = null;
            target.typeRl = null;
            target.coordinateEt = null;
            target.coordinateRl = null;
            target.locationEt = null;
            target.view = null;
            target.locationRl = null;
            target.directionEt = null;
            target.directionRl = null;
            target.addressEt = null;
            target.addressRl = null;
            target.proprietorEt = null;
            target.proprietorRl = null;
            target.contactEt = null;
            target.view2 = null;
            target.contactRl = null;
            target.idTv = null;
            target.idEt = null;
            target.idHint = null;
            target.idRl = null;
            target.roofuseArrow = null;
            target.roofheight = null;
            target.roofuseRl = null;
            target.roofbarrier = null;
            target.roofbarrierRl = null;
            target.wudingtypename = null;
            target.pingtype = null;
            target.tiletypeRl = null;
            target.wapiantype = null;
            target.wapiantypeRl = null;
            target.wacaoshenArrow = null;
            target.wacaoshen = null;
            target.wacaoshenRl = null;
            target.pingtype2 = null;
            target.tiletype2Rl = null;
            target.yuziArrow = null;
            target.yuzhihou = null;
            target.yuzhihouRl = null;
            target.wudingtypename3 = null;
            target.pingtype3 = null;
            target.tiletype3Rl = null;
            target.cailiaotype = null;
            target.cailiaoRl = null;
            target.yangguangArrow = null;
            target.yangguang = null;
            target.yangguangRl = null;
            target.dianbiaotype = null;
            target.ammeterlocationRl = null;
            target.canjie = null;
            target.canjieRl = null;
            target.installedcapacityEt = null;
            target.installedcapacityRl = null;
            target.othersupplementaryEt = null;
            target.othersupplementaryRl = null;
            target.uploadpicturesArrow = null;
            target.uploadpicturesEt = null;
            target.uploadpicturesRl = null;
            target.uploadvideoArrow = null;
            target.uploadvideoEt = null;
            target.uploadvideoRl = null;
            target.tvHouseType = null;
            target.recyclerView = null;
            target.recyclerView2 = null;
            target.roofbarrierArrow = null;
            target.tiletypeArrow = null;
            target.wapiantypeArrow = null;
            target.tiletypeArrow2 = null;
            target.tiletype3Arrow = null;
            target.cailiaoArrow = null;
            target.ammeterlocationArrow = null;
            target.canjieArrow = null;
            target.zujianIv = null;
            target.zujianEt = null;
            target.zujianRl = null;
            target.banshuEt = null;
            target.banshuRl = null;
            target.yangdijiArrow = null;
            target.yangdijitype = null;
            target.yangdijiRl = null;
            target.qucanjieArrow = null;
            target.qucanjie = null;
            target.qucanjieRl = null;
        }
    }
}
