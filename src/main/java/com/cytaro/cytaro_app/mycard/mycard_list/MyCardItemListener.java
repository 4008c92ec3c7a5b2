/*
 * Callbacks through which a list row reports a tap on its card item.
 */
package com.cytaro.cytaro_app.mycard.mycard_list;

import com.cytaro.module.data.CardInvoiceInfo;

public interface MyCardItemListener {
    public void onItemInfo(CardInvoiceInfo item);

    public void onItemOptions(CardInvoiceInfo item);
}
