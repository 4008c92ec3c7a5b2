package com.cytaro.cytaro_app;

import androidx.fragment.app.Fragment;

/** The old home screen's main page, shown in the drawer home's container. */
public class HomeFragment extends Fragment {
    public HomeFragment() {
        // The layout constructor inflates fragment_home without overriding onCreateView.
        super(R.layout.fragment_home);
    }
}
