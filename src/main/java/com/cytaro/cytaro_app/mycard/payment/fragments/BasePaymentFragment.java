/*
 * Empty abstract Fragment base giving the credit-card and balance payment fragments one common
 * type.
 */
package com.cytaro.cytaro_app.mycard.payment.fragments;

import androidx.fragment.app.Fragment;

public abstract class BasePaymentFragment extends Fragment {
}
