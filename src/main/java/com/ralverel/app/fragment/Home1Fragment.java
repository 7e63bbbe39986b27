package com.ralverel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import app.listeners.Home1FragmentClickListener;
import app.listeners.ViewClickRouter;

public class Home1Fragment extends Fragment {

    public static void onActionClick(Home1Fragment fragment, View view) {
    }

    public static void onViewClick(Home1Fragment fragment, View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home1, container, false);
        MaterialButton button1 = rootView.findViewById(R.id.button1);
        MaterialButton button2 = rootView.findViewById(R.id.button2);
        button1.setOnClickListener(new Home1FragmentClickListener(this, 2));
        button2.setOnClickListener(new ViewClickRouter(this, 6));
        return rootView;
    }

    public class ListAdapter {

        public final Home1Fragment fragment = Home1Fragment.this;
    }

    public static class ViewHolder {

        public String link;
    }

    public class CompanyInfoAdapter {

        public static void onItemClick(CompanyInfoAdapter adapter, int position, View view) {
        }
    }
}
