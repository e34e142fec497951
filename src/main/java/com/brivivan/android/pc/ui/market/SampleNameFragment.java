/*
 * Fragment for the fragment_sample_name layout. Once its views are bound, the title view is set to
 * a fixed string. text is a fragment argument filled from the arguments.
 */
package com.brivivan.android.pc.ui.market;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brivivan.android.pc.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_sample_name)
public class SampleNameFragment extends Fragment {

    @FragmentArg
    String text;
    @AfterViews
    private void setupViews() {
        // Runs only after view binding, so titleView is set if the layout has R.id.title.
        titleView.setText("aaaa");
    }


    @ViewById(R.id.title)
    TextView titleView;

}
