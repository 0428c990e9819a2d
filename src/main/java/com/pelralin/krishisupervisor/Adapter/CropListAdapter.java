/*
 * Drives a RecyclerView of crop entry rows, one per value in the caller's rowAmount list. Each row
 * has a category spinner, a searchable crop spinner filled from Realm, a land-cultivated field and
 * add/close buttons. Choosing a category queries CropListRealmModel by category name and refills
 * that row's crop spinner. Choosing a crop stores its id in the caller's maps under the row's
 * value, and typing stores the land text the same way. Add appends a value one larger than the
 * last, close removes the row's value and its map entries, and only the last row shows add.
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
 * and are keyed by each row's value in rowAmount. Deleting a row removes its entries.
 */
public class CropListAdapter extends RecyclerView.Adapter<CropListAdapter.myViewHolder> {

    /**
     * Names shown by every row's category spinner. Index 0 is treated as no category and is never
     * queried.
     */
    private List<String> cropCategoryList;
    /**
     * rowAmount is the caller's list and is mutated in place by the add and close buttons. Its
     * values, not the row positions, key the two maps.
     */
    private List<Integer> rowAmount, cropCategoryIDList;
    /**
     * Row value to the chosen crop id, which is 0 when the placeholder is selected.
     */
    private HashMap<Integer,Integer> selectedCrop;
    /**
     * Row value to the land field's current text, rewritten on every text change.
     */
    private HashMap<Integer,String> selectedCropLand;
    /**
     * Holds the latest query result from any row's category choice. This single field is shared by
     * all rows and overwritten on each query.
     */
    private RealmResults<CropListRealmModel> cropListRealmModel;

    private Realm realm;

    private Context context;

    /**
     * Keeps references to the caller's lists and maps rather than copies, so the caller sees every
     * change the rows make. The category list is expected to hold its placeholder at index 0.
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
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.crops_list_recycler_row, parent, false);
        return new CropListAdapter.myViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CropListAdapter.myViewHolder holder, int position) {
        //Set Add and Delete Button
        if (position+1 == rowAmount.size()){
            // position+1 equal to the size marks the last row. For example, with rowAmount [1,2,5]
            // only position 2 shows add.
            holder.closeIV.setVisibility(View.GONE);
            holder.addIV.setVisibility(View.VISIBLE);
        }
        else {
            holder.closeIV.setVisibility(View.VISIBLE);
            holder.addIV.setVisibility(View.GONE);
        }
        //Adding Crop list spinner
        holder.cropList = new ArrayList<>();
        holder.cropIDList = new ArrayList<>();
        // Each bind resets the crop spinner to just the placeholder with id 0. The category
        // listener refills it once the category spinner reports its selection.
        holder.cropList.add("ফসল");
        holder.cropIDList.add(0);
        ArrayAdapter<String> cropListAdapter  = new ArrayAdapter<String>(context , android.R.layout.simple_spinner_item,holder.cropList);
        cropListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.cropSP.setAdapter(cropListAdapter);
        //Adding Crop Category to Spinner
        ArrayAdapter<String> cropCategoryAdapter  = new ArrayAdapter<String>(context , android.R.layout.simple_spinner_item,cropCategoryList);
        cropCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.categorySP.setAdapter(cropCategoryAdapter);
        // i indexes cropCategoryList directly. Any selection, including index 0, first resets the
        // crop spinner and so drops the crop choice shown in this row.
        holder.categorySP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("CropListAdapter", "onItemSelected: "+i);
                // Rebuilds the crop spinner from a fresh placeholder list before the branch below
                // decides what to show.
                holder.cropList = new ArrayList<>();
                holder.cropIDList = new ArrayList<>();
                holder.cropList.add("ফসল");
                holder.cropIDList.add(0);
                ArrayAdapter cropListAdapter  = new ArrayAdapter<String>(context , android.R.layout.simple_spinner_item,holder.cropList);
                cropListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.cropSP.setAdapter(cropListAdapter);
                if (i != 0){
                    // Matches on the category name, not an id, so the stored category must equal
                    // the spinner text exactly. For example, choosing index 2 queries category
                    // equal to cropCategoryList.get(2).
                    cropListRealmModel = realm.where(CropListRealmModel.class).equalTo("category", cropCategoryList.get(i)).findAll();
                    // With no matches the spinner keeps the placeholder adapter set above.
                    if (cropListRealmModel.size() == 0){
                        Toasty.info(context, "No Crop Found", Toast.LENGTH_LONG, true).show();
                    }
                    else {
                        // Fresh lists are assigned rather than cleared, so the adapter set above
                        // keeps its placeholder list.
                        holder.cropList = new ArrayList<>();
                        holder.cropIDList = new ArrayList<>();
                        holder.cropList.add("ফসল");
                        holder.cropIDList.add(0);
                        // Names and ids are appended in Realm result order. With two matches,
                        // positions 1 and 2 hold them and position 0 stays the placeholder.
                        for (CropListRealmModel model : cropListRealmModel){
                            holder.cropList.add(model.getName());
                            holder.cropIDList.add(model.getId());
                        }
                        cropListAdapter  = new ArrayAdapter<String>(context , android.R.layout.simple_spinner_item,holder.cropList);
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
                // Read before the branch, so choosing the placeholder yields id 0, and that 0 is
                // stored below like any other id.
                int ID = holder.cropIDList.get(position1);
                if (position1 == 0){
                    // The placeholder locks the land field and clears it. Clearing fires the text
                    // watcher, so this row's land entry becomes an empty string rather than being
                    // removed.
                    holder.landCultivatedET.setFocusable(false);
                    holder.landCultivatedET.setFocusableInTouchMode(false);
                    holder.landCultivatedET.setClickable(false);
                    holder.landCultivatedET.setText(null);
                } else{

                    // Choosing a real crop unlocks the field but keeps its text, so a land value
                    // typed for an earlier crop stays with the new one.
                    holder.landCultivatedET.setFocusable(true);
                    holder.landCultivatedET.setFocusableInTouchMode(true);
                    holder.landCultivatedET.setClickable(true);
                }
                // Keyed by the row's value, which stays with the row when rows above it are
                // removed.
                selectedCrop.put(rowAmount.get(holder.getAdapterPosition()),ID);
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
                // Stores the full current text, including an empty string when the field is
                // cleared, under the row's value rather than its position.
                selectedCropLand.put(rowAmount.get(holder.getAdapterPosition()),s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These buttons are swapped directly because notifyItemInserted binds only the new
                // row and does not rebind this one.
                holder.closeIV.setVisibility(View.VISIBLE);
                holder.addIV.setVisibility(View.GONE);
                // The new value is the last value plus one; for example, [1,2,5] gets 6. The list
                // holds at least this row when its button is clicked, so the lookup has an
                // element.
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
                // indexOf returns the first occurrence of the value at currentPosition, which is
                // currentPosition itself when the values are distinct.
                int index = rowAmount.indexOf(rowAmount.get(currentPosition));
                // Passing an int index selects List.remove(int), which returns the removed value,
                // and both maps are then cleared by that Integer key. For example, closing
                // position 1 of [1,2,5] leaves [1,5] and drops key 2 from both maps.
                Integer row = rowAmount.remove(index);
                notifyItemRemoved(index);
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
     * ButterKnife.bind fills the view fields in the constructor. cropList and cropIDList are
     * replaced on every bind and every category change.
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

        // this row's crop names and their ids, index for index, with the placeholder at 0
        List<String> cropList;
        List<Integer> cropIDList;

        myViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
