/*
 * Database callback that, once the operation completes, posts a new DataUpdateEvent on the default
 * EventBus for subscribers.
 */
package com.cytaro.cytaro_app.login.credit_card;

import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.event.DataUpdateEvent;
import org.greenrobot.eventbus.EventBus;

public final class CardInfoSavedEventPoster extends DbCallback2 {
    CardInfoSavedEventPoster() {
    }

    @Override
    public void onComplete() {
        EventBus.getDefault().post(new DataUpdateEvent());
    }
}
