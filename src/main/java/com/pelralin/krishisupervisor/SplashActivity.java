/*
 * Decides at launch whether to send the user straight to login or to first refresh the local
 * lookup tables, then downloads eight reference lists from the server in a fixed chain and upserts
 * each into the default Realm. onCreate reads the stored token and block_id preferences and, with
 * both present, snapshots the row count of every cached table before starting the chain at
 * getCropCategoryList. Each step enqueues one Retrofit call whose callback starts the next step:
 * crop categories, crops, seasons, education degrees, financial years, farmer types, farmer
 * organizations and farmer trainings, after which LoginActivity opens. A failed step blocks with a
 * retry dialog only when its table was empty at launch; otherwise the chain moves on using the
 * cached rows. The exception is a transport failure of the first call when categories are already
 * cached, which opens MainActivity directly.
 */
package com.pelralin.krishisupervisor;

import am.appwise.components.ni.NoInternetDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelralin.krishisupervisor.API.APIClient;
import com.pelralin.krishisupervisor.API.APIInterface;
import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.Pojo.GetCropCategoryPojo;
import com.pelralin.krishisupervisor.Pojo.GetCropListPojo;
import com.pelralin.krishisupervisor.Pojo.GetEducationDegreePojo;
import com.pelralin.krishisupervisor.Pojo.GetFarmerOrganizationPojo;
import com.pelralin.krishisupervisor.Pojo.GetFarmerTrainingPojo;
import com.pelralin.krishisupervisor.Pojo.GetFarmerTypePojo;
import com.pelralin.krishisupervisor.Pojo.GetFinancialYearPojo;
import com.pelralin.krishisupervisor.Pojo.GetSeasonListPojo;
import com.pelralin.krishisupervisor.RealmModel.CropCategoryListRealmLModel;
import com.pelralin.krishisupervisor.RealmModel.CropListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.EducationDegreeListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerOrgListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTrainingListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTypeListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FinancialYearListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.GetSeasonListRealmModel;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash screen that owns the state the download chain shares: one Realm instance, one API
 * service, the launch-time row counts and the progress bar. Retrofit on Android delivers callbacks
 * on the main thread, which is the thread that opened realm, so every transaction below runs
 * against that same instance without switching threads.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate, so it is null until then; every step that shows
     * or hides it runs after binding.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Scratch holders for the upsert loops. Each loop iteration overwrites the field with a new
     * model before inserting it, so after a transaction the field only holds the last record
     * written.
     */
    private CropCategoryListRealmLModel cropCategoryListRealmLModel;
    private CropListRealmModel cropListRealmModel;
    private GetSeasonListRealmModel seasonListRealmModel;
    private EducationDegreeListRealmModel educationDegreeListRealmModel;
    private FarmerOrgListRealmModel farmerOrgListRealmModel;
    private FarmerTypeListRealmModel farmerTypeListRealmModel;
    private FarmerTrainingListRealmModel farmerTrainingListRealmModel;
    private FinancialYearListRealmModel financialYearListRealmModel;


    /**
     * Opened in onCreate on the main thread and used by every callback, which also runs on that
     * thread.
     */
    private Realm realm;
    /**
     * Alias to the activity itself, used for preference reads, Intents and dialog builders.
     */
    private Context context;
    /**
     * Retrofit service from APIClient; each step builds its request from it and passes the stored
     * token.
     */
    private APIInterface apiInterface;
    private NoInternetDialog noInternetDialog;
    /**
     * Row counts of each cached table, taken once in onCreate before any download and never
     * reassigned, so each step decides whether a failure blocks by what was cached at launch.
     * Example: on a fresh install every count is 0, so any failed step stops the chain with a
     * dialog; on a later launch with 40 cached crops, cropCount is 40 and a failed crop request
     * simply moves on to seasons. When there is no token they stay 0, but then no step runs.
     */
    private long cropCategoryCount, farmerTypeCount, eduDegreeCount, financialYearCount, cropCount, seasonListCount, orgCount, trainingCount;

    /**
     * Only the reference is stored here; nothing is looked up through it until onCreate.
     */
    public SplashActivity() {
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind can find the progress bar, and the
        // bind must happen before getCropCategoryList touches it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Opened before the counts are read and before any callback writes into it.
        realm = Realm.getDefaultInstance();

        apiInterface = APIClient.getClient();

        // A null token means there is no stored session: the else branch waits 2500 ms and opens
        // LoginActivity without downloading anything.
        if (Tools.getStringPref(context, "token") != null) {
            Log.e("SplashActivity", "onCreate: Here Comes");

            // Counted now, before getCropCategoryList can insert anything, so the values describe
            // the cache as it was at launch.
            cropCategoryCount = realm.where(CropCategoryListRealmLModel.class).count();
            cropCount = realm.where(CropListRealmModel.class).count();
            orgCount = realm.where(FarmerOrgListRealmModel.class).count();
            trainingCount = realm.where(FarmerTrainingListRealmModel.class).count();
            eduDegreeCount = realm.where(EducationDegreeListRealmModel.class).count();
            financialYearCount = realm.where(FinancialYearListRealmModel.class).count();
            farmerTypeCount = realm.where(FarmerTypeListRealmModel.class).count();
            seasonListCount = realm.where(GetSeasonListRealmModel.class).count();

            // getFarmerOrganization sends block_id with its request, so the chain starts only when
            // that preference is set; without it the user goes to login after the same 2500 ms
            // delay.
            if (Tools.getStringPref(context, "block_id") == null) {
                // A Handler made with no argument posts to the looper of the current thread, here
                // the main thread, so the Intent is started there after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(context, LoginActivity.class));
                        // finish removes the splash from the back stack, so Back from login does
                        // not return here.
                        finish();
                    }
                }, 2500);
            } else {
                // Starts the chain; every later step is reached only through the callbacks of the
                // step before it.
                getCropCategoryList();
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
            }, 2500);
        }

    }

    /**
     * First link of the chain: fetches crop categories with the stored token and then calls
     * getCropList. It is the only step that turns the progress bar on at its start; the bar stays
     * visible until a blocking dialog hides it or getFarmerTraining receives a response.
     */
    public void getCropCategoryList() {
        progressBar.setVisibility(View.VISIBLE);

        // enqueue returns at once; the rest of the work happens in onResponse or onFailure.
        apiInterface.getCropCategories(Tools.getStringPref(context, "token")).enqueue(new Callback<GetCropCategoryPojo>() {
            @Override
            public void onResponse(Call<GetCropCategoryPojo> call, final Response<GetCropCategoryPojo> response) {
                // Statuses outside 2xx land in the else branch, which applies the same empty-cache
                // test as onFailure.
                if (response.isSuccessful()) {
                    final GetCropCategoryPojo cropCategoryPojo = response.body();
                    // A false success flag skips the write but not the chain, so the cache keeps
                    // whatever it already had.
                    if (cropCategoryPojo.getSuccess()) {
                        Log.e("APIUtil", "onResponse: Success");

                        // executeTransaction runs the block synchronously on this thread and
                        // commits all rows together; if the block throws, the transaction is
                        // cancelled, so a partly written list is not committed.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (GetCropCategoryPojo.Datum data : cropCategoryPojo.getData()) {
                                    // The title is trimmed before storage, as is each crop's
                                    // category in getCropList, so both are stored without
                                    // surrounding whitespace. insertOrUpdate overwrites an object
                                    // with the same primary key, so repeated launches refresh rows
                                    // instead of adding copies when the model declares one.
                                    cropCategoryListRealmLModel = new CropCategoryListRealmLModel(data.getCatName(), data.getCatTitle().trim());
                                    realm.insertOrUpdate(cropCategoryListRealmLModel);
                                }
                            }
                        });
                    }

                    // Reached on any 2xx response, whether or not anything was written.
                    getCropList();
                } else {
                    // Blocks only when no categories were cached at launch; with a cache the chain
                    // continues on the existing rows.
                    if (cropCategoryCount == 0) {
                        progressBar.setVisibility(View.GONE);
                        // Try Again dismisses the dialog, shows the bar again and reruns this same
                        // step; cancel only dismisses, which leaves the splash open with no
                        // request pending and no way forward but leaving the screen.
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                progressBar.setVisibility(View.VISIBLE);
                                getCropCategoryList();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
                    } else {
                        getCropList();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCropCategoryPojo> call, Throwable t) {
                Log.e("APIUtil", "getCropCategoryList: " + t.getLocalizedMessage());
                // With cached categories, a transport failure goes straight to MainActivity and
                // skips every later download, while the HTTP-error branch above carries on to
                // getCropList.
                if (cropCategoryCount == 0) {
                    progressBar.setVisibility(View.GONE);
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            progressBar.setVisibility(View.VISIBLE);
                            getCropCategoryList();
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();

                } else {
                    // finish keeps the splash out of the back stack.
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Second link: fetches the crop list and hands off to getSeasonList after a 2xx response or,
     * when crops were cached at launch, after an error. Its failure dialogs do not change the
     * progress bar, so it stays as getCropCategoryList left it.
     */
    public void getCropList() {
        apiInterface.getCropList(Tools.getStringPref(context, "token")).enqueue(new Callback<GetCropListPojo>() {
            @Override
            public void onResponse(Call<GetCropListPojo> call, final Response<GetCropListPojo> response) {
                // Same split as the category step: 2xx responses write and continue, anything else
                // goes through the cropCount test.
                if (response.isSuccessful()) {
                    final GetCropListPojo cropListPojo = response.body();
                    if (cropListPojo.getSuccess()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (GetCropListPojo.Datum data : cropListPojo.getData()) {
                                    // Stores id, name, scientific name, trimmed category and
                                    // thumbnail for each crop; the trim keeps the category text in
                                    // the same form as the trimmed category titles.
                                    cropListRealmModel = new CropListRealmModel(data.getId(), data.getName(), data.getScientificName(), data.getCategory().trim(), data.getThumbnail());
                                    realm.insertOrUpdate(cropListRealmModel);
                                }
                            }
                        });
                    }

                    // Continues to seasons on any 2xx response.
                    getSeasonList();
                } else {
                    // An empty crop table at launch makes the error blocking; otherwise the cached
                    // crops are kept and seasons are fetched.
                    if (cropCount == 0) {
                        // Try Again reruns only this step; categories already written are not
                        // fetched again.
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                getCropList();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
                    } else {
                        getSeasonList();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCropListPojo> call, Throwable t) {

                Log.e("APIUtil", "getCropList: " + t.getMessage());

                // Unlike the first step, a transport failure here with cached crops does not leave
                // the chain but continues to seasons.
                if (cropCount == 0) {
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            getCropList();
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
                } else {
                    getSeasonList();
                }
            }
        });
    }

    /**
     * Third link: seasons, then getEducationDegree. On a 2xx response rows are upserted when the
     * success flag is true; on an error or failure a dialog appears only when seasonListCount is
     * 0.
     */
    public void getSeasonList() {
        apiInterface.getCropSeason(Tools.getStringPref(context, "token")).enqueue(new Callback<GetSeasonListPojo>() {
            @Override
            public void onResponse(Call<GetSeasonListPojo> call, final Response<GetSeasonListPojo> response) {
                if (response.isSuccessful()) {
                    final GetSeasonListPojo seasonListPojo = response.body();
                    if (seasonListPojo.getSuccess()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (GetSeasonListPojo.Datum data : seasonListPojo.getData()) {
                                    // Each season keeps its id, name, start, end and the
                                    // getSeasonInBengaliCalendar value exactly as the server
                                    // returns them.
                                    seasonListRealmModel = new GetSeasonListRealmModel(data.getId(), data.getSeasonName(), data.getSeasonStart(), data.getSeasonEnd(), data.getSeasonInBengaliCalendar());
                                    realm.insertOrUpdate(seasonListRealmModel);
                                }
                            }
                        });
                    }

                    // The next step is getEducationDegree; getFarmerOrganization comes later,
                    // after farmer types.
                    getEducationDegree();
                } else {
                    if (seasonListCount == 0) {
                        // Like getCropList, this dialog neither hides nor re-shows the progress
                        // bar.
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                getSeasonList();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
                    } else {
                        getEducationDegree();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSeasonListPojo> call, Throwable t) {
                Log.e("APIUtil", "getCropCategoryList: " + t.getLocalizedMessage());

                // Seasons cached at launch let the chain continue to education degrees; an empty
                // season table blocks with a retry dialog.
                if (seasonListCount == 0) {
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            getSeasonList();
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
                } else {
                    getEducationDegree();
                }
            }
        });
    }

    /**
     * Seventh link, reached from getFarmerType: fetches the organizations for the stored block_id
     * and continues to getFarmerTraining. onCreate starts the chain only when block_id is set, so
     * the preference has a value when this step first runs.
     */
    public void getFarmerOrganization() {
        // The block_id preference is passed as the second argument next to the token.
        apiInterface.getFarmerOrganization(Tools.getStringPref(context, "token"), Tools.getStringPref(context, "block_id")).enqueue(new Callback<GetFarmerOrganizationPojo>() {
            @Override
            public void onResponse(Call<GetFarmerOrganizationPojo> call, final Response<GetFarmerOrganizationPojo> response) {
                if (response.isSuccessful()) {
                    final GetFarmerOrganizationPojo organizationPojo = response.body();
                    // A false flag again skips only the write.
                    if (organizationPojo.getSuccess()) {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (GetFarmerOrganizationPojo.Datum data : organizationPojo.getData()) {
                                    // Each organization row copies registration data, member
                                    // totals by gender, committee, focal person, address and the
                                    // division, district, upazila and block names straight from
                                    // the response.
                                    farmerOrgListRealmModel = new FarmerOrgListRealmModel(data.getId(), data.getName(), data.getObjective(), data.getRegistrationDate(),
                                            data.getRegistrationNo(), data.getTotalMember(), data.getTotalMale(), data.getTotalFemale(), data.getCommittee(), data.getFocalPerson(),
                                            data.getAddress(), data.getDivisionName(), data.getDistrictName(), data.getUpazilaName(), data.getBlockName());
                                    realm.insertOrUpdate(farmerOrgListRealmModel);
                                }
                            }
                        });
                    }

                    getFarmerTraining();
                } else {
                    // Here the dialog hides the bar and Try Again shows it before retrying, so the
                    // bar tracks whether a request is in flight.
                    if (orgCount == 0) {
                        progressBar.setVisibility(View.GONE);
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                progressBar.setVisibility(View.VISIBLE);
                                getFarmerOrganization();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
                    } else {
                        getFarmerTraining();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFarmerOrganizationPojo> call, Throwable t) {
                Log.e("APIUtil", "getFarmerOrganization: " + t.getLocalizedMessage());

                // Cached organizations let a transport failure move on to trainings.
                if (orgCount == 0) {
                    progressBar.setVisibility(View.GONE);
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            progressBar.setVisibility(View.VISIBLE);
                            getFarmerOrganization();
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();

                }else {
                    getFarmerTraining();
                }
            }
        });
    }

    /**
     * Last link: fetches trainings for the stored upazila_id and, in every outcome except the
     * blocking dialog, ends the splash by opening LoginActivity. onCreate does not test
     * upazila_id, so the request carries whatever that preference holds.
     */
    public void getFarmerTraining(){
        apiInterface.getFarmerTraining(Tools.getStringPref(context,"token"),Tools.getStringPref(context,"upazila_id")).enqueue(new Callback<GetFarmerTrainingPojo>() {
            @Override
            public void onResponse(Call<GetFarmerTrainingPojo> call, final Response<GetFarmerTrainingPojo> response) {
                // Hidden on any response because no later request follows this one; the error
                // branch below hides it again before its dialog.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    final GetFarmerTrainingPojo trainingPojo = response.body();
                    if (trainingPojo.getSuccess()){
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (GetFarmerTrainingPojo.Datum data : trainingPojo.getData()){
                                    // Each training keeps subject, start and finish dates,
                                    // participant total, materials and the division, district and
                                    // upazila names.
                                    farmerTrainingListRealmModel = new FarmerTrainingListRealmModel(data.getId(),data.getSubject(),data.getStartDate(),data.getFinishDate(),
                                            data.getTotalParticipant(),data.getTrainingMaterials(),data.getDivisionName(),data.getDistrictName(),data.getUpazilaName());
                                    realm.insertOrUpdate(farmerTrainingListRealmModel);
                                }
                            }
                        });
                    }

                    // The chain ends at LoginActivity, not MainActivity; finish keeps the splash
                    // out of the back stack.
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }else {

                    // A trainingCount of 0 at launch turns an error into a blocking dialog;
                    // otherwise the cached trainings are kept and login opens.
                    if (trainingCount == 0){
                        progressBar.setVisibility(View.GONE);
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                progressBar.setVisibility(View.VISIBLE);
                                // Retry reruns only the training request; the earlier steps are
                                // not repeated.
                                getFarmerTraining();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
                    }else {
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFarmerTrainingPojo> call, Throwable t) {

                Log.e("APIUtil", "getFarmerTraining: " + t.getLocalizedMessage());

                // Transport failures follow the same rule as HTTP errors here: block on an empty
                // table, otherwise finish to login.
                if (trainingCount == 0){
                    progressBar.setVisibility(View.GONE);
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            progressBar.setVisibility(View.VISIBLE);
                            getFarmerTraining();
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
            }
        });
    }

    /**
     * Fourth link: education degrees, then getFinancialYears, with blocking decided by
     * eduDegreeCount.
     */
    private void getEducationDegree() {
        apiInterface.getEducationDegree(Tools.getStringPref(context, "token")).enqueue(new Callback<GetEducationDegreePojo>() {
            @Override
            public void onResponse(Call<GetEducationDegreePojo> call, final Response<GetEducationDegreePojo> response) {
                if (response.isSuccessful()) {
                    final GetEducationDegreePojo educationDegreePojo = response.body();

                    // Only the body's success flag decides whether degrees are written; the chain
                    // moves on either way.
                    if (educationDegreePojo.getSuccess()) {

                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (GetEducationDegreePojo.Datum data : educationDegreePojo.getData()) {
                                    // Degrees are stored as id and title pairs.
                                    educationDegreeListRealmModel = new EducationDegreeListRealmModel(data.getId(), data.getTitle());
                                    realm.insertOrUpdate(educationDegreeListRealmModel);
                                }
                            }
                        });

                    }

                    getFinancialYears();

                } else {
                    // An empty degree table at launch blocks; otherwise the chain goes on to
                    // financial years.
                    if (eduDegreeCount == 0) {
                        progressBar.setVisibility(View.GONE);
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                progressBar.setVisibility(View.VISIBLE);
                                getEducationDegree();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
                    } else {
                        getFinancialYears();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetEducationDegreePojo> call, Throwable t) {

                // This failure path writes no log line and decides by eduDegreeCount alone.
                if (eduDegreeCount == 0) {
                    progressBar.setVisibility(View.GONE);
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            progressBar.setVisibility(View.VISIBLE);
                            getEducationDegree();
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
                } else {
                    getFinancialYears();
                }
            }
        });
    }

    /**
     * Fifth link: financial years, then getFarmerType, with blocking decided by
     * financialYearCount.
     */
    private void getFinancialYears() {
        apiInterface.getFinancialYears(Tools.getStringPref(context, "token")).enqueue(new Callback<GetFinancialYearPojo>() {
            @Override
            public void onResponse(Call<GetFinancialYearPojo> call, final Response<GetFinancialYearPojo> response) {
                if (response.isSuccessful()) {
                    final GetFinancialYearPojo pojo = response.body();

                    if (pojo.getSuccess()) {

                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (GetFinancialYearPojo.Datum data : pojo.getData()) {
                                    // Each year keeps both names, the active flag and its start
                                    // and end years as returned; nothing here selects an active
                                    // year.
                                    financialYearListRealmModel = new FinancialYearListRealmModel(data.getId(), data.getName(), data.getNameEn(), data.getIsActive(),
                                            data.getStartYear(), data.getEndYear());
                                    realm.insertOrUpdate(financialYearListRealmModel);
                                }
                            }
                        });
                    }

                    // Continues to farmer types on any 2xx response.
                    getFarmerType();

                } else {
                    // An empty year table at launch makes the error blocking; retry reruns only
                    // this request.
                    if (financialYearCount == 0) {
                        progressBar.setVisibility(View.GONE);
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                progressBar.setVisibility(View.VISIBLE);
                                getFinancialYears();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
                    } else {
                        getFarmerType();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFinancialYearPojo> call, Throwable t) {

                // Cached years let a transport failure continue to farmer types.
                if (financialYearCount == 0) {
                    progressBar.setVisibility(View.GONE);
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            progressBar.setVisibility(View.VISIBLE);
                            getFinancialYears();
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
                } else {
                    getFarmerType();
                }
            }
        });
    }

    /**
     * Sixth link: farmer types, then getFarmerOrganization, with blocking decided by
     * farmerTypeCount.
     */
    private void getFarmerType() {
        apiInterface.getFarmerType(Tools.getStringPref(context, "token")).enqueue(new Callback<GetFarmerTypePojo>() {
            @Override
            public void onResponse(Call<GetFarmerTypePojo> call, final Response<GetFarmerTypePojo> response) {
                if (response.isSuccessful()) {
                    final GetFarmerTypePojo farmerTypePojo = response.body();

                    if (farmerTypePojo.getSuccess()) {

                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (GetFarmerTypePojo.Datum data : farmerTypePojo.getData()) {
                                    // Farmer types are stored as id and title pairs, the same
                                    // shape as the degrees.
                                    farmerTypeListRealmModel = new FarmerTypeListRealmModel(data.getId(), data.getTitle());
                                    realm.insertOrUpdate(farmerTypeListRealmModel);
                                }
                            }
                        });
                    }

                    // Leads into the only request that uses block_id.
                    getFarmerOrganization();

                } else {
                    // An empty farmer-type table at launch blocks here; otherwise the cached types
                    // are kept.
                    if (farmerTypeCount == 0) {
                        progressBar.setVisibility(View.GONE);
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                progressBar.setVisibility(View.VISIBLE);
                                getFarmerType();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
                    } else {
                        getFarmerOrganization();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetFarmerTypePojo> call, Throwable t) {

                // Same test for transport failures as for HTTP errors.
                if (farmerTypeCount == 0) {
                    progressBar.setVisibility(View.GONE);
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("Failed").setContentText("Connection Failed with Server").setConfirmText("Try Again").setCancelText("cancel").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            progressBar.setVisibility(View.VISIBLE);
                            getFarmerType();
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
                } else {
                    // With cached farmer types the chain still reaches organizations and
                    // trainings, and so ends at LoginActivity.
                    getFarmerOrganization();
                }
            }
        });
    }
}
