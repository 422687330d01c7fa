/*
 * Converts the title list to the array InnerPagerAdapter takes, keeping the titles in order, and
 * passes the fragments through as given.
 */
package com.bradenia.mrt.main.page_home.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bradenia.mrt.tools.InnerPagerAdapter;

import java.util.ArrayList;

/**
 * InnerPagerAdapter fed with a list of titles.
 */
public class MyPagerAdapter extends InnerPagerAdapter {

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles.toArray(new String[0]));
    }
}
