/*
 * Hosts both home fragments in one container and switches between them by hiding the current one
 * and showing the chosen one, so each fragment is created once and keeps its state across
 * switches. The shown field is the only state the methods share: show sets it after each commit,
 * and onBackPressed hands the back key to it first. onCreate shows the first fragment straight
 * away, so shown is set before any back press.
 */
package com.pribebex.intermodal.ui.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseActivity;
import com.pribebex.intermodal.base.BaseBackFragment;
import com.pribebex.intermodal.ui.fragment.HomeGameFragment;
import com.pribebex.intermodal.ui.fragment.HomeMallFragment2;

/**
 * Home: the games tab and the points mall tab, switched by the bottom RadioGroup.
 */
public class MainActivity extends BaseActivity {

    /**
     * Index 0 is the games tab and index 1 the mall tab; the tab listener below picks fragments by
     * this order.
     */
    private final BaseBackFragment[] fragments = {new HomeGameFragment(), new HomeMallFragment2()};
    private BaseBackFragment shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        RadioGroup tabs = findViewById(R.id.main_tabs);
        // Any checked id other than tab_mall selects the games fragment.
        tabs.setOnCheckedChangeListener((group, checkedId) -> show(fragments[checkedId == R.id.tab_mall ? 1 : 0]));
        show(fragments[0]);
    }

    private void show(BaseBackFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        // A fragment is added to main_content only the first time it is shown; later it is only
        // unhidden.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_content, fragment);
        }
        transaction.commit();
        shown = fragment;
    }

    @Override
    public void onBackPressed() {
        // The shown fragment takes the back key first.
        if (!shown.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
