/*
 * Backs an editable RecyclerView list of crop rows, each with a category spinner, a searchable
 * crop spinner and a cultivated-land field. Choosing a category queries Realm for crops with that
 * category name and refills that row's crop spinner. Choosing a crop, or typing in the land field,
 * writes into one of two maps handed in by the caller, keyed by the row's value in rowAmount. The
 * add button appends a row whose value is one past the last value, and the close button removes
 * the row along with its map entries. The caller's list and maps are changed in place, so the
 * caller reads the selections back from them.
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

public class Season1CropListAdapter extends RecyclerView.Adapter<Season1CropListAdapter.myViewHolder> {

    private Context context;
    /**
     * One value per row, in display order; getItemCount is its size. New values are always the
     * last value plus one, so the list stays in increasing order without repeats.
     */
    private List<Integer> rowAmount;
    /**
     * Category names shown in every row's category spinner. Index 0 is treated as the placeholder,
     * and the name at any other index is the Realm filter value.
     */
    private List<String> cropCategoryList;
    private List<Integer> cropCategoryIDList;
    private Realm realm;
    /**
     * Holds the most recent query result from whichever row last chose a category.
     */
    private RealmResults<CropListRealmModel> cropListRealmModel;

    // selected crop id and cultivated land, keyed by the row's value in rowAmount
    private HashMap<Integer, Integer> selectedCrop;
    /**
     * Crop ids and land texts are keyed by the value stored in rowAmount for the row, which stays
     * with the row when rows above it are removed.
     */
    private HashMap<Integer, String> selectedCropLand;

    /**
     * Keeps the caller's own list and map references, so added and removed rows and the stored
     * selections are visible to the caller.
     */
    public Season1CropListAdapter(Context context, List<Integer> rowAmount, List<String> cropCategoryList, List<Integer> cropCategoryIDList, HashMap<Integer, Integer> selectedCrop, Realm realm, HashMap<Integer, String> selectedCropLand) {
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
    public Season1CropListAdapter.myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only for layout params.
        return new Season1CropListAdapter.myViewHolder(LayoutInflater.from(context).inflate(R.layout.crops_list_recycler_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Season1CropListAdapter.myViewHolder holder, final int position) {
        // A 1-based position, compared with the row count to find the last row. For example, with
        // 3 rows, position 2 gives mPos 3, which equals the size, so the add button is shown.
        final int mPos = holder.getAdapterPosition() + 1;
        Log.e("Season1CropListAdapter", "mPos: " + mPos);
        Log.e("Season1CropListAdapter", "rowAmount.size: " + rowAmount.size());

        // only the last row shows the add button
        if (mPos == rowAmount.size()) {
            holder.closeIV.setVisibility(View.GONE);
            holder.addIV.setVisibility(View.VISIBLE);
        } else {
            holder.closeIV.setVisibility(View.VISIBLE);
            holder.addIV.setVisibility(View.GONE);
        }

        // Each bind resets the crop spinner to the placeholder alone, id 0, until a category is
        // chosen in this row.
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

                // The crop spinner starts again from a fresh placeholder list of this row's own, so
                // crops of an earlier category do not stay when the lookup below finds none.
                holder.cropList = new ArrayList<>();
                holder.cropIDList = new ArrayList<>();
                holder.cropList.add("ফসল");
                holder.cropIDList.add(0);
                ArrayAdapter<String> cropAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, holder.cropList);
                cropAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.cropSP.setAdapter(cropAdapter);
                // Index 0 of the categories is the placeholder, so no query runs and the crop
                // spinner keeps only its placeholder.
                if (position != 0) {
                    // Matches the Realm field "category" against the chosen name, not against an
                    // id.
                    cropListRealmModel = realm.where(CropListRealmModel.class).equalTo("category", cropCategoryList.get(position)).findAll();
                    // An empty result leaves the crop spinner on the placeholder, after a toast.
                    if (cropListRealmModel.size() == 0) {
                        Toasty.info(context, "No Crop Found", Toast.LENGTH_LONG, true).show();
                    } else {
                        // Rebuilds the list with the placeholder at index 0 so that spinner index
                        // i matches cropIDList index i. For example, two crops A and B give names
                        // [placeholder, A, B] and ids [0, idA, idB].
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the id in this row's cropIDList, which backs the spinner's list.
                int mCrop = holder.cropIDList.get(position);
                // The placeholder locks the land field and clears it. Clearing it runs the text
                // watcher below, which stores an empty string for this row.
                if (position == 0) {
                    holder.landCultivatedET.setFocusable(false);
                    holder.landCultivatedET.setFocusableInTouchMode(false);
                    holder.landCultivatedET.setClickable(false);
                    holder.landCultivatedET.setText(null);
                } else {
                    holder.landCultivatedET.setFocusable(true);
                    holder.landCultivatedET.setFocusableInTouchMode(true);
                    holder.landCultivatedET.setClickable(true);
                }
                // Id 0 is stored as well when the placeholder is picked, so the row keeps a map
                // entry with id 0 instead of losing its entry.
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
                // Fires on every keystroke, so the map always holds the field's full current text;
                // the row is read at event time, not bind time.
                selectedCropLand.put(rowAmount.get(holder.getAdapterPosition()), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.addIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row is no longer the last one, so it switches to showing the close button.
                holder.closeIV.setVisibility(View.VISIBLE);
                holder.addIV.setVisibility(View.GONE);
                // The new value is one more than the last value, e.g. [1, 2, 3] becomes [1, 2, 3,
                // 4]; the row is appended at the end of the list.
                int nextRow = rowAmount.get(rowAmount.size() - 1) + 1;
                rowAmount.add(nextRow);
                // Only the inserted row is bound, so it becomes the new last row and shows the add
                // button.
                notifyItemInserted(rowAmount.size() - 1);

                Log.e("CropListAdapter", "addIV: " + rowAmount);
            }
        });

        holder.closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Season1CropListAdapter","position: "+holder.getAdapterPosition());
                // Because the values are increasing and never repeat, indexOf returns the holder's
                // current position.
                int indexOfItem = rowAmount.indexOf(rowAmount.get(holder.getAdapterPosition()));
                Integer row = rowAmount.remove(indexOfItem);
                // The removed value is the key under which this row's crop id and land text were
                // stored.
                notifyItemRemoved(indexOfItem);
                // Later rows keep their keys, as the maps are keyed by row value.
                selectedCrop.remove(row);
                selectedCropLand.remove(row);

                Log.e("CropListAdapter", "closeIV: " + rowAmount);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each element of rowAmount is one row.
        return rowAmount.size();
    }

    /**
     * Non-static, so each holder is tied to an adapter instance.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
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
            // Fills the @BindView fields from itemView by id. These fields must be set before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
