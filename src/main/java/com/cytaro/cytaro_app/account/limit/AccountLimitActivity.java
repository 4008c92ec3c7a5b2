/*
 * Shows an account's used amounts against their limits as animated wave gauges, with one, two or
 * four gauges drawn by showM1, showM2 or showM3. The presenter is assigned from outside before the
 * activity resumes. It is attached in onResume and detached in onPause, and it drives the screen
 * through this view interface: it toggles the loading spinner and calls a show method, possibly
 * more than once. Each show method clears the shared container, inflates its layout into it and
 * starts 1500 ms decelerating progress animations from zero. Views looked up by id are kept in a
 * lazily created map.
 */
package com.cytaro.cytaro_app.account.limit;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.yangp.ypwaveview.YPWaveView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;

public final class AccountLimitActivity extends BaseActivity3 implements AccountLimitContract.AccountLimitView
{
  /**
   * Set by AccountLimitPresenterInjector; it must be non-null by onResume, or attachView throws
   * NullPointerException.
   */
  public AccountLimitContract.AccountLimitPresenter presenter;
  private HashMap viewCache10;
  
  @Override
  public View findCachedView(int id) {
    if(this.viewCache10 == null) {
      this.viewCache10 = new HashMap();
    }

    View view = (View)this.viewCache10.get(Integer.valueOf(id));
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache10.put(Integer.valueOf(id), view);
    }

    return view;
  }

  @Override
  public void hideProgress() {
    // Makes the spinner visible; the presenter calls this just before it starts the usage-limit
    // request.
    ProgressBar loadingView = (ProgressBar)this.findCachedView(R.id.pb_loading);
    loadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void refreshData() {
    // Makes the spinner invisible, keeping its layout space; the presenter calls this when a
    // cached balance exists, before drawing gauges.
    ProgressBar loadingView = (ProgressBar)this.findCachedView(R.id.pb_loading);
    loadingView.setVisibility(View.INVISIBLE);
  }

  @Override
  public StatefulCallbacks getBasePresenter() {
    return (StatefulCallbacks)this.presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_account_limit);
  }

  @Override
  protected void onPause() {
    // Clearing the listener and detaching before super.onPause means a response arriving later is
    // stored by the presenter but not drawn here.
    ImageView backButton = (ImageView)this.findCachedView(R.id.btn_back);
    backButton.setOnClickListener(null);
    this.presenter.detachView();
    super.onPause();

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Attaching either draws from the cached balance or starts a fetch, so it runs before the back
    // button is wired.
    this.presenter.attachView((AccountLimitContract.AccountLimitView)this);
    ImageView imageView = (ImageView)this.findCachedView(R.id.btn_back);
    imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          finish();
        }
    });

  }

  @Override
  public void showM1(final int usedPay, final int usedIncome, int limit) {
    ((FrameLayout)findCachedView(R.id.layout_container)).removeAllViews();
    // With a non-null root, inflate attaches the layout and returns the container itself, so
    // lookups below search the container. removeAllViews first keeps repeated calls from stacking
    // layouts.
    View layoutView = getLayoutInflater().inflate(R.layout.fragment_account_m1, (FrameLayout)findCachedView(R.id.layout_container));
    TextView tvWaveLevel1 = (TextView)layoutView.findViewById(R.id.tv_wave_1);
    // Label shows the first two arguments summed over the limit in Taiwan grouping; e.g. 1200 and
    // 300 with limit 5000 give "1,500/5,000".
    tvWaveLevel1.setText(NumberFormat.getInstance(Locale.TAIWAN).format(usedPay + usedIncome) + "/" + NumberFormat.getInstance(Locale.TAIWAN).format(limit));
    YPWaveView yp = (YPWaveView)layoutView.findViewById(R.id.wave_view_1);
    // Animates the "progress" property from 0 to the same sum through YPWaveView's
    // setProgress(int). setMax runs before start, so the fill is scaled against the limit.
    ObjectAnimator animIncome = ObjectAnimator.ofInt(yp, "progress", 0, (int)(usedIncome + usedPay));
    yp.setMax(limit);
    animIncome.setDuration(1500L);
    animIncome.setInterpolator((TimeInterpolator)(new DecelerateInterpolator()));
    animIncome.start();
  }

  @Override
  public void showM2(int usedIncome, int limitIncome,int usedPay, int limitPay, int usedTransferIncome, int limitTransferIncome,int usedTransferPay,int limitTransferPay) {

    ((FrameLayout)findCachedView(R.id.layout_container)).removeAllViews();
    final View layoutView = getLayoutInflater().inflate(R.layout.fragment_account_m2, (FrameLayout)findCachedView(R.id.layout_container));

    // Index 0 holds the pay gauge and index 1 the income gauge; both arrays must stay aligned with
    // the switch cases below.
    final TextView[] textViewArray = new TextView[]{(TextView)layoutView.findViewById(R.id.tv_wave_1), (TextView)layoutView.findViewById(R.id.tv_wave_2)};
    final YPWaveView[] yp = new YPWaveView[]{(YPWaveView)layoutView.findViewById(R.id.wave_view_1), (YPWaveView)layoutView.findViewById(R.id.wave_view_2)};
    final ArrayList<Animator> animators = new ArrayList<>();
    int index = 0;

    for(int length = yp.length; index < length; ++index) {
      final int i = index;
      final TextView tvWave = textViewArray[i];
      final String text;
      switch(i) {
        case 0:
          // Pay gauge adds ordinary and transfer payments against limitPay; e.g. 700 and 300 over
          // 2000 give "1,000/2,000".
          text = NumberFormat.getInstance(Locale.TAIWAN).format(usedPay + usedTransferPay) + "/" + NumberFormat.getInstance(Locale.TAIWAN).format(limitPay);
          break;

        case 1:
        text = NumberFormat.getInstance(Locale.TAIWAN).format(usedIncome + usedTransferIncome) + "/" + NumberFormat.getInstance(Locale.TAIWAN).format(limitIncome);
          break;

        default:
          text = "?/?";
          break;
      }
     tvWave.setText((CharSequence)text);
     final int max;
      switch(i) {
        case 0:
          max = limitPay;
          break;

        case 1:
        max = limitIncome;
          break;

        default:
          max = 100;
          break;
      }

      // The maximum is set before the animation is built, so every frame is measured against the
      // right limit.
      yp[i].setMax(max);
      final int progress ;
      switch(i) {
        case 0:
        progress = usedPay + usedTransferPay;
          break;

        case 1:
        progress = usedIncome +usedTransferIncome;
          break;

        default:
          progress = 0;
          break;
      }

      ObjectAnimator anim = ObjectAnimator.ofInt(yp[i], "progress", 0, progress);
      anim.setDuration((long)1500);
      anim.setInterpolator((TimeInterpolator)(new DecelerateInterpolator()));
      animators.add(anim);
    }

    AnimatorSet animatorSet = new AnimatorSet();
    // Both gauges start together with the same duration and easing.
    animatorSet.playTogether((Collection)(animators));
    animatorSet.start();
  }

  @Override
  public void showM3(final int usedIncome, int limitIncome,final int usedPay, int limitPay,final int usedTransferIncome, int limitTransferIncome,final int usedTransferPay,int limitTransferPay) {
    ((FrameLayout)findCachedView(R.id.layout_container)).removeAllViews();
    final View layoutView = getLayoutInflater().inflate(R.layout.fragment_account_m3, (FrameLayout)findCachedView(R.id.layout_container));

    // Order is pay, income, transfer pay, transfer income; each gauge shows one used amount
    // against its own limit, with no summing.
    final TextView[] textViewArray = new TextView[]{(TextView)layoutView.findViewById(R.id.tv_wave_1), (TextView)layoutView.findViewById(R.id.tv_wave_2),(TextView)layoutView.findViewById(R.id.tv_wave_3),(TextView)layoutView.findViewById(R.id.tv_wave_4)};
    final YPWaveView[] yp = new YPWaveView[]{(YPWaveView)layoutView.findViewById(R.id.wave_view_1), (YPWaveView)layoutView.findViewById(R.id.wave_view_2),(YPWaveView)layoutView.findViewById(R.id.wave_view_3),(YPWaveView)layoutView.findViewById(R.id.wave_view_4)};
    final ArrayList<Animator> animators = new ArrayList<>();

    int index = 0;
    for(int length = yp.length; index < length; ++index) {
    final int  i = index;
    TextView tvWave = textViewArray[i];
    final String text;

      switch(i) {
        case 0:
         text=  (NumberFormat.getInstance(Locale.TAIWAN).format(usedPay) + "/" + NumberFormat.getInstance(Locale.TAIWAN).format(limitPay));
          break;
        case 1:
        text= (NumberFormat.getInstance(Locale.TAIWAN).format(usedIncome) + "/" + NumberFormat.getInstance(Locale.TAIWAN).format(limitIncome));
          break;
        case 2:
        text=(NumberFormat.getInstance(Locale.TAIWAN).format(usedTransferPay) + "/" + NumberFormat.getInstance(Locale.TAIWAN).format(limitTransferPay));
          break;
        case 3:
        text=(NumberFormat.getInstance(Locale.TAIWAN).format(usedTransferIncome) + "/" + NumberFormat.getInstance(Locale.TAIWAN).format(limitTransferIncome));
          break;
        default:
          text = "?/?";
          break;
      }
      tvWave.setText((CharSequence)text);

      final int max;
      switch(i) {
        case 0:
        max = limitPay;
          break;
        case 1:
        max = limitIncome;
          break;
        case 2:
        max=limitTransferPay;
          break;
        case 3:
        max = limitTransferIncome;
          break;
        default:
         max  = 100;
          break;
      }

      yp[i].setMax(max);
      final int progress;
      switch(i) {
        case 0:
        progress =  usedPay;
          break;
        case 1:
        progress =  usedIncome;
          break;
        case 2:
       progress=  usedTransferPay;
          break;
        case 3:
        progress = usedTransferIncome;
          break;
        default:
        progress = 0;
          break;
      }

      ObjectAnimator anim = ObjectAnimator.ofInt(yp[i], "progress", 0, progress);
      anim.setDuration((long)1500);
      anim.setInterpolator((TimeInterpolator)(new DecelerateInterpolator()));
      animators.add(anim);
    }

    AnimatorSet animatorSet = new AnimatorSet();
    // All four animations run together.
    animatorSet.playTogether((Collection)animators);
    animatorSet.start();
  }

}
