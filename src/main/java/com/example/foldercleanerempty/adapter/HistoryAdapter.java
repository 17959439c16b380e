/*
 * Shows past cleanup runs as cards with an item count, a date and a time, and opens a preview
 * screen for the tapped run. Binding attaches a click listener that stores the row's HistoryData
 * in the shared mModel field and then calls getNextActivity, which reads that field to build the
 * Intent. The Activity passed in both inflates the rows and starts the preview, so it must stay
 * valid while the list is shown.
 */
package com.example.foldercleanerempty.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.foldercleanerempty.Model.HistoryData;
import com.example.foldercleanerempty.R;
import com.example.foldercleanerempty.activity.HistoryPreviewActivity;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.myViewHolder>{

    Activity context;
    ArrayList<HistoryData> arrayList;
    /**
     * Holds the record of the last tapped row, written by the click listener just before
     * getNextActivity reads it.
     */
    HistoryData mModel;

    public HistoryAdapter(Activity context, ArrayList<HistoryData> arrayList) {

        this.context = context;
        this.arrayList = arrayList;
    }

    public class myViewHolder extends RecyclerView.ViewHolder {

        TextView mTv_total_item, mTv_date, mTv_time;
        MaterialCardView mMcv_history_item;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            mTv_total_item = itemView.findViewById(R.id.mTv_total_item);
            mTv_date = itemView.findViewById(R.id.mTv_date);
            mTv_time = itemView.findViewById(R.id.mTv_time);
            mMcv_history_item=itemView.findViewById(R.id.mMcv_history_time);

        }
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new myViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {

        HistoryData historyData = arrayList.get(position);
        if (historyData != null) {
            // The total is appended as it is stored, so a value of "5" reads "5 Items Deleted".
            holder.mTv_total_item.setText(historyData.getTotal()+" Items Deleted");
            Log.e("DATE","DATE is->>>"+historyData.getDate());
            holder.mTv_date.setText(historyData.getDate());
            holder.mTv_time.setText(historyData.getTime());
        }


        // The listener is set even when the row's record is null; a tap then stores null, and
        // getNextActivity returns without starting anything.
        holder.mMcv_history_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel = historyData;
                getNextActivity();
            }
        });

    }

    public void getNextActivity() {
        // Nothing to reopen until a row has been tapped.
        if (mModel == null) return;
        Intent mIntent = new Intent(context, HistoryPreviewActivity.class);
        // The preview screen receives the record's path and total under these extra keys.
        mIntent.putExtra("deleted_path",mModel.getPath());
        mIntent.putExtra("total",mModel.getTotal());
        context.startActivity(mIntent);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
