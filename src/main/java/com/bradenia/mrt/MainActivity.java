/*
 * Builds the launcher screen by adding both page fragments to the same container once, then
 * switching between them with show and hide. Because neither is removed, each keeps its views and
 * state while the other tab is active. The two tab labels are recoloured to mark which page is
 * selected.
 */
package com.bradenia.mrt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bradenia.mrt.main.page_cate.new_cate.NCateFragment;
import com.bradenia.mrt.main.page_home.home.NewBaseFragment;

/**
 * The launcher: the home and category pages under a two-item bottom bar; one is shown, the other hidden.
 */
public class MainActivity extends AppCompatActivity {
    private Fragment homeFragment;
    private Fragment cateFragment;
    private TextView main_tab_home, main_tab_cate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        main_tab_home = findViewById(R.id.main_tab_home);
        main_tab_cate = findViewById(R.id.main_tab_cate);

        homeFragment = NewBaseFragment.newInstance();
        cateFragment = NCateFragment.newInstance();
        // Both fragments go in one transaction so they exist before select() runs. The category
        // fragment is added last and would lie on top until select hides it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_content, homeFragment)
                .add(R.id.main_content, cateFragment)
                .commit();
        // The screen starts on the home tab: this hides the category page and colours the home
        // label as on.
        select(true);

        main_tab_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(true);
            }
        });
        main_tab_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(false);
            }
        });
    }

    /**
     * Shows the chosen fragment, hides the other, and gives the chosen label main_tab_text_on and
     * the other main_tab_text. For example, select(false) shows cateFragment, hides homeFragment
     * and highlights main_tab_cate. Calling it for the tab already shown leaves the state as it
     * was.
     */
    private void select(boolean home) {
        getSupportFragmentManager().beginTransaction()
                .show(home ? homeFragment : cateFragment)
                .hide(home ? cateFragment : homeFragment)
                .commit();
        main_tab_home.setTextColor(getColor(home ? R.color.main_tab_text_on : R.color.main_tab_text));
        main_tab_cate.setTextColor(getColor(home ? R.color.main_tab_text : R.color.main_tab_text_on));
    }
}
