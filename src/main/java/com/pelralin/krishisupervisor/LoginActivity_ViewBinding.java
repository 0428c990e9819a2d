/*
 * Binds LoginActivity's fields to the views of its layout and wires four clickable views to the
 * activity's onViewClicked(View). The constructor finds each id under source, casts the view and
 * assigns it to the activity's field. unbind clears those fields and detaches the listeners, and
 * it can run only once.
 */
package com.pelralin.krishisupervisor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgotPasswordTVView;

  private View singINCLView;

  private View createAccountTVView;

  private View helpDeskTVView;

  /**
   * The window's decor view is used as the root, so every id is searched across the whole activity
   * window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time and not later as a null.
    target.mobileNoET = Utils.findRequiredViewAsType(source, R.id.mobileNoET, "field 'mobileNoET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", EditText.class);
    target.rememberCB = Utils.findRequiredViewAsType(source, R.id.rememberCB, "field 'rememberCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forgotPasswordTV, "field 'forgotPasswordTV' and method 'onViewClicked'");
    target.forgotPasswordTV = Utils.castView(view, R.id.forgotPasswordTV, "field 'forgotPasswordTV'", TextView.class);
    forgotPasswordTVView = view;
    // All four listeners pass the clicked view p0 through, so the activity tells them apart by id
    // in one switch. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.singINCL, "field 'singINCL' and method 'onViewClicked'");
    target.singINCL = Utils.castView(view, R.id.singINCL, "field 'singINCL'", ConstraintLayout.class);
    singINCLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccountTV, "field 'createAccountTV' and method 'onViewClicked'");
    target.createAccountTV = Utils.castView(view, R.id.createAccountTV, "field 'createAccountTV'", TextView.class);
    createAccountTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpDeskTV, "field 'helpDeskTV' and method 'onViewClicked'");
    target.helpDeskTV = Utils.castView(view, R.id.helpDeskTV, "field 'helpDeskTV'", TextView.class);
    helpDeskTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // signInCard has no click handler, so it is bound as a plain field and no View is saved for
    // it.
    target.signInCard = Utils.findRequiredViewAsType(source, R.id.signInCard, "field 'signInCard'", CardView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is set to null just below, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNoET = null;
    target.passwordET = null;
    target.rememberCB = null;
    target.forgotPasswordTV = null;
    target.singINCL = null;
    target.createAccountTV = null;
    target.helpDeskTV = null;
    target.signInCard = null;

    // The saved Views are needed here because the activity's fields were nulled above; removing
    // the listeners releases their references to the activity.
    forgotPasswordTVView.setOnClickListener(null);
    forgotPasswordTVView = null;
    singINCLView.setOnClickListener(null);
    singINCLView = null;
    createAccountTVView.setOnClickListener(null);
    createAccountTVView = null;
    helpDeskTVView.setOnClickListener(null);
    helpDeskTVView = null;
  }
}
