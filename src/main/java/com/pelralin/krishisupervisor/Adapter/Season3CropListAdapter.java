/*
 * A RecyclerView adapter that shows one editable row per entry in rowAmount. In each row the user
 * picks a crop category, then a crop loaded from Realm for that category, then the land
 * cultivated. Choices are written straight into the caller's selectedCrop and selectedCropLand
 * maps, keyed by the row's value from rowAmount rather than by its position. The last row shows an
 * add icon that appends a row; other rows show a close icon that removes the row and its map
 * entries. Choosing a category rebuilds the row's crop list, and choosing a crop locks or unlocks
 * the land field.
 */
package com.pelralin.krishisupervisor.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelralin.krishisupervisor.R;
import com.pelralin.krishisupervisor.RealmModel.CropListRealmModel;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import es.dmoral.toasty.Toasty;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Season3CropListAdapter extends RecyclerView.Adapter<Season3CropListAdapter.myViewHolder> {
    private Context context;
    /**
     * This is the caller's list object, and the add and close clicks change it in place. Its size
     * is the item count, and each value keys the two selection maps.
     */
    private List<Integer> rowAmount;
    private Realm realm;
    /**
     * These are the names shown in every row's category spinner. Index 0 is never looked up in
     * Realm, so it acts as the no-category entry.
     */
    private List<String> cropCategoryList;
    private List<Integer> cropCategoryIDList;
    /**
     * All rows share this field, and each category selection overwrites it with that category's
     * query result.
     */
    private RealmResults<CropListRealmModel> cropListRealmModel;

    private HashMap<Integer,Integer> selectedCrop;
    private HashMap<Integer,String> selectedCropLand;

    /**
     * selectedCrop and selectedCropLand are filled in place, keyed by the row's value in amount;
     * the caller reads them back.
     */
    public Season3CropListAdapter(Context context, List<Integer> amount, List<String> categoryList, List<Integer> categoryIDList, HashMap<Integer, Integer> selectedCrop, Realm realm,HashMap<Integer, String> selectedCropLand) {
        this.context = context;
        this.rowAmount = amount;
        this.selectedCrop = selectedCrop;
        this.selectedCropLand = selectedCropLand;
        this.cropCategoryList = categoryList;
        this.cropCategoryIDList = categoryIDList;
        this.realm = realm;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is only
        // used for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.crops_list_recycler_row, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {

        // Only the last row gets the add icon. For example, with rowAmount [1, 2, 3], position 2
        // shows add and hides close, while positions 0 and 1 show close.
        if (position + 1 == rowAmount.size()) {
            holder .closeIV.setVisibility(View.GONE);
            holder.addIV.setVisibility(View.VISIBLE);

        } else {
            holder.closeIV.setVisibility(View.VISIBLE);
            holder.addIV.setVisibility(View.GONE);

        }

        // Each bind starts the crop spinner with only the placeholder, whose id is 0, until a
        // category with crops is chosen.
        holder.cropList = new ArrayList<>();
        holder.cropIDList= new ArrayList<>();

        holder.cropList.add("ফসল");
        holder.cropIDList.add(0);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (context,android.R.layout.simple_spinner_item,holder.cropList);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        holder.cropSP.setAdapter(adapter);

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>
                (context,android.R.layout.simple_spinner_item,cropCategoryList);

        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.categorySP.setAdapter(categoryAdapter);
        holder.categorySP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("CropListAdapter", "onItemSelected: "+String.valueOf(position) );

                // Resetting the crop adapter to a fresh placeholder list first means a row never
                // shows crops from an earlier category, even when the lookup below finds none.
                holder.cropList = new ArrayList<>();
                holder.cropIDList = new ArrayList<>();
                holder.cropList.add("ফসল");
                holder.cropIDList.add(0);
                ArrayAdapter<String> cropAdapter = new ArrayAdapter<String>
                        (context,android.R.layout.simple_spinner_item,holder.cropList);
                cropAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.cropSP.setAdapter(cropAdapter);

                // For example, picking category index 2 queries crops whose category field equals
                // cropCategoryList.get(2). If none match, a toast is shown and the row keeps only
                // the placeholder.
                if(position!=0){
                    cropListRealmModel = realm.where(CropListRealmModel.class).equalTo("category",cropCategoryList.get(position)).findAll();
                    if (cropListRealmModel.size() ==0){
                        Toasty.info(context, "No Crop Found", Toast.LENGTH_LONG, true).show();
                    }else {
                        // The lists are built fresh so that names and ids line up index for index:
                        // first the placeholder, then each Realm result's name and id in query
                        // order.
                        holder.cropList = new ArrayList<>();
                        holder.cropIDList= new ArrayList<>();
                        holder.cropList.add("ফসল");
                        holder.cropIDList.add(0);

                        for (CropListRealmModel cl:cropListRealmModel){
                            holder.cropList.add(cl.getName());
                            holder.cropIDList.add(cl.getId());
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                (context,android.R.layout.simple_spinner_item,holder.cropList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        holder.cropSP.setAdapter(adapter);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        holder.cropSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes this row's cropIDList, which stays the same length and order as the
                // spinner's adapter.
                int cropID = holder.cropIDList.get(pos);
                // Index 0 is the placeholder, so the land field is locked and emptied, and id 0 is
                // still stored for the row. Any real crop unlocks the field.
                if (pos == 0){

                    holder.landCultivatedET.setFocusable(false);
                    holder.landCultivatedET.setFocusableInTouchMode(false);
                    holder.landCultivatedET.setClickable(false);
                    // Clearing the text fires the text watcher, so the row's land entry becomes an
                    // empty string rather than being removed.
                    holder.landCultivatedET.setText(null);

                }else {
                    holder.landCultivatedET.setFocusable(true);
                    holder.landCultivatedET.setFocusableInTouchMode(true);
                    holder.landCultivatedET.setClickable(true);
                }
                // keyed by the row's value, which stays with the row when rows above it close
                selectedCrop.put(rowAmount.get(holder.getAdapterPosition()),cropID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // On each change the whole current text is stored as a string, so the map holds exactly
        // what was typed. No number is parsed.
        holder.landCultivatedET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectedCropLand.put(rowAmount.get(holder.getAdapterPosition()),s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        holder.addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the new row is added, this row is no longer last, so it swaps to the close
                // icon here without being rebound.
                holder.closeIV.setVisibility(View.VISIBLE);
                holder.addIV.setVisibility(View.GONE);

                // New rows take the last value plus one, e.g. [1, 2, 3] becomes [1, 2, 3, 4]; the
                // new row is always appended at the end of the list.
                int k = rowAmount.get(rowAmount.size() - 1);
                rowAmount.add(k + 1);
                // Only the inserted item is notified. It binds as the last row and so shows the
                // add icon.
                notifyItemInserted(rowAmount.size() - 1);
                Log.e("CropListAdapter", "onClick: " + String.valueOf(rowAmount));
            }
        });

        holder.closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's value is read at its current position, and indexOf then finds the
                // index of the first entry equal to that value.
                int k = rowAmount.indexOf(rowAmount.get(holder.getAdapterPosition()));
                // Because k is an int, remove takes the index form and returns the removed value,
                // which then keys the map removals.
                Integer row = rowAmount.remove(k);
                notifyItemRemoved(k);
                // the closed row's crop and land leave the selection with it
                selectedCrop.remove(row);
                selectedCropLand.remove(row);
                Log.e("CropListAdapter", "onClick: " + String.valueOf(rowAmount));
            }
        });
    }

    @Override
    public int getItemCount() {
        return rowAmount.size();
    }

     static class myViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.categorySP)
         Spinner categorySP;

         @BindView(R.id.cropSP)
         SearchableSpinner cropSP;

        @BindView(R.id.landCultivatedET)
        EditText landCultivatedET;

        @BindView(R.id.closeIV)
        ImageView closeIV;

        @BindView(R.id.addIV)
        ImageView addIV;

        // this row's crop names and their ids, index for index, with the placeholder at 0
        List<String> cropList;
        List<Integer> cropIDList;

        myViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

}
