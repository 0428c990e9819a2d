/*
 * Collects the first page of a new farmer record, checks it against a national ID lookup, and
 * keeps it in a single Realm record. Leaving the NID field or picking a birth date starts the
 * check, but only once both values are present. The app server is first asked whether the NID may
 * be used, and then the holder's details are fetched from the NID service. A successful lookup
 * fills and locks the identity fields, saves the photo and reloads the form. On each resume the
 * screen reads the stored record back and rebuilds both spinners from Realm lists. The next button
 * runs the annotation validator, checks gender and both spinner choices, writes the form into the
 * record and opens page two.
 */
package com.pelralin.krishisupervisor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelralin.krishisupervisor.API.APIClient;
import com.pelralin.krishisupervisor.API.APIInterface;
import com.pelralin.krishisupervisor.Extra.MyProgress;
import com.pelralin.krishisupervisor.Extra.Tools;
import com.pelralin.krishisupervisor.Pojo.CheckNIDExistPojo;
import com.pelralin.krishisupervisor.Pojo.NIDPojo;
import com.pelralin.krishisupervisor.RealmModel.AddFarmerDataModel;
import com.pelralin.krishisupervisor.RealmModel.EducationDegreeListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTypeListRealmModel;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own Validator, so validator.validate() reports back to onValidationSucceeded or
 * onValidationFailed below.
 */
public class AddFarmerInfoPageOneActivity extends AppCompatActivity implements Validator.ValidationListener {
    ////Widget...
    @BindView(R.id.backIVBT)
    ImageView backIVBT;
    @BindView(R.id.manRB)
    RadioButton manRB;
    @BindView(R.id.womenRB)
    RadioButton womenRB;
    @BindView(R.id.otherRB)
    RadioButton otherRB;
    @BindView(R.id.genderEG)
    RadioGroup genderEG;
    @BindView(R.id.dobET)
    @NotEmpty
    EditText dobET;
    @BindView(R.id.smartphoneSwitch)
    Switch smartphoneSwitch;
    @BindView(R.id.educationSP)
    Spinner educationSP;
    @BindView(R.id.farmerTypeSP)
    Spinner farmerTypeSP;
    @BindView(R.id.nidNoET)
    @NotEmpty
    EditText nidNoET;
    @BindView(R.id.krishokNameET)
    @NotEmpty
    EditText krishokNameET;
    @BindView(R.id.krishokFatherNameET)
    EditText krishokFatherNameET;
    @BindView(R.id.krishokMotherNameET)
    EditText krishokMotherNameET;
    /**
     * Spouse name input; unlike the identity fields above, disableField never locks it.
     */
    @BindView(R.id.krishokSpouseNameTV)
    EditText krishokSpouseNameTV;
    @BindView(R.id.mobileNoET)
    @NotEmpty
    EditText mobileNoET;
    /**
     * Its text is stored as the address area, while paraNameET's text is stored as the address
     * village, both on save and on reload.
     */
    @BindView(R.id.villageET)
    @NotEmpty
    EditText villageET;
    @BindView(R.id.paraNameET)
    EditText paraNameET;
    @BindView(R.id.nextCLBT)
    ConstraintLayout nextCLBT;
    @BindView(R.id.mainCard)
    CardView mainCard;
    ///Widget...
    private APIInterface apiInterface;
    /**
     * This activity, used for dialogs, toasts, preferences and the cast in hideKeyboard, which is
     * valid because the context is the activity itself.
     */
    private Context context = this;
    private Validator validator;
    private List<String> eduDegreeList;
    private List<Integer> eduDegreeIDList;
    private List<String> farmerTypeList;
    private List<Integer> farmerTypeIDList;
    /**
     * Default Realm opened in onCreate and closed in onDestroy; every read and transaction on this
     * screen goes through it.
     */
    private Realm realm;
    private RealmResults<EducationDegreeListRealmModel> educationDegreeListRealmModel;
    private RealmResults<FarmerTypeListRealmModel> farmerTypeListRealmModel;
    /**
     * The in-progress farmer record, fetched with findFirst and created with id 1 when none
     * exists.
     */
    private AddFarmerDataModel addFarmerDataModel;
    private DatePickerDialog datePickerDialog;
    /**
     * Holds "Male", "Female" or "Others" once a choice is made; the initial empty value means no
     * choice and blocks saving.
     */
    private String gender = "";
    /**
     * Chosen education id; 99999 comes from the placeholder row and is rejected on save, and 0
     * means nothing was stored, so no row is preselected.
     */
    private int eduDegreeID = 0;
    /**
     * Spinner row to preselect for the stored id; row 0 is the placeholder, so real entries start
     * at row 1.
     */
    private int eduDegreePosition = 0;
    private int farmerTypeID = 0;
    private int farmerTypePosition = 0;
    /**
     * Client for the NID detail lookup; apiInterface is used only for the server's existence
     * check.
     */
    private APIInterface nidInterface;
    private MyProgress myProgress;
    /**
     * NID and birth date as last read from the form or the stored record; checkNIDExist and
     * getNIDDetail send these values.
     */
    private String nid;
    private String dob;
    private NIDPojo nidPojo;
    private String fatherName;
    private String motherName;
    private String name;
    private String spouseName;
    /**
     * 1 when the farmer has a smartphone and 2 when not, mirroring the switch.
     */
    private int smartphone;
    private String mobile;
    private String village;
    private String area;

    /**
     * Closes the soft keyboard; it is called after each spinner choice so a keyboard left open by
     * a text field does not cover the form.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Locks the five identity fields once a lookup has succeeded, so they can no longer be edited;
     * spouse, mobile, education, type and address stay editable.
     */
    private void disableField() {
        disableFieldHelper(nidNoET);
        disableFieldHelper(dobET);
        disableFieldHelper(krishokNameET);
        disableFieldHelper(krishokFatherNameET);
        disableFieldHelper(krishokMotherNameET);
    }

    /**
     * Binds views, opens Realm, sets up the validator and both API clients, then wires the NID
     * check. Form data is not loaded here, because onResume, which also runs on first start, does
     * that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_farmer_info_page_one);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        mainCard.setBackground(context.getDrawable(R.drawable.ic_card_corner_redious_background));
        validator = new Validator(this);
        validator.setValidationListener(this);
        apiInterface = APIClient.getClient();
        nidInterface = APIClient.getNIDClient();
        myProgress = new MyProgress(context);
        // The check runs when the NID field loses focus, and only if a birth date has already been
        // picked, since the lookup needs both; the date picker covers the other order.
        nidNoET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    nid = nidNoET.getText().toString();
                    if (!nid.isEmpty() && dob != null) {
                        checkNIDExist();
                    }
                }
            }
        });
        // A successful lookup sets this flag to 1, so reopening the screen after verification
        // keeps the identity fields locked.
        if (Tools.getIntPref(context,"verified")==1){
            disableField();
        }
    }

    /**
     * Turning off focus, touch focus, clicks and the enabled state together stops the field from
     * taking input; for dobET it also stops the click that opens the date picker.
     */
    private void disableFieldHelper(final EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
        editText.setEnabled(false);
    }

    /**
     * Asks the app server, sending the stored token, whether this NID may be added. A true success
     * flag moves on to getNIDDetail. A false flag shows a warning whose confirm clears the NID and
     * date so another can be entered, and whose cancel closes the screen. An HTTP error shows its
     * message, and a network failure offers a retry of the same check.
     */
    private void checkNIDExist() {
        myProgress.showProgress("অনুগ্রহপূর্বক অপেক্ষা করুন");
        Call<CheckNIDExistPojo> call = apiInterface.checkNIDExist(Tools.getStringPref(context, "token"), nid);
        call.enqueue(new Callback<CheckNIDExistPojo>() {
            @Override
            public void onResponse(Call<CheckNIDExistPojo> call, Response<CheckNIDExistPojo> response) {
                myProgress.closeProgress();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        getNIDDetail();
                    } else {
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("ইতিমধ্যে বিদ্যমান")
                                .setContentText("এনআইডি টি বিদ্যমান আছে")
                                .setConfirmText("আবার চেষ্টা করুন")
                                .setCancelText("ফিরে যান")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        nidNoET.setText(null);
                                        // Clearing dob as well means no new check starts until a
                                        // date is picked again, because both the focus listener
                                        // and the picker require it.
                                        dob = null;
                                        dobET.setText(null);
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        finish();
                                    }
                                })
                                .show();
                    }
                } else {
                    Toasty.error(context, response.message(), Toast.LENGTH_LONG, true).show();
                }
            }

            @Override
            public void onFailure(Call<CheckNIDExistPojo> call, final Throwable t) {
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
                                // Try again repeats the whole check, including the progress
                                // dialog.
                                checkNIDExist();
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
     * Fetches the NID holder's record for the nid and dob pair. Only when the operation result
     * reports success does it mark the form verified, lock the identity fields, write the record,
     * store the photo and reload the form through getAndSetData. A result without success leaves
     * the form unchanged.
     */
    private void getNIDDetail() {
        myProgress.showProgress("অনুগ্রহপূর্বক অপেক্ষা করুন");
        Call<NIDPojo> call = nidInterface.getNIDDetail(nid, dob);
        call.enqueue(new Callback<NIDPojo>() {
            @Override

            public void onResponse(Call<NIDPojo> call, Response<NIDPojo> response) {
                myProgress.closeProgress();
                if (response.isSuccessful()) {
                    nidPojo = response.body();
                    if (nidPojo.getOperationResult().getSuccess()) {
                        Toasty.success(context, "\u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT, true).show();
                        // Set before the record is written, so later openings lock the fields even
                        // if the photo step below fails.
                        Tools.setIntPref(context, "verified", 1);
                        disableField();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // The record in progress keeps what the other pages saved, and takes
                                // what this page holds now, as the reload below shows the record.
                                AddFarmerDataModel addFarmerDataModel = realm.where(AddFarmerDataModel.class).findFirst();
                                if (addFarmerDataModel == null) {
                                    addFarmerDataModel = new AddFarmerDataModel();
                                    addFarmerDataModel.setId(1);
                                }
                                // Values the NID service does not supply are taken from the screen
                                // as it stands, so the user's entries survive the reload; name and
                                // parents come from the lookup, and the date from the picker.
                                addFarmerDataModel.setSpouseName(krishokSpouseNameTV.getText().toString());
                                // 1 for a checked switch and 2 otherwise, the same coding the next
                                // button uses.
                                addFarmerDataModel.setSmartPhoneAvailability(smartphoneSwitch.isChecked() ? 1 : 2);
                                addFarmerDataModel.setMobileNo(mobileNoET.getText().toString());
                                addFarmerDataModel.setEducationDegreeID(eduDegreeID);
                                addFarmerDataModel.setFarmerTypeID(farmerTypeID);
                                addFarmerDataModel.setAddressVillage(paraNameET.getText().toString());
                                addFarmerDataModel.setAddressArea(villageET.getText().toString());
                                addFarmerDataModel.setDateOfBirth(dob);
                                addFarmerDataModel.setFatherName(nidPojo.getFather());
                                // The service's lower-case gender is mapped onto the capitalised
                                // values the radio buttons use, so the reload checks the matching
                                // button; any other value becomes "Others".
                                String nidGender = nidPojo.getGender();
                                if (nidGender.equals("male")) {
                                    addFarmerDataModel.setGender("Male");
                                } else if (nidGender.equals("female")) {
                                    addFarmerDataModel.setGender("Female");
                                } else {
                                    addFarmerDataModel.setGender("Others");
                                }
                                addFarmerDataModel.setMotherName(nidPojo.getMother());
                                addFarmerDataModel.setFullName(nidPojo.getName());
                                addFarmerDataModel.setNidNo(nid);
                                // Writes the new or fetched object inside the same transaction.
                                realm.insertOrUpdate(addFarmerDataModel);
                            }
                        });

                        // The photo arrives as Base64 text. It is decoded to bytes, then to a
                        // Bitmap, and re-encoded as JPEG at quality 90, replacing any earlier
                        // NIDImage.jpg.
                        byte[] decodedString = Base64.decode(nidPojo.getPhoto().getBytes(), Base64.DEFAULT);
                        // Kept in the app's own files, out of reach of other apps and the gallery.
                        try {
                            File nidImageFile = new File(getFilesDir(), "NIDImage.jpg");
                            OutputStream out = new FileOutputStream(nidImageFile);
                            Bitmap myBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            out.flush();
                            out.close();
                        } catch (Exception e) {
                            Log.e("NIDCaptureActivity", "onResponse: " + e.getLocalizedMessage());
                        }

                        // Reloads the form from the record just written, which puts the looked-up
                        // name, parents and gender on screen.
                        getAndSetData();

                    }
                } else {
                    Toasty.error(context, response.message(), Toast.LENGTH_LONG, true).show();
                }
            }

            @Override
            public void onFailure(Call<NIDPojo> call, final Throwable t) {
                myProgress.closeProgress();
                Log.e("LoginActivity", "onFailure: " + t.getLocalizedMessage());
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Failed")
                        .setContentText("Connection Failed with Server")
                        .setConfirmText("Try Again")
                        .setCancelText("cancel")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // Try again repeats the lookup with the same nid and dob.
                                getNIDDetail();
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
     * Reloading on every resume brings back the saved record after returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAndSetData();
    }

    /**
     * Copies the stored record into the fields and onto the widgets, then rebuilds both spinners.
     * The ids must be read first, because getEducationDegree and getFarmerType use eduDegreeID and
     * farmerTypeID to choose the row to preselect. When there is no record, every field keeps its
     * current value.
     */
    private void getAndSetData() {
        addFarmerDataModel = realm.where(AddFarmerDataModel.class).findFirst();
        if (addFarmerDataModel != null) {
            nid = addFarmerDataModel.getNidNo();
            dob = addFarmerDataModel.getDateOfBirth();
            name = addFarmerDataModel.getFullName();
            fatherName = addFarmerDataModel.getFatherName();
            motherName = addFarmerDataModel.getMotherName();
            spouseName = addFarmerDataModel.getSpouseName();
            smartphone = addFarmerDataModel.getSmartPhoneAvailability();
            mobile = addFarmerDataModel.getMobileNo();
            // A stored null gender leaves the current choice in place, so a radio button the user
            // already tapped is not lost.
            if (addFarmerDataModel.getGender() != null) {
                gender = addFarmerDataModel.getGender();
            }
            village = addFarmerDataModel.getAddressVillage();
            area = addFarmerDataModel.getAddressArea();
            eduDegreeID = addFarmerDataModel.getEducationDegreeID();
            farmerTypeID = addFarmerDataModel.getFarmerTypeID();
            Log.e("getGender", "onResume: " + addFarmerDataModel.getGender());
            nidNoET.setText(nid);
            dobET.setText(dob);
            krishokNameET.setText(name);
            krishokFatherNameET.setText(fatherName);
            krishokMotherNameET.setText(motherName);
            krishokSpouseNameTV.setText(spouseName);
            if (smartphone == 1) {
                smartphoneSwitch.setChecked(true);
            } else {
                smartphoneSwitch.setChecked(false);
            }
            mobileNoET.setText(mobile);
            // A gender that matches none of the three cases, such as no choice yet, leaves the
            // radio buttons as they are.
            switch (gender) {
                case "Male": {
                    manRB.setChecked(true);
                    break;
                }
                case "Female": {
                    womenRB.setChecked(true);
                    break;
                }
                case "Others": {
                    otherRB.setChecked(true);
                    break;
                }
            }
            // Area fills villageET and village fills paraNameET, the same pairing both saves use,
            // so the values round-trip unchanged.
            villageET.setText(area);
            paraNameET.setText(village);
        }
        getEducationDegree();
    }

    /**
     * Builds the education spinner from the Realm list with a placeholder at row 0 (id 99999), so
     * the title list and the id list share indexes. The row whose id equals eduDegreeID is
     * preselected. For example, with entries of ids 4 and 7 and a stored 7, the rows are
     * placeholder, 4, 7 and row 2 is chosen. It then builds the farmer type spinner.
     */
    private void getEducationDegree() {
        educationDegreeListRealmModel = realm.where(EducationDegreeListRealmModel.class).findAll();
        eduDegreeList = new ArrayList<>();
        eduDegreeIDList = new ArrayList<>();
        eduDegreeList.add("নির্বাচন করুন");
        eduDegreeIDList.add(99999);
        int i = 1;
        Log.e("ONE", "eduDegreeID: " + eduDegreeID);
        for (EducationDegreeListRealmModel educationDegreeModel : educationDegreeListRealmModel) {
            eduDegreeList.add(educationDegreeModel.getTitle());
            eduDegreeIDList.add(educationDegreeModel.getId());
            // The != 0 test keeps an unset id from matching an entry; when nothing matches, the
            // position from an earlier call is kept.
            if (educationDegreeModel.getId() == eduDegreeID && eduDegreeID != 0) {
                eduDegreePosition = i;
            }
            i++;
        }
        Log.e("ONE", "eduDegreePosition: " + eduDegreePosition);
        // An empty Realm list leaves only the placeholder and shows an info toast.
        if (educationDegreeListRealmModel.size() == 0) {
            Toasty.info(context, "\u0995\u09cb\u09a8 \u09b6\u09bf\u0995\u09cd\u09b7\u09be\u0997\u09a4 \u09af\u09cb\u0997\u09cd\u09af\u09a4\u09be \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", Toast.LENGTH_LONG, true).show();
        }
        Log.e("eduDegreeID", "onResponse: " + eduDegreeID);
        Log.e("eduDegreePosition", "onResponse: " + eduDegreePosition);
        ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, eduDegreeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationSP.setAdapter(adapter);
        educationSP.setSelection(eduDegreePosition);
        // Each pick, the placeholder included, copies the id at the same row into eduDegreeID.
        educationSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                eduDegreeID = eduDegreeIDList.get(position);
                hideKeyboard((Activity) context);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        getFarmerType();
    }

    /**
     * Works like getEducationDegree but for farmer types: a placeholder at row 0 with id 99999,
     * ids kept in a parallel list, and the row of the stored farmerTypeID preselected.
     */
    private void getFarmerType() {
        farmerTypeListRealmModel = realm.where(FarmerTypeListRealmModel.class).findAll();
        farmerTypeList = new ArrayList<>();
        farmerTypeIDList = new ArrayList<>();
        farmerTypeList.add("নির্বাচন করুন");
        farmerTypeIDList.add(99999);
        int i = 1;
        Log.e("ONE", "farmerTypeID: " + farmerTypeID);
        for (FarmerTypeListRealmModel farmerTypeModel : farmerTypeListRealmModel) {
            farmerTypeList.add(farmerTypeModel.getTitle());
            farmerTypeIDList.add(farmerTypeModel.getId());
            if (farmerTypeModel.getId() == farmerTypeID && farmerTypeID != 0) {
                farmerTypePosition = i;
            }
            i++;
        }
        Log.e("ONE", "farmerTypePosition: " + farmerTypePosition);
        if (farmerTypeListRealmModel.size() == 0) {
            Toasty.info(context, "\u0995\u09cb\u09a8 \u0995\u09c3\u09b7\u0995\u09c7\u09b0 \u09b6\u09cd\u09b0\u09c7\u09a3\u09c0 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", Toast.LENGTH_LONG, true).show();
        }
        Log.e("farmerTypeID", "onResponse: " + farmerTypeID);
        Log.e("farmerTypePosition", "onResponse: " + farmerTypePosition);
        ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, farmerTypeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        farmerTypeSP.setAdapter(adapter);
        farmerTypeSP.setSelection(farmerTypePosition);
        farmerTypeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder stores 99999, which onValidationSucceeded rejects.
                farmerTypeID = farmerTypeIDList.get(position);
                hideKeyboard((Activity) context);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Opens a date picker that starts at today and cannot go beyond it, so no future birth date
     * can be chosen.
     */
    private void setDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is 0-based, and day and month are padded to two
                        // digits and joined as day-month-year. Picking 5 March 1990 gives
                        // monthOfYear 2, then month 3, and dob "05-03-1990".
                        int month = monthOfYear + 1;
                        String dayMonth = "" + month;            // Month is 0 based so add 1
                        String dayDay = "" + dayOfMonth;

                        if (month < 10) {

                            dayMonth = "0" + month;
                        }
                        if (dayOfMonth < 10) {

                            dayDay = "0" + dayOfMonth;
                        }


                        dob = String.format("%s-%s-%d", dayDay, dayMonth, year);
                        dobET.setText(dob);
                        // The NID is read fresh from the field, so picking a date after typing the
                        // NID starts the same check that leaving the NID field does.
                        nid = nidNoET.getText().toString();
                        if (!nid.isEmpty() && dob != null) {
                            checkNIDExist();
                        }
                    }
                }, year, month, dayOfMonth);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * One handler for the bound clicks: the radio buttons record the gender string here, and the
     * date field opens the picker.
     */
    @OnClick({R.id.backIVBT, R.id.manRB, R.id.womenRB, R.id.otherRB, R.id.dobET, R.id.nextCLBT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIVBT:
                finish();
                break;
            case R.id.manRB:
                gender = "Male";
                break;
            case R.id.womenRB:
                gender = "Female";
                break;
            case R.id.otherRB:
                gender = "Others";
                break;
            case R.id.dobET:
                setDatePickerDialog();
                break;
            case R.id.nextCLBT:
                // Runs the @NotEmpty checks; the outcome arrives in onValidationSucceeded or
                // onValidationFailed.
                validator.validate();
                break;
        }
    }

    /**
     * Runs once the annotated fields pass and then checks what the annotations can't: a chosen
     * gender, and no placeholder id 99999 in either spinner. Any failing check shows a single
     * warning and saves nothing. Only when all pass is the form written into the record and page
     * two opened.
     */
    @Override
    public void onValidationSucceeded() {
        if (gender.equals("")) {
            Toasty.warning(context, "লিঙ্গ নির্বাচন করুন", Toast.LENGTH_SHORT, true).show();
        } else if (eduDegreeID == 99999) {
            Toasty.warning(context, "শিক্ষাগত যোগ্যতা নির্বাচন করুন", Toast.LENGTH_SHORT, true).show();
        } else if (farmerTypeID == 99999) {
            Toasty.warning(context, "কৃষকের শ্রেণী নির্বাচন করুন", Toast.LENGTH_SHORT, true).show();
        } else {

            // executeTransaction finishes before startActivity runs, so page two starts with the
            // values already stored.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    addFarmerDataModel = realm.where(AddFarmerDataModel.class).findFirst();
                    if (addFarmerDataModel == null) {
                        addFarmerDataModel = new AddFarmerDataModel();
                        addFarmerDataModel.setId(1);
                        Log.e("OneActivity", "execute: Here Comes");
                    }
                    addFarmerDataModel.setNidNo(nidNoET.getText().toString());
                    // Saved from the text fields, so the NID, date and names stored are exactly
                    // those on screen, whether entered or filled by the lookup.
                    addFarmerDataModel.setDateOfBirth(dobET.getText().toString());
                    addFarmerDataModel.setFullName(krishokNameET.getText().toString());
                    addFarmerDataModel.setFatherName(krishokFatherNameET.getText().toString());
                    addFarmerDataModel.setMotherName(krishokMotherNameET.getText().toString());
                    addFarmerDataModel.setSpouseName(krishokSpouseNameTV.getText().toString());
                    if (smartphoneSwitch.isChecked()) {
                        addFarmerDataModel.setSmartPhoneAvailability(1);
                    } else {
                        addFarmerDataModel.setSmartPhoneAvailability(2);
                    }
                    addFarmerDataModel.setMobileNo(mobileNoET.getText().toString());
                    addFarmerDataModel.setGender(gender);
                    addFarmerDataModel.setEducationDegreeID(eduDegreeID);
                    addFarmerDataModel.setFarmerTypeID(farmerTypeID);
                    addFarmerDataModel.setAddressVillage(paraNameET.getText().toString());
                    addFarmerDataModel.setAddressArea(villageET.getText().toString());
                    // copyToRealmOrUpdate stores a newly created record and updates an existing
                    // one.
                    realm.copyToRealmOrUpdate(addFarmerDataModel);
                }
            });
            startActivity(new Intent(context, AddFarmerInfoPageTwoActivity.class));

        }
    }


    /**
     * A failed EditText gets an inline error; the message for any other view is shown as a toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display Error Message
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Closes the Realm instance opened in onCreate; the realm field must not be used after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Pointer capture changes need no handling on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
