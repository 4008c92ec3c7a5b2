/*
 * Posts a DataUpdateEvent on the default EventBus when a database operation reports completion;
 * TaxFlagsSaveCallback passes it to both of its flag writes.
 */
package com.cytaro.cytaro_app.paytax;

import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.event.DataUpdateEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventPostCallback extends DbCallback2 {
    EventPostCallback() {
    }

    @Override
    public void onComplete() {
        EventBus.getDefault().post(new DataUpdateEvent());
    }
}
