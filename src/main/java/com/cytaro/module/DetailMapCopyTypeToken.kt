/*
 * Gson type token for a HashMap from String keys to O2O01Detail.
 */
package com.cytaro.module

import com.google.gson.reflect.TypeToken
import com.cytaro.module.data.O2O01Detail
import java.util.HashMap

class DetailMapCopyTypeToken : TypeToken<HashMap<String, O2O01Detail>>()
