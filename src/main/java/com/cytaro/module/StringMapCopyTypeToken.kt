/*
 * Gson type token for a HashMap with String keys and String values.
 */
package com.cytaro.module

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapCopyTypeToken : TypeToken<HashMap<String, String>>()
