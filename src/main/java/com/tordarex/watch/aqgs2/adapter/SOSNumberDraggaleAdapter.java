/*
 * Feeds a ListView-style widget with SOS contacts. It works directly on the list passed to the
 * constructor, so remove and insert change the caller's list and then refresh the view. That lets
 * a drag-reorder widget move an entry by removing it at one index and inserting it at another.
 * Each row shows the first character of the name as an avatar, the name, the number and a sort
 * icon.
 */
package com.tordarex.watch.aqgs2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.SosNumber;

import java.util.List;

import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * SOS号码
 */
public class SOSNumberDraggaleAdapter extends BaseAdapter {
    /**
     * The same list object the caller passed in; it is not copied.
     */
    List<SosNumber> datas;
    Context context;

    public SOSNumberDraggaleAdapter(Context context, List<SosNumber> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow the list order and change when entries move.
        return position;
    }

    public void remove(int position) {
        // Shifts later entries down by one index; an out-of-range position throws before the
        // refresh.
        datas.remove(position);
        notifyDataSetChanged();
    }

    public void insert(SosNumber text, int position) {
        // Position may range from 0 to the current size; inserting at the size appends.
        datas.add(position, text);
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView avatarTv;
        public TextView nameTv;
        public TextView numberTv;
        public TextView sosflagTv;
        public NeumorphFloatingActionButton dragIV;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A tagged convertView reuses its holder; otherwise a new row is inflated and its views
        // are looked up.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_sos_number, null);
            holder = new ViewHolder();
            holder.avatarTv = convertView.findViewById(R.id.member_avatar_tv);
            holder.nameTv = convertView.findViewById(R.id.name_tv);
            holder.numberTv = convertView.findViewById(R.id.sos_number_tv);
            holder.sosflagTv = convertView.findViewById(R.id.sos_flag_tv);
            holder.dragIV = convertView.findViewById(R.id.sos_number_edit_btn);
        }
        SosNumber item = datas.get(position);
        // The avatar uses the first character of the name, so every entry needs a non-empty,
        // non-null name or this call throws.
        holder.avatarTv.setText(item.getName().substring(0, 1));
        holder.nameTv.setText(item.getName());
        holder.numberTv.setText(item.getNum());
        holder.dragIV.setImageResource(R.mipmap.ic_sort_sos);
        // The SOS flag label is hidden on every row.
        holder.sosflagTv.setVisibility(View.GONE);
        return convertView;
    }
}
