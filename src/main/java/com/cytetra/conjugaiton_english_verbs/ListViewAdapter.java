package com.cytetra.conjugaiton_english_verbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of Conjigor's verb list. A tapped row opens that verb's details through
 * Conjigor.load_detals_by_id, and filter narrows the rows to the verbs holding the typed text.
 */
public class ListViewAdapter extends BaseAdapter {

    Context mContext;
    // The rows shown, and every row of the list as it was loaded.
    ArrayList<Model> modellist;
    ArrayList<Model> arrayList;

    public ListViewAdapter(Context context, ArrayList<Model> modellist, int type) {
        mContext = context;
        this.modellist = modellist;
        this.arrayList = new ArrayList<>(modellist);
        show_empty();
    }

    @Override
    public int getCount() {
        return modellist.size();
    }

    @Override
    public Object getItem(int position) {
        return modellist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final Model model = modellist.get(position);
        ((TextView) view).setText(model.getVerb());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Conjigor.load_detals_by_id(model.getId(), model.getVerb());
            }
        });
        return view;
    }

    /**
     * An empty text brings every row back.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        modellist.clear();
        if (text.length() == 0) {
            modellist.addAll(arrayList);
        } else {
            for (Model model : arrayList) {
                if (model.getVerb().toLowerCase(Locale.getDefault()).contains(text)) {
                    modellist.add(model);
                }
            }
        }
        notifyDataSetChanged();
        show_empty();
    }

    private void show_empty() {
        Conjigor.txtV_empty.setVisibility(modellist.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
