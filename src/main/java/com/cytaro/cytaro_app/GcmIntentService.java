/*
 * Handles an incoming push message on a background worker thread. It checks that the message
 * belongs to the current zone and to a logged-in session, then branches on its Type. News messages
 * (Type 1) raise the unread count, may show a notification and post a NewsEvent on the EventBus.
 * Order messages (Type 2) may show a notification, then raise a per-merchant, per-pay-time counter
 * in the database and post an OrderEvent. SysID values remembered in AppPrefs make repeated
 * deliveries of the same message do nothing.
 */
package com.cytaro.cytaro_app;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import com.cytaro.cytaro_app.dao.PaymentRecord;
import com.cytaro.cytaro_app.library.Database;
import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;
import com.cytaro.cytaro_app.library.OrderEvent;
import com.squareup.otto.Produce;

public class GcmIntentService extends IntentService {

	/**
	 * Set at the start of each onHandleIntent call and read by showNotification and the event
	 * helpers, so it always refers to the message being handled.
	 */
	private Bundle extras;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	/**
	 * 顯示通知
	 */
	private void showNotification() {
		NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder notiBuilder = new Notification.Builder(this);

		PendingIntent contentIntent = null;
		//如果 App 運行中, 則不需要開啟 Activity
		if (isAppInForeground()) {
			Intent intent = new Intent();
			contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			//如果 App 未開啟, 則點選推播開啟 LoginActivity
			Intent intent = new Intent(this, LoginActivity.class);
			contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		}
		Uri NotifySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		notiBuilder.setSmallIcon(R.drawable.ic_notify).setContentTitle(extras.getString("title")).setContentText(extras.getString("message"))
				.setContentInfo(extras.getString("info")).setTicker(extras.getString("ticker")).setLights(Color.WHITE, 1000, 1000)
				.setVibrate(new long[] { 1000, 1000, 1000, 1000 }).setSound(NotifySound).setContentIntent(contentIntent).setAutoCancel(true);
		// The drawable id doubles as the notification id, so each new notification replaces any
		// earlier one still shown instead of stacking.
		mNotifyManager.notify(R.drawable.ic_notify, notiBuilder.getNotification());
	}

	/**
	 * 確認 App 是否在前景執行中
	 * 
	 * @return true=正在前景執行
	 */
	private boolean isAppInForeground() {
		boolean isForGround = false;
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is fetched. The app counts as foreground when that task's top activity
		// belongs to this package.
		List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
		if (taskInfos.size() > 0) {
			if ("com.cytaro.cytaro_app".equals(taskInfos.get(0).topActivity.getPackageName())) {
				isForGround = true;
			}
		}
		return isForGround;
	}

	/**
	 * 發送訂單推播事件
	 */
	private void postOrderEvent() {
		OrderEvent gcmEvent = new OrderEvent(extras);
		EventBus.getInstance().post(gcmEvent);
	}

	/**
	 * 發送新聞推播事件
	 */
	private void postNewsEvent() {
		NewsEvent gcmEvent = new NewsEvent(extras);
		EventBus.getInstance().post(gcmEvent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		extras = intent.getExtras();
		// Messages for another zone, or messages that arrive while the stored token is empty, are
		// ignored but still released at the end.
		if (App.getInstance().getZone().equals(extras.getString("Zone")) && !AppPrefs.getInstance(this).getToken().equals("")) {
			switch (Integer.valueOf(extras.getString("Type"))) {
			// 新聞
			case 1:
				// A SysID equal to the last one seen marks a duplicate delivery and skips all
				// work. A new SysID is stored before anything else happens.
				if (!extras.getString("SysID").equals(AppPrefs.getInstance(this).getLastNewsSysId())) {
					AppPrefs.getInstance(this).setLastNewsSysId(extras.getString("SysID"));
					if (AppPrefs.getInstance(this).isPushEnabled() && AppPrefs.getInstance(this).isNewsPushEnabled()) {
						showNotification();

					}
					// The unread count and the event are updated even when news notifications are
					// switched off, so badges stay accurate.
					AppPrefs.getInstance(this).increaseUnreadNewsCount();
					postNewsEvent();
				}
				break;
			// 訂單
			case 2:
				if (!extras.getString("SysID").equals(AppPrefs.getInstance(this).getLastOrderSysId())) {
					AppPrefs.getInstance(this).setLastOrderSysId(extras.getString("SysID"));

					// Order notifications also require the message's Token to equal the stored
					// one, so orders for another session never alert.
					if (AppPrefs.getInstance(this).isPushEnabled() && AppPrefs.getInstance(this).isOrderPushEnabled() && AppPrefs.getInstance(this).getToken().equals(extras.getString("Token"))) {
						showNotification();
					}

					if (AppPrefs.getInstance(this).getToken().equals(extras.getString("Token"))) {
						// Records are keyed by merchant ID and pay time. A second payment with the
						// same pair raises the count from 1 to 2; a new pair inserts a record with
						// count 1.
						PaymentRecord record = Database.getInstance(this).findRecord("where MER_ID == ? AND DATE == ?", extras.getString("MerchantID"), extras.getString("PayTime"));
						if (record != null) {
							record.setCount(record.getCount() + 1);
						} else {
							record = new PaymentRecord(null, extras.getString("MerchantID"), extras.getString("PayTime"), 1);
						}
						Database.getInstance(this).saveRecord(record);
						postOrderEvent();
					}
				}
				break;
			default:
				break;
			}
		}
		// Called on every path, including ignored and duplicate messages, so
		// GcmBroadcastReceiver's wakeful handoff is always completed.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
	
	@Produce
    public NewsEvent produceGcmNewsReceiveEvent() {
        return new NewsEvent(extras);
    }
	
	@Produce
    public OrderEvent produceGcmOrderReceiveEvent() {
        return new OrderEvent(extras);
    }

}
