/*
 * Second step of a farmer entry form: it loads the first stored AddFarmerDataModel from Realm into
 * card, family, land and address fields, keeps a running land total with a band label, and offers
 * an education degree spinner. Each onResume runs getAndSetData, which fills the views, attaches
 * land watchers and calls getEducationDegree, which in turn calls getFarmerType. Watchers and the
 * spinner listener update fields held in the activity. Tapping next writes those fields back to
 * the same first record in one transaction and opens the third page.
 */
package com.pelralin.krishisupervisor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelralin.krishisupervisor.RealmModel.AddFarmerDataModel;
import com.pelralin.krishisupervisor.RealmModel.EducationDegreeListRealmModel;
import com.pelralin.krishisupervisor.RealmModel.FarmerTypeListRealmModel;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Form values live in fields that the UI callbacks and the save transaction both read, so a value
 * typed into a view reaches the record only through these fields or through a direct read of the
 * view at save time.
 */
public class AddFarmerInfoPageTwoActivity extends AppCompatActivity {

    @BindView(R.id.krishokCardNoET)
    EditText krishokCardNoET;
    @BindView(R.id.krishokPoribarNoET)
    EditText krishokPoribarNoET;
    @BindView(R.id.mainCard)
    CardView mainCard;
    @BindView(R.id.ownlandET)
    EditText ownlandET;
    @BindView(R.id.leaseLandET)
    EditText leaseLandET;
    @BindView(R.id.borgaLandET)
    EditText borgaLandET;
    @BindView(R.id.totalLandTV)
    TextView totalLandTV;
    @BindView(R.id.previousCLBT)
    ConstraintLayout previousCLBT;
    @BindView(R.id.nextCLBT)
    ConstraintLayout nextCLBT;
    @BindView(R.id.backIVBT)
    ImageView backIVBT;
    @BindView(R.id.farmerTypeTV)
    TextView farmerTypeTV;
    @BindView(R.id.educationSP)
    Spinner educationSP;
    @BindView(R.id.paraNameET)
    EditText paraNameET;
    @BindView(R.id.villageET)
    EditText villageET;

    /**
     * Kept as a field so the anonymous listeners and the transaction can use the activity as a
     * Context.
     */
    private Context context = this;

    /**
     * Replaced by a fresh default instance on every onResume; onDestroy closes whichever instance
     * is stored here last.
     */
    private Realm realm;

    /**
     * Display titles for the spinner; index i here matches index i in eduDegreeIDList, with the
     * prompt entry at index 0.
     */
    private List<String> eduDegreeList;
    private List<String> farmerTypeList;

    /**
     * IDs parallel to the title lists; the prompt entry's slot holds 99999.
     */
    private List<Integer> eduDegreeIDList;
    private List<Integer> farmerTypeIDList;

    private RealmResults<EducationDegreeListRealmModel> educationDegreeListRealmModel;
    private RealmResults<FarmerTypeListRealmModel> farmerTypeListRealmModel;

    /**
     * Copies of the stored card number and address parts; village and area are only read on this
     * page, never saved by it.
     */
    private String cardNo, village, area;

    /**
     * Stays 0 until a record supplies a value, and 0 is treated as unset, so the field is left
     * blank.
     */
    private int familyNo;
    /**
     * An ID of 0 means none chosen; the position fields are spinner indexes where 0 is the prompt
     * entry.
     */
    private int eduDegreeID = 0;
    private int eduDegreePosition = 0;
    private int farmerTypeID = 0;
    private int farmerTypePosition = 0;
    private float totalLand;
    /**
     * Land values default to 0 so an empty field adds nothing to totalLand.
     */
    private float ownLand = 0, leaseLand = 0, borgaLand = 0;

    /**
     * The first AddFarmerDataModel in Realm; this page reads from and writes to that single
     * record.
     */
    private AddFarmerDataModel addFarmerDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_farmer_info_page_two);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();

        mainCard.setBackground(getDrawable(R.drawable.ic_card_corner_redious_background));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this page, so values saved by other pages show up here.
        getAndSetData();
    }

    private void getAndSetData() {
        realm = Realm.getDefaultInstance();
        // findFirst returns null when no record exists; the views then keep their current text and
        // only the lists are built.
        addFarmerDataModel = realm.where(AddFarmerDataModel.class).findFirst();

        Log.e("Hello", "onResume: "+realm.where(AddFarmerDataModel.class).findAll().size());

        if (addFarmerDataModel != null) {
            cardNo = addFarmerDataModel.getFarmerCardNo();
            familyNo = addFarmerDataModel.getFamilyNo();
            ownLand = addFarmerDataModel.getFarmerOwnLand();
            leaseLand = addFarmerDataModel.getFarmerLeaseLand();
            borgaLand = addFarmerDataModel.getFarmerSubleaseLand();
            village = addFarmerDataModel.getAddressVillage();
            area = addFarmerDataModel.getAddressArea();
            eduDegreeID = addFarmerDataModel.getEducationDegreeID();
            farmerTypeID = addFarmerDataModel.getFarmerTypeID();

            Log.e("TWO", "cardNo: " + cardNo);
            Log.e("TWO", "familyNo: " + familyNo);
            Log.e("TWO", "ownLand: " + ownLand);
            Log.e("TWO", "leaseLand: " + leaseLand);
            Log.e("TWO", "borgaLand: " + borgaLand);

            krishokCardNoET.setText(cardNo);
            // A zero value is shown as an empty field rather than as "0".
            if (familyNo != 0)
                krishokPoribarNoET.setText(String.valueOf(familyNo));
            if (ownLand != 0)
                ownlandET.setText(String.valueOf(ownLand));
            if (leaseLand != 0)
                leaseLandET.setText(String.valueOf(leaseLand));
            if (borgaLand != 0)
                borgaLandET.setText(String.valueOf(borgaLand));
            villageET.setText(area);
            paraNameET.setText(village);
            // Refreshes the total and the band label from the loaded values, since no watcher is
            // attached yet on the first resume.
            countTotalLand();
        }

        ownlandET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field resets the value to 0 instead of parsing it. A leading "0" is
                // parsed with the text, so a lone "." reads as 0.
                if (s.length() == 0) ownLand = 0;
                else
                    ownLand = Float.parseFloat("0" + s);
                countTotalLand();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        leaseLandET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same parsing as the own land watcher; every change recomputes the total from all
                // three fields.
                if (s.length() == 0) leaseLand = 0;
                else
                    leaseLand = Float.parseFloat("0" + s);
                countTotalLand();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        borgaLandET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) borgaLand = 0;
                else
                    borgaLand = Float.parseFloat("0" + s);
                countTotalLand();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after the record is read, so eduDegreeID already holds the stored ID when the
        // spinner position is searched.
        getEducationDegree();
    }

    @OnClick({R.id.previousCLBT, R.id.nextCLBT, R.id.backIVBT})
    public void onViewClicked(View view) {
        // The back icon and the previous button both close this page without saving.
        switch (view.getId()) {
            case R.id.backIVBT:
            case R.id.previousCLBT:
                finish();
                break;
            case R.id.nextCLBT:
                // executeTransaction runs synchronously on this thread, so the record is written
                // before page three starts.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Re-queried with the transaction's realm; this is the same first record
                        // that getAndSetData read.
                        addFarmerDataModel = realm.where(AddFarmerDataModel.class).findFirst();
                        cardNo = krishokCardNoET.getText().toString();
                        // An empty field keeps the previous in-memory value. For the family number
                        // the matching setter below is also skipped, so the stored value stays
                        // unchanged; an empty land field is stored as the 0 its watcher set.
                        if(!krishokPoribarNoET.getText().toString().isEmpty()) familyNo = Integer.parseInt(krishokPoribarNoET.getText().toString());
                        // Parsed with the same leading "0" as the watchers, e.g. ".5" becomes
                        // "0.5", which is 0.5.
                        if(!ownlandET.getText().toString().isEmpty()) ownLand = Float.parseFloat("0" + ownlandET.getText());
                        if(!leaseLandET.getText().toString().isEmpty()) leaseLand = Float.parseFloat("0" + leaseLandET.getText());
                        if(!borgaLandET.getText().toString().isEmpty()) borgaLand = Float.parseFloat("0" + borgaLandET.getText());

                        Log.e("TwoActivity", "cardNo: " + cardNo);
                        Log.e("TwoActivity", "familyNo: " + familyNo);
                        Log.e("TwoActivity", "ownLand: " + ownLand);
                        Log.e("TwoActivity", "leaseLand: " + leaseLand);
                        Log.e("TwoActivity", "borgaLand: " + borgaLand);

                        // An empty card number keeps the stored one rather than clearing it.
                        if(!cardNo.isEmpty()) addFarmerDataModel.setFarmerCardNo(cardNo);
                        if(!krishokPoribarNoET.getText().toString().equals(""))
                        {
                            Log.e("TWO Save", "krishokPoribarNoET: " + krishokPoribarNoET.getText());
                            addFarmerDataModel.setFamilyNo(familyNo);
                        }
                        Log.e("TWO Save", "ownlandET: " + ownlandET.getText().toString());
                        // The three land setters are called whatever the text, so a cleared field
                        // saves 0.
                        addFarmerDataModel.setFarmerOwnLand(ownLand);
                        Log.e("TWO Save", "leaseLandET: " + leaseLandET.getText().toString());
                        addFarmerDataModel.setFarmerLeaseLand(leaseLand);
                        Log.e("TWO Save", "borgaLandET: " + borgaLandET.getText().toString());
                        addFarmerDataModel.setFarmerSubleaseLand(borgaLand);
                        // The prompt entry (99999) is not a degree, so it leaves the stored one.
                        if (eduDegreeID != 99999) addFarmerDataModel.setEducationDegreeID(eduDegreeID);

                        // copyToRealmOrUpdate, which needs the model to have a primary key, merges
                        // the record into its stored copy.
                        if (addFarmerDataModel != null)
                            realm.copyToRealmOrUpdate(addFarmerDataModel);
                    }
                });

                // This page is not finished, so it stays on the back stack and returning to it
                // runs onResume again with the saved values.
                startActivity(new Intent(context, AddFarmerInfoPageThreeActivity.class));
                break;
        }
    }

    /**
     * Builds parallel title and ID lists from every stored degree, fills the spinner and selects
     * the stored degree.
     */
    private void getEducationDegree() {
        educationDegreeListRealmModel = realm.where(EducationDegreeListRealmModel.class).findAll();

        eduDegreeList = new ArrayList<>();
        eduDegreeIDList = new ArrayList<>();

        // Index 0 is a prompt entry with ID 99999, so real degrees start at index 1.
        eduDegreeList.add("নির্বাচন করুন");
        eduDegreeIDList.add(99999);
        // i counts list positions from 1 to match that offset. Example: with degrees whose IDs are
        // 3, 5 and 7 and a stored eduDegreeID of 5, the match sets eduDegreePosition to 2.
        int i = 1;
        Log.e("ONE", "eduDegreeID: " + eduDegreeID);
        for (EducationDegreeListRealmModel model : educationDegreeListRealmModel) {
            eduDegreeList.add(model.getTitle());
            eduDegreeIDList.add(model.getId());

            // A stored ID of 0 never matches, so the position keeps its value, which starts at 0
            // and selects the prompt.
            if (model.getId() == eduDegreeID && eduDegreeID != 0) {
                eduDegreePosition = i;
            }
            i++;
        }
        Log.e("ONE", "eduDegreePosition: " + eduDegreePosition);

        // With no degrees stored, only the prompt entry is listed and an info toast is shown.
        if (educationDegreeListRealmModel.size() == 0) {
            Toasty.info(context, "\u0995\u09cb\u09a8 \u09b6\u09bf\u0995\u09cd\u09b7\u09be\u0997\u09a4 \u09af\u09cb\u0997\u09cd\u09af\u09a4\u09be \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", Toasty.LENGTH_LONG, true).show();
        }
        Log.e("eduDegreeID", "onResponse: " + eduDegreeID);
        Log.e("eduDegreePosition", "onResponse: " + eduDegreePosition);

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, eduDegreeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        educationSP.setAdapter(adapter);
        // Selecting the matched position lets a returning user see the stored degree.
        educationSP.setSelection(eduDegreePosition);

        educationSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the prompt entry sets eduDegreeID to 99999. That value is only held in
                // memory; next writes any other eduDegreeID back to the record.
                eduDegreeID = eduDegreeIDList.get(i);
                // context is this activity; the cast lets hideKeyboard close a soft keyboard left
                // open by the text fields.
                hideKeyboard((Activity) context);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Chained here so the farmer type lists are built after the degree spinner.
        getFarmerType();
    }

    /**
     * Builds farmer type title and ID lists the same way as getEducationDegree, with the prompt
     * entry at index 0 holding 99999, and finds the position of the stored farmerTypeID.
     */
    private void getFarmerType() {
        farmerTypeListRealmModel = realm.where(FarmerTypeListRealmModel.class).findAll();

        farmerTypeList = new ArrayList<>();
        farmerTypeIDList = new ArrayList<>();

        farmerTypeList.add("নির্বাচন করুন");
        farmerTypeIDList.add(99999);
        int i = 1;
        Log.e("ONE", "farmerTypeID: " + farmerTypeID);
        for (FarmerTypeListRealmModel model : farmerTypeListRealmModel) {
            farmerTypeList.add(model.getTitle());
            farmerTypeIDList.add(model.getId());
            if (model.getId() == farmerTypeID && farmerTypeID != 0) {
                farmerTypePosition = i;
            }
            i++;
        }
        Log.e("ONE", "farmerTypePosition: " + farmerTypePosition);

        // Same info toast pattern as for degrees when no farmer types are stored.
        if (farmerTypeListRealmModel.size() == 0) {
            Toasty.info(context, "\u0995\u09cb\u09a8 \u0995\u09c3\u09b7\u0995\u09c7\u09b0 \u09b6\u09cd\u09b0\u09c7\u09a3\u09c0 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf", Toasty.LENGTH_LONG, true).show();
        }

        Log.e("farmerTypeID", "onResponse: " + farmerTypeID);
        Log.e("farmerTypePosition", "onResponse: " + farmerTypePosition);
    }

    private void hideKeyboard(Activity activity) {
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
     * Sums the three land values, updates the band label and shows the total with Bengali digits.
     * Example: 10 + 2.5 + 0 gives 12.5, String.valueOf prints "12.5", and each digit is swapped
     * while the decimal point stays.
     */
    private void countTotalLand() {
        totalLand = ownLand + leaseLand + borgaLand;

        farmerTypeCalculator();
        totalLandTV.setText(String.format("%s শতক", String.valueOf(totalLand)
                .replace("0", "০")
                .replace("1", "১")
                .replace("2", "২")
                .replace("3", "৩")
                .replace("4", "৪")
                .replace("5", "৫")
                .replace("6", "৬")
                .replace("7", "৭")
                .replace("8", "৮")
                .replace("9", "৯")));
    }

    /**
     * Sets farmerTypeTV from totalLand by fixed bands, each lower bound inclusive; e.g. 12.5 falls
     * in 4.94 up to 49.40, the second label.
     */
    private void farmerTypeCalculator() {
        // Each band is tested in order and the first match wins. Each band starts where the one
        // before it ends, so only a total that is not a number falls through to the final else.
        if (totalLand < 4.94) {
            farmerTypeTV.setText("ভূমিহীন");
        } else if (totalLand >= 4.94 && totalLand < 49.40) {
            farmerTypeTV.setText("প্রান্তিক");
        } else if (totalLand >= 49.40 && totalLand < 247.00) {
            farmerTypeTV.setText("ক্ষুদ্র");
        } else if (totalLand >= 247.00 && totalLand < 741.00) {
            farmerTypeTV.setText("মাঝারী");
        } else if (totalLand >= 741.00) {
            farmerTypeTV.setText("\u09ac\u09dc ");
        } else {
            farmerTypeTV.setText("\u0995\u09c3\u09b7\u0995\u09c7\u09b0 \u09b6\u09cd\u09b0\u09c7\u09a3\u09c0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance held in realm, the one opened by the latest onResume.
        realm.close();
    }
}
