/*
 * Gson type token capturing an array of FriendInfo2 for deserialization.
 */
package com.cytaro.module

import com.google.gson.reflect.TypeToken
import com.cytaro.module.data.FriendInfo2

class DataArrayTypeToken : TypeToken<Array<FriendInfo2>>()
