/*
 * Gson type token for a HashMap from String keys to FriendInfo2.
 */
package com.cytaro.module

import com.google.gson.reflect.TypeToken
import com.cytaro.module.data.FriendInfo2
import java.util.HashMap

class DataMapTypeToken : TypeToken<HashMap<String, FriendInfo2>>()
