/*
 * Collects the last page of a farmer record: member organizations, trainings, up to four crops
 * with cultivated land for each of three seasons, a financial year and other income. It stores
 * them in the single AddFarmerDataModel Realm row and then submits the whole record to the server.
 * onCreate fills the widgets from Realm through a chain of calls: getCropCategoryList, then
 * getFarmerOrganization, then getFarmerTraining, then setupSeason. Pressing next turns the crop
 * maps and spinner selections into comma-joined strings and writes them to Realm. Depending on the
 * "verified" preference, it then either previews NIDImage.jpg in a dialog or opens
 * FarmerImageCaptureActivity. addFarmer reads the row back, sends every field with the image as a
 * Retrofit multipart upload, and reports the outcome with dialogs or toasts.
 */
package com.pelralin.krishisupervisor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelralin.krishisupervisor.API.APIClient;
import com.pelralin.krishisupervisor.API.APIInterface;
import com.pelralin.krishisupervisor.Adapter.Season1CropListAdapter;
import com.pelralin.krishisupervisor.Adapter.Season2CropListAdapter;
import com.pelralin.krishisupervisor.Adapter.Season3CropListAdapter;
import com.pelralin.krishisupervisor.Extra.MyProgress;
import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.Pojo.AddFarmerPojo;
import com.pelralin.krishisupervisor.RealmModel.AddFarmerDataModel;
import com.pelralin.krishisupervisor.RealmModel.CropCategoryListRealmLModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerOrgListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTrainingListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FinancialYearListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.GetSeasonListRealmModel;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one Realm instance and the collected values in fields, so the click handler, the spinner
 * listeners and the upload callbacks can share them without passing arguments.
 */
public class AddFarmerInfoPageThreeActivity extends AppCompatActivity {

    /**
     * Points at this activity; the anonymous listeners and callbacks below use it for toasts,
     * intents and preference lookups.
     */
    private Context context = this;

    @BindView(R.id.cardMain)
    CardView cardMain;
    @BindView(R.id.cardMain2)
    CardView cardMain2;
    @BindView(R.id.orgMSP)
    MultiSpinnerSearch orgMSP;

    @BindView(R.id.trainingMSP)
    MultiSpinnerSearch trainingMSP;

    @BindView(R.id.season1RV)
    RecyclerView season1RV;
    @BindView(R.id.season2RV)
    RecyclerView season2RV;
    @BindView(R.id.season3RV)
    RecyclerView season3RV;

    /**
     * The three season panels act as an accordion: the toggle buttons open one panel and collapse
     * the other two.
     */
    @BindView(R.id.season1)
    ExpandableLayout season1;

    @BindView(R.id.season2)
    ExpandableLayout season2;

    @BindView(R.id.season3)
    ExpandableLayout season3;

    /**
     * Each toggle button is rotated 180 degrees while its panel is open and back to 0 when it is
     * closed, so the arrow shows the panel's state.
     */
    @BindView(R.id.toggleBT1)
    ImageButton toggleBT1;

    @BindView(R.id.toggleBT2)
    ImageButton toggleBT2;

    @BindView(R.id.toggleBT3)
    ImageButton toggleBT3;

    @BindView(R.id.season1TV)
    TextView season1TV;
    @BindView(R.id.season2TV)
    TextView season2TV;
    @BindView(R.id.season3TV)
    TextView season3TV;

    @BindView(R.id.yearSP)
    Spinner yearSP;

    @BindView(R.id.otherIncomeET)
    EditText otherIncomeET;

    @BindView(R.id.previousCLBT)
    ConstraintLayout previousCLBT;

    @BindView(R.id.nextCLBT)
    ConstraintLayout nextCLBT;

    @BindView(R.id.backIVBT)
    ImageView backIVBT;


    /**
     * Rebuilt from Realm each time the page is set up, with every item starting unselected, so
     * earlier choices are not shown checked again.
     */
    private List<KeyPairBoolData> orgListPairData;
    private List<KeyPairBoolData> trainingListPairData;

    /**
     * The two lists run in parallel: entry i of the name list is shown in the crop rows, and entry
     * i of the ID list is the value recorded for it.
     */
    private List<String> cropCategoryList;
    private List<Integer> cropCategoryIDList;

    /**
     * Set by the year spinner listener together with financialYearID.
     */
    private String yearStr = "";

    /**
     * Distinct non-zero crop values per season, rebuilt from scratch on every press of next.
     */
    private List<Integer> selectedCropList1;
    private List<Integer> selectedCropList2;
    private List<Integer> selectedCropList3;

    /**
     * Parallel to the crop lists above: position i holds the land text for crop i of the same
     * season, with "0" when none was typed.
     */
    private List<String> selectedCropLandList1;
    private List<String> selectedCropLandList2;
    private List<String> selectedCropLandList3;

    private String selectedOrgListStr;
    private String selectedTrainingListStr;
    private String selectedCropLandListStr;
    private String selectedCropListStr;
    /**
     * Combined crop string for all seasons, made of "seasonId@cropValue@land" triples joined by
     * commas; it is stored as the row's crop ID.
     */
    private String finalSelectedCropListStr;

    private List<String> finalSelectedCrop;


    /**
     * Row numbers 1 to 4 handed to each season adapter, one season row per number.
     */
    private List<Integer> index1;
    private List<Integer> index2;
    private List<Integer> index3;

    /**
     * The activity never writes these maps itself. It creates them, passes them to the season
     * adapters, and reads them when next is pressed. The value is the chosen crop ID, where 0
     * stands for the prompt entry.
     */
    private HashMap<Integer, Integer> selectedCrop1;
    private HashMap<Integer, Integer> selectedCrop2;
    private HashMap<Integer, Integer> selectedCrop3;

    /**
     * Land text per row, looked up with the same key as the matching selectedCrop map, so a crop
     * and its land value pair up by key.
     */
    private HashMap<Integer, String> selectedCropLand1;
    private HashMap<Integer, String> selectedCropLand2;
    private HashMap<Integer, String> selectedCropLand3;

    /**
     * Start empty, so joining them before the user touches a spinner gives an empty string rather
     * than failing.
     */
    private List<Integer> selectedOrgList = new ArrayList<>();
    private List<Integer> selectedTrainingList = new ArrayList<>();

    /**
     * Parallel lists: the spinner position indexes both, so the shown year name and its ID stay in
     * step.
     */
    private List<String> financialYearList;
    private List<Integer> financialYearListID;

    private Realm realm;

    private RealmResults<CropCategoryListRealmLModel> cropCategoryListRealmLModels;
    private RealmResults<FarmerOrgListRealmModel> farmerOrgListRealmModels;
    private RealmResults<FarmerTrainingListRealmModel> farmerTrainingListRealmModels;
    private RealmResults<GetSeasonListRealmModel> seasonListRealmModels;
    private RealmResults<FinancialYearListRealmModel> financialYearListRealmModels;
    /**
     * Refetched in onResume, in the save transaction and in addFarmer, so it always points at the
     * single stored farmer row rather than a cached copy.
     */
    private AddFarmerDataModel addFarmerDataModel;

    private Season1CropListAdapter season1CropListAdapter;
    private Season2CropListAdapter season2CropListAdapter;
    private Season3CropListAdapter season3CropListAdapter;

    //Farmer Info One
    private String nidNo;
    private String dateOfBirth;
    private String fullName;
    private String fatherName;
    private String motherName;
    private String spouseName;
    private int smartPhoneAvailability;
    private String mobile;
    private String gender;

    //Farmer Info Two
    private String addressVillage;
    private String addressArea;
    private int educationDegreeID;
    private int farmerTypeID;
    private String blockID;
    private int familyNo;
    private String farmerCardNo;
    private int farmerTotalLand;
    private String farmerCultivableLand;
    private float farmerOwnLand;
    private float farmerLeaseLand;
    private float farmerSubleaseLand;
    private String farmerOtherIncome;
    private String landCultivated;
    private String farmerOrganization;
    private String farmerTraining;
    private String cropID;
    private int financialYearID;

    private String photo;
    private AddFarmerPojo addFarmerPojo;

    //Retrofit & RequestBody
    private APIInterface apiInterface;
    private MyProgress myProgress;

    /**
     * Filled in addFarmer just before each upload as text/plain parts. A retry rebuilds all of
     * them from Realm.
     */
    private RequestBody nidNoR;
    private RequestBody dateOfBirthR;
    private RequestBody fullNameR;
    private RequestBody fatherNameR;
    private RequestBody motherNameR;
    private RequestBody spouseNameR;
    private RequestBody smartPhoneAvailabilityR;
    private RequestBody mobileR;
    private RequestBody genderR;
    private RequestBody addressVillageR;
    private RequestBody addressAreaR;
    private RequestBody educationDegreeIDR;
    private RequestBody farmerTypeIDR;
    private RequestBody blockIDR;
    private RequestBody familyNoR;
    private RequestBody farmerCardNoR;
    private RequestBody farmerTotalLandR;
    private RequestBody farmerCultivableLandR;
    private RequestBody farmerOwnLandR;
    private RequestBody farmerLeaseLandR;
    private RequestBody farmerSubleaseLandR;
    private RequestBody farmerOtherIncomeR;
    private RequestBody cropIDR;
    private RequestBody landCultivatedR;
    private RequestBody farmerOrganizationR;
    private RequestBody farmerTrainingR;
    private RequestBody verifiedR;
    private RequestBody financialYearIDR;
    private RequestBody photoR;



    /**
     * One handler serves every bound view. Back and previous simply close the page. The season
     * layouts and rootConstraint fall through with no action.
     */
    @OnClick({R.id.previousCLBT, R.id.nextCLBT, R.id.backIVBT, R.id.season1, R.id.season2, R.id.season3, R.id.toggleBT1, R.id.toggleBT2, R.id.toggleBT3, R.id.rootConstraint})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backIVBT:
            case R.id.previousCLBT:
                finish();
                break;

            // Needs selectedCrop1–3 and seasonListRealmModels to exist. These are set up only when
            // crop categories were found in getCropCategoryList.
            case R.id.nextCLBT:
                selectedCropList1 = new ArrayList<>();
                selectedCropList2 = new ArrayList<>();
                selectedCropList3 = new ArrayList<>();

                selectedCropLandList1 = new ArrayList<>();
                selectedCropLandList2 = new ArrayList<>();
                selectedCropLandList3 = new ArrayList<>();

                finalSelectedCrop = new ArrayList<>();

                // This local shadows the field of the same name; the field itself is assigned only
                // in addFarmer.
                String landCultivated;
                // Order of HashMap iteration decides the order of the triples in the final string
                // and which row wins when two rows chose the same crop.
                for (Map.Entry<Integer, Integer> entry : selectedCrop1.entrySet()) {
                    Log.e("ABC", "selectedCropList: " + entry.getKey() + " = " + entry.getValue());

                    // A crop chosen in two rows of one season is kept once, with the land value of
                    // the first entry met; later duplicates are dropped.
                    if (!selectedCropList1.contains(entry.getValue())) {
                        // Value 0 is the prompt entry's ID, so rows left on the prompt add
                        // nothing.
                        if (entry.getValue() != 0) {
                            selectedCropList1.add(entry.getValue());
                            landCultivated = selectedCropLand1.get(entry.getKey());
                            // Missing or empty land text is sent as "0" so every triple has three
                            // fields.
                            if (landCultivated == null || landCultivated.equals(""))
                                landCultivated = "0";
                            selectedCropLandList1.add(landCultivated);
                            // Example: season 1 stored with ID 5, crop value 2, land left blank
                            // gives "5@2@0".
                            finalSelectedCrop.add(seasonListRealmModels.get(0).getId() + "@" + entry.getValue() + "@" + landCultivated);
                        }
                    }
                }

                // Same steps for season 2; its triples use the ID of the second season record. A
                // selection here needs at least two season records in Realm.
                for (Map.Entry<Integer, Integer> entry : selectedCrop2.entrySet()) {
                    Log.e("ABC", "selectedCropList: " + entry.getKey() + " = " + entry.getValue());

                    if (!selectedCropList2.contains(entry.getValue())) {
                        if (entry.getValue() != 0) {
                            selectedCropList2.add(entry.getValue());

                            landCultivated = selectedCropLand2.get(entry.getKey());
                            if (landCultivated == null || landCultivated.equals(""))
                                landCultivated = "0";
                            selectedCropLandList2.add(landCultivated);
                            finalSelectedCrop.add(seasonListRealmModels.get(1).getId() + "@" + entry.getValue() + "@" + landCultivated);

                        }
                    }
                }

                // Season 3 uses the third season record, so a selection here needs at least three
                // stored seasons.
                for (Map.Entry<Integer, Integer> entry : selectedCrop3.entrySet()) {
                    Log.e("ABC", "selectedCropList: " + entry.getKey() + " = " + entry.getValue());

                    if (!selectedCropList3.contains(entry.getValue())) {
                        if (entry.getValue() != 0) {
                            selectedCropList3.add(entry.getValue());
                            landCultivated = selectedCropLand3.get(entry.getKey());
                            if (landCultivated == null || landCultivated.equals(""))
                                landCultivated = "0";
                            selectedCropLandList3.add(landCultivated);
                            finalSelectedCrop.add(seasonListRealmModels.get(2).getId() + "@" + entry.getValue() + "@" + landCultivated);
                        }
                    }
                }


                // Example: organizations 4 and 9 checked gives "4,9"; none checked gives "".
                selectedOrgListStr = TextUtils.join(",", selectedOrgList);
                selectedTrainingListStr = TextUtils.join(",", selectedTrainingList);

                // These two strings come from season 1's lists alone. The three seasons are merged
                // only in finalSelectedCropListStr.
                selectedCropListStr = TextUtils.join(",", selectedCropList1);
                selectedCropLandListStr = TextUtils.join(",", selectedCropLandList1);
                finalSelectedCropListStr = TextUtils.join(",", finalSelectedCrop);

                Log.e("ABC", "selectedOrgListStr: " + selectedOrgListStr);
                Log.e("ABC", "selectedTrainingListStr: " + selectedTrainingListStr);
                Log.e("ABC", "finalSelectedCropListStr: " + finalSelectedCropListStr);


                // Written synchronously, so the upload path, which reads this row back in
                // addFarmer, sees the new values.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Expects the farmer row to exist already; findFirst returns null when
                        // Realm holds none.
                        addFarmerDataModel = realm.where(AddFarmerDataModel.class).findFirst();
                        addFarmerDataModel.setFarmerOrganization(selectedOrgListStr);
                        addFarmerDataModel.setFarmerTraining(selectedTrainingListStr);
                        // The crop ID column receives the combined triple string, not a single ID.
                        addFarmerDataModel.setCropID(finalSelectedCropListStr);
                        addFarmerDataModel.setLandCultivated(selectedCropLandListStr);

                        addFarmerDataModel.setFarmerOtherIncome(otherIncomeET.getText().toString());

                        // Comes from the year spinner's listener, which sets it on the initial
                        // selection too. It stays 0 if no years are stored.
                        addFarmerDataModel.setFinancialYearID(financialYearID);
                        realm.copyToRealmOrUpdate(addFarmerDataModel);
                    }
                });

                // For a verified user, the saved image is shown for confirmation before upload.
                // Otherwise the user is sent to capture a new image first.
                if (Tools.getIntPref(context, "verified") == 1) {
                    // When permission is missing, the request is fired and nothing else happens on
                    // this press; the user must press next again after granting.
                    if (isStoragePermissionGranted()) {
                        showProfilePicDialog(); // Permission is granted
                    }
                } else {
                    startActivity(new Intent(context, FarmerImageCaptureActivity.class));
                }
                break;

            case R.id.season1:
                break;

            case R.id.season2:
                break;

            case R.id.season3:
                break;

            // Clicking an open panel's button closes it. In all cases the other two panels are
            // collapsed, so at most one is open.
            case R.id.toggleBT1:
                toggle(season1, toggleBT1);
                toggleOther(season2, toggleBT2);
                toggleOther(season3, toggleBT3);
                break;

            case R.id.toggleBT2:
                toggle(season2, toggleBT2);
                toggleOther(season1, toggleBT1);
                toggleOther(season3, toggleBT3);
                break;

            case R.id.toggleBT3:
                toggle(season3, toggleBT3);
                toggleOther(season1, toggleBT1);
                toggleOther(season2, toggleBT2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_farmer_info_page_three);
        // Binding must come first; every setup call below touches the bound views.
        ButterKnife.bind(this);
        // Held for the activity's life and queried by all the setup methods and the save
        // transaction.
        realm = Realm.getDefaultInstance();
        cardMain.setBackground(getDrawable(R.drawable.ic_card_corner_redious_background));
        cardMain2.setBackground(getDrawable(R.drawable.ic_card_corner_redious_background));

        apiInterface = APIClient.getClient();
        myProgress = new MyProgress(context);
        // The year spinner is filled independently; getCropCategoryList starts the chain that
        // fills the crop rows, organizations, trainings and season labels.
        setupYear();
        getCropCategoryList();
    }

    /**
     * Fills the year spinner from stored years and preselects the active one.
     */
    private void setupYear() {

        financialYearListRealmModels = realm.where(FinancialYearListRealmModel.class).findAll();
        financialYearList = new ArrayList<>();
        financialYearListID = new ArrayList<>();
        int selectedSpIndex = 0;
        int index = 0;

        for (FinancialYearListRealmModel financialYearListRealmModel : financialYearListRealmModels) {
            financialYearList.add(financialYearListRealmModel.getName());
            financialYearListID.add(financialYearListRealmModel.getId());

            // When several years are marked active, the last one wins. When none is, position 0 is
            // used.
            if (financialYearListRealmModel.getIs_active().equals("1")) {
                selectedSpIndex = index;
            }
            index++;
        }

        // With no stored years the spinner is empty, a notice is shown, and financialYearID keeps
        // its default 0.
        if (financialYearListRealmModels.size() == 0) {
            Toasty.info(context, "\u0995\u09cb\u09a8 \u0985\u09b0\u09cd\u09a5\u09ac\u099b\u09b0 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", Toasty.LENGTH_LONG, true).show();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, financialYearList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        yearSP.setAdapter(adapter);
        // Selecting programmatically still triggers onItemSelected once the spinner is laid out,
        // which copies the preselected year into the fields.
        yearSP.setSelection(selectedSpIndex);

        yearSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                yearStr = financialYearList.get(position);
                // The position indexes both parallel lists, so the name and ID stay matched.
                financialYearID = financialYearListID.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the row reference each time the page returns to the front, for example after
        // coming back from image capture.
        addFarmerDataModel = realm.where(AddFarmerDataModel.class).findFirst();
    }

    /**
     * Builds the crop choices shared by all three season lists, then continues the setup chain.
     */
    private void getCropCategoryList() {
        cropCategoryListRealmLModels = realm.where(CropCategoryListRealmLModel.class).findAll();

        // Returning here stops the chain: organizations, trainings and season labels stay unset,
        // and the selectedCrop maps stay null.
        if (cropCategoryListRealmLModels.size() == 0) {
            Toasty.info(context, "No Crop Category Found", Toasty.LENGTH_LONG, true).show();
        } else {
            cropCategoryList = new ArrayList<>();
            cropCategoryIDList = new ArrayList<>();
            int index = 1;
            // A fixed prompt entry with ID 0 is placed first; the next handler treats 0 as no crop
            // chosen.
            cropCategoryList.add("\u09a7\u09b0\u09a8");
            cropCategoryIDList.add(0);
            for (CropCategoryListRealmLModel cropCategoryListRealmLModel : cropCategoryListRealmLModels) {
                cropCategoryList.add(cropCategoryListRealmLModel.getCatTitle());
                // IDs are list positions, not fields of the stored categories. Example: three
                // categories get IDs 1, 2 and 3 after the prompt's 0.
                cropCategoryIDList.add(index);
                index++;
            }

            index1 = new ArrayList<>();
            index2 = new ArrayList<>();
            index3 = new ArrayList<>();

            // Each season offers four crop rows.
            int cropSize = 4;

            for (int i = 1; i <= cropSize; i++) {
                index1.add(i);
                index2.add(i);
                index3.add(i);
            }

            // Fresh maps per setup. They are shared by reference with the adapters, and the next
            // handler reads them.
            selectedCrop1 = new HashMap<>();
            selectedCrop2 = new HashMap<>();
            selectedCrop3 = new HashMap<>();

            selectedCropLand1 = new HashMap<>();
            selectedCropLand2 = new HashMap<>();
            selectedCropLand3 = new HashMap<>();

            // Each adapter receives the same category lists but its own row list and its own pair
            // of selection maps, so the seasons do not share choices.
            season1CropListAdapter = new Season1CropListAdapter(context, index1, cropCategoryList, cropCategoryIDList, selectedCrop1, realm, selectedCropLand1);
            season2CropListAdapter = new Season2CropListAdapter(context, index2, cropCategoryList, cropCategoryIDList, selectedCrop2, realm, selectedCropLand2);
            season3CropListAdapter = new Season3CropListAdapter(context, index3, cropCategoryList, cropCategoryIDList, selectedCrop3, realm, selectedCropLand3);

            season1RV.setAdapter(season1CropListAdapter);
            season2RV.setAdapter(season2CropListAdapter);
            season3RV.setAdapter(season3CropListAdapter);

            // Continues the setup chain; it runs only when crop categories exist.
            getFarmerOrganization();
        }
    }

    /**
     * Loads stored organizations into the multi-select spinner and tracks the checked IDs.
     */
    private void getFarmerOrganization() {
        farmerOrgListRealmModels = realm.where(FarmerOrgListRealmModel.class).findAll();

        orgListPairData = new ArrayList<>();
        for (FarmerOrgListRealmModel farmerOrgListRealmModel : farmerOrgListRealmModels) {

            KeyPairBoolData orgPairData = new KeyPairBoolData();
            orgPairData.setId(farmerOrgListRealmModel.getId());
            orgPairData.setName(farmerOrgListRealmModel.getName());
            orgPairData.setSelected(false);

            orgListPairData.add(orgPairData);
        }

        orgMSP.setEmptyTitle("\u0995\u09cb\u09a8 \u09a1\u09be\u099f\u09be \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df \u09a8\u09bf");
        orgMSP.setSearchHint("Search");
        orgMSP.setItems(orgListPairData, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // Rebuilt from the full item list on each callback, so unchecking an item removes
                // it as well.
                selectedOrgList = new ArrayList<>();

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        // IDs are narrowed to int to fit selectedOrgList, which is later joined
                        // into the saved string.
                        selectedOrgList.add((int) items.get(i).getId());
                        Log.e("ABC", i + " : " + items.get(i).getName() + " : " + items.get(i).getId());
                    }
                }
            }
        });

        getFarmerTraining();
    }

    /**
     * Same pattern as the organization spinner, using each training's subject as its label.
     */
    private void getFarmerTraining() {
        farmerTrainingListRealmModels = realm.where(FarmerTrainingListRealmModel.class).findAll();

        trainingListPairData = new ArrayList<>();
        for (FarmerTrainingListRealmModel farmerTrainingListRealmModel : farmerTrainingListRealmModels) {
            KeyPairBoolData trainingPairData = new KeyPairBoolData();
            trainingPairData.setId(farmerTrainingListRealmModel.getId());
            trainingPairData.setName(farmerTrainingListRealmModel.getSubject());
            trainingPairData.setSelected(false);

            trainingListPairData.add(trainingPairData);
        }
        trainingMSP.setEmptyTitle("\u0995\u09cb\u09a8 \u09a1\u09be\u099f\u09be \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df \u09a8\u09bf");
        trainingMSP.setSearchHint("Search");
        trainingMSP.setItems(trainingListPairData, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // Replaced on every callback with the currently checked training IDs.
                selectedTrainingList = new ArrayList<>();

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        selectedTrainingList.add((int) items.get(i).getId());
                        Log.e("ABC", i + " : " + items.get(i).getName() + " : " + items.get(i).getId());
                    }
                }
            }
        });

        setupSeason();
    }

    /**
     * Labels the three panels only when at least three seasons are stored. The next handler still
     * indexes seasons 0 to 2 for any season with a crop chosen.
     */
    private void setupSeason() {
        seasonListRealmModels = realm.where(GetSeasonListRealmModel.class).findAll();

        if (seasonListRealmModels != null && seasonListRealmModels.size() >= 3) {
            season1TV.setText(seasonListRealmModels.get(0).getSeasonName());
            season2TV.setText(seasonListRealmModels.get(1).getSeasonName());
            season3TV.setText(seasonListRealmModels.get(2).getSeasonName());
        }
    }

    /**
     * Returns true at once when reading storage is allowed. Otherwise it starts the system request
     * with code 1 and returns false; the answer arrives asynchronously, after this method has
     * returned.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.e("NIDCaptureActivity", "isStoragePermissionGranted: Permission is granted");
                return true;
            } else {
                Log.e("NIDCaptureActivity", "isStoragePermissionGranted: Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.e("NIDCaptureActivity", "isStoragePermissionGranted: Permission is granted");
            return true;
        }
    }

    /**
     * Shows NIDImage.jpg for confirmation before upload. The user either retakes the picture or
     * saves the farmer.
     */
    public void showProfilePicDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_nid_profile_pic);
        final ImageView profilePicIV = dialog.findViewById(R.id.profilePicIV);
        final Button changePicBT = dialog.findViewById(R.id.changePicBT);
        final Button saveFarmerBT = dialog.findViewById(R.id.saveFarmerBT);

        if (isStoragePermissionGranted()) {

            // This must point to the same file that addFarmer uploads from the app's own files.
            // If the file is missing, decodeFile returns null and the preview is blank.
            String imgPath = getFilesDir() + "/NIDImage.jpg";
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            profilePicIV.setImageBitmap(bitmap);

        }

        // Retaking leads to FarmerImageCaptureActivity without uploading anything.
        changePicBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(context, FarmerImageCaptureActivity.class));
            }
        });

        // The dialog closes before the upload starts, so the progress view from addFarmer is not
        // hidden behind it.
        saveFarmerBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addFarmer();
            }
        });

        dialog.show();
    }

    /**
     * Only closes, never opens. It is used on the panels that were not clicked.
     */
    private void toggleOther(ExpandableLayout season, ImageView toggleBT) {
        if (season.isExpanded()) {
            toggleBT.setRotation(0);
            season.collapse();
        }
    }

    /**
     * Flips one panel and sets its arrow to match the new state.
     */
    private void toggle(ExpandableLayout season, ImageView toggleBT) {
        if (season.isExpanded()) {
            toggleBT.setRotation(0);
            season.collapse();
        } else {
            toggleBT.setRotation(180);
            season.expand();
        }
    }


    /**
     * Builds one multipart request from the stored farmer row and posts it. The progress view and
     * result dialogs tie the asynchronous reply back to the UI.
     */
    private void addFarmer() {

        realm = Realm.getDefaultInstance();

        addFarmerDataModel = realm.where(AddFarmerDataModel.class).findFirst();


        // With no stored row, nothing is sent and no message is shown.
        if (addFarmerDataModel != null) {
            nidNo = addFarmerDataModel.getNidNo();
            dateOfBirth = addFarmerDataModel.getDateOfBirth();
            fullName = addFarmerDataModel.getFullName();
            fatherName = addFarmerDataModel.getFatherName();
            motherName = addFarmerDataModel.getMotherName();
            spouseName = addFarmerDataModel.getSpouseName();
            smartPhoneAvailability = addFarmerDataModel.getSmartPhoneAvailability();
            mobile = addFarmerDataModel.getMobileNo();
            // A null gender leaves the value from any earlier call in place.
            if (addFarmerDataModel.getGender() != null) {
                gender = addFarmerDataModel.getGender();
            }

            addressVillage = addFarmerDataModel.getAddressVillage();
            addressArea = addFarmerDataModel.getAddressArea();
            educationDegreeID = addFarmerDataModel.getEducationDegreeID();
            farmerTypeID = addFarmerDataModel.getFarmerTypeID();
            // Block comes from preferences rather than from the farmer row.
            blockID = Tools.getStringPref(context, "block_id");
            familyNo = addFarmerDataModel.getFamilyNo();
            farmerCardNo = addFarmerDataModel.getFarmerCardNo();
            farmerTotalLand = addFarmerDataModel.getFarmerTotalLand();
            // Cultivable land and landCultivated are sent as fixed "0". The per-crop land values
            // travel inside cropID's triples.
            farmerCultivableLand = "0";
            farmerOwnLand = addFarmerDataModel.getFarmerOwnLand();
            farmerLeaseLand = addFarmerDataModel.getFarmerLeaseLand();
            farmerSubleaseLand = addFarmerDataModel.getFarmerSubleaseLand();
            farmerOtherIncome = addFarmerDataModel.getFarmerOtherIncome();
            cropID = addFarmerDataModel.getCropID();
            landCultivated = "0";
            farmerOrganization = addFarmerDataModel.getFarmerOrganization();
            farmerTraining = addFarmerDataModel.getFarmerTraining();


            Log.e("ABC", "nidNo: " + nidNo);
            Log.e("ABC", "dateOfBirth: " + dateOfBirth);
            Log.e("ABC", "fullName: " + fullName);
            Log.e("ABC", "fatherName: " + fatherName);
            Log.e("ABC", "motherName: " + motherName);
            Log.e("ABC", "spouseName: " + spouseName);
            Log.e("ABC", "smartPhoneAvailability: " + smartPhoneAvailability);
            Log.e("ABC", "mobile: " + mobile);
            Log.e("ABC", "gender: " + gender);

            Log.e("ABC", "addressVillage: " + addressVillage);
            Log.e("ABC", "addressArea: " + addressArea);
            Log.e("ABC", "educationDegreeID: " + educationDegreeID);
            Log.e("ABC", "farmerTypeID: " + farmerTypeID);
            Log.e("ABC", "blockID: " + blockID);
            Log.e("ABC", "familyNo: " + familyNo);
            Log.e("ABC", "farmerCardNo: " + farmerCardNo);
            Log.e("ABC", "farmerTotalLand: " + farmerTotalLand);
            Log.e("ABC", "farmerCultivableLand: " + farmerCultivableLand);
            Log.e("ABC", "farmerOwnLand: " + farmerOwnLand);
            Log.e("ABC", "farmerLeaseLand: " + farmerLeaseLand);
            Log.e("ABC", "farmerSubleaseLand: " + farmerSubleaseLand);
            Log.e("ABC", "farmerOtherIncome: " + farmerOtherIncome);

            Log.e("ABC", "landCultivated: " + landCultivated);

            Log.e("ABC", "farmerOrganization: " + farmerOrganization);
            Log.e("ABC", "farmerTraining: " + farmerTraining);

            blockIDR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(blockID));
            fullNameR = RequestBody.create(MediaType.parse("text/plain"), fullName);
            farmerTypeIDR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(farmerTypeID));
            nidNoR = RequestBody.create(MediaType.parse("text/plain"), nidNo);
            mobileR = RequestBody.create(MediaType.parse("text/plain"), mobile);
            dateOfBirthR = RequestBody.create(MediaType.parse("text/plain"), dateOfBirth);
            familyNoR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(familyNo));
            smartPhoneAvailabilityR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(smartPhoneAvailability));
            // A missing card number is sent as an empty part.
            if (farmerCardNo == null) farmerCardNo = "";
            farmerCardNoR = RequestBody.create(MediaType.parse("text/plain"), farmerCardNo);

            addressVillageR = RequestBody.create(MediaType.parse("text/plain"), addressVillage);
            addressAreaR = RequestBody.create(MediaType.parse("text/plain"), addressArea);
            educationDegreeIDR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(educationDegreeID));
            farmerTotalLandR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(farmerTotalLand));
            farmerCultivableLandR = RequestBody.create(MediaType.parse("text/plain"), "0");
            farmerOwnLandR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(farmerOwnLand));
            farmerLeaseLandR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(farmerLeaseLand));
            farmerSubleaseLandR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(farmerSubleaseLand));
            // String.valueOf turns a null income into the text "null".
            farmerOtherIncomeR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(farmerOtherIncome));

            genderR = RequestBody.create(MediaType.parse("text/plain"), gender);

            cropIDR = RequestBody.create(MediaType.parse("text/plain"), cropID);
            landCultivatedR = RequestBody.create(MediaType.parse("text/plain"), landCultivated);

            farmerOrganizationR = RequestBody.create(MediaType.parse("text/plain"), farmerOrganization);
            farmerTrainingR = RequestBody.create(MediaType.parse("text/plain"), farmerTraining);

            fatherNameR = RequestBody.create(MediaType.parse("text/plain"), fatherName);
            motherNameR = RequestBody.create(MediaType.parse("text/plain"), motherName);
            spouseNameR = RequestBody.create(MediaType.parse("text/plain"), spouseName);
            // Taken from the year spinner field on this page, not from the stored row.
            financialYearIDR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(financialYearID));
            // The verified flag sent is the preference value, the same one that chose the preview
            // path.
            verifiedR = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Tools.getIntPref(context, "verified")));

            // Same path as the preview dialog, so the uploaded image is the one the user just saw.
            File file = new File(getFilesDir() + "/NIDImage.jpg");

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The whole file is attached under the form field "photo_nid" with its own file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("photo_nid", file.getName(), requestBody);
            // Shown before enqueueing and closed first thing in both callbacks, so it cannot stay
            // open after a reply.
            myProgress.showProgress("\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9\u09aa\u09c2\u09b0\u09cd\u09ac\u0995 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");

            // The token from preferences goes first, and the parts must follow the parameter order
            // of APIInterface.addFarmer, since they are passed by position.
            apiInterface.addFarmer(Tools.getStringPref(context, "token"), blockIDR, fullNameR, farmerTypeIDR,
                    nidNoR, mobileR, dateOfBirthR, familyNoR, smartPhoneAvailabilityR, farmerCardNoR,
                    addressVillageR, addressAreaR, educationDegreeIDR, farmerTotalLandR, farmerCultivableLandR,
                    farmerOwnLandR, farmerLeaseLandR, farmerSubleaseLandR, farmerOtherIncomeR, genderR, cropIDR,
                    landCultivatedR, farmerOrganizationR, farmerTrainingR, fatherNameR, motherNameR, spouseNameR,
                    verifiedR, financialYearIDR, body)
                    .enqueue(new Callback<AddFarmerPojo>() {
                        @Override
                        public void onResponse(Call<AddFarmerPojo> call, Response<AddFarmerPojo> response) {
                            myProgress.closeProgress();
                            // An HTTP 2xx reply can still report a logical failure through
                            // getSuccess. In that case the body's message is shown.
                            if (response.isSuccessful()) {
                                addFarmerPojo = response.body();

                                if (addFarmerPojo.getSuccess()) {
                                    showSuccessDialog(AddFarmerInfoPageThreeActivity.this);
                                } else {
                                    Toasty.info(context, addFarmerPojo.getMessage(), Toasty.LENGTH_LONG, true).show();
                                }

                            } else {
                                // A non-2xx reply shows the HTTP status message, not a message
                                // from the body.
                                Toasty.error(context, response.message(), Toasty.LENGTH_LONG, true).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<AddFarmerPojo> call, Throwable t) {
                            myProgress.closeProgress();
                            // Network or conversion failures offer a retry. Cancel just closes the
                            // alert and leaves the user on this page.
                            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Failed")
                                    .setContentText("Connection Failed with Server")
                                    .setConfirmText("Try Again")
                                    .setCancelText("cancel")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                            // Retrying rereads the Realm row and rebuilds every
                                            // part, so edits saved in between are included.
                                            addFarmer();
                                        }
                                    })
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();

                        }
                    });

        }

    }

    /**
     * Static so any activity can show it. Its only button leads home.
     */
    public static void showSuccessDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.success_dialog);
        ConstraintLayout homeCLBT = dialog.findViewById(R.id.homeCLBT);

        homeCLBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // CLEAR_TOP removes the activities stacked above MainActivity, and NO_HISTORY
                // keeps the opened screen off the back stack once the user leaves it.
                activity.startActivity(new Intent(activity, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });

        dialog.show();
    }
}
