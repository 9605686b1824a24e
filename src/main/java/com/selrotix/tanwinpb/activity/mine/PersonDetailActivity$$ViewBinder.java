/*
 * Binds the person-detail screen's views onto the activity's fields and clears them again. bind
 * looks up each required view by its resource id in the source, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder holding that target, whose unbind
 * later nulls the same eight fields. bind must run before the activity touches any of these
 * fields, and unbind may succeed only once per bind.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class PersonDetailActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.mine.PersonDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass can return its own InnerUnbinder subtype. The
        // unbinder is made first but is only returned once every lookup below has succeeded.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent instead of returning null, and the quoted
        // text names the field in that error. castView then converts the view to the declared
        // field type, here TitleLayout.
        view = finder.findRequiredView(source, R.id.titleLayout, "field \'titleLayout\'");
        target.titleLayout = finder.castView(view, R.id.titleLayout, "field \'titleLayout\'");
        view = finder.findRequiredView(source, R.id.pde_img, "field \'pdeImg\'");
        target.pdeImg = finder.castView(view, R.id.pde_img, "field \'pdeImg\'");
        view = finder.findRequiredView(source, R.id.pde_name, "field \'pdeName\'");
        target.pdeName = finder.castView(view, R.id.pde_name, "field \'pdeName\'");
        view = finder.findRequiredView(source, R.id.pde_phone, "field \'pdePhone\'");
        target.pdePhone = finder.castView(view, R.id.pde_phone, "field \'pdePhone\'");
        view = finder.findRequiredView(source, R.id.pde_phone2, "field \'pdePhone2\'");
        target.pdePhone2 = finder.castView(view, R.id.pde_phone2, "field \'pdePhone2\'");
        view = finder.findRequiredView(source, R.id.pde_bili, "field \'pdeBili\'");
        target.pdeBili = finder.castView(view, R.id.pde_bili, "field \'pdeBili\'");
        view = finder.findRequiredView(source, R.id.pde_beizhu, "field \'pdeBeizhu\'");
        target.pdeBeizhu = finder.castView(view, R.id.pde_beizhu, "field \'pdeBeizhu\'");
        view = finder.findRequiredView(source, R.id.jueselist, "field \'jueselist\'");
        target.jueselist = finder.castView(view, R.id.jueselist, "field \'jueselist\'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.mine.PersonDetailActivity> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a finished unbind, so a second call throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the activity be collected even while the unbinder is
            // still held, and it arms the check above.
            target = null;
        }

        /**
         * Nulls the fields in the order bind filled them; it only drops the references and leaves
         * the views themselves untouched.
         */
        protected void unbind(T target) {
            target.titleLayout = null;
            target.pdeImg = null;
            target.pdeName = null;
            target.pdePhone = null;
            target.pdePhone2 = null;
            target.pdeBili = null;
            target.pdeBeizhu = null;
            target.jueselist = null;
        }
    }
}
