/*
 * Shows one row_farmer row for each GetTodaysAddedFarmerListPojo.Datum, with its name, NID number,
 * a comma-joined location line and a photo loaded through Picasso. The adapter holds the caller's
 * list by reference, and both the item count and every bind read it directly. The caller must
 * therefore notify the adapter after changing that list.
 */
package com.pelralin.krishisupervisor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelralin.krishisupervisor.Pojo.GetTodaysAddedFarmerListPojo;
import com.pelralin.krishisupervisor.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FarmerListAdapter extends RecyclerView.Adapter<FarmerListAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list, held by reference. The position passed to onBindViewHolder indexes it
     * directly.
     */
    private List<GetTodaysAddedFarmerListPojo.Datum> data;

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.farmerImageIV)
        ImageView farmerImageIV;
        @BindView(R.id.farmerNameTV)
        TextView farmerNameTV;
        @BindView(R.id.farmerNIDTV)
        TextView farmerNIDTV;
        @BindView(R.id.farmerLocationTV)
        TextView farmerLocationTV;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public FarmerListAdapter(Context context, List<GetTodaysAddedFarmerListPojo.Datum> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public FarmerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, while the placeholder drawables in onBindViewHolder
        // come from the context given to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_farmer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FarmerListAdapter.ViewHolder holder, int position) {
        // Joins upazila, district and division with comma separators. A null name shows as the
        // text null, because %s formats null that way.
        holder.farmerLocationTV.setText(String.format("%s, %s, %s",
                data.get(position).getUpazilaName(),
                data.get(position).getDistrictName(),
                data.get(position).getDivisionName()));
        holder.farmerNameTV.setText(data.get(position).getName());
        holder.farmerNIDTV.setText(String.format("জাতীয় পরিচয় পত্র নং: %s", data.get(position).getNid()));
        // Uses the farmer photo when it is not null, and otherwise the NID photo. In both cases
        // ic_farmer shows while loading and replaces the image when loading fails.
        if (data.get(position).getPhoto() != null){
            Picasso.get()
                    .load(data.get(position).getPhoto())
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_farmer))
                    .error(context.getResources().getDrawable(R.drawable.ic_farmer))
                    .into(holder.farmerImageIV);
        }
        else {
            Picasso.get()
                    .load(data.get(position).getPhotoNid())
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_farmer))
                    .error(context.getResources().getDrawable(R.drawable.ic_farmer))
                    .into(holder.farmerImageIV);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
