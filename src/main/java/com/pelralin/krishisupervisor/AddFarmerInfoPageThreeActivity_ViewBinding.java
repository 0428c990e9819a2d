/*
 * Connects AddFarmerInfoPageThreeActivity's fields to the views of its layout. These are two
 * cards, two searchable multi-select spinners, three recycler lists with their expandable panels,
 * titles and toggle buttons, a year spinner, an income field and the navigation controls. Ten
 * views get a debouncing listener that forwards the tapped view to the activity's one
 * onViewClicked(View), so that handler must branch on the view's id. Each clickable view is also
 * kept in a private field, which unbind uses to remove the listeners after clearing the activity's
 * fields. unbind may run only once.
 */
package com.pelralin.krishisupervisor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds each annotated field of page three to its view in the layout. The season panels, their
 * toggle buttons, the three navigation buttons and the root layout are routed to onViewClicked;
 * the root layout has a listener but no field.
 */
public class AddFarmerInfoPageThreeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null on unbind, and that null is what blocks a second unbind.
   */
  private AddFarmerInfoPageThreeActivity target;

  /**
   * There is one reference per clickable view, rootConstraintView included. Views bound without a
   * listener need no reference here, as there is nothing on them to detach.
   */
  private View season1View;
  private View season2View;
  private View season3View;
  private View toggleBT1View;
  private View toggleBT2View;
  private View toggleBT3View;
  private View previousCLBTView;
  private View nextCLBTView;
  private View backIVBTView;
  private View rootConstraintView;

  @UiThread
  public AddFarmerInfoPageThreeActivity_ViewBinding(AddFarmerInfoPageThreeActivity target) {
    // The search root is the window's decor view, so every id in the activity's window is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFarmerInfoPageThreeActivity_ViewBinding(final AddFarmerInfoPageThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order. The first missing or mistyped id throws, which aborts the
    // constructor and leaves the later fields unbound.
    target.cardMain = Utils.findRequiredViewAsType(source, R.id.cardMain, "field 'cardMain'", CardView.class);
    target.cardMain2 = Utils.findRequiredViewAsType(source, R.id.cardMain2, "field 'cardMain2'", CardView.class);
    // The cast checks that the layout uses MultiSpinnerSearch, from the multispinnerfilter
    // library, for both the organization and training ids.
    target.orgMSP = Utils.findRequiredViewAsType(source, R.id.orgMSP, "field 'orgMSP'", MultiSpinnerSearch.class);
    target.trainingMSP = Utils.findRequiredViewAsType(source, R.id.trainingMSP, "field 'trainingMSP'", MultiSpinnerSearch.class);
    // The three recycler lists are bound as fields only and get no listener.
    target.season1RV = Utils.findRequiredViewAsType(source, R.id.season1RV, "field 'season1RV'", RecyclerView.class);
    target.season2RV = Utils.findRequiredViewAsType(source, R.id.season2RV, "field 'season2RV'", RecyclerView.class);
    target.season3RV = Utils.findRequiredViewAsType(source, R.id.season3RV, "field 'season3RV'", RecyclerView.class);
    // Each expandable panel fills a field and also forwards its own taps to onViewClicked, in
    // addition to the matching toggle button below.
    view = Utils.findRequiredView(source, R.id.season1, "field 'season1' and method 'onViewClicked'");
    target.season1 = Utils.castView(view, R.id.season1, "field 'season1'", ExpandableLayout.class);
    season1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.season2, "field 'season2' and method 'onViewClicked'");
    target.season2 = Utils.castView(view, R.id.season2, "field 'season2'", ExpandableLayout.class);
    season2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.season3, "field 'season3' and method 'onViewClicked'");
    target.season3 = Utils.castView(view, R.id.season3, "field 'season3'", ExpandableLayout.class);
    season3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The toggle buttons are ImageButtons. All three share the handler, which learns which one was
    // tapped from the passed view.
    view = Utils.findRequiredView(source, R.id.toggleBT1, "field 'toggleBT1' and method 'onViewClicked'");
    target.toggleBT1 = Utils.castView(view, R.id.toggleBT1, "field 'toggleBT1'", ImageButton.class);
    toggleBT1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggleBT2, "field 'toggleBT2' and method 'onViewClicked'");
    target.toggleBT2 = Utils.castView(view, R.id.toggleBT2, "field 'toggleBT2'", ImageButton.class);
    toggleBT2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggleBT3, "field 'toggleBT3' and method 'onViewClicked'");
    target.toggleBT3 = Utils.castView(view, R.id.toggleBT3, "field 'toggleBT3'", ImageButton.class);
    toggleBT3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The season titles, the year spinner and the income field are bound without listeners.
    target.season1TV = Utils.findRequiredViewAsType(source, R.id.season1TV, "field 'season1TV'", TextView.class);
    target.season2TV = Utils.findRequiredViewAsType(source, R.id.season2TV, "field 'season2TV'", TextView.class);
    target.season3TV = Utils.findRequiredViewAsType(source, R.id.season3TV, "field 'season3TV'", TextView.class);
    target.yearSP = Utils.findRequiredViewAsType(source, R.id.yearSP, "field 'yearSP'", Spinner.class);
    target.otherIncomeET = Utils.findRequiredViewAsType(source, R.id.otherIncomeET, "field 'otherIncomeET'", EditText.class);
    // Previous and next are ConstraintLayout containers used as tap targets, so the casts here
    // must match the layout's container type.
    view = Utils.findRequiredView(source, R.id.previousCLBT, "field 'previousCLBT' and method 'onViewClicked'");
    target.previousCLBT = Utils.castView(view, R.id.previousCLBT, "field 'previousCLBT'", ConstraintLayout.class);
    previousCLBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextCLBT, "field 'nextCLBT' and method 'onViewClicked'");
    target.nextCLBT = Utils.castView(view, R.id.nextCLBT, "field 'nextCLBT'", ConstraintLayout.class);
    nextCLBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back arrow is routed to the same handler as the panels and buttons.
    view = Utils.findRequiredView(source, R.id.backIVBT, "field 'backIVBT' and method 'onViewClicked'");
    target.backIVBT = Utils.castView(view, R.id.backIVBT, "field 'backIVBT'", ImageView.class);
    backIVBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rootConstraint is looked up only for its click, so the description names just the method and
    // no activity field receives it. A tap on the root layout therefore reaches onViewClicked too.
    view = Utils.findRequiredView(source, R.id.rootConstraint, "method 'onViewClicked'");
    rootConstraintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmerInfoPageThreeActivity target = this.target;
    // Throws when unbind is called a second time, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The 21 fields set by the constructor are cleared. rootConstraint has no field, so it appears
    // only in the listener cleanup.
    target.cardMain = null;
    target.cardMain2 = null;
    target.orgMSP = null;
    target.trainingMSP = null;
    target.season1RV = null;
    target.season2RV = null;
    target.season3RV = null;
    target.season1 = null;
    target.season2 = null;
    target.season3 = null;
    target.toggleBT1 = null;
    target.toggleBT2 = null;
    target.toggleBT3 = null;
    target.season1TV = null;
    target.season2TV = null;
    target.season3TV = null;
    target.yearSP = null;
    target.otherIncomeET = null;
    target.previousCLBT = null;
    target.nextCLBT = null;
    target.backIVBT = null;

    // Ten listeners are removed, one per private view reference, ending with rootConstraintView.
    // Each listener captured target, so leaving them in place would keep the activity reachable
    // from its views.
    season1View.setOnClickListener(null);
    season1View = null;
    season2View.setOnClickListener(null);
    season2View = null;
    season3View.setOnClickListener(null);
    season3View = null;
    toggleBT1View.setOnClickListener(null);
    toggleBT1View = null;
    toggleBT2View.setOnClickListener(null);
    toggleBT2View = null;
    toggleBT3View.setOnClickListener(null);
    toggleBT3View = null;
    previousCLBTView.setOnClickListener(null);
    previousCLBTView = null;
    nextCLBTView.setOnClickListener(null);
    nextCLBTView = null;
    backIVBTView.setOnClickListener(null);
    backIVBTView = null;
    rootConstraintView.setOnClickListener(null);
    rootConstraintView = null;
  }
}
