/*
 * A screen that shows the signed-in member's profile in eight text views and serves as the view
 * side of the member-info contract. ButterKnife binds the views in onCreate. On every start the
 * activity calls the presenter's release, which sends the formatted values back through the set
 * methods. The presenter field is filled from outside by an injector and exposed to the base class
 * through getBasePresenter.
 */
package com.cytaro.cytaro_app.member_center;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;

public class MemberInfoActivity extends BaseToolbarActivity implements MemberInfoContract.MemberInfoViewContract {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Assigned by MemberInfoPresenterInjector; onStart dereferences it, so it must be set before
     * the activity starts.
     */
    MemberInfoContract.MemberInfoPresenterContract presenter;

    @Override
    public int getLayoutId() {
        // The layout must contain rootView and all eight tv_ ids, since onCreate and the binding
        // look them up.
        return R.layout.activity_member_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated text view fields from the current content view; until this runs they
        // are null.
        ButterKnife.bind(this);
        setupHideKeyboard(findViewById(R.id.rootView), this);
        setToolbarTitle("會員資料");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen instead of being passed to the base handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the fields are refreshed
        // each time from the presenter's user data.
        presenter.release();
    }

    @Override
    public void setName(String name) {
        // The null check stops a late call from failing once the bindings have been cleared; each
        // setter below has the same guard.
        if (tvName != null)
            tvName.setText(name);
    }

    @Override
    public void setMemberNo(String memberNo) {
        if (tvMemberNo != null)
            tvMemberNo.setText(memberNo);
    }

    @Override
    public void setAccount(String account) {
        if (tvAccount != null)
            tvAccount.setText(account);
    }

    @Override
    public void setIdentity(String identity) {
        if (tvIdentity != null)
            tvIdentity.setText(identity);
    }

    @Override
    public void setPhone(String phone) {
        if (tvPhone != null)
            tvPhone.setText(phone);
    }

    @Override
    public void setEmail(String email) {
        if (tvEmail != null)
            tvEmail.setText(email);
    }

    @Override
    public void setLevel(String level) {
        if (tvLevel != null)
            tvLevel.setText(level);
    }

    @Override
    public void setAddress(String address) {
        if (tvAddress != null)
            tvAddress.setText(address);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }
}
