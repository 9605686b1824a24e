/*
 * Binds the views of MineFragment after its layout is inflated. bind looks up each required view
 * by id through the Finder and casts it into the matching fragment field. Clickable views also get
 * a debouncing listener that forwards the tap to the fragment's single onClick. Every view that
 * got a listener is recorded in the InnerUnbinder that bind returns. Calling that unbinder's
 * unbind once detaches those listeners and nulls the fragment's view fields, and a second call
 * throws.
 */
package com.selrotix.tanwinpb.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout. The quoted text
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.withdraw, "field 'withdraw'");
    target.withdraw = (TextView) finder.castView(view, R.id.withdraw, "field 'withdraw'");
    view = finder.findRequiredView(source, R.id.my_earning_ll, "field 'my_earning_ll' and method 'onClick'");
    target.my_earning_ll = (LinearLayout) finder.castView(view, R.id.my_earning_ll, "field 'my_earning_ll'");
    // The view is kept here as well as in the fragment field, so unbind can still reach it to
    // clear the listener.
    unbinder.myEarningLlView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled. This stops a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_reputation_ll, "field 'my_reputation_ll' and method 'onClick'");
    target.my_reputation_ll = (LinearLayout) finder.castView(view, R.id.my_reputation_ll, "field 'my_reputation_ll'");
    unbinder.myReputationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_aptitude_ll, "field 'my_aptitude_ll' and method 'onClick'");
    target.my_aptitude_ll = (LinearLayout) finder.castView(view, R.id.my_aptitude_ll, "field 'my_aptitude_ll'");
    unbinder.myAptitudeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_recommend_ll, "field 'my_recommend_ll' and method 'onClick'");
    target.my_recommend_ll = (LinearLayout) finder.castView(view, R.id.my_recommend_ll, "field 'my_recommend_ll'");
    unbinder.myRecommendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_aptitude_tv is display-only, so it gets no listener and is not tracked by the unbinder.
    view = finder.findRequiredView(source, R.id.my_aptitude_tv, "field 'my_aptitude_tv'");
    target.my_aptitude_tv = (TextView) finder.castView(view, R.id.my_aptitude_tv, "field 'my_aptitude_tv'");
    view = finder.findRequiredView(source, R.id.realname_authentication, "field 'realname_authentication' and method 'onClick'");
    target.realname_authentication = (ImageView) finder.castView(view, R.id.realname_authentication, "field 'realname_authentication'");
    unbinder.realnameAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headimage, "field 'headimage' and method 'onClick'");
    target.headimage = (ImageView) finder.castView(view, R.id.headimage, "field 'headimage'");
    unbinder.headimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // name and phone are display-only text views, bound like withdraw.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.my_role_ll, "field 'my_role_ll' and method 'onClick'");
    target.my_role_ll = (LinearLayout) finder.castView(view, R.id.my_role_ll, "field 'my_role_ll'");
    unbinder.myRoleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_upgrade_ll, "field 'my_upgrade_ll' and method 'onClick'");
    target.my_upgrade_ll = (LinearLayout) finder.castView(view, R.id.my_upgrade_ll, "field 'my_upgrade_ll'");
    unbinder.myUpgradeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have a click handler but no field on the fragment. The unbinder's reference
    // is the only one kept, and unbind uses it to clear the listener.
    view = finder.findRequiredView(source, R.id.my_setting, "method 'onClick'");
    unbinder.mySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_contract_ll, "method 'onClick'");
    unbinder.myContractLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_bankno_ll, "method 'onClick'");
    unbinder.myBanknoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_aboutus_ll, "method 'onClick'");
    unbinder.myAboutusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment plus every view that received a listener, so unbind can undo both
   * kinds of binding.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    /**
     * Set to null after unbinding; this marks the bindings as cleared.
     */
    private T target;

    /**
     * Package-private so bind can write these fields directly.
     */
    View myEarningLlView;

    View myReputationLlView;

    View myAptitudeLlView;

    View myRecommendLlView;

    View realnameAuthenticationView;

    View headimageView;

    View myRoleLlView;

    View myUpgradeLlView;

    View mySettingView;

    View myContractLlView;

    View myBanknoLlView;

    View myAboutusLlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of touching fields that are already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the subclass hook has run, so the hook still receives a non-null
      // fragment.
      target = null;
    }

    /**
     * For each clickable view, the listener is removed first and then the fragment field is
     * nulled. Display-only fields are just nulled, and the four method-only views only lose their
     * listener. Bind found every view as required, so none of these references is null here.
     */
    protected void unbind(T target) {
      target.withdraw = null;
      myEarningLlView.setOnClickListener(null);
      target.my_earning_ll = null;
      myReputationLlView.setOnClickListener(null);
      target.my_reputation_ll = null;
      myAptitudeLlView.setOnClickListener(null);
      target.my_aptitude_ll = null;
      myRecommendLlView.setOnClickListener(null);
      target.my_recommend_ll = null;
      target.my_aptitude_tv = null;
      realnameAuthenticationView.setOnClickListener(null);
      target.realname_authentication = null;
      headimageView.setOnClickListener(null);
      target.headimage = null;
      target.name = null;
      target.phone = null;
      myRoleLlView.setOnClickListener(null);
      target.my_role_ll = null;
      myUpgradeLlView.setOnClickListener(null);
      target.my_upgrade_ll = null;
      mySettingView.setOnClickListener(null);
      myContractLlView.setOnClickListener(null);
      myBanknoLlView.setOnClickListener(null);
      myAboutusLlView.setOnClickListener(null);
    }
  }
}
