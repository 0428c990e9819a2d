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
 * One row per entry in rowAmount. The selectedCrop and selectedCropLand maps belong to the caller
 * and are keyed by the position each row was bound at. Entries are never removed from them here,
 * so deleting a row leaves stale keys behind.
 */
public class CropListAdapter extends RecyclerView.Adapter<CropListAdapter.myViewHolder> {

    private List<String> cropList, cropCategoryList;
    private List<Integer> rowAmount,cropIDList, cropCategoryIDList;
    private HashMap<Integer,Integer> selectedCrop;
    private HashMap<Integer,String> selectedCropLand;
    private RealmResults<CropListRealmModel> cropListRealmModel;

    private Realm realm;

    private Context context;

    /**
     * rowAmount, the two maps and realm are held by reference. The caller must keep realm open
     * while this adapter is in use.
     */
    public CropListAdapter(Context context, List<Integer> rowAmount, List<String> cropCategoryList, List<Integer> cropCategoryIDList, HashMap<Integer,Integer> selectedCrop, Realm realm, HashMap<Integer, String> selectedCropLand) {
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
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.crops_list_recycler_row, parent, false);
        return new CropListAdapter.myViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CropListAdapter.myViewHolder holder, int position) {
        //Set Add and Delete Button
        if (position+1 == rowAmount.size()){
            holder.closeIV.setVisibility(View.GONE);
            holder.addIV.setVisibility(View.VISIBLE);
        }
        else {
            holder.closeIV.setVisibility(View.VISIBLE);
            holder.addIV.setVisibility(View.GONE);
        }
        //Adding Crop list spinner
        cropList = new ArrayList<>();
        cropIDList = new ArrayList<>();
        // Placeholder at index 0 with ID 0. The crop listener treats position 0 as "no crop
        // chosen".
        cropList.add("ফসল");
        cropIDList.add(0);
        ArrayAdapter<String> cropListAdapter  = new ArrayAdapter<String>(context , android.R.layout.simple_spinner_item,cropList);
        cropListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.cropSP.setAdapter(cropListAdapter);
        //Adding Crop Category to Spinner
        ArrayAdapter<String> cropCategoryAdapter  = new ArrayAdapter<String>(context , android.R.layout.simple_spinner_item,cropCategoryList);
        cropCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.categorySP.setAdapter(cropCategoryAdapter);
        // Setting an adapter makes Android fire onItemSelected for index 0. That resets this row's
        // crop list on every bind.
        holder.categorySP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("CropListAdapter", "onItemSelected: "+i);
                // Rebuilds the crop spinner from the current lists before the branch below decides
                // what to show.
                ArrayAdapter cropListAdapter  = new ArrayAdapter<String>(context , android.R.layout.simple_spinner_item,cropList);
                cropListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.cropSP.setAdapter(cropListAdapter);
                // Index 0 of cropCategoryList is treated as the "no category" entry.
                if (i == 0){
                    cropList.clear();
                    cropIDList.clear();
                    cropList.add("ফসল");
                    cropIDList.add(0);
                    cropListAdapter  = new ArrayAdapter<String>(context , android.R.layout.simple_spinner_item,cropList);
                    cropListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.cropSP.setAdapter(cropListAdapter);

                } else {
                    // Matches on the category display name, not an ID, so Realm rows must store
                    // the same string that appears in cropCategoryList.
                    cropListRealmModel = realm.where(CropListRealmModel.class).equalTo("category", cropCategoryList.get(i)).findAll();
                    // With no matches the lists are left as they were, and the spinner keeps
                    // whatever adapter was set above.
                    if (cropListRealmModel.size() == 0){
                        Toasty.info(context, "No Crop Found", Toast.LENGTH_LONG, true).show();
                    }
                    else {
                        // Fresh lists are assigned rather than cleared. Adapters that other rows
                        // built on the old lists therefore keep their contents.
                        cropList = new ArrayList<>();
                        cropIDList = new ArrayList<>();
                        cropList.add("ফসল");
                        cropIDList.add(0);
                        for (CropListRealmModel model : cropListRealmModel){
                            cropList.add(model.getName());
                            cropIDList.add(model.getId());
                        }
                        cropListAdapter  = new ArrayAdapter<String>(context , android.R.layout.simple_spinner_item,cropList);
                        cropListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        holder.cropSP.setAdapter(cropListAdapter);

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        holder.cropSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                // Read before the position-0 check, so "no crop" records an ID of 0 in
                // selectedCrop.
                int ID = cropIDList.get(position1);
                if (position1 == 0){
                    // With no crop chosen, the land field is locked and cleared. Clearing the text
                    // fires the watcher, which stores an empty string for this row.
                    holder.landCultivatedET.setFocusable(false);
                    holder.landCultivatedET.setFocusableInTouchMode(false);
                    holder.landCultivatedET.setClickable(false);
                    holder.landCultivatedET.setText(null);
                } else{

                    holder.landCultivatedET.setFocusable(true);
                    holder.landCultivatedET.setFocusableInTouchMode(true);
                    holder.landCultivatedET.setClickable(true);
                }
                // Keyed by the bind-time position, which goes stale once rows above this one are
                // removed.
                selectedCrop.put(position,ID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //Set Text Watcher to Land cultivated
        holder.landCultivatedET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("CropListAdapter", "onTextChanged: "+s );
                selectedCropLand.put(position,s.toString());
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
                // The new value is the last entry plus one. For example, [0,1,2] becomes
                // [0,1,2,3]; after removals the values stay unique but no longer match the
                // indexes.
                int row = rowAmount.get(rowAmount.size()-1)+1;
                rowAmount.add(row);
                // the new row is always appended at the end of the list
                notifyItemInserted(rowAmount.size()-1);
                Log.e("CropListAdapter", "onClick: "+rowAmount);
            }
        });

        holder.closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale once earlier rows are removed
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) return;
                // Values in rowAmount are unique, so indexOf returns currentPosition itself.
                int index = rowAmount.indexOf(rowAmount.get(currentPosition));
                rowAmount.remove(index);
                notifyItemRemoved(index);
                Log.e("CropListAdapter", "onClick: "+rowAmount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rowAmount.size();
    }

    /**
     * ButterKnife binding needs these fields to be non-private.
     */
    static class myViewHolder extends RecyclerView.ViewHolder{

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

        myViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
