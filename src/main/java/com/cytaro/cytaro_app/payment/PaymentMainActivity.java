/*
 * Drives a payment screen where five icons pick a payment method and one shared ViewPager shows
 * that method's pages. A presenter, assigned through PaymentPresenterBinder before onStart, calls
 * the show methods to fill in product info and to build one pager adapter per method, enabling or
 * disabling each icon's click listener. An icon click records the method with the presenter, swaps
 * that method's adapter into the pager and highlights the icon's layout. The confirm button then
 * acts on the fragment under the current page or asks the presenter to submit, depending on the
 * presenter's payment type.
 */
package com.cytaro.cytaro_app.payment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytaro.module.objects.TradePush;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.DensityUtils;
import com.cytaro.cytaro_app.payment.fragments.AddCreditCardFragment;
import com.cytaro.cytaro_app.payment.fragments.AtmPaymentFragment;
import com.cytaro.cytaro_app.payment.fragments.BankPaymentFragment;
import com.cytaro.cytaro_app.payment.fragments.BasePaymentFragment;
import com.cytaro.cytaro_app.payment.fragments.CardInstFragmentDialog;
import com.cytaro.cytaro_app.payment.fragments.ConStorePaymentFragment;
import com.cytaro.cytaro_app.payment.fragments.CreditCardPaymentFragment;
import com.cytaro.cytaro_app.payment.fragments.CytaroPaymentFragmnet;

import java.util.List;

public class PaymentMainActivity extends BaseActivity3 implements PaymentContract.PaymentView{

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_convenience_store)
    ImageView imgConvenienceStore;
    @BindView(R.id.img_atm)
    ImageView imgAtm;
    @BindView(R.id.img_cytaro)
    ImageView imgCytaro;
    @BindView(R.id.img_credit_card)
    ImageView imgCreditCard;
    @BindView(R.id.img_bank)
    ImageView imgBank;
    @BindView(R.id.layout_convenience_store)
    LinearLayout layoutConvenienceStore;
    @BindView(R.id.layout_atm)
    LinearLayout layoutAtm;
    @BindView(R.id.layout_cytaro)
    LinearLayout layoutCytaro;
    @BindView(R.id.layout_credit_card)
    LinearLayout layoutCreditCard;
    @BindView(R.id.layout_bank)
    LinearLayout layoutBank;

    @BindView(R.id.tv_card_warinning)
    TextView tvCardWarinning;

    /**
     * Must be non-null before onStart, which calls release on it, and before any icon click or
     * show call that reads it.
     */
    PaymentContract.PaymentPresenter presenter;

    /**
     * Each adapter is built by the matching show method and installed into viewPager by that
     * icon's click listener.
     */
    private FragmentStatePagerAdapter conStoreAdapter;
    private FragmentStatePagerAdapter atmPagerAdapter;
    private FragmentStatePagerAdapter cytaroAdapter;
    private FragmentStatePagerAdapter creditCardAdapter;
    private FragmentStatePagerAdapter bankAdapter;

    /**
     * True only while the credit card adapter is installed; CardPageTransformer and
     * pageChangeListener read it to choose how pages are scaled.
     */
    private boolean creditCardMode;

    /**
     * Last page selected while pageChangeListener is attached; it lets onPageSelected tell a move
     * from page 0 to page 1 apart from other moves, and CardPageTransformer leaves pages unscaled
     * while it is 0.
     */
    private int currentPage;

    /**
     * Icon layout currently highlighted by onActionViewClicked; it is reset to normal on the next
     * selection.
     */
    private View selectedView;

    @Override
    public void showProductInfo(String productName, String price) {
        if (tvProductName != null && tvPrice != null) {
            tvProductName.setText(productName);
            tvPrice.setText(String.format("NT$%s", AmountFormatter.formatAmount(price)));
        }
    }

    @Override
    public void showCytaroPayment(boolean enabled, String tradeNo, int tradeMin, int tradeMax) {
        if (tradeNo != null) {
            cytaroAdapter = new CytaroPagerAdapter(getSupportFragmentManager(), tradeNo, tradeMin, tradeMax);
        }

        if (enabled) {
            imgCytaro.setOnClickListener(cytaroClickListener);
        }
        else {
            imgCytaro.setOnClickListener(null);
        }
    }

    @Override
    public void showCreditCardPayment(boolean enabled, List<TradePush.PushItem> pushItems) {
        if (pushItems != null) {
            creditCardAdapter = new CreditCardPagerAdapter(getSupportFragmentManager(), presenter, pushItems, presenter.getTradePushType());
        }

        if (enabled) {
            imgCreditCard.setOnClickListener(creditCardClickListener);
        }
        else {
            imgCreditCard.setOnClickListener(null);
        }
    }

    @Override
    public void showConvenienceStorePayment(boolean enabled, boolean... args) {
        if (args != null) {
            conStoreAdapter = new ConStorePagerAdapter(getSupportFragmentManager(), args);
        }

        if (enabled) {
            imgConvenienceStore.setOnClickListener(convenienceStoreClickListener);
        }
        else {
            imgConvenienceStore.setOnClickListener(null);
        }
    }

    @Override
    public void showAtmPayment(boolean enabled) {
        atmPagerAdapter = new AtmPagerAdapter(getSupportFragmentManager());

        if (enabled) {
            imgAtm.setOnClickListener(atmClickListener);
        }
        else {
            imgAtm.setOnClickListener(null);
        }
    }

    @Override
    public void showBankPayment(boolean enabled) {
        bankAdapter = new BankPagerAdapter(getSupportFragmentManager());

        if (enabled) {
            imgBank.setOnClickListener(bankClickListener);
        }
        else {
            imgBank.setOnClickListener(null);
        }
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    public void showProgress() {
        if (viewPager != null) viewPager.setCurrentItem(1, true);
    }

    /**
     * Moves the highlight from the previous selection to view. The old selection gets its tv_text
     * label greyed and shrinks back to normal size over 200 ms. The new one gets its first
     * TextView child coloured and grows to 1.25 times with a bounce over 500 ms. Passing null
     * fades the old highlight but leaves selectedView pointing at it.
     */
    public void onActionViewClicked(View view) {

        if (selectedView != null) {

            TextView t = (TextView) selectedView.findViewById(R.id.tv_text);
            t.setTextColor(ContextCompat.getColor(this, R.color.textLightGray));

            // setListener(null) drops any listener left on the view's shared animator before the
            // reset runs.
            selectedView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).setListener(null).start();
        }

        if (view != null) {

            if (view instanceof ViewGroup) {

                ViewGroup viewGroup = (ViewGroup) view;

                // Highlights the first text label inside the selected payment option
                for (int i = 0; i < viewGroup.getChildCount(); i++) {

                    View child = viewGroup.getChildAt(i);

                    if (child instanceof TextView) {
                        ((TextView) child).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        break;
                    }
                }
            }

            view.animate().scaleX(1.25f).scaleY(1.25f).setInterpolator(new BounceInterpolator()).setDuration(500).start();

            selectedView = view;
        }
    }

    /**
     * Each non-card listener clears page listeners so the card animations stop, installs its own
     * adapter and hides the card instruction text.
     */
    private View.OnClickListener cytaroClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            creditCardMode = false;
            // The presenter is told first, so onPayClicked later reads this choice back from
            // getPaymentType.
            presenter.selectPaymentType(PaymentMethod.CYTARO);
            viewPager.clearOnPageChangeListeners();
            viewPager.setAdapter(cytaroAdapter);
            // Every adapter returns POSITION_NONE, so notifyDataSetChanged makes the pager drop
            // and recreate every page.
            viewPager.getAdapter().notifyDataSetChanged();
            onActionViewClicked(layoutCytaro);

            if (tvCardWarinning != null) tvCardWarinning.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Adds pageChangeListener instead of clearing listeners. When at least one saved card exists,
     * it opens on page 1, the first card. Example: two cards give a count of 3, so the pager moves
     * to page 1; no cards give a count of 1 and it stays on the add-card page.
     */
    private View.OnClickListener creditCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            creditCardMode = true;
            presenter.selectPaymentType(PaymentMethod.CREDIT_CARD);
            viewPager.setAdapter(creditCardAdapter);
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.getAdapter().notifyDataSetChanged();

            if (viewPager.getAdapter().getCount() != 1) {
                viewPager.setCurrentItem(1);
            }

            onActionViewClicked(layoutCreditCard);

            if (tvCardWarinning != null) tvCardWarinning.setVisibility(View.VISIBLE);
        }
    };

    private View.OnClickListener convenienceStoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            creditCardMode = false;
            // Same steps as the Cytaro listener, with the convenience store adapter and layout.
            presenter.selectPaymentType(PaymentMethod.CONVENIENCE_STORE);
            viewPager.clearOnPageChangeListeners();
            viewPager.setAdapter(conStoreAdapter);
            viewPager.getAdapter().notifyDataSetChanged();
            onActionViewClicked(layoutConvenienceStore);

            if (tvCardWarinning != null) tvCardWarinning.setVisibility(View.INVISIBLE);
        }
    };

    private View.OnClickListener atmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            creditCardMode = false;
            // Same steps as the Cytaro listener, with the ATM adapter and layout.
            presenter.selectPaymentType(PaymentMethod.ATM);
            viewPager.clearOnPageChangeListeners();
            viewPager.setAdapter(atmPagerAdapter);
            viewPager.getAdapter().notifyDataSetChanged();
            onActionViewClicked(layoutAtm);

            if (tvCardWarinning != null) tvCardWarinning.setVisibility(View.INVISIBLE);
        }
    };

    private View.OnClickListener bankClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            creditCardMode = false;
            // Same steps as the Cytaro listener, with the bank adapter and layout.
            presenter.selectPaymentType(PaymentMethod.BANK);
            viewPager.clearOnPageChangeListeners();
            viewPager.setAdapter(bankAdapter);
            viewPager.getAdapter().notifyDataSetChanged();
            onActionViewClicked(layoutBank);

            if (tvCardWarinning != null) tvCardWarinning.setVisibility(View.INVISIBLE);
        }
    };

    // Animates the add-card page and the first card when moving between them
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            // Only animates once the pager holds page views; currentPage is updated either way.
            if (viewPager.getChildCount() > 0) {

                if (position == 0) {
                    creditCardMode = true;

                    // instantiateItem hands back the fragment the adapter already holds for that
                    // position and builds one through getItem only if needed.
                    CreditCardPaymentFragment f2 = (CreditCardPaymentFragment) creditCardAdapter.instantiateItem(viewPager, 1);

                    if (f2 != null)
                        f2.getView().animate().translationX(100f).setDuration(500).start();

                    AddCreditCardFragment f1 = (AddCreditCardFragment) creditCardAdapter.instantiateItem(viewPager, 0);

                    if (f1 != null) {
                        f1.getView().animate().scaleX(1.2f).setDuration(700).start();
                        f1.getView().animate().scaleY(1.2f).setDuration(700).start();
                        f1.getView().animate().translationY(50f).setDuration(700).start();
                    }

                }

                // currentPage still holds the previous page here, so this runs only for a move
                // from 0 to 1, not from 2 to 1.
                if (position == 1 && currentPage == 0) {
                    CreditCardPaymentFragment f2 = (CreditCardPaymentFragment) creditCardAdapter.instantiateItem(viewPager, 1);

                    if (f2 != null)
                        f2.getView().animate().translationX(0f).setDuration(500).start();

                    AddCreditCardFragment f1 = (AddCreditCardFragment) creditCardAdapter.instantiateItem(viewPager, 0);

                    if (f1 != null) {
                        f1.getView().animate().scaleX(0.9f).setDuration(500).start();
                        f1.getView().animate().scaleY(0.9f).setDuration(500).start();
                        f1.getView().animate().translationY(0f).setDuration(500).start();
                    }

                }
            }

            // Recorded after the checks above so that they compare against the page being left.
            currentPage = position;

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick(R.id.tv_card_warinning)
    @SuppressWarnings("unused")
    public void onCardInstClicked() {
        CardInstFragmentDialog f = new CardInstFragmentDialog();
        f.show(getSupportFragmentManager(), "CardInst");
    }

    @OnClick(R.id.btn_confirm)
    @SuppressWarnings("unused")
    public void onPayClicked() {

        int currentItem = viewPager.getCurrentItem();

        BasePaymentFragment f;

        switch (presenter.getPaymentType()) {
            case CREDIT_CARD:
                // getCardFragment returns only fragments built by getItem, so a page never created
                // yields null and the dialog is skipped; page 0 gives the add-card fragment.
                f = ((CreditCardPagerAdapter) creditCardAdapter).getCardFragment(currentItem);
                if (f != null) f.showPaymentDialog(presenter);
                break;
            case CONVENIENCE_STORE:
            case CYTARO:
                presenter.submitPayment();
                break;
            case BANK:

                break;
            case ATM:

                // The ATM adapter has one page, so this returns the ATM fragment already on
                // screen.
                f = (BasePaymentFragment) atmPagerAdapter.instantiateItem(viewPager, currentItem);
                if (f != null) f.showPaymentDialog(presenter);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_main);
        ButterKnife.bind(this);
        setupHideKeyboard(findViewById(R.id.rootView), this);

        setToolbarTitle("付款");

        creditCardMode = false;

        // Negative page margin lets neighbouring pages peek in at the sides
        viewPager.setClipToPadding(false);
        // In dp the margin works out to -(2 × 31.3) + 36 = -26.6, a negative gap that pulls
        // neighbours into the 31.3 dp side padding set on the next line.
        viewPager.setPageMargin(-(DensityUtils.dpToPx(this, 31.3f) * 2) + DensityUtils.dpToPx(this, 36.0f));
        viewPager.setPadding(DensityUtils.dpToPx(this, 31.3f), DensityUtils.dpToPx(this, 16.0f), DensityUtils.dpToPx(this, 31.3f), DensityUtils.dpToPx(this, 16.0f));
        // Keeps up to two pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(2);
        // The transformer reads creditCardMode and currentPage each time a page moves.
        viewPager.setPageTransformer(false, new CardPageTransformer());

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets the presenter and then selects the Cytaro option, so each start returns to that
        // method.
        presenter.release();
        // The click only has an effect once showCytaroPayment has set a listener.
        imgCytaro.performClick();
    }

    /**
     * Single-page adapter whose page is a new ATM fragment; POSITION_NONE makes every data change
     * recreate it.
     */
    private static class AtmPagerAdapter extends FragmentStatePagerAdapter {

        AtmPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return AtmPaymentFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * Runs for each attached page as the pager scrolls. Outside credit card mode, every page is
     * drawn at 0.85 scale. In credit card mode, pages are left untouched while on the add-card
     * page, which pageChangeListener animates instead; getItem(0) returns the held add-card
     * fragment, so its view is the one exempt.
     */
    private class CardPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {

            if (creditCardMode) {
                // Once past the add-card page, every other page is shrunk
                if (currentPage != 0 && page != creditCardAdapter.getItem(0).getView()) {
                    page.setScaleX(0.9f);
                    page.setScaleY(0.9f);
                }
            } else {
                page.setScaleX(0.85f);
                page.setScaleY(0.85f);
            }
        }
    }

    /**
     * Page 0 is one add-card fragment built up front and reused, and page n shows saved card n-1.
     * Example: with cards A and B the count is 3, and position 2 builds a fragment for B. An empty
     * card list switches the add-card page to its compact form.
     */
    private static class CreditCardPagerAdapter extends FragmentStatePagerAdapter {

        private final AddCreditCardFragment addCardFragment;
        private final List<TradePush.PushItem> tradePushes;
        private final TradePush.PaymentType paymentType;

        /**
         * Holds the fragment last returned by getItem for each position so onPayClicked can reach
         * the card currently shown; positions never built read as null.
         */
        private SparseArray<BasePaymentFragment> fragmentCache;

        CreditCardPagerAdapter(FragmentManager fm, PaymentContract.PaymentPresenter presenter, List<TradePush.PushItem> tradePushes, TradePush.PaymentType paymentType) {
            super(fm);

            this.tradePushes = tradePushes;
            this.paymentType = paymentType;

            addCardFragment = AddCreditCardFragment.newInstance();
            // The add-card fragment reports to the presenter directly.
            addCardFragment.setListener(presenter);

            if (tradePushes.size() == 0) {
                addCardFragment.setCompact(true);
            }

            fragmentCache = new SparseArray<>();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                fragmentCache.put(position, addCardFragment);
                return addCardFragment;
            }

            CreditCardPaymentFragment f = CreditCardPaymentFragment.newInstance(tradePushes.get(position - 1), paymentType);
            fragmentCache.put(position, f);
            return f;
        }

        @Override
        public int getCount() {
            return tradePushes.size() + 1;
        }

        public BasePaymentFragment getCardFragment(int position) {

            return fragmentCache.get(position);
        }
    }

    /**
     * One page carrying the trade number and the minimum and maximum amounts passed to
     * showCytaroPayment.
     */
    private static class CytaroPagerAdapter extends FragmentStatePagerAdapter {

        private final String tradeNo;
        private final int tradeMin;
        private final int tradeMax;

        CytaroPagerAdapter(FragmentManager fm, String tradeNo, int tradeMin, int tradeMax) {
            super(fm);

            this.tradeMin = tradeMin;
            this.tradeMax = tradeMax;
            this.tradeNo = tradeNo;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return CytaroPaymentFragmnet.newInstance(tradeNo, tradeMin, tradeMax);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * Keeps the flag array from showConvenienceStorePayment; each page creation passes its first
     * four entries in order.
     */
    private static class ConStorePagerAdapter extends FragmentStatePagerAdapter {

        private final boolean[] flags;

        ConStorePagerAdapter(FragmentManager fm, boolean... flags) {
            super(fm);

            this.flags = flags;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return ConStorePaymentFragment.newInstance(flags[0], flags[1], flags[2], flags[3]);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * Three pages, each a new bank fragment built with the same arguments.
     */
    private static class BankPagerAdapter extends FragmentStatePagerAdapter {

        BankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return BankPaymentFragment.newInstance("", "", "");
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
