/*
 * Lists folders in a RecyclerView, one card per path string, showing only the last name segment of
 * each path. The adapter reads the list passed to its constructor directly, so a caller that
 * changes that list must notify the adapter itself.
 */
package com.example.foldercleanerempty.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.foldercleanerempty.R;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.util.ArrayList;

public class EmptyFolderAdapter extends RecyclerView.Adapter<EmptyFolderAdapter.myViewHolder> {

    ArrayList<String> arrayList;
    Context context;

    public EmptyFolderAdapter(Context context, ArrayList<String> arrayList) {

        this.context = context;
        this.arrayList = arrayList;

    }

    /**
     * Caches the card and name views, found once per inflated row, so binding does not look them
     * up again.
     */
    public class myViewHolder extends RecyclerView.ViewHolder {

        TextView mTv_foldername;
        MaterialCardView mMcv_empty_item;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            mMcv_empty_item = itemView.findViewById(R.id.mMcv_empty_item);
            mTv_foldername = itemView.findViewById(R.id.mTv_foldername);
        }
    }


    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new myViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        // The entry is treated as a path, and getName keeps only the text after the last
        // separator, so "/storage/emulated/0/Old" shows as "Old".
        File f=new File(arrayList.get(position));

        String fileName=f.getName();

        Log.e("file name","File Name is-->>"+fileName);
        holder.mTv_foldername.setText(fileName);
    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }
}
