/*
 * Posts two kinds of notification: message notifications that open CheckFCMActivity with a record
 * id and may show a downloaded picture, and file notifications that show a local image and open
 * the file in a viewer. Glide's submit().get() blocks, so picture loading runs on a plain Thread
 * through the two private Runnable classes. On Android O and later, each path creates its channel
 * ("OfficalMessage" or "PictureMessage") right before notify, and the id matches the one given to
 * its builder. cancelNotification removes a posted notification by the id it was posted under.
 */
package com.cytaro.cytaro_app.library

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.webkit.MimeTypeMap

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.checkserver.CheckFCMActivity

import java.io.File
import java.util.concurrent.ExecutionException

object NotificationHelper {
    /**
     * Builds and posts a message notification on whatever thread calls it; showPictureNotification
     * calls it directly only when photo is empty, so the blocking Glide load below runs only on a
     * worker thread.
     */
    private fun buildMessageNotification(context: Context, regId: String, title: String, content: String, photo: String, notificationId: Int) {
        val intent = Intent(context, CheckFCMActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val extras = Bundle()
        extras.putString("MessageRecord", regId)
        extras.putInt("Request", 273)
        intent.putExtras(extras)
        // The notificationId request code keeps each notification's PendingIntent separate.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same code,
        // and FLAG_ONE_SHOT lets it fire once.
        val pendingIntent =
            PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        val defalutSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val mBuilder = NotificationCompat.Builder(context, "OfficalMessage")
            .setWhen(System.currentTimeMillis())
            .setLargeIcon(bitmap)
            .setSmallIcon(R.drawable.ic_home_2talk2)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(defalutSound)
            .setContentIntent(pendingIntent)

        // If the photo load is interrupted or fails, the error is logged and the notification is
        // still posted as plain text; other exception types are not caught here.
        if (!TextUtils.isEmpty(photo)) {
            try {
                val photoBitmap =
                    Glide.with(context).asBitmap().load(photo).submit().get()
                val imgStyle = NotificationCompat.BigPictureStyle().bigPicture(photoBitmap)
                mBuilder.setStyle(imgStyle.setBigContentTitle(title).setSummaryText(content))
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
        }

        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel must exist before notify on O and later, and its id must equal the builder's
        // "OfficalMessage" channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var mChannel: NotificationChannel? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mChannel = NotificationChannel(
                    "OfficalMessage", "官方訊息", NotificationManager.IMPORTANCE_HIGH
                )
            }

            if (mChannel != null) {
                mChannel.description = "官方訊息"
                mChannel.enableLights(true)
                mChannel.enableVibration(false)
                mNotificationManager.createNotificationChannel(mChannel)
            }
        }
        mNotificationManager.notify(notificationId, mBuilder.build())
        bitmap.recycle()
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isInteractive exists from API 20; older devices fall back to isScreenOn.
        val isScreenOn: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) pm.isInteractive else pm.isScreenOn // check if screen is on
        if (!isScreenOn) {
            // The partial wake lock is taken only while the screen is not interactive, and the
            // 3000 ms timeout releases it without an explicit release call.
            val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
            wl.acquire(3000) //set your time in milliseconds
        }
    }

    /**
     * 關閉在Notification輸出的訊息
     */
    fun cancelNotification(context: Context, id: Int) {
        // Pass the id the notification was posted under: notificationId for message notifications,
        // or the fixed id used by PictureNotifyTask for file notifications.
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(id)
    }

    fun showFileNotification(context: Context, title: String, content: String, file: File?) {
        // A null file returns early and nothing is posted.
        if (file == null) {
            return
        }
        // The extension is everything after the first dot. For example, "report.pdf" gives "pdf",
        // which maps to "application/pdf". A name with no dot gives indexOf -1, so substring(0)
        // passes the whole name.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            file.name.substring(
                file.name.indexOf(".") + 1
            )
        )

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            uri = FileProvider.getUriForFile(
                context,
                "com.cytaro.cytaro_app.fileprovider",
                file
            )
        } else {
            uri = Uri.fromFile(file)
        }
        intent.setDataAndType(uri, mimeType)

        // Flags 0 means an existing matching PendingIntent is reused unchanged.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

        val mBuilder = NotificationCompat.Builder(context, "PictureMessage")

        // The builder and PendingIntent are created here, and the worker thread fills in the rest
        // and posts the notification once the image is decoded.
        val task = PictureNotifyTask(context, file, mBuilder, pendingIntent, title, content)
        Thread(task).start()
    }

    /**
     * Shows a message notification; when a photo is given it is loaded on a background thread.
     */
    fun showPictureNotification(
        context: Context,
        regId: String,
        title: String,
        content: String,
        photo: String,
        notificationId: Int
    ) {
        // A non-empty photo means a blocking network or disk load, so the work moves to a new
        // thread; otherwise the notification is built on the caller's thread.
        if (photo.isNotEmpty()) {
            val task = MessageNotifyTask(context, regId, title, content, photo, notificationId)
            Thread(task).start()
        } else {
            buildMessageNotification(context, regId, title, content, photo, notificationId)
        }
    }

    /**
     * Decodes the local file into a bitmap, then uses it as both the large icon and the expanded
     * picture.
     */
    private class PictureNotifyTask(
        private val context: Context,
        private val file: File,
        private val mBuilder: NotificationCompat.Builder,
        private val pendingIntent: PendingIntent,
        private val title: String,
        private val content: String
    ) : Runnable {

        override fun run() {
            // This runs on its own thread because get() blocks; if the bitmap cannot be loaded,
            // nothing is posted.
            val photoBitmap = try {
                Glide.with(context).asBitmap().load(file).submit().get()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            val prettyStyle = NotificationCompat.BigPictureStyle()
            prettyStyle.bigPicture(photoBitmap)
            mBuilder.setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_home_2talk2)
                .setLargeIcon(photoBitmap)
                .setGroup("PictureMessage")
                .setStyle(prettyStyle)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentText(content)

            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val notification = mBuilder.build()
            val mNM: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Creates the "PictureMessage" channel before posting, because on O and later a
            // notification whose channel does not exist is not shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var mChannel: NotificationChannel? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mChannel = NotificationChannel(
                        "PictureMessage", "圖片訊息", NotificationManager.IMPORTANCE_HIGH
                    )
                }

                if (mChannel != null) {
                    mChannel.description = "圖片訊息"
                    mChannel.enableLights(true)
                    mChannel.enableVibration(false)
                    mNM.createNotificationChannel(mChannel)
                }
            }
            // A fixed id means each new file notification replaces the previous one instead of
            // adding another.
            mNotificationManager.notify(75256, notification)
        }
    }

    /**
     * Runs buildMessageNotification off the calling thread so the blocking photo download does not
     * stall the caller.
     */
    private class MessageNotifyTask(
        private val context: Context,
        private val regId: String,
        private val title: String,
        private val content: String,
        private val photo: String,
        private val notificationId: Int
    ) : Runnable {
        override fun run() {
            buildMessageNotification(context, regId, title, content, photo, notificationId)
        }
    }
}
