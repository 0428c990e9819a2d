/*
 * Runs the supervisor's home screen. It fills the navigation header from stored preferences, and
 * on every resume loads four farmer totals for the stored block, then today's added farmers. On
 * creation, when launched with the "from" extra set to true or when no crops are stored, it starts
 * a chain of reference-data downloads: categories, crops, seasons, education degrees, financial
 * years, farmer types, organizations and trainings. The steps run strictly one after another, and
 * each writes its rows into the shared Realm instance before starting the next. A failed step asks
 * for a retry only when its table was empty at launch; otherwise it skips ahead, and cancelling
 * the retry ends the chain. The drawer offers a home restart and a logout that wipes preferences
 * and the whole Realm database.
 */
package com.pelralin.krishisupervisor;

import am.appwise.components.ni.NoInternetDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelralin.krishisupervisor.API.APIClient;
import com.pelralin.krishisupervisor.API.APIInterface;
import com.pelralin.krishisupervisor.Adapter.FarmerListAdapter;
import com.pelralin.krishisupervisor.Extra.MyProgress;
import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.Pojo.GetCropCategoryPojo;
import com.pelralin.krishisupervisor.Pojo.GetCropListPojo;
import com.pelralin.krishisupervisor.Pojo.GetDashboardDataPojo;
import com.pelralin.krishisupervisor.Pojo.GetEducationDegreePojo;
import com.pelralin.krishisupervisor.Pojo.GetFarmerOrganizationPojo;
import com.pelralin.krishisupervisor.Pojo.GetFarmerTrainingPojo;
import com.pelralin.krishisupervisor.Pojo.GetFarmerTypePojo;
import com.pelralin.krishisupervisor.Pojo.GetFinancialYearPojo;
import com.pelralin.krishisupervisor.Pojo.GetSeasonListPojo;
import com.pelralin.krishisupervisor.Pojo.GetTodaysAddedFarmerListPojo;
import com.pelralin.krishisupervisor.RealmModel.CropCategoryListRealmLModel;
import com.pelralin.krishisupervisor.RealmModel.CropListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.EducationDegreeListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerOrgListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTrainingListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTypeListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FinancialYearListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.GetSeasonListRealmModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the navigation listener so that drawer item taps reach onNavigationItemSelected; the
 * activity registers itself with the NavigationView in onCreate.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the activity itself as its Context, so every toast, dialog, preference lookup and
     * adapter created here is tied to this activity's lifetime.
     */
    private Context context=this;
    @BindView(R.id.addKrishokCV)
    CardView addKrishokCV;
    /**
     * todaysAddTV, eiSoptaherTV, eiMasherTV and sobKrishokTV receive, in that order, the today,
     * week, month and total figures of a successful dashboard response.
     */
    @BindView(R.id.todaysAddTV)
    TextView todaysAddTV;
    @BindView(R.id.eiSoptaherTV)
    TextView eiSoptaherTV;
    @BindView(R.id.eiMasherTV)
    TextView eiMasherTV;
    @BindView(R.id.sobKrishokTV)
    TextView sobKrishokTV;
    /**
     * Raised over the dashboard by onResume whenever no "block_id" preference exists; in that case
     * no dashboard request is sent at all.
     */
    @BindView(R.id.notPermittedTV)
    TextView notPermittedTV;
    @BindView(R.id.allFarmerBN)
    Button allFarmerBN;
    /**
     * emptyTodayTV and recyclerView are toggled as a pair, so after a successful today's-farmer
     * response exactly one of them is visible.
     */
    @BindView(R.id.emptyTodayTV)
    TextView emptyTodayTV;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cardViewMain)
    CardView cardViewMain;
    /**
     * Tapping this icon opens the drawer from the start edge; its click listener is attached in
     * onCreate.
     */
    @BindView(R.id.menu)
    ImageView menu;
    /**
     * Assigned in both onCreate and onResume from APIClient.getClient(); every request method
     * reads the field at call time, so it must be set before the first download starts.
     */
    private APIInterface apiInterface;
    /**
     * Progress indicator used only around the dashboard and today's-farmer requests; the
     * reference-data chain runs without one.
     */
    private MyProgress myProgress;
    /**
     * Holds the last parsed dashboard body; it is overwritten by each successful response and read
     * only inside the same callback.
     */
    private GetDashboardDataPojo dashboardDataPojo;
    private GetTodaysAddedFarmerListPojo todaysAddedFarmerListPojo;
    /**
     * Backing list handed to a new FarmerListAdapter on each non-empty response, so the adapter is
     * replaced rather than updated in place.
     */
    private List<GetTodaysAddedFarmerListPojo.Datum> todaysFarmerList;
    private FarmerListAdapter farmerListAdapter;
    /**
     * Built in onCreate and torn down in onDestroy; nothing else in this class calls it.
     */
    private NoInternetDialog noInternetDialog;
    private TextView nav_nameTV,nav_mobileTV;
    private CircleImageView nav_profileImageIV;
    /**
     * These model fields are reused inside the transaction loops: each iteration overwrites the
     * field with a newly built model and inserts it. After a sync, each field simply refers to the
     * last row built.
     */
    private CropListRealmModel cropListRealmModel;
    private CropCategoryListRealmLModel cropCategoryListRealmLModel;
    private FarmerOrgListRealmModel farmerOrgListRealmModel;
    private FarmerTrainingListRealmModel farmerTrainingListRealmModel;
    private EducationDegreeListRealmModel educationDegreeListRealmModel;
    private FinancialYearListRealmModel financialYearListRealmModel;
    private FarmerTypeListRealmModel farmerTypeListRealmModel;
    private GetSeasonListRealmModel seasonListRealmModel;
    /**
     * Default Realm opened once in onCreate. The sync callbacks and the logout path all write
     * through this instance, so they depend on running on the thread that opened it, because Realm
     * instances are confined to their thread.
     */
    private Realm realm;
    /**
     * Row counts taken in onCreate before any download and never refreshed afterwards. A zero
     * count means that step has no local fallback, so its failure shows a retry dialog instead of
     * being skipped. cropCount is always read; the other counts are filled only when the sync
     * branch runs, which is also the only path that reads them.
     */
    private long cropCount,cropCategoryCount, orgCount,trainingCount,eduDegreeCount,financialYearCount,farmerTypeCount,seasonListCount;


    /**
     * Order matters here. Binding must come before any use of the bound views. apiInterface must
     * exist before getCropCategoryList enqueues its request. The counts must be taken before that
     * request, so they describe the database as it stood at launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Populates every @BindView field and wires the @OnClick handler; it must follow
        // setContentView, because it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        noInternetDialog = new NoInternetDialog.Builder(this).build();
        // Replaces the card background with the rounded-corner drawable at runtime, overriding
        // whatever the layout set.
        cardViewMain.setBackground(getDrawable(R.drawable.ic_card_corner_redious_background));

        // Looked up again instead of using drawerLayout; this local is effectively final, which
        // lets the anonymous click listener below capture it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState aligns the toggle's indicator with the drawer's current open or closed state,
        // for example after the drawer state has been restored.
        toggle.syncState();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        // This first assignment is what the sync chain started below relies on, because onResume
        // has not run yet at this point.
        apiInterface= APIClient.getClient();
        myProgress=new MyProgress(context);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Without this registration, drawer taps would never reach onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        //Header Section//Initialization
        View headerView = navigationView.getHeaderView(0);
        // Header views live in the header layout, not the activity layout, so they are found
        // through getHeaderView(0) instead of through ButterKnife.
        nav_nameTV= headerView.findViewById(R.id.nav_nameTV);
        nav_mobileTV= headerView.findViewById(R.id.nav_mobileTV);
        nav_profileImageIV= headerView.findViewById(R.id.nav_profileImageIV);

        //Set up data into UI
        nav_nameTV.setText(Tools.getStringPref(context,"name"));
        // Name and mobile come straight from the preferences saved elsewhere, so the header shows
        // whatever was stored at login time.
        nav_mobileTV.setText(Tools.getStringPref(context,"mobile"));
        // Picasso loads the avatar asynchronously into the circular image, showing ic_user while
        // loading and again if the load fails.
        Picasso.get()
                .load(Tools.getStringPref(context,"avatar"))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_user))
                .error(context.getResources().getDrawable(R.drawable.ic_user))
                .into(nav_profileImageIV);


      //Data Saved to Realm DB

        realm=Realm.getDefaultInstance();
        // The "from" extra defaults to false, so a plain launch such as the drawer's home item
        // does not force a sync.
        boolean checkedFlag=getIntent().getBooleanExtra("from",false);
        // cropCount is read first because it alone decides whether an unflagged launch still needs
        // a sync. With "from" false and 0 crops stored, the chain runs; with "from" false and 150
        // crops stored, it does not; with "from" true, it runs regardless of the count.
        cropCount= realm.where(CropListRealmModel.class).count();
        if (checkedFlag || cropCount==0){
                   // The remaining counts are taken only here, just before the chain starts,
                   // because only chain steps compare against them.
                   cropCategoryCount= realm.where(CropCategoryListRealmLModel.class).count();
                   orgCount= realm.where(FarmerOrgListRealmModel.class).count();
                   trainingCount= realm.where(FarmerTrainingListRealmModel.class).count();
                   eduDegreeCount= realm.where(EducationDegreeListRealmModel.class).count();
                   financialYearCount= realm.where(FinancialYearListRealmModel.class).count();
                   farmerTypeCount= realm.where(FarmerTypeListRealmModel.class).count();
                   seasonListCount= realm.where(GetSeasonListRealmModel.class).count();
                   // Only the first request starts here. Every later step is started from the
                   // callback of the step before it, so the downloads never overlap.
                   getCropCategoryList();
               }

        // Called on every creation, whether or not the sync ran. It runs after the first request
        // is enqueued but before that request's callback can write, since callbacks arrive later.
        Tools.removeFarmerData(realm);
        // The "verified" preference is reset to 0 each time this screen is created.
        Tools.setIntPref(context, "verified", 0);




    }

    /**
     * Runs after onCreate and again each time the user returns, for example from the add-farmer
     * screen, so the counters and today's list are refreshed whenever the screen is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        apiInterface = APIClient.getClient();
        // A fresh MyProgress is created here, so the dashboard requests that follow show and close
        // this instance.
        myProgress = new MyProgress(context);

        // Only a null preference counts as missing. The banner is then raised above the cards with
        // bringToFront and an elevation of 10 so that it covers them.
        if (Tools.getStringPref(context,"block_id")==null){
            notPermittedTV.bringToFront();
            notPermittedTV.setElevation(10);
            notPermittedTV.setVisibility(View.VISIBLE);
        }else {
            // Hiding the banner here covers the case where a block id appears between resumes.
            notPermittedTV.setVisibility(View.GONE);
            // The dashboard call in turn triggers the today's-farmer call, so those two run one
            // after the other, while any reference sync started in onCreate runs alongside them.
            getDashboardData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception while tearing down the no-internet dialog is logged and swallowed, so the
        // rest of destruction is not interrupted.
        try {
            noInternetDialog.onDestroy();

        }catch (Exception e){
            Log.e("LoginActivity", "onDestroy: "+e.getLocalizedMessage() );
        }
    }

    /**
     * Sends the token and block_id from preferences. There are three outcomes. An HTTP success
     * with success=true fills the counters and chains getTodaysAddedFarmerList. A body with
     * success=false, or a non-2xx status, shows a toast and stops. A network failure offers a
     * retry that reruns this whole method, progress dialog included.
     */
    private void getDashboardData() {
        myProgress.showProgress("অনুগ্রহপূর্বক অপেক্ষা করুন");
        apiInterface.getDashboardData(Tools.getStringPref(context,"token"),Tools.getStringPref(context,"block_id")).enqueue(new Callback<GetDashboardDataPojo>() {
            @Override
            public void onResponse(Call<GetDashboardDataPojo> call, Response<GetDashboardDataPojo> response) {
                // The progress is closed before any branch so that no outcome leaves it open,
                // including the success path, which opens a new one for the next request.
                myProgress.closeProgress();
                if (response.isSuccessful()){
                    dashboardDataPojo=response.body();
                    if (dashboardDataPojo.getSuccess()){
                        // String.valueOf turns each figure into text; a number passed straight to
                        // setText would select the resource-id overload instead.
                        todaysAddTV.setText(String.valueOf(dashboardDataPojo.getData().getToday()));
                        eiSoptaherTV.setText(String.valueOf(dashboardDataPojo.getData().getWeek()));
                        eiMasherTV.setText(String.valueOf(dashboardDataPojo.getData().getMonth()));
                        sobKrishokTV.setText(String.valueOf(dashboardDataPojo.getData().getTotal()));
                        // Chained only after a successful dashboard response; every failure branch
                        // above leaves the previously shown list untouched.
                        getTodaysAddedFarmerList();
                    }else {
                        Toasty.info(context,"Failed to get dashboard data",Toasty.LENGTH_SHORT,true).show();
                    }
                }else {
                    // A non-2xx response shows its HTTP status message in a long error toast, with
                    // no retry offered.
                    Toasty.error(context,response.message(),Toasty.LENGTH_LONG,true).show();
                }
            }

            @Override
            public void onFailure(Call<GetDashboardDataPojo> call, Throwable t) {
                myProgress.closeProgress();
                // A retry dialog is built for each failure. "Try Again" dismisses it and re-enters
                // getDashboardData, while cancel only dismisses it, leaving the counters as they
                // were.
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Failed")
                        .setContentText("Connection Failed with Server")
                        .setConfirmText("Try Again")
                        .setCancelText("cancel")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                getDashboardData();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * ButterKnife routes clicks on the bound card here. The switch has a single case, so any other
     * id does nothing.
     */
    @OnClick(R.id.addKrishokCV)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addKrishokCV:
                // The add-farmer screen opens on top of this one without finishing it, so going
                // back lands here again and onResume reloads the counters.
                Intent intent=new Intent(context,AddFarmerInfoPageOneActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the farmers added on Tools.getCurrentDate() for the stored block. It is reached
     * only from a successful dashboard response or from its own retry, and uses the same three-way
     * outcome handling as getDashboardData.
     */
    private void getTodaysAddedFarmerList() {
        myProgress.showProgress("অনুগ্রহপূর্বক অপেক্ষা করুন");
        apiInterface.getTodaysAddedFarmerList(Tools.getStringPref(context,"token"),Tools.getStringPref(context,"block_id"),Tools.getCurrentDate()).enqueue(new Callback<GetTodaysAddedFarmerListPojo>() {

            @Override
            public void onResponse(Call<GetTodaysAddedFarmerListPojo> call, Response<GetTodaysAddedFarmerListPojo> response) {
                myProgress.closeProgress();
                if (response.isSuccessful()){
                    todaysAddedFarmerListPojo=response.body();
                    if (todaysAddedFarmerListPojo.getSuccess()){
                        todaysFarmerList=todaysAddedFarmerListPojo.getData();
                        // An empty list shows only the empty message. With, say, three farmers,
                        // the message hides and a new adapter over those three rows replaces any
                        // previous one.
                        if (todaysFarmerList.size()==0){
                            emptyTodayTV.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else {
                            emptyTodayTV.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            farmerListAdapter=new FarmerListAdapter(context,todaysFarmerList);
                            recyclerView.setAdapter(farmerListAdapter);

                        }

                    }else {
                        // The same failure text as the dashboard call is shown when this server
                        // response reports success=false.
                        Toasty.info(context,"Failed to get dashboard data",Toasty.LENGTH_SHORT,true).show();
                    }
                }else {
                    Toasty.error(context,response.message(),Toasty.LENGTH_LONG,true).show();
                }
            }

            @Override
            public void onFailure(Call<GetTodaysAddedFarmerListPojo> call, Throwable t) {
                myProgress.closeProgress();
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Failed")
                        .setContentText("Connection Failed with Server")
                        .setConfirmText("Try Again")
                        .setCancelText("cancel")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // Retrying reruns only the list request, not the dashboard
                                // counters.
                                getTodaysAddedFarmerList();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });

    }
    /**
     * First step of the reference-data chain. Any HTTP success writes the categories, then moves
     * on to getCropList. An error status or a network failure either asks for a retry, when no
     * categories existed at launch, or skips straight to crops.
     */
    public void getCropCategoryList() {

        apiInterface.getCropCategories(Tools.getStringPref(context,"token")).enqueue(new Callback<GetCropCategoryPojo>() {
            @Override
            public void onResponse(Call<GetCropCategoryPojo> call, Response<GetCropCategoryPojo> response) {
                if (response.isSuccessful()) {
                    final GetCropCategoryPojo cropCategoryPojo = response.body();
                    if (cropCategoryPojo.getSuccess()) {
                        Log.e("APIUtil", "onResponse: Success");
                        // executeTransaction runs the block synchronously and commits all rows
                        // together, rolling back if the block throws, so a half-written category
                        // list is never committed.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                List<GetCropCategoryPojo.Datum> cropCategoryList = cropCategoryPojo.getData();
                                for (GetCropCategoryPojo.Datum category : cropCategoryList) {
                                    // Each category stores its name and its title trimmed of
                                    // surrounding spaces, so " Fruits " is stored as "Fruits".
                                    cropCategoryListRealmLModel = new CropCategoryListRealmLModel(category.getCatName(), category.getCatTitle().trim());
                                    // insertOrUpdate replaces an existing row with the same
                                    // primary key when the model declares one, so a forced resync
                                    // overwrites rows instead of adding copies.
                                    realm.insertOrUpdate(cropCategoryListRealmLModel);
                                }


                            }
                        });

                    }
                    // Sits outside the success check: a body with success=false stores nothing but
                    // still advances the chain to crops.
                    getCropList();
                } else {
                    // With 12 categories stored at launch, a 500 response skips straight to
                    // getCropList. With 0 stored, the user must retry or cancel, and cancelling
                    // ends the chain, so no later table is fetched in this run.
                    if (cropCategoryCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // A retry repeats only this step; if it then succeeds, the
                                    // chain resumes from crops.
                                    getCropCategoryList();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();}else {
                        getCropList();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCropCategoryPojo> call, Throwable t) {
                // Network failures follow the same rule as error statuses, keyed on the category
                // count taken in onCreate.
                Log.e("APIUtil", "getCropCategoryList: " + t.getLocalizedMessage());
                if (cropCategoryCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getCropCategoryList();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();}else {
                    getCropList();
                }

            }
        });


    }

    /**
     * Second step. It stores crops and then continues to getSeasonList, using cropCount as its
     * test for retry versus skip.
     */
    public void getCropList() {
        apiInterface.getCropList(Tools.getStringPref(context,"token")).enqueue(new Callback<GetCropListPojo>() {
            @Override
            public void onResponse(Call<GetCropListPojo> call, Response<GetCropListPojo> response) {
                if (response.isSuccessful()){
                    final GetCropListPojo cropListPojo=response.body();
                    if (cropListPojo.getSuccess()){
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                List<GetCropListPojo.Datum> datumList=cropListPojo.getData();
                                for (GetCropListPojo.Datum datum: datumList){
                                    // Each crop keeps its id as an int, together with its name,
                                    // scientific name, trimmed category and thumbnail. Whatever
                                    // boxed numeric type getId returns, intValue() narrows it, so
                                    // ids beyond the int range would not be kept intact.
                                    cropListRealmModel=new CropListRealmModel(datum.getId().intValue(),datum.getName(),datum.getScientificName(),datum.getCategory().trim(),datum.getThumbnail());
                                    realm.insertOrUpdate(cropListRealmModel);
                                }
                            }
                        });

                    }
                    // As in the category step, success=false still hands over to the next step.
                    getSeasonList();
                }else {
                    // cropCount is the figure that can force the sync in onCreate, so when it was
                    // 0 a crop failure always requires a retry before the chain can go on.
                    if (cropCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getCropList();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();}else {
                        getSeasonList();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCropListPojo> call, Throwable t) {
                Log.e("APIUtil", "getCropList: " + t.getMessage());
                // A failure with crops already stored moves on to seasons without any message to
                // the user.
                if (cropCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getCropList();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();}else {
                    getSeasonList();
                }
            }
        });
    }

    /**
     * Third step. It stores seasons and continues to getEducationDegree; seasonListCount decides
     * between retry and skip.
     */
    public void getSeasonList() {

        apiInterface.getCropSeason(Tools.getStringPref(context,"token")).enqueue(new Callback<GetSeasonListPojo>() {
            @Override
            public void onResponse(Call<GetSeasonListPojo> call, Response<GetSeasonListPojo> response) {
                if (response.isSuccessful()) {
                    final GetSeasonListPojo seasonListPojo = response.body();
                    if (seasonListPojo.getSuccess()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                List<GetSeasonListPojo.Datum> seasonListPojoData = seasonListPojo.getData();
                                // Each season keeps its name, its start and end, and the label
                                // returned by getSeasonInBengaliCalendar.
                                for (GetSeasonListPojo.Datum season : seasonListPojoData) {
                                    // The id is narrowed to int like the other models.
                                    seasonListRealmModel = new GetSeasonListRealmModel(season.getId().intValue(), season.getSeasonName(), season.getSeasonStart(),season.getSeasonEnd(),season.getSeasonInBengaliCalendar());
                                    realm.insertOrUpdate(seasonListRealmModel);
                                }
                            }
                        });

                    }
                    getEducationDegree();
                } else {
                    if (seasonListCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getSeasonList();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();}else {
                        getEducationDegree();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSeasonListPojo> call, Throwable t) {
                // Season failures are logged with the prefix "getCropCategoryList", so search for
                // that text when tracing them.
                Log.e("APIUtil", "getCropCategoryList: " + t.getLocalizedMessage());
                // Only an empty season table at launch blocks the chain here; otherwise it moves
                // on to education degrees.
                if (seasonListCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getSeasonList();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();}else {
                    getEducationDegree();
                }

            }
        });


    }

    /**
     * Seventh step, reached from getFarmerType. Unlike the earlier steps, it sends the stored
     * block_id along with the token, then moves on to getFarmerTraining under the usual
     * retry-or-skip rule keyed on orgCount.
     */
    public void getFarmerOrganization() {
        apiInterface.getFarmerOrganization(Tools.getStringPref(context,"token"), Tools.getStringPref(context,"block_id")).enqueue(new Callback<GetFarmerOrganizationPojo>() {
            @Override
            public void onResponse(Call<GetFarmerOrganizationPojo> call, Response<GetFarmerOrganizationPojo> response) {
                if (response.isSuccessful()) {
                    final GetFarmerOrganizationPojo organizationPojo = response.body();
                    if (organizationPojo.getSuccess()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                List<GetFarmerOrganizationPojo.Datum> datumList = organizationPojo.getData();
                                for (GetFarmerOrganizationPojo.Datum datum : datumList) {
                                    // Each organization is flattened into one model holding its
                                    // registration details, member totals split by sex, committee,
                                    // focal person, address and administrative names from division
                                    // down to block.
                                    farmerOrgListRealmModel =
                                            new FarmerOrgListRealmModel(datum.getId().intValue(),datum.getName(),
                                                    datum.getObjective(),datum.getRegistrationDate(),
                                                    datum.getRegistrationNo(),datum.getTotalMember(),
                                                    datum.getTotalMale(),datum.getTotalFemale(),
                                                    datum.getCommittee(),datum.getFocalPerson(),
                                                    datum.getAddress(),datum.getDivisionName(),
                                                    datum.getDistrictName(),datum.getUpazilaName(),
                                                    datum.getBlockName());

                                    realm.insertOrUpdate(farmerOrgListRealmModel);
                                }
                            }
                        });

                    }
                    // Any HTTP success, even one with success=false, hands over to the final
                    // training step.
                    getFarmerTraining();
                }else {
                    if (orgCount==0){
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Failed")
                                .setContentText("Connection Failed with Server")
                                .setConfirmText("Try Again")
                                .setCancelText("cancel")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        getFarmerOrganization();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }else {
                        getFarmerTraining();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFarmerOrganizationPojo> call, Throwable t) {
                Log.e("APIUtil", "getFarmerOrganization: " + t.getLocalizedMessage());
                // When organizations were already stored, a network failure skips straight to
                // trainings.
                if (orgCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getFarmerOrganization();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();}else {
                    getFarmerTraining();
                }
            }
        });
    }

    /**
     * Last step of the chain. It is scoped by the "upazila_id" preference rather than block_id,
     * and none of its branches starts another download, so a successful or skipped training step
     * ends the sync. With trainingCount above zero, an error status or failure ends it with
     * nothing beyond the log line in the failure callback.
     */
    public void getFarmerTraining() {
        apiInterface.getFarmerTraining(Tools.getStringPref(context,"token"), Tools.getStringPref(context,"upazila_id")).enqueue(new Callback<GetFarmerTrainingPojo>() {
            @Override
            public void onResponse(Call<GetFarmerTrainingPojo> call, Response<GetFarmerTrainingPojo> response) {
                if (response.isSuccessful()) {
                    final GetFarmerTrainingPojo trainingPojo = response.body();
                    if (trainingPojo.getSuccess()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                List<GetFarmerTrainingPojo.Datum> datumList = trainingPojo.getData();
                                for (GetFarmerTrainingPojo.Datum datum : datumList) {
                                    // Each training keeps its subject, start and finish dates,
                                    // participant total, materials and administrative names down
                                    // to upazila.
                                    farmerTrainingListRealmModel =
                                            new FarmerTrainingListRealmModel(datum.getId().intValue(),
                                                    datum.getSubject(),datum.getStartDate(),
                                                    datum.getFinishDate(),datum.getTotalParticipant(),
                                                    datum.getTrainingMaterials(),datum.getDivisionName(),
                                                    datum.getDistrictName(),datum.getUpazilaName());
                                    realm.insertOrUpdate(farmerTrainingListRealmModel);
                                }
                            }
                        });

                    }
                }else {
                    // Only an empty training table at launch leads to a retry prompt; otherwise an
                    // error status ends the chain without any message.
                    if (trainingCount==0){
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Failed")
                                .setContentText("Connection Failed with Server")
                                .setConfirmText("Try Again")
                                .setCancelText("cancel")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        getFarmerTraining();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFarmerTrainingPojo> call, Throwable t) {
                Log.e("APIUtil", "getFarmerTraining: " + t.getLocalizedMessage());
                if (trainingCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getFarmerTraining();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();}

            }
        });
    }
    /**
     * Fourth step. It stores degree titles by id, then continues to getFinancialYears, with
     * eduDegreeCount deciding between retry and skip. Unlike the earlier steps, its failure
     * callback writes no log line.
     */
    private void getEducationDegree() {
        apiInterface.getEducationDegree(Tools.getStringPref(context,"token")).enqueue(new Callback<GetEducationDegreePojo>() {
            @Override
            public void onResponse(Call<GetEducationDegreePojo> call, Response<GetEducationDegreePojo> response) {
               if (response.isSuccessful()){
                   final GetEducationDegreePojo educationDegreePojo=response.body();
                   if (educationDegreePojo.getSuccess()){
                       realm.executeTransaction(new Realm.Transaction() {
                           @Override
                           public void execute(Realm realm) {
                              List<GetEducationDegreePojo.Datum> datumList=educationDegreePojo.getData();
                              for (GetEducationDegreePojo.Datum datum: datumList){
                                  // Degrees are reduced to an int id and a title, the fields the
                                  // stored model keeps.
                                  educationDegreeListRealmModel=new EducationDegreeListRealmModel(datum.getId().intValue(),datum.getTitle());
                                  realm.insertOrUpdate(educationDegreeListRealmModel);
                              }
                           }
                       });
                   }
                   // Advances even when the body reported success=false.
                   getFinancialYears();
               }else {
                   if (eduDegreeCount==0){
                       new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                               .setTitleText("Failed")
                               .setContentText("Connection Failed with Server")
                               .setConfirmText("Try Again")
                               .setCancelText("cancel")
                               .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                   @Override
                                   public void onClick(SweetAlertDialog sweetAlertDialog) {
                                       sweetAlertDialog.dismissWithAnimation();
                                       getEducationDegree();
                                   }
                               })
                               .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                   @Override
                                   public void onClick(SweetAlertDialog sweetAlertDialog) {
                                       sweetAlertDialog.dismissWithAnimation();
                                   }
                               })
                               .show();
                   }else {
                       getFinancialYears();
                   }
               }
            }

            @Override
            public void onFailure(Call<GetEducationDegreePojo> call, Throwable t) {
                // A network failure with degrees already stored passes silently to financial
                // years.
                if (eduDegreeCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getEducationDegree();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }else {
                    getFinancialYears();
                }
            }
        });
    }

    /**
     * Fifth step. It stores financial years and continues to getFarmerType, with
     * financialYearCount deciding between retry and skip.
     */
    private void getFinancialYears() {
        apiInterface.getFinancialYears(Tools.getStringPref(context,"token")).enqueue(new Callback<GetFinancialYearPojo>() {
            @Override
            public void onResponse(Call<GetFinancialYearPojo> call, Response<GetFinancialYearPojo> response) {
                if (response.isSuccessful()){
                  final GetFinancialYearPojo pojo=response.body();
                  if (pojo.getSuccess()){
                      realm.executeTransaction(new Realm.Transaction() {
                          @Override
                          public void execute(Realm realm) {
                              List<GetFinancialYearPojo.Datum> datumList=pojo.getData();
                              for (GetFinancialYearPojo.Datum datum: datumList){
                                  // Each year keeps both name variants, the active flag, and its
                                  // start and end years as returned by the server.
                                  financialYearListRealmModel=new FinancialYearListRealmModel(datum.getId().intValue(),datum.getName(),datum.getNameEn(),datum.getIsActive(),datum.getStartYear(),datum.getEndYear());
                                  realm.insertOrUpdate(financialYearListRealmModel);

                              }
                          }
                      });
                  }
                  getFarmerType();
                }else {
                    // With no years stored at launch, an error status blocks the chain until the
                    // user retries or cancels.
                    if (financialYearCount==0){
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Failed")
                                .setContentText("Connection Failed with Server")
                                .setConfirmText("Try Again")
                                .setCancelText("cancel")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        getFinancialYears();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }else {
                        getFarmerType();
                    }

                }
            }

            @Override
            public void onFailure(Call<GetFinancialYearPojo> call, Throwable t) {
                if (financialYearCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getFinancialYears();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }else {
                    getFarmerType();
                }
            }
        });
    }

    /**
     * Sixth step. It stores farmer types, then hands over to getFarmerOrganization, so
     * organizations and trainings run last even though they appear earlier in the class.
     */
    private void getFarmerType() {
        apiInterface.getFarmerType(Tools.getStringPref(context,"token")).enqueue(new Callback<GetFarmerTypePojo>() {
            @Override
            public void onResponse(Call<GetFarmerTypePojo> call, Response<GetFarmerTypePojo> response) {
                if (response.isSuccessful()){
                    final GetFarmerTypePojo farmerTypePojo=response.body();
                    if (farmerTypePojo.getSuccess()){
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                List<GetFarmerTypePojo.Datum> datumList=farmerTypePojo.getData();
                                for (GetFarmerTypePojo.Datum datum: datumList){
                                    // Farmer types keep just an int id and a title.
                                    farmerTypeListRealmModel=new FarmerTypeListRealmModel(datum.getId().intValue(),datum.getTitle());
                                    realm.insertOrUpdate(farmerTypeListRealmModel);
                                }
                            }
                        });
                    }
                    // Advances to organizations on any HTTP success.
                    getFarmerOrganization();
                }else {
                    if (farmerTypeCount==0){
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Failed")
                                .setContentText("Connection Failed with Server")
                                .setConfirmText("Try Again")
                                .setCancelText("cancel")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        getFarmerType();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }else {
                        getFarmerOrganization();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFarmerTypePojo> call, Throwable t) {
                // With farmer types already stored, a network failure still continues to
                // organizations, so the last two steps are attempted.
                if (farmerTypeCount==0){
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Failed")
                            .setContentText("Connection Failed with Server")
                            .setConfirmText("Try Again")
                            .setCancelText("cancel")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    getFarmerType();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                }else {
                    getFarmerOrganization();
                }
            }
        });
    }


    /**
     * Both handled items finish this activity; any other id only closes the drawer. Returning true
     * marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        if (id == R.id.nav_home) {
            // The new instance gets no "from" extra, so its onCreate syncs again only if the crop
            // table is empty, and its onResume reloads the dashboard.
            Intent intent=new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_logout) {
            // Preferences are cleared first, then every Realm table in one write transaction,
            // since deleteAll may only run inside a transaction.
            Tools.deleteSP(context);
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
            // CLEAR_TOP closes the activities above a LoginActivity already in this task, and
            // NO_HISTORY keeps the login screen out of the back stack once the user leaves it.
            startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));


            // Finishing here removes the dashboard, so pressing back on the login screen cannot
            // return to it.
            finish();

        }

        // The drawer is closed on every path, so a tap on an unhandled item still dismisses it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
