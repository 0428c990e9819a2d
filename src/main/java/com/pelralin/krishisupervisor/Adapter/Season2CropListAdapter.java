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

import androidx.annotation.NonNull;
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

/**
 * Same row flow as the season 1 adapter.
 */
public class Season2CropListAdapter extends RecyclerView.Adapter<Season2CropListAdapter.myViewHolder> {

    private Context context;
    private List<Integer> rowAmount;
    private List<String> cropCategoryList;
    private List<Integer> cropCategoryIDList;

    private Realm realm;
    private RealmResults<CropListRealmModel> cropListRealmModel;

    // selected crop id and cultivated land, keyed by the row's value in rowAmount
    private HashMap<Integer, Integer> selectedCrop;
    /**
     * Keys are the value held in rowAmount for the row, read when the value is entered, so they
     * stay with the row when rows above it are removed.
     */
    private HashMap<Integer, String> selectedCropLand;

    public Season2CropListAdapter(Context context, List<Integer> rowAmount, List<String> cropCategoryList, List<Integer> cropCategoryIDList, HashMap<Integer, Integer> selectedCrop, Realm realm, HashMap<Integer, String> selectedCropLand) {
        this.context = context;
        this.rowAmount = rowAmount;
        this.selectedCrop = selectedCrop;
        this.selectedCropLand = selectedCropLand;
        this.cropCategoryList = cropCategoryList;
        this.cropCategoryIDList = cropCategoryIDList;
        this.realm = realm;
    }

    @NonNull
    @Override
    public Season2CropListAdapter.myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Season2CropListAdapter.myViewHolder(LayoutInflater.from(context).inflate(R.layout.crops_list_recycler_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Season2CropListAdapter.myViewHolder holder, final int position) {

        // only the last row shows the add button
        if ((position+1) == rowAmount.size()) {
            holder.closeIV.setVisibility(View.GONE);
            holder.addIV.setVisibility(View.VISIBLE);
        } else {
            holder.closeIV.setVisibility(View.VISIBLE);
            holder.addIV.setVisibility(View.GONE);
        }

        // cropList and cropIDList belong to this row; each bind resets them to only the
        // placeholder, index 0 with id 0.
        holder.cropList = new ArrayList<>();
        holder.cropIDList = new ArrayList<>();
        holder.cropList.add("ফসল");
        holder.cropIDList.add(0);
        ArrayAdapter<String> cropAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, holder.cropList);
        cropAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.cropSP.setAdapter(cropAdapter);

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, cropCategoryList);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.categorySP.setAdapter(categoryAdapter);

        holder.categorySP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("CropListAdapter", "onItemSelected: " + position);

                // Resets the crop spinner to a fresh placeholder list before the category lookup
                // below, so crops of an earlier category do not stay when none are found.
                holder.cropList = new ArrayList<>();
                holder.cropIDList = new ArrayList<>();
                holder.cropList.add("ফসল");
                holder.cropIDList.add(0);
                ArrayAdapter<String> cropAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, holder.cropList);
                cropAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.cropSP.setAdapter(cropAdapter);
                if (position != 0) {
                    // The category name at this position is what gets matched; the parallel id
                    // list is kept but never read.
                    cropListRealmModel = realm.where(CropListRealmModel.class).equalTo("category", cropCategoryList.get(position)).findAll();
                    if (cropListRealmModel.size() == 0) {
                        Toasty.info(context, "No Crop Found", Toast.LENGTH_LONG, true).show();
                    } else {
                        // New lists are made so the adapter set just above keeps the old contents.
                        holder.cropList = new ArrayList<>();
                        holder.cropIDList = new ArrayList<>();
                        holder.cropList.add("ফসল");
                        holder.cropIDList.add(0);
                        for (CropListRealmModel cropListRealmModel : cropListRealmModel) {
                            holder.cropList.add(cropListRealmModel.getName());
                            holder.cropIDList.add(cropListRealmModel.getId());
                        }
                        ArrayAdapter<String> cropAdapter1 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, holder.cropList);
                        cropAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        holder.cropSP.setAdapter(cropAdapter1);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.cropSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id) {
                // The index falls within this row's cropIDList, which backs the spinner's list.
                int mCrop = holder.cropIDList.get(itemPosition);
                if (itemPosition == 0) {
                    holder.landCultivatedET.setFocusable(false);
                    holder.landCultivatedET.setFocusableInTouchMode(false);
                    holder.landCultivatedET.setClickable(false);
                    // Clearing the text runs the watcher, storing an empty string for this row.
                    holder.landCultivatedET.setText(null);
                } else {
                    holder.landCultivatedET.setFocusable(true);
                    holder.landCultivatedET.setFocusableInTouchMode(true);
                    holder.landCultivatedET.setClickable(true);
                }
                // Uses the row's value, which stays with the row when rows are inserted or removed
                // without a rebind.
                selectedCrop.put(rowAmount.get(holder.getAdapterPosition()), mCrop);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        holder.landCultivatedET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the field's full current text on each change, under the row's value.
                selectedCropLand.put(rowAmount.get(holder.getAdapterPosition()), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.closeIV.setVisibility(View.VISIBLE);
                holder.addIV.setVisibility(View.GONE);
                // The new row's value is the last value + 1, e.g. [1, 2] gives 3; the row is
                // appended at the end of the list.
                int nextRow = rowAmount.get(rowAmount.size()-1)+1;
                rowAmount.add(nextRow);
                notifyItemInserted(rowAmount.size()-1);

                Log.e("CropListAdapter", "onClick: "+rowAmount);
            }
        });

        holder.closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position, as rows shift without a rebind after a removal;
                // the row's crop and land leave the selection maps with it.
                int indexOfItem = rowAmount.indexOf(rowAmount.get(holder.getAdapterPosition()));
                Integer row = rowAmount.remove(indexOfItem);
                notifyItemRemoved(indexOfItem);
                selectedCrop.remove(row);
                selectedCropLand.remove(row);

                Log.e("CropListAdapter", "onClick: "+rowAmount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rowAmount.size();
    }

    /**
     * A static nested class, so holders keep no reference to the adapter.
     */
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

        myViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
