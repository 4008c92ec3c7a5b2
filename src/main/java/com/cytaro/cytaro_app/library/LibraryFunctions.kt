@file:JvmName("LibraryFunctions")

package com.cytaro.cytaro_app.library

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

// The top-level forms of the library helpers that Kotlin screens import.
fun dpToPx(context: Context, dp: Float): Int = DensityUtils.dpToPx(context, dp)

/**
 * Takes whole pixels and widens them to the float DensityUtils expects.
 */
fun pxToSp(context: Context, px: Int): Int = DensityUtils.pxToSp(context, px.toFloat())

fun hideKeyboard(activity: Activity?) = AmountFormatter.hideKeyboard(activity)

/**
 * True only when the active network is Wi-Fi; a connected Wi-Fi that isn't the active network
 * counts as false.
 */
fun isWifiConnected(context: Context): Boolean = NetworkUtils.isConnected(context, ConnectivityManager.TYPE_WIFI)

fun isMobileConnected(context: Context): Boolean = NetworkUtils.isConnected(context, ConnectivityManager.TYPE_MOBILE)
