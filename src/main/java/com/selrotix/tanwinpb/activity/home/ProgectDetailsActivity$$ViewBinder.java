/*
 * Butter Knife view binder for ProgectDetailsActivity. bind looks up each required view in the
 * source by resource id, casts it to the type of the matching activity field and assigns it,
 * covering 19 fields in all. It returns an InnerUnbinder that holds the activity and, on unbind,
 * sets those same 19 fields back to null. unbind works once per bind; a second call throws.
 */
package com.selrotix.tanwinpb.activity.home;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.WrapContentHeightViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type bound T must be ProgectDetailsActivity or a subclass, because bind writes straight into
 * that activity's package-visible fields.
 */
public class ProgectDetailsActivity$$ViewBinder<T extends ProgectDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, through an overridable factory, so a subclass
        // can return an unbinder that also clears its own extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Holds each found view only briefly, between the lookup and the cast into its typed
        // field.
        View view;
        // findRequiredView fails with an exception if the id is missing from the source. The
        // "field '...'" text only names the field in that error, so an absent layout view stops
        // binding at the first missing id.
        view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        // castView checks that the found view matches the field's type. If the layout declares
        // another widget class under this id, it throws with the same description instead of a raw
        // ClassCastException.
        target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = (View) finder.findRequiredView(source, R.id.magic_indicator, "field 'tabLayout'");
        target.tabLayout = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (WrapContentHeightViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.state_1, "field 'state_1'");
        target.state_1 = (TextView) finder.castView(view, R.id.state_1, "field 'state_1'");
        view = (View) finder.findRequiredView(source, R.id.state_2, "field 'state_2'");
        target.state_2 = (TextView) finder.castView(view, R.id.state_2, "field 'state_2'");
        view = (View) finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
        target.orderNo = (TextView) finder.castView(view, R.id.orderNo, "field 'orderNo'");
        view = (View) finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = (TextView) finder.castView(view, R.id.date, "field 'date'");
        view = (View) finder.findRequiredView(source, R.id.ownerName, "field 'ownerName'");
        target.ownerName = (TextView) finder.castView(view, R.id.ownerName, "field 'ownerName'");
        view = (View) finder.findRequiredView(source, R.id.ownerPhone, "field 'ownerPhone'");
        target.ownerPhone = (TextView) finder.castView(view, R.id.ownerPhone, "field 'ownerPhone'");
        view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
        view = (View) finder.findRequiredView(source, R.id.agentUser, "field 'agentUser'");
        target.agentUser = (TextView) finder.castView(view, R.id.agentUser, "field 'agentUser'");
        view = (View) finder.findRequiredView(source, R.id.enterUser, "field 'enterUser'");
        target.enterUser = (TextView) finder.castView(view, R.id.enterUser, "field 'enterUser'");
        view = (View) finder.findRequiredView(source, R.id.contactUserName, "field 'contactUserName'");
        target.contactUserName = (TextView) finder.castView(view, R.id.contactUserName, "field 'contactUserName'");
        view = (View) finder.findRequiredView(source, R.id.contactUserPhone, "field 'contactUserPhone'");
        target.contactUserPhone = (TextView) finder.castView(view, R.id.contactUserPhone, "field 'contactUserPhone'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.contactUser_rl, "field 'contactUser_rl'");
        target.contactUser_rl = (RelativeLayout) finder.castView(view, R.id.contactUser_rl, "field 'contactUser_rl'");
        view = (View) finder.findRequiredView(source, R.id.bottom_button_recycler, "field 'bottom_button_recycler'");
        target.bottom_button_recycler = (RecyclerView) finder.castView(view, R.id.bottom_button_recycler, "field 'bottom_button_recycler'");
        view = (View) finder.findRequiredView(source, R.id.bottom_button_recycler_rl, "field 'bottom_button_recycler_rl'");
        target.bottom_button_recycler_rl = (RelativeLayout) finder.castView(view, R.id.bottom_button_recycler_rl, "field 'bottom_button_recycler_rl'");
        view = (View) finder.findRequiredView(source, R.id.contact, "field 'contact'");
        target.contact = (CardView) finder.castView(view, R.id.contact, "field 'contact'");
        // Every field is set by now, because any missing or mistyped view would have thrown
        // earlier.
        return unbinder;
    }

    /**
     * Default factory that wraps the target so the returned unbinder can later null the same
     * fields bind set.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps a reference to the bound activity until unbind. The target field doubles as the flag
     * that records whether bindings are still live.
     */
    protected static class InnerUnbinder<T extends ProgectDetailsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so calling unbind twice is an error rather
            // than a silent no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference only after the fields are cleared means a failure inside
            // unbind(target) leaves the target set.
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigned, in the same order, so the activity no
         * longer holds its views.
         */
        protected void unbind(T target) {
            target.titleLayout = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.state_1 = null;
            target.state_2 = null;
            target.orderNo = null;
            target.date = null;
            target.ownerName = null;
            target.ownerPhone = null;
            target.address = null;
            target.agentUser = null;
            target.enterUser = null;
            target.contactUserName = null;
            target.contactUserPhone = null;
            target.recyclerView = null;
            target.contactUser_rl = null;
            target.bottom_button_recycler = null;
            target.bottom_button_recycler_rl = null;
            target.contact = null;
        }
    }
}
