/*
 * Connects MainActivity's fields to its layout and routes taps on addKrishokCV and allFarmerBN to
 * the activity's onViewClicked(View). The constructor assigns thirteen fields from views found
 * under source. It keeps the two clickable views separately so unbind can remove their listeners
 * after nulling every field. Calling unbind a second time throws.
 */
package com.pelralin.krishisupervisor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View addKrishokCVView;

  private View allFarmerBNView;

  /**
   * The single-argument form starts from the window's decor view, so the whole window is searched.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.todaysAddTV = Utils.findRequiredViewAsType(source, R.id.todaysAddTV, "field 'todaysAddTV'", TextView.class);
    // The untyped lookup is used here because the raw View serves both the cast field and the
    // listener kept in addKrishokCVView.
    view = Utils.findRequiredView(source, R.id.addKrishokCV, "field 'addKrishokCV' and method 'onViewClicked'");
    target.addKrishokCV = Utils.castView(view, R.id.addKrishokCV, "field 'addKrishokCV'", CardView.class);
    addKrishokCVView = view;
    // p0 is the tapped view, so the activity's switch on its id tells this card apart from
    // allFarmerBN.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eiSoptaherTV = Utils.findRequiredViewAsType(source, R.id.eiSoptaherTV, "field 'eiSoptaherTV'", TextView.class);
    target.eiMasherTV = Utils.findRequiredViewAsType(source, R.id.eiMasherTV, "field 'eiMasherTV'", TextView.class);
    target.sobKrishokTV = Utils.findRequiredViewAsType(source, R.id.sobKrishokTV, "field 'sobKrishokTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field and id names differ here and for the next two: navView is found by nav_view,
    // drawerLayout by drawer_layout and menu by dr_menu.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.dr_menu, "field 'menu'", ImageView.class);
    target.cardViewMain = Utils.findRequiredViewAsType(source, R.id.cardViewMain, "field 'cardViewMain'", CardView.class);
    view = Utils.findRequiredView(source, R.id.allFarmerBN, "field 'allFarmerBN' and method 'onViewClicked'");
    target.allFarmerBN = Utils.castView(view, R.id.allFarmerBN, "field 'allFarmerBN'", Button.class);
    allFarmerBNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyTodayTV = Utils.findRequiredViewAsType(source, R.id.emptyTodayTV, "field 'emptyTodayTV'", TextView.class);
    target.notPermittedTV = Utils.findRequiredViewAsType(source, R.id.notPermittedTV, "field 'notPermittedTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind hit the check above and throw.
    this.target = null;

    target.todaysAddTV = null;
    target.addKrishokCV = null;
    target.eiSoptaherTV = null;
    target.eiMasherTV = null;
    target.sobKrishokTV = null;
    target.recyclerView = null;
    target.navView = null;
    target.drawerLayout = null;
    target.menu = null;
    target.cardViewMain = null;
    target.allFarmerBN = null;
    target.emptyTodayTV = null;
    target.notPermittedTV = null;

    // The listeners are removed through the two saved Views, because the matching activity fields
    // were already cleared above.
    addKrishokCVView.setOnClickListener(null);
    addKrishokCVView = null;
    allFarmerBNView.setOnClickListener(null);
    allFarmerBNView = null;
  }
}
