package com.ralverel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import app.listeners.DonationClickListener;

public class Home3Fragment extends Fragment {

    public String[] mData2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home3, container, false);
        mData2 = new String[]{getString(R.string.str017e), getString(R.string.str0190), getString(R.string.QQ), getString(R.string.str0169)};
        RecyclerView rv = rootView.findViewById(R.id.rv);
        rv.setAdapter(new Holder());
        return rootView;
    }

    // About / support list; DonationClickListener acts on the tapped entry
    public class Holder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Home3Fragment fragment = Home3Fragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialButton button1 = holder.itemView.findViewById(R.id.button1);
            button1.setText(mData2[position]);
            button1.setOnClickListener(new DonationClickListener(this, position, 6));
        }

        @Override
        public int getItemCount() {
            return mData2.length;
        }
    }

    public class LinkCallback {

        public final Home3Fragment host = Home3Fragment.this;

        public class LinkChoice {

            public final LinkCallback outer = LinkCallback.this;
        }
    }

    public class ListAdapter {

        public final Home3Fragment outer = Home3Fragment.this;

        public class ItemHandler {

            public final ListAdapter adapter = ListAdapter.this;
        }
    }
}
